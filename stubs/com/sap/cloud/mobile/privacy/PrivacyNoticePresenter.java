// Stand-in for the SDK's privacy PrivacyNoticePresenter (not in the tree, not served): sets up the notice
// for the requested type, asks for its permissions and reports the answer.
package com.sap.cloud.mobile.privacy;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class PrivacyNoticePresenter {

    /** What the presenter needs from the screen. */
    public interface PrivacyNoticeView {
        void setIcon(@DrawableRes int imageResource);

        void setTitle(@NonNull CharSequence title);

        void setDescription(@NonNull CharSequence description);

        void setButtonText(@NonNull CharSequence buttonText);

        void setupLocationPrivacyScreen();

        void setupNotificationsPrivacyScreen();

        void setupStoragePrivacyScreen();

        void setupCalendarPrivacyScreen();

        void setupCameraPrivacyScreen();

        void requestPermissions(@NonNull String[] permissions);

        void requestNotificationsPermission();

        void onPermissionResponded(@NonNull PrivacyNoticeSettings.Type requestType,
                                   @NonNull HashMap<String, Boolean> requestResults);

        void onBackPressed(PrivacyNoticeSettings.Type type);
    }

    private final PrivacyNoticeView view;
    private PrivacyNoticeSettings settings;

    public PrivacyNoticePresenter(@NonNull PrivacyNoticeView view) {
        this.view = view;
    }

    public void setSettings(@NonNull PrivacyNoticeSettings settings) {
        this.settings = settings;
    }

    public void applyConfigurations() {
        switch (settings.getType()) {
            case LOCATION:
                view.setupLocationPrivacyScreen();
                break;
            case STORAGE:
                view.setupStoragePrivacyScreen();
                break;
            case CALENDAR:
                view.setupCalendarPrivacyScreen();
                break;
            case CAMERA:
                view.setupCameraPrivacyScreen();
                break;
            default:
                view.setupNotificationsPrivacyScreen();
        }
        if (settings.getTitle() != null) {
            view.setTitle(settings.getTitle());
        }
        if (settings.getDescription() != null) {
            view.setDescription(settings.getDescription());
        }
        if (settings.getButtonText() != null) {
            view.setButtonText(settings.getButtonText());
        }
    }

    public void onNextButtonPressed() {
        view.requestPermissions(settings.getType().permissions);
    }

    public void onPermissionResponded(@NonNull Map<String, Boolean> results) {
        view.onPermissionResponded(settings.getType(), new HashMap<>(results));
    }

    public void onBackPressed() {
        view.onBackPressed(settings.getType());
    }
}
