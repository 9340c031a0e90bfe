/*
 * Binds the activity_recebimento_pneus layout, whose root is a DrawerLayout, exposing eighteen
 * references: an included app bar, two extended floating action buttons, search widgets, spinners,
 * a RecyclerView, an empty-state group, labels, a NavigationView and the root again as the drawer.
 * The inflate methods inflate and then call bind. bind looks up each required view in a fixed
 * order and builds the binding only when every lookup succeeds. The included app bar is not stored
 * as a view; it is handed to AppBarMainBinding.bind and kept as that nested binding.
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

public final class ActivityRecebimentoPneusBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Unlike the other fields, this holds a binding, not a view; views inside the included app bar
   * are reached through this object's fields.
   */
  @NonNull
  public final AppBarMainBinding appBar;

  @NonNull
  public final ExtendedFloatingActionButton btnReceberPneus;

  @NonNull
  public final ExtendedFloatingActionButton btnSucatearPneus;

  @NonNull
  public final ConstraintLayout clEmptyState;

  @NonNull
  public final ImageView clearSearchQuery;

  /**
   * This is the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final DrawerLayout drawerLayoutCriarPenu;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final NavigationView navItemRecebimentoPneus;

  @NonNull
  public final RecyclerView rvRecebimentoPneus;

  @NonNull
  public final MaterialCardView searchCardView;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final ImageView searchImageView;

  @NonNull
  public final Spinner spinner3;

  @NonNull
  public final Spinner spinnerBandaRodagemStatus;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView tvSemPneus;

  @NonNull
  public final TextView txtBanda;

  @NonNull
  public final ImageView voiceSearchQuery;

  private ActivityRecebimentoPneusBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarMainBinding appBar, @NonNull ExtendedFloatingActionButton btnReceberPneus,
      @NonNull ExtendedFloatingActionButton btnSucatearPneus,
      @NonNull ConstraintLayout clEmptyState, @NonNull ImageView clearSearchQuery,
      @NonNull DrawerLayout drawerLayoutCriarPenu, @NonNull ImageView imageView10,
      @NonNull NavigationView navItemRecebimentoPneus, @NonNull RecyclerView rvRecebimentoPneus,
      @NonNull MaterialCardView searchCardView, @NonNull AppCompatEditText searchEditText,
      @NonNull ImageView searchImageView, @NonNull Spinner spinner3,
      @NonNull Spinner spinnerBandaRodagemStatus, @NonNull TextView textView47,
      @NonNull TextView tvSemPneus, @NonNull TextView txtBanda, @NonNull ImageView voiceSearchQuery) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnReceberPneus = btnReceberPneus;
    this.btnSucatearPneus = btnSucatearPneus;
    this.clEmptyState = clEmptyState;
    this.clearSearchQuery = clearSearchQuery;
    this.drawerLayoutCriarPenu = drawerLayoutCriarPenu;
    this.imageView10 = imageView10;
    this.navItemRecebimentoPneus = navItemRecebimentoPneus;
    this.rvRecebimentoPneus = rvRecebimentoPneus;
    this.searchCardView = searchCardView;
    this.searchEditText = searchEditText;
    this.searchImageView = searchImageView;
    this.spinner3 = spinner3;
    this.spinnerBandaRodagemStatus = spinnerBandaRodagemStatus;
    this.textView47 = textView47;
    this.tvSemPneus = tvSemPneus;
    this.txtBanda = txtBanda;
    this.voiceSearchQuery = voiceSearchQuery;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecebimentoPneusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecebimentoPneusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the DrawerLayout root that bind
    // casts; true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_recebimento_pneus, parent, false);
    // A true flag with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecebimentoPneusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block reaches the exception below with id holding the failing lookup,
    // while the success path returns from inside it.
    missingId: {
      id = R.id.app_bar;
      // The included layout's root is fetched as a plain View because its concrete class matters
      // only to the nested binding.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs before any later lookups, so the app bar's contents are resolved
      // before btnReceberPneus is searched for.
      AppBarMainBinding binding_appBar = AppBarMainBinding.bind(appBar);

      id = R.id.btnReceberPneus;
      // A view found under this id but not of class ExtendedFloatingActionButton throws
      // ClassCastException at this assignment rather than being reported as missing.
      ExtendedFloatingActionButton btnReceberPneus = ViewBindings.findChildViewById(rootView, id);
      if (btnReceberPneus == null) {
        break missingId;
      }

      id = R.id.btnSucatearPneus;
      ExtendedFloatingActionButton btnSucatearPneus = ViewBindings.findChildViewById(rootView, id);
      if (btnSucatearPneus == null) {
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

      // No lookup is made for the drawer because it is the root; this step leaves id unchanged,
      // still holding clear_search_query, and throws ClassCastException for a non-DrawerLayout
      // root.
      DrawerLayout drawerLayoutCriarPenu = (DrawerLayout) rootView;

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.nav_item_recebimento_pneus;
      NavigationView navItemRecebimentoPneus = ViewBindings.findChildViewById(rootView, id);
      if (navItemRecebimentoPneus == null) {
        break missingId;
      }

      id = R.id.rvRecebimentoPneus;
      RecyclerView rvRecebimentoPneus = ViewBindings.findChildViewById(rootView, id);
      if (rvRecebimentoPneus == null) {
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

      id = R.id.spinner3;
      Spinner spinner3 = ViewBindings.findChildViewById(rootView, id);
      if (spinner3 == null) {
        break missingId;
      }

      id = R.id.spinner_banda_rodagem_status;
      Spinner spinnerBandaRodagemStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBandaRodagemStatus == null) {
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

      id = R.id.txtBanda;
      TextView txtBanda = ViewBindings.findChildViewById(rootView, id);
      if (txtBanda == null) {
        break missingId;
      }

      // This is the last check; if voice_search_query alone were missing, all earlier views would
      // be found and the message would name an id of the form package:id/voice_search_query.
      id = R.id.voice_search_query;
      ImageView voiceSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearchQuery == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as drawerLayoutCriarPenu, and
      // binding_appBar is passed in place of the raw app bar view.
      return new ActivityRecebimentoPneusBinding((DrawerLayout) rootView, binding_appBar,
          btnReceberPneus, btnSucatearPneus, clEmptyState, clearSearchQuery, drawerLayoutCriarPenu,
          imageView10, navItemRecebimentoPneus, rvRecebimentoPneus, searchCardView, searchEditText,
          searchImageView, spinner3, spinnerBandaRodagemStatus, textView47, tvSemPneus, txtBanda,
          voiceSearchQuery);
    }
    // Only the first missing id is reported, because the block exits at the first null and later
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
