/*
 * Runs the screen where a user sets a passcode, with layouts, labels and icons for lowercase,
 * uppercase, digit and symbol groups and a skip button, while a SetPasscodePresenter holds the
 * logic. The activity forwards skip taps, dialog button presses and onStart to the presenter. It
 * saves the presenter's skip flag and passcode policy across recreation and restores them in
 * onCreate before the configuration is applied. Every cast of presenter assumes
 * setPasscodePresenter installed a SetPasscodePresenter, and settings come from the launching
 * intent.
 */
package com.sap.cloud.mobile.onboarding.passcode;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sap.cloud.mobile.onboarding.R;
import com.sap.cloud.mobile.onboarding.utility.ActionHandler;
import com.sap.cloud.mobile.onboarding.utility.ActionHandlerHelper;
import com.sap.cloud.mobile.onboarding.utility.ButtonHelper;

@Deprecated
public class SetPasscodeActivity extends AbstractPasscodeActivity implements DialogInterface.OnClickListener {

    private static final String TAG = "SetPasscodeActivity";
    public static final int POLICY_CANCELLED = 55;

    LinearLayout mainLinearLayout;
    LinearLayout lowercaseLayout;
    LinearLayout uppercaseLayout;
    LinearLayout digitLayout;
    LinearLayout symbolLayout;
    TextView lowerCaseLabel;
    TextView upperCaseLabel;
    TextView digitCaseLabel;
    TextView symbolCaseLabel;
    ImageView lowercaseImage;
    ImageView uppercaseImage;
    ImageView digitImage;
    ImageView symbolImage;
    Button skipButton;
    AlertDialog dialog;

    private static final String PRESENTER_SKIP_STATE = "SkipState";
    private static final String PASSCODE_POLICY = "PasscodePolicy";

    static final int CONFIRM_PASSCODE = 301;

    /**
     * Writes the state that onCreate reads back; the policy goes in only when the presenter has
     * one, and it must be Serializable for putSerializable.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.i(TAG, "onSaveInstanceState");
        outState.putBoolean(PRESENTER_SKIP_STATE, ((SetPasscodePresenter)presenter).skipEnabled);

        PasscodePolicy policy = ((SetPasscodePresenter)presenter).getPolicy();
        if (policy != null) {
            outState.putSerializable(PASSCODE_POLICY, policy);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Handles the retry and cancel buttons of the single dialog box
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only clicks from this activity's own dialog are handled; a neutral button, or a click
        // from any other dialog, does nothing.
        if (dialog == this.dialog) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                ((SetPasscodePresenter) presenter).onDialogRetryTriggered();
            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                ((SetPasscodePresenter) presenter).onDialogCancelTriggered();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Once super.onCreate returns, presenter must already hold a SetPasscodePresenter, because
        // the casts below depend on it.
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // A bundle without the skip key yields false, and a missing policy is skipped, so the
            // presenter keeps whatever policy it already had.
            Log.i(TAG, "restore InstanceState");
            ((SetPasscodePresenter)presenter).skipEnabled = savedInstanceState.getBoolean(PRESENTER_SKIP_STATE);
            PasscodePolicy policy = (PasscodePolicy) savedInstanceState.getSerializable(PASSCODE_POLICY);
            if (policy != null) {
                ((SetPasscodePresenter)presenter).setPolicy(policy);
            }
        }

        lowercaseLayout = (LinearLayout) findViewById(R.id.lowercase_layout);
        uppercaseLayout = (LinearLayout) findViewById(R.id.uppercase_layout);
        digitLayout = (LinearLayout) findViewById(R.id.digit_layout);
        symbolLayout = (LinearLayout) findViewById(R.id.symbol_layout);
        lowerCaseLabel = (TextView) findViewById(R.id.lowercase_label);
        upperCaseLabel = (TextView) findViewById(R.id.uppercase_label);
        digitCaseLabel = (TextView) findViewById(R.id.digit_label);
        symbolCaseLabel = (TextView) findViewById(R.id.symbol_label);

        lowercaseImage = (ImageView) findViewById(R.id.lowercase_image);
        uppercaseImage = (ImageView) findViewById(R.id.uppercase_image);
        digitImage = (ImageView) findViewById(R.id.digit_image);
        symbolImage = (ImageView) findViewById(R.id.symbol_image);

        skipButton = findViewById(R.id.skip_button);
        ButtonHelper.addTouchableDelegate(skipButton, getApplicationContext());

        // A blank dialog is created once here; getDialog exposes it, and onClick matches clicks
        // against this exact instance.
        dialog = (new AlertDialog.Builder(this)).create();
        mainLinearLayout=(LinearLayout)findViewById(R.id.group_stack);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SetPasscodePresenter)presenter).onSkipTriggered();
            }
        });
        ButtonHelper.addTouchableDelegate(skipButton, getApplicationContext());

        // Configuration is applied last, after the restored state and every view reference are in
        // place.
        presenter.applyConfiguration();
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy");
        // Clearing the listener drops the button's link to the anonymous handler, which holds a
        // reference to this activity.
        skipButton.setOnClickListener(null);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ((SetPasscodePresenter)presenter).onStart();
    }

    /**
     * Generate a new intent instance
     * @param activityToStart activity class
     * @return intent
     */
    protected Intent generateIntent(Class<?> activityToStart) {
        return new Intent(this, activityToStart);
    }

    @Override
    void setPasscodeContentView() {
        setContentView(R.layout.activity_set_passcode);
    }

    @Override
    void setPasscodePresenter() {
        // The settings are built from the launching intent, so extras passed to this activity
        // reach the presenter.
        presenter = new SetPasscodePresenter(new SetPasscodeView(this));
        presenter.setPasscodeSettings(new SetPasscodeSettings(getIntent()));
    }

    /**
     * Prefers a handler named in the settings; otherwise it resolves one through the resource key
     * validation_action_handler. Both paths produce a PasscodeValidationActionHandler.
     */
    ActionHandler getValidationActionHandler() {
        Log.i(TAG, "get action handler PasscodeValidationActionHandler");
        // instantiate the default action handler
        if (((SetPasscodeSettings)presenter.settings).getValidationActionHandler() != null) { // there is a passed-in handler
            return ActionHandlerHelper.initializeActionHandler(PasscodeValidationActionHandler.class, ((SetPasscodeSettings)presenter.settings).getValidationActionHandler());
        } else { // fall back to the resource lookup
            return ActionHandlerHelper.initializeActionHandler(this, "validation_action_handler", PasscodeValidationActionHandler.class);
        }
    }

    public AlertDialog getDialog () {
        return this.dialog;
    }
}
