/*
 * Binds the dialog_sync_log layout, rooted at a ScrollView, to two RecyclerViews and two text
 * views. inflate builds the tree and passes it to bind, which looks up each child by id, rv_last
 * first, and throws a NullPointerException naming the first id not found.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;

public final class DialogSyncLogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The binding sets no adapter or layout manager on this view; it holds only the reference.
   */
  @NonNull
  public final RecyclerView rvLast;

  @NonNull
  public final RecyclerView rvNext;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView44;

  /**
   * Private, so only bind can create an instance, and only after all four lookups succeed.
   */
  private DialogSyncLogBinding(@NonNull ScrollView rootView, @NonNull RecyclerView rvLast,
      @NonNull RecyclerView rvNext, @NonNull TextView textView42, @NonNull TextView textView44) {
    this.rootView = rootView;
    this.rvLast = rvLast;
    this.rvNext = rvNext;
    this.textView42 = textView42;
    this.textView44 = textView44;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSyncLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent against which to resolve the root's layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSyncLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sync_log, parent, false);
    // parent must be non-null here; the root was inflated unattached, so it is added by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSyncLogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.rv_last;
      RecyclerView rvLast = ViewBindings.findChildViewById(rootView, id);
      if (rvLast == null) {
        break missingId;
      }

      id = R.id.rv_next;
      RecyclerView rvNext = ViewBindings.findChildViewById(rootView, id);
      if (rvNext == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ScrollView.
      return new DialogSyncLogBinding((ScrollView) rootView, rvLast, rvNext, textView42, textView44);
    }
    // id holds the failing lookup's value, so a missing rv_next, for example, gives a message
    // ending in "id/rv_next".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
