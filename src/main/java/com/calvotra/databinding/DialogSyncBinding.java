/*
 * Binds the dialog_sync layout, rooted at a LinearLayout, to its cancel and login buttons, an
 * image and a text view. inflate creates the tree and calls bind, which finds each child by id and
 * throws a NullPointerException naming the first missing id, so no binding is ever returned with a
 * null field.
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

public final class DialogSyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.btn_cancelar_sync, which is the first id bind checks.
   */
  @NonNull
  public final Button btnCancelarSync;

  @NonNull
  public final Button btnLoginSync;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView textView11;

  private DialogSyncBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancelarSync,
      @NonNull Button btnLoginSync, @NonNull ImageView imageView9, @NonNull TextView textView11) {
    this.rootView = rootView;
    this.btnCancelarSync = btnCancelarSync;
    this.btnLoginSync = btnLoginSync;
    this.imageView9 = imageView9;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached and its XML layout_*
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; the add below needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSyncBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.btn_cancelar_sync;
      Button btnCancelarSync = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelarSync == null) {
        break missingId;
      }

      // This lookup uses btn_login_sync, so a layout that has btn_sync_now in its place fails
      // here.
      id = R.id.btn_login_sync;
      Button btnLoginSync = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSync == null) {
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

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new DialogSyncBinding((LinearLayout) rootView, btnCancelarSync, btnLoginSync,
          imageView9, textView11);
    }
    // Builds the message from the id left by the break, for example ending in "id/textView11" when
    // that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
