/*
 * Inflates the popup_sucess_mov_veiculo layout and holds its LinearLayout root together with the
 * Button and TextView found inside it. Callers either call inflate, which creates the view tree
 * and hands it to bind, or call bind directly on a tree they already have. bind resolves the
 * button first, then the text view, and throws naming whichever is absent first. Each field is set
 * once by the private constructor.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;

public final class PopupSucessMovVeiculoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonPopUpSucess;

  @NonNull
  public final TextView textViewPopUpSucess;

  private PopupSucessMovVeiculoBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonPopUpSucess, @NonNull TextView textViewPopUpSucess) {
    this.rootView = rootView;
    this.buttonPopUpSucess = buttonPopUpSucess;
    this.textViewPopUpSucess = textViewPopUpSucess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSucessMovVeiculoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSucessMovVeiculoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_sucess_mov_veiculo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSucessMovVeiculoBinding bind(@NonNull View rootView) {
    // id holds the first view id that was not found, for the error message.
    int id;
    // Breaking out of this labeled block skips the constructor call and lands on the shared throw,
    // so a partially found layout never produces an instance.
    missingId: {
      id = R.id.buttonPopUpSucess;
      Button buttonPopUpSucess = ViewBindings.findChildViewById(rootView, id);
      if (buttonPopUpSucess == null) {
        break missingId;
      }

      id = R.id.textViewPopUpSucess;
      TextView textViewPopUpSucess = ViewBindings.findChildViewById(rootView, id);
      if (textViewPopUpSucess == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException even though both children exist.
      return new PopupSucessMovVeiculoBinding((LinearLayout) rootView, buttonPopUpSucess,
          textViewPopUpSucess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
