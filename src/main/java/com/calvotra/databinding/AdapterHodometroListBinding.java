/*
 * Gives typed access to the views of R.layout.adapter_hodometro_list, whose root is a
 * LinearLayout. bind checks ten child ids in the fixed order of the code, stops at the first
 * absent one and throws NullPointerException with its resource name; inflate only creates the tree
 * and delegates to bind. No field here is nullable, and linearLayoutListaPneus is the root itself,
 * not a separate child.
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

public final class AdapterHodometroListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewListItems;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageViewListaPneu;

  /**
   * Same object as rootView and getRoot's result, filled by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final LinearLayout linearLayoutListaPneus;

  @NonNull
  public final TextView textViewLiHodom;

  @NonNull
  public final TextView textViewListaDimensao;

  @NonNull
  public final TextView tvHodomAnterior;

  @NonNull
  public final TextView tvHodomAtual;

  @NonNull
  public final TextView tvPlaca;

  @NonNull
  public final TextView tvViePlaca;

  /**
   * Typed as plain View, so its class is not checked, only its presence.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Receives only views that bind has already found; it checks nothing itself.
   */
  private AdapterHodometroListBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewListItems, @NonNull ImageView imageView11,
      @NonNull ImageView imageViewListaPneu, @NonNull LinearLayout linearLayoutListaPneus,
      @NonNull TextView textViewLiHodom, @NonNull TextView textViewListaDimensao,
      @NonNull TextView tvHodomAnterior, @NonNull TextView tvHodomAtual, @NonNull TextView tvPlaca,
      @NonNull TextView tvViePlaca, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cardViewListItems = cardViewListItems;
    this.imageView11 = imageView11;
    this.imageViewListaPneu = imageViewListaPneu;
    this.linearLayoutListaPneus = linearLayoutListaPneus;
    this.textViewLiHodom = textViewLiHodom;
    this.textViewListaDimensao = textViewListaDimensao;
    this.tvHodomAnterior = tvHodomAnterior;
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

  @NonNull
  public static AdapterHodometroListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root-level layout attributes of the XML are not turned into
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHodometroListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs to cast
    // to LinearLayout.
    View root = inflater.inflate(R.layout.adapter_hodometro_list, parent, false);
    // Manual attaching after inflation; attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHodometroListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before every lookup so the break reports exactly the failing view. For example, if
    // imageView11 is missing, the message names it and imageViewListaPneu is never searched.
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

      // No lookup and no id update: if the layout root is not a LinearLayout, this cast throws
      // ClassCastException rather than the missing-view error.
      LinearLayout linearLayoutListaPneus = (LinearLayout) rootView;

      id = R.id.textViewLiHodom;
      TextView textViewLiHodom = ViewBindings.findChildViewById(rootView, id);
      if (textViewLiHodom == null) {
        break missingId;
      }

      id = R.id.textViewListaDimensao;
      TextView textViewListaDimensao = ViewBindings.findChildViewById(rootView, id);
      if (textViewListaDimensao == null) {
        break missingId;
      }

      id = R.id.tvHodomAnterior;
      TextView tvHodomAnterior = ViewBindings.findChildViewById(rootView, id);
      if (tvHodomAnterior == null) {
        break missingId;
      }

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

      // Reached only after all ten lookups succeed; the root is passed both as rootView and as
      // linearLayoutListaPneus.
      return new AdapterHodometroListBinding((LinearLayout) rootView, cardViewListItems,
          imageView11, imageViewListaPneu, linearLayoutListaPneus, textViewLiHodom,
          textViewListaDimensao, tvHodomAnterior, tvHodomAtual, tvPlaca, tvViePlaca, viewDivider);
    }
    // Turns the integer id into its package:type/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
