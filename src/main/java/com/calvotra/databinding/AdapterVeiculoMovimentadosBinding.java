/*
 * Binds the views of the adapter_veiculo_movimentados layout, whose root is a LinearLayout, to
 * typed fields. inflate creates the layout and passes its root to bind, and bind can also take a
 * root inflated elsewhere. bind requires eight child ids and uses the root as
 * linearLayoutListaPneus. It accepts textViewTitle as absent, so textViewTitle is the only field
 * that may be null. A missing required id throws an exception naming it.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;

public final class AdapterVeiculoMovimentadosBinding implements ViewBinding {
  /**
   * The same object is also exposed as linearLayoutListaPneus.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewListItems;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageViewListaPneu;

  @NonNull
  public final LinearLayout linearLayoutListaPneus;

  @NonNull
  public final TextView textViewLiHodom;

  /**
   * bind looks this view up without a null check, so it is null whenever the inflated layout lacks
   * it. Callers must test it before use.
   */
  @Nullable
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvHodomAtual;

  @NonNull
  public final TextView tvPlaca;

  @NonNull
  public final TextView tvViePlaca;

  @NonNull
  public final View viewDivider;

  /**
   * Private; bind is the only caller, and it has already checked every argument except
   * textViewTitle.
   */
  private AdapterVeiculoMovimentadosBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewListItems, @NonNull ImageView imageView11,
      @NonNull ImageView imageViewListaPneu, @NonNull LinearLayout linearLayoutListaPneus,
      @NonNull TextView textViewLiHodom, @Nullable TextView textViewTitle,
      @NonNull TextView tvHodomAtual, @NonNull TextView tvPlaca, @NonNull TextView tvViePlaca,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cardViewListItems = cardViewListItems;
    this.imageView11 = imageView11;
    this.imageViewListaPneu = imageViewListaPneu;
    this.linearLayoutListaPneus = linearLayoutListaPneus;
    this.textViewLiHodom = textViewLiHodom;
    this.textViewTitle = textViewTitle;
    this.tvHodomAtual = tvHodomAtual;
    this.tvPlaca = tvPlaca;
    this.tvViePlaca = tvViePlaca;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root receives no layout params from its layout_ attributes and stays
   * detached.
   */
  @NonNull
  public static AdapterVeiculoMovimentadosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static AdapterVeiculoMovimentadosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than parent.
    View root = inflater.inflate(R.layout.adapter_veiculo_movimentados, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks eight required ids and one optional id. For example, if tvPlaca is missing, id holds
   * R.id.tvPlaca at the break, so tvViePlaca and viewDivider are skipped. A missing textViewTitle
   * never stops the lookups, because it never touches id or breaks.
   */
  @NonNull
  public static AdapterVeiculoMovimentadosBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.cardViewListItems;
      CardView cardViewListItems = ViewBindings.findChildViewById(rootView, id);
      if (cardViewListItems == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageViewListaPneu;
      ImageView imageViewListaPneu = ViewBindings.findChildViewById(rootView, id);
      if (imageViewListaPneu == null) {
        break missingId;
      }

      // Cast instead of searched, because findChildViewById looks only below the root. A
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout linearLayoutListaPneus = (LinearLayout) rootView;

      id = R.id.textViewLiHodom;
      TextView textViewLiHodom = ViewBindings.findChildViewById(rootView, id);
      if (textViewLiHodom == null) {
        break missingId;
      }

      // Optional view: may be absent from this layout.
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, R.id.textViewTitle);

      // id is set again here, so a failure past this point never reports textViewTitle.
      id = R.id.tvHodomAtual;
      TextView tvHodomAtual = ViewBindings.findChildViewById(rootView, id);
      if (tvHodomAtual == null) {
        break missingId;
      }

      id = R.id.tvPlaca;
      TextView tvPlaca = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaca == null) {
        break missingId;
      }

      id = R.id.tvViePlaca;
      TextView tvViePlaca = ViewBindings.findChildViewById(rootView, id);
      if (tvViePlaca == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new AdapterVeiculoMovimentadosBinding((LinearLayout) rootView, cardViewListItems,
          imageView11, imageViewListaPneu, linearLayoutListaPneus, textViewLiHodom, textViewTitle,
          tvHodomAtual, tvPlaca, tvViePlaca, viewDivider);
    }
    // Only reachable through a break, so id names a required view. getResourceName gives its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
