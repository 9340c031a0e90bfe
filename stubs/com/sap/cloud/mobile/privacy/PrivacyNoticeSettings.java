// Stand-in for the SDK's privacy PrivacyNoticeSettings (not in the tree, not served): which privacy
// notice PrivacyNoticeActivity shows, and its texts, read from the starting intent.
package com.sap.cloud.mobile.privacy;

import android.content.Intent;

import androidx.annotation.NonNull;

public class PrivacyNoticeSettings {
    public static final String KEY_TYPE = "privacy.notice.type";
    public static final String KEY_TITLE = "privacy.notice.title";
    public static final String KEY_DESCRIPTION = "privacy.notice.description";
    public static final String KEY_BUTTON_TEXT = "privacy.notice.button";

    /** The kinds of privacy notice, each for the permissions it asks for. */
    public enum Type {
        LOCATION(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION),
        NOTIFICATIONS(android.Manifest.permission.POST_NOTIFICATIONS),
        STORAGE(android.Manifest.permission.READ_EXTERNAL_STORAGE),
        CALENDAR(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR),
        CAMERA(android.Manifest.permission.CAMERA);

        final String[] permissions;

        Type(String... permissions) {
            this.permissions = permissions;
        }
    }

    private final Type type;
    private final String title;
    private final String description;
    private final String buttonText;

    public PrivacyNoticeSettings(@NonNull Intent intent) {
        Type requested = (Type) intent.getSerializableExtra(KEY_TYPE);
        type = requested != null ? requested : Type.NOTIFICATIONS;
        title = intent.getStringExtra(KEY_TITLE);
        description = intent.getStringExtra(KEY_DESCRIPTION);
        buttonText = intent.getStringExtra(KEY_BUTTON_TEXT);
    }

    public Type getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonText() {
        return buttonText;
    }
}
