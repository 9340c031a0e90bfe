// Stand-in for the SDK's onboarding EnterPasscodeSettings (not in the tree, not served).
package com.sap.cloud.mobile.onboarding.passcode;

import android.content.Intent;

public class EnterPasscodeSettings extends PasscodeSettings {
    public static final String KEY_RESET_ENABLED = "passcode.reset.enabled";

    private final boolean resetEnabled;

    public EnterPasscodeSettings(Intent intent) {
        super(intent);
        resetEnabled = intent.getBooleanExtra(KEY_RESET_ENABLED, true);
    }

    public boolean isResetEnabled() {
        return resetEnabled;
    }
}
