/*
 * Binds the dialog_sucatear_pneus layout, rooted at a ScrollView, to two buttons, three text
 * inputs, two spinners and three linear layouts. inflate builds the tree and passes it to bind.
 * bind fetches each child by id in a fixed order and throws a NullPointerException naming the
 * first id not found, so a returned binding has all ten fields set.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;

public final class DialogSucatearPneusBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonDialogCancel;

  @NonNull
  public final Button buttonDialogSalvar;

  @NonNull
  public final EditText inputNfEnvio;

  @NonNull
  public final EditText inputValVenda;

  @NonNull
  public final LinearLayout linearLayoutLote;

  @NonNull
  public final LinearLayout linearLayoutSucata;

  @NonNull
  public final LinearLayout llBandaRodagem;

  @NonNull
  public final Spinner spinnerDestino;

  @NonNull
  public final Spinner spinnerFornecedorSucata;

  /**
   * This field is an EditText, and bind looks it up with that type, so Spinner methods do not
   * apply to it.
   */
  @NonNull
  public final EditText spinnerIdCausaSucata1;

  /**
   * Private, so only bind creates instances, and only after each argument has passed its null
   * check.
   */
  private DialogSucatearPneusBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonDialogCancel, @NonNull Button buttonDialogSalvar,
      @NonNull EditText inputNfEnvio, @NonNull EditText inputValVenda,
      @NonNull LinearLayout linearLayoutLote, @NonNull LinearLayout linearLayoutSucata,
      @NonNull LinearLayout llBandaRodagem, @NonNull Spinner spinnerDestino,
      @NonNull Spinner spinnerFornecedorSucata, @NonNull EditText spinnerIdCausaSucata1) {
    this.rootView = rootView;
    this.buttonDialogCancel = buttonDialogCancel;
    this.buttonDialogSalvar = buttonDialogSalvar;
    this.inputNfEnvio = inputNfEnvio;
    this.inputValVenda = inputValVenda;
    this.linearLayoutLote = linearLayoutLote;
    this.linearLayoutSucata = linearLayoutSucata;
    this.llBandaRodagem = llBandaRodagem;
    this.spinnerDestino = spinnerDestino;
    this.spinnerFornecedorSucata = spinnerFornecedorSucata;
    this.spinnerIdCausaSucata1 = spinnerIdCausaSucata1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind received, which is the outermost view of the layout.
    return rootView;
  }

  @NonNull
  public static DialogSucatearPneusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its XML layout_* attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSucatearPneusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching, if requested, is done by addView below and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_sucatear_pneus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSucatearPneusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.buttonDialogCancel;
      // The two buttons are checked first, so if they and later views are both absent, the message
      // names a button.
      Button buttonDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogCancel == null) {
        break missingId;
      }

      id = R.id.buttonDialogSalvar;
      Button buttonDialogSalvar = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogSalvar == null) {
        break missingId;
      }

      // The ids here use the layout's snake_case names, such as input_nf_envio, while the fields
      // use camelCase.
      id = R.id.input_nf_envio;
      EditText inputNfEnvio = ViewBindings.findChildViewById(rootView, id);
      if (inputNfEnvio == null) {
        break missingId;
      }

      id = R.id.input_val_venda;
      EditText inputValVenda = ViewBindings.findChildViewById(rootView, id);
      if (inputValVenda == null) {
        break missingId;
      }

      id = R.id.linear_layout_lote;
      LinearLayout linearLayoutLote = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLote == null) {
        break missingId;
      }

      id = R.id.linear_layout_sucata;
      LinearLayout linearLayoutSucata = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSucata == null) {
        break missingId;
      }

      id = R.id.ll_banda_rodagem;
      LinearLayout llBandaRodagem = ViewBindings.findChildViewById(rootView, id);
      if (llBandaRodagem == null) {
        break missingId;
      }

      id = R.id.spinner_destino;
      Spinner spinnerDestino = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDestino == null) {
        break missingId;
      }

      id = R.id.spinner_fornecedor_sucata;
      Spinner spinnerFornecedorSucata = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFornecedorSucata == null) {
        break missingId;
      }

      // The id and the declared type must agree: a view with this id that is not an EditText
      // throws ClassCastException at this assignment.
      id = R.id.spinner_id_causa_sucata1;
      EditText spinnerIdCausaSucata1 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIdCausaSucata1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException.
      return new DialogSucatearPneusBinding((ScrollView) rootView, buttonDialogCancel,
          buttonDialogSalvar, inputNfEnvio, inputValVenda, linearLayoutLote, linearLayoutSucata,
          llBandaRodagem, spinnerDestino, spinnerFornecedorSucata, spinnerIdCausaSucata1);
    }
    // Resolves the id left by the failing lookup, so a missing spinner_destino, for example, is
    // reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
