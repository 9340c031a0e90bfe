/*
 * Binds the views of the consent screen layout to typed final fields. inflate builds the layout
 * and passes it to bind, which looks up each required child by ID in a fixed order. When all of
 * them are present, bind calls the private constructor with them; the root itself is cast to
 * ConstraintLayout and also serves as consentMainConstraintLayout. When any ID is absent, bind
 * throws NullPointerException naming the first missing resource, so a binding instance always has
 * every field set.
 */
package com.sap.cloud.mobile.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sap.cloud.mobile.onboarding.R;

/**
 * Instances come only from bind, since the constructor is private, and the fields are final and
 * never reassigned.
 */
public final class ActivityConsentScreenBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; it is the same object as
   * consentMainConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button consentContentAllow;

  @NonNull
  public final AppCompatTextView consentContentBody;

  @NonNull
  public final Button consentContentDeny;

  @NonNull
  public final AppCompatTextView consentContentLearnMore;

  @NonNull
  public final ScrollView consentContentScrollView;

  @NonNull
  public final AppCompatTextView consentContentTitle;

  @NonNull
  public final Button consentFooterNextButton;

  @NonNull
  public final Button consentFooterPrevButton;

  @NonNull
  public final Toolbar consentFooterToolbar;

  @NonNull
  public final AppCompatTextView consentFooterXOfY;

  @NonNull
  public final AppCompatImageView consentHeaderCloseButton;

  @NonNull
  public final Button consentHeaderSkipButton;

  @NonNull
  public final AppCompatTextView consentHeaderTitle;

  @NonNull
  public final Toolbar consentHeaderToolbar;

  /**
   * Not looked up by ID: bind fills it with the root view cast to ConstraintLayout, so this field
   * and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout consentMainConstraintLayout;

  @NonNull
  public final AppCompatImageView headerLogo;

  private ActivityConsentScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button consentContentAllow, @NonNull AppCompatTextView consentContentBody,
      @NonNull Button consentContentDeny, @NonNull AppCompatTextView consentContentLearnMore,
      @NonNull ScrollView consentContentScrollView, @NonNull AppCompatTextView consentContentTitle,
      @NonNull Button consentFooterNextButton, @NonNull Button consentFooterPrevButton,
      @NonNull Toolbar consentFooterToolbar, @NonNull AppCompatTextView consentFooterXOfY,
      @NonNull AppCompatImageView consentHeaderCloseButton,
      @NonNull Button consentHeaderSkipButton, @NonNull AppCompatTextView consentHeaderTitle,
      @NonNull Toolbar consentHeaderToolbar,
      @NonNull ConstraintLayout consentMainConstraintLayout,
      @NonNull AppCompatImageView headerLogo) {
    this.rootView = rootView;
    this.consentContentAllow = consentContentAllow;
    this.consentContentBody = consentContentBody;
    this.consentContentDeny = consentContentDeny;
    this.consentContentLearnMore = consentContentLearnMore;
    this.consentContentScrollView = consentContentScrollView;
    this.consentContentTitle = consentContentTitle;
    this.consentFooterNextButton = consentFooterNextButton;
    this.consentFooterPrevButton = consentFooterPrevButton;
    this.consentFooterToolbar = consentFooterToolbar;
    this.consentFooterXOfY = consentFooterXOfY;
    this.consentHeaderCloseButton = consentHeaderCloseButton;
    this.consentHeaderSkipButton = consentHeaderSkipButton;
    this.consentHeaderTitle = consentHeaderTitle;
    this.consentHeaderToolbar = consentHeaderToolbar;
    this.consentMainConstraintLayout = consentMainConstraintLayout;
    this.headerLogo = headerLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsentScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which bind needs; a non-null parent still supplies layout params. Attaching is done
    // by hand afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_consent_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsentScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: each lookup sets id first, so a break leaves id holding the first missing
    // view's ID. Breaking out leads to the throw below, while a full pass returns from inside the
    // block. For example, if consent_content_deny is absent, the allow and body lookups succeed,
    // id is set to consent_content_deny, and the break skips every later lookup.
    missingId: {
      id = R.id.consent_content_allow;
      // findChildViewById searches beneath rootView and returns null when the ID is absent, which
      // is why each result is checked before going on.
      Button consentContentAllow = ViewBindings.findChildViewById(rootView, id);
      if (consentContentAllow == null) {
        break missingId;
      }

      id = R.id.consent_content_body;
      AppCompatTextView consentContentBody = ViewBindings.findChildViewById(rootView, id);
      if (consentContentBody == null) {
        break missingId;
      }

      id = R.id.consent_content_deny;
      Button consentContentDeny = ViewBindings.findChildViewById(rootView, id);
      if (consentContentDeny == null) {
        break missingId;
      }

      id = R.id.consent_content_learn_more;
      AppCompatTextView consentContentLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (consentContentLearnMore == null) {
        break missingId;
      }

      id = R.id.consent_content_scroll_view;
      ScrollView consentContentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (consentContentScrollView == null) {
        break missingId;
      }

      id = R.id.consent_content_title;
      AppCompatTextView consentContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (consentContentTitle == null) {
        break missingId;
      }

      id = R.id.consent_footer_next_button;
      Button consentFooterNextButton = ViewBindings.findChildViewById(rootView, id);
      if (consentFooterNextButton == null) {
        break missingId;
      }

      id = R.id.consent_footer_prev_button;
      Button consentFooterPrevButton = ViewBindings.findChildViewById(rootView, id);
      if (consentFooterPrevButton == null) {
        break missingId;
      }

      id = R.id.consent_footer_toolbar;
      Toolbar consentFooterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (consentFooterToolbar == null) {
        break missingId;
      }

      id = R.id.consent_footer_x_of_y;
      AppCompatTextView consentFooterXOfY = ViewBindings.findChildViewById(rootView, id);
      if (consentFooterXOfY == null) {
        break missingId;
      }

      id = R.id.consent_header_close_button;
      AppCompatImageView consentHeaderCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (consentHeaderCloseButton == null) {
        break missingId;
      }

      id = R.id.consent_header_skip_button;
      Button consentHeaderSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (consentHeaderSkipButton == null) {
        break missingId;
      }

      id = R.id.consent_header_title;
      AppCompatTextView consentHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (consentHeaderTitle == null) {
        break missingId;
      }

      id = R.id.consent_header_toolbar;
      Toolbar consentHeaderToolbar = ViewBindings.findChildViewById(rootView, id);
      if (consentHeaderToolbar == null) {
        break missingId;
      }

      // The root itself is the main constraint layout, so it is cast rather than searched for; a
      // root of any other type throws ClassCastException here.
      ConstraintLayout consentMainConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.header_logo;
      AppCompatImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; rootView is cast again for the
      // private root field.
      return new ActivityConsentScreenBinding((ConstraintLayout) rootView, consentContentAllow,
          consentContentBody, consentContentDeny, consentContentLearnMore, consentContentScrollView,
          consentContentTitle, consentFooterNextButton, consentFooterPrevButton,
          consentFooterToolbar, consentFooterXOfY, consentHeaderCloseButton,
          consentHeaderSkipButton, consentHeaderTitle, consentHeaderToolbar,
          consentMainConstraintLayout, headerLogo);
    }
    // id still holds the ID whose lookup failed. getResourceName turns it into its full resource
    // name, with package, type and entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
