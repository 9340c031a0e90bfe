package com.sap.cloud.mobile.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sap.cloud.mobile.onboarding.R;

/**
 * The type of the binding for the offline network error screen.
 */
public final class ScreenOfflineNetworkErrorBinding implements ViewBinding {
    /**
     * The id indicating the root view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The id indicating the button of the error.
     */
    @NonNull
    public final Button offlineNetworkErrorButton;

    /**
     * The id indicating the details of the error.
     */
    @NonNull
    public final TextView offlineNetworkErrorDetails;

    /**
     * The id indicating the label of the error.
     */
    @NonNull
    public final TextView offlineNetworkErrorLabel;

    /**
     * Creates the binding from the root view and its required child views.
     */
    private ScreenOfflineNetworkErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Button offlineNetworkErrorButton, @NonNull TextView offlineNetworkErrorDetails, @NonNull TextView offlineNetworkErrorLabel) {
        // Values come only from bind, which has already rejected null views.
        this.rootView = rootView;
        this.offlineNetworkErrorButton = offlineNetworkErrorButton;
        this.offlineNetworkErrorDetails = offlineNetworkErrorDetails;
        this.offlineNetworkErrorLabel = offlineNetworkErrorLabel;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenOfflineNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated detached and added to the parent only on request, so the returned
     * binding always wraps the layout root.
     */
    @NonNull
    public static ScreenOfflineNetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screen_offline_network_error, parent, false);
        // Passing true with a null parent throws in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenOfflineNetworkErrorBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        // The break leaves id set to the child that could not be found, which the message below
        // reports.
        missingId: {
            id = R.id.offline_network_error_button;
            Button offlineNetworkErrorButton = ViewBindings.findChildViewById(rootView, id);
            if (offlineNetworkErrorButton == null) {
                break missingId;
            }

            id = R.id.offline_network_error_details;
            TextView offlineNetworkErrorDetails = ViewBindings.findChildViewById(rootView, id);
            if (offlineNetworkErrorDetails == null) {
                break missingId;
            }

            id = R.id.offline_network_error_label;
            TextView offlineNetworkErrorLabel = ViewBindings.findChildViewById(rootView, id);
            if (offlineNetworkErrorLabel == null) {
                break missingId;
            }

            // Casting assumes the error layout's root element is a ConstraintLayout.
            return new ScreenOfflineNetworkErrorBinding((ConstraintLayout) rootView, offlineNetworkErrorButton,
                    offlineNetworkErrorDetails, offlineNetworkErrorLabel);
        }
        // The missing view is named by its resource name, and the NullPointerException stops
        // construction of an incomplete binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
