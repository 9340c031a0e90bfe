// Stand-in for the SDK's onboarding LaunchScreenPresenter (not in the tree, not served): shows the welcome
// pages; the primary action starts activation and returns its result, the demo action returns at once.
package com.sap.cloud.mobile.onboarding.launchscreen;

import android.app.Activity;
import android.content.Intent;

import com.sap.cloud.mobile.onboarding.activation.ActivationActivity;
import com.sap.cloud.mobile.onboarding.utility.ActionHandlerTaskFragment;

public class LaunchScreenPresenter {
    /** Where the launch screen is. */
    public enum WelcomeScreenState { WELCOME, ACTIVATING }

    /** The result code of the demo action. */
    public static final int RESULT_DEMO = Activity.RESULT_FIRST_USER;

    private final LaunchScreenView view;
    LaunchScreenSettings launchScreenSettings;
    private WelcomeScreenState state = WelcomeScreenState.WELCOME;

    LaunchScreenPresenter(LaunchScreenView view) {
        this.view = view;
    }

    public void setLaunchScreenSettings(LaunchScreenSettings settings) {
        this.launchScreenSettings = settings;
    }

    public WelcomeScreenState getState() {
        return state;
    }

    public void setState(WelcomeScreenState state) {
        if (state != null) {
            this.state = state;
        }
    }

    /** Fills the screen; throws IllegalArgumentException when the pages' titles and descriptions differ in number. */
    public void applyConfiguration(boolean freshTask) {
        LaunchScreenSettings s = launchScreenSettings;
        if (s.pageTitles.size() != s.pageDescriptions.size()) {
            throw new IllegalArgumentException("Each launch screen page needs a title and a description");
        }
        if (s.headline != null) {
            view.setHeadline(s.headline);
        }
        for (int i = 0; i < s.pageTitles.size(); i++) {
            view.addPage(s.pageTitles.get(i), s.pageDescriptions.get(i));
        }
        if (s.footnote != null && s.footnoteUrl != null) {
            view.setFootnote(s.footnote, s.footnoteUrl);
        }
        view.showDemo(s.demoAvailable);
        view.showProgress(!freshTask && state == WelcomeScreenState.ACTIVATING);
    }

    public void onResume(ActionHandlerTaskFragment taskFragment) {
        view.showProgress(state == WelcomeScreenState.ACTIVATING);
    }

    public void onPrimaryActionTriggered() {
        state = WelcomeScreenState.ACTIVATING;
        view.showProgress(true);
        view.activity.startActivityForResult(
                new Intent(view.activity, ActivationActivity.class).putExtras(view.activity.getCopyIntent()),
                LaunchScreenActivity.REQ_ACTIVATION_SCREEN);
    }

    public void onActivationScreenActivityResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            view.finish(Activity.RESULT_OK, data);
        } else {
            state = WelcomeScreenState.WELCOME;
            view.showProgress(false);
        }
    }

    public void onDemoModeTriggered() {
        view.finish(RESULT_DEMO, null);
    }

    public void onBackTriggered() {
        view.finish(Activity.RESULT_CANCELED, null);
    }
}
