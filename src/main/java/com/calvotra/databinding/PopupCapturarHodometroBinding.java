/*
 * Wraps the inflated popup_capturar_hodometro layout so callers get typed, non-null handles to its
 * buttons, text fields and labels instead of repeated id lookups. Both inflate overloads end in
 * bind, which looks up every required id under the root in a fixed order and only then calls the
 * private constructor, so an instance exists only when all eighteen child views were found. If any
 * lookup fails, bind throws a NullPointerException naming the first missing id by its resource
 * name. The root itself must be a ConstraintLayout because bind casts it before construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;

public final class PopupCapturarHodometroBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot; it is the same view object passed to
   * bind, only cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCapturarHodometroCancelar;

  @NonNull
  public final Button buttonCapturarHodometroSalvar;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText editTextCapturaHodometroAtual2;

  /**
   * Declared as TextView although its name starts with editText, so any TextView subclass placed
   * under this id in the layout fits, but callers see only the TextView API.
   */
  @NonNull
  public final TextView editTextCapturaHodometroUltimo;

  @NonNull
  public final TextView editTextHodometroCentro;

  @NonNull
  public final TextView editTextHodometroNrEquip;

  /**
   * Typed as EditText, unlike several other editText-named fields here, so callers can use
   * EditText-specific methods on it directly.
   */
  @NonNull
  public final EditText editTextHodometroPlaca;

  @NonNull
  public final TextView editTextHodometroTipoVeiculo;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textViewCamposObrig;

  @NonNull
  public final TextView textViewCriacaoPneu;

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
   * Private so instances come only from bind, after every view has been checked non-null; it
   * stores the references without further checks.
   */
  private PopupCapturarHodometroBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCapturarHodometroCancelar,
      @NonNull Button buttonCapturarHodometroSalvar,
      @NonNull ConstraintLayout constraintLayout2,
      @NonNull EditText editTextCapturaHodometroAtual2,
      @NonNull TextView editTextCapturaHodometroUltimo,
      @NonNull TextView editTextHodometroCentro, @NonNull TextView editTextHodometroNrEquip,
      @NonNull EditText editTextHodometroPlaca, @NonNull TextView editTextHodometroTipoVeiculo,
      @NonNull TextView textView24, @NonNull TextView textView26,
      @NonNull TextView textViewCamposObrig, @NonNull TextView textViewCriacaoPneu,
      @NonNull TextView textViewDenominacao, @NonNull TextView textViewDenominacao2,
      @NonNull TextView textViewIdPneu, @NonNull TextView textViewIdPneu2,
      @NonNull TextView textViewNrInventario) {
    this.rootView = rootView;
    this.buttonCapturarHodometroCancelar = buttonCapturarHodometroCancelar;
    this.buttonCapturarHodometroSalvar = buttonCapturarHodometroSalvar;
    this.constraintLayout2 = constraintLayout2;
    this.editTextCapturaHodometroAtual2 = editTextCapturaHodometroAtual2;
    this.editTextCapturaHodometroUltimo = editTextCapturaHodometroUltimo;
    this.editTextHodometroCentro = editTextHodometroCentro;
    this.editTextHodometroNrEquip = editTextHodometroNrEquip;
    this.editTextHodometroPlaca = editTextHodometroPlaca;
    this.editTextHodometroTipoVeiculo = editTextHodometroTipoVeiculo;
    this.textView24 = textView24;
    this.textView26 = textView26;
    this.textViewCamposObrig = textViewCamposObrig;
    this.textViewCriacaoPneu = textViewCriacaoPneu;
    this.textViewDenominacao = textViewDenominacao;
    this.textViewDenominacao2 = textViewDenominacao2;
    this.textViewIdPneu = textViewIdPneu;
    this.textViewIdPneu2 = textViewIdPneu2;
    this.textViewNrInventario = textViewNrInventario;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root's concrete
   * type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no LayoutParams from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static PopupCapturarHodometroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCapturarHodometroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so LayoutInflater returns the layout's own root rather than parent,
    // which bind needs; a non-null parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.popup_capturar_hodometro, parent, false);
    // Attaching is done by hand here, so parent must be non-null whenever attachToParent is true,
    // or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, whether it came from inflate above or was
   * inflated elsewhere.
   */
  @NonNull
  public static PopupCapturarHodometroBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: if both buttons are missing, only
      // buttonCapturarHodometroCancelar is named in the exception.
      id = R.id.buttonCapturarHodometroCancelar;
      Button buttonCapturarHodometroCancelar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCapturarHodometroCancelar == null) {
        break missingId;
      }

      id = R.id.buttonCapturarHodometroSalvar;
      Button buttonCapturarHodometroSalvar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCapturarHodometroSalvar == null) {
        break missingId;
      }

      // A nested ConstraintLayout distinct from the root; it is found by id under rootView like
      // every other child.
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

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

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textViewCamposObrig;
      TextView textViewCamposObrig = ViewBindings.findChildViewById(rootView, id);
      if (textViewCamposObrig == null) {
        break missingId;
      }

      id = R.id.textViewCriacaoPneu;
      TextView textViewCriacaoPneu = ViewBindings.findChildViewById(rootView, id);
      if (textViewCriacaoPneu == null) {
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

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout, even though every child was found.
      return new PopupCapturarHodometroBinding((ConstraintLayout) rootView,
          buttonCapturarHodometroCancelar, buttonCapturarHodometroSalvar, constraintLayout2,
          editTextCapturaHodometroAtual2, editTextCapturaHodometroUltimo, editTextHodometroCentro,
          editTextHodometroNrEquip, editTextHodometroPlaca, editTextHodometroTipoVeiculo,
          textView24, textView26, textViewCamposObrig, textViewCriacaoPneu, textViewDenominacao,
          textViewDenominacao2, textViewIdPneu, textViewIdPneu2, textViewNrInventario);
    }
    // id still holds the value set just before the failing lookup, so getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise of the fields: no binding is ever returned with a
    // child left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
