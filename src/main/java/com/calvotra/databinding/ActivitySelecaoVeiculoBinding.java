/*
 * Wraps the view tree of R.layout.activity_selecao_veiculo in an object holding typed references
 * to its views, so callers reach each view through a field instead of searching by id. inflate
 * creates the tree and hands it to bind, which looks up each required view under the root and only
 * then calls the private constructor. A binding object therefore exists only when every non-null
 * field was found. The root is a DrawerLayout, and one TextView is optional and may be null.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivitySelecaoVeiculoBinding implements ViewBinding {
  /**
   * Root of the inflated tree returned by getRoot; it is the same object as drawerLayoutLista,
   * because bind casts the root for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Nested binding made by AppBarMainBinding.bind from the view found under R.id.app_bar, so the
   * views inside it are reached through this object.
   */
  @NonNull
  public final AppBarMainBinding appBar;

  @NonNull
  public final Button buttonBluetooth;

  @NonNull
  public final Button buttonDialogPlacaEntrar;

  @NonNull
  public final Button buttonNotifications;

  @NonNull
  public final Button buttonProbe;

  @NonNull
  public final ConstraintLayout constrainLayoutSelecao;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final DrawerLayout drawerLayoutLista;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final EditText inputHodomDialog;

  /**
   * Typed only as View, so callers must cast it before using any widget-specific method.
   */
  @NonNull
  public final View inputPlacaDialog;

  /**
   * The only field that may be null: bind looks it up without the missing-view check, so callers
   * must test it before use.
   */
  @Nullable
  public final TextView labelHodomAtual;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final NavigationView navItemLista;

  @NonNull
  public final TextView tvHdAntigo;

  @NonNull
  public final EditText tvHodomAtual;

  /**
   * Private so that instances come only from bind, after every required view has been found.
   */
  private ActivitySelecaoVeiculoBinding(@NonNull DrawerLayout rootView, @NonNull AppBarMainBinding appBar,
      @NonNull Button buttonBluetooth, @NonNull Button buttonDialogPlacaEntrar,
      @NonNull Button buttonNotifications, @NonNull Button buttonProbe,
      @NonNull ConstraintLayout constrainLayoutSelecao, @NonNull ConstraintLayout constraintLayout3,
      @NonNull DrawerLayout drawerLayoutLista, @NonNull ImageView imageView3,
      @NonNull EditText inputHodomDialog, @NonNull View inputPlacaDialog,
      @Nullable TextView labelHodomAtual, @NonNull LinearLayout linearLayout4,
      @NonNull NavigationView navItemLista, @NonNull TextView tvHdAntigo,
      @NonNull EditText tvHodomAtual) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonBluetooth = buttonBluetooth;
    this.buttonDialogPlacaEntrar = buttonDialogPlacaEntrar;
    this.buttonNotifications = buttonNotifications;
    this.buttonProbe = buttonProbe;
    this.constrainLayoutSelecao = constrainLayoutSelecao;
    this.constraintLayout3 = constraintLayout3;
    this.drawerLayoutLista = drawerLayoutLista;
    this.imageView3 = imageView3;
    this.inputHodomDialog = inputHodomDialog;
    this.inputPlacaDialog = inputPlacaDialog;
    this.labelHodomAtual = labelHodomAtual;
    this.linearLayout4 = linearLayout4;
    this.navItemLista = navItemLista;
    this.tvHdAntigo = tvHdAntigo;
    this.tvHodomAtual = tvHodomAtual;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root-level layout attributes of the XML are not turned into
   * layout parameters.
   */
  @NonNull
  public static ActivitySelecaoVeiculoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelecaoVeiculoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout parameters, and attaching is
    // done by hand below so that root stays the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_selecao_veiculo, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids; the root itself must be a DrawerLayout,
   * or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivitySelecaoVeiculoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break carries exactly the failing id out of
    // the block. Lookups run in this fixed order, so with several views missing only the first is
    // reported: with buttonBluetooth and buttonProbe both absent, the message names
    // buttonBluetooth.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Bound right after its container is found, so the nested object wraps that same view.
      AppBarMainBinding binding_appBar = AppBarMainBinding.bind(appBar);

      id = R.id.buttonBluetooth;
      Button buttonBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (buttonBluetooth == null) {
        break missingId;
      }

      id = R.id.buttonDialogPlacaEntrar;
      Button buttonDialogPlacaEntrar = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogPlacaEntrar == null) {
        break missingId;
      }

      id = R.id.buttonNotifications;
      Button buttonNotifications = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotifications == null) {
        break missingId;
      }

      id = R.id.buttonProbe;
      Button buttonProbe = ViewBindings.findChildViewById(rootView, id);
      if (buttonProbe == null) {
        break missingId;
      }

      id = R.id.constrainLayoutSelecao;
      ConstraintLayout constrainLayoutSelecao = ViewBindings.findChildViewById(rootView, id);
      if (constrainLayoutSelecao == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      // No lookup: this field reuses the root, so it cannot be missing and id is not updated here.
      DrawerLayout drawerLayoutLista = (DrawerLayout) rootView;

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.input_hodom_dialog;
      EditText inputHodomDialog = ViewBindings.findChildViewById(rootView, id);
      if (inputHodomDialog == null) {
        break missingId;
      }

      id = R.id.input_placa_dialog;
      View inputPlacaDialog = ViewBindings.findChildViewById(rootView, id);
      if (inputPlacaDialog == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant.
      TextView labelHodomAtual = ViewBindings.findChildViewById(rootView, R.id.labelHodomAtual);

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.nav_item_lista;
      NavigationView navItemLista = ViewBindings.findChildViewById(rootView, id);
      if (navItemLista == null) {
        break missingId;
      }

      id = R.id.tvHdAntigo;
      TextView tvHdAntigo = ViewBindings.findChildViewById(rootView, id);
      if (tvHdAntigo == null) {
        break missingId;
      }

      id = R.id.tvHodomAtual;
      EditText tvHodomAtual = ViewBindings.findChildViewById(rootView, id);
      if (tvHodomAtual == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; labelHodomAtual is passed as found,
      // possibly null.
      return new ActivitySelecaoVeiculoBinding((DrawerLayout) rootView, binding_appBar,
          buttonBluetooth, buttonDialogPlacaEntrar, buttonNotifications, buttonProbe,
          constrainLayoutSelecao, constraintLayout3, drawerLayoutLista, imageView3, inputHodomDialog,
          inputPlacaDialog, labelHodomAtual, linearLayout4, navItemLista, tvHdAntigo, tvHodomAtual);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // reads like com.calvotra:id/buttonProbe instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
