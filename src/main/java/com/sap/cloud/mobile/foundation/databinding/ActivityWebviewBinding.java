/*
 * Binds the views of the activity_webview layout to typed fields. inflate builds the view tree
 * from the layout, optionally attaches it to a parent, and hands the root to bind. bind looks up
 * each of the five required children by ID and builds the binding, so callers get either a fully
 * populated binding or an exception.
 */
package com.sap.cloud.mobile.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sap.cloud.mobile.foundation.R;
import com.sap.cloud.mobile.foundation.authentication.NestedWebView;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView addressUri;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnPre;

  @NonNull
  public final ConstraintLayout toolbarConstraintLayout;

  @NonNull
  public final NestedWebView webview;

  private ActivityWebviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView addressUri, @NonNull AppCompatButton btnNext,
      @NonNull AppCompatButton btnPre, @NonNull ConstraintLayout toolbarConstraintLayout,
      @NonNull NestedWebView webview) {
    this.rootView = rootView;
    this.addressUri = addressUri;
    this.btnNext = btnNext;
    this.btnPre = btnPre;
    this.toolbarConstraintLayout = toolbarConstraintLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and then added by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of this block leaves it
    // naming the first missing view. For example, if btnNext is absent, id equals R.id.btnNext
    // when the exception is built.
    missingId: {
      id = R.id.addressUri;
      TextView addressUri = ViewBindings.findChildViewById(rootView, id);
      if (addressUri == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPre;
      AppCompatButton btnPre = ViewBindings.findChildViewById(rootView, id);
      if (btnPre == null) {
        break missingId;
      }

      id = R.id.toolbarConstraintLayout;
      ConstraintLayout toolbarConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarConstraintLayout == null) {
        break missingId;
      }

      id = R.id.webview;
      NestedWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root itself must be a CoordinatorLayout, otherwise this cast throws
      // ClassCastException.
      return new ActivityWebviewBinding((CoordinatorLayout) rootView, addressUri, btnNext, btnPre,
          toolbarConstraintLayout, webview);
    }
    // Turns the numeric ID into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
