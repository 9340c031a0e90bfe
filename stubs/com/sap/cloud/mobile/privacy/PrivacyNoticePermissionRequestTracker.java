// Stand-in for the SDK's privacy PrivacyNoticePermissionRequestTracker (not in the tree, not served):
// counts, per permission, how often the privacy notice has asked for it.
package com.sap.cloud.mobile.privacy;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public final class PrivacyNoticePermissionRequestTracker {
    private static final String PREFS = "privacy_notice_permission_requests";

    private PrivacyNoticePermissionRequestTracker() {
    }

    public static int getPermissionRequestCount(@NonNull Context context, @NonNull String permission) {
        return prefs(context).getInt(permission, 0);
    }

    public static void incrementPermissionRequestCount(@NonNull Context context, @NonNull String permission) {
        SharedPreferences prefs = prefs(context);
        prefs.edit().putInt(permission, prefs.getInt(permission, 0) + 1).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
