// Stand-in for the SDK's onboarding AbstractPasscodePresenter (not in the tree, not served): the input
// handling the passcode screens share.
package com.sap.cloud.mobile.onboarding.passcode;

import android.content.Intent;

public abstract class AbstractPasscodePresenter {
    /** The result extra holding the entered passcode. */
    public static final String EXTRA_PASSCODE = "passcode.result";
    static final int STATE_EMPTY = 0;
    static final int STATE_TYPING = 1;

    final PasscodeView view;
    PasscodeSettings settings;
    int passcodeState = STATE_EMPTY;

    AbstractPasscodePresenter(PasscodeView view) {
        this.view = view;
    }

    public void setPasscodeSettings(PasscodeSettings settings) {
        this.settings = settings;
    }

    public void applyConfiguration() {
        view.setTexts(settings.getTitle(), settings.getInstruction());
        view.setDoneEnabled(passcodeState == STATE_TYPING);
        view.showProgress(false);
    }

    public abstract void onDoneTriggered();

    public void onBackTriggered() {
        view.cancel();
    }

    public void onClearPasscodeFieldTriggered(boolean clearText) {
        if (clearText) {
            view.clearPasscode();
        }
        passcodeState = STATE_EMPTY;
        view.showClearIcon(false);
    }

    public void onTypeStartedTriggered() {
        passcodeState = STATE_TYPING;
        view.showClearIcon(true);
    }

    public void afterTextChanged(boolean hasText) {
        view.setDoneEnabled(hasText);
    }

    public boolean isSoftKeyboardDoneEnable() {
        return passcodeState == STATE_TYPING;
    }

    public void hideKeyboard() {
        view.hideKeyboard();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
