/*
 * Shared base for the enter and confirm passcode screens. onCreate first finds or adds an
 * ActionHandlerTaskFragment under a fixed tag, then calls the subclass hooks
 * setPasscodeContentView and setPasscodePresenter before looking up views, so each subclass must
 * set the layout and the presenter field there. Text changes, the done button, the keyboard Done
 * key and touches on the clear icon are all forwarded to the presenter, which holds the screen
 * logic. The presenter's integer passcodeState is written to the instance bundle and read back
 * when the activity is recreated.
 */
package com.sap.cloud.mobile.onboarding.passcode;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;
import com.sap.cloud.mobile.onboarding.R;
import com.sap.cloud.mobile.onboarding.utility.ActionHandler;
import com.sap.cloud.mobile.onboarding.utility.ActionHandlerHelper;
import com.sap.cloud.mobile.onboarding.utility.ActionHandlerTaskFragment;
import com.sap.cloud.mobile.onboarding.utility.ButtonHelper;

import java.lang.ref.WeakReference;

/**
 * This is an abstract class to have the common behaviours between Enter Passcode screen and Confirm Passcode screen.
 */
@Deprecated
abstract class AbstractPasscodeActivity extends AppCompatActivity {

    private static final String TAG = "PasscodeActivity";
    /**
     * Tag used to find the task fragment again after recreation, so the existing instance is
     * reused rather than a second one being added.
     */
    private static final String TAG_TASK = "PasscodeDoneTask";
    static final String PRESENTER_STATE = "PasscodePresenterState";

    AbstractPasscodePresenter presenter;

    TextInputLayout inputLayout;
    Button doneButton;
    TextView title;
    TextView instructionText;
    EditText passcodeField;
    ProgressBar progressBar;

    /**
     * Its bounds are set to the intrinsic size in onCreate, since a drawable has empty bounds
     * until they are set.
     */
    Drawable clearDrawable;

    /**
     * Held weakly to the fragment found or added in onCreate; readers must check get() for null.
     */
    WeakReference<ActionHandlerTaskFragment> actionHandlerTaskFragment;

    private final TextWatcher passcodeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty field, for example after deleting the last character, is reported as
            // cleared with false; the touch listener on the clear icon passes true instead.
            if (s.length() == 0) {
                presenter.onClearPasscodeFieldTriggered(false);
            } else {
                presenter.onTypeStartedTriggered();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reports after every edit whether the field now holds any text.
            presenter.afterTextChanged(s.length() > 0);
        }
    };


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        Log.i(TAG, "onSaveInstanceState");
        // Only the presenter's integer state is saved here; subclasses add their own keys before
        // calling up to this method.
        savedInstanceState.putInt(PRESENTER_STATE, presenter.passcodeState);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        presenter.onBackTriggered();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        // Fragments added to the fragment manager come back after a configuration change, so the
        // lookup finds the earlier one and a new fragment is added only on first creation.
        ActionHandlerTaskFragment taskFragment = (ActionHandlerTaskFragment) fm.findFragmentByTag(TAG_TASK);

        if (taskFragment == null) {
            taskFragment = new ActionHandlerTaskFragment();
            fm.beginTransaction().add(taskFragment, TAG_TASK).commit();
        }

        actionHandlerTaskFragment = new WeakReference<>(taskFragment);

        // Order matters: the layout must be in place before the findViewById calls below, and the
        // presenter must exist before state restore and the listeners use it.
        setPasscodeContentView();
        setPasscodePresenter();

        inputLayout = findViewById(R.id.inputLayout);
        doneButton = findViewById(R.id.done_button);
        title = findViewById(R.id.header_title);
        instructionText = findViewById(R.id.header_instruction_text);
        passcodeField = findViewById(R.id.passcode_field);
        progressBar = findViewById(R.id.progress_bar);

        clearDrawable = ContextCompat.getDrawable(this, R.drawable.ic_cancel_black_24dp);

        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());

        if (savedInstanceState != null) {
            Log.i(TAG, "restore InstanceState");
            // Runs after setPasscodePresenter, so the saved value overwrites whatever initial
            // state the new presenter chose.
            presenter.passcodeState = savedInstanceState.getInt(PRESENTER_STATE);
        }

        // Attach a onClick listener to the done button.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onDoneTriggered();
            }
        });

        // Extend the clickable area of the button
        ButtonHelper.addTouchableDelegate(doneButton, getApplicationContext());

        // Handle the passcode field changes
        passcodeField.addTextChangedListener(passcodeTextWatcher);

        // handle the soft keyboard DONE key
        passcodeField.setOnEditorActionListener((TextView.OnEditorActionListener) (view1, actionId, event) -> {
            // Got the same event twice, one action down and one up
            if ((event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                    event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                    || actionId == EditorInfo.IME_ACTION_DONE) {
                // Both an Enter key-down and the IME Done action arrive here; the ACTION_DOWN
                // check drops the matching key-up so done fires once per press. The event is
                // consumed even when the presenter disables the soft keyboard Done.
                if (presenter.isSoftKeyboardDoneEnable()) {
                    doneButton.callOnClick();
                }
                return true;
            }
            return false;
        });

        passcodeField.setOnTouchListener(new View.OnTouchListener() {
            //Set an area to make the clear text drawable can be pressed easily

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Extra touch margin of 6 dp around the icon, turned into pixels by the screen
                // density: at density 2.0 the margin is 12.
                int paddingAnbleForCancelIcon = 6;
                int deltaInDp = Math.round(paddingAnbleForCancelIcon * getApplicationContext().getResources().getDisplayMetrics().density);
                Drawable clearTextIcon = null;
                Drawable[] mDrawables = passcodeField.getCompoundDrawables();
                // getCompoundDrawables returns left, top, right, bottom, so in right-to-left
                // layout the clear icon is read from index 0 and otherwise from index 2.
                int direction = passcodeField.getLayoutDirection();

                if (direction == View.LAYOUT_DIRECTION_RTL) {
                    if (mDrawables != null && mDrawables.length == 4) {
                        clearTextIcon = mDrawables[0];
                    }

                    // Hit box from the left padding minus the margin to the left padding plus the
                    // icon width plus the margin, and vertically between the top and bottom
                    // padding widened by the margin. With paddingLeft 16, icon width 48 and margin
                    // 12, x must lie in 4 to 76.
                    if (clearTextIcon != null &&
                            event.getX() >= (v.getPaddingLeft() - deltaInDp) &&
                            event.getX() <= (v.getPaddingLeft() + clearTextIcon.getBounds().width() + deltaInDp) &&
                            (event.getY() >= (v.getPaddingTop() - deltaInDp) &&
                                    (event.getY() <= (v.getHeight() - v.getPaddingBottom()) + deltaInDp))) {
                        presenter.onClearPasscodeFieldTriggered(true);
                        return true;
                    }
                } else {
                    if (mDrawables != null && mDrawables.length == 4) {
                        clearTextIcon = mDrawables[2];
                    }

                    // Mirror of the right-to-left case, measured back from the right edge. With
                    // width 400, paddingRight 16, icon width 48 and margin 12, x must lie in 324
                    // to 396.
                    if (clearTextIcon != null &&
                            event.getX() >= (v.getWidth() - v.getPaddingRight() - clearTextIcon.getBounds().width() - deltaInDp) &&
                            event.getX() <= (v.getWidth() - v.getPaddingRight() + deltaInDp) &&
                            (event.getY() >= (v.getPaddingTop() - deltaInDp) &&
                                    (event.getY() <= (v.getHeight() - v.getPaddingBottom()) + deltaInDp))) {
                        // Returning true consumes the touch, so the EditText does not also handle
                        // it as a normal tap.
                        presenter.onClearPasscodeFieldTriggered(true);
                        return true;
                    }
                }
                // Touches outside the icon fall through to the EditText's own handling.
                return false;
            }
        });

        // A resource flag allows portrait-only locking on some configurations.
        boolean imagePortraitOnly = getResources().getBoolean(R.bool.portrait_only);

        if (imagePortraitOnly) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onDestroy() {
        doneButton.setOnClickListener(null);
        // Removed so that text changes during teardown no longer reach the presenter.
        passcodeField.removeTextChangedListener(passcodeTextWatcher);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden each time the screen leaves the foreground.
        presenter.hideKeyboard();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult");
        // The presenter sees the result before super dispatches it further.
        presenter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * @param resource indicates the string ressource
     * @return the corresponding string based on the ressource
     */
    String getLocalizedString(int resource) {
        return getResources().getString(resource);
    }

    /**
     * @return a new instance of {@link ActionHandler} class loaded from the intent
     */
    ActionHandler getActionHandler() {
        Log.i(TAG, "get action handler PasscodeActionHandler");
        // A handler named in the settings takes precedence; otherwise the helper resolves one
        // through the "action_handler" name on this activity.
        if (presenter.settings.getActionHandler() != null) {
            return ActionHandlerHelper.initializeActionHandler(PasscodeActionHandler.class, presenter.settings.getActionHandler());
        }
        return ActionHandlerHelper.initializeActionHandler(this, "action_handler", PasscodeActionHandler.class);
    }

    /**
     * Called in onCreate right after setPasscodeContentView; it must assign presenter, because
     * every later step in onCreate uses it.
     */
    abstract void setPasscodePresenter();

    /**
     * Must call setContentView with a layout that contains every view id looked up in onCreate.
     */
    abstract void setPasscodeContentView();

    public AbstractPasscodePresenter getPresenter() {
        return presenter;
    }
}
