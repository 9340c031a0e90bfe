/*
 * Binds the item_card_recebimento_pneus layout to twenty typed views under a ConstraintLayout
 * root. The root is exposed again as linearLayoutListaPneus, alongside a MaterialCardView, an
 * ImageView, a LinearLayout background and many TextViews. It shares most ids with
 * ItemCardEnvioPneusBinding, but it requires date, order, note and user fields and does not look
 * up the two vida ids. inflate builds the tree and passes it to bind. bind checks nineteen child
 * ids in a fixed order and throws on the first absent one. A private constructor reached only from
 * bind means a returned instance has every field set.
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

public final class ItemCardRecebimentoPneusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewListItems;

  @NonNull
  public final ImageView imvStatus;

  /**
   * The same object as rootView, filled by casting the root in bind. It has no id of its own, so
   * it is never reported missing.
   */
  @NonNull
  public final ConstraintLayout linearLayoutListaPneus;

  @NonNull
  public final LinearLayout llbackground;

  @NonNull
  public final TextView statusAdp;

  /**
   * textViewDataHr and tvDataHrPneu are two separate required ids. The first is found with
   * R.id.textViewDataHr and the second with R.id.tv_data_hr_pneu.
   */
  @NonNull
  public final TextView textViewDataHr;

  @NonNull
  public final TextView textViewFPneu;

  @NonNull
  public final TextView textViewNOrdem;

  @NonNull
  public final TextView textViewNfogo;

  @NonNull
  public final TextView textViewNota;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView textViewUser;

  @NonNull
  public final TextView tvDataHrPneu;

  @NonNull
  public final TextView tvFabricantePneu;

  @NonNull
  public final TextView tvNotaPneu;

  @NonNull
  public final TextView tvNumeroFogo;

  @NonNull
  public final TextView tvNumeroPneu;

  @NonNull
  public final TextView tvOrdemPneu;

  @NonNull
  public final TextView tvUserPneu;

  @NonNull
  public final TextView tvVieNPneu;

  /**
   * Parameter order has to match the call in bind. With seventeen TextView parameters in a row, a
   * swapped pair still compiles and silently binds the wrong views.
   */
  private ItemCardRecebimentoPneusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewListItems, @NonNull ImageView imvStatus,
      @NonNull ConstraintLayout linearLayoutListaPneus, @NonNull LinearLayout llbackground,
      @NonNull TextView statusAdp, @NonNull TextView textViewDataHr,
      @NonNull TextView textViewFPneu, @NonNull TextView textViewNOrdem,
      @NonNull TextView textViewNfogo, @NonNull TextView textViewNota,
      @NonNull TextView textViewStatus, @NonNull TextView textViewUser,
      @NonNull TextView tvDataHrPneu, @NonNull TextView tvFabricantePneu,
      @NonNull TextView tvNotaPneu, @NonNull TextView tvNumeroFogo,
      @NonNull TextView tvNumeroPneu, @NonNull TextView tvOrdemPneu,
      @NonNull TextView tvUserPneu, @NonNull TextView tvVieNPneu) {
    this.rootView = rootView;
    this.cardViewListItems = cardViewListItems;
    this.imvStatus = imvStatus;
    this.linearLayoutListaPneus = linearLayoutListaPneus;
    this.llbackground = llbackground;
    this.statusAdp = statusAdp;
    this.textViewDataHr = textViewDataHr;
    this.textViewFPneu = textViewFPneu;
    this.textViewNOrdem = textViewNOrdem;
    this.textViewNfogo = textViewNfogo;
    this.textViewNota = textViewNota;
    this.textViewStatus = textViewStatus;
    this.textViewUser = textViewUser;
    this.tvDataHrPneu = tvDataHrPneu;
    this.tvFabricantePneu = tvFabricantePneu;
    this.tvNotaPneu = tvNotaPneu;
    this.tvNumeroFogo = tvNumeroFogo;
    this.tvNumeroPneu = tvNumeroPneu;
    this.tvOrdemPneu = tvOrdemPneu;
    this.tvUserPneu = tvUserPneu;
    this.tvVieNPneu = tvVieNPneu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardRecebimentoPneusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardRecebimentoPneusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false, so the inflated root is what bind receives. The manual addView
    // that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_card_recebimento_pneus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardRecebimentoPneusBinding bind(@NonNull View rootView) {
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

      // This cast sits between two lookups but does not change id. A root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view exception.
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

      id = R.id.textViewDataHr;
      TextView textViewDataHr = ViewBindings.findChildViewById(rootView, id);
      if (textViewDataHr == null) {
        break missingId;
      }

      id = R.id.textViewFPneu;
      TextView textViewFPneu = ViewBindings.findChildViewById(rootView, id);
      if (textViewFPneu == null) {
        break missingId;
      }

      // textViewNOrdem is looked up by R.id.textViewNOrdem, and tvOrdemPneu later by
      // R.id.tv_ordem_pneu. Both must exist in the layout.
      id = R.id.textViewNOrdem;
      TextView textViewNOrdem = ViewBindings.findChildViewById(rootView, id);
      if (textViewNOrdem == null) {
        break missingId;
      }

      id = R.id.textViewNfogo;
      TextView textViewNfogo = ViewBindings.findChildViewById(rootView, id);
      if (textViewNfogo == null) {
        break missingId;
      }

      id = R.id.textViewNota;
      TextView textViewNota = ViewBindings.findChildViewById(rootView, id);
      if (textViewNota == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      // textViewUser and tv_user_pneu are both required. Either one absent ends bind with the
      // exception that names it.
      id = R.id.textViewUser;
      TextView textViewUser = ViewBindings.findChildViewById(rootView, id);
      if (textViewUser == null) {
        break missingId;
      }

      id = R.id.tv_data_hr_pneu;
      TextView tvDataHrPneu = ViewBindings.findChildViewById(rootView, id);
      if (tvDataHrPneu == null) {
        break missingId;
      }

      id = R.id.tv_fabricante_pneu;
      TextView tvFabricantePneu = ViewBindings.findChildViewById(rootView, id);
      if (tvFabricantePneu == null) {
        break missingId;
      }

      id = R.id.tv_nota_pneu;
      TextView tvNotaPneu = ViewBindings.findChildViewById(rootView, id);
      if (tvNotaPneu == null) {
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

      id = R.id.tv_ordem_pneu;
      TextView tvOrdemPneu = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdemPneu == null) {
        break missingId;
      }

      id = R.id.tv_user_pneu;
      TextView tvUserPneu = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPneu == null) {
        break missingId;
      }

      id = R.id.tvVieNPneu;
      TextView tvVieNPneu = ViewBindings.findChildViewById(rootView, id);
      if (tvVieNPneu == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as linearLayoutListaPneus, and both
      // fields point at the same view.
      return new ItemCardRecebimentoPneusBinding((ConstraintLayout) rootView, cardViewListItems,
          imvStatus, linearLayoutListaPneus, llbackground, statusAdp, textViewDataHr,
          textViewFPneu, textViewNOrdem, textViewNfogo, textViewNota, textViewStatus, textViewUser,
          tvDataHrPneu, tvFabricantePneu, tvNotaPneu, tvNumeroFogo, tvNumeroPneu, tvOrdemPneu,
          tvUserPneu, tvVieNPneu);
    }
    // getResourceName expands the failed id into package:id/entry form for the message. An id with
    // no resource entry would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
