// Stand-in for the SDK's onboarding SetPasscodePresenter (not in the tree, not served): a new passcode
// must meet the policy, then be confirmed on the confirm screen.
package com.sap.cloud.mobile.onboarding.passcode;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sap.cloud.mobile.onboarding.R;

public class SetPasscodePresenter extends AbstractPasscodePresenter {
    boolean skipEnabled;
    private PasscodePolicy policy;

    SetPasscodePresenter(SetPasscodeView view) {
        super(view);
    }

    @Override
    public void setPasscodeSettings(PasscodeSettings settings) {
        super.setPasscodeSettings(settings);
        SetPasscodeSettings setSettings = (SetPasscodeSettings) settings;
        policy = setSettings.policy;
        skipEnabled = setSettings.skipEnabled;
    }

    public PasscodePolicy getPolicy() {
        return policy;
    }

    public void setPolicy(PasscodePolicy policy) {
        this.policy = policy;
    }

    /** Shows only the rules the policy has. */
    public void onStart() {
        SetPasscodeActivity activity = (SetPasscodeActivity) view.activity;
        activity.digitLayout.setVisibility(policy.digitRequired ? View.VISIBLE : View.GONE);
        activity.lowercaseLayout.setVisibility(policy.lowerRequired ? View.VISIBLE : View.GONE);
        activity.uppercaseLayout.setVisibility(policy.upperRequired ? View.VISIBLE : View.GONE);
        activity.symbolLayout.setVisibility(policy.symbolRequired ? View.VISIBLE : View.GONE);
        activity.skipButton.setVisibility(skipEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDoneTriggered() {
        String passcode = view.getPasscode();
        if (!policy.accepts(passcode)) {
            view.showError(R.string.passcode_error_policy);
            return;
        }
        Intent confirm = new Intent(view.activity, ConfirmPasscodeActivity.class)
                .putExtras(view.activity.getIntent())
                .putExtra(ConfirmPasscodeSettings.KEY_PASSCODE, passcode);
        view.activity.startActivityForResult(confirm, SetPasscodeActivity.CONFIRM_PASSCODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SetPasscodeActivity.CONFIRM_PASSCODE && resultCode == Activity.RESULT_OK && data != null) {
            view.finish(Activity.RESULT_OK, data.getStringExtra(EXTRA_PASSCODE));
        }
    }

    public void onSkipTriggered() {
        if (skipEnabled) {
            view.finish(Activity.RESULT_OK, null);
        }
    }

    public void onDialogRetryTriggered() {
        view.clearPasscode();
    }

    public void onDialogCancelTriggered() {
        view.finish(SetPasscodeActivity.POLICY_CANCELLED, null);
    }
}
