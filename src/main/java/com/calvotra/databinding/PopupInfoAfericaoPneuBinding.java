/*
 * Binds the views of the popup_info_afericao_pneu layout to typed public fields, so callers can
 * reach each child without doing their own lookups. Either inflate overload inflates the layout
 * and passes its root to bind. bind looks up every child by resource ID under that root, stops at
 * the first required view it cannot find, and otherwise passes all the results to the private
 * constructor, which only stores them. Fields marked @Nullable hold lookups whose null result is
 * accepted, so callers must check them before use. After construction the instance holds only
 * these references and performs no further lookups.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
 * Implements ViewBinding, so code that accepts any binding can get the layout root through
 * getRoot. Because the constructor is private, instances come only from inflate or bind.
 */
public final class PopupInfoAfericaoPneuBinding implements ViewBinding {
  /**
   * The view passed to bind, stored unchanged; every other field is a view found beneath it by ID.
   */
  @NonNull
  private final View rootView;

  /**
   * Bound from R.id.btn_info_pneu, whose spelling differs from the field name. It is the first
   * lookup in bind, so a layout without it fails before any other ID is checked.
   */
  @NonNull
  public final ImageButton btnInfoPneu;

  @NonNull
  public final Button buttonAdicionar;

  /**
   * Null when the layout under the root has no view with R.id.buttonAfericao. bind accepts that
   * result instead of failing, so check it before calling methods on it.
   */
  @Nullable
  public final Button buttonAfericao;

  @NonNull
  public final Button buttonCancelar;

  @NonNull
  public final Button buttonProbeAferi;

  /**
   * The lookup is assigned to a ConstraintLayout, so the view under this ID must be that class or
   * a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText editTextNovaAferiCalibragem;

  /**
   * First of five parallel EditText fields numbered 01 to 05. bind requires every one of them, so
   * removing any from the layout makes bind throw.
   */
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

  /**
   * Required like the other non-null fields, so the layout must keep a Guideline with this ID or
   * bind throws.
   */
  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView imageViewDesenhoPneu;

  /**
   * Null when the layout has no view with R.id.imageViewPneu; unlike imageViewDesenhoPneu, a
   * missing one does not stop binding.
   */
  @Nullable
  public final ImageView imageViewPneu;

  /**
   * One of five required progress bars numbered 01 to 05, which bind looks up in numeric order
   * just before progressBarCalibragem.
   */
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

  /**
   * Typed as RelativeLayout but may be null; a view with this ID of a different class would still
   * throw ClassCastException in bind.
   */
  @Nullable
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Spinner spinnerNovaAferiStatus;

  /**
   * Among the plain-numbered text views, this one and textView2, textView3, textView4, textView23,
   * textView28, textView29, textView40 and textView70 may be null. The other numbered ones are
   * required.
   */
  @Nullable
  public final TextView textView1;

  @NonNull
  public final TextView textView13;

  @Nullable
  public final TextView textView2;

  @NonNull
  public final TextView textView22;

  @Nullable
  public final TextView textView23;

  @NonNull
  public final TextView textView27;

  @Nullable
  public final TextView textView28;

  @Nullable
  public final TextView textView29;

  @Nullable
  public final TextView textView3;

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

  @Nullable
  public final TextView textView4;

  @Nullable
  public final TextView textView40;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @Nullable
  public final TextView textView70;

  @NonNull
  public final TextView textView9;

  /**
   * Like the neighbouring textViewDescTrecap, textViewDesenhoPneu, textViewDimensao, textViewDot,
   * textViewNomeFab and textViewNumPneu fields, this is null whenever its ID is absent from the
   * bound hierarchy.
   */
  @Nullable
  public final TextView textViewDescEstrutura;

  @Nullable
  public final TextView textViewDescTrecap;

  @Nullable
  public final TextView textViewDesenhoPneu;

  @Nullable
  public final TextView textViewDimensao;

  @Nullable
  public final TextView textViewDot;

  @NonNull
  public final TextView textViewMovimentarPara;

  @Nullable
  public final TextView textViewNomeFab;

  @NonNull
  public final TextView textViewNovaAferiDataHora;

  @NonNull
  public final TextView textViewNumEquip;

  @NonNull
  public final TextView textViewNumFogo;

  @Nullable
  public final TextView textViewNumPneu;

  @NonNull
  public final TextView textViewUltAferiCalibragem;

  @NonNull
  public final TextView textViewUltAferiDataHora;

  /**
   * First of five required text views numbered 01 to 05 that match the five EditText and
   * ProgressBar groups. bind throws if any of the fifteen views is missing.
   */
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
   * Declared as plain View, so a view of any class under this ID satisfies the lookup; it may be
   * null.
   */
  @Nullable
  public final View viewSnackBarSeparator4;

  private PopupInfoAfericaoPneuBinding(@NonNull View rootView, @NonNull ImageButton btnInfoPneu,
      @NonNull Button buttonAdicionar, @Nullable Button buttonAfericao, @NonNull Button buttonCancelar,
      @NonNull Button buttonProbeAferi, @NonNull ConstraintLayout constraintLayout2,
      @NonNull EditText editTextNovaAferiCalibragem, @NonNull EditText editTextNovaAferiSulco01,
      @NonNull EditText editTextNovaAferiSulco02, @NonNull EditText editTextNovaAferiSulco03,
      @NonNull EditText editTextNovaAferiSulco04, @NonNull EditText editTextNovaAferiSulco05,
      @NonNull Guideline guideline9, @NonNull ImageView imageViewDesenhoPneu,
      @Nullable ImageView imageViewPneu, @NonNull ProgressBar progressBarAferiSulco01,
      @NonNull ProgressBar progressBarAferiSulco02, @NonNull ProgressBar progressBarAferiSulco03,
      @NonNull ProgressBar progressBarAferiSulco04, @NonNull ProgressBar progressBarAferiSulco05,
      @NonNull ProgressBar progressBarCalibragem, @Nullable RelativeLayout relativeLayout,
      @NonNull Spinner spinnerNovaAferiStatus, @Nullable TextView textView1,
      @NonNull TextView textView13, @Nullable TextView textView2, @NonNull TextView textView22,
      @Nullable TextView textView23, @NonNull TextView textView27, @Nullable TextView textView28,
      @Nullable TextView textView29, @Nullable TextView textView3, @NonNull TextView textView30,
      @NonNull TextView textView31, @NonNull TextView textView32, @NonNull TextView textView33,
      @NonNull TextView textView34, @NonNull TextView textView35, @NonNull TextView textView36,
      @NonNull TextView textView38, @Nullable TextView textView4, @Nullable TextView textView40,
      @NonNull TextView textView6, @NonNull TextView textView7, @Nullable TextView textView70,
      @NonNull TextView textView9, @Nullable TextView textViewDescEstrutura,
      @Nullable TextView textViewDescTrecap, @Nullable TextView textViewDesenhoPneu,
      @Nullable TextView textViewDimensao, @Nullable TextView textViewDot,
      @NonNull TextView textViewMovimentarPara, @Nullable TextView textViewNomeFab,
      @NonNull TextView textViewNovaAferiDataHora, @NonNull TextView textViewNumEquip,
      @NonNull TextView textViewNumFogo, @Nullable TextView textViewNumPneu,
      @NonNull TextView textViewUltAferiCalibragem, @NonNull TextView textViewUltAferiDataHora,
      @NonNull TextView textViewUltAferiSulco01, @NonNull TextView textViewUltAferiSulco02,
      @NonNull TextView textViewUltAferiSulco03, @NonNull TextView textViewUltAferiSulco04,
      @NonNull TextView textViewUltAferiSulco05, @NonNull TextView textViewUsuario,
      @Nullable View viewSnackBarSeparator4) {
    this.rootView = rootView;
    this.btnInfoPneu = btnInfoPneu;
    this.buttonAdicionar = buttonAdicionar;
    this.buttonAfericao = buttonAfericao;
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
    this.imageViewPneu = imageViewPneu;
    this.progressBarAferiSulco01 = progressBarAferiSulco01;
    this.progressBarAferiSulco02 = progressBarAferiSulco02;
    this.progressBarAferiSulco03 = progressBarAferiSulco03;
    this.progressBarAferiSulco04 = progressBarAferiSulco04;
    this.progressBarAferiSulco05 = progressBarAferiSulco05;
    this.progressBarCalibragem = progressBarCalibragem;
    this.relativeLayout = relativeLayout;
    this.spinnerNovaAferiStatus = spinnerNovaAferiStatus;
    this.textView1 = textView1;
    this.textView13 = textView13;
    this.textView2 = textView2;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView3 = textView3;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView38 = textView38;
    this.textView4 = textView4;
    this.textView40 = textView40;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView70 = textView70;
    this.textView9 = textView9;
    this.textViewDescEstrutura = textViewDescEstrutura;
    this.textViewDescTrecap = textViewDescTrecap;
    this.textViewDesenhoPneu = textViewDesenhoPneu;
    this.textViewDimensao = textViewDimensao;
    this.textViewDot = textViewDot;
    this.textViewMovimentarPara = textViewMovimentarPara;
    this.textViewNomeFab = textViewNomeFab;
    this.textViewNovaAferiDataHora = textViewNovaAferiDataHora;
    this.textViewNumEquip = textViewNumEquip;
    this.textViewNumFogo = textViewNumFogo;
    this.textViewNumPneu = textViewNumPneu;
    this.textViewUltAferiCalibragem = textViewUltAferiCalibragem;
    this.textViewUltAferiDataHora = textViewUltAferiDataHora;
    this.textViewUltAferiSulco01 = textViewUltAferiSulco01;
    this.textViewUltAferiSulco02 = textViewUltAferiSulco02;
    this.textViewUltAferiSulco03 = textViewUltAferiSulco03;
    this.textViewUltAferiSulco04 = textViewUltAferiSulco04;
    this.textViewUltAferiSulco05 = textViewUltAferiSulco05;
    this.textViewUsuario = textViewUsuario;
    this.viewSnackBarSeparator4 = viewSnackBarSeparator4;
  }

  /**
   * Returns the view given to bind. When the binding came from inflate, that is the inflated
   * layout root, whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root is therefore built without layout params from a
   * parent and stays detached, so the caller must add it to a view hierarchy.
   */
  @NonNull
  public static PopupInfoAfericaoPneuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInfoAfericaoPneuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. LayoutInflater then
    // returns the layout root itself rather than the parent, while still using a non-null parent
    // to create the root's layout params.
    View root = inflater.inflate(R.layout.popup_info_afericao_pneu, parent, false);
    // Asking to attach requires a non-null parent; with attachToParent true and parent null,
    // addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment and searches only the inflated root's subtree, so views
    // elsewhere in the parent are never picked up.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds this layout's IDs, not only one made by inflate. The
   * lookups run in field order, and id always holds the ID just tried, so the error path reports
   * exactly the view that was missing.
   */
  @NonNull
  public static PopupInfoAfericaoPneuBinding bind(@NonNull View rootView) {
    // Views absent from some layout variants are optional; a missing required one aborts with its ID.
    int id;
    // A required lookup that returns null uses break to jump straight to the error code after this
    // labeled block. Reaching the end of the block means every required view was found, and the
    // method returns from inside it.
    missingId: {
      id = R.id.btn_info_pneu;
      ImageButton btnInfoPneu = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoPneu == null) {
        break missingId;
      }

      id = R.id.buttonAdicionar;
      Button buttonAdicionar = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdicionar == null) {
        break missingId;
      }

      // No null check follows, so a missing view leaves the local null and it is passed to the
      // constructor as null.
      id = R.id.buttonAfericao;
      Button buttonAfericao = ViewBindings.findChildViewById(rootView, id);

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

      // A Guideline lays out its siblings but draws nothing; it is still checked like the visible
      // views.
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

      id = R.id.imageViewPneu;
      ImageView imageViewPneu = ViewBindings.findChildViewById(rootView, id);

      // If the layout lacked only progressBarAferiSulco01, every lookup up to imageViewPneu
      // succeeds, id becomes R.id.progressBarAferiSulco01, and the null result breaks out here.
      // The thrown message then names that ID's resource.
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

      // Optional like imageViewPneu: the value is kept whether or not the lookup found a view.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.spinnerNovaAferiStatus;
      Spinner spinnerNovaAferiStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNovaAferiStatus == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);

      // A worked example: if every view except textView13 were present, the lookups up to
      // textView1 succeed. id is then set to R.id.textView13, the lookup returns null, and bind
      // throws naming that resource, without ever looking at textView2 or later IDs.
      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.textView70;
      TextView textView70 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textViewDescEstrutura;
      TextView textViewDescEstrutura = ViewBindings.findChildViewById(rootView, id);

      id = R.id.textViewDescTrecap;
      TextView textViewDescTrecap = ViewBindings.findChildViewById(rootView, id);

      id = R.id.textViewDesenhoPneu;
      TextView textViewDesenhoPneu = ViewBindings.findChildViewById(rootView, id);

      id = R.id.textViewDimensao;
      TextView textViewDimensao = ViewBindings.findChildViewById(rootView, id);

      id = R.id.textViewDot;
      TextView textViewDot = ViewBindings.findChildViewById(rootView, id);

      // Required even though it sits between optional lookups; the pattern of checks, not the
      // position, decides which views are mandatory.
      id = R.id.textViewMovimentarPara;
      TextView textViewMovimentarPara = ViewBindings.findChildViewById(rootView, id);
      if (textViewMovimentarPara == null) {
        break missingId;
      }

      id = R.id.textViewNomeFab;
      TextView textViewNomeFab = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.textViewNumFogo;
      TextView textViewNumFogo = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumFogo == null) {
        break missingId;
      }

      id = R.id.textViewNumPneu;
      TextView textViewNumPneu = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.textViewUsuario;
      TextView textViewUsuario = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsuario == null) {
        break missingId;
      }

      // The last lookup is optional, so once every required view has passed, nothing after this
      // point can throw.
      id = R.id.viewSnackBarSeparator4;
      View viewSnackBarSeparator4 = ViewBindings.findChildViewById(rootView, id);

      // Arguments are passed by position in the same alphabetical order as the constructor
      // parameters. Many adjacent parameters share a type, such as the many TextViews, so swapping
      // two of them would still compile and would bind the wrong view to a field.
      return new PopupInfoAfericaoPneuBinding(rootView, btnInfoPneu, buttonAdicionar, buttonAfericao,
          buttonCancelar, buttonProbeAferi, constraintLayout2, editTextNovaAferiCalibragem,
          editTextNovaAferiSulco01, editTextNovaAferiSulco02, editTextNovaAferiSulco03,
          editTextNovaAferiSulco04, editTextNovaAferiSulco05, guideline9, imageViewDesenhoPneu,
          imageViewPneu, progressBarAferiSulco01, progressBarAferiSulco02, progressBarAferiSulco03,
          progressBarAferiSulco04, progressBarAferiSulco05, progressBarCalibragem, relativeLayout,
          spinnerNovaAferiStatus, textView1, textView13, textView2, textView22, textView23,
          textView27, textView28, textView29, textView3, textView30, textView31, textView32,
          textView33, textView34, textView35, textView36, textView38, textView4, textView40,
          textView6, textView7, textView70, textView9, textViewDescEstrutura, textViewDescTrecap,
          textViewDesenhoPneu, textViewDimensao, textViewDot, textViewMovimentarPara,
          textViewNomeFab, textViewNovaAferiDataHora, textViewNumEquip, textViewNumFogo,
          textViewNumPneu, textViewUltAferiCalibragem, textViewUltAferiDataHora,
          textViewUltAferiSulco01, textViewUltAferiSulco02, textViewUltAferiSulco03,
          textViewUltAferiSulco04, textViewUltAferiSulco05, textViewUsuario, viewSnackBarSeparator4);
    }
    // Reached only through a break, with id holding the missing view's ID. getResourceName turns
    // it into the full package:type/entry name so the message is readable, and it throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException, so a caller who wants to recover must catch that type.
    // The constructor has not run, so no partly filled binding exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
