/*
 * Gives typed, non-null references to the views of the popup_afericao_pneu layout, whose root must
 * be a ScrollView. Both inflate overloads build the layout and hand its root to bind, and bind is
 * the only caller of the private constructor, so every instance passes through bind's checks. bind
 * looks up each required ID in a fixed order and stops at the first one it cannot find, throwing
 * NullPointerException with that ID's resource name instead of returning a partial binding. An
 * instance holds only final view references and changes nothing after construction; callers read
 * the public fields and getRoot to display and wire the form.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;

/**
 * Outside code cannot construct this class directly because the constructor is private, and none
 * of its fields can be reassigned after construction.
 */
public final class PopupAfericaoPneuBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot. bind casts its argument to ScrollView,
   * so a layout with any other root type fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like each public view field below, this is set once by the constructor and is never null,
   * because bind reaches the constructor only after every lookup has returned a view.
   */
  @NonNull
  public final Button buttonAdicionar;

  @NonNull
  public final Button buttonCancelar;

  @NonNull
  public final Button buttonProbeAferi;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText editTextNovaAferiCalibragem;

  @NonNull
  public final EditText editTextNovaAferiSulco01;

  @NonNull
  public final EditText editTextNovaAferiSulco02;

  @NonNull
  public final EditText editTextNovaAferiSulco03;

  @NonNull
  public final EditText editTextNovaAferiSulco04;

  @NonNull
  public final EditText editTextNovaAferiSulco05;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView imageViewDesenhoPneu;

  @NonNull
  public final ProgressBar progressBarAferiSulco01;

  @NonNull
  public final ProgressBar progressBarAferiSulco02;

  @NonNull
  public final ProgressBar progressBarAferiSulco03;

  @NonNull
  public final ProgressBar progressBarAferiSulco04;

  @NonNull
  public final ProgressBar progressBarAferiSulco05;

  @NonNull
  public final ProgressBar progressBarCalibragem;

  @NonNull
  public final Spinner spinnerMotivoRetirada;

  @NonNull
  public final Spinner spinnerNovaAferiStatus;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textViewMotivoRetirada;

  @NonNull
  public final TextView textViewMovimentarPara;

  @NonNull
  public final TextView textViewNovaAferiDataHora;

  @NonNull
  public final TextView textViewNumEquip;

  @NonNull
  public final TextView textViewUltAferiCalibragem;

  @NonNull
  public final TextView textViewUltAferiDataHora;

  @NonNull
  public final TextView textViewUltAferiSulco01;

  @NonNull
  public final TextView textViewUltAferiSulco02;

  @NonNull
  public final TextView textViewUltAferiSulco03;

  @NonNull
  public final TextView textViewUltAferiSulco04;

  @NonNull
  public final TextView textViewUltAferiSulco05;

  @NonNull
  public final TextView textViewUsuario;

  /**
   * Only stores what it is given and checks nothing itself, relying on bind to have found every
   * view. Many parameters share a type (over twenty are TextView), so the argument order in bind's
   * call must match this list exactly; a swap would still compile but leave a field pointing at
   * the wrong widget.
   */
  private PopupAfericaoPneuBinding(@NonNull ScrollView rootView, @NonNull Button buttonAdicionar,
      @NonNull Button buttonCancelar, @NonNull Button buttonProbeAferi,
      @NonNull ConstraintLayout constraintLayout2, @NonNull EditText editTextNovaAferiCalibragem,
      @NonNull EditText editTextNovaAferiSulco01, @NonNull EditText editTextNovaAferiSulco02,
      @NonNull EditText editTextNovaAferiSulco03, @NonNull EditText editTextNovaAferiSulco04,
      @NonNull EditText editTextNovaAferiSulco05, @NonNull Guideline guideline9,
      @NonNull ImageView imageViewDesenhoPneu, @NonNull ProgressBar progressBarAferiSulco01,
      @NonNull ProgressBar progressBarAferiSulco02, @NonNull ProgressBar progressBarAferiSulco03,
      @NonNull ProgressBar progressBarAferiSulco04, @NonNull ProgressBar progressBarAferiSulco05,
      @NonNull ProgressBar progressBarCalibragem, @NonNull Spinner spinnerMotivoRetirada,
      @NonNull Spinner spinnerNovaAferiStatus, @NonNull TextView textView22,
      @NonNull TextView textView27, @NonNull TextView textView30, @NonNull TextView textView31,
      @NonNull TextView textView32, @NonNull TextView textView33, @NonNull TextView textView34,
      @NonNull TextView textView35, @NonNull TextView textView36, @NonNull TextView textView38,
      @NonNull TextView textView41, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView9, @NonNull TextView textViewMotivoRetirada,
      @NonNull TextView textViewMovimentarPara, @NonNull TextView textViewNovaAferiDataHora,
      @NonNull TextView textViewNumEquip, @NonNull TextView textViewUltAferiCalibragem,
      @NonNull TextView textViewUltAferiDataHora, @NonNull TextView textViewUltAferiSulco01,
      @NonNull TextView textViewUltAferiSulco02, @NonNull TextView textViewUltAferiSulco03,
      @NonNull TextView textViewUltAferiSulco04, @NonNull TextView textViewUltAferiSulco05,
      @NonNull TextView textViewUsuario) {
    this.rootView = rootView;
    this.buttonAdicionar = buttonAdicionar;
    this.buttonCancelar = buttonCancelar;
    this.buttonProbeAferi = buttonProbeAferi;
    this.constraintLayout2 = constraintLayout2;
    this.editTextNovaAferiCalibragem = editTextNovaAferiCalibragem;
    this.editTextNovaAferiSulco01 = editTextNovaAferiSulco01;
    this.editTextNovaAferiSulco02 = editTextNovaAferiSulco02;
    this.editTextNovaAferiSulco03 = editTextNovaAferiSulco03;
    this.editTextNovaAferiSulco04 = editTextNovaAferiSulco04;
    this.editTextNovaAferiSulco05 = editTextNovaAferiSulco05;
    this.guideline9 = guideline9;
    this.imageViewDesenhoPneu = imageViewDesenhoPneu;
    this.progressBarAferiSulco01 = progressBarAferiSulco01;
    this.progressBarAferiSulco02 = progressBarAferiSulco02;
    this.progressBarAferiSulco03 = progressBarAferiSulco03;
    this.progressBarAferiSulco04 = progressBarAferiSulco04;
    this.progressBarAferiSulco05 = progressBarAferiSulco05;
    this.progressBarCalibragem = progressBarCalibragem;
    this.spinnerMotivoRetirada = spinnerMotivoRetirada;
    this.spinnerNovaAferiStatus = spinnerNovaAferiStatus;
    this.textView22 = textView22;
    this.textView27 = textView27;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView38 = textView38;
    this.textView41 = textView41;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.textViewMotivoRetirada = textViewMotivoRetirada;
    this.textViewMovimentarPara = textViewMovimentarPara;
    this.textViewNovaAferiDataHora = textViewNovaAferiDataHora;
    this.textViewNumEquip = textViewNumEquip;
    this.textViewUltAferiCalibragem = textViewUltAferiCalibragem;
    this.textViewUltAferiDataHora = textViewUltAferiDataHora;
    this.textViewUltAferiSulco01 = textViewUltAferiSulco01;
    this.textViewUltAferiSulco02 = textViewUltAferiSulco02;
    this.textViewUltAferiSulco03 = textViewUltAferiSulco03;
    this.textViewUltAferiSulco04 = textViewUltAferiSulco04;
    this.textViewUltAferiSulco05 = textViewUltAferiSulco05;
    this.textViewUsuario = textViewUsuario;
  }

  /**
   * Returns the same view that was passed to bind, so it is the layout root even when inflate
   * attached it to a parent.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add it to a window or container itself.
   */
  @NonNull
  public static PopupAfericaoPneuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is only used to give the root layout parameters that suit that
   * container. Attaching is a separate step decided by attachToParent.
   */
  @NonNull
  public static PopupAfericaoPneuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. With true it would return the parent instead of
    // the layout root, and bind needs the root itself for its lookups and its ScrollView cast.
    View root = inflater.inflate(R.layout.popup_afericao_pneu, parent, false);
    // When attachToParent is true, parent must not be null; otherwise the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if a required view is missing, bind throws after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Turns an already inflated root into a binding. It fails with NullPointerException when a
   * required ID is absent and with ClassCastException when the root or a found view has an
   * unexpected type.
   */
  @NonNull
  public static PopupAfericaoPneuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. A null result breaks out of this block
    // with id still naming the missing view, and the statements after the block use it for the
    // error message. Every successful path returns from inside the block, so the code after it
    // runs only after a break.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error names only
      // the first. For example, if both buttonCancelar and textViewUsuario are absent,
      // buttonAdicionar is found, buttonCancelar returns null, and the message names
      // buttonCancelar.
      id = R.id.buttonAdicionar;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when rootView is not a ViewGroup. A view found under this ID whose class is not Button
      // fails the assignment with ClassCastException.
      Button buttonAdicionar = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdicionar == null) {
        break missingId;
      }

      id = R.id.buttonCancelar;
      Button buttonCancelar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelar == null) {
        break missingId;
      }

      id = R.id.buttonProbeAferi;
      Button buttonProbeAferi = ViewBindings.findChildViewById(rootView, id);
      if (buttonProbeAferi == null) {
        break missingId;
      }

      // Layout containers are required like the input widgets, so removing or renaming this ID in
      // the layout makes every bind call fail.
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.editTextNovaAferiCalibragem;
      EditText editTextNovaAferiCalibragem = ViewBindings.findChildViewById(rootView, id);
      if (editTextNovaAferiCalibragem == null) {
        break missingId;
      }

      id = R.id.editTextNovaAferiSulco01;
      EditText editTextNovaAferiSulco01 = ViewBindings.findChildViewById(rootView, id);
      if (editTextNovaAferiSulco01 == null) {
        break missingId;
      }

      id = R.id.editTextNovaAferiSulco02;
      EditText editTextNovaAferiSulco02 = ViewBindings.findChildViewById(rootView, id);
      if (editTextNovaAferiSulco02 == null) {
        break missingId;
      }

      id = R.id.editTextNovaAferiSulco03;
      EditText editTextNovaAferiSulco03 = ViewBindings.findChildViewById(rootView, id);
      if (editTextNovaAferiSulco03 == null) {
        break missingId;
      }

      id = R.id.editTextNovaAferiSulco04;
      EditText editTextNovaAferiSulco04 = ViewBindings.findChildViewById(rootView, id);
      if (editTextNovaAferiSulco04 == null) {
        break missingId;
      }

      id = R.id.editTextNovaAferiSulco05;
      EditText editTextNovaAferiSulco05 = ViewBindings.findChildViewById(rootView, id);
      if (editTextNovaAferiSulco05 == null) {
        break missingId;
      }

      // A Guideline draws nothing on screen, but it is still a required lookup, and its absence
      // aborts bind just as a missing input would.
      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.imageViewDesenhoPneu;
      ImageView imageViewDesenhoPneu = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDesenhoPneu == null) {
        break missingId;
      }

      // The five groove progress bars are found one at a time in numeric order. A gap, such as a
      // missing 03, stops the lookups there, and 04 and 05 are never checked.
      id = R.id.progressBarAferiSulco01;
      ProgressBar progressBarAferiSulco01 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAferiSulco01 == null) {
        break missingId;
      }

      id = R.id.progressBarAferiSulco02;
      ProgressBar progressBarAferiSulco02 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAferiSulco02 == null) {
        break missingId;
      }

      id = R.id.progressBarAferiSulco03;
      ProgressBar progressBarAferiSulco03 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAferiSulco03 == null) {
        break missingId;
      }

      id = R.id.progressBarAferiSulco04;
      ProgressBar progressBarAferiSulco04 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAferiSulco04 == null) {
        break missingId;
      }

      id = R.id.progressBarAferiSulco05;
      ProgressBar progressBarAferiSulco05 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAferiSulco05 == null) {
        break missingId;
      }

      id = R.id.progressBarCalibragem;
      ProgressBar progressBarCalibragem = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCalibragem == null) {
        break missingId;
      }

      id = R.id.spinnerMotivoRetirada;
      Spinner spinnerMotivoRetirada = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMotivoRetirada == null) {
        break missingId;
      }

      id = R.id.spinnerNovaAferiStatus;
      Spinner spinnerNovaAferiStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNovaAferiStatus == null) {
        break missingId;
      }

      // The plainly numbered TextViews are required in the same way as the named ones. The order
      // here follows the field list, not the position of each view in the layout.
      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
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

      id = R.id.textViewMotivoRetirada;
      TextView textViewMotivoRetirada = ViewBindings.findChildViewById(rootView, id);
      if (textViewMotivoRetirada == null) {
        break missingId;
      }

      id = R.id.textViewMovimentarPara;
      TextView textViewMovimentarPara = ViewBindings.findChildViewById(rootView, id);
      if (textViewMovimentarPara == null) {
        break missingId;
      }

      id = R.id.textViewNovaAferiDataHora;
      TextView textViewNovaAferiDataHora = ViewBindings.findChildViewById(rootView, id);
      if (textViewNovaAferiDataHora == null) {
        break missingId;
      }

      id = R.id.textViewNumEquip;
      TextView textViewNumEquip = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumEquip == null) {
        break missingId;
      }

      id = R.id.textViewUltAferiCalibragem;
      TextView textViewUltAferiCalibragem = ViewBindings.findChildViewById(rootView, id);
      if (textViewUltAferiCalibragem == null) {
        break missingId;
      }

      id = R.id.textViewUltAferiDataHora;
      TextView textViewUltAferiDataHora = ViewBindings.findChildViewById(rootView, id);
      if (textViewUltAferiDataHora == null) {
        break missingId;
      }

      id = R.id.textViewUltAferiSulco01;
      TextView textViewUltAferiSulco01 = ViewBindings.findChildViewById(rootView, id);
      if (textViewUltAferiSulco01 == null) {
        break missingId;
      }

      id = R.id.textViewUltAferiSulco02;
      TextView textViewUltAferiSulco02 = ViewBindings.findChildViewById(rootView, id);
      if (textViewUltAferiSulco02 == null) {
        break missingId;
      }

      id = R.id.textViewUltAferiSulco03;
      TextView textViewUltAferiSulco03 = ViewBindings.findChildViewById(rootView, id);
      if (textViewUltAferiSulco03 == null) {
        break missingId;
      }

      id = R.id.textViewUltAferiSulco04;
      TextView textViewUltAferiSulco04 = ViewBindings.findChildViewById(rootView, id);
      if (textViewUltAferiSulco04 == null) {
        break missingId;
      }

      id = R.id.textViewUltAferiSulco05;
      TextView textViewUltAferiSulco05 = ViewBindings.findChildViewById(rootView, id);
      if (textViewUltAferiSulco05 == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means every required view was found, so the
      // constructor below receives no nulls.
      id = R.id.textViewUsuario;
      TextView textViewUsuario = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsuario == null) {
        break missingId;
      }

      // The cast to ScrollView happens only here, after all lookups, so a layout with the wrong
      // root type passes every ID check and then fails with ClassCastException.
      return new PopupAfericaoPneuBinding((ScrollView) rootView, buttonAdicionar, buttonCancelar,
          buttonProbeAferi, constraintLayout2, editTextNovaAferiCalibragem, editTextNovaAferiSulco01,
          editTextNovaAferiSulco02, editTextNovaAferiSulco03, editTextNovaAferiSulco04,
          editTextNovaAferiSulco05, guideline9, imageViewDesenhoPneu, progressBarAferiSulco01,
          progressBarAferiSulco02, progressBarAferiSulco03, progressBarAferiSulco04,
          progressBarAferiSulco05, progressBarCalibragem, spinnerMotivoRetirada,
          spinnerNovaAferiStatus, textView22, textView27, textView30, textView31, textView32,
          textView33, textView34, textView35, textView36, textView38, textView41, textView6,
          textView7, textView9, textViewMotivoRetirada, textViewMovimentarPara,
          textViewNovaAferiDataHora, textViewNumEquip, textViewUltAferiCalibragem,
          textViewUltAferiDataHora, textViewUltAferiSulco01, textViewUltAferiSulco02,
          textViewUltAferiSulco03, textViewUltAferiSulco04, textViewUltAferiSulco05,
          textViewUsuario);
    }
    // This runs only after a break. getResourceName turns the numeric id into its full name in
    // package:id/entry form, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
