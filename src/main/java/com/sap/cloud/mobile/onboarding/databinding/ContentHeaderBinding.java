/*
 * Binds the three views of the header layout, a logo image and two text views, to typed final
 * fields. inflate builds the layout and hands it to bind, which looks each view up by ID in order.
 * bind throws NullPointerException naming the first absent view, so a returned binding never has a
 * null field.
 */
package com.sap.cloud.mobile.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sap.cloud.mobile.onboarding.R;

public final class ContentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final TextView screenInstruction;

  @NonNull
  public final TextView screenTitle;

  private ContentHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView headerLogo,
      @NonNull TextView screenInstruction, @NonNull TextView screenTitle) {
    this.rootView = rootView;
    this.headerLogo = headerLogo;
    this.screenInstruction = screenInstruction;
    this.screenTitle = screenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root comes back for bind. When attachToParent is
    // true, the root is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so a break exits with id naming the missing view. For
    // example, with no screen_instruction, the logo is found, id becomes screen_instruction, and
    // the break goes straight to the throw.
    missingId: {
      id = R.id.header_logo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.screen_instruction;
      TextView screenInstruction = ViewBindings.findChildViewById(rootView, id);
      if (screenInstruction == null) {
        break missingId;
      }

      id = R.id.screen_title;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a layout with another root type
      // fails here with ClassCastException.
      return new ContentHeaderBinding((ConstraintLayout) rootView, headerLogo, screenInstruction,
          screenTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
