/*
 * Wraps the activity_movimentacao_veiculo layout, whose root is a ScrollView, and holds final
 * references to fifteen required descendants. These include buttons, a maintenance check box,
 * containers, a Material floating action button, an SAP Fiori ObjectHeader, a RecyclerView with
 * its progress bar, a search field, a spinner and a no-data label. Both inflate overloads end in
 * bind, which looks up each descendant by id in a fixed order and builds the binding only when all
 * are present. The first missing id stops the process with a NullPointerException that names that
 * resource.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sap.cloud.mobile.fiori.object.ObjectHeader;

public final class ActivityMovimentacaoVeiculoBinding implements ViewBinding {
  /**
   * This is the inflated root itself, typed as ScrollView because bind casts it; it is a different
   * object from scrollView2.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton btnInfoVeic;

  @NonNull
  public final FloatingActionButton buttonSalvarModificacoes;

  @NonNull
  public final CheckBox checkBoxVeiculoManutencao;

  @NonNull
  public final ConstraintLayout constrainLayoutMovimentacao;

  @NonNull
  public final ConstraintLayout constraintLayoutChassi;

  @NonNull
  public final ImageView imageViewBellowLinearEstepe;

  @NonNull
  public final LinearLayout linearLayoutEstepe;

  @NonNull
  public final LinearLayout linearLayoutRecyclerView;

  @NonNull
  public final ObjectHeader objectHeaderTeste;

  @NonNull
  public final ProgressBar progressBarRecycleView;

  @NonNull
  public final RecyclerView recyclerViewPneus;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final SearchView searchViewBuscaPneuRecycler;

  @NonNull
  public final Spinner spinnerStatusPneuRecycler;

  @NonNull
  public final TextView textViewRecyclerNoData;

  private ActivityMovimentacaoVeiculoBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton btnInfoVeic, @NonNull FloatingActionButton buttonSalvarModificacoes,
      @NonNull CheckBox checkBoxVeiculoManutencao,
      @NonNull ConstraintLayout constrainLayoutMovimentacao,
      @NonNull ConstraintLayout constraintLayoutChassi,
      @NonNull ImageView imageViewBellowLinearEstepe, @NonNull LinearLayout linearLayoutEstepe,
      @NonNull LinearLayout linearLayoutRecyclerView, @NonNull ObjectHeader objectHeaderTeste,
      @NonNull ProgressBar progressBarRecycleView, @NonNull RecyclerView recyclerViewPneus,
      @NonNull ScrollView scrollView2, @NonNull SearchView searchViewBuscaPneuRecycler,
      @NonNull Spinner spinnerStatusPneuRecycler, @NonNull TextView textViewRecyclerNoData) {
    this.rootView = rootView;
    this.btnInfoVeic = btnInfoVeic;
    this.buttonSalvarModificacoes = buttonSalvarModificacoes;
    this.checkBoxVeiculoManutencao = checkBoxVeiculoManutencao;
    this.constrainLayoutMovimentacao = constrainLayoutMovimentacao;
    this.constraintLayoutChassi = constraintLayoutChassi;
    this.imageViewBellowLinearEstepe = imageViewBellowLinearEstepe;
    this.linearLayoutEstepe = linearLayoutEstepe;
    this.linearLayoutRecyclerView = linearLayoutRecyclerView;
    this.objectHeaderTeste = objectHeaderTeste;
    this.progressBarRecycleView = progressBarRecycleView;
    this.recyclerViewPneus = recyclerViewPneus;
    this.scrollView2 = scrollView2;
    this.searchViewBuscaPneuRecycler = searchViewBuscaPneuRecycler;
    this.spinnerStatusPneuRecycler = spinnerStatusPneuRecycler;
    this.textViewRecyclerNoData = textViewRecyclerNoData;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovimentacaoVeiculoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached until the caller places it, for example as the activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovimentacaoVeiculoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent exists, because a true value would make
    // inflate return the parent instead of this layout's ScrollView. Attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.activity_movimentacao_veiculo, parent, false);
    // This needs a non-null parent; passing true with null throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovimentacaoVeiculoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup below sets id before searching, so a break leaves id naming exactly the view
    // that failed.
    missingId: {
      // The lookup order decides which id gets reported when several are missing: if btn_info_veic
      // and textViewRecyclerNoData were both absent, only btn_info_veic would be named.
      id = R.id.btn_info_veic;
      ImageButton btnInfoVeic = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoVeic == null) {
        break missingId;
      }

      id = R.id.buttonSalvarModificacoes;
      // The generic lookup result is cast to FloatingActionButton at this assignment, so a view
      // with this id but another class throws ClassCastException rather than breaking out of the
      // block.
      FloatingActionButton buttonSalvarModificacoes = ViewBindings.findChildViewById(rootView, id);
      if (buttonSalvarModificacoes == null) {
        break missingId;
      }

      id = R.id.checkBoxVeiculoManutencao;
      CheckBox checkBoxVeiculoManutencao = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxVeiculoManutencao == null) {
        break missingId;
      }

      id = R.id.constrainLayoutMovimentacao;
      ConstraintLayout constrainLayoutMovimentacao = ViewBindings.findChildViewById(rootView, id);
      if (constrainLayoutMovimentacao == null) {
        break missingId;
      }

      id = R.id.constraintLayoutChassi;
      ConstraintLayout constraintLayoutChassi = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutChassi == null) {
        break missingId;
      }

      id = R.id.imageViewBellowLinearEstepe;
      ImageView imageViewBellowLinearEstepe = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBellowLinearEstepe == null) {
        break missingId;
      }

      id = R.id.linearLayoutEstepe;
      LinearLayout linearLayoutEstepe = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEstepe == null) {
        break missingId;
      }

      id = R.id.linearLayoutRecyclerView;
      LinearLayout linearLayoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRecyclerView == null) {
        break missingId;
      }

      id = R.id.objectHeaderTeste;
      // ObjectHeader comes from the SAP Fiori mobile library, so the layout must declare that
      // widget under this id for the cast to succeed.
      ObjectHeader objectHeaderTeste = ViewBindings.findChildViewById(rootView, id);
      if (objectHeaderTeste == null) {
        break missingId;
      }

      id = R.id.progressBarRecycleView;
      ProgressBar progressBarRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRecycleView == null) {
        break missingId;
      }

      id = R.id.recyclerViewPneus;
      RecyclerView recyclerViewPneus = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPneus == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      // findChildViewById searches beneath the root, so this must be a ScrollView nested in the
      // layout, not the root ScrollView.
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.searchViewBuscaPneuRecycler;
      SearchView searchViewBuscaPneuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchViewBuscaPneuRecycler == null) {
        break missingId;
      }

      id = R.id.spinnerStatusPneuRecycler;
      Spinner spinnerStatusPneuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStatusPneuRecycler == null) {
        break missingId;
      }

      id = R.id.textViewRecyclerNoData;
      TextView textViewRecyclerNoData = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecyclerNoData == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all fifteen lookups succeed; a layout whose root
      // is some other class fails here with ClassCastException.
      return new ActivityMovimentacaoVeiculoBinding((ScrollView) rootView, btnInfoVeic,
          buttonSalvarModificacoes, checkBoxVeiculoManutencao, constrainLayoutMovimentacao,
          constraintLayoutChassi, imageViewBellowLinearEstepe, linearLayoutEstepe,
          linearLayoutRecyclerView, objectHeaderTeste, progressBarRecycleView, recyclerViewPneus,
          scrollView2, searchViewBuscaPneuRecycler, spinnerStatusPneuRecycler, textViewRecyclerNoData);
    }
    // getResourceName turns the numeric id into its package:type/entry name, giving a readable
    // name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
