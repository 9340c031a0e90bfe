/*
 * Wraps the popup_info_pneu layout in an object with typed references to its button, its image
 * view and its sixteen text views. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up every required child by ID and hands them, with the root cast to
 * RelativeLayout, to the private constructor. All references are final, so one binding keeps
 * pointing at the same views. A root that lacks any of the IDs makes bind throw, so callers never
 * receive a partly filled object.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;

public final class PopupInfoPneuBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree, kept private and exposed through getRoot. Its static
   * type is RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds a child that bind has already found under the root. None of them
   * can be null once construction succeeds.
   */
  @NonNull
  public final Button buttonAfericao;

  @NonNull
  public final ImageView imageViewPneu;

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
  public final TextView textView30;

  @NonNull
  public final TextView textView4;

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
   * Private, so bind is the only way to build an instance. That guarantees every argument has
   * passed bind's null checks. It just stores the references it is given.
   */
  private PopupInfoPneuBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonAfericao,
      @NonNull ImageView imageViewPneu, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView23, @NonNull TextView textView28, @NonNull TextView textView29,
      @NonNull TextView textView3, @NonNull TextView textView30, @NonNull TextView textView4,
      @NonNull TextView textViewDescEstrutura, @NonNull TextView textViewDescTrecap,
      @NonNull TextView textViewDesenhoPneu, @NonNull TextView textViewDimensao,
      @NonNull TextView textViewDot, @NonNull TextView textViewNomeFab, @NonNull TextView textViewNumFogo,
      @NonNull TextView textViewNumPneu) {
    this.rootView = rootView;
    this.buttonAfericao = buttonAfericao;
    this.imageViewPneu = imageViewPneu;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView23 = textView23;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView3 = textView3;
    this.textView30 = textView30;
    this.textView4 = textView4;
    this.textViewDescEstrutura = textViewDescEstrutura;
    this.textViewDescTrecap = textViewDescTrecap;
    this.textViewDesenhoPneu = textViewDesenhoPneu;
    this.textViewDimensao = textViewDimensao;
    this.textViewDot = textViewDot;
    this.textViewNomeFab = textViewNomeFab;
    this.textViewNumFogo = textViewNumFogo;
    this.textViewNumPneu = textViewNumPneu;
  }

  /**
   * This returns the same object bind received, narrowed to RelativeLayout. Callers can add it to
   * a window or dialog without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from. Any layout_
   * attributes on the layout's root element are therefore not applied until the view is added
   * somewhere.
   */
  @NonNull
  public static PopupInfoPneuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If it is non-null, the inflater uses it
   * to build the root's layout params even when the root is not attached.
   */
  @NonNull
  public static PopupInfoPneuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false. When asked to attach, LayoutInflater returns the parent
    // instead of the new root, and bind needs the new root itself.
    View root = inflater.inflate(R.layout.popup_info_pneu, parent, false);
    // Attaching is done here by hand after a detached inflate. A true flag with a null parent
    // fails on this call with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree has the expected IDs, such as a root inflated elsewhere. The
   * root itself must be a RelativeLayout, or the cast at the end fails.
   */
  @NonNull
  public static PopupInfoPneuBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each lookup sets id before searching, and the first null result jumps past the constructor
    // call to the error path. For example, if textView2 is absent, the lookups for buttonAfericao,
    // imageViewPneu and textView1 succeed, and the fourth breaks with id equal to R.id.textView2.
    missingId: {
      id = R.id.buttonAfericao;
      Button buttonAfericao = ViewBindings.findChildViewById(rootView, id);
      if (buttonAfericao == null) {
        break missingId;
      }

      id = R.id.imageViewPneu;
      ImageView imageViewPneu = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPneu == null) {
        break missingId;
      }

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

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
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

      // This is reached only when all eighteen lookups returned a view. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new PopupInfoPneuBinding((RelativeLayout) rootView, buttonAfericao, imageViewPneu,
          textView1, textView2, textView23, textView28, textView29, textView3, textView30, textView4,
          textViewDescEstrutura, textViewDescTrecap, textViewDesenhoPneu, textViewDimensao,
          textViewDot, textViewNomeFab, textViewNumFogo, textViewNumPneu);
    }
    // getResourceName turns the stored integer into the full resource name ending in id/ and the
    // entry name. The message can then say which view is missing instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here rather than a null return value. Callers either get a
    // complete binding or an exception naming the first absent ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
