/*
 * Binds the views of the adapter_pneu_criado_list layout, whose root is a LinearLayout, to typed
 * final fields. inflate builds the layout and passes its root to bind, and callers holding an
 * inflated root can call bind directly. bind looks up nine child ids in field order, reuses the
 * root as linearLayoutListaPneus, and constructs the binding only if every lookup found a view.
 * Otherwise it throws an exception naming the first absent id.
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

public final class AdapterPneuCriadoListBinding implements ViewBinding {
  /**
   * The same object is also exposed publicly as linearLayoutListaPneus.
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
  public final TextView textViewListaDimensao;

  @NonNull
  public final TextView textViewListaFabricanteNome;

  @NonNull
  public final TextView textViewListaNumEquip;

  @NonNull
  public final TextView textViewListaNumFogo;

  @NonNull
  public final TextView textViewListaTpVeiculo;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private AdapterPneuCriadoListBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewListItems, @NonNull ImageView imageView11,
      @NonNull ImageView imageViewListaPneu, @NonNull LinearLayout linearLayoutListaPneus,
      @NonNull TextView textViewListaDimensao, @NonNull TextView textViewListaFabricanteNome,
      @NonNull TextView textViewListaNumEquip, @NonNull TextView textViewListaNumFogo,
      @NonNull TextView textViewListaTpVeiculo, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cardViewListItems = cardViewListItems;
    this.imageView11 = imageView11;
    this.imageViewListaPneu = imageViewListaPneu;
    this.linearLayoutListaPneus = linearLayoutListaPneus;
    this.textViewListaDimensao = textViewListaDimensao;
    this.textViewListaFabricanteNome = textViewListaFabricanteNome;
    this.textViewListaNumEquip = textViewListaNumEquip;
    this.textViewListaNumFogo = textViewListaNumFogo;
    this.textViewListaTpVeiculo = textViewListaTpVeiculo;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes yield no layout params, and the view is returned
   * unattached.
   */
  @NonNull
  public static AdapterPneuCriadoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static AdapterPneuCriadoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. Attaching happens only through
    // the explicit addView below.
    View root = inflater.inflate(R.layout.adapter_pneu_criado_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs nine lookups: cardViewListItems, imageView11, imageViewListaPneu, then five TextViews and
   * viewDivider. If imageView11 is absent, the block is left with id set to R.id.imageView11 and
   * the seven later lookups are skipped.
   */
  @NonNull
  public static AdapterPneuCriadoListBinding bind(@NonNull View rootView) {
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

      // The root is cast rather than searched, because findChildViewById looks only at
      // descendants. A non-LinearLayout root throws ClassCastException here, before
      // textViewListaDimensao is looked up.
      LinearLayout linearLayoutListaPneus = (LinearLayout) rootView;

      id = R.id.textViewListaDimensao;
      TextView textViewListaDimensao = ViewBindings.findChildViewById(rootView, id);
      if (textViewListaDimensao == null) {
        break missingId;
      }

      id = R.id.textViewListaFabricanteNome;
      TextView textViewListaFabricanteNome = ViewBindings.findChildViewById(rootView, id);
      if (textViewListaFabricanteNome == null) {
        break missingId;
      }

      id = R.id.textViewListaNumEquip;
      TextView textViewListaNumEquip = ViewBindings.findChildViewById(rootView, id);
      if (textViewListaNumEquip == null) {
        break missingId;
      }

      id = R.id.textViewListaNumFogo;
      TextView textViewListaNumFogo = ViewBindings.findChildViewById(rootView, id);
      if (textViewListaNumFogo == null) {
        break missingId;
      }

      id = R.id.textViewListaTpVeiculo;
      TextView textViewListaTpVeiculo = ViewBindings.findChildViewById(rootView, id);
      if (textViewListaTpVeiculo == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root cast repeats the one that already
      // passed.
      return new AdapterPneuCriadoListBinding((LinearLayout) rootView, cardViewListItems,
          imageView11, imageViewListaPneu, linearLayoutListaPneus, textViewListaDimensao,
          textViewListaFabricanteNome, textViewListaNumEquip, textViewListaNumFogo,
          textViewListaTpVeiculo, viewDivider);
    }
    // id holds the first missing view's id, turned into package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
