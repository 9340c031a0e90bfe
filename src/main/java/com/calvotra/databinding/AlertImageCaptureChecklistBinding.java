/*
 * Binds the alert_image_capture_checklist layout to typed fields: a CardView root with cancel and
 * ok buttons, two dividers and an image. Either inflate method inflates the layout and passes its
 * root to bind. bind checks the five children in a fixed order and stops at the first absent one.
 * A returned instance therefore has all five views, and a failure names just one id even if
 * several are missing.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;

public final class AlertImageCaptureChecklistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancelDialogImg;

  @NonNull
  public final Button btnOkDialogImg;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView imgCaptureCheck;

  private AlertImageCaptureChecklistBinding(@NonNull CardView rootView,
      @NonNull Button btnCancelDialogImg, @NonNull Button btnOkDialogImg, @NonNull View divider,
      @NonNull View divider2, @NonNull ImageView imgCaptureCheck) {
    this.rootView = rootView;
    this.btnCancelDialogImg = btnCancelDialogImg;
    this.btnOkDialogImg = btnOkDialogImg;
    this.divider = divider;
    this.divider2 = divider2;
    this.imgCaptureCheck = imgCaptureCheck;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertImageCaptureChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is detached, and the caller adds getRoot()
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertImageCaptureChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns this layout's root. With
    // attachToParent true, the root is added to parent afterwards, which fails if parent is null.
    View root = inflater.inflate(R.layout.alert_image_capture_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertImageCaptureChecklistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_cancel_dialog_img;
      Button btnCancelDialogImg = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDialogImg == null) {
        break missingId;
      }

      id = R.id.btn_ok_dialog_img;
      Button btnOkDialogImg = ViewBindings.findChildViewById(rootView, id);
      if (btnOkDialogImg == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.img_capture_check;
      ImageView imgCaptureCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCaptureCheck == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; rootView must be a CardView for the cast to
      // work.
      return new AlertImageCaptureChecklistBinding((CardView) rootView, btnCancelDialogImg,
          btnOkDialogImg, divider, divider2, imgCaptureCheck);
    }
    // For example, if both dividers are missing, id holds divider when the block is left, so only
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
