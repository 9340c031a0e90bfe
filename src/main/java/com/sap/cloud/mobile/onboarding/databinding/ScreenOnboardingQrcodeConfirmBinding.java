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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sap.cloud.mobile.onboarding.R;

/**
 * The type for the binding of QR code confirmation screen.
 */
public final class ScreenOnboardingQrcodeConfirmBinding implements ViewBinding {

    /**
     * The id indicating the root view.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * The id indicating the check circle.
     */
    @NonNull
    public final ImageView checkCircle;

    /**
     * The id indicating the external circle.
     */
    @NonNull
    public final ImageView checkCircleExternal;

    /**
     * The id indicating the middle circle.
     */
    @NonNull
    public final ImageView checkCircleMiddle;

    /**
     * The id indicating the header logo.
     */
    @NonNull
    public final ImageView headerLogo;

    /**
     * The id indicating the QR code confirm continue button.
     */
    @NonNull
    public final Button qrConfirmContinue;

    /**
     * The id indicating the details label of the QR code confirm text.
     */
    @NonNull
    public final TextView qrConfirmDetailLabel;

    /**
     * The id indicating the headline label of the QR code confirm text.
     */
    @NonNull
    public final TextView qrConfirmHeadlineLabel;

    /**
     * The id indicating the path label of the QR code confirm text.
     */
    @NonNull
    public final TextView qrConfirmPath;

    /**
     * Creates the binding from the root view and its required child views.
     */
    private ScreenOnboardingQrcodeConfirmBinding(@NonNull ScrollView rootView, @NonNull ImageView checkCircle, @NonNull ImageView checkCircleExternal, @NonNull ImageView checkCircleMiddle, @NonNull ImageView headerLogo, @NonNull Button qrConfirmContinue, @NonNull TextView qrConfirmDetailLabel, @NonNull TextView qrConfirmHeadlineLabel, @NonNull TextView qrConfirmPath) {
        // bind guarantees each view is non-null before calling this constructor.
        this.rootView = rootView;
        this.checkCircle = checkCircle;
        this.checkCircleExternal = checkCircleExternal;
        this.checkCircleMiddle = checkCircleMiddle;
        this.headerLogo = headerLogo;
        this.qrConfirmContinue = qrConfirmContinue;
        this.qrConfirmDetailLabel = qrConfirmDetailLabel;
        this.qrConfirmHeadlineLabel = qrConfirmHeadlineLabel;
        this.qrConfirmPath = qrConfirmPath;
    }

    /**
     * Unlike the other screens, this layout's root is a ScrollView, so the return type differs.
     */
    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenOnboardingQrcodeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation is always detached; when attachToParent is true the root is added by hand, and the
     * parent must then be non-null.
     */
    @NonNull
    public static ScreenOnboardingQrcodeConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screen_onboarding_qrcode_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenOnboardingQrcodeConfirmBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        // The lookup order sets which child is reported when several are missing: only the first
        // one reached is named.
        missingId: {
            id = R.id.check_circle;
            ImageView checkCircle = ViewBindings.findChildViewById(rootView, id);
            if (checkCircle == null) {
                break missingId;
            }

            // The three circle images are separate views and each must be present for binding to
            // succeed.
            id = R.id.check_circle_external;
            ImageView checkCircleExternal = ViewBindings.findChildViewById(rootView, id);
            if (checkCircleExternal == null) {
                break missingId;
            }

            id = R.id.check_circle_middle;
            ImageView checkCircleMiddle = ViewBindings.findChildViewById(rootView, id);
            if (checkCircleMiddle == null) {
                break missingId;
            }

            id = R.id.header_logo;
            ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
            if (headerLogo == null) {
                break missingId;
            }

            id = R.id.qr_confirm_continue;
            Button qrConfirmContinue = ViewBindings.findChildViewById(rootView, id);
            if (qrConfirmContinue == null) {
                break missingId;
            }

            id = R.id.qr_confirm_detail_label;
            TextView qrConfirmDetailLabel = ViewBindings.findChildViewById(rootView, id);
            if (qrConfirmDetailLabel == null) {
                break missingId;
            }

            id = R.id.qr_confirm_headline_label;
            TextView qrConfirmHeadlineLabel = ViewBindings.findChildViewById(rootView, id);
            if (qrConfirmHeadlineLabel == null) {
                break missingId;
            }

            id = R.id.qr_confirm_path;
            TextView qrConfirmPath = ViewBindings.findChildViewById(rootView, id);
            if (qrConfirmPath == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ScrollView; a root of another type throws
            // ClassCastException.
            return new ScreenOnboardingQrcodeConfirmBinding((ScrollView) rootView, checkCircle, checkCircleExternal,
                    checkCircleMiddle, headerLogo, qrConfirmContinue, qrConfirmDetailLabel, qrConfirmHeadlineLabel,
                    qrConfirmPath);
        }
        // Converts the id of the missing view to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
