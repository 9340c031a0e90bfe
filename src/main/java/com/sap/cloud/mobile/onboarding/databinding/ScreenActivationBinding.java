/*
 * Binds the activation screen layout to typed view references. inflate builds the view tree from
 * R.layout.screen_activation and hands its root to bind, which finds ten required child views by
 * id and passes them with the root to the private constructor. Because the constructor is reached
 * only from bind after every lookup succeeds, each public field of a built instance holds a found
 * view. A failed lookup ends bind with a NullPointerException naming the first absent id, so
 * callers get either a complete binding or none.
 */
package com.sap.cloud.mobile.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sap.cloud.mobile.fiori.formcell.SimplePropertyFormCell;
import com.sap.cloud.mobile.onboarding.R;

/**
 * The type of the binding for the activation screen.
 */
public final class ScreenActivationBinding implements ViewBinding {
    /**
     * The id indicating the root view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The id indicating the email cell.
     */
    @NonNull
    public final SimplePropertyFormCell activationScreenEmail;

    /**
     * The id indicating the button to choose discovery.
     */
    @NonNull
    public final Button activationscreenButtonChooseDiscovery;

    /**
     * The id indicating the button to choose QR code.
     */
    @NonNull
    public final Button activationscreenButtonChooseQrcodeScan;

    /**
     * The id indicating the button of discovery.
     */
    @NonNull
    public final Button activationscreenButtonDiscovery;

    /**
     * The id indicating the button of QR code.
     */
    @NonNull
    public final Button activationscreenButtonQrcodeScan;

    /**
     * The id indicating the container.
     */
    @NonNull
    public final ConstraintLayout activationscreenContainer;

    /**
     * The id indicating the instruction text.
     */
    @NonNull
    public final TextView activationscreenInstruction;

    /**
     * The id indicating the scrollview.
     */
    @NonNull
    public final ScrollView activationscreenScrollview;

    /**
     * The id indicating the title.
     */
    @NonNull
    public final TextView activationscreenTitle;

    /**
     * The id indicating the header logo.
     */
    @NonNull
    public final ImageView headerLogo;

    /**
     * Creates the binding from the root view and its required child views.
     */
    private ScreenActivationBinding(@NonNull ConstraintLayout rootView, @NonNull SimplePropertyFormCell activationScreenEmail, @NonNull Button activationscreenButtonChooseDiscovery, @NonNull Button activationscreenButtonChooseQrcodeScan, @NonNull Button activationscreenButtonDiscovery, @NonNull Button activationscreenButtonQrcodeScan, @NonNull ConstraintLayout activationscreenContainer, @NonNull TextView activationscreenInstruction, @NonNull ScrollView activationscreenScrollview, @NonNull TextView activationscreenTitle, @NonNull ImageView headerLogo) {
        // Stores the views as given, with no lookup or check here; the non-null guarantee comes
        // from bind, the only caller in this class.
        this.rootView = rootView;
        this.activationScreenEmail = activationScreenEmail;
        this.activationscreenButtonChooseDiscovery = activationscreenButtonChooseDiscovery;
        this.activationscreenButtonChooseQrcodeScan = activationscreenButtonChooseQrcodeScan;
        this.activationscreenButtonDiscovery = activationscreenButtonDiscovery;
        this.activationscreenButtonQrcodeScan = activationscreenButtonQrcodeScan;
        this.activationscreenContainer = activationscreenContainer;
        this.activationscreenInstruction = activationscreenInstruction;
        this.activationscreenScrollview = activationscreenScrollview;
        this.activationscreenTitle = activationscreenTitle;
        this.headerLogo = headerLogo;
    }

    /**
     * Returns the same ConstraintLayout that bind received and cast, and every public field is a
     * view found under it.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and false, so no parent supplies layout parameters and the
     * caller must place the returned root itself.
     */
    @NonNull
    public static ScreenActivationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the inflated root is added to
     * it with addView.
     */
    @NonNull
    public static ScreenActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, so it returns the layout's own root
        // rather than parent, while a non-null parent still lets it build layout parameters for
        // that root.
        View root = inflater.inflate(R.layout.screen_activation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a failed lookup throws with the root already attached to
        // parent.
        return bind(root);
    }

    /**
     * Works on any view already inflated from this layout. rootView must be a ConstraintLayout, or
     * the cast at the end throws ClassCastException; a failed lookup throws before that cast is
     * reached.
     */
    @NonNull
    public static ScreenActivationBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        // The labeled block acts as an early exit. Each break leaves id holding the resource id
        // that found nothing, and the return inside the block runs only when all ten lookups
        // succeed.
        missingId: {
            // Lookups run in this order, so when several views are absent the one reported is the
            // earliest here. For example, if both the email cell and the title are absent, id
            // stays R.id.activation_screen_email.
            id = R.id.activation_screen_email;
            SimplePropertyFormCell activationScreenEmail = ViewBindings.findChildViewById(rootView, id);
            if (activationScreenEmail == null) {
                break missingId;
            }

            id = R.id.activationscreen_button_choose_discovery;
            Button activationscreenButtonChooseDiscovery = ViewBindings.findChildViewById(rootView, id);
            if (activationscreenButtonChooseDiscovery == null) {
                break missingId;
            }

            id = R.id.activationscreen_button_choose_qrcode_scan;
            Button activationscreenButtonChooseQrcodeScan = ViewBindings.findChildViewById(rootView, id);
            if (activationscreenButtonChooseQrcodeScan == null) {
                break missingId;
            }

            id = R.id.activationscreen_button_discovery;
            Button activationscreenButtonDiscovery = ViewBindings.findChildViewById(rootView, id);
            if (activationscreenButtonDiscovery == null) {
                break missingId;
            }

            id = R.id.activationscreen_button_qrcode_scan;
            Button activationscreenButtonQrcodeScan = ViewBindings.findChildViewById(rootView, id);
            if (activationscreenButtonQrcodeScan == null) {
                break missingId;
            }

            id = R.id.activationscreen_container;
            ConstraintLayout activationscreenContainer = ViewBindings.findChildViewById(rootView, id);
            if (activationscreenContainer == null) {
                break missingId;
            }

            id = R.id.activationscreen_instruction;
            TextView activationscreenInstruction = ViewBindings.findChildViewById(rootView, id);
            if (activationscreenInstruction == null) {
                break missingId;
            }

            id = R.id.activationscreen_scrollview;
            ScrollView activationscreenScrollview = ViewBindings.findChildViewById(rootView, id);
            if (activationscreenScrollview == null) {
                break missingId;
            }

            id = R.id.activationscreen_title;
            TextView activationscreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (activationscreenTitle == null) {
                break missingId;
            }

            id = R.id.header_logo;
            ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
            if (headerLogo == null) {
                break missingId;
            }

            // The cast is checked only at runtime: a root of another type throws
            // ClassCastException here, after all ten lookups have passed.
            return new ScreenActivationBinding((ConstraintLayout) rootView, activationScreenEmail,
                    activationscreenButtonChooseDiscovery, activationscreenButtonChooseQrcodeScan,
                    activationscreenButtonDiscovery, activationscreenButtonQrcodeScan, activationscreenContainer,
                    activationscreenInstruction, activationscreenScrollview, activationscreenTitle, headerLogo);
        }
        // getResourceName turns the integer id into its package:type/entry name, for example one
        // ending in id/header_logo, so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing the unchecked NullPointerException means callers need no throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
