// Stand-in for the SDK's onboarding SetPasscodeSettings (not in the tree, not served).
package com.sap.cloud.mobile.onboarding.passcode;

import android.content.Intent;

public class SetPasscodeSettings extends PasscodeSettings {
    public static final String KEY_VALIDATION_ACTION_HANDLER = "passcode.validation.action.handler";
    public static final String KEY_MIN_LENGTH = "passcode.min.length";
    public static final String KEY_DIGIT = "passcode.digit.required";
    public static final String KEY_LOWER = "passcode.lower.required";
    public static final String KEY_UPPER = "passcode.upper.required";
    public static final String KEY_SYMBOL = "passcode.symbol.required";
    public static final String KEY_SKIP = "passcode.skip.enabled";

    private final String validationActionHandler;
    final PasscodePolicy policy;
    final boolean skipEnabled;

    public SetPasscodeSettings(Intent intent) {
        super(intent);
        validationActionHandler = intent.getStringExtra(KEY_VALIDATION_ACTION_HANDLER);
        policy = new PasscodePolicy(intent.getIntExtra(KEY_MIN_LENGTH, 8), intent.getBooleanExtra(KEY_DIGIT, false),
                intent.getBooleanExtra(KEY_LOWER, false), intent.getBooleanExtra(KEY_UPPER, false),
                intent.getBooleanExtra(KEY_SYMBOL, false));
        skipEnabled = intent.getBooleanExtra(KEY_SKIP, false);
    }

    public String getValidationActionHandler() {
        return validationActionHandler;
    }
}
