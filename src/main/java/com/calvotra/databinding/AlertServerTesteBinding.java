/*
 * Binds the alert_server_teste layout, a LinearLayout root with the buttons btnNo and btnSim, to
 * typed fields. inflate inflates the layout without attaching and optionally adds it to parent.
 * bind then looks up both buttons by id and throws, naming the first missing one.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;

public final class AlertServerTesteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnSim;

  private AlertServerTesteBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnSim) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnSim = btnSim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertServerTesteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertServerTesteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the returned view is this layout's root; parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.alert_server_teste, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertServerTesteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // btnNo is checked first, so if both buttons are missing, the message names btnNo.
      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnSim;
      Button btnSim = ViewBindings.findChildViewById(rootView, id);
      if (btnSim == null) {
        break missingId;
      }

      // Only reached with both buttons found; the root must be a LinearLayout or the cast throws.
      return new AlertServerTesteBinding((LinearLayout) rootView, btnNo, btnSim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
