/*
 * Gives typed, non-null access to the views of the activity_criar_pneu layout, whose root is a
 * DrawerLayout. Callers either inflate the layout through one of the two inflate overloads or pass
 * an already inflated root to bind. Both inflate paths end in bind, which looks up each required
 * child by id in a fixed order and hands the results to the private constructor. If any lookup
 * comes back empty, bind throws instead of returning, so a binding object only exists once every
 * field is filled. The app_bar child is wrapped in its own AppBarMainBinding rather than stored as
 * a plain view.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityCriarPneuBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills both this field and drawerLayoutCriarPenu from the same
   * rootView argument, so the two always refer to one DrawerLayout object.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * A nested binding made by AppBarMainBinding.bind on the app_bar child, so views inside that
   * included layout are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final AppBarMainBinding appBar;

  @NonNull
  public final Button buttonCapturarHodometroSalvar;

  /**
   * Not found by id like the other fields. bind casts the root view itself into this field, which
   * is why it is the same instance that getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayoutCriarPenu;

  /**
   * The EditText fields that follow, like every public field here, are final and set once by the
   * constructor, so a binding never points at a different view later.
   */
  @NonNull
  public final EditText editTextDOT;

  @NonNull
  public final EditText editTextDurabilidade1;

  @NonNull
  public final EditText editTextDurabilidade2;

  @NonNull
  public final EditText editTextDurabilidade3;

  @NonNull
  public final EditText editTextHodometroCentro;

  @NonNull
  public final EditText editTextHodometroNrEquip;

  @NonNull
  public final EditText editTextHodometroPlaca;

  @NonNull
  public final EditText editTextNrSerie;

  @NonNull
  public final EditText editTextValorPneu;

  @NonNull
  public final ImageView imageViewDesenhoNovoPneu;

  /**
   * Holds the child whose id is include, typed as ConstraintLayout. The lookup's generic return
   * type means a view of another class under this id fails with a ClassCastException in bind, not
   * here.
   */
  @NonNull
  public final ConstraintLayout include;

  @NonNull
  public final NavigationView navItemCriarPneu;

  @NonNull
  public final LinearLayout pneuCriadoEmpty;

  @NonNull
  public final ScrollView sc;

  /**
   * Each Spinner field comes from a separate lookup in bind and is never null once the binding
   * exists.
   */
  @NonNull
  public final Spinner spinnerAplicacao;

  @NonNull
  public final Spinner spinnerCentro;

  @NonNull
  public final Spinner spinnerDesenho;

  @NonNull
  public final Spinner spinnerEstrutura;

  @NonNull
  public final Spinner spinnerFabricante;

  @NonNull
  public final Spinner spinnerSulcoPneu;

  @NonNull
  public final Spinner spinnerTamanhoDimensao;

  @NonNull
  public final Spinner spinnerTipoRecapagem;

  @NonNull
  public final Spinner spinnerTipoVeiculo;

  /**
   * TextView fields run from here to the end of the field list, filled in the same alphabetical
   * order as the constructor parameters.
   */
  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textViewAplicacao;

  @NonNull
  public final TextView textViewCamposObrig;

  @NonNull
  public final TextView textViewCentro;

  @NonNull
  public final TextView textViewDOT;

  @NonNull
  public final TextView textViewDenominacao;

  @NonNull
  public final TextView textViewDesenho;

  @NonNull
  public final TextView textViewDurabilidade;

  @NonNull
  public final TextView textViewEstrutura;

  @NonNull
  public final TextView textViewFabricante;

  @NonNull
  public final TextView textViewIdPneu;

  @NonNull
  public final TextView textViewIdPneu1;

  @NonNull
  public final TextView textViewNrInventario;

  @NonNull
  public final TextView textViewNrSerie;

  @NonNull
  public final TextView textViewSulcoPneu;

  @NonNull
  public final TextView textViewTamanhoDimensao;

  @NonNull
  public final TextView textViewTipoRecapagem;

  @NonNull
  public final TextView textViewTipoVeiculo;

  @NonNull
  public final TextView textViewValorPneu;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the call at the end of bind exactly; nine EditText and eighteen
   * TextView parameters share a type, so swapping two of them would still compile and wire the
   * wrong view into a field.
   */
  private ActivityCriarPneuBinding(@NonNull DrawerLayout rootView, @NonNull AppBarMainBinding appBar,
      @NonNull Button buttonCapturarHodometroSalvar, @NonNull DrawerLayout drawerLayoutCriarPenu,
      @NonNull EditText editTextDOT, @NonNull EditText editTextDurabilidade1,
      @NonNull EditText editTextDurabilidade2, @NonNull EditText editTextDurabilidade3,
      @NonNull EditText editTextHodometroCentro, @NonNull EditText editTextHodometroNrEquip,
      @NonNull EditText editTextHodometroPlaca, @NonNull EditText editTextNrSerie,
      @NonNull EditText editTextValorPneu, @NonNull ImageView imageViewDesenhoNovoPneu,
      @NonNull ConstraintLayout include, @NonNull NavigationView navItemCriarPneu,
      @NonNull LinearLayout pneuCriadoEmpty, @NonNull ScrollView sc,
      @NonNull Spinner spinnerAplicacao, @NonNull Spinner spinnerCentro,
      @NonNull Spinner spinnerDesenho, @NonNull Spinner spinnerEstrutura,
      @NonNull Spinner spinnerFabricante, @NonNull Spinner spinnerSulcoPneu,
      @NonNull Spinner spinnerTamanhoDimensao, @NonNull Spinner spinnerTipoRecapagem,
      @NonNull Spinner spinnerTipoVeiculo, @NonNull TextView textView21,
      @NonNull TextView textViewAplicacao, @NonNull TextView textViewCamposObrig,
      @NonNull TextView textViewCentro, @NonNull TextView textViewDOT,
      @NonNull TextView textViewDenominacao, @NonNull TextView textViewDesenho,
      @NonNull TextView textViewDurabilidade, @NonNull TextView textViewEstrutura,
      @NonNull TextView textViewFabricante, @NonNull TextView textViewIdPneu,
      @NonNull TextView textViewIdPneu1, @NonNull TextView textViewNrInventario,
      @NonNull TextView textViewNrSerie, @NonNull TextView textViewSulcoPneu,
      @NonNull TextView textViewTamanhoDimensao, @NonNull TextView textViewTipoRecapagem,
      @NonNull TextView textViewTipoVeiculo, @NonNull TextView textViewValorPneu) {
    // Plain assignments with no checks; the @NonNull guarantee rests entirely on bind having
    // broken out before reaching the constructor for any missing view.
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonCapturarHodometroSalvar = buttonCapturarHodometroSalvar;
    this.drawerLayoutCriarPenu = drawerLayoutCriarPenu;
    this.editTextDOT = editTextDOT;
    this.editTextDurabilidade1 = editTextDurabilidade1;
    this.editTextDurabilidade2 = editTextDurabilidade2;
    this.editTextDurabilidade3 = editTextDurabilidade3;
    this.editTextHodometroCentro = editTextHodometroCentro;
    this.editTextHodometroNrEquip = editTextHodometroNrEquip;
    this.editTextHodometroPlaca = editTextHodometroPlaca;
    this.editTextNrSerie = editTextNrSerie;
    this.editTextValorPneu = editTextValorPneu;
    this.imageViewDesenhoNovoPneu = imageViewDesenhoNovoPneu;
    this.include = include;
    this.navItemCriarPneu = navItemCriarPneu;
    this.pneuCriadoEmpty = pneuCriadoEmpty;
    this.sc = sc;
    this.spinnerAplicacao = spinnerAplicacao;
    this.spinnerCentro = spinnerCentro;
    this.spinnerDesenho = spinnerDesenho;
    this.spinnerEstrutura = spinnerEstrutura;
    this.spinnerFabricante = spinnerFabricante;
    this.spinnerSulcoPneu = spinnerSulcoPneu;
    this.spinnerTamanhoDimensao = spinnerTamanhoDimensao;
    this.spinnerTipoRecapagem = spinnerTipoRecapagem;
    this.spinnerTipoVeiculo = spinnerTipoVeiculo;
    this.textView21 = textView21;
    this.textViewAplicacao = textViewAplicacao;
    this.textViewCamposObrig = textViewCamposObrig;
    this.textViewCentro = textViewCentro;
    this.textViewDOT = textViewDOT;
    this.textViewDenominacao = textViewDenominacao;
    this.textViewDesenho = textViewDesenho;
    this.textViewDurabilidade = textViewDurabilidade;
    this.textViewEstrutura = textViewEstrutura;
    this.textViewFabricante = textViewFabricante;
    this.textViewIdPneu = textViewIdPneu;
    this.textViewIdPneu1 = textViewIdPneu1;
    this.textViewNrInventario = textViewNrInventario;
    this.textViewNrSerie = textViewNrSerie;
    this.textViewSulcoPneu = textViewSulcoPneu;
    this.textViewTamanhoDimensao = textViewTamanhoDimensao;
    this.textViewTipoRecapagem = textViewTipoRecapagem;
    this.textViewTipoVeiculo = textViewTipoVeiculo;
    this.textViewValorPneu = textViewValorPneu;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Gives the root DrawerLayout, the view a caller would pass to setContentView after inflate,
    // since inflate does not attach it anywhere unless asked.
    return rootView;
  }

  @NonNull
  public static ActivityCriarPneuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. Because no parent is given, the inflater cannot
    // produce layout params for the root from the layout's own attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCriarPneuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks for it. With attach
    // set, LayoutInflater.inflate returns the parent instead of the inflated root, and bind needs
    // the root itself. The parent is still passed so the root gets layout params generated by that
    // parent.
    View root = inflater.inflate(R.layout.activity_criar_pneu, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced directly
    // here.
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws for a missing view, the root
      // stays attached to the parent even though no binding is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root that was inflated elsewhere as well as on the one inflate produced. Lookups
   * run in the fixed order below, and the first one that returns null ends the search; later views
   * are not checked.
   */
  @NonNull
  public static ActivityCriarPneuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // A labeled block rather than a loop: each break jumps past the return to the lines after the
    // block, with id still holding the resource id of the lookup that failed. Example: if
    // spinnerCentro is absent, the lookups from app_bar through spinnerAplicacao succeed, id is
    // then R.id.spinnerCentro, and the exception message names that resource.
    missingId: {
      id = R.id.app_bar;
      // ViewBindings.findChildViewById searches the children of rootView for the id and returns
      // null when nothing matches, which is the condition each check below tests.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Binding the included app bar right after finding it means its own views are resolved
      // before the rest of this layout is checked.
      AppBarMainBinding binding_appBar = AppBarMainBinding.bind(appBar);

      id = R.id.buttonCapturarHodometroSalvar;
      Button buttonCapturarHodometroSalvar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCapturarHodometroSalvar == null) {
        break missingId;
      }

      // Needs no lookup because it is the root itself. The cast throws ClassCastException at this
      // point if the view passed to bind is not a DrawerLayout, before any later view is checked.
      DrawerLayout drawerLayoutCriarPenu = (DrawerLayout) rootView;

      id = R.id.editTextDOT;
      EditText editTextDOT = ViewBindings.findChildViewById(rootView, id);
      if (editTextDOT == null) {
        break missingId;
      }

      id = R.id.editTextDurabilidade1;
      EditText editTextDurabilidade1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextDurabilidade1 == null) {
        break missingId;
      }

      id = R.id.editTextDurabilidade2;
      EditText editTextDurabilidade2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextDurabilidade2 == null) {
        break missingId;
      }

      id = R.id.editTextDurabilidade3;
      EditText editTextDurabilidade3 = ViewBindings.findChildViewById(rootView, id);
      if (editTextDurabilidade3 == null) {
        break missingId;
      }

      id = R.id.editTextHodometroCentro;
      EditText editTextHodometroCentro = ViewBindings.findChildViewById(rootView, id);
      if (editTextHodometroCentro == null) {
        break missingId;
      }

      id = R.id.editTextHodometroNrEquip;
      EditText editTextHodometroNrEquip = ViewBindings.findChildViewById(rootView, id);
      if (editTextHodometroNrEquip == null) {
        break missingId;
      }

      id = R.id.editTextHodometroPlaca;
      EditText editTextHodometroPlaca = ViewBindings.findChildViewById(rootView, id);
      if (editTextHodometroPlaca == null) {
        break missingId;
      }

      id = R.id.editTextNrSerie;
      EditText editTextNrSerie = ViewBindings.findChildViewById(rootView, id);
      if (editTextNrSerie == null) {
        break missingId;
      }

      id = R.id.editTextValorPneu;
      EditText editTextValorPneu = ViewBindings.findChildViewById(rootView, id);
      if (editTextValorPneu == null) {
        break missingId;
      }

      id = R.id.imageViewDesenhoNovoPneu;
      ImageView imageViewDesenhoNovoPneu = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDesenhoNovoPneu == null) {
        break missingId;
      }

      // The resolved view is assigned straight to a ConstraintLayout variable; if the view under
      // this id has another class, the implicit cast fails here rather than being reported as
      // missing.
      id = R.id.include;
      ConstraintLayout include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }

      // The NavigationView is found like any other child; being inside the DrawerLayout root is
      // enough for the lookup to reach it.
      id = R.id.nav_item_criar_pneu;
      NavigationView navItemCriarPneu = ViewBindings.findChildViewById(rootView, id);
      if (navItemCriarPneu == null) {
        break missingId;
      }

      id = R.id.pneuCriadoEmpty;
      LinearLayout pneuCriadoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (pneuCriadoEmpty == null) {
        break missingId;
      }

      id = R.id.sc;
      ScrollView sc = ViewBindings.findChildViewById(rootView, id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.spinnerAplicacao;
      Spinner spinnerAplicacao = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAplicacao == null) {
        break missingId;
      }

      id = R.id.spinnerCentro;
      Spinner spinnerCentro = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCentro == null) {
        break missingId;
      }

      id = R.id.spinnerDesenho;
      Spinner spinnerDesenho = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDesenho == null) {
        break missingId;
      }

      id = R.id.spinnerEstrutura;
      Spinner spinnerEstrutura = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEstrutura == null) {
        break missingId;
      }

      id = R.id.spinnerFabricante;
      Spinner spinnerFabricante = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFabricante == null) {
        break missingId;
      }

      id = R.id.spinnerSulcoPneu;
      Spinner spinnerSulcoPneu = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSulcoPneu == null) {
        break missingId;
      }

      id = R.id.spinnerTamanhoDimensao;
      Spinner spinnerTamanhoDimensao = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTamanhoDimensao == null) {
        break missingId;
      }

      id = R.id.spinnerTipoRecapagem;
      Spinner spinnerTipoRecapagem = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTipoRecapagem == null) {
        break missingId;
      }

      id = R.id.spinnerTipoVeiculo;
      Spinner spinnerTipoVeiculo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTipoVeiculo == null) {
        break missingId;
      }

      // Checked like the more descriptively named views; any of the TextView lookups from here on
      // can end the search in the same way.
      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textViewAplicacao;
      TextView textViewAplicacao = ViewBindings.findChildViewById(rootView, id);
      if (textViewAplicacao == null) {
        break missingId;
      }

      id = R.id.textViewCamposObrig;
      TextView textViewCamposObrig = ViewBindings.findChildViewById(rootView, id);
      if (textViewCamposObrig == null) {
        break missingId;
      }

      id = R.id.textViewCentro;
      TextView textViewCentro = ViewBindings.findChildViewById(rootView, id);
      if (textViewCentro == null) {
        break missingId;
      }

      id = R.id.textViewDOT;
      TextView textViewDOT = ViewBindings.findChildViewById(rootView, id);
      if (textViewDOT == null) {
        break missingId;
      }

      id = R.id.textViewDenominacao;
      TextView textViewDenominacao = ViewBindings.findChildViewById(rootView, id);
      if (textViewDenominacao == null) {
        break missingId;
      }

      id = R.id.textViewDesenho;
      TextView textViewDesenho = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesenho == null) {
        break missingId;
      }

      id = R.id.textViewDurabilidade;
      TextView textViewDurabilidade = ViewBindings.findChildViewById(rootView, id);
      if (textViewDurabilidade == null) {
        break missingId;
      }

      id = R.id.textViewEstrutura;
      TextView textViewEstrutura = ViewBindings.findChildViewById(rootView, id);
      if (textViewEstrutura == null) {
        break missingId;
      }

      id = R.id.textViewFabricante;
      TextView textViewFabricante = ViewBindings.findChildViewById(rootView, id);
      if (textViewFabricante == null) {
        break missingId;
      }

      id = R.id.textViewIdPneu;
      TextView textViewIdPneu = ViewBindings.findChildViewById(rootView, id);
      if (textViewIdPneu == null) {
        break missingId;
      }

      id = R.id.textViewIdPneu1;
      TextView textViewIdPneu1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewIdPneu1 == null) {
        break missingId;
      }

      id = R.id.textViewNrInventario;
      TextView textViewNrInventario = ViewBindings.findChildViewById(rootView, id);
      if (textViewNrInventario == null) {
        break missingId;
      }

      id = R.id.textViewNrSerie;
      TextView textViewNrSerie = ViewBindings.findChildViewById(rootView, id);
      if (textViewNrSerie == null) {
        break missingId;
      }

      id = R.id.textViewSulcoPneu;
      TextView textViewSulcoPneu = ViewBindings.findChildViewById(rootView, id);
      if (textViewSulcoPneu == null) {
        break missingId;
      }

      id = R.id.textViewTamanhoDimensao;
      TextView textViewTamanhoDimensao = ViewBindings.findChildViewById(rootView, id);
      if (textViewTamanhoDimensao == null) {
        break missingId;
      }

      id = R.id.textViewTipoRecapagem;
      TextView textViewTipoRecapagem = ViewBindings.findChildViewById(rootView, id);
      if (textViewTipoRecapagem == null) {
        break missingId;
      }

      id = R.id.textViewTipoVeiculo;
      TextView textViewTipoVeiculo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTipoVeiculo == null) {
        break missingId;
      }

      id = R.id.textViewValorPneu;
      TextView textViewValorPneu = ViewBindings.findChildViewById(rootView, id);
      if (textViewValorPneu == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root is cast again for the
      // rootView parameter, so rootView and drawerLayoutCriarPenu end up as the same object.
      return new ActivityCriarPneuBinding((DrawerLayout) rootView, binding_appBar,
          buttonCapturarHodometroSalvar, drawerLayoutCriarPenu, editTextDOT, editTextDurabilidade1,
          editTextDurabilidade2, editTextDurabilidade3, editTextHodometroCentro,
          editTextHodometroNrEquip, editTextHodometroPlaca, editTextNrSerie, editTextValorPneu,
          imageViewDesenhoNovoPneu, include, navItemCriarPneu, pneuCriadoEmpty, sc,
          spinnerAplicacao, spinnerCentro, spinnerDesenho, spinnerEstrutura, spinnerFabricante,
          spinnerSulcoPneu, spinnerTamanhoDimensao, spinnerTipoRecapagem, spinnerTipoVeiculo,
          textView21, textViewAplicacao, textViewCamposObrig, textViewCentro, textViewDOT,
          textViewDenominacao, textViewDesenho, textViewDurabilidade, textViewEstrutura,
          textViewFabricante, textViewIdPneu, textViewIdPneu1, textViewNrInventario,
          textViewNrSerie, textViewSulcoPneu, textViewTamanhoDimensao, textViewTipoRecapagem,
          textViewTipoVeiculo, textViewValorPneu);
    }
    // Turns the numeric id left by the break into its full resource name, in package:type/entry
    // form, so the message identifies the view by name instead of by an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor inflate declares it; callers that inflate a
    // layout lacking one of these ids get this failure at the inflate call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
