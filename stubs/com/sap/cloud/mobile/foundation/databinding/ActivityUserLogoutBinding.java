// Stand-in for the view binding class the Android build generates for the SAP mobile SDK's layout
// activity_user_logout (in stubs/res); the layout names no views, so the binding holds only its root.
package com.sap.cloud.mobile.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sap.cloud.mobile.foundation.R;

public final class ActivityUserLogoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityUserLogoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserLogoutBinding bind(@NonNull View rootView) {
    // Null gives a null root here, unlike generated view binding, which throws
    // NullPointerException.
    return new ActivityUserLogoutBinding((FrameLayout) rootView);
  }
}
