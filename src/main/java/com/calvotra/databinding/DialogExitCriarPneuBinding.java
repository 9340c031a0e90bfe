/*
 * Binds the dialog_exit_criar_pneu layout, whose root must be a LinearLayout, to final fields for
 * its two buttons, its image and its text view. inflate creates the tree and delegates to bind,
 * which resolves each id under the root in a fixed order. The first id not found ends the search
 * and is reported by name in a NullPointerException.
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

public final class DialogExitCriarPneuBinding implements ViewBinding {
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

  private DialogExitCriarPneuBinding(@NonNull LinearLayout rootView,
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

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and stays
   * detached.
   */
  @NonNull
  public static DialogExitCriarPneuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitCriarPneuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit_criar_pneu, parent, false);
    // Needs a non-null parent here; the view was inflated detached, so it is added by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitCriarPneuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.btn_cancelar_sync;
      // Checks run in this order, so when several views are absent only the first one's id is
      // reported.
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

      // Casting to LinearLayout throws ClassCastException if the layout root is of another type.
      return new DialogExitCriarPneuBinding((LinearLayout) rootView, btnCancelarSync, btnSyncNow,
          imageView9, textView11);
    }
    // getResourceName needs id to be a defined resource, which holds because every value assigned
    // above comes from R.id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
