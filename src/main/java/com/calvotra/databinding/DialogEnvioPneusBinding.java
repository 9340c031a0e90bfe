/*
 * Binds the dialog_envio_pneus layout, a ScrollView root, to ten typed fields: cancel and save
 * buttons, two EditText inputs, three spinners and three LinearLayout sections. inflate creates
 * the view tree, and bind resolves each child by id in field order. The binding is built only when
 * all ten exist, so every field of an instance is non-null. The views are only exposed here;
 * reading, filling and showing them is left to the code holding the binding.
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

public final class DialogEnvioPneusBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonDialogCancel;

  @NonNull
  public final Button buttonDialogSalvar;

  @NonNull
  public final EditText edtCausaDesativacao;

  @NonNull
  public final EditText inputNfEnvio;

  /**
   * Declared as a Spinner although its id starts with input_, so callers read a selection from it
   * rather than typed text.
   */
  @NonNull
  public final Spinner inputNumFornecedor;

  @NonNull
  public final LinearLayout linearLayoutLote;

  @NonNull
  public final LinearLayout linearLayoutSucata;

  @NonNull
  public final LinearLayout llBandaRodagem;

  @NonNull
  public final Spinner spinnerBandaRodagem;

  @NonNull
  public final Spinner spinnerDestinoPneu;

  /**
   * Private: instances come only from bind, which checks that every argument is non-null before
   * calling it.
   */
  private DialogEnvioPneusBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonDialogCancel, @NonNull Button buttonDialogSalvar,
      @NonNull EditText edtCausaDesativacao, @NonNull EditText inputNfEnvio,
      @NonNull Spinner inputNumFornecedor, @NonNull LinearLayout linearLayoutLote,
      @NonNull LinearLayout linearLayoutSucata, @NonNull LinearLayout llBandaRodagem,
      @NonNull Spinner spinnerBandaRodagem, @NonNull Spinner spinnerDestinoPneu) {
    this.rootView = rootView;
    this.buttonDialogCancel = buttonDialogCancel;
    this.buttonDialogSalvar = buttonDialogSalvar;
    this.edtCausaDesativacao = edtCausaDesativacao;
    this.inputNfEnvio = inputNfEnvio;
    this.inputNumFornecedor = inputNumFornecedor;
    this.linearLayoutLote = linearLayoutLote;
    this.linearLayoutSucata = linearLayoutSucata;
    this.llBandaRodagem = llBandaRodagem;
    this.spinnerBandaRodagem = spinnerBandaRodagem;
    this.spinnerDestinoPneu = spinnerDestinoPneu;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnvioPneusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot() to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnvioPneusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the ScrollView root rather than parent, and bind casts that
    // root. parent only lends layout parameters unless attachToParent is true, in which case it
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_envio_pneus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnvioPneusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup leaves this block with id naming the view just tried. Falling out of the
    // block means one view was missing, since success returns from inside.
    missingId: {
      id = R.id.buttonDialogCancel;
      Button buttonDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogCancel == null) {
        break missingId;
      }

      id = R.id.buttonDialogSalvar;
      Button buttonDialogSalvar = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogSalvar == null) {
        break missingId;
      }

      id = R.id.edt_causa_desativacao;
      EditText edtCausaDesativacao = ViewBindings.findChildViewById(rootView, id);
      if (edtCausaDesativacao == null) {
        break missingId;
      }

      id = R.id.input_nf_envio;
      EditText inputNfEnvio = ViewBindings.findChildViewById(rootView, id);
      if (inputNfEnvio == null) {
        break missingId;
      }

      // Looked up as a Spinner; a view with this id of an incompatible type would fail at the
      // assignment with ClassCastException.
      id = R.id.input_num_fornecedor;
      Spinner inputNumFornecedor = ViewBindings.findChildViewById(rootView, id);
      if (inputNumFornecedor == null) {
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

      id = R.id.spinner_banda_rodagem;
      Spinner spinnerBandaRodagem = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBandaRodagem == null) {
        break missingId;
      }

      id = R.id.spinner_destino_pneu;
      Spinner spinnerDestinoPneu = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDestinoPneu == null) {
        break missingId;
      }

      // All ten views were found; the cast assumes the layout root is a ScrollView.
      return new DialogEnvioPneusBinding((ScrollView) rootView, buttonDialogCancel,
          buttonDialogSalvar, edtCausaDesativacao, inputNfEnvio, inputNumFornecedor,
          linearLayoutLote, linearLayoutSucata, llBandaRodagem, spinnerBandaRodagem,
          spinnerDestinoPneu);
    }
    // Example: with the two buttons and edt_causa_desativacao found but input_nf_envio missing, id
    // is input_nf_envio's id, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
