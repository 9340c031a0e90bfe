/*
 * Binds the views of the adapter_lista_modificacoes layout to typed final fields, so callers reach
 * each EditText and TextView without repeated lookups. Both inflate methods build the layout and
 * end in bind, and bind can also take a root that was inflated elsewhere. bind resolves every
 * child id below the root and then builds one instance holding them all. If an id is absent it
 * throws an exception naming that id, so a returned instance never holds a null view. The instance
 * keeps no other state, and its references are fixed for its lifetime.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;

public final class AdapterListaModificacoesBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to that type. A root of any other
   * type fails with ClassCastException after all lookups succeed and before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the five fields after it are EditText children found by bind. None of them is
   * null once an instance exists.
   */
  @NonNull
  public final EditText editTextPopUpHodCalibragem;

  @NonNull
  public final EditText editTextPopUpHodSulco01;

  @NonNull
  public final EditText editTextPopUpHodSulco02;

  @NonNull
  public final EditText editTextPopUpHodSulco03;

  @NonNull
  public final EditText editTextPopUpHodSulco04;

  @NonNull
  public final EditText editTextPopUpHodSulco05;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textViewPopUpHodPneu;

  @NonNull
  public final TextView textViewPopUpHodPosFinal;

  @NonNull
  public final TextView textViewPopUpHodPosInicial;

  @NonNull
  public final View viewSnackBarSeparator;

  /**
   * Private, so instances come only from bind, which has already null-checked every view argument.
   * The references are stored as given.
   */
  private AdapterListaModificacoesBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextPopUpHodCalibragem, @NonNull EditText editTextPopUpHodSulco01,
      @NonNull EditText editTextPopUpHodSulco02, @NonNull EditText editTextPopUpHodSulco03,
      @NonNull EditText editTextPopUpHodSulco04, @NonNull EditText editTextPopUpHodSulco05,
      @NonNull TextView textView12, @NonNull TextView textView15, @NonNull TextView textView17,
      @NonNull TextView textView18, @NonNull TextView textView19,
      @NonNull TextView textViewPopUpHodPneu, @NonNull TextView textViewPopUpHodPosFinal,
      @NonNull TextView textViewPopUpHodPosInicial, @NonNull View viewSnackBarSeparator) {
    this.rootView = rootView;
    this.editTextPopUpHodCalibragem = editTextPopUpHodCalibragem;
    this.editTextPopUpHodSulco01 = editTextPopUpHodSulco01;
    this.editTextPopUpHodSulco02 = editTextPopUpHodSulco02;
    this.editTextPopUpHodSulco03 = editTextPopUpHodSulco03;
    this.editTextPopUpHodSulco04 = editTextPopUpHodSulco04;
    this.editTextPopUpHodSulco05 = editTextPopUpHodSulco05;
    this.textView12 = textView12;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textViewPopUpHodPneu = textViewPopUpHodPneu;
    this.textViewPopUpHodPosFinal = textViewPopUpHodPosFinal;
    this.textViewPopUpHodPosInicial = textViewPopUpHodPosInicial;
    this.viewSnackBarSeparator = viewSnackBarSeparator;
  }

  /**
   * Returns the same ConstraintLayout that bind passed in, narrowing the ViewBinding return type
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no layout params and the
   * view is left detached. The caller must add it to a container itself.
   */
  @NonNull
  public static AdapterListaModificacoesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params for the root even when attachToParent is false. When
   * attachToParent is true, parent must not be null, because it is dereferenced to add the view.
   */
  @NonNull
  public static AdapterListaModificacoesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent. bind needs that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.adapter_lista_modificacoes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so the lookups search the same subtree whether or not it is already
    // attached.
    return bind(root);
  }

  /**
   * Resolves fifteen child ids in field order against rootView. For example, if
   * editTextPopUpHodSulco03 is absent, id holds R.id.editTextPopUpHodSulco03 when the block is
   * left and the remaining eleven lookups never run. The message then names only that id, even if
   * later views are also missing.
   */
  @NonNull
  public static AdapterListaModificacoesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.editTextPopUpHodCalibragem;
      // findChildViewById searches the descendants of rootView, not rootView itself. It returns
      // null rather than throwing when nothing matches, and each null check relies on that.
      EditText editTextPopUpHodCalibragem = ViewBindings.findChildViewById(rootView, id);
      if (editTextPopUpHodCalibragem == null) {
        break missingId;
      }

      id = R.id.editTextPopUpHodSulco01;
      EditText editTextPopUpHodSulco01 = ViewBindings.findChildViewById(rootView, id);
      if (editTextPopUpHodSulco01 == null) {
        break missingId;
      }

      id = R.id.editTextPopUpHodSulco02;
      EditText editTextPopUpHodSulco02 = ViewBindings.findChildViewById(rootView, id);
      if (editTextPopUpHodSulco02 == null) {
        break missingId;
      }

      id = R.id.editTextPopUpHodSulco03;
      EditText editTextPopUpHodSulco03 = ViewBindings.findChildViewById(rootView, id);
      if (editTextPopUpHodSulco03 == null) {
        break missingId;
      }

      id = R.id.editTextPopUpHodSulco04;
      EditText editTextPopUpHodSulco04 = ViewBindings.findChildViewById(rootView, id);
      if (editTextPopUpHodSulco04 == null) {
        break missingId;
      }

      id = R.id.editTextPopUpHodSulco05;
      EditText editTextPopUpHodSulco05 = ViewBindings.findChildViewById(rootView, id);
      if (editTextPopUpHodSulco05 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textViewPopUpHodPneu;
      TextView textViewPopUpHodPneu = ViewBindings.findChildViewById(rootView, id);
      if (textViewPopUpHodPneu == null) {
        break missingId;
      }

      id = R.id.textViewPopUpHodPosFinal;
      TextView textViewPopUpHodPosFinal = ViewBindings.findChildViewById(rootView, id);
      if (textViewPopUpHodPosFinal == null) {
        break missingId;
      }

      id = R.id.textViewPopUpHodPosInicial;
      TextView textViewPopUpHodPosInicial = ViewBindings.findChildViewById(rootView, id);
      if (textViewPopUpHodPosInicial == null) {
        break missingId;
      }

      id = R.id.viewSnackBarSeparator;
      View viewSnackBarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSnackBarSeparator == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. This cast is the one place where the
      // root's type is checked.
      return new AdapterListaModificacoesBinding((ConstraintLayout) rootView,
          editTextPopUpHodCalibragem, editTextPopUpHodSulco01, editTextPopUpHodSulco02,
          editTextPopUpHodSulco03, editTextPopUpHodSulco04, editTextPopUpHodSulco05, textView12,
          textView15, textView17, textView18, textView19, textViewPopUpHodPneu,
          textViewPopUpHodPosFinal, textViewPopUpHodPosInicial, viewSnackBarSeparator);
    }
    // Reachable only through a break, so id is always assigned. getResourceName turns the integer
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
