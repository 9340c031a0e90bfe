package com.sap.cloud.mobile.onboarding.launchscreen;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.sap.cloud.mobile.onboarding.R;
import com.sap.cloud.mobile.onboarding.utility.ActionHandler;
import com.sap.cloud.mobile.onboarding.utility.ActionHandlerHelper;
import com.sap.cloud.mobile.onboarding.utility.ActionHandlerTaskFragment;
import com.sap.cloud.mobile.onboarding.utility.ButtonHelper;

import java.lang.ref.WeakReference;

/**
 * Manage welcome screen workflow. Renders the information provided in {@link LaunchScreenSettings}
 * and deliver the necessary UI actions according to the user interaction and visible components.
 */
@Deprecated
public class LaunchScreenActivity extends AppCompatActivity {

    private static final String TAG = "LaunchScreenActivity";

    /**
     * Request code for starting Activation Screen
     */
    public static final int REQ_ACTIVATION_SCREEN = 150;

    /**
     * Request code for starting QR activity
     */
    public static final int REQ_QRCODE = 160;

    LaunchScreenPresenter presenter;
    LayoutInflater inflater;

    TextView headlineLabel;
    ViewFlipper viewFlipper;
    Button primaryButton;
    Button demoButton;
    TextView footnoteLabel;
    ProgressBar progressBar;

    static final String PRESENTER_STATE = "WPRESENTER_STATE";
    static final String TAG_TASK = "taskWelcomeFragment";
    /**
     * Held weakly so the activity does not keep the fragment alive; callers must check get() for
     * null before use.
     */
    WeakReference<ActionHandlerTaskFragment> actionHandlerTaskFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i(TAG, "onCreate");

        FragmentManager fm = getSupportFragmentManager();
        boolean freshTask = false;

        // The task fragment is looked up by tag so that one surviving a configuration change is
        // reused; only when none exists is a new one added and the run treated as a fresh task.
        ActionHandlerTaskFragment taskFragment = (ActionHandlerTaskFragment) fm.findFragmentByTag(TAG_TASK);

        if (taskFragment == null) {
            freshTask = true;
            taskFragment = new ActionHandlerTaskFragment();
            fm.beginTransaction().add(taskFragment, TAG_TASK).commit();
        }

        // The fragment is committed asynchronously, so this reference is the only handle to it
        // during the rest of onCreate.
        actionHandlerTaskFragment = new WeakReference<>(taskFragment);

        setContentView(R.layout.activity_launch_screen);

        presenter = new LaunchScreenPresenter(new LaunchScreenView(this));
        LaunchScreenSettings settings = new LaunchScreenSettings(getIntent());
        headlineLabel = findViewById(R.id.launchscreen_headline);
        viewFlipper = findViewById(R.id.launchscreen_viewflipper);
        primaryButton = findViewById(R.id.launchscreen_button_primary);
        demoButton = findViewById(R.id.launchscreen_button_demo);
        footnoteLabel = findViewById(R.id.launchscreen_footnote);
        progressBar = findViewById(R.id.progress_bar);
        inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Rehydrate the state after the configuration change.
        if (savedInstanceState != null) {
            Log.i(TAG, "restore InstanceState");
            // The presenter state must be restored before applyConfiguration runs, which reads it
            // together with freshTask.
            presenter.setState((LaunchScreenPresenter.WelcomeScreenState) savedInstanceState.getSerializable(PRESENTER_STATE));
            Log.d(TAG, "restore InstanceState: " + presenter.getState());
        }

        // Extend the clickable area of the button.
        ButtonHelper.addTouchableDelegate(primaryButton, getApplicationContext());

        // Attach a onClick listener to the primary button.
        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onPrimaryActionTriggered();
            }
        });

        // Attach a onClick listener to the demo button.
        demoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onDemoModeTriggered();
            }
        });

        boolean imagePortraitOnly = getResources().getBoolean(R.bool.portrait_only);

        if (imagePortraitOnly) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Settings must be set before applyConfiguration, which validates them.
        presenter.setLaunchScreenSettings(settings);

        // An invalid LaunchScreenSettings surfaces as IllegalArgumentException; it is logged and
        // rethrown so the activity still fails to start.
        try {
            presenter.applyConfiguration(freshTask);
        } catch (IllegalArgumentException iae) {
            Log.e(TAG, "Check the validity of LaunchScreenSettings");
            throw iae;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        Log.i(TAG, "onSaveInstanceState");
        // Only the presenter state survives recreation; settings are rebuilt from the intent in
        // onCreate.
        savedInstanceState.putSerializable(PRESENTER_STATE, presenter.getState());
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");
        // Back is routed to the presenter instead of the default handling, so the activity is not
        // finished here.
        presenter.onBackTriggered();
    }

    @Override
    protected void onDestroy() {
        // Listeners are cleared so the anonymous classes no longer hold the presenter after
        // destruction.
        primaryButton.setOnClickListener(null);
        demoButton.setOnClickListener(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fragment may already be collected; in that case the presenter is not resumed with
        // it.
        ActionHandlerTaskFragment taskFragment = actionHandlerTaskFragment.get();
        if (taskFragment != null) {
            presenter.onResume(taskFragment);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {        Log.i(TAG, "onActivityResult");

        // Activation results go to the presenter; every other request code, such as REQ_QRCODE, is
        // forwarded to the task fragment, and is dropped if the fragment is gone.
        if (requestCode == REQ_ACTIVATION_SCREEN) {
            presenter.onActivationScreenActivityResult(resultCode, data);
        } else {
            ActionHandlerTaskFragment taskFragment = actionHandlerTaskFragment.get();
            if (taskFragment != null) {
                taskFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * @return the inflated content view
     */
    View getInflatedContentView() {
        // Inflated without a parent so the caller can add it to the view flipper itself.
        return inflater.inflate(R.layout.content_launch_screen, null);
    }

    /**
     * @return the image view contained in view flipper
     */
    ImageView getLaunchScreenImageView() {
        // Reads from the last child of the flipper, so it must be called after the new page has
        // been added; an empty flipper yields a null child and throws.
        return viewFlipper.getChildAt(viewFlipper.getChildCount() - 1).findViewById(R.id.launchscreen_image);
    }

    /**
     * @return the text label contained in view flipper
     */
    TextView getLaunchScreenTitleLabel() {
        return viewFlipper.getChildAt(viewFlipper.getChildCount() - 1).findViewById(R.id.launchscreen_title);
    }

    /**
     * @return the text label contained in view flipper
     */
    TextView getLaunchScreenDescriptionLabel() {
        return viewFlipper.getChildAt(viewFlipper.getChildCount() - 1).findViewById(R.id.launchscreen_description);
    }

    /**
     * @return the in-right animation of the view flipper loaded from the resources
     */
    Animation setViewFlipperInRightAnimation() {
        return AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
    }

    /**
     * @return the out-left animation of the view flipper loaded from the resources
     */
    Animation setViewFlipperOutLeftAnimation() {
        return AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
    }

    /**
     * @param footnoteText Localized text to be displayed.
     * @param url          Url to be triggered
     * @return HTML text and clickable url link
     */
    Spanned getLinkableUrl(String footnoteText, String url) {
        // The footnote string resource is a format taking the text and the url, and its result is
        // parsed as HTML to form the link.
        return Html.fromHtml(getString(R.string.launchscreen_footnote, footnoteText, url));
    }

    /**
     * @return the link movement method instance
     */
    LinkMovementMethod getLinkedMovementInstance() {
        return (LinkMovementMethod) LinkMovementMethod.getInstance();
    }

    /**
     * Gives a copy of the original parameters of this activity.
     *
     * @return a copy of the intent
     */
    Intent getCopyIntent() {
        // A copy, so changes made for a follow-up activity do not alter this activity's intent.
        return new Intent(super.getIntent());
    }

    /**
     * @return a new instance of {@link ActionHandler} class loaded from the intent
     */
    ActionHandler getActionHandler() {
        // A handler given in the settings takes precedence; otherwise it is resolved from the
        // "action_handler" entry.
        if (presenter.launchScreenSettings.getActionHandler() != null) {
            return ActionHandlerHelper.initializeActionHandler(WelcomeScreenActionHandler.class, presenter.launchScreenSettings.getActionHandler());
        }
        return ActionHandlerHelper.initializeActionHandler(this, "action_handler", WelcomeScreenActionHandler.class);
    }
}
