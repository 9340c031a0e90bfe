/*
 * Inflates the snackbar_custom layout and holds typed references to its LinearLayout root and five
 * children: a CardView, an ImageView, two TextViews and a separator view. Both inflate overloads
 * create the tree detached and pass it to bind. bind looks up the five ids in declaration order,
 * then either builds the holder or throws for the first one that is missing. All references are
 * fixed once constructed, so callers work through this object instead of repeating findViewById
 * lookups.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;

public final class SnackbarCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewSnackBar;

  @NonNull
  public final ImageView imageViewSnackBarIcon;

  @NonNull
  public final TextView textViewSnackBarClose;

  @NonNull
  public final TextView textViewSnackBarMessage;

  /**
   * Typed as plain View, so this id may belong to any widget class in the layout, while the other
   * fields require their exact class or a subclass.
   */
  @NonNull
  public final View viewSnackBarSeparator;

  private SnackbarCustomBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewSnackBar,
      @NonNull ImageView imageViewSnackBarIcon, @NonNull TextView textViewSnackBarClose,
      @NonNull TextView textViewSnackBarMessage, @NonNull View viewSnackBarSeparator) {
    this.rootView = rootView;
    this.cardViewSnackBar = cardViewSnackBar;
    this.imageViewSnackBarIcon = imageViewSnackBarIcon;
    this.textViewSnackBarClose = textViewSnackBarClose;
    this.textViewSnackBarMessage = textViewSnackBarMessage;
    this.viewSnackBarSeparator = viewSnackBarSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps both overloads on one path;
    // passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.snackbar_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarCustomBinding bind(@NonNull View rootView) {
    // id holds the first view id that was not found, for the error message.
    int id;
    // Lookups run in the order the fields are declared, so if several ids are absent the exception
    // names only the earliest; for example, it names cardViewSnackBar when the layout lacks all
    // five.
    missingId: {
      id = R.id.cardViewSnackBar;
      CardView cardViewSnackBar = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSnackBar == null) {
        break missingId;
      }

      id = R.id.imageViewSnackBarIcon;
      ImageView imageViewSnackBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSnackBarIcon == null) {
        break missingId;
      }

      id = R.id.textViewSnackBarClose;
      TextView textViewSnackBarClose = ViewBindings.findChildViewById(rootView, id);
      if (textViewSnackBarClose == null) {
        break missingId;
      }

      id = R.id.textViewSnackBarMessage;
      TextView textViewSnackBarMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewSnackBarMessage == null) {
        break missingId;
      }

      id = R.id.viewSnackBarSeparator;
      View viewSnackBarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSnackBarSeparator == null) {
        break missingId;
      }

      return new SnackbarCustomBinding((LinearLayout) rootView, cardViewSnackBar,
          imageViewSnackBarIcon, textViewSnackBarClose, textViewSnackBarMessage,
          viewSnackBarSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
