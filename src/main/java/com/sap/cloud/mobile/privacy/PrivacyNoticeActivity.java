/*
 * Hosts the privacy notice screen and hands its logic to a presenter, with a view wrapper around
 * this activity for the UI. onCreate builds the layout, reads settings from the launching intent,
 * gives them to the presenter and registers the permission launcher, then asks the presenter to
 * apply its configuration. The next button and the back key are forwarded to the presenter.
 * Permission requests return here through requestPermission, and their results go back to the
 * presenter.
 */
package com.sap.cloud.mobile.privacy;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

/**
 * Shows a privacy notice screen before requesting the related runtime permissions.
 */
public class PrivacyNoticeActivity extends AppCompatActivity {

    /**
     * Permission type that is being requested on the screen.
     */
    public static final String PRIVACY_PERMISSION_TYPE = "PRIVACY_REQUEST_CODE_KEY";
    /**
     * Bundle results received after a permission request is made.
     */
    public static final String PRIVACY_RESULTS_KEY = "PRIVACY_RESULTS_KEY";

    private PrivacyNoticePresenter mPresenter;
    private ActivityResultLauncher<String[]> mRequestPermissionLauncher;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_notice);
        // The view looks up its widgets by ID in its constructor, so it must be created after
        // setContentView, or those lookups find nothing.
        mPresenter = new PrivacyNoticePresenter(new PrivacyNoticeView(this));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && actionBar.isShowing()) {
            actionBar.hide();
        }

        AppCompatButton nextButton = findViewById(R.id.privacy_next_button);
        nextButton.setOnClickListener(v -> mPresenter.onNextButtonPressed());

        PrivacyNoticeSettings settings = new PrivacyNoticeSettings(getIntent());

        mPresenter.setSettings(settings);

        // Must be registered during onCreate, before the activity starts. The callback gets a map
        // from each requested permission to whether it was granted.
        mRequestPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            isGranted -> mPresenter.onPermissionResponded(isGranted)
        );

        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Runs last, after the settings have been handed to the presenter.
        mPresenter.applyConfigurations();
    }

    /**
     * super is not called, so the default finish does not happen here; closing the screen is left
     * to the presenter.
     */
    @Override
    public void onBackPressed() {
        mPresenter.onBackPressed();
    }

    /**
     * Relies on the launcher registered in onCreate. Each permission's request count goes up
     * before the launch, whatever the user then answers.
     */
    void requestPermission(@NonNull final String[] permissions) {
        for (String permission : permissions) {
            PrivacyNoticePermissionRequestTracker.incrementPermissionRequestCount(this, permission);
        }
        mRequestPermissionLauncher.launch(permissions);
    }

}
