// Stand-in for the SDK's onboarding EnterPasscodePresenter (not in the tree, not served): returns the
// entered passcode to the caller, which checks it; reset asks the caller to reset the app.
package com.sap.cloud.mobile.onboarding.passcode;

import android.app.Activity;
import android.view.View;

public class EnterPasscodePresenter extends AbstractPasscodePresenter {
    /** The result code of a reset request. */
    public static final int RESULT_RESET = Activity.RESULT_FIRST_USER;

    boolean resetEnabled;

    EnterPasscodePresenter(EnterPasscodeView view) {
        super(view);
    }

    @Override
    public void applyConfiguration() {
        super.applyConfiguration();
        ((EnterPasscodeActivity) view.activity).resetButton.setVisibility(resetEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDoneTriggered() {
        view.finish(Activity.RESULT_OK, view.getPasscode());
    }

    public void onResetTriggered() {
        if (resetEnabled) {
            view.finish(RESULT_RESET, null);
        }
    }

    public void onDialogOKTriggered() {
        ((EnterPasscodeActivity) view.activity).dialog.dismiss();
    }
}
