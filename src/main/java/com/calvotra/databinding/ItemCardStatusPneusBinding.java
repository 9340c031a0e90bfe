/*
 * Binds the item_card_status_pneus layout to twelve typed views under a ConstraintLayout root.
 * Here statusAdp is a Spinner rather than a TextView, unlike the other item bindings that use the
 * same id. inflate builds the tree and sends it to bind. bind resolves eleven child ids in a fixed
 * order and throws a NullPointerException naming the first absent one. Only bind calls the private
 * constructor, so every field of an instance refers to a view found in this layout.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemCardStatusPneusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewListItems;

  @NonNull
  public final ImageView imvStatus;

  /**
   * The same object as rootView, taken by a cast in bind rather than looked up by id.
   */
  @NonNull
  public final ConstraintLayout linearLayoutListaPneus;

  @NonNull
  public final LinearLayout llbackground;

  /**
   * The field type is Spinner here. A layout whose statusAdp view is a TextView would fail in bind
   * with a ClassCastException on assignment, not with the missing-view message.
   */
  @NonNull
  public final Spinner statusAdp;

  @NonNull
  public final TextView textViewFPneu;

  @NonNull
  public final TextView textViewNfogo;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView tvFabricantePneu;

  @NonNull
  public final TextView tvNumeroFogo;

  @NonNull
  public final TextView tvNumeroPneu;

  @NonNull
  public final TextView tvVieNPneu;

  /**
   * Parameter order must line up with the call in bind. Swapping two TextView parameters compiles
   * but points fields at the wrong views.
   */
  private ItemCardStatusPneusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewListItems, @NonNull ImageView imvStatus,
      @NonNull ConstraintLayout linearLayoutListaPneus, @NonNull LinearLayout llbackground,
      @NonNull Spinner statusAdp, @NonNull TextView textViewFPneu, @NonNull TextView textViewNfogo,
      @NonNull TextView textViewStatus, @NonNull TextView tvFabricantePneu,
      @NonNull TextView tvNumeroFogo, @NonNull TextView tvNumeroPneu, @NonNull TextView tvVieNPneu) {
    this.rootView = rootView;
    this.cardViewListItems = cardViewListItems;
    this.imvStatus = imvStatus;
    this.linearLayoutListaPneus = linearLayoutListaPneus;
    this.llbackground = llbackground;
    this.statusAdp = statusAdp;
    this.textViewFPneu = textViewFPneu;
    this.textViewNfogo = textViewNfogo;
    this.textViewStatus = textViewStatus;
    this.tvFabricantePneu = tvFabricantePneu;
    this.tvNumeroFogo = tvNumeroFogo;
    this.tvNumeroPneu = tvNumeroPneu;
    this.tvVieNPneu = tvVieNPneu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardStatusPneusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardStatusPneusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root reaches bind. attachToParent true calls addView on
    // parent, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_card_status_pneus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardStatusPneusBinding bind(@NonNull View rootView) {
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

      // This cast does not change id. A root of another type throws ClassCastException at this
      // point, after cardViewListItems and imvStatus have already been found.
      ConstraintLayout linearLayoutListaPneus = (ConstraintLayout) rootView;

      id = R.id.llbackground;
      LinearLayout llbackground = ViewBindings.findChildViewById(rootView, id);
      if (llbackground == null) {
        break missingId;
      }

      id = R.id.statusAdp;
      // findChildViewById returns its result cast to the assigned type, so a view with this id
      // that is not a Spinner throws here instead of reaching the null check.
      Spinner statusAdp = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvVieNPneu;
      TextView tvVieNPneu = ViewBindings.findChildViewById(rootView, id);
      if (tvVieNPneu == null) {
        break missingId;
      }

      // rootView is passed both as the root and as linearLayoutListaPneus, so those two fields
      // refer to the same view.
      return new ItemCardStatusPneusBinding((ConstraintLayout) rootView, cardViewListItems,
          imvStatus, linearLayoutListaPneus, llbackground, statusAdp, textViewFPneu, textViewNfogo,
          textViewStatus, tvFabricantePneu, tvNumeroFogo, tvNumeroPneu, tvVieNPneu);
    }
    // getResourceName gives the id's full package:id/entry name, which is joined onto the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
