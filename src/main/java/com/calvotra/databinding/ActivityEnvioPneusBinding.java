/*
 * Binds the views of the tire-sending layout, including a spinner and an extra label, to typed
 * non-null fields. Either inflate method inflates the layout and passes the root to bind. bind
 * walks the required IDs in a fixed order under a DrawerLayout root and builds the nested app bar
 * binding on the way. It either returns a fully populated instance or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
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

public final class ActivityEnvioPneusBinding implements ViewBinding {
  /**
   * The DrawerLayout at the top of the inflated layout, handed out by getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The binding for the included app bar, created by that class's own bind from the found view.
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
   * Holds the root again under its layout name; bind assigns it from the root cast, not from a
   * search.
   */
  @NonNull
  public final DrawerLayout drawerLayoutCriarPenu;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final NavigationView navItemEnvioPneus;

  @NonNull
  public final RecyclerView rvEnvioPneus;

  @NonNull
  public final MaterialCardView searchCardView;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final ImageView searchImageView;

  /**
   * A required view like the rest: bind fails if the layout has no view with this ID.
   */
  @NonNull
  public final Spinner spinner3;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView tvSemPneus;

  @NonNull
  public final ImageView voiceSearchQuery;

  /**
   * Private, so instances come only from bind, after each required view has passed its null check.
   */
  private ActivityEnvioPneusBinding(@NonNull DrawerLayout rootView, @NonNull AppBarMainBinding appBar,
      @NonNull ExtendedFloatingActionButton btnEnviarPneus,
      @NonNull ConstraintLayout clEmptyState, @NonNull ImageView clearSearchQuery,
      @NonNull DrawerLayout drawerLayoutCriarPenu, @NonNull ImageView imageView10,
      @NonNull NavigationView navItemEnvioPneus, @NonNull RecyclerView rvEnvioPneus,
      @NonNull MaterialCardView searchCardView, @NonNull AppCompatEditText searchEditText,
      @NonNull ImageView searchImageView, @NonNull Spinner spinner3,
      @NonNull TextView textView47, @NonNull TextView tvSemPneus,
      @NonNull ImageView voiceSearchQuery) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnEnviarPneus = btnEnviarPneus;
    this.clEmptyState = clEmptyState;
    this.clearSearchQuery = clearSearchQuery;
    this.drawerLayoutCriarPenu = drawerLayoutCriarPenu;
    this.imageView10 = imageView10;
    this.navItemEnvioPneus = navItemEnvioPneus;
    this.rvEnvioPneus = rvEnvioPneus;
    this.searchCardView = searchCardView;
    this.searchEditText = searchEditText;
    this.searchImageView = searchImageView;
    this.spinner3 = spinner3;
    this.textView47 = textView47;
    this.tvSemPneus = tvSemPneus;
    this.voiceSearchQuery = voiceSearchQuery;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnvioPneusBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnvioPneusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches (false), so bind always gets the layout's own root; a given
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_envio_pneus, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, before any binding is created.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnvioPneusBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its ID for the error message.
    int id;
    // A labeled block: any break skips the return and falls through to the error, with id still
    // set to the lookup that failed.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Built only after the null check, so the nested binding never receives a null view.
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

      // findChildViewById looks below the root, so the root's own ID cannot be found that way and
      // the root is cast instead. A root of another type throws ClassCastException rather than the
      // missing-view error.
      DrawerLayout drawerLayoutCriarPenu = (DrawerLayout) rootView;

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.nav_item_envio_pneus;
      NavigationView navItemEnvioPneus = ViewBindings.findChildViewById(rootView, id);
      if (navItemEnvioPneus == null) {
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

      // The spinner and label are also required and checked in this position; if both are missing,
      // only spinner3 is reported.
      id = R.id.spinner3;
      Spinner spinner3 = ViewBindings.findChildViewById(rootView, id);
      if (spinner3 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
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

      // The root is cast again for the private field; each argument has passed its check.
      return new ActivityEnvioPneusBinding((DrawerLayout) rootView, binding_appBar, btnEnviarPneus,
          clEmptyState, clearSearchQuery, drawerLayoutCriarPenu, imageView10, navItemEnvioPneus,
          rvEnvioPneus, searchCardView, searchEditText, searchImageView, spinner3, textView47,
          tvSemPneus, voiceSearchQuery);
    }
    // Only a break leads here. If textView47 is absent, id is R.id.textView47, and getResourceName
    // yields a name of the form package:id/textView47 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
