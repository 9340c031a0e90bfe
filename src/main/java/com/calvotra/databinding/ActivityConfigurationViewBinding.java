/*
 * Binds the activity_configuration_view layout, a DrawerLayout containing an app bar, a
 * NavigationView and a RecyclerView. bind checks each id in order and throws on the first missing
 * one, so a returned binding always has all four views set.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityConfigurationViewBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarMainBinding appBar;

  /**
   * The root DrawerLayout itself, obtained by casting rather than by lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayoutLista;

  @NonNull
  public final NavigationView navItemLista;

  /**
   * Only the RecyclerView is bound here; its adapter and layout manager are left for the caller to
   * set.
   */
  @NonNull
  public final RecyclerView rvConfigs;

  private ActivityConfigurationViewBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarMainBinding appBar, @NonNull DrawerLayout drawerLayoutLista,
      @NonNull NavigationView navItemLista, @NonNull RecyclerView rvConfigs) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.drawerLayoutLista = drawerLayoutLista;
    this.navItemLista = navItemLista;
    this.rvConfigs = rvConfigs;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigurationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the parent only supplies layout params, and addView
   * attaches when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityConfigurationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_configuration_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigurationViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // id is updated before each lookup, so when a break happens it names the missing view.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarMainBinding binding_appBar = AppBarMainBinding.bind(appBar);

      // Throws a ClassCastException if the layout's root is not a DrawerLayout.
      DrawerLayout drawerLayoutLista = (DrawerLayout) rootView;

      id = R.id.nav_item_lista;
      NavigationView navItemLista = ViewBindings.findChildViewById(rootView, id);
      if (navItemLista == null) {
        break missingId;
      }

      id = R.id.rv_configs;
      RecyclerView rvConfigs = ViewBindings.findChildViewById(rootView, id);
      if (rvConfigs == null) {
        break missingId;
      }

      // The root field and drawerLayoutLista receive the same object.
      return new ActivityConfigurationViewBinding((DrawerLayout) rootView, binding_appBar,
          drawerLayoutLista, navItemLista, rvConfigs);
    }
    // For example, a layout without rv_configs leaves id as R.id.rv_configs, and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
