// Part of the onboarding fingerprint stand-ins (the SDK's classes are not in the tree, not served): the
// settings the fingerprint screens share, read from the starting intent.
package com.sap.cloud.mobile.onboarding.fingerprint;

import android.content.Intent;

public class FingerprintBaseSettings {
    public static final String KEY_HEADLINE = "fingerprint.headline";
    public static final String KEY_DETAIL = "fingerprint.detail";
    public static final String KEY_ACTION_HANDLER = "fingerprint.action.handler";

    final String headline;
    final String detail;
    private final String actionHandler;

    FingerprintBaseSettings(Intent intent) {
        headline = intent.getStringExtra(KEY_HEADLINE);
        detail = intent.getStringExtra(KEY_DETAIL);
        actionHandler = intent.getStringExtra(KEY_ACTION_HANDLER);
    }

    public String getActionHandler() {
        return actionHandler;
    }
}
