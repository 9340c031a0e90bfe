package com.sap.cloud.mobile.onboarding.activation;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.sap.cloud.mobile.onboarding.R;
import com.sap.cloud.mobile.onboarding.utility.ActionHandler;
import com.sap.cloud.mobile.onboarding.utility.ActionHandlerHelper;
import com.sap.cloud.mobile.onboarding.utility.ActionHandlerTaskFragment;
import com.sap.cloud.mobile.onboarding.utility.ButtonHelper;

import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

/**
 * ActivationActivity is a user interface through which a user can enter an email address for use with
 * a Discovery service, or start a QR code scan.
 *
 * The activity is controlled by the ActivationPresenter class, which manipulates the screen through an ActivationView.
 *
 * Back-end operations are performed via the ActionHandler interface. The base implementation is ActivationActionHandler.
 */
@Deprecated
public class ActivationActivity extends AppCompatActivity {

    private static final String TAG_TASK = "taskFragment";
    /**
     * The reference is weak so the activity does not hold the task fragment alive. It may be
     * cleared, so check for null on each use.
     */
    WeakReference<ActionHandlerTaskFragment> actionHandlerTaskFragment;

    TextView title;
    TextView instruction;
    Button qrcodeButton;
    Button chooseQrcodeButton;
    Button discoveryButton;
    Button chooseDiscoveryButton;
    ImageView image;
    EditText emailAddress;
    ProgressBar progressBar;
    Drawable clearDrawable;

    ActivationPresenter presenter;

    private final static String PRESENTER_STATE = "PresenterState";
    private static final String TAG = "ActivationMailActivity";

    private final TextWatcher emailAddressTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The presenter is told the field is empty, and setDrawableVisibility gets true in
            // that case. The clear drawable's tap area is handled by the touch listener below.
            if (s.length() == 0)
                presenter.setDrawableVisibility(true);
            else
                presenter.setDrawableVisibility(false);
        }

        @Override
        public void afterTextChanged(Editable s) {
            presenter.onEmailOrCodeEntered();
        }
    };

    @Override
    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");
        presenter.onBackTriggered();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.i(TAG, "onSaveInstanceState");

        // The presenter state is saved as a Serializable and cast back to ActivationScreenState in
        // onCreate, so that state type must stay Serializable.
        outState.putSerializable(PRESENTER_STATE, presenter.getState());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");

        // Obtain task fragment
        FragmentManager fm = getSupportFragmentManager();
        // The task fragment is found by tag, so that a fragment that outlived a configuration
        // change is reused and not added a second time.
        ActionHandlerTaskFragment fragment = (ActionHandlerTaskFragment) fm.findFragmentByTag(TAG_TASK);

        // If the Fragment is non-null, then it is currently being
        // retained across a configuration change.

        if (fragment == null) {
            fragment = new ActionHandlerTaskFragment();
            fm.beginTransaction().add(fragment, TAG_TASK).commit();
        }
        // This points at either the reused fragment or the new one. The add is committed
        // asynchronously, so the fragment may not be attached yet.
        actionHandlerTaskFragment = new WeakReference<>(fragment);

        // Extract the activation settings from the intent that started me.
        final Intent startingIntent = getIntent();
        final ActivationSettings settings = new ActivationSettings(startingIntent);

        setContentView(R.layout.activity_activation);

        // Allocate UI Element objects to be manipulated.
        presenter = new ActivationPresenter(new ActivationView(this));

        title = findViewById(R.id.activationscreen_title);
        instruction = findViewById(R.id.activationscreen_instruction);
        emailAddress = findViewById(R.id.activation_email_address);
        clearDrawable = ContextCompat.getDrawable(this, R.drawable.ic_cancel_black_24dp);
        // Bounds must be set before the drawable is used as a compound drawable, or it would have
        // zero size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        discoveryButton = findViewById(R.id.activationscreen_button_discovery);
        chooseDiscoveryButton = findViewById(R.id.activationscreen_button_choose_discovery);
        chooseQrcodeButton = findViewById(R.id.activationscreen_button_choose_qrcode_scan);
        qrcodeButton = findViewById(R.id.activationscreen_button_qrcode_scan);
        image = findViewById(R.id.activationscreen_image);
        progressBar = findViewById(R.id.progress_bar);

        discoveryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { presenter.onDiscoveryButtonTriggered(); }
        });

        chooseDiscoveryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { presenter.onChooseDiscoveryButtonTriggered(); }
        });

        chooseQrcodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { presenter.onChooseQRCodeScanButtonTriggered(); }
        });

        qrcodeButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) { presenter.onQRCodeScanButtonTriggered();
            }
        });

        // Apply touch area extension to all buttons
        ButtonHelper.addTouchableDelegate(discoveryButton, getApplicationContext());
        ButtonHelper.addTouchableDelegate(chooseDiscoveryButton, getApplicationContext());
        ButtonHelper.addTouchableDelegate(qrcodeButton, getApplicationContext());
        ButtonHelper.addTouchableDelegate(chooseQrcodeButton, getApplicationContext());

        emailAddress.addTextChangedListener(emailAddressTextWatcher);

        // Clear the email address when the clear drawable (with a small touch margin) is tapped.
        emailAddress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // This is a 6dp margin around the clear icon, converted to pixels. At density 2.0
                // it is 12px.
                float dp = 6;
                float densityMultiplier = getApplicationContext().getResources().getDisplayMetrics().density;
                int padding = Math.round(dp * densityMultiplier);
                // In right-to-left layouts the clear icon is the start (left) compound drawable,
                // index 0. In left-to-right layouts it is index 2.
                if (emailAddress.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    Drawable drawable = null;
                    final Drawable [] drawables = emailAddress.getCompoundDrawables();
                    if (drawables != null && drawables.length == 4)
                        drawable = drawables[0];
                    if ( drawable != null) {
                        if (event.getX() >= view.getPaddingLeft() - padding &&
                                event.getX() <= view.getPaddingLeft() + drawable.getBounds().width() + padding) {
                            if (event.getY() >= view.getPaddingTop() - padding &&
                                    event.getY() <= view.getHeight() - view.getPaddingBottom() + padding) {
                                presenter.clearEmailAddress();
                                // The touch is consumed, so the field does not also take focus or
                                // move the cursor because of the tap.
                                return true;
                            }
                        }
                    }
                }
                else {
                    Drawable drawable = null;
                    final Drawable [] drawables = emailAddress.getCompoundDrawables();
                    if (drawables != null && drawables.length == 4)
                        drawable = drawables[2];
                    if (drawable != null) {
                        if (event.getX() >= view.getWidth() - view.getPaddingRight() - drawable.getBounds().width() - padding &&
                                event.getX() <= view.getWidth() - view.getPaddingRight() + padding) {
                            if (event.getY() >= view.getPaddingTop() - padding &&
                                    event.getY() <= view.getHeight() - view.getPaddingBottom() + padding) {
                                presenter.clearEmailAddress();
                                return true;
                            }
                        }
                    }
                }
                // Touches outside the icon area fall through to normal EditText handling.
                return false;
            }
        });

        // The saved state is restored before the settings are applied, so applyConfiguration works
        // from the restored state.
        if (savedInstanceState != null) {
            Log.i(TAG, "restore InstanceState");
            presenter.setState((ActivationPresenter.ActivationScreenState) savedInstanceState.getSerializable(PRESENTER_STATE));
        }

        // Apply Portrait screen orientation if configuration specifies it
        if (getResources().getBoolean(R.bool.portrait_only))
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Set configuration for the presenter
        presenter.setActivationSettings(settings);
        // Apply it to make Activation screen
        presenter.applyConfiguration();
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy");
        // Listeners are cleared so the views no longer reference the presenter or this activity.
        emailAddress.removeTextChangedListener(emailAddressTextWatcher);
        chooseDiscoveryButton.setOnClickListener(null);
        discoveryButton.setOnClickListener(null);
        chooseQrcodeButton.setOnClickListener(null);
        qrcodeButton.setOnClickListener(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult");
        switch (requestCode) {
            // Request codes 150 and 160 are handled by the presenter. Every other result goes to
            // the task fragment if it is still reachable.
            case 150:
            case 160:
                presenter.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                ActionHandlerTaskFragment fragment = actionHandlerTaskFragment.get();
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Return a copy of the Intent that initialized this activity.
    @NonNull
    Intent getCopyIntent() {
        // The intent is copied, so changes to the returned intent do not affect this activity's
        // own intent.
        return new Intent(super.getIntent());
    }

    /**
     * Initialize an instance of an ActionHandler class that will perform back-end activation operations.
     *
     * @return initialized ActionHandler object.
     */
    @NonNull
    ActionHandler getActionHandler() {
        // The handler class comes from the presenter's settings, with ActivationActionHandler
        // passed as the base type. The presenter settings must have been set in onCreate first.
        return ActionHandlerHelper.initializeActionHandler(
                ActivationActionHandler.class,
                presenter.settings.getActionHandler());
    }

    /**
     * Obtain a locale-specific string value from a resource ID.
     * @param resId string resource ID
     * @return Localized value for the resource ID.
     */
    @NonNull
    String getLocalizedString(int resId) { return getResources().getString(resId); }

    /**
     * Check if this is a valid Email Address w.r.t. Android's email address pattern
     *
     * @return boolean check result
     */
    boolean checkEmailValidation(@Nullable CharSequence str) {
        if (str == null)
            return false;
        return Patterns.EMAIL_ADDRESS.matcher(str).matches();
    }

    /**
     * Check if this is a valid Authorization Code w.r.t. eight or more digits value
     *
     * @return boolean check result
     */
    boolean checkCodeValidation(@NonNull CharSequence text) {
        // matches() requires the whole input to be digits, at least eight of them. So "1234567"
        // and "12345678a" are both rejected.
        return Pattern.compile("\\d{8,}").matcher(text).matches(); // Regex for a digit, same as [0-9]
    }
}
