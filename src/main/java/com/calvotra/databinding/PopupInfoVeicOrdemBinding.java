/*
 * Holds typed references to the views of the popup_info_veic_ordem layout: a scrolling root, two
 * buttons, a ConstraintLayout, an edit field, an image view, a spinner and thirteen text views.
 * The inflate overloads create the tree and delegate to bind. bind finds each child by ID in a
 * fixed order and passes them all to the private constructor. Code that fills the popup or reads
 * the user's entry goes through these fields. The spinner and the edit field are the only input
 * widgets, and the two buttons are the only action views.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;

public final class PopupInfoVeicOrdemBinding implements ViewBinding {
  /**
   * The root is a ScrollView, so bind insists on that exact type. Putting a different container at
   * the top of the layout would make the cast in bind fail.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonAdicionar;

  @NonNull
  public final Button buttonCancelar;

  /**
   * This is a nested container, not the root. bind looks it up like any other child and requires
   * it to be present.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * This text field is bound directly. Its contents are read by whatever code holds the binding,
   * since this class attaches no listeners or validation.
   */
  @NonNull
  public final EditText edtObs;

  @NonNull
  public final ImageView imageViewDesenhoPneu;

  /**
   * This is held as a plain Spinner with no adapter. Entries must be supplied by the caller before
   * the control shows anything.
   */
  @NonNull
  public final Spinner spinnerTipoOrdem;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textViewEixos;

  @NonNull
  public final TextView textViewEstepes;

  @NonNull
  public final TextView textViewMovimentarPara;

  @NonNull
  public final TextView textViewNrInventario;

  @NonNull
  public final TextView textViewNumEquip;

  /**
   * Only bind calls this constructor, after confirming each argument is non-null. The parameter
   * order must match the argument list in bind's return statement exactly.
   */
  private PopupInfoVeicOrdemBinding(@NonNull ScrollView rootView, @NonNull Button buttonAdicionar,
      @NonNull Button buttonCancelar, @NonNull ConstraintLayout constraintLayout2,
      @NonNull EditText edtObs, @NonNull ImageView imageViewDesenhoPneu,
      @NonNull Spinner spinnerTipoOrdem, @NonNull TextView textView13, @NonNull TextView textView22,
      @NonNull TextView textView26, @NonNull TextView textView30, @NonNull TextView textView36,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView9,
      @NonNull TextView textViewEixos, @NonNull TextView textViewEstepes,
      @NonNull TextView textViewMovimentarPara, @NonNull TextView textViewNrInventario,
      @NonNull TextView textViewNumEquip) {
    this.rootView = rootView;
    this.buttonAdicionar = buttonAdicionar;
    this.buttonCancelar = buttonCancelar;
    this.constraintLayout2 = constraintLayout2;
    this.edtObs = edtObs;
    this.imageViewDesenhoPneu = imageViewDesenhoPneu;
    this.spinnerTipoOrdem = spinnerTipoOrdem;
    this.textView13 = textView13;
    this.textView22 = textView22;
    this.textView26 = textView26;
    this.textView30 = textView30;
    this.textView36 = textView36;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.textViewEixos = textViewEixos;
    this.textViewEstepes = textViewEstepes;
    this.textViewMovimentarPara = textViewMovimentarPara;
    this.textViewNrInventario = textViewNrInventario;
    this.textViewNumEquip = textViewNumEquip;
  }

  /**
   * This hands back the ScrollView supplied to bind, typed so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument overload with no parent and no attach. The returned root has
   * no layout params until a caller adds it to a container.
   */
  @NonNull
  public static PopupInfoVeicOrdemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInfoVeicOrdemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the call yields the layout's own root, not the parent. The parent,
    // when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.popup_info_veic_ordem, parent, false);
    // Attaching happens only after a successful inflate. A caller asking to attach must pass a
    // non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nineteen lookups run in declaration order. The first child found missing stops the sequence,
   * and later IDs are never checked.
   */
  @NonNull
  public static PopupInfoVeicOrdemBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor, leaving id set to the failed lookup. For
    // instance, if spinnerTipoOrdem is absent, the five lookups before it succeed, and the sixth
    // leaves id at R.id.spinnerTipoOrdem.
    missingId: {
      id = R.id.buttonAdicionar;
      Button buttonAdicionar = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdicionar == null) {
        break missingId;
      }

      id = R.id.buttonCancelar;
      Button buttonCancelar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelar == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.edtObs;
      EditText edtObs = ViewBindings.findChildViewById(rootView, id);
      if (edtObs == null) {
        break missingId;
      }

      id = R.id.imageViewDesenhoPneu;
      ImageView imageViewDesenhoPneu = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDesenhoPneu == null) {
        break missingId;
      }

      id = R.id.spinnerTipoOrdem;
      Spinner spinnerTipoOrdem = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTipoOrdem == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textViewEixos;
      TextView textViewEixos = ViewBindings.findChildViewById(rootView, id);
      if (textViewEixos == null) {
        break missingId;
      }

      id = R.id.textViewEstepes;
      TextView textViewEstepes = ViewBindings.findChildViewById(rootView, id);
      if (textViewEstepes == null) {
        break missingId;
      }

      id = R.id.textViewMovimentarPara;
      TextView textViewMovimentarPara = ViewBindings.findChildViewById(rootView, id);
      if (textViewMovimentarPara == null) {
        break missingId;
      }

      id = R.id.textViewNrInventario;
      TextView textViewNrInventario = ViewBindings.findChildViewById(rootView, id);
      if (textViewNrInventario == null) {
        break missingId;
      }

      id = R.id.textViewNumEquip;
      TextView textViewNumEquip = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumEquip == null) {
        break missingId;
      }

      // Reaching this line means all nineteen children were found. The root must still be a
      // ScrollView, or the cast raises ClassCastException.
      return new PopupInfoVeicOrdemBinding((ScrollView) rootView, buttonAdicionar, buttonCancelar,
          constraintLayout2, edtObs, imageViewDesenhoPneu, spinnerTipoOrdem, textView13, textView22,
          textView26, textView30, textView36, textView6, textView7, textView9, textViewEixos,
          textViewEstepes, textViewMovimentarPara, textViewNrInventario, textViewNumEquip);
    }
    // The stored ID is resolved to its resource name, so the error message identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
