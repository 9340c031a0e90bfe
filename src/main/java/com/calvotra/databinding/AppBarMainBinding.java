/*
 * Binds the app_bar_main layout to typed fields: a CoordinatorLayout root with a toolbar, three
 * image buttons, a card, a counter text view and an optional FrameLayout. Both inflate methods
 * inflate the layout and call bind. bind requires six of the seven children and throws, naming the
 * first absent one. It stores frameLayout as found, null included, so that is the only field
 * callers must null-check.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnAlert;

  @NonNull
  public final ImageButton btnLog;

  @NonNull
  public final ImageButton btnSync;

  @NonNull
  public final CardView cvErrosSync;

  /**
   * Nullable because bind performs no null check on this lookup; code using it must handle a
   * layout that lacks the id.
   */
  @Nullable
  public final FrameLayout frameLayout;

  @NonNull
  public final Toolbar toolbarMain;

  @NonNull
  public final TextView tvCountErrosSync;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageButton btnAlert,
      @NonNull ImageButton btnLog, @NonNull ImageButton btnSync, @NonNull CardView cvErrosSync,
      @Nullable FrameLayout frameLayout, @NonNull Toolbar toolbarMain,
      @NonNull TextView tvCountErrosSync) {
    this.rootView = rootView;
    this.btnAlert = btnAlert;
    this.btnLog = btnLog;
    this.btnSync = btnSync;
    this.cvErrosSync = cvErrosSync;
    this.frameLayout = frameLayout;
    this.toolbarMain = toolbarMain;
    this.tvCountErrosSync = tvCountErrosSync;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the CoordinatorLayout root rather than parent. Attachment
    // happens just below and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnAlert;
      ImageButton btnAlert = ViewBindings.findChildViewById(rootView, id);
      if (btnAlert == null) {
        break missingId;
      }

      id = R.id.btnLog;
      ImageButton btnLog = ViewBindings.findChildViewById(rootView, id);
      if (btnLog == null) {
        break missingId;
      }

      id = R.id.btnSync;
      ImageButton btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.cvErrosSync;
      CardView cvErrosSync = ViewBindings.findChildViewById(rootView, id);
      if (cvErrosSync == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      id = R.id.frameLayout;
      // No break follows, so a null result goes straight into the constructor and the lookups
      // after it still run.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.toolbar_main;
      Toolbar toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }

      id = R.id.tvCountErrosSync;
      TextView tvCountErrosSync = ViewBindings.findChildViewById(rootView, id);
      if (tvCountErrosSync == null) {
        break missingId;
      }

      // Reached when the six required views exist, whatever frameLayout holds; the cast throws if
      // the root is not a CoordinatorLayout.
      return new AppBarMainBinding((CoordinatorLayout) rootView, btnAlert, btnLog, btnSync,
          cvErrosSync, frameLayout, toolbarMain, tvCountErrosSync);
    }
    // id is the last id set before the break. frameLayout's id is set but can never be reported,
    // since its lookup has no break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
