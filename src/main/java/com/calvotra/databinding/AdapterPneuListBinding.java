/*
 * Binds the views of the adapter_pneu_list layout, whose root is a LinearLayout, to typed final
 * fields. The inflate methods create the layout and hand its root to bind, which can also be
 * called on a root inflated elsewhere. bind checks seven child ids in order and uses the root as
 * linearLayoutListaPneus. It either returns a binding with no null fields or throws an exception
 * naming the first missing id.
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

public final class AdapterPneuListBinding implements ViewBinding {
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
  public final TextView textViewListaNumEquip;

  @NonNull
  public final TextView textViewListaNumFogo;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private AdapterPneuListBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewListItems, @NonNull ImageView imageView11,
      @NonNull ImageView imageViewListaPneu, @NonNull LinearLayout linearLayoutListaPneus,
      @NonNull TextView textViewListaNumEquip, @NonNull TextView textViewListaNumFogo,
      @NonNull TextView textViewTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cardViewListItems = cardViewListItems;
    this.imageView11 = imageView11;
    this.imageViewListaPneu = imageViewListaPneu;
    this.linearLayoutListaPneus = linearLayoutListaPneus;
    this.textViewListaNumEquip = textViewListaNumEquip;
    this.textViewListaNumFogo = textViewListaNumFogo;
    this.textViewTitle = textViewTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes give no layout params, and the view is returned
   * detached.
   */
  @NonNull
  public static AdapterPneuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static AdapterPneuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value as the layout root, which bind expects.
    View root = inflater.inflate(R.layout.adapter_pneu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks seven child ids. For example, a root without textViewTitle passes the first five
   * lookups, leaves with id set to R.id.textViewTitle, and viewDivider is never searched.
   */
  @NonNull
  public static AdapterPneuListBinding bind(@NonNull View rootView) {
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

      // Cast instead of searched, since findChildViewById skips the root itself. A root of another
      // type throws ClassCastException here.
      LinearLayout linearLayoutListaPneus = (LinearLayout) rootView;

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

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new AdapterPneuListBinding((LinearLayout) rootView, cardViewListItems, imageView11,
          imageViewListaPneu, linearLayoutListaPneus, textViewListaNumEquip, textViewListaNumFogo,
          textViewTitle, viewDivider);
    }
    // id is always assigned here, and getResourceName renders it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
