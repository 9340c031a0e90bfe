// Stand-in for the SDK's onboarding ConfirmPasscodePresenter (not in the tree, not served): the passcode
// must be entered again as it was set.
package com.sap.cloud.mobile.onboarding.passcode;

import android.app.Activity;

import com.sap.cloud.mobile.onboarding.R;

public class ConfirmPasscodePresenter extends AbstractPasscodePresenter {
    ConfirmPasscodePresenter(ConfirmPasscodeView view) {
        super(view);
    }

    @Override
    public void onDoneTriggered() {
        String passcode = view.getPasscode();
        if (passcode.equals(((ConfirmPasscodeSettings) settings).expected)) {
            view.finish(Activity.RESULT_OK, passcode);
        } else {
            view.clearPasscode();
            view.showError(R.string.passcode_error_mismatch);
        }
    }
}
