/*
 * Gives typed references to the two buttons and the text view of the popup_back_selecao_veiculo
 * layout, whose root must be a LinearLayout. The inflate overloads build the layout and pass its
 * root to bind. bind finds each of the three IDs in order, then calls the private constructor, or
 * throws NullPointerException naming the first missing ID.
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

public final class PopupBackSelecaoVeiculoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonPopUpManutencaoCancel;

  @NonNull
  public final Button buttonPopUpManutencaoOk;

  @NonNull
  public final TextView textViewPopUpManutencao;

  /**
   * Only stores the three views, relying on bind to have found each one.
   */
  private PopupBackSelecaoVeiculoBinding(@NonNull LinearLayout rootView,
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
  public static PopupBackSelecaoVeiculoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBackSelecaoVeiculoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so that bind receives the layout root, not the parent. A
    // null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.popup_back_selecao_veiculo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBackSelecaoVeiculoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID being looked up, so a break leaves it naming the first missing view for the
    // message below.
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

      // The cast throws ClassCastException if the root is not a LinearLayout, even though all
      // three IDs were found.
      return new PopupBackSelecaoVeiculoBinding((LinearLayout) rootView, buttonPopUpManutencaoCancel,
          buttonPopUpManutencaoOk, textViewPopUpManutencao);
    }
    // This runs only after a break, and getResourceName turns the numeric id into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
