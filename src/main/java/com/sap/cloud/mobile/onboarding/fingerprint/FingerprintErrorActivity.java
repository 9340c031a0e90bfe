/*
 * Error screen for fingerprint sign-in whose reset button calls onResetTriggered on a
 * FingerprintErrorPresenter. The base class inflates activity_error_fingerprint and builds the
 * presenter during super.onCreate, so the views and the presenter exist before the button is wired
 * and before applyConfiguration receives isNewFragment.
 */
package com.sap.cloud.mobile.onboarding.fingerprint;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sap.cloud.mobile.onboarding.R;
import com.sap.cloud.mobile.onboarding.utility.ButtonHelper;

@Deprecated
public class FingerprintErrorActivity extends AbstractFingerprintActivity {
    protected TextView detailLabel;
    protected TextView headlineLabel;
    protected Button resetButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetButton = findViewById(R.id.fingerprint_error_reset_button);
        headlineLabel = findViewById(R.id.fingerprint_error_headline_label);
        detailLabel = findViewById(R.id.fingerprint_error_detail_label);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FingerprintErrorPresenter) presenter).onResetTriggered();
            }
        });
        ButtonHelper.addTouchableDelegate(resetButton, getApplicationContext());
        ((FingerprintErrorPresenter) presenter).applyConfiguration(isNewFragment);
    }

    @Override
    void fingerprintContentView() {
        this.setContentView(R.layout.activity_error_fingerprint);
    }

    @Override
    void setFingerprintPresenter() {
        // The settings come from the launching intent; this runs inside the base onCreate, before
        // the rest of this class's onCreate.
        presenter = new FingerprintErrorPresenter(new FingerprintErrorView(this));
        ((FingerprintErrorPresenter) presenter).setFingerprintSettings(new FingerprintErrorSettings(getIntent()));
    }

}
