/*
 * Binds the views of the adapter_lista_pneus layout, whose root is a LinearLayout, to typed final
 * fields. The inflate methods build the layout and hand its root to bind, which can also take a
 * root that was inflated elsewhere. bind looks up each child id in field order and uses the root
 * itself as linearLayoutListaPneus. It throws an exception naming the first absent id, so every
 * field of a returned instance is non-null.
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

public final class AdapterListaPneusBinding implements ViewBinding {
  /**
   * The same object is also exposed as linearLayoutListaPneus, so either reference reaches the
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewListItems;

  @NonNull
  public final ImageView imageViewListaIdent;

  @NonNull
  public final ImageView imageViewListaPneu;

  /**
   * Filled by bind with the root itself rather than with a searched child.
   */
  @NonNull
  public final LinearLayout linearLayoutListaPneus;

  @NonNull
  public final TextView textViewListaDimensao;

  @NonNull
  public final TextView textViewListaFabricanteCod;

  @NonNull
  public final TextView textViewListaFabricanteNome;

  @NonNull
  public final TextView textViewListaNumEquip;

  @NonNull
  public final TextView textViewListaNumFogo;

  @NonNull
  public final TextView textViewListaStatus;

  @NonNull
  public final View viewDivider;

  /**
   * Private; only bind calls it, and only after every lookup has succeeded.
   */
  private AdapterListaPneusBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewListItems, @NonNull ImageView imageViewListaIdent,
      @NonNull ImageView imageViewListaPneu, @NonNull LinearLayout linearLayoutListaPneus,
      @NonNull TextView textViewListaDimensao, @NonNull TextView textViewListaFabricanteCod,
      @NonNull TextView textViewListaFabricanteNome, @NonNull TextView textViewListaNumEquip,
      @NonNull TextView textViewListaNumFogo, @NonNull TextView textViewListaStatus,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cardViewListItems = cardViewListItems;
    this.imageViewListaIdent = imageViewListaIdent;
    this.imageViewListaPneu = imageViewListaPneu;
    this.linearLayoutListaPneus = linearLayoutListaPneus;
    this.textViewListaDimensao = textViewListaDimensao;
    this.textViewListaFabricanteCod = textViewListaFabricanteCod;
    this.textViewListaFabricanteNome = textViewListaFabricanteNome;
    this.textViewListaNumEquip = textViewListaNumEquip;
    this.textViewListaNumFogo = textViewListaNumFogo;
    this.textViewListaStatus = textViewListaStatus;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from its layout_ attributes and
   * stays detached until the caller adds it.
   */
  @NonNull
  public static AdapterListaPneusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used both for layout
   * params and for addView.
   */
  @NonNull
  public static AdapterListaPneusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, which bind casts, and
    // not parent.
    View root = inflater.inflate(R.layout.adapter_lista_pneus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs ten lookups. For example, a root lacking textViewListaStatus passes the first eight,
   * leaves the block with id set to R.id.textViewListaStatus, never checks viewDivider, and the
   * message names textViewListaStatus.
   */
  @NonNull
  public static AdapterListaPneusBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.cardViewListItems;
      CardView cardViewListItems = ViewBindings.findChildViewById(rootView, id);
      if (cardViewListItems == null) {
        break missingId;
      }

      id = R.id.imageViewListaIdent;
      ImageView imageViewListaIdent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewListaIdent == null) {
        break missingId;
      }

      id = R.id.imageViewListaPneu;
      ImageView imageViewListaPneu = ViewBindings.findChildViewById(rootView, id);
      if (imageViewListaPneu == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only below the root. A root that is not a
      // LinearLayout throws ClassCastException here, before the remaining lookups run.
      LinearLayout linearLayoutListaPneus = (LinearLayout) rootView;

      id = R.id.textViewListaDimensao;
      TextView textViewListaDimensao = ViewBindings.findChildViewById(rootView, id);
      if (textViewListaDimensao == null) {
        break missingId;
      }

      id = R.id.textViewListaFabricanteCod;
      TextView textViewListaFabricanteCod = ViewBindings.findChildViewById(rootView, id);
      if (textViewListaFabricanteCod == null) {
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

      id = R.id.textViewListaStatus;
      TextView textViewListaStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewListaStatus == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Casts the same root again. This cannot fail, since the cast above already succeeded.
      return new AdapterListaPneusBinding((LinearLayout) rootView, cardViewListItems,
          imageViewListaIdent, imageViewListaPneu, linearLayoutListaPneus, textViewListaDimensao,
          textViewListaFabricanteCod, textViewListaFabricanteNome, textViewListaNumEquip,
          textViewListaNumFogo, textViewListaStatus, viewDivider);
    }
    // Only reachable by break, so id holds the first missing view's id. getResourceName turns it
    // into a package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
