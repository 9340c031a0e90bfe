/*
 * Binds the alert_error_sync layout, a LinearLayout root holding one RecyclerView, to a typed
 * field. Both inflate methods route through bind, which throws a NullPointerException naming
 * rvErrorSync if that view is absent.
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

public final class AlertErrorSyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvErrorSync;

  private AlertErrorSyncBinding(@NonNull LinearLayout rootView,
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
  public static AlertErrorSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertErrorSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the inflated layout root, not parent. Attaching happens just after
    // and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.alert_error_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertErrorSyncBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.rvErrorSync;
      RecyclerView rvErrorSync = ViewBindings.findChildViewById(rootView, id);
      if (rvErrorSync == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other type throws
      // ClassCastException here, after the lookup has succeeded.
      return new AlertErrorSyncBinding((LinearLayout) rootView, rvErrorSync);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
