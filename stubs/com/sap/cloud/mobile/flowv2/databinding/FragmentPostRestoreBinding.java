// Stand-in for the view binding the build would generate for flowv2's layout fragment_post_restore (no view-binding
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
import com.sap.cloud.mobile.fiori.onboarding.SimpleProgressScreen;

public final class FragmentPostRestoreBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SimpleProgressScreen restoreSimpleProgresScreen;

    private FragmentPostRestoreBinding(@NonNull FrameLayout rootView, @NonNull SimpleProgressScreen restoreSimpleProgresScreen) {
        this.rootView = rootView;
        this.restoreSimpleProgresScreen = restoreSimpleProgresScreen;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPostRestoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPostRestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_post_restore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPostRestoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.restore_simple_progres_screen;
            SimpleProgressScreen restoreSimpleProgresScreen = ViewBindings.findChildViewById(rootView, id);
            if (restoreSimpleProgresScreen == null) {
                break missingId;
            }

            return new FragmentPostRestoreBinding((FrameLayout) rootView, restoreSimpleProgresScreen);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
