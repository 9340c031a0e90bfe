/*
 * Gives typed access to the views of R.layout.adapter_error_sync, whose root is a LinearLayout.
 * inflate builds the tree and passes it to bind, which checks eleven child ids in a fixed order
 * and throws NullPointerException naming the first one absent. Only when all are found does bind
 * call the private constructor. linearLayoutListaPneus is not looked up but is the root itself, so
 * it and getRoot return the same object.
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

public final class AdapterErrorSyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewListItems;

  @NonNull
  public final ImageView imageViewListaPneu;

  /**
   * Same object as rootView; bind fills it with a cast of the root, not a lookup.
   */
  @NonNull
  public final LinearLayout linearLayoutListaPneus;

  @NonNull
  public final TextView textViewListaDimensao;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodigoErro;

  @NonNull
  public final TextView tvMsgErro;

  @NonNull
  public final TextView tvRequestBody;

  @NonNull
  public final TextView tvVieCode;

  @NonNull
  public final TextView tvViePlaca;

  @NonNull
  public final TextView tvVieRequest;

  /**
   * Typed as plain View, so any view class carrying this id passes the lookup.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Takes views already checked by bind; it does no checks of its own.
   */
  private AdapterErrorSyncBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewListItems, @NonNull ImageView imageViewListaPneu,
      @NonNull LinearLayout linearLayoutListaPneus, @NonNull TextView textViewListaDimensao,
      @NonNull TextView tvCode, @NonNull TextView tvCodigoErro, @NonNull TextView tvMsgErro,
      @NonNull TextView tvRequestBody, @NonNull TextView tvVieCode, @NonNull TextView tvViePlaca,
      @NonNull TextView tvVieRequest, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cardViewListItems = cardViewListItems;
    this.imageViewListaPneu = imageViewListaPneu;
    this.linearLayoutListaPneus = linearLayoutListaPneus;
    this.textViewListaDimensao = textViewListaDimensao;
    this.tvCode = tvCode;
    this.tvCodigoErro = tvCodigoErro;
    this.tvMsgErro = tvMsgErro;
    this.tvRequestBody = tvRequestBody;
    this.tvVieCode = tvVieCode;
    this.tvViePlaca = tvViePlaca;
    this.tvVieRequest = tvVieRequest;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterErrorSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout parameters for the root even when attachToParent is false.
   */
  @NonNull
  public static AdapterErrorSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root; with true it would return parent
    // instead.
    View root = inflater.inflate(R.layout.adapter_error_sync, parent, false);
    // Attaching by hand after inflation gives the same tree as attaching during inflate, while
    // root keeps pointing at the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterErrorSyncBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the id of the lookup in progress, so a break carries it to the message
    // below. For example, if tvCode is absent, tvCodigoErro and the later ids are never looked up.
    missingId: {
      id = R.id.cardViewListItems;
      CardView cardViewListItems = ViewBindings.findChildViewById(rootView, id);
      if (cardViewListItems == null) {
        break missingId;
      }

      id = R.id.imageViewListaPneu;
      ImageView imageViewListaPneu = ViewBindings.findChildViewById(rootView, id);
      if (imageViewListaPneu == null) {
        break missingId;
      }

      // A cast of the root, not a search: if the layout root is not a LinearLayout, this throws
      // ClassCastException instead of the missing-view error.
      LinearLayout linearLayoutListaPneus = (LinearLayout) rootView;

      id = R.id.textViewListaDimensao;
      TextView textViewListaDimensao = ViewBindings.findChildViewById(rootView, id);
      if (textViewListaDimensao == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCodigoErro;
      TextView tvCodigoErro = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigoErro == null) {
        break missingId;
      }

      id = R.id.tvMsgErro;
      TextView tvMsgErro = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgErro == null) {
        break missingId;
      }

      id = R.id.tvRequestBody;
      TextView tvRequestBody = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestBody == null) {
        break missingId;
      }

      id = R.id.tvVieCode;
      TextView tvVieCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVieCode == null) {
        break missingId;
      }

      id = R.id.tvViePlaca;
      TextView tvViePlaca = ViewBindings.findChildViewById(rootView, id);
      if (tvViePlaca == null) {
        break missingId;
      }

      id = R.id.tvVieRequest;
      TextView tvVieRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvVieRequest == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as linearLayoutListaPneus.
      return new AdapterErrorSyncBinding((LinearLayout) rootView, cardViewListItems,
          imageViewListaPneu, linearLayoutListaPneus, textViewListaDimensao, tvCode, tvCodigoErro,
          tvMsgErro, tvRequestBody, tvVieCode, tvViePlaca, tvVieRequest, viewDivider);
    }
    // Resolves the integer id to its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
