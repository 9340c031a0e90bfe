// Stand-in for the SDK's onboarding ActivationSettings (not in the tree, not served): the activation
// screen's texts and action handler, read from the starting intent.
package com.sap.cloud.mobile.onboarding.activation;

import android.content.Intent;

public class ActivationSettings {
    public static final String KEY_TITLE = "activation.title";
    public static final String KEY_INSTRUCTION = "activation.instruction";
    public static final String KEY_ACTION_HANDLER = "activation.action.handler";

    final String title;
    final String instruction;
    private final String actionHandler;

    public ActivationSettings(Intent intent) {
        title = intent.getStringExtra(KEY_TITLE);
        instruction = intent.getStringExtra(KEY_INSTRUCTION);
        actionHandler = intent.getStringExtra(KEY_ACTION_HANDLER);
    }

    public String getActionHandler() {
        return actionHandler;
    }
}
