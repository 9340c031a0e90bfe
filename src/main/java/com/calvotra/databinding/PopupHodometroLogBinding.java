/*
 * Wraps the inflated popup_hodometro_log layout and exposes its child views as typed final fields,
 * reached through the two inflate overloads or through bind on an existing tree. bind splits the
 * views into two groups: required ones, whose absence aborts binding with an exception naming the
 * missing id, and optional ones, which are stored as null when the current layout does not contain
 * them. Callers must null-check the fields marked nullable before use, while the non-null ones are
 * guaranteed once an instance exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;

/**
 * Unlike a binding where every view is required, this one mixes non-null and nullable fields,
 * matching which lookups in bind can fail without aborting.
 */
public final class PopupHodometroLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonHodometroCancelar;

  @NonNull
  public final Button buttonHodometroSalvar;

  /**
   * May be null when the inflated layout has no view with this id; the nullable fields that follow
   * behave the same way.
   */
  @Nullable
  public final EditText editTextDataFim;

  @Nullable
  public final EditText editTextDataInicio;

  @NonNull
  public final EditText editTextHodometroAtual;

  @Nullable
  public final EditText editTextHrFim;

  @Nullable
  public final EditText editTextHrInicio;

  /**
   * A Guideline is a layout helper that only positions other views, so this field is mostly useful
   * for reading or moving that position.
   */
  @Nullable
  public final Guideline guideline20;

  /**
   * Required, so a layout without this list cannot be bound at all.
   */
  @NonNull
  public final RecyclerView recyclerViewLogMod;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textView68;

  @Nullable
  public final TextView textView686;

  @Nullable
  public final TextView textView687;

  @Nullable
  public final TextView textView688;

  @Nullable
  public final TextView textView690;

  @NonNull
  public final TextView textViewHodometroAnterior;

  @NonNull
  public final TextView textViewLogModNoData;

  /**
   * Private; only bind calls it, after every non-null argument has been checked and while the
   * nullable ones may still be null.
   */
  private PopupHodometroLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonHodometroCancelar, @NonNull Button buttonHodometroSalvar,
      @Nullable EditText editTextDataFim, @Nullable EditText editTextDataInicio,
      @NonNull EditText editTextHodometroAtual, @Nullable EditText editTextHrFim,
      @Nullable EditText editTextHrInicio, @Nullable Guideline guideline20,
      @NonNull RecyclerView recyclerViewLogMod, @NonNull TextView textView10,
      @NonNull TextView textView20, @NonNull TextView textView67, @NonNull TextView textView68,
      @Nullable TextView textView686, @Nullable TextView textView687,
      @Nullable TextView textView688, @Nullable TextView textView690,
      @NonNull TextView textViewHodometroAnterior, @NonNull TextView textViewLogModNoData) {
    this.rootView = rootView;
    this.buttonHodometroCancelar = buttonHodometroCancelar;
    this.buttonHodometroSalvar = buttonHodometroSalvar;
    this.editTextDataFim = editTextDataFim;
    this.editTextDataInicio = editTextDataInicio;
    this.editTextHodometroAtual = editTextHodometroAtual;
    this.editTextHrFim = editTextHrFim;
    this.editTextHrInicio = editTextHrInicio;
    this.guideline20 = guideline20;
    this.recyclerViewLogMod = recyclerViewLogMod;
    this.textView10 = textView10;
    this.textView20 = textView20;
    this.textView67 = textView67;
    this.textView68 = textView68;
    this.textView686 = textView686;
    this.textView687 = textView687;
    this.textView688 = textView688;
    this.textView690 = textView690;
    this.textViewHodometroAnterior = textViewHodometroAnterior;
    this.textViewLogModNoData = textViewLogModNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHodometroLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHodometroLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root; passing a
    // null parent together with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.popup_hodometro_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout containing at least the required ids; the
   * optional ids may be absent.
   */
  @NonNull
  public static PopupHodometroLogBinding bind(@NonNull View rootView) {
    // Assigned only before required lookups, so at a break it always names the required view that
    // was missing.
    int id;
    missingId: {
      id = R.id.buttonHodometroCancelar;
      Button buttonHodometroCancelar = ViewBindings.findChildViewById(rootView, id);
      if (buttonHodometroCancelar == null) {
        break missingId;
      }

      id = R.id.buttonHodometroSalvar;
      Button buttonHodometroSalvar = ViewBindings.findChildViewById(rootView, id);
      if (buttonHodometroSalvar == null) {
        break missingId;
      }

      // Not present in every layout variant, so these may be null
      EditText editTextDataFim = ViewBindings.findChildViewById(rootView, R.id.editTextDataFim);

      // Optional lookups neither set id nor break, so their absence never reaches the error
      // message and never stops binding.
      EditText editTextDataInicio = ViewBindings.findChildViewById(rootView, R.id.editTextDataInicio);

      id = R.id.editTextHodometroAtual;
      EditText editTextHodometroAtual = ViewBindings.findChildViewById(rootView, id);
      if (editTextHodometroAtual == null) {
        break missingId;
      }

      EditText editTextHrFim = ViewBindings.findChildViewById(rootView, R.id.editTextHrFim);

      EditText editTextHrInicio = ViewBindings.findChildViewById(rootView, R.id.editTextHrInicio);

      // An absent guideline leaves guideline20 null and binding continues.
      Guideline guideline20 = ViewBindings.findChildViewById(rootView, R.id.guideline20);

      id = R.id.recyclerViewLogMod;
      RecyclerView recyclerViewLogMod = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLogMod == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = ViewBindings.findChildViewById(rootView, id);
      if (textView67 == null) {
        break missingId;
      }

      id = R.id.textView68;
      TextView textView68 = ViewBindings.findChildViewById(rootView, id);
      if (textView68 == null) {
        break missingId;
      }

      // The same optional pattern for these text views: each is stored as whatever the lookup
      // returns, null included.
      TextView textView686 = ViewBindings.findChildViewById(rootView, R.id.textView686);

      TextView textView687 = ViewBindings.findChildViewById(rootView, R.id.textView687);

      TextView textView688 = ViewBindings.findChildViewById(rootView, R.id.textView688);

      TextView textView690 = ViewBindings.findChildViewById(rootView, R.id.textView690);

      id = R.id.textViewHodometroAnterior;
      TextView textViewHodometroAnterior = ViewBindings.findChildViewById(rootView, id);
      if (textViewHodometroAnterior == null) {
        break missingId;
      }

      id = R.id.textViewLogModNoData;
      TextView textViewLogModNoData = ViewBindings.findChildViewById(rootView, id);
      if (textViewLogModNoData == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the tree; the optional references
      // are passed through as found.
      return new PopupHodometroLogBinding((ConstraintLayout) rootView, buttonHodometroCancelar,
          buttonHodometroSalvar, editTextDataFim, editTextDataInicio, editTextHodometroAtual,
          editTextHrFim, editTextHrInicio, guideline20, recyclerViewLogMod, textView10, textView20,
          textView67, textView68, textView686, textView687, textView688, textView690,
          textViewHodometroAnterior, textViewLogModNoData);
    }
    // Reached only after a break on a required lookup, and it uses the id saved just before that
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
