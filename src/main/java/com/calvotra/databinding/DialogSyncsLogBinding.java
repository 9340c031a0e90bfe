/*
 * Wraps the dialog_syncs_log layout so callers get its root LinearLayout and the rvErrorSync
 * RecyclerView as typed final fields. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up the one child and throws if it is absent, so an instance exists only once
 * that lookup has succeeded.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;

public final class DialogSyncsLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvErrorSync;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * both views exist.
   */
  private DialogSyncsLogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvErrorSync) {
    this.rootView = rootView;
    this.rvErrorSync = rvErrorSync;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSyncsLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSyncsLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout params. Adding the view by hand
    // below keeps the inflated root, not the parent, as the view handed to bind. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_syncs_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSyncsLogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.rvErrorSync;
      RecyclerView rvErrorSync = ViewBindings.findChildViewById(rootView, id);
      if (rvErrorSync == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, if the root of the view is
      // not a LinearLayout.
      return new DialogSyncsLogBinding((LinearLayout) rootView, rvErrorSync);
    }
    // getResourceName turns the failed id into its full name, of the form package:id/rvErrorSync,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
