// Part of the onboarding passcode stand-ins (the SDK's classes are not in the tree, not served): the
// settings the passcode screens share, read from the intent that starts them.
package com.sap.cloud.mobile.onboarding.passcode;

import android.content.Intent;

public class PasscodeSettings {
    public static final String KEY_TITLE = "passcode.title";
    public static final String KEY_INSTRUCTION = "passcode.instruction";
    public static final String KEY_ACTION_HANDLER = "passcode.action.handler";

    private final String title;
    private final String instruction;
    private final String actionHandler;

    PasscodeSettings(Intent intent) {
        title = intent.getStringExtra(KEY_TITLE);
        instruction = intent.getStringExtra(KEY_INSTRUCTION);
        actionHandler = intent.getStringExtra(KEY_ACTION_HANDLER);
    }

    public String getTitle() {
        return title;
    }

    public String getInstruction() {
        return instruction;
    }

    /** The class name of the screen's action handler, or null to take it from the manifest. */
    public String getActionHandler() {
        return actionHandler;
    }
}
