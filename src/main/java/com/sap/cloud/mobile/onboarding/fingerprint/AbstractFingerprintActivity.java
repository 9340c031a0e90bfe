/*
 * Base activity for the fingerprint screens. Its onCreate lets the subclass inflate its layout and
 * build the presenter, then looks up the keyguard, fingerprint and biometric services, restores
 * the presenter's fingerprintState, and finds or adds a view-less FingerprintFragment under a
 * fixed tag. The fragment is held only through a weak reference, and isNewFragment records whether
 * it was created on this pass so subclasses can pass it to applyConfiguration. Back presses,
 * activity results and saved state all go through the shared presenter.
 */
package com.sap.cloud.mobile.onboarding.fingerprint;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.fragment.app.FragmentManager;

import com.sap.cloud.mobile.onboarding.R;
import com.sap.cloud.mobile.onboarding.utility.ActionHandler;
import com.sap.cloud.mobile.onboarding.utility.ActionHandlerHelper;

import java.lang.ref.WeakReference;

@Deprecated
abstract class AbstractFingerprintActivity extends AppCompatActivity {
    static final String PRESENTER_STATE = "FingerprintPresenterState";
    private static final String TAG = "AbstractFingerprint";
    private static final String TAG_TASK = "FingerprintTask";

    WeakReference<FingerprintFragment> fingerprintFragmentWeakReference;
    protected boolean isNewFragment = false;

    protected AbstractFingerprintPresenter presenter;

    protected KeyguardManager keyguardManager;
    protected FingerprintManager fingerprintManager;
    protected BiometricManager biometricManager;
    protected ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        // The layout has to be set before the progress bar lookup below, and the presenter has to
        // exist before its state is restored.
        fingerprintContentView();
        setFingerprintPresenter();

        keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
        biometricManager = BiometricManager.from(this);
        progressBar = findViewById(R.id.progress_bar);

        if (savedInstanceState != null) {  // state restoration
            Log.i(TAG, "restore InstanceState");
            // The value saved by onSaveInstanceState overwrites the presenter's state; if the key
            // is missing, the Bundle yields 0.
            presenter.fingerprintState = (int) savedInstanceState.getInt(PRESENTER_STATE);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // On recreation the fragment added earlier is found by its tag, so isNewFragment stays
        // false and no second copy is added.
        FingerprintFragment fingerprintFragment = (FingerprintFragment) fragmentManager.findFragmentByTag(TAG_TASK);
        if (fingerprintFragment == null) {
            this.isNewFragment = true;
            fingerprintFragment = new FingerprintFragment();
            fragmentManager.beginTransaction().add(fingerprintFragment, TAG_TASK).commit();
        }

        // Because the reference is weak, get() can return null once the fragment is gone, and
        // callers such as setCryptoObject check for that.
        fingerprintFragmentWeakReference = new WeakReference<>(fingerprintFragment);

        if (getResources().getBoolean(R.bool.portrait_only)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    ActionHandler getActionHandler() {
        Log.i(TAG, "get action handler FingerprintActionHandler");
        // A class name from the settings takes precedence; without one, the helper resolves the
        // handler through this activity and the "action_handler" key.
        String actionHandlerClassString = presenter.getSettings().getActionHandler();
        if ( actionHandlerClassString != null) {
            return ActionHandlerHelper.initializeActionHandler(FingerprintActionHandler.class, actionHandlerClassString);
        } else {
            return ActionHandlerHelper.initializeActionHandler(this, "action_handler", FingerprintActionHandler.class);
        }
    }

    String getLocalizedString(int id) {
        Resources resources = getResources();
        return resources.getString(id);
    }

    @Override
    public void onBackPressed() {
        presenter.onBackTriggered();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.i(TAG, "onSaveInstanceState");
        // Pairs with the restore in onCreate, which reads the same PRESENTER_STATE key.
        outState.putInt(PRESENTER_STATE, presenter.fingerprintState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to the presenter, whatever its request code.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    abstract void fingerprintContentView();
    abstract void setFingerprintPresenter();
}
