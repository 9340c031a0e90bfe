/*
 * Inflates the txt layout and holds its ConstraintLayout root with the single TextView inside it;
 * inflate creates the tree and passes it to bind, which also works on an existing tree.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;

public final class TxtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView45;

  private TxtBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView45) {
    this.rootView = rootView;
    this.textView45 = textView45;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TxtBinding bind(@NonNull View rootView) {
    // With only one required child, bind checks it directly instead of using a labeled block with
    // a shared error path.
    TextView textView45 = ViewBindings.findChildViewById(rootView, R.id.textView45);
    if (textView45 == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.textView45)));
    }

    // Both the non-null check and this cast to ConstraintLayout must pass; a different root type
    // throws ClassCastException here.
    return new TxtBinding((ConstraintLayout) rootView, textView45);
  }
}
