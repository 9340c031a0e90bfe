/*
 * Binds the activity_consulta_pneu layout, whose DrawerLayout root holds an app bar, a Button, an
 * EditText, two TextViews and a NavigationView. inflate builds the tree and passes its root to
 * bind. bind looks up each id in order, binds app_bar through AppBarMainBinding, and builds the
 * instance only if nothing is missing. Otherwise it throws a NullPointerException naming the first
 * missing id, so the public fields are never null.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityConsultaPneuBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarMainBinding appBar;

  @NonNull
  public final Button buttonConsultar;

  /**
   * Set from the root by a cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayoutCriarPenu;

  /**
   * An EditText, so the typed value can be read from it, unlike the two TextView fields.
   */
  @NonNull
  public final EditText inputPneu;

  @NonNull
  public final NavigationView navItemEnvioPneus;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView tvLocalPneu;

  private ActivityConsultaPneuBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarMainBinding appBar, @NonNull Button buttonConsultar,
      @NonNull DrawerLayout drawerLayoutCriarPenu, @NonNull EditText inputPneu,
      @NonNull NavigationView navItemEnvioPneus, @NonNull TextView textView43,
      @NonNull TextView tvLocalPneu) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonConsultar = buttonConsultar;
    this.drawerLayoutCriarPenu = drawerLayoutCriarPenu;
    this.inputPneu = inputPneu;
    this.navItemEnvioPneus = navItemEnvioPneus;
    this.textView43 = textView43;
    this.tvLocalPneu = tvLocalPneu;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultaPneuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is only used for layout params because attachToRoot is always false. A true
   * attachToParent with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivityConsultaPneuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_consulta_pneu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultaPneuBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarMainBinding binding_appBar = AppBarMainBinding.bind(appBar);

      id = R.id.buttonConsultar;
      Button buttonConsultar = ViewBindings.findChildViewById(rootView, id);
      if (buttonConsultar == null) {
        break missingId;
      }

      // The root must be a DrawerLayout; otherwise this cast throws a ClassCastException.
      DrawerLayout drawerLayoutCriarPenu = (DrawerLayout) rootView;

      id = R.id.input_pneu;
      EditText inputPneu = ViewBindings.findChildViewById(rootView, id);
      if (inputPneu == null) {
        break missingId;
      }

      id = R.id.nav_item_envio_pneus;
      NavigationView navItemEnvioPneus = ViewBindings.findChildViewById(rootView, id);
      if (navItemEnvioPneus == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.tv_local_pneu;
      TextView tvLocalPneu = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPneu == null) {
        break missingId;
      }

      // Reached only after all five id lookups succeed; the cast root fills both the private root
      // field and drawerLayoutCriarPenu.
      return new ActivityConsultaPneuBinding((DrawerLayout) rootView, binding_appBar,
          buttonConsultar, drawerLayoutCriarPenu, inputPneu, navItemEnvioPneus, textView43,
          tvLocalPneu);
    }
    // If tv_local_pneu were missing, id would still be R.id.tv_local_pneu, and getResourceName
    // would supply the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
