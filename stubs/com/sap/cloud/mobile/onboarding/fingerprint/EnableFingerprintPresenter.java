// Stand-in for the SDK's onboarding EnableFingerprintPresenter (not in the tree, not served): the user turns
// fingerprint unlock on (sending them to the security settings when no fingerprint is enrolled) or skips it.
package com.sap.cloud.mobile.onboarding.fingerprint;

import android.app.Activity;
import android.view.View;

import androidx.biometric.BiometricManager;

public class EnableFingerprintPresenter extends AbstractFingerprintPresenter {
    int fingerprintErrorLabelState = View.GONE;
    String errorMessage;

    EnableFingerprintPresenter(EnableFingerprintView view) {
        super(view);
    }

    public void setFingerprintSettings(EnableFingerprintSettings settings) {
        this.settings = settings;
    }

    private EnableFingerprintActivity activity() {
        return (EnableFingerprintActivity) view.activity;
    }

    @Override
    public void applyConfiguration(boolean newFragment) {
        setTexts(activity().headlineLabel, activity().detailLabel);
        view.showProgress(false);
    }

    public void enableButtonTriggered() {
        int status = activity().biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        if (status == BiometricManager.BIOMETRIC_SUCCESS) {
            fingerprintState = STATE_DONE;
            view.finish(Activity.RESULT_OK);
        } else {
            fingerprintState = STATE_ERROR;
            activity().dialog.setMessage(activity().getLocalizedString(com.sap.cloud.mobile.onboarding.R.string.fingerprint_not_enrolled));
            activity().dialog.setButton(android.content.DialogInterface.BUTTON_POSITIVE,
                    activity().getLocalizedString(com.sap.cloud.mobile.onboarding.R.string.fingerprint_go_settings), activity());
            activity().dialog.setButton(android.content.DialogInterface.BUTTON_NEGATIVE,
                    activity().getLocalizedString(com.sap.cloud.mobile.onboarding.R.string.fingerprint_not_now), activity());
            activity().dialog.show();
        }
    }

    public void onDialogGoSettingsButtonTriggered() {
        activity().startActivityForResult(activity().generateIntent(), EnableFingerprintActivity.SETTINGS);
    }

    public void onDialogNotNowButtonTriggered() {
        activity().dialog.dismiss();
    }
}
