// Stand-in for the SDK's onboarding LaunchScreenView (not in the tree, not served): what the presenter does
// on the launch screen.
package com.sap.cloud.mobile.onboarding.launchscreen;

import android.content.Intent;
import android.view.View;

class LaunchScreenView {
    final LaunchScreenActivity activity;

    LaunchScreenView(LaunchScreenActivity activity) {
        this.activity = activity;
    }

    void setHeadline(String headline) {
        activity.headlineLabel.setText(headline);
    }

    void addPage(String title, String description) {
        activity.viewFlipper.addView(activity.getInflatedContentView());
        activity.getLaunchScreenTitleLabel().setText(title);
        activity.getLaunchScreenDescriptionLabel().setText(description);
        activity.viewFlipper.setInAnimation(activity.setViewFlipperInRightAnimation());
        activity.viewFlipper.setOutAnimation(activity.setViewFlipperOutLeftAnimation());
    }

    void setFootnote(String text, String url) {
        activity.footnoteLabel.setText(activity.getLinkableUrl(text, url));
        activity.footnoteLabel.setMovementMethod(activity.getLinkedMovementInstance());
    }

    void showDemo(boolean show) {
        activity.demoButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    void showProgress(boolean show) {
        activity.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        activity.primaryButton.setEnabled(!show);
    }

    void finish(int resultCode, Intent data) {
        activity.setResult(resultCode, data);
        activity.finish();
    }
}
