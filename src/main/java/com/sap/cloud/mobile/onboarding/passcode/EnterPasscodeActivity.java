/*
 * Extends the shared passcode screen with a reset button, a change-passcode footer with its own
 * done and skip buttons, and an alert dialog whose clicks this activity receives as the listener.
 * On first creation the reset flag comes from the settings; after recreation it comes from the
 * saved bundle. The instruction label text and visibility and the progress bar visibility are
 * saved, then put back in onRestoreInstanceState. applyConfiguration runs in onStart rather than
 * onCreate, so it is applied again each time the screen becomes visible.
 */
package com.sap.cloud.mobile.onboarding.passcode;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.sap.cloud.mobile.onboarding.R;
import com.sap.cloud.mobile.onboarding.utility.ButtonHelper;

/**
 * This is an activity which shows the user a UI to enter passcode.
 */
@Deprecated
public class EnterPasscodeActivity extends AbstractPasscodeActivity
        implements DialogInterface.OnClickListener {

    private static final String TAG = "EnterPasscodeActivity";

    /**
     * Bundle keys for UI state that the base class does not save.
     */
    private static final String PRESENTER_RESET_STATE = "PasscodeResetState";
    private static final String ATTEMPTS_LABEL_TEXT = "AttemptsLabelText";
    private static final String ATTEMPTS_LABEL_VISIBILITY = "AttemptsLabelVisibility";
    private static final String PROGRESS_BAR_VISIBILITY = "ProgressBarVisibility";

    static final int CHANGE_PASSCODE = 201;

    Button resetButton;
    LinearLayout changeFooter;
    Button changeDoneButton;
    Button cancelButton;

    AlertDialog dialog;

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        Log.i(TAG, "onSaveInstanceState");
        // Saved so that onCreate after recreation uses this value rather than the settings
        // default.
        savedInstanceState.putBoolean(PRESENTER_RESET_STATE, ((EnterPasscodePresenter) presenter).resetEnabled);
        savedInstanceState.putString(ATTEMPTS_LABEL_TEXT, instructionText.getText().toString());
        savedInstanceState.putInt(ATTEMPTS_LABEL_VISIBILITY, instructionText.getVisibility());
        savedInstanceState.putInt(PROGRESS_BAR_VISIBILITY, progressBar.getVisibility());
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // onRestoreInstanceState runs after onStart, so these saved values override what
        // applyConfiguration just set on the label and progress bar.
        super.onRestoreInstanceState(savedInstanceState);

        instructionText.setText(savedInstanceState.getString(ATTEMPTS_LABEL_TEXT));
        instructionText.setVisibility(savedInstanceState.getInt(ATTEMPTS_LABEL_VISIBILITY));
        progressBar.setVisibility(savedInstanceState.getInt(PROGRESS_BAR_VISIBILITY));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The identity check ignores clicks from any dialog other than the one created in
        // onCreate.
        if (dialog == this.dialog) {
            ((EnterPasscodePresenter) presenter).onDialogOKTriggered();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // super.onCreate has already built the presenter through setPasscodePresenter, so the
        // casts here are valid.
        if (savedInstanceState != null) {
            Log.i(TAG, "restore InstanceState");
            ((EnterPasscodePresenter) presenter).resetEnabled = savedInstanceState.getBoolean(PRESENTER_RESET_STATE);
        } else {
            ((EnterPasscodePresenter) presenter).resetEnabled = ((EnterPasscodeSettings) presenter.settings).isResetEnabled();
        }

        resetButton = findViewById(R.id.reset_button);

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "reset passcode initiated");
                ((EnterPasscodePresenter) presenter).onResetTriggered();
            }
        });

        // Extend the clickable area of the button
        ButtonHelper.addTouchableDelegate(resetButton, getApplicationContext());

        // A single dialog instance is created up front, and onClick compares against this
        // reference.
        dialog = new AlertDialog.Builder(this).create();

        changeFooter = findViewById(R.id.change_passcode_footer);
        changeDoneButton = findViewById(R.id.second_done_button);

        changeDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The footer's done button triggers the same presenter action as the main done
                // button.
                presenter.onDoneTriggered();
            }
        });

        // Extend the clickable area of the button
        ButtonHelper.addTouchableDelegate(changeDoneButton, getApplicationContext());

        cancelButton = findViewById(R.id.skip_button);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The skip button acts the same as pressing back.
                presenter.onBackTriggered();
            }
        });

        // Extend the clickable area of the button
        ButtonHelper.addTouchableDelegate(cancelButton, getApplicationContext());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including returning from another activity, so the screen is
        // reconfigured each time.
        presenter.applyConfiguration();
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy");
        // Only the reset listener is cleared here; the base class clears the done listener and the
        // text watcher.
        resetButton.setOnClickListener(null);
        super.onDestroy();
    }

    /**
     * @param activityName indicates the class of the activity to launch
     * @return a new intent generated according to the passed parameters
     */
    protected Intent generateIntent(Class<?> activityName) {
        return new Intent(this, activityName);
    }

    @Override
    void setPasscodeContentView() {
        setContentView(R.layout.activity_enter_passcode);
    }

    @Override
    void setPasscodePresenter() {
        // The presenter must be an EnterPasscodePresenter and its settings EnterPasscodeSettings,
        // because this class casts to both types.
        presenter = new EnterPasscodePresenter(new EnterPasscodeView(this));
        presenter.setPasscodeSettings(new EnterPasscodeSettings(getIntent()));
    }
}
