/*
 * Gives typed access to the popup_manutencao_veiculo_change layout: a LinearLayout root holding
 * two buttons and one text view. The inflate overloads create the tree and pass its root to bind,
 * which checks each child exists before building the object.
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

public final class PopupManutencaoVeiculoChangeBinding implements ViewBinding {
  /**
   * The root is cast to LinearLayout in bind, so the layout's top element must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonPopUpManutencaoCancel;

  @NonNull
  public final Button buttonPopUpManutencaoOk;

  @NonNull
  public final TextView textViewPopUpManutencao;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private PopupManutencaoVeiculoChangeBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonPopUpManutencaoCancel, @NonNull Button buttonPopUpManutencaoOk,
      @NonNull TextView textViewPopUpManutencao) {
    this.rootView = rootView;
    this.buttonPopUpManutencaoCancel = buttonPopUpManutencaoCancel;
    this.buttonPopUpManutencaoOk = buttonPopUpManutencaoOk;
    this.textViewPopUpManutencao = textViewPopUpManutencao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupManutencaoVeiculoChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then attaches only when asked. attachToParent set to true needs a non-null
   * parent.
   */
  @NonNull
  public static PopupManutencaoVeiculoChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the new root, which is what bind must receive.
    View root = inflater.inflate(R.layout.popup_manutencao_veiculo_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupManutencaoVeiculoChangeBinding bind(@NonNull View rootView) {
    int id;
    // If the Cancel button lookup fails, id stays at R.id.buttonPopUpManutencaoCancel and the two
    // remaining lookups are skipped.
    missingId: {
      id = R.id.buttonPopUpManutencaoCancel;
      Button buttonPopUpManutencaoCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPopUpManutencaoCancel == null) {
        break missingId;
      }

      id = R.id.buttonPopUpManutencaoOk;
      Button buttonPopUpManutencaoOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonPopUpManutencaoOk == null) {
        break missingId;
      }

      id = R.id.textViewPopUpManutencao;
      TextView textViewPopUpManutencao = ViewBindings.findChildViewById(rootView, id);
      if (textViewPopUpManutencao == null) {
        break missingId;
      }

      return new PopupManutencaoVeiculoChangeBinding((LinearLayout) rootView,
          buttonPopUpManutencaoCancel, buttonPopUpManutencaoOk, textViewPopUpManutencao);
    }
    // Resolves the failed ID to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
