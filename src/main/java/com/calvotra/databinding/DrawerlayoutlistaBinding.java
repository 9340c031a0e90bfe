/*
 * Binds the drawerlayoutlista layout, whose root is itself a DrawerLayout, to typed fields: the
 * root, a CardView with id logoutApp and a NavigationView with id nav_item_listaddd. inflate
 * builds the tree and hands it to bind. bind checks the two children in that order and throws on
 * the first one it cannot find, so a constructed instance holds all three views.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;
import com.google.android.material.navigation.NavigationView;

public final class DrawerlayoutlistaBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same object as rootView. It comes from casting the root rather than from a lookup, so it
   * can never be reported as missing.
   */
  @NonNull
  public final DrawerLayout drawerLayoutddd;

  @NonNull
  public final CardView logoutApp;

  @NonNull
  public final NavigationView navItemListaddd;

  private DrawerlayoutlistaBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayoutddd, @NonNull CardView logoutApp,
      @NonNull NavigationView navItemListaddd) {
    this.rootView = rootView;
    this.drawerLayoutddd = drawerLayoutddd;
    this.logoutApp = logoutApp;
    this.navItemListaddd = navItemListaddd;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerlayoutlistaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerlayoutlistaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view is the inflated DrawerLayout and not the
    // parent. attachToParent true requires a non-null parent, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.drawerlayoutlista, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerlayoutlistaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // This cast runs before any lookup. A root of another type therefore fails with
      // ClassCastException before either child id is tried.
      DrawerLayout drawerLayoutddd = (DrawerLayout) rootView;

      id = R.id.logoutApp;
      CardView logoutApp = ViewBindings.findChildViewById(rootView, id);
      if (logoutApp == null) {
        break missingId;
      }

      // id is updated before each lookup so that, on a break, it names exactly the view that was
      // not found.
      id = R.id.nav_item_listaddd;
      NavigationView navItemListaddd = ViewBindings.findChildViewById(rootView, id);
      if (navItemListaddd == null) {
        break missingId;
      }

      return new DrawerlayoutlistaBinding((DrawerLayout) rootView, drawerLayoutddd, logoutApp,
          navItemListaddd);
    }
    // Example: logoutApp is found but nav_item_listaddd is not. id still holds
    // R.id.nav_item_listaddd, so the message names nav_item_listaddd and not logoutApp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
