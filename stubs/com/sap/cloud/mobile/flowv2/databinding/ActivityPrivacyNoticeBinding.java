// Stand-in for the view binding the build would generate for flowv2's layout activity_privacy_notice (no view-binding
// generator runs here): the layout's views by id.
package com.sap.cloud.mobile.flowv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sap.cloud.mobile.flowv2.R;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;

public final class ActivityPrivacyNoticeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView privacyIcon;

    @NonNull
    public final TextView privacyTitle;

    @NonNull
    public final TextView privacyDescription;

    @NonNull
    public final AppCompatButton privacyNextButton;

    private ActivityPrivacyNoticeBinding(@NonNull FrameLayout rootView, @NonNull ImageView privacyIcon, @NonNull TextView privacyTitle, @NonNull TextView privacyDescription, @NonNull AppCompatButton privacyNextButton) {
        this.rootView = rootView;
        this.privacyIcon = privacyIcon;
        this.privacyTitle = privacyTitle;
        this.privacyDescription = privacyDescription;
        this.privacyNextButton = privacyNextButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_privacy_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyNoticeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.privacy_icon;
            ImageView privacyIcon = ViewBindings.findChildViewById(rootView, id);
            if (privacyIcon == null) {
                break missingId;
            }

            id = R.id.privacy_title;
            TextView privacyTitle = ViewBindings.findChildViewById(rootView, id);
            if (privacyTitle == null) {
                break missingId;
            }

            id = R.id.privacy_description;
            TextView privacyDescription = ViewBindings.findChildViewById(rootView, id);
            if (privacyDescription == null) {
                break missingId;
            }

            id = R.id.privacy_next_button;
            AppCompatButton privacyNextButton = ViewBindings.findChildViewById(rootView, id);
            if (privacyNextButton == null) {
                break missingId;
            }

            return new ActivityPrivacyNoticeBinding((FrameLayout) rootView, privacyIcon, privacyTitle, privacyDescription, privacyNextButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
