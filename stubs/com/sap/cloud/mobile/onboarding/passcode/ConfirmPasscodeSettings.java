// Stand-in for the SDK's onboarding ConfirmPasscodeSettings (not in the tree, not served).
package com.sap.cloud.mobile.onboarding.passcode;

import android.content.Intent;

public class ConfirmPasscodeSettings extends PasscodeSettings {
    /** The passcode entered on the set-passcode screen, which must be entered again. */
    public static final String KEY_PASSCODE = "passcode.value";

    final String expected;

    public ConfirmPasscodeSettings(Intent intent) {
        super(intent);
        expected = intent.getStringExtra(KEY_PASSCODE);
    }
}
