// Stand-in for the SDK's onboarding FingerprintPresenter (not in the tree, not served): unlocks with the
// biometric prompt (a device), or falls back to the passcode.
package com.sap.cloud.mobile.onboarding.fingerprint;

import android.app.Activity;
import android.view.View;

public class FingerprintPresenter extends AbstractFingerprintPresenter {
    /** The result code of a request to unlock with the passcode instead. */
    public static final int RESULT_FALLBACK = Activity.RESULT_FIRST_USER;

    int fingerprintErrorLabelState = View.GONE;
    String errorMessage;

    FingerprintPresenter(FingerprintView view) {
        super(view);
    }

    public void setFingerprintSettings(FingerprintSettings settings) {
        this.settings = settings;
    }

    private FingerprintActivity activity() {
        return (FingerprintActivity) view.activity;
    }

    @Override
    public void applyConfiguration(boolean newFragment) {
        setTexts(activity().headlineLabel, activity().detailLabel);
        activity().errorLabel.setVisibility(fingerprintErrorLabelState);
        activity().errorLabel.setText(errorMessage);
        activity().fallbackButton.setVisibility(
                ((FingerprintSettings) settings).isFallbackButtonEnabled() ? View.VISIBLE : View.GONE);
        view.showProgress(false);
    }

    public void onResume(FingerprintFragment fragment) {
        if (fragment == null || fingerprintState == STATE_DONE) {
            return;
        }
        activity().setCryptoObject();
        activity().setCancellationSignal();
        fingerprintState = STATE_AUTHENTICATING;
        activity().authenticate();
    }

    public void deregisterFingerprintCallback() {
        if (activity().cancellationSignal != null) {
            activity().cancellationSignal.cancel();
        }
    }

    public void onStartFallback() {
        view.finish(RESULT_FALLBACK);
    }

    void onAuthenticated() {
        fingerprintState = STATE_DONE;
        view.finish(Activity.RESULT_OK);
    }

    void onError(CharSequence message) {
        fingerprintState = STATE_ERROR;
        errorMessage = message.toString();
        fingerprintErrorLabelState = View.VISIBLE;
        activity().errorLabel.setText(message);
        activity().errorLabel.setVisibility(View.VISIBLE);
    }
}
