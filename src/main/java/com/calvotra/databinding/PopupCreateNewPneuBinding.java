/*
 * Wraps the inflated popup_create_new_pneu layout and exposes each of its child views as a typed,
 * final field, so callers read inputs and attach listeners without calling findViewById
 * themselves. Control enters through either inflate overload, which builds the view tree and hands
 * its root to bind, or directly through bind for a tree that already exists. bind looks up every
 * child by resource id and, only when all are found, passes them to the private constructor. The
 * instance holds no other state, and every field stays fixed after construction.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;

/**
 * Every view field here is required: bind refuses to build an instance if any lookup fails, which
 * is why each field is marked non-null.
 */
public final class PopupCreateNewPneuBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast from the tree given to bind; getRoot returns this same
   * object each time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are assigned once in the constructor and never changed, so they keep
   * pointing at the views of the tree this instance was bound to.
   */
  @NonNull
  public final Button buttonCapturarHodometroCancelar;

  @NonNull
  public final Button buttonCapturarHodometroSalvar;

  /**
   * A nested layout found among the root's descendants; it is a separate object from rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText editTextDOT;

  @NonNull
  public final EditText editTextDurabilidade1;

  @NonNull
  public final EditText editTextDurabilidade2;

  @NonNull
  public final EditText editTextDurabilidade3;

  @NonNull
  public final EditText editTextHodometroCentro;

  @NonNull
  public final EditText editTextHodometroNrEquip;

  @NonNull
  public final EditText editTextHodometroPlaca;

  @NonNull
  public final EditText editTextNrSerie;

  @NonNull
  public final EditText editTextSulcoPneu;

  @NonNull
  public final ImageView imageViewDesenhoNovoPneu;

  @NonNull
  public final Spinner spinnerAplicacao;

  @NonNull
  public final Spinner spinnerDesenho;

  @NonNull
  public final Spinner spinnerEstrutura;

  @NonNull
  public final Spinner spinnerFabricante;

  @NonNull
  public final Spinner spinnerTamanhoDimensao;

  @NonNull
  public final Spinner spinnerTipoRecapagem;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textViewAplicacao;

  @NonNull
  public final TextView textViewCamposObrig;

  @NonNull
  public final TextView textViewDOT;

  @NonNull
  public final TextView textViewDenominacao;

  @NonNull
  public final TextView textViewDesenho;

  @NonNull
  public final TextView textViewDurabilidade;

  @NonNull
  public final TextView textViewEstrutura;

  @NonNull
  public final TextView textViewFabricante;

  @NonNull
  public final TextView textViewIdPneu;

  @NonNull
  public final TextView textViewIdPneu1;

  @NonNull
  public final TextView textViewNrInventario;

  @NonNull
  public final TextView textViewNrSerie;

  @NonNull
  public final TextView textViewSulcoPneu;

  @NonNull
  public final TextView textViewTamanhoDimensao;

  @NonNull
  public final TextView textViewTipoRecapagem;

  @NonNull
  public final View viewSnackBarSeparator4;

  /**
   * Private so that instances come only from bind, which has already found and null-checked every
   * argument; the parameter order must match the argument list of the call in bind.
   */
  private PopupCreateNewPneuBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCapturarHodometroCancelar,
      @NonNull Button buttonCapturarHodometroSalvar,
      @NonNull ConstraintLayout constraintLayout2, @NonNull EditText editTextDOT,
      @NonNull EditText editTextDurabilidade1, @NonNull EditText editTextDurabilidade2,
      @NonNull EditText editTextDurabilidade3, @NonNull EditText editTextHodometroCentro,
      @NonNull EditText editTextHodometroNrEquip, @NonNull EditText editTextHodometroPlaca,
      @NonNull EditText editTextNrSerie, @NonNull EditText editTextSulcoPneu,
      @NonNull ImageView imageViewDesenhoNovoPneu, @NonNull Spinner spinnerAplicacao,
      @NonNull Spinner spinnerDesenho, @NonNull Spinner spinnerEstrutura,
      @NonNull Spinner spinnerFabricante, @NonNull Spinner spinnerTamanhoDimensao,
      @NonNull Spinner spinnerTipoRecapagem, @NonNull TextView textView16,
      @NonNull TextView textViewAplicacao, @NonNull TextView textViewCamposObrig,
      @NonNull TextView textViewDOT, @NonNull TextView textViewDenominacao,
      @NonNull TextView textViewDesenho, @NonNull TextView textViewDurabilidade,
      @NonNull TextView textViewEstrutura, @NonNull TextView textViewFabricante,
      @NonNull TextView textViewIdPneu, @NonNull TextView textViewIdPneu1,
      @NonNull TextView textViewNrInventario, @NonNull TextView textViewNrSerie,
      @NonNull TextView textViewSulcoPneu, @NonNull TextView textViewTamanhoDimensao,
      @NonNull TextView textViewTipoRecapagem, @NonNull View viewSnackBarSeparator4) {
    // Plain assignments with no checks or copies; all validation happens in bind before this runs.
    this.rootView = rootView;
    this.buttonCapturarHodometroCancelar = buttonCapturarHodometroCancelar;
    this.buttonCapturarHodometroSalvar = buttonCapturarHodometroSalvar;
    this.constraintLayout2 = constraintLayout2;
    this.editTextDOT = editTextDOT;
    this.editTextDurabilidade1 = editTextDurabilidade1;
    this.editTextDurabilidade2 = editTextDurabilidade2;
    this.editTextDurabilidade3 = editTextDurabilidade3;
    this.editTextHodometroCentro = editTextHodometroCentro;
    this.editTextHodometroNrEquip = editTextHodometroNrEquip;
    this.editTextHodometroPlaca = editTextHodometroPlaca;
    this.editTextNrSerie = editTextNrSerie;
    this.editTextSulcoPneu = editTextSulcoPneu;
    this.imageViewDesenhoNovoPneu = imageViewDesenhoNovoPneu;
    this.spinnerAplicacao = spinnerAplicacao;
    this.spinnerDesenho = spinnerDesenho;
    this.spinnerEstrutura = spinnerEstrutura;
    this.spinnerFabricante = spinnerFabricante;
    this.spinnerTamanhoDimensao = spinnerTamanhoDimensao;
    this.spinnerTipoRecapagem = spinnerTipoRecapagem;
    this.textView16 = textView16;
    this.textViewAplicacao = textViewAplicacao;
    this.textViewCamposObrig = textViewCamposObrig;
    this.textViewDOT = textViewDOT;
    this.textViewDenominacao = textViewDenominacao;
    this.textViewDesenho = textViewDesenho;
    this.textViewDurabilidade = textViewDurabilidade;
    this.textViewEstrutura = textViewEstrutura;
    this.textViewFabricante = textViewFabricante;
    this.textViewIdPneu = textViewIdPneu;
    this.textViewIdPneu1 = textViewIdPneu1;
    this.textViewNrInventario = textViewNrInventario;
    this.textViewNrSerie = textViewNrSerie;
    this.textViewSulcoPneu = textViewSulcoPneu;
    this.textViewTamanhoDimensao = textViewTamanhoDimensao;
    this.textViewTipoRecapagem = textViewTipoRecapagem;
    this.viewSnackBarSeparator4 = viewSnackBarSeparator4;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, typed as ConstraintLayout rather than
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater has no parent to resolve the root's layout attributes
   * against, and the returned root is not attached anywhere; the caller places it, for example as
   * the content of a popup.
   */
  @NonNull
  public static PopupCreateNewPneuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; if attachToParent is true with a null
   * parent, the addView call throws a NullPointerException.
   */
  @NonNull
  public static PopupCreateNewPneuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent, while a non-null parent still lets the root's layout parameters be
    // generated for it.
    View root = inflater.inflate(R.layout.popup_create_new_pneu, parent, false);
    // Attaching is done by hand after inflation so that root, not parent, is what reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown while
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Can be called on any already-inflated tree whose top view is a ConstraintLayout holding every
   * id checked below; the lookups search the descendants of rootView.
   */
  @NonNull
  public static PopupCreateNewPneuBinding bind(@NonNull View rootView) {
    // Set to the next resource id just before each lookup, so when a break leaves the block it
    // still names the view that was not found.
    int id;
    // Labeled block used as a single exit for failures: any break skips the return at the end and
    // falls to the exception after the block, so the constructor is reached only when every lookup
    // succeeded.
    missingId: {
      id = R.id.buttonCapturarHodometroCancelar;
      // The result type is inferred from the variable, so a view that exists under this id but has
      // another class fails with a ClassCastException here instead of taking the missing-id path.
      Button buttonCapturarHodometroCancelar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCapturarHodometroCancelar == null) {
        break missingId;
      }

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

      // Worked case: if the layout lacks editTextDOT, id becomes R.id.editTextDOT, the lookup
      // returns null, the break jumps out, and the message ends with the resource name in
      // package:id/editTextDOT form.
      id = R.id.editTextDOT;
      EditText editTextDOT = ViewBindings.findChildViewById(rootView, id);
      if (editTextDOT == null) {
        break missingId;
      }

      id = R.id.editTextDurabilidade1;
      EditText editTextDurabilidade1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextDurabilidade1 == null) {
        break missingId;
      }

      id = R.id.editTextDurabilidade2;
      EditText editTextDurabilidade2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextDurabilidade2 == null) {
        break missingId;
      }

      id = R.id.editTextDurabilidade3;
      EditText editTextDurabilidade3 = ViewBindings.findChildViewById(rootView, id);
      if (editTextDurabilidade3 == null) {
        break missingId;
      }

      id = R.id.editTextHodometroCentro;
      EditText editTextHodometroCentro = ViewBindings.findChildViewById(rootView, id);
      if (editTextHodometroCentro == null) {
        break missingId;
      }

      id = R.id.editTextHodometroNrEquip;
      EditText editTextHodometroNrEquip = ViewBindings.findChildViewById(rootView, id);
      if (editTextHodometroNrEquip == null) {
        break missingId;
      }

      id = R.id.editTextHodometroPlaca;
      EditText editTextHodometroPlaca = ViewBindings.findChildViewById(rootView, id);
      if (editTextHodometroPlaca == null) {
        break missingId;
      }

      id = R.id.editTextNrSerie;
      EditText editTextNrSerie = ViewBindings.findChildViewById(rootView, id);
      if (editTextNrSerie == null) {
        break missingId;
      }

      id = R.id.editTextSulcoPneu;
      EditText editTextSulcoPneu = ViewBindings.findChildViewById(rootView, id);
      if (editTextSulcoPneu == null) {
        break missingId;
      }

      // Checks run in declaration order, so when several views are missing only the first one in
      // this order is reported.
      id = R.id.imageViewDesenhoNovoPneu;
      ImageView imageViewDesenhoNovoPneu = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDesenhoNovoPneu == null) {
        break missingId;
      }

      id = R.id.spinnerAplicacao;
      Spinner spinnerAplicacao = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAplicacao == null) {
        break missingId;
      }

      id = R.id.spinnerDesenho;
      Spinner spinnerDesenho = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDesenho == null) {
        break missingId;
      }

      id = R.id.spinnerEstrutura;
      Spinner spinnerEstrutura = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEstrutura == null) {
        break missingId;
      }

      id = R.id.spinnerFabricante;
      Spinner spinnerFabricante = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFabricante == null) {
        break missingId;
      }

      id = R.id.spinnerTamanhoDimensao;
      Spinner spinnerTamanhoDimensao = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTamanhoDimensao == null) {
        break missingId;
      }

      id = R.id.spinnerTipoRecapagem;
      Spinner spinnerTipoRecapagem = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTipoRecapagem == null) {
        break missingId;
      }

      // Only the id is checked, not the view's content, so an empty TextView is accepted like any
      // other.
      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textViewAplicacao;
      TextView textViewAplicacao = ViewBindings.findChildViewById(rootView, id);
      if (textViewAplicacao == null) {
        break missingId;
      }

      id = R.id.textViewCamposObrig;
      TextView textViewCamposObrig = ViewBindings.findChildViewById(rootView, id);
      if (textViewCamposObrig == null) {
        break missingId;
      }

      id = R.id.textViewDOT;
      TextView textViewDOT = ViewBindings.findChildViewById(rootView, id);
      if (textViewDOT == null) {
        break missingId;
      }

      id = R.id.textViewDenominacao;
      TextView textViewDenominacao = ViewBindings.findChildViewById(rootView, id);
      if (textViewDenominacao == null) {
        break missingId;
      }

      id = R.id.textViewDesenho;
      TextView textViewDesenho = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesenho == null) {
        break missingId;
      }

      id = R.id.textViewDurabilidade;
      TextView textViewDurabilidade = ViewBindings.findChildViewById(rootView, id);
      if (textViewDurabilidade == null) {
        break missingId;
      }

      id = R.id.textViewEstrutura;
      TextView textViewEstrutura = ViewBindings.findChildViewById(rootView, id);
      if (textViewEstrutura == null) {
        break missingId;
      }

      id = R.id.textViewFabricante;
      TextView textViewFabricante = ViewBindings.findChildViewById(rootView, id);
      if (textViewFabricante == null) {
        break missingId;
      }

      id = R.id.textViewIdPneu;
      TextView textViewIdPneu = ViewBindings.findChildViewById(rootView, id);
      if (textViewIdPneu == null) {
        break missingId;
      }

      id = R.id.textViewIdPneu1;
      TextView textViewIdPneu1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewIdPneu1 == null) {
        break missingId;
      }

      id = R.id.textViewNrInventario;
      TextView textViewNrInventario = ViewBindings.findChildViewById(rootView, id);
      if (textViewNrInventario == null) {
        break missingId;
      }

      id = R.id.textViewNrSerie;
      TextView textViewNrSerie = ViewBindings.findChildViewById(rootView, id);
      if (textViewNrSerie == null) {
        break missingId;
      }

      id = R.id.textViewSulcoPneu;
      TextView textViewSulcoPneu = ViewBindings.findChildViewById(rootView, id);
      if (textViewSulcoPneu == null) {
        break missingId;
      }

      id = R.id.textViewTamanhoDimensao;
      TextView textViewTamanhoDimensao = ViewBindings.findChildViewById(rootView, id);
      if (textViewTamanhoDimensao == null) {
        break missingId;
      }

      id = R.id.textViewTipoRecapagem;
      TextView textViewTipoRecapagem = ViewBindings.findChildViewById(rootView, id);
      if (textViewTipoRecapagem == null) {
        break missingId;
      }

      // Declared as a plain View, so any view class under this id passes the lookup.
      id = R.id.viewSnackBarSeparator4;
      View viewSnackBarSeparator4 = ViewBindings.findChildViewById(rootView, id);
      if (viewSnackBarSeparator4 == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout; a different root type
      // throws a ClassCastException even though all children were found.
      return new PopupCreateNewPneuBinding((ConstraintLayout) rootView,
          buttonCapturarHodometroCancelar, buttonCapturarHodometroSalvar, constraintLayout2,
          editTextDOT, editTextDurabilidade1, editTextDurabilidade2, editTextDurabilidade3,
          editTextHodometroCentro, editTextHodometroNrEquip, editTextHodometroPlaca,
          editTextNrSerie, editTextSulcoPneu, imageViewDesenhoNovoPneu, spinnerAplicacao,
          spinnerDesenho, spinnerEstrutura, spinnerFabricante, spinnerTamanhoDimensao,
          spinnerTipoRecapagem, textView16, textViewAplicacao, textViewCamposObrig, textViewDOT,
          textViewDenominacao, textViewDesenho, textViewDurabilidade, textViewEstrutura,
          textViewFabricante, textViewIdPneu, textViewIdPneu1, textViewNrInventario,
          textViewNrSerie, textViewSulcoPneu, textViewTamanhoDimensao, textViewTipoRecapagem,
          viewSnackBarSeparator4);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable name
    // and throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the view name, so callers cannot
    // tell it apart from other null errors by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
