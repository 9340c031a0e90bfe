// Stand-in for the SDK's onboarding BiometricHandler (not in the tree, not served): hands the biometric
// prompt's outcome to the fingerprint presenter.
package com.sap.cloud.mobile.onboarding.fingerprint;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

class BiometricHandler extends BiometricPrompt.AuthenticationCallback {
    private final FingerprintPresenter presenter;

    BiometricHandler(FingerprintPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
        presenter.onAuthenticated();
    }

    @Override
    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
        if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
            presenter.onStartFallback();
        } else {
            presenter.onError(errString);
        }
    }
}
