// Stand-in for the SDK's onboarding AbstractFingerprintPresenter (not in the tree, not served): what the
// fingerprint screens' presenters share.
package com.sap.cloud.mobile.onboarding.fingerprint;

import android.app.Activity;
import android.content.Intent;

public abstract class AbstractFingerprintPresenter {
    static final int STATE_IDLE = 0;
    static final int STATE_AUTHENTICATING = 200;
    static final int STATE_ERROR = 400;
    static final int STATE_DONE = 600;

    final FingerprintScreenView view;
    FingerprintBaseSettings settings;
    int fingerprintState = STATE_IDLE;

    AbstractFingerprintPresenter(FingerprintScreenView view) {
        this.view = view;
    }

    public FingerprintBaseSettings getSettings() {
        return settings;
    }

    void setTexts(android.widget.TextView headline, android.widget.TextView detail) {
        if (settings.headline != null) {
            headline.setText(settings.headline);
        }
        if (settings.detail != null) {
            detail.setText(settings.detail);
        }
    }

    public abstract void applyConfiguration(boolean newFragment);

    public void onBackTriggered() {
        view.finish(Activity.RESULT_CANCELED);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
