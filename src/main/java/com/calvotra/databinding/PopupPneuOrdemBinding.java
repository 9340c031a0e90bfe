/*
 * Wraps the popup_pneu_ordem layout in an object holding its scrolling root, two buttons, a
 * ConstraintLayout, an edit field, an image view, a spinner and eight text views. Inflating goes
 * through either inflate overload, which ends in bind. bind resolves each child by ID in
 * declaration order and builds the binding only if every one is found. The fields are final, so
 * each binding stays tied to the tree it was made from. A missing child ends in an exception
 * carrying that child's resource name.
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

public final class PopupPneuOrdemBinding implements ViewBinding {
  /**
   * The root is typed as ScrollView because bind casts to that class. Changing the layout's top
   * element requires the cast to match.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonAdicionar;

  @NonNull
  public final Button buttonCancelar;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText edtObs;

  @NonNull
  public final ImageView imageViewDesenhoPneu;

  /**
   * This is a bare Spinner with no adapter. It shows nothing until a caller sets one.
   */
  @NonNull
  public final Spinner spinnerTipoOrdem;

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
  public final TextView textViewMovimentarPara;

  @NonNull
  public final TextView textViewNrInventario;

  @NonNull
  public final TextView textViewNumEquip;

  /**
   * Reached only through bind, after every argument has been checked for null. The order of
   * arguments must line up with the order in bind's return statement.
   */
  private PopupPneuOrdemBinding(@NonNull ScrollView rootView, @NonNull Button buttonAdicionar,
      @NonNull Button buttonCancelar, @NonNull ConstraintLayout constraintLayout2,
      @NonNull EditText edtObs, @NonNull ImageView imageViewDesenhoPneu,
      @NonNull Spinner spinnerTipoOrdem, @NonNull TextView textView30, @NonNull TextView textView36,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView9,
      @NonNull TextView textViewMovimentarPara, @NonNull TextView textViewNrInventario,
      @NonNull TextView textViewNumEquip) {
    this.rootView = rootView;
    this.buttonAdicionar = buttonAdicionar;
    this.buttonCancelar = buttonCancelar;
    this.constraintLayout2 = constraintLayout2;
    this.edtObs = edtObs;
    this.imageViewDesenhoPneu = imageViewDesenhoPneu;
    this.spinnerTipoOrdem = spinnerTipoOrdem;
    this.textView30 = textView30;
    this.textView36 = textView36;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.textViewMovimentarPara = textViewMovimentarPara;
    this.textViewNrInventario = textViewNrInventario;
    this.textViewNumEquip = textViewNumEquip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no layout params from a container. Its layout_ attributes
   * take effect only once a caller attaches it.
   */
  @NonNull
  public static PopupPneuOrdemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true. The parent is also used for layout
   * params when it is supplied but attachment is not requested.
   */
  @NonNull
  public static PopupPneuOrdemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout's root; passing true would return the parent.
    // The flag is instead handled on the next lines.
    View root = inflater.inflate(R.layout.popup_pneu_ordem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fifteen children are looked up, and a missing one stops the search at that point. For example,
   * if edtObs is absent, buttonAdicionar, buttonCancelar and constraintLayout2 succeed, and the
   * fourth lookup breaks with id set to R.id.edtObs.
   */
  @NonNull
  public static PopupPneuOrdemBinding bind(@NonNull View rootView) {
    int id;
    // Every break lands after this block. There the last value written to id is the one reported.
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

      // Runs only when all fifteen lookups succeeded. The ScrollView cast fails with
      // ClassCastException if the root is of another type.
      return new PopupPneuOrdemBinding((ScrollView) rootView, buttonAdicionar, buttonCancelar,
          constraintLayout2, edtObs, imageViewDesenhoPneu, spinnerTipoOrdem, textView30, textView36,
          textView6, textView7, textView9, textViewMovimentarPara, textViewNrInventario,
          textViewNumEquip);
    }
    // Turns the failed integer ID back into its resource name, so the exception identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, not by returning null, so a returned binding always
    // has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
