/*
 * Gives typed access to the two buttons and the text view of the popup_choose_logout_app layout,
 * whose root must be a LinearLayout. The inflate overloads inflate the layout and hand it to bind,
 * which checks each required id under the root and builds the binding only if all three are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;

public final class PopupChooseLogoutAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonPopUpLogoutAppNot;

  @NonNull
  public final Button buttonPopUpLogoutAppYes;

  @NonNull
  public final TextView textViewPopUpLogoutApp;

  /**
   * Private so bind is the only way in, which means every field is non-null once an instance
   * exists.
   */
  private PopupChooseLogoutAppBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonPopUpLogoutAppNot, @NonNull Button buttonPopUpLogoutAppYes,
      @NonNull TextView textViewPopUpLogoutApp) {
    this.rootView = rootView;
    this.buttonPopUpLogoutAppNot = buttonPopUpLogoutAppNot;
    this.buttonPopUpLogoutAppYes = buttonPopUpLogoutAppYes;
    this.textViewPopUpLogoutApp = textViewPopUpLogoutApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChooseLogoutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChooseLogoutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, not parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_choose_logout_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChooseLogoutAppBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      // Checked in the order No, Yes, then the text view; the first one missing is the id
      // reported.
      id = R.id.buttonPopUpLogoutAppNot;
      Button buttonPopUpLogoutAppNot = ViewBindings.findChildViewById(rootView, id);
      if (buttonPopUpLogoutAppNot == null) {
        break missingId;
      }

      id = R.id.buttonPopUpLogoutAppYes;
      Button buttonPopUpLogoutAppYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonPopUpLogoutAppYes == null) {
        break missingId;
      }

      id = R.id.textViewPopUpLogoutApp;
      TextView textViewPopUpLogoutApp = ViewBindings.findChildViewById(rootView, id);
      if (textViewPopUpLogoutApp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout, even when all
      // three children were found.
      return new PopupChooseLogoutAppBinding((LinearLayout) rootView, buttonPopUpLogoutAppNot,
          buttonPopUpLogoutAppYes, textViewPopUpLogoutApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
