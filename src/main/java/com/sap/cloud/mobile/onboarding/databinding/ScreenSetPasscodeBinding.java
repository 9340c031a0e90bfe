package com.sap.cloud.mobile.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sap.cloud.mobile.fiori.formcell.SimplePropertyFormCell;
import com.sap.cloud.mobile.onboarding.R;

/**
 * The type for the binding of the set_passcode screen.
 */
public final class ScreenSetPasscodeBinding implements ViewBinding {
    /**
     * The id indicating the root view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The id indicating the button to finish inputting passcode.
     */
    @NonNull
    public final Button doneButton;

    /**
     * The id indicating the instruction text of header.
     */
    @NonNull
    public final TextView headerInstructionText;

    /**
     * The id indicating the header logo.
     */
    @NonNull
    public final ImageView headerLogo;

    /**
     * The id indicating the header title.
     */
    @NonNull
    public final TextView headerTitle;

    /**
     * The id indicating the set passcode cell.
     */
    @NonNull
    public final SimplePropertyFormCell setPasscodeCell;

    /**
     * The id indicating the footer of setting passcodes.
     */
    @NonNull
    public final LinearLayout setPasscodeFooter;

    /**
     * The id indicating the button to skip passcode.
     */
    @NonNull
    public final Button skipButton;

    /**
     * Creates the binding from the root view and its required child views.
     */
    private ScreenSetPasscodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button doneButton, @NonNull TextView headerInstructionText, @NonNull ImageView headerLogo, @NonNull TextView headerTitle, @NonNull SimplePropertyFormCell setPasscodeCell, @NonNull LinearLayout setPasscodeFooter, @NonNull Button skipButton) {
        // Only bind calls this, after each child view has been found, so no field is null.
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.headerInstructionText = headerInstructionText;
        this.headerLogo = headerLogo;
        this.headerTitle = headerTitle;
        this.setPasscodeCell = setPasscodeCell;
        this.setPasscodeFooter = setPasscodeFooter;
        this.skipButton = skipButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenSetPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated without attaching and then added only if requested, so the binding
     * wraps the layout root itself.
     */
    @NonNull
    public static ScreenSetPasscodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screen_set_passcode, parent, false);
        // attachToParent true with a null parent makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenSetPasscodeBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        // Each step records its id before the lookup; breaking out leaves the missing child's id
        // for the message.
        missingId: {
            id = R.id.done_button;
            Button doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.header_instruction_text;
            TextView headerInstructionText = ViewBindings.findChildViewById(rootView, id);
            if (headerInstructionText == null) {
                break missingId;
            }

            id = R.id.header_logo;
            ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
            if (headerLogo == null) {
                break missingId;
            }

            id = R.id.header_title;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.set_passcode_cell;
            SimplePropertyFormCell setPasscodeCell = ViewBindings.findChildViewById(rootView, id);
            if (setPasscodeCell == null) {
                break missingId;
            }

            id = R.id.set_passcode_footer;
            LinearLayout setPasscodeFooter = ViewBindings.findChildViewById(rootView, id);
            if (setPasscodeFooter == null) {
                break missingId;
            }

            // The skip button is required like the rest; a layout without it fails binding rather
            // than leaving the field null.
            id = R.id.skip_button;
            Button skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root for the set passcode layout.
            return new ScreenSetPasscodeBinding((ConstraintLayout) rootView, doneButton, headerInstructionText,
                    headerLogo, headerTitle, setPasscodeCell, setPasscodeFooter, skipButton);
        }
        // The first missing view is reported by its resource name and no binding is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
