/*
 * Binds the alertdialog_serverselect_login_adapter layout, whose root is a ScrollView, to eleven
 * typed fields. They are ok and cancel buttons, two LinearLayout containers, four EditText inputs,
 * a MaterialButtonToggleGroup and its two MaterialButton toggles. The inflate overloads inflate
 * that layout and delegate to bind, which looks each view up by id in field order and constructs
 * the object only if all eleven are found. The containers and inputs come in _prod and _qualidade
 * pairs; this class only exposes them and does not tie any toggle to any container or input.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class AlertdialogServerselectLoginAdapterBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the layout root to that type; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonDialogServerCancel;

  @NonNull
  public final Button buttonDialogServerOk;

  @NonNull
  public final LinearLayout contentProd;

  @NonNull
  public final LinearLayout contentQualidade;

  @NonNull
  public final EditText inputServerClientidLoginProd;

  @NonNull
  public final EditText inputServerClientidLoginQualidade;

  @NonNull
  public final EditText inputServerLoginProd;

  @NonNull
  public final EditText inputServerLoginQualidade;

  /**
   * Holds the group view found under its own id; toggleProducao and toggleQualidade are looked up
   * separately by their own ids and are not read from the group.
   */
  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final MaterialButton toggleProducao;

  @NonNull
  public final MaterialButton toggleQualidade;

  private AlertdialogServerselectLoginAdapterBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonDialogServerCancel, @NonNull Button buttonDialogServerOk,
      @NonNull LinearLayout contentProd, @NonNull LinearLayout contentQualidade,
      @NonNull EditText inputServerClientidLoginProd,
      @NonNull EditText inputServerClientidLoginQualidade,
      @NonNull EditText inputServerLoginProd, @NonNull EditText inputServerLoginQualidade,
      @NonNull MaterialButtonToggleGroup toggleGroup, @NonNull MaterialButton toggleProducao,
      @NonNull MaterialButton toggleQualidade) {
    this.rootView = rootView;
    this.buttonDialogServerCancel = buttonDialogServerCancel;
    this.buttonDialogServerOk = buttonDialogServerOk;
    this.contentProd = contentProd;
    this.contentQualidade = contentQualidade;
    this.inputServerClientidLoginProd = inputServerClientidLoginProd;
    this.inputServerClientidLoginQualidade = inputServerClientidLoginQualidade;
    this.inputServerLoginProd = inputServerLoginProd;
    this.inputServerLoginQualidade = inputServerLoginQualidade;
    this.toggleGroup = toggleGroup;
    this.toggleProducao = toggleProducao;
    this.toggleQualidade = toggleQualidade;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertdialogServerselectLoginAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the returned root is detached and carries no container layout parameters;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertdialogServerselectLoginAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the ScrollView root instead of parent, which bind requires. If
    // attachToParent is true, the root is added by hand just below, so parent must not be null
    // then.
    View root = inflater.inflate(R.layout.alertdialog_serverselect_login_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertdialogServerselectLoginAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed check below breaks out of this labelled block with id still set to the view
    // just tried, skipping the constructor; the code after the block reads that id.
    missingId: {
      id = R.id.buttonDialogServerCancel;
      Button buttonDialogServerCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogServerCancel == null) {
        break missingId;
      }

      id = R.id.buttonDialogServerOk;
      Button buttonDialogServerOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogServerOk == null) {
        break missingId;
      }

      id = R.id.content_prod;
      LinearLayout contentProd = ViewBindings.findChildViewById(rootView, id);
      if (contentProd == null) {
        break missingId;
      }

      id = R.id.content_qualidade;
      LinearLayout contentQualidade = ViewBindings.findChildViewById(rootView, id);
      if (contentQualidade == null) {
        break missingId;
      }

      id = R.id.input_server_clientid_login_prod;
      EditText inputServerClientidLoginProd = ViewBindings.findChildViewById(rootView, id);
      if (inputServerClientidLoginProd == null) {
        break missingId;
      }

      id = R.id.input_server_clientid_login_qualidade;
      EditText inputServerClientidLoginQualidade = ViewBindings.findChildViewById(rootView, id);
      if (inputServerClientidLoginQualidade == null) {
        break missingId;
      }

      id = R.id.input_server_login_prod;
      EditText inputServerLoginProd = ViewBindings.findChildViewById(rootView, id);
      if (inputServerLoginProd == null) {
        break missingId;
      }

      id = R.id.input_server_login_qualidade;
      EditText inputServerLoginQualidade = ViewBindings.findChildViewById(rootView, id);
      if (inputServerLoginQualidade == null) {
        break missingId;
      }

      // The toggle group is checked before its two buttons, so a layout missing both the group and
      // a button reports toggleGroup.
      id = R.id.toggleGroup;
      MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      id = R.id.toggle_producao;
      MaterialButton toggleProducao = ViewBindings.findChildViewById(rootView, id);
      if (toggleProducao == null) {
        break missingId;
      }

      id = R.id.toggle_qualidade;
      MaterialButton toggleQualidade = ViewBindings.findChildViewById(rootView, id);
      if (toggleQualidade == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The arguments follow the constructor's field order, and a
      // root that is not a ScrollView throws ClassCastException here.
      return new AlertdialogServerselectLoginAdapterBinding((ScrollView) rootView,
          buttonDialogServerCancel, buttonDialogServerOk, contentProd, contentQualidade,
          inputServerClientidLoginProd, inputServerClientidLoginQualidade, inputServerLoginProd,
          inputServerLoginQualidade, toggleGroup, toggleProducao, toggleQualidade);
    }
    // For example, if the four inputs are missing, id was last set to
    // input_server_clientid_login_prod, so that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
