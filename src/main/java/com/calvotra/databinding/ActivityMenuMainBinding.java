/*
 * Builds an object holding typed references to the nine required child views of the
 * activity_menu_main layout, so callers use fields instead of repeated id lookups. The inflate
 * methods inflate the layout and pass the result to bind; bind can also be called directly with a
 * root that is already inflated. bind looks up every child in a fixed order and only then calls
 * the private constructor, so a binding is never half built.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;

public final class ActivityMenuMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView buttonMenuCapturaHodometro;

  @NonNull
  public final CardView buttonMenuMovimentacaoPneu;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textViewPlacaMenu;

  private ActivityMenuMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView buttonMenuCapturaHodometro, @NonNull CardView buttonMenuMovimentacaoPneu,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull TextView textView25, @NonNull TextView textView26, @NonNull TextView textView5,
      @NonNull TextView textViewPlacaMenu) {
    this.rootView = rootView;
    this.buttonMenuCapturaHodometro = buttonMenuCapturaHodometro;
    this.buttonMenuMovimentacaoPneu = buttonMenuMovimentacaoPneu;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView5 = textView5;
    this.textViewPlacaMenu = textViewPlacaMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters that suit it, but
    // attachToRoot is false so the call returns the layout's own root rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_menu_main, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException before any
    // binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one exit: a null result breaks out to the throw
    // below with id still set to the failing id, and success returns from inside the block.
    missingId: {
      id = R.id.buttonMenuCapturaHodometro;
      // findChildViewById is generic, so the cast to CardView happens at this assignment; a view
      // with this id but another type throws ClassCastException instead of returning null.
      CardView buttonMenuCapturaHodometro = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenuCapturaHodometro == null) {
        break missingId;
      }

      id = R.id.buttonMenuMovimentacaoPneu;
      CardView buttonMenuMovimentacaoPneu = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenuMovimentacaoPneu == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so if only this view were absent, the eight earlier
      // lookups succeed and the message names an id of the form package:id/text_view_placa_menu.
      id = R.id.text_view_placa_menu;
      TextView textViewPlacaMenu = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlacaMenu == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityMenuMainBinding((ConstraintLayout) rootView, buttonMenuCapturaHodometro,
          buttonMenuMovimentacaoPneu, imageView6, imageView7, imageView8, textView25, textView26,
          textView5, textViewPlacaMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
