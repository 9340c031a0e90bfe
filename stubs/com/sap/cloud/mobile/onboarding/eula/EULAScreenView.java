// Stand-in for the SDK's onboarding EULAScreenView (not in the tree, not served): what the presenter does
// on the EULA screen.
package com.sap.cloud.mobile.onboarding.eula;

import android.view.View;

class EULAScreenView {
    private final EULAScreenActivity activity;

    EULAScreenView(EULAScreenActivity activity) {
        this.activity = activity;
    }

    void setTitle(String title) {
        activity.titleText.setText(title);
    }

    void load(String url) {
        activity.webView.loadUrl(url);
    }

    void showProgress(boolean show) {
        activity.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        activity.confirmButton.setEnabled(!show);
    }

    void finish(int resultCode) {
        activity.setResult(resultCode);
        activity.finish();
    }
}
