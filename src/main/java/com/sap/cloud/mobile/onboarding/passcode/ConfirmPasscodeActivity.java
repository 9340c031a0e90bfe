package com.sap.cloud.mobile.onboarding.passcode;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.sap.cloud.mobile.onboarding.R;
import com.sap.cloud.mobile.onboarding.utility.ButtonHelper;

/**
 * This is an activity which shows the user a UI to confirm passcode.
 */
@Deprecated
public class ConfirmPasscodeActivity extends AbstractPasscodeActivity {

    private static final String TAG = "ConfirmPasscodeActivity";

    Button cancelButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i(TAG, "onCreate");

        cancelButton = findViewById(R.id.cancel_button);

        // Runs after the base onCreate, so the presenter, settings and any restored state already
        // exist.
        presenter.applyConfiguration();

        // Attach a onClick listener to the cancel button.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ConfirmPasscodePresenter) presenter).onBackTriggered();
            }
        });

        // Extend the clickable area of the button
        ButtonHelper.addTouchableDelegate(cancelButton, getApplicationContext());
    }

    @Override
    void setPasscodeContentView() {
        setContentView(R.layout.activity_confirm_passcode);
    }

    @Override
    void setPasscodePresenter() {
        // Called from the base onCreate; the presenter must be built and given its settings before
        // the base class restores state into it.
        presenter = new ConfirmPasscodePresenter(new ConfirmPasscodeView(this));
        presenter.setPasscodeSettings(new ConfirmPasscodeSettings(getIntent()));
    }
}
