/*
 * Screen that offers to turn on fingerprint sign-in. The enable and skip buttons both call an
 * EnableFingerprintPresenter, and the skip button takes the same path as the back key. The
 * activity also listens to its own AlertDialog, sending the positive button to the settings
 * handler and any other button to the not-now handler. After the base class builds the presenter,
 * saved error-label values are copied into it before applyConfiguration runs. generateIntent
 * supplies the system security settings intent.
 */
package com.sap.cloud.mobile.onboarding.fingerprint;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sap.cloud.mobile.onboarding.R;
import com.sap.cloud.mobile.onboarding.utility.ButtonHelper;

@Deprecated
public class EnableFingerprintActivity extends AbstractFingerprintActivity implements DialogInterface.OnClickListener {

    static final String ERROR_LABEL_STATE = "ErrorLabelState";
    static final String ERROR_LABEL_STRING = "ErrorLabelString";
    static final int SETTINGS = 201;
    private static final String TAG = "EnableFingerprint";

    protected Button enableButton;
    protected Button skipForNowButton;
    protected TextView headlineLabel;
    protected TextView detailLabel;

    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        enableButton = findViewById(R.id.enable_fingerprint_button);
        skipForNowButton = findViewById(R.id.skip_for_now_button);
        headlineLabel = findViewById(R.id.enable_fingerprint_headline_label);
        detailLabel = findViewById(R.id.enable_fingerprint_detail_label);
        // The dialog is created empty here and is matched by identity in onClick.
        dialog = new AlertDialog.Builder(this).create();

        enableButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EnableFingerprintPresenter) presenter).enableButtonTriggered();
            }
        });
        skipForNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EnableFingerprintPresenter) presenter).onBackTriggered();
            }
        });
        ButtonHelper.addTouchableDelegate(enableButton, getApplicationContext());
        ButtonHelper.addTouchableDelegate(skipForNowButton, getApplicationContext());

        // This restore runs after super.onCreate has created the presenter and before
        // applyConfiguration, so configuration sees the restored label values; missing keys give 0
        // and null.
        if (savedInstanceState != null) {  // state restoration
            Log.i(TAG, "restore InstanceState");
            ((EnableFingerprintPresenter) presenter).fingerprintErrorLabelState = savedInstanceState.getInt(ERROR_LABEL_STATE);
            ((EnableFingerprintPresenter) presenter).errorMessage = savedInstanceState.getString(ERROR_LABEL_STRING);
        }

        presenter.applyConfiguration(isNewFragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Clicks from any other dialog are ignored; within this dialog, every button except the
        // positive one counts as not now.
        if (dialog == this.dialog) {
            if (which == AlertDialog.BUTTON_POSITIVE) {
                ((EnableFingerprintPresenter) presenter).onDialogGoSettingsButtonTriggered();
            } else {
                ((EnableFingerprintPresenter) presenter).onDialogNotNowButtonTriggered();
            }
        }
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy");
        // The listeners are removed so the buttons stop referencing this activity.
        enableButton.setOnClickListener(null);
        skipForNowButton.setOnClickListener(null);
        super.onDestroy();
    }

    protected Intent generateIntent() {
        return new Intent(Settings.ACTION_SECURITY_SETTINGS);
    }

    @Override
    void fingerprintContentView() {
        this.setContentView(R.layout.activity_enable_fingerprint);
    }

    @Override
    void setFingerprintPresenter() {
        presenter = new EnableFingerprintPresenter(new EnableFingerprintView(this));
        ((EnableFingerprintPresenter) presenter).setFingerprintSettings(new EnableFingerprintSettings(getIntent()));
    }
}
