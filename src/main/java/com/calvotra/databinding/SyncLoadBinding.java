/*
 * Inflates the sync_load layout and keeps its FrameLayout root, a FioriCircularProgressBar and a
 * TextView as typed fields. Callers go through inflate, which creates the tree and hands it to
 * bind, or call bind on a tree built elsewhere. bind finds the progress bar first, then the text
 * view, and throws naming the first one missing.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;
import com.sap.cloud.mobile.fiori.indicator.FioriCircularProgressBar;

public final class SyncLoadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FioriCircularProgressBar progressBar2;

  @NonNull
  public final TextView textView4;

  private SyncLoadBinding(@NonNull FrameLayout rootView,
      @NonNull FioriCircularProgressBar progressBar2, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.progressBar2 = progressBar2;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false yields a detached root without container layout params, so
    // the caller places getRoot() in a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sync_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncLoadBinding bind(@NonNull View rootView) {
    // id holds the first view id that was not found, for the error message.
    int id;
    missingId: {
      id = R.id.progressBar2;
      FioriCircularProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The FrameLayout cast holds only when the layout root is that class; a tree with another
      // root binds both children and then fails with ClassCastException.
      return new SyncLoadBinding((FrameLayout) rootView, progressBar2, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
