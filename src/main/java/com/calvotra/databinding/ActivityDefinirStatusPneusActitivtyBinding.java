/*
 * Binds the views of the tire-status layout to typed fields so callers can use them without their
 * own lookups. The inflate methods inflate that layout and hand its root to bind. bind finds each
 * required view by ID, in a fixed order, under a DrawerLayout root. It builds the nested app bar
 * binding and stops at the first missing view with a NullPointerException that names its ID. All
 * fields are final and non-null once an instance exists.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;

public final class ActivityDefinirStatusPneusActitivtyBinding implements ViewBinding {
  /**
   * The root the layout was inflated into; getRoot returns it to the caller.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * A binding object for the included app bar, built from its own root view rather than a plain
   * view reference.
   */
  @NonNull
  public final AppBarMainBinding appBar;

  @NonNull
  public final ExtendedFloatingActionButton btnEnviarPneus;

  @NonNull
  public final ConstraintLayout clEmptyState;

  @NonNull
  public final ImageView clearSearchQuery;

  /**
   * The same object as rootView: bind casts the root into this field instead of searching for it.
   */
  @NonNull
  public final DrawerLayout drawerLayoutCriarPenu;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final NavigationView navItemDefinirStatusPneus;

  @NonNull
  public final RecyclerView rvEnvioPneus;

  @NonNull
  public final MaterialCardView searchCardView;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final ImageView searchImageView;

  @NonNull
  public final TextView tvSemPneus;

  @NonNull
  public final ImageView voiceSearchQuery;

  /**
   * Private, so bind is the only way to create an instance, and it only does so after every
   * required view has been found.
   */
  private ActivityDefinirStatusPneusActitivtyBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarMainBinding appBar, @NonNull ExtendedFloatingActionButton btnEnviarPneus,
      @NonNull ConstraintLayout clEmptyState, @NonNull ImageView clearSearchQuery,
      @NonNull DrawerLayout drawerLayoutCriarPenu, @NonNull ImageView imageView10,
      @NonNull NavigationView navItemDefinirStatusPneus, @NonNull RecyclerView rvEnvioPneus,
      @NonNull MaterialCardView searchCardView, @NonNull AppCompatEditText searchEditText,
      @NonNull ImageView searchImageView, @NonNull TextView tvSemPneus,
      @NonNull ImageView voiceSearchQuery) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnEnviarPneus = btnEnviarPneus;
    this.clEmptyState = clEmptyState;
    this.clearSearchQuery = clearSearchQuery;
    this.drawerLayoutCriarPenu = drawerLayoutCriarPenu;
    this.imageView10 = imageView10;
    this.navItemDefinirStatusPneus = navItemDefinirStatusPneus;
    this.rvEnvioPneus = rvEnvioPneus;
    this.searchCardView = searchCardView;
    this.searchEditText = searchEditText;
    this.searchImageView = searchImageView;
    this.tvSemPneus = tvSemPneus;
    this.voiceSearchQuery = voiceSearchQuery;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefinirStatusPneusActitivtyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefinirStatusPneusActitivtyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; the parent, if any, only supplies layout
    // params, and attaching is done by hand below so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_definir_status_pneus_actitivty, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call fails before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefinirStatusPneusActitivtyBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its ID for the error message.
    int id;
    // Each lookup first writes its ID into id, so a break leaves id holding exactly the view that
    // was not found.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Only reached once the app bar view exists, so the nested bind gets a non-null view.
      AppBarMainBinding binding_appBar = AppBarMainBinding.bind(appBar);

      id = R.id.btnEnviarPneus;
      ExtendedFloatingActionButton btnEnviarPneus = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviarPneus == null) {
        break missingId;
      }

      id = R.id.clEmptyState;
      ConstraintLayout clEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyState == null) {
        break missingId;
      }

      id = R.id.clear_search_query;
      ImageView clearSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchQuery == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches beneath the
      // root and would not return the root itself. A root that is not a DrawerLayout throws
      // ClassCastException here, not the missing-view error.
      DrawerLayout drawerLayoutCriarPenu = (DrawerLayout) rootView;

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.nav_item_definir_status_pneus;
      NavigationView navItemDefinirStatusPneus = ViewBindings.findChildViewById(rootView, id);
      if (navItemDefinirStatusPneus == null) {
        break missingId;
      }

      id = R.id.rvEnvioPneus;
      RecyclerView rvEnvioPneus = ViewBindings.findChildViewById(rootView, id);
      if (rvEnvioPneus == null) {
        break missingId;
      }

      id = R.id.search_card_view;
      MaterialCardView searchCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchCardView == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_image_view;
      ImageView searchImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchImageView == null) {
        break missingId;
      }

      id = R.id.tvSemPneus;
      TextView tvSemPneus = ViewBindings.findChildViewById(rootView, id);
      if (tvSemPneus == null) {
        break missingId;
      }

      id = R.id.voice_search_query;
      ImageView voiceSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearchQuery == null) {
        break missingId;
      }

      // Every required lookup succeeded. The root cast is repeated for the private rootView field.
      return new ActivityDefinirStatusPneusActitivtyBinding((DrawerLayout) rootView, binding_appBar,
          btnEnviarPneus, clEmptyState, clearSearchQuery, drawerLayoutCriarPenu, imageView10,
          navItemDefinirStatusPneus, rvEnvioPneus, searchCardView, searchEditText, searchImageView,
          tvSemPneus, voiceSearchQuery);
    }
    // Reached only through a break, so id is never unset here. For example, if rvEnvioPneus is
    // absent, id is R.id.rvEnvioPneus and the message ends with a name of the form
    // package:id/rvEnvioPneus. Views later in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
