/*
 * Inflates the popup_progress_bar layout and keeps typed references to its ConstraintLayout root,
 * its ProgressBar and its TextView, so callers reach those views without repeated id lookups. Both
 * inflate overloads end in bind. bind searches the root for each required child in a fixed order,
 * then either builds the holder or throws with the name of the first absent id. The constructor is
 * private, so bind is the only way to obtain an instance, and its fields are set once.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;

public final class PopupProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarDialog;

  @NonNull
  public final TextView textViewProgressDialog;

  private PopupProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarDialog, @NonNull TextView textViewProgressDialog) {
    this.rootView = rootView;
    this.progressBarDialog = progressBarDialog;
    this.textViewProgressDialog = textViewProgressDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so parent only supplies layout params; attachToParent true
    // needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.popup_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupProgressBarBinding bind(@NonNull View rootView) {
    // id holds the first view id that was not found, for the error message.
    int id;
    missingId: {
      id = R.id.progressBarDialog;
      ProgressBar progressBarDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDialog == null) {
        break missingId;
      }

      id = R.id.textViewProgressDialog;
      TextView textViewProgressDialog = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgressDialog == null) {
        break missingId;
      }

      return new PopupProgressBarBinding((ConstraintLayout) rootView, progressBarDialog,
          textViewProgressDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
