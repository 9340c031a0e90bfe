// Part of the onboarding fingerprint stand-ins (the SDK's classes are not in the tree, not served): what the
// fingerprint presenters do on their screen.
package com.sap.cloud.mobile.onboarding.fingerprint;

import android.view.View;

class FingerprintScreenView {
    final AbstractFingerprintActivity activity;

    FingerprintScreenView(AbstractFingerprintActivity activity) {
        this.activity = activity;
    }

    void showProgress(boolean show) {
        activity.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    void finish(int resultCode) {
        activity.setResult(resultCode);
        activity.finish();
    }
}
