// Stand-in for the view binding the build would generate for flowv2's layout fragment_eula (no view-binding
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
import com.sap.cloud.mobile.fiori.onboarding.EulaScreen;

public final class FragmentEulaBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EulaScreen eulaScreen;

    private FragmentEulaBinding(@NonNull FrameLayout rootView, @NonNull EulaScreen eulaScreen) {
        this.rootView = rootView;
        this.eulaScreen = eulaScreen;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEulaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEulaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_eula, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEulaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.eula_screen;
            EulaScreen eulaScreen = ViewBindings.findChildViewById(rootView, id);
            if (eulaScreen == null) {
                break missingId;
            }

            return new FragmentEulaBinding((FrameLayout) rootView, eulaScreen);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
