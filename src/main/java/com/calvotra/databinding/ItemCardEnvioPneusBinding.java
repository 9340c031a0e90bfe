/*
 * Binds the item_card_envio_pneus layout to fourteen typed views under a ConstraintLayout root: a
 * MaterialCardView, an ImageView, a LinearLayout background, TextViews, and the root itself
 * exposed a second time as linearLayoutListaPneus. inflate creates the tree and always routes it
 * through bind. bind looks up thirteen child ids one after another and stops at the first absent
 * one with a NullPointerException naming that id. Because the constructor is private and only bind
 * calls it, every public field of a live instance refers to a view found in this layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemCardEnvioPneusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewListItems;

  @NonNull
  public final ImageView imvStatus;

  /**
   * Holds the same object as rootView, obtained by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout linearLayoutListaPneus;

  @NonNull
  public final LinearLayout llbackground;

  @NonNull
  public final TextView statusAdp;

  @NonNull
  public final TextView textViewFPneu;

  @NonNull
  public final TextView textViewNfogo;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView textViewVida;

  @NonNull
  public final TextView tvFabricantePneu;

  @NonNull
  public final TextView tvNumeroFogo;

  @NonNull
  public final TextView tvNumeroPneu;

  @NonNull
  public final TextView tvVidaPneu;

  @NonNull
  public final TextView tvVieNPneu;

  /**
   * Parameter order must match the argument list in bind exactly. Several parameters share the
   * TextView type, so swapping two of them compiles but wires a field to the wrong view.
   */
  private ItemCardEnvioPneusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewListItems, @NonNull ImageView imvStatus,
      @NonNull ConstraintLayout linearLayoutListaPneus, @NonNull LinearLayout llbackground,
      @NonNull TextView statusAdp, @NonNull TextView textViewFPneu,
      @NonNull TextView textViewNfogo, @NonNull TextView textViewStatus,
      @NonNull TextView textViewVida, @NonNull TextView tvFabricantePneu,
      @NonNull TextView tvNumeroFogo, @NonNull TextView tvNumeroPneu, @NonNull TextView tvVidaPneu,
      @NonNull TextView tvVieNPneu) {
    this.rootView = rootView;
    this.cardViewListItems = cardViewListItems;
    this.imvStatus = imvStatus;
    this.linearLayoutListaPneus = linearLayoutListaPneus;
    this.llbackground = llbackground;
    this.statusAdp = statusAdp;
    this.textViewFPneu = textViewFPneu;
    this.textViewNfogo = textViewNfogo;
    this.textViewStatus = textViewStatus;
    this.textViewVida = textViewVida;
    this.tvFabricantePneu = tvFabricantePneu;
    this.tvNumeroFogo = tvNumeroFogo;
    this.tvNumeroPneu = tvNumeroPneu;
    this.tvVidaPneu = tvVidaPneu;
    this.tvVieNPneu = tvVieNPneu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardEnvioPneusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardEnvioPneusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflated root, not parent, is bound. attachToParent true
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_card_envio_pneus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardEnvioPneusBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.cardViewListItems;
      MaterialCardView cardViewListItems = ViewBindings.findChildViewById(rootView, id);
      if (cardViewListItems == null) {
        break missingId;
      }

      id = R.id.imv_status;
      ImageView imvStatus = ViewBindings.findChildViewById(rootView, id);
      if (imvStatus == null) {
        break missingId;
      }

      // No id is assigned for this step, since it is a cast of the root. A wrong root type throws
      // ClassCastException here, after the first two lookups have passed.
      ConstraintLayout linearLayoutListaPneus = (ConstraintLayout) rootView;

      id = R.id.llbackground;
      LinearLayout llbackground = ViewBindings.findChildViewById(rootView, id);
      if (llbackground == null) {
        break missingId;
      }

      id = R.id.statusAdp;
      TextView statusAdp = ViewBindings.findChildViewById(rootView, id);
      if (statusAdp == null) {
        break missingId;
      }

      id = R.id.textViewFPneu;
      TextView textViewFPneu = ViewBindings.findChildViewById(rootView, id);
      if (textViewFPneu == null) {
        break missingId;
      }

      id = R.id.textViewNfogo;
      TextView textViewNfogo = ViewBindings.findChildViewById(rootView, id);
      if (textViewNfogo == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      // textViewVida and tv_vida_pneu are required in this layout, so removing either view from
      // the XML makes bind throw.
      id = R.id.textViewVida;
      TextView textViewVida = ViewBindings.findChildViewById(rootView, id);
      if (textViewVida == null) {
        break missingId;
      }

      id = R.id.tv_fabricante_pneu;
      TextView tvFabricantePneu = ViewBindings.findChildViewById(rootView, id);
      if (tvFabricantePneu == null) {
        break missingId;
      }

      id = R.id.tv_numero_fogo;
      TextView tvNumeroFogo = ViewBindings.findChildViewById(rootView, id);
      if (tvNumeroFogo == null) {
        break missingId;
      }

      id = R.id.tv_numero_pneu;
      TextView tvNumeroPneu = ViewBindings.findChildViewById(rootView, id);
      if (tvNumeroPneu == null) {
        break missingId;
      }

      id = R.id.tv_vida_pneu;
      TextView tvVidaPneu = ViewBindings.findChildViewById(rootView, id);
      if (tvVidaPneu == null) {
        break missingId;
      }

      id = R.id.tvVieNPneu;
      TextView tvVieNPneu = ViewBindings.findChildViewById(rootView, id);
      if (tvVieNPneu == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through linearLayoutListaPneus, as a public
      // field. Both refer to the same view.
      return new ItemCardEnvioPneusBinding((ConstraintLayout) rootView, cardViewListItems, imvStatus,
          linearLayoutListaPneus, llbackground, statusAdp, textViewFPneu, textViewNfogo,
          textViewStatus, textViewVida, tvFabricantePneu, tvNumeroFogo, tvNumeroPneu, tvVidaPneu,
          tvVieNPneu);
    }
    // getResourceName gives the full id name, of the form package:id/entry, which is appended to
    // the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
