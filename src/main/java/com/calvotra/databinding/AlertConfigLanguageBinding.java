/*
 * Binds the alert_config_language layout, a LinearLayout root with two toggle buttons, to typed
 * fields. inflate inflates the layout and hands the root to bind. bind looks up toogle_button_en
 * and then toogle_button_pt and throws if either is absent, so both fields are non-null in any
 * instance.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;

public final class AlertConfigLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton toogleButtonEn;

  @NonNull
  public final ToggleButton toogleButtonPt;

  private AlertConfigLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton toogleButtonEn, @NonNull ToggleButton toogleButtonPt) {
    this.rootView = rootView;
    this.toogleButtonEn = toogleButtonEn;
    this.toogleButtonPt = toogleButtonPt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertConfigLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertConfigLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_config_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertConfigLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labelled block: any failed lookup breaks out with id set to that view's id, skipping the
    // constructor and reaching the throw below.
    missingId: {
      id = R.id.toogle_button_en;
      ToggleButton toogleButtonEn = ViewBindings.findChildViewById(rootView, id);
      if (toogleButtonEn == null) {
        break missingId;
      }

      id = R.id.toogle_button_pt;
      ToggleButton toogleButtonPt = ViewBindings.findChildViewById(rootView, id);
      if (toogleButtonPt == null) {
        break missingId;
      }

      return new AlertConfigLanguageBinding((LinearLayout) rootView, toogleButtonEn,
          toogleButtonPt);
    }
    // getResourceName turns the numeric id into its resource name for the message; for example, a
    // missing second toggle reports toogle_button_pt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
