/*
 * Binds the views of the alert_check_sucess layout into typed final fields: a CardView root
 * holding a button, a divider, an image and a text view. Both inflate methods end in bind. bind
 * resolves each child by id and builds the object only when all four are found, so an existing
 * instance holds no null view.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;

public final class AlertCheckSucessBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnOkDialogImg;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgCaptureCheck;

  @NonNull
  public final TextView textView37;

  private AlertCheckSucessBinding(@NonNull CardView rootView, @NonNull Button btnOkDialogImg,
      @NonNull View divider, @NonNull ImageView imgCaptureCheck, @NonNull TextView textView37) {
    this.rootView = rootView;
    this.btnOkDialogImg = btnOkDialogImg;
    this.divider = divider;
    this.imgCaptureCheck = imgCaptureCheck;
    this.textView37 = textView37;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertCheckSucessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertCheckSucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root. parent still supplies layout parameters, and attaching is done by hand below, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_check_sucess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertCheckSucessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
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

      id = R.id.img_capture_check;
      ImageView imgCaptureCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCaptureCheck == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // given root is not a CardView.
      return new AlertCheckSucessBinding((CardView) rootView, btnOkDialogImg, divider,
          imgCaptureCheck, textView37);
    }
    // id still holds the id that failed, so if only the image lookup returns null, the message
    // names img_capture_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
