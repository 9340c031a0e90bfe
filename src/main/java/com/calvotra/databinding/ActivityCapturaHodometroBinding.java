/*
 * Holds typed references to the views of the activity_captura_hodometro layout, whose root is a
 * DrawerLayout. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up each required child by id, hands the app_bar view to AppBarMainBinding.bind, and passes all
 * results to the private constructor. If any lookup returns null, bind throws instead of returning
 * a partly filled binding, so every public field is non-null once an instance exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;
import com.google.android.material.navigation.NavigationView;

/**
 * The constructor is private, so instances come only from bind, either called directly or reached
 * through inflate.
 */
public final class ActivityCapturaHodometroBinding implements ViewBinding {
  /**
   * Returned by getRoot; drawerLayoutHodom exposes this same object publicly.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * A nested binding for the app_bar view, so that view's own children are reached through this
   * field's members rather than from this class.
   */
  @NonNull
  public final AppBarMainBinding appBar;

  @NonNull
  public final Button buttonCapturarHodometroSalvar;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Never looked up by id: bind casts the root itself, so this field always refers to the root
   * DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayoutHodom;

  @NonNull
  public final EditText editTextCapturaHodometroAtual2;

  @NonNull
  public final TextView editTextCapturaHodometroUltimo;

  @NonNull
  public final TextView editTextHodometroCentro;

  @NonNull
  public final TextView editTextHodometroNrEquip;

  @NonNull
  public final EditText editTextHodometroPlaca;

  @NonNull
  public final TextView editTextHodometroTipoVeiculo;

  @NonNull
  public final Guideline guideline21;

  @NonNull
  public final NavigationView navItemHodom;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textViewCamposObrig;

  @NonNull
  public final TextView textViewDenominacao;

  @NonNull
  public final TextView textViewDenominacao2;

  @NonNull
  public final TextView textViewIdPneu;

  @NonNull
  public final TextView textViewIdPneu2;

  @NonNull
  public final TextView textViewNrInventario;

  /**
   * Only stores its arguments, because bind has already rejected missing views; the argument order
   * must match the single call in bind.
   */
  private ActivityCapturaHodometroBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarMainBinding appBar, @NonNull Button buttonCapturarHodometroSalvar,
      @NonNull ConstraintLayout constraintLayout2, @NonNull DrawerLayout drawerLayoutHodom,
      @NonNull EditText editTextCapturaHodometroAtual2,
      @NonNull TextView editTextCapturaHodometroUltimo, @NonNull TextView editTextHodometroCentro,
      @NonNull TextView editTextHodometroNrEquip, @NonNull EditText editTextHodometroPlaca,
      @NonNull TextView editTextHodometroTipoVeiculo, @NonNull Guideline guideline21,
      @NonNull NavigationView navItemHodom, @NonNull TextView textView24,
      @NonNull TextView textViewCamposObrig, @NonNull TextView textViewDenominacao,
      @NonNull TextView textViewDenominacao2, @NonNull TextView textViewIdPneu,
      @NonNull TextView textViewIdPneu2, @NonNull TextView textViewNrInventario) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonCapturarHodometroSalvar = buttonCapturarHodometroSalvar;
    this.constraintLayout2 = constraintLayout2;
    this.drawerLayoutHodom = drawerLayoutHodom;
    this.editTextCapturaHodometroAtual2 = editTextCapturaHodometroAtual2;
    this.editTextCapturaHodometroUltimo = editTextCapturaHodometroUltimo;
    this.editTextHodometroCentro = editTextHodometroCentro;
    this.editTextHodometroNrEquip = editTextHodometroNrEquip;
    this.editTextHodometroPlaca = editTextHodometroPlaca;
    this.editTextHodometroTipoVeiculo = editTextHodometroTipoVeiculo;
    this.guideline21 = guideline21;
    this.navItemHodom = navItemHodom;
    this.textView24 = textView24;
    this.textViewCamposObrig = textViewCamposObrig;
    this.textViewDenominacao = textViewDenominacao;
    this.textViewDenominacao2 = textViewDenominacao2;
    this.textViewIdPneu = textViewIdPneu;
    this.textViewIdPneu2 = textViewIdPneu2;
    this.textViewNrInventario = textViewNrInventario;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityCapturaHodometroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params can be built from it, while
   * attachToRoot is always false; attachToParent decides whether addView attaches it. With
   * attachToParent true, parent must not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityCapturaHodometroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_captura_hodometro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing tree for this layout, and rootView must be a DrawerLayout. If it is not,
   * the cast throws a ClassCastException once the lookups before the cast have succeeded.
   */
  @NonNull
  public static ActivityCapturaHodometroBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // id is assigned before every lookup, so after a break it still holds the id that failed.
    // Lookups run in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // AppBarMainBinding.bind receives the app_bar view, not the root, so its lookups are scoped
      // to that subtree.
      AppBarMainBinding binding_appBar = AppBarMainBinding.bind(appBar);

      id = R.id.buttonCapturarHodometroSalvar;
      Button buttonCapturarHodometroSalvar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCapturarHodometroSalvar == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // The root doubles as the drawer, so no lookup or null check is needed here.
      DrawerLayout drawerLayoutHodom = (DrawerLayout) rootView;

      id = R.id.editTextCapturaHodometroAtual2;
      EditText editTextCapturaHodometroAtual2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextCapturaHodometroAtual2 == null) {
        break missingId;
      }

      id = R.id.editTextCapturaHodometroUltimo;
      TextView editTextCapturaHodometroUltimo = ViewBindings.findChildViewById(rootView, id);
      if (editTextCapturaHodometroUltimo == null) {
        break missingId;
      }

      id = R.id.editTextHodometroCentro;
      TextView editTextHodometroCentro = ViewBindings.findChildViewById(rootView, id);
      if (editTextHodometroCentro == null) {
        break missingId;
      }

      id = R.id.editTextHodometroNrEquip;
      TextView editTextHodometroNrEquip = ViewBindings.findChildViewById(rootView, id);
      if (editTextHodometroNrEquip == null) {
        break missingId;
      }

      id = R.id.editTextHodometroPlaca;
      EditText editTextHodometroPlaca = ViewBindings.findChildViewById(rootView, id);
      if (editTextHodometroPlaca == null) {
        break missingId;
      }

      id = R.id.editTextHodometroTipoVeiculo;
      TextView editTextHodometroTipoVeiculo = ViewBindings.findChildViewById(rootView, id);
      if (editTextHodometroTipoVeiculo == null) {
        break missingId;
      }

      id = R.id.guideline21;
      Guideline guideline21 = ViewBindings.findChildViewById(rootView, id);
      if (guideline21 == null) {
        break missingId;
      }

      id = R.id.nav_item_hodom;
      NavigationView navItemHodom = ViewBindings.findChildViewById(rootView, id);
      if (navItemHodom == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textViewCamposObrig;
      TextView textViewCamposObrig = ViewBindings.findChildViewById(rootView, id);
      if (textViewCamposObrig == null) {
        break missingId;
      }

      id = R.id.textViewDenominacao;
      TextView textViewDenominacao = ViewBindings.findChildViewById(rootView, id);
      if (textViewDenominacao == null) {
        break missingId;
      }

      id = R.id.textViewDenominacao2;
      TextView textViewDenominacao2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDenominacao2 == null) {
        break missingId;
      }

      id = R.id.textViewIdPneu;
      TextView textViewIdPneu = ViewBindings.findChildViewById(rootView, id);
      if (textViewIdPneu == null) {
        break missingId;
      }

      id = R.id.textViewIdPneu2;
      TextView textViewIdPneu2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewIdPneu2 == null) {
        break missingId;
      }

      id = R.id.textViewNrInventario;
      TextView textViewNrInventario = ViewBindings.findChildViewById(rootView, id);
      if (textViewNrInventario == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the second cast fills the private root field, so
      // rootView and drawerLayoutHodom are the same object.
      return new ActivityCapturaHodometroBinding((DrawerLayout) rootView, binding_appBar,
          buttonCapturarHodometroSalvar, constraintLayout2, drawerLayoutHodom,
          editTextCapturaHodometroAtual2, editTextCapturaHodometroUltimo, editTextHodometroCentro,
          editTextHodometroNrEquip, editTextHodometroPlaca, editTextHodometroTipoVeiculo,
          guideline21, navItemHodom, textView24, textViewCamposObrig, textViewDenominacao,
          textViewDenominacao2, textViewIdPneu, textViewIdPneu2, textViewNrInventario);
    }
    // For example, if the layout lacks editTextHodometroPlaca, id still holds
    // R.id.editTextHodometroPlaca. getResourceName turns it into the package:type/entry form, and
    // the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind and inflate get this exception rather than a null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
