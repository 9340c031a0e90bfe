/*
 * Confirms the user's fingerprint through one of two paths: FingerprintManager.authenticate with a
 * callback the caller supplies, or a BiometricPrompt whose BiometricHandler forwards results to
 * the FingerprintPresenter on the main executor. authenticate() reads bpCryptoObject, so
 * setCryptoObject must have run with a live fragment before it is called; both crypto objects wrap
 * the shared FingerprintFragment's cipher. The error label's visibility and text are saved and, on
 * recreation, put back into the presenter before applyConfiguration. onResume hands the fragment
 * to the presenter, and onPause deregisters the fingerprint callback.
 */
package com.sap.cloud.mobile.onboarding.fingerprint;

import android.Manifest;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sap.cloud.mobile.onboarding.R;
import com.sap.cloud.mobile.onboarding.utility.ButtonHelper;

import java.util.concurrent.Executor;

@Deprecated
public class FingerprintActivity extends AbstractFingerprintActivity {
    final static String ERROR_LABEL_STATE = "ErrorLabelState";
    final static String ERROR_LABEL_STRING = "ErrorLabelString";

    static int AUTH_ERR = 204;
    final static int FINGERPRINT_ENABLE = 202;

    FingerprintManager.CryptoObject cryptoObject;
    BiometricPrompt.CryptoObject bpCryptoObject;

    private static final String TAG = "Fingerprint activity";

    CancellationSignal cancellationSignal;

    TextView headlineLabel;
    TextView detailLabel;
    TextView fallbackButton;
    TextView errorLabel;
    ImageView fingerprintImage;
    ImageView errorSignImage;
    Toast toast;
    BiometricPrompt biometricPrompt;
    BiometricPrompt.PromptInfo promptInfo;
    BiometricHandler biometricHandler;
    String biometricPromptSubtitle;
    String biometricPromptDescription;
    boolean isConfirmationRequired = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_LONG);
        headlineLabel = findViewById(R.id.confirm_fingerprint_headline_label);
        detailLabel = findViewById(R.id.confirm_fingerprint_detail_label);
        fallbackButton = findViewById(R.id.confirm_fingerprint_try_password_button);
        errorLabel = findViewById(R.id.fingerprint_error_label);
        errorSignImage = findViewById(R.id.error_sign_image);
        fingerprintImage = findViewById(R.id.confirm_fingerprint_imageview);

        // Restored after super.onCreate has built the presenter and before applyConfiguration
        // below, so configuration starts from the saved label state.
        if (savedInstanceState != null) {  // state restoration
            Log.i(TAG, "restore InstanceState");
            ((FingerprintPresenter) presenter).fingerprintErrorLabelState = savedInstanceState.getInt(ERROR_LABEL_STATE);
            ((FingerprintPresenter) presenter).errorMessage = savedInstanceState.getString(ERROR_LABEL_STRING);
        }

        fallbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FingerprintPresenter) presenter).onStartFallback();
            }
        });

        ButtonHelper.addTouchableDelegate(fallbackButton, getApplicationContext());

        presenter.applyConfiguration(isNewFragment);

        // The prompt is created after configuration and delivers BiometricHandler callbacks on the
        // main thread through the main executor.
        Executor executor = ContextCompat.getMainExecutor(this);
        biometricHandler = new BiometricHandler((FingerprintPresenter) presenter);
        biometricPrompt = new BiometricPrompt(this, executor, biometricHandler);
    }

    void authenticate(FingerprintManager.AuthenticationCallback callback) {
        // Nothing happens when the fingerprint service is absent; flags 0 and a null handler
        // deliver callbacks on the main looper.
        if(fingerprintManager != null) {
            makeActivityViewsVisible();
            fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, callback, null);
        }
    }

    void authenticate() {
        if (biometricPrompt != null) {
            // The prompt info is rebuilt on every call, so it picks up the current headline text
            // and fallback setting.
            promptInfo = buildPromptInfo(((FingerprintSettings) presenter.getSettings()).isFallbackButtonEnabled());
            // A cipher from the fragment makes this a crypto-bound authentication; without one,
            // the prompt only checks the biometric.
            if (bpCryptoObject.getCipher() != null) {
                biometricPrompt.authenticate(promptInfo, bpCryptoObject);
            } else {
                biometricPrompt.authenticate(promptInfo);
            }
        }
    }

    void cancelAuthentication() {
        // check1 is 1 only for state 400 or 600 on SDK levels above P, and check2 is 1 for every
        // other state, so the prompt is cancelled in every case except state 400 or 600 on P and
        // lower; for example, state 400 on API 28 gives 0 | 0 and leaves the prompt alone.
        int check1 = ((presenter.fingerprintState == 400 || presenter.fingerprintState == 600) && Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? 1 : 0);
        int check2 = ((presenter.fingerprintState == 400 || presenter.fingerprintState == 600) ? 0 : 1);
        if((check1 | check2) != 0){
            biometricPrompt.cancelAuthentication();
        }
    }

    private BiometricPrompt.PromptInfo buildPromptInfo(boolean biometricFallbackEnabled) {
        // The title copies the headline label, a null subtitle becomes empty, and a null
        // description falls back to the default description string.
        BiometricPrompt.PromptInfo.Builder promptBuilder = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(headlineLabel.getText())
                .setSubtitle(biometricPromptSubtitle != null ? biometricPromptSubtitle : "")
                .setDescription(biometricPromptDescription != null ? biometricPromptDescription : getString(R.string.confirm_biometric_description_label))
                .setConfirmationRequired(isConfirmationRequired);
        // A negative button text is always set, which BiometricPrompt needs when device
        // credentials are not allowed; it uses the try-password string when fallback is enabled
        // and the cancel string otherwise.
        if (biometricFallbackEnabled) {
            promptBuilder.setNegativeButtonText(getString(R.string.confirm_fingerprint_try_password_button));
        } else {
            promptBuilder.setNegativeButtonText(getString(R.string.passcode_default_confirm_button_cancel_text));
        }
        return promptBuilder.build();
    }

    protected Intent generateIntent(Class<?> cls) {
        return new Intent(this, cls);
    }

    @Override
    void fingerprintContentView() {
        this.setContentView(R.layout.activity_confirm_fingerprint);
    }

    @Override
    void setFingerprintPresenter() {
        presenter = new FingerprintPresenter(new FingerprintView(this));
        ((FingerprintPresenter) presenter).setFingerprintSettings(new FingerprintSettings(getIntent()));
    }

    @Override
    protected void onPause() {
        ((FingerprintPresenter) presenter).deregisterFingerprintCallback();
        // An IllegalArgumentException from super.onPause is logged and not rethrown.
        try {
            super.onPause();
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "onPause: " + e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fallbackButton.setOnClickListener(null);
        // Cancellation follows the state rules in cancelAuthentication, so a prompt in state 400
        // or 600 on P and lower is left as it is.
        if (biometricPrompt != null) cancelAuthentication();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.i(TAG, "onSaveInstanceState");
        // Visibility is stored as the View constant and the text as a plain string; onCreate
        // copies both back into the presenter.
        outState.putInt(ERROR_LABEL_STATE, errorLabel.getVisibility());
        outState.putString(ERROR_LABEL_STRING, errorLabel.getText().toString());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        // After the superclass resumes, the presenter gets the fragment, which may be null if the
        // weak reference has been cleared.
        super.onResume();
        ((FingerprintPresenter) presenter).onResume(fingerprintFragmentWeakReference.get());
    }

    void setCryptoObject(){
        // Both crypto objects wrap the same fragment cipher; if the fragment is gone, the previous
        // objects are kept.
        FingerprintFragment fingerprintFragment = fingerprintFragmentWeakReference.get();
        if(fingerprintFragment != null) {
            cryptoObject = new FingerprintManager.CryptoObject(fingerprintFragment.getCipher());
            bpCryptoObject = new BiometricPrompt.CryptoObject(fingerprintFragment.getCipher());
        }
    }

    void setCancellationSignal(){
        // A fresh signal is made for each attempt, because a cancelled CancellationSignal stays
        // cancelled.
        cancellationSignal = new CancellationSignal();
    }

    int checkFingerprintPermission() {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for USE_FINGERPRINT.
        return ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.USE_FINGERPRINT);
    }

    private void makeActivityViewsVisible() {
        headlineLabel.setVisibility(View.VISIBLE);
        detailLabel.setVisibility(View.VISIBLE);
        fingerprintImage.setVisibility(View.VISIBLE);
    }

    void log(String message, int messageType, Exception e) {
        // Any other level, such as Log.ASSERT, logs nothing.
        switch (messageType) {
            case Log.ERROR:
                Log.e(TAG, message, e);
                break;
            case Log.WARN:
                Log.w(TAG, message, e);
                break;
            case Log.INFO:
                Log.i(TAG, message, e);
                break;
            case Log.DEBUG:
                Log.d(TAG, message, e);
                break;
            case Log.VERBOSE:
                Log.v(TAG, message, e);
                break;
        }
    }
}
