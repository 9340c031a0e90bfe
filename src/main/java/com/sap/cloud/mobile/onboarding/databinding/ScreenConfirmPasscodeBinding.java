/*
 * Binds the confirm passcode screen to typed view references. Both inflate overloads build the
 * tree from R.layout.screen_confirm_passcode and pass its root to bind. bind looks up seven
 * required children by id and passes them with the root to the private constructor. Since bind is
 * the constructor's only caller and exits on the first failed lookup, an instance always has all
 * seven fields set. Failure surfaces as a NullPointerException carrying the absent view's resource
 * name.
 */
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
 * The type for the binding of the confirm passcode screen.
 */
public final class ScreenConfirmPasscodeBinding implements ViewBinding {
    /**
     * The id indicating the root view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The id indicating the cancel button.
     */
    @NonNull
    public final Button cancelButton;

    /**
     * The id indicating the confirmation passcode cell.
     */
    @NonNull
    public final SimplePropertyFormCell confirmPasscodeCell;

    /**
     * The id indicating the confirmation passcode footer.
     */
    @NonNull
    public final LinearLayout confirmPasscodeFooter;

    /**
     * The id indicating the done button.
     */
    @NonNull
    public final Button doneButton;

    /**
     * The id indicating the header instruction text.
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
     * Creates the binding from the root view and its required child views.
     */
    private ScreenConfirmPasscodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelButton, @NonNull SimplePropertyFormCell confirmPasscodeCell, @NonNull LinearLayout confirmPasscodeFooter, @NonNull Button doneButton, @NonNull TextView headerInstructionText, @NonNull ImageView headerLogo, @NonNull TextView headerTitle) {
        // Plain assignment with no checks; the views were already checked non-null in bind.
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmPasscodeCell = confirmPasscodeCell;
        this.confirmPasscodeFooter = confirmPasscodeFooter;
        this.doneButton = doneButton;
        this.headerInstructionText = headerInstructionText;
        this.headerLogo = headerLogo;
        this.headerTitle = headerTitle;
    }

    /**
     * Returns the ConstraintLayout cast in bind, which is the ancestor of every bound child view.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching, so the caller adds the
     * root to a container itself.
     */
    @NonNull
    public static ScreenConfirmPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must not be null, since addView is called on it.
     */
    @NonNull
    public static ScreenConfirmPasscodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so it returns this layout's root, not parent; the
        // parent, if given, only supplies layout parameters before the manual addView below.
        View root = inflater.inflate(R.layout.screen_confirm_passcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so an exception from bind leaves the root already
        // inside parent.
        return bind(root);
    }

    /**
     * rootView must come from this layout and be a ConstraintLayout. A lookup failure throws
     * NullPointerException, and a root of another type throws ClassCastException at the final
     * cast.
     */
    @NonNull
    public static ScreenConfirmPasscodeBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        // Each break jumps past the return with id still holding the id that found nothing; the
        // return runs only if all seven views are present.
        missingId: {
            // Lookup order decides which id is reported. For example, if both cancel_button and
            // header_title are absent, id remains R.id.cancel_button.
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.confirm_passcode_cell;
            SimplePropertyFormCell confirmPasscodeCell = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasscodeCell == null) {
                break missingId;
            }

            id = R.id.confirm_passcode_footer;
            LinearLayout confirmPasscodeFooter = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasscodeFooter == null) {
                break missingId;
            }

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

            // Reached only after all seven lookups succeed; the cast is the last check on
            // rootView.
            return new ScreenConfirmPasscodeBinding((ConstraintLayout) rootView, cancelButton, confirmPasscodeCell,
                    confirmPasscodeFooter, doneButton, headerInstructionText, headerLogo, headerTitle);
        }
        // Resolves the failing integer id to its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that name, for example one ending in
        // id/done_button.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
