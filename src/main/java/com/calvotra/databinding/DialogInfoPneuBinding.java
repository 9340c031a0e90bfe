/*
 * Binds the dialog_info_pneu layout, rooted at a ConstraintLayout, to one button, one image and
 * sixteen text views, all kept as final public fields. inflate builds the tree, optionally adds it
 * to a parent, and hands it to bind. bind resolves every child id in a set order and throws a
 * NullPointerException naming the first id not found. The root is exposed twice, through getRoot
 * and through relativeLayout, and both refer to one view.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;

public final class DialogInfoPneuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDialogManutencaoPneu;

  @NonNull
  public final ImageView imageViewPneu;

  /**
   * Holds the root itself, not a child found by id, so it is the same object as rootView and needs
   * no lookup.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  /**
   * Each TextView field is non-null once bind returns; none of them is optional in this layout.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textViewDescEstrutura;

  @NonNull
  public final TextView textViewDescTrecap;

  @NonNull
  public final TextView textViewDesenhoPneu;

  @NonNull
  public final TextView textViewDimensao;

  @NonNull
  public final TextView textViewDot;

  @NonNull
  public final TextView textViewNomeFab;

  @NonNull
  public final TextView textViewNumFogo;

  @NonNull
  public final TextView textViewNumPneu;

  /**
   * Private, so instances come only from bind, after every looked-up reference has been checked
   * non-null.
   */
  private DialogInfoPneuBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDialogManutencaoPneu, @NonNull ImageView imageViewPneu,
      @NonNull ConstraintLayout relativeLayout, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView23, @NonNull TextView textView28,
      @NonNull TextView textView29, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView40, @NonNull TextView textViewDescEstrutura,
      @NonNull TextView textViewDescTrecap, @NonNull TextView textViewDesenhoPneu,
      @NonNull TextView textViewDimensao, @NonNull TextView textViewDot,
      @NonNull TextView textViewNomeFab, @NonNull TextView textViewNumFogo,
      @NonNull TextView textViewNumPneu) {
    // Fields are assigned once here and never change, so a binding always refers to the tree it
    // was built from.
    this.rootView = rootView;
    this.buttonDialogManutencaoPneu = buttonDialogManutencaoPneu;
    this.imageViewPneu = imageViewPneu;
    this.relativeLayout = relativeLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView23 = textView23;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView40 = textView40;
    this.textViewDescEstrutura = textViewDescEstrutura;
    this.textViewDescTrecap = textViewDescTrecap;
    this.textViewDesenhoPneu = textViewDesenhoPneu;
    this.textViewDimensao = textViewDimensao;
    this.textViewDot = textViewDot;
    this.textViewNomeFab = textViewNomeFab;
    this.textViewNumFogo = textViewNumFogo;
    this.textViewNumPneu = textViewNumPneu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance that is stored in relativeLayout.
    return rootView;
  }

  @NonNull
  public static DialogInfoPneuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout_* attributes are not turned into layout params, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoPneuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout params for that parent without
    // adding the view; the view is added next, and only on request.
    View root = inflater.inflate(R.layout.dialog_info_pneu, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    // bind receives the root whether or not it was attached, so the lookups do not depend on the
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogInfoPneuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names only the
      // first; for example, a missing textView3 and a missing textViewDot report textView3.
      id = R.id.buttonDialogManutencaoPneu;
      Button buttonDialogManutencaoPneu = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogManutencaoPneu == null) {
        break missingId;
      }

      id = R.id.imageViewPneu;
      ImageView imageViewPneu = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPneu == null) {
        break missingId;
      }

      // Taken from rootView rather than searched for, so no id is set and this step can never
      // break out; the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      // From here on every lookup is a TextView; a view found under this id that is not a TextView
      // throws ClassCastException at the assignment, not the NullPointerException below.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textViewDescEstrutura;
      TextView textViewDescEstrutura = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescEstrutura == null) {
        break missingId;
      }

      id = R.id.textViewDescTrecap;
      TextView textViewDescTrecap = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescTrecap == null) {
        break missingId;
      }

      id = R.id.textViewDesenhoPneu;
      TextView textViewDesenhoPneu = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesenhoPneu == null) {
        break missingId;
      }

      id = R.id.textViewDimensao;
      TextView textViewDimensao = ViewBindings.findChildViewById(rootView, id);
      if (textViewDimensao == null) {
        break missingId;
      }

      id = R.id.textViewDot;
      TextView textViewDot = ViewBindings.findChildViewById(rootView, id);
      if (textViewDot == null) {
        break missingId;
      }

      id = R.id.textViewNomeFab;
      TextView textViewNomeFab = ViewBindings.findChildViewById(rootView, id);
      if (textViewNomeFab == null) {
        break missingId;
      }

      id = R.id.textViewNumFogo;
      TextView textViewNumFogo = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumFogo == null) {
        break missingId;
      }

      id = R.id.textViewNumPneu;
      TextView textViewNumPneu = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumPneu == null) {
        break missingId;
      }

      // The first argument and relativeLayout are both rootView, cast the same way, so getRoot()
      // and relativeLayout return the same object.
      return new DialogInfoPneuBinding((ConstraintLayout) rootView, buttonDialogManutencaoPneu,
          imageViewPneu, relativeLayout, textView1, textView2, textView23, textView28, textView29,
          textView3, textView4, textView40, textViewDescEstrutura, textViewDescTrecap,
          textViewDesenhoPneu, textViewDimensao, textViewDot, textViewNomeFab, textViewNumFogo,
          textViewNumPneu);
    }
    // id still holds the value set just before the failing lookup, and getResourceName expands it
    // into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
