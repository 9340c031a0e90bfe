/*
 * Binds the dialog_inative_login layout, rooted at a LinearLayout, to its single required button.
 * inflate builds the view tree and passes it to bind, which finds buttonDialogLoginEntrar under
 * the root and throws a NullPointerException naming the id if it is absent.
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

public final class DialogInativeLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.buttonDialogLoginEntrar; bind guarantees it is non-null once a binding
   * exists.
   */
  @NonNull
  public final Button buttonDialogLoginEntrar;

  private DialogInativeLoginBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonDialogLoginEntrar) {
    this.rootView = rootView;
    this.buttonDialogLoginEntrar = buttonDialogLoginEntrar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInativeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInativeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView below attaches the root when attachToParent
    // is true, and that needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_inative_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInativeLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.buttonDialogLoginEntrar;
      Button buttonDialogLoginEntrar = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogLoginEntrar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a LinearLayout.
      return new DialogInativeLoginBinding((LinearLayout) rootView, buttonDialogLoginEntrar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
