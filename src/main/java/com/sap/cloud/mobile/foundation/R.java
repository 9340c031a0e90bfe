package com.sap.cloud.mobile.foundation;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int foundation_webview_navigation_background_color = 0x7f0402cb;
    }

    public static final class color {
        private color() {
        }

        public static final int dialog_background_color = 0x7f0600b1;
        public static final int dialog_base_text = 0x7f0600b2;
        public static final int dialog_colorAccent = 0x7f0600b3;
        public static final int dialog_text_color = 0x7f0600b4;
        public static final int slightly_darker_grey = 0x7f06054d;
        public static final int webview_bac = 0x7f060575;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int address_url_font_size = 0x7f070055;
        public static final int body1_text_size = 0x7f070084;
        public static final int h1_text_size = 0x7f07019b;
        public static final int h2_text_size = 0x7f07019d;
        public static final int touch_target_height = 0x7f070631;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_keyboard_arrow_left = 0x7f08014a;
        public static final int ic_keyboard_arrow_left_disabled = 0x7f08014b;
        public static final int ic_keyboard_arrow_right = 0x7f08014c;
        public static final int ic_keyboard_arrow_right_disabled = 0x7f08014d;
        public static final int selector_webview_navigation_next = 0x7f080561;
        public static final int selector_webview_navigation_pre = 0x7f080562;
    }

    public static final class id {
        private id() {
        }

        public static final int addressUri = 0x7f0a006f;
        public static final int btnNext = 0x7f0a00c4;
        public static final int btnPre = 0x7f0a00c6;
        public static final int password = 0x7f0a0381;
        public static final int toolbarConstraintLayout = 0x7f0a058a;
        public static final int username = 0x7f0a05c8;
        public static final int webview = 0x7f0a05da;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_user_logout = 0x7f0d0040;
        public static final int activity_webview = 0x7f0d0041;
        public static final int dialog_credentials = 0x7f0d007b;
        public static final int dialog_input_credentials = 0x7f0d0081;
    }

    public static final class string {
        private string() {
        }

        public static final int app_config_format_not_support = 0x7f140055;
        public static final int app_config_invalid_property = 0x7f140056;
        public static final int app_config_invalid_public_key = 0x7f140057;
        public static final int app_config_invalid_simplified_qrcode = 0x7f140058;
        public static final int app_config_missing_property = 0x7f140059;
        public static final int app_config_signature_verify_fail = 0x7f14005a;
        public static final int authentication_required = 0x7f14007a;
        public static final int basic_auth_message = 0x7f140084;
        public static final int cancel = 0x7f1400d8;
        public static final int cert_authentication_failed = 0x7f1400e3;
        public static final int cert_choose_alert = 0x7f1400e4;
        public static final int cert_file_type_error = 0x7f1400e5;
        public static final int cert_init_failed = 0x7f1400e6;
        public static final int cert_input_passcode = 0x7f1400e7;
        public static final int cert_password_required = 0x7f1400e8;
        public static final int error_empty_app_config_string = 0x7f140177;
        public static final int hintPassword = 0x7f1401e4;
        public static final int log_in = 0x7f14024c;
        public static final int log_retry_too_many_times = 0x7f14024d;
        public static final int password = 0x7f14036c;
        public static final int push_badge_channel_description = 0x7f1403c8;
        public static final int push_badge_channel_name = 0x7f1403c9;
        public static final int push_channel_id = 0x7f1403ca;
        public static final int push_channel_name = 0x7f1403cb;
        public static final int push_error = 0x7f1403cc;
        public static final int push_invalid_push_format = 0x7f1403cd;
        public static final int push_message = 0x7f1403ce;
        public static final int push_text = 0x7f1403cf;
        public static final int push_token_upload_failed_detail = 0x7f1403d0;
        public static final int sdk_unknown_error = 0x7f140400;
        public static final int theme_file_unzip_failure = 0x7f140451;
        public static final int theme_not_available = 0x7f140452;
        public static final int theme_not_modified_response = 0x7f140453;
        public static final int theme_response_body_empty = 0x7f140454;
        public static final int theme_zip_path_traversal_vulnerability = 0x7f140455;
        public static final int usage_upload_empty_data = 0x7f14048f;
        public static final int usage_upload_failed_message = 0x7f140490;
        public static final int usage_upload_too_frequent = 0x7f140491;
        public static final int user_session_not_match = 0x7f1404a0;
        public static final int username = 0x7f1404a2;
    }

    public static final class style {
        private style() {
        }

        public static final int AlertDialogBodyStyle = 0x7f150002;
        public static final int AlertDialogTitleStyle = 0x7f150004;
        public static final int Body1 = 0x7f150123;
        public static final int Body1_TextAppearance = 0x7f150124;
        public static final int Certificate_Dialog = 0x7f15012a;
        public static final int Certificate_Input_EditText = 0x7f15012b;
        public static final int DialogButtonStyle = 0x7f15012e;
        public static final int H1 = 0x7f150196;
        public static final int H1_TextAppearance = 0x7f150197;
        public static final int H2 = 0x7f150198;
        public static final int H2_TextAppearance = 0x7f150199;
        public static final int WebView_Theme = 0x7f15042d;
    }
}
