// Stand-in for the SDK's onboarding FingerprintErrorPresenter (not in the tree, not served): tells the user
// fingerprint unlock failed; reset asks the caller to reset the app.
package com.sap.cloud.mobile.onboarding.fingerprint;

import android.app.Activity;

public class FingerprintErrorPresenter extends AbstractFingerprintPresenter {
    /** The result code of a reset request. */
    public static final int RESULT_RESET = Activity.RESULT_FIRST_USER;

    FingerprintErrorPresenter(FingerprintErrorView view) {
        super(view);
    }

    public void setFingerprintSettings(FingerprintErrorSettings settings) {
        this.settings = settings;
    }

    @Override
    public void applyConfiguration(boolean newFragment) {
        view.showProgress(false);
    }

    public void onResetTriggered() {
        view.finish(RESULT_RESET);
    }
}
