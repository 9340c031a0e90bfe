// Stand-in for the SDK's onboarding ActivationView (not in the tree, not served): what the presenter does
// on the activation screen.
package com.sap.cloud.mobile.onboarding.activation;

import android.content.Intent;
import android.view.View;

class ActivationView {
    final ActivationActivity activity;

    ActivationView(ActivationActivity activity) {
        this.activity = activity;
    }

    void setTexts(String title, String instruction) {
        if (title != null) {
            activity.title.setText(title);
        }
        if (instruction != null) {
            activity.instruction.setText(instruction);
        }
    }

    void showChoice(boolean choose, boolean discovery) {
        activity.chooseDiscoveryButton.setVisibility(choose ? View.VISIBLE : View.GONE);
        activity.chooseQrcodeButton.setVisibility(choose ? View.VISIBLE : View.GONE);
        activity.emailAddress.setVisibility(!choose && discovery ? View.VISIBLE : View.GONE);
        activity.discoveryButton.setVisibility(!choose && discovery ? View.VISIBLE : View.GONE);
        activity.qrcodeButton.setVisibility(!choose && !discovery ? View.VISIBLE : View.GONE);
        activity.progressBar.setVisibility(View.GONE);
    }

    void finish(int resultCode, Intent data) {
        activity.setResult(resultCode, data);
        activity.finish();
    }
}
