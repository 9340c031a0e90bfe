/*
 * Wraps the dialog_exit_capt_hodometro layout, rooted at a LinearLayout, in an object with direct
 * references to two buttons, an image and a text view. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each child by id and throws on the first one absent, so a
 * returned binding always has every field set.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;

public final class DialogExitCaptHodometroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelarSync;

  @NonNull
  public final Button btnSyncNow;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView textView11;

  private DialogExitCaptHodometroBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelarSync, @NonNull Button btnSyncNow, @NonNull ImageView imageView9,
      @NonNull TextView textView11) {
    this.rootView = rootView;
    this.btnCancelarSync = btnCancelarSync;
    this.btnSyncNow = btnSyncNow;
    this.imageView9 = imageView9;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitCaptHodometroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static DialogExitCaptHodometroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take the root's layout params from parent
    // without attaching the view; attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.dialog_exit_capt_hodometro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitCaptHodometroBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.btn_cancelar_sync;
      Button btnCancelarSync = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelarSync == null) {
        break missingId;
      }

      id = R.id.btn_sync_now;
      Button btnSyncNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSyncNow == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogExitCaptHodometroBinding((LinearLayout) rootView, btnCancelarSync,
          btnSyncNow, imageView9, textView11);
    }
    // Turns the id left at the break into its full resource name, so a missing btn_sync_now yields
    // a message ending in "id/btn_sync_now".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
