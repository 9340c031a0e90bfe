/*
 * Binds the login screen's views to typed fields, under a ScrollView root. Some fields are
 * required and others are optional. The inflate methods inflate the layout and hand its root to
 * bind. bind looks up every view in a fixed order. A missing required view stops it with a
 * NullPointerException naming that ID. A missing optional view is stored as null. Callers must
 * null-check every @Nullable field before use and may rely on the @NonNull ones.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;
import com.dx.dxloadingbutton.lib.LoadingButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The ScrollView root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton btnConfigLanguage;

  @NonNull
  public final ImageButton btnConfigServer;

  /**
   * Optional: bind stores whatever the lookup returned without checking, so this is null when the
   * inflated layout has no view with this ID.
   */
  @Nullable
  public final LoadingButton btnConfirmarIdentidade;

  /**
   * Required: bind throws if the layout has no view with this ID, so this is never null on a built
   * instance.
   */
  @NonNull
  public final LoadingButton buttonEntrar;

  @NonNull
  public final ConstraintLayout constrainLayoutMain;

  @Nullable
  public final ConstraintLayout constraintLayout5;

  @Nullable
  public final ConstraintLayout cvControlerLogin;

  @Nullable
  public final TextInputEditText editTextSenha;

  @Nullable
  public final TextInputEditText editTextUsuario;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ProgressBar progressBarLogin;

  @Nullable
  public final Switch switchLembrarAcesso;

  @Nullable
  public final TextInputLayout textInputLayout;

  @Nullable
  public final TextInputLayout textInputLayout2;

  /**
   * Optional and typed as a Spinner despite its text-like name; bind returns it as whatever view
   * type is declared here.
   */
  @Nullable
  public final Spinner textNameServerLogin;

  @NonNull
  public final TextView textView2;

  @Nullable
  public final TextView textView39;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textViewRecyclerNoData;

  @Nullable
  public final TextView tvEmail;

  @Nullable
  public final TextView tvTrocarId;

  @Nullable
  public final TextView txtAmbiente;

  @Nullable
  public final TextView txtLabelAmbiente;

  @Nullable
  public final TextView txtNameEmpresa;

  /**
   * Required, and typed as a plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewSnackBarSeparator3;

  private ActivityMainBinding(@NonNull ScrollView rootView, @NonNull ImageButton btnConfigLanguage,
      @NonNull ImageButton btnConfigServer, @Nullable LoadingButton btnConfirmarIdentidade,
      @NonNull LoadingButton buttonEntrar, @NonNull ConstraintLayout constrainLayoutMain,
      @Nullable ConstraintLayout constraintLayout5, @Nullable ConstraintLayout cvControlerLogin,
      @Nullable TextInputEditText editTextSenha, @Nullable TextInputEditText editTextUsuario,
      @NonNull ImageView imageView2, @NonNull ProgressBar progressBarLogin,
      @Nullable Switch switchLembrarAcesso, @Nullable TextInputLayout textInputLayout,
      @Nullable TextInputLayout textInputLayout2, @Nullable Spinner textNameServerLogin,
      @NonNull TextView textView2, @Nullable TextView textView39, @NonNull TextView textView8,
      @NonNull TextView textViewRecyclerNoData, @Nullable TextView tvEmail,
      @Nullable TextView tvTrocarId, @Nullable TextView txtAmbiente,
      @Nullable TextView txtLabelAmbiente, @Nullable TextView txtNameEmpresa,
      @NonNull View viewSnackBarSeparator3) {
    this.rootView = rootView;
    this.btnConfigLanguage = btnConfigLanguage;
    this.btnConfigServer = btnConfigServer;
    this.btnConfirmarIdentidade = btnConfirmarIdentidade;
    this.buttonEntrar = buttonEntrar;
    this.constrainLayoutMain = constrainLayoutMain;
    this.constraintLayout5 = constraintLayout5;
    this.cvControlerLogin = cvControlerLogin;
    this.editTextSenha = editTextSenha;
    this.editTextUsuario = editTextUsuario;
    this.imageView2 = imageView2;
    this.progressBarLogin = progressBarLogin;
    this.switchLembrarAcesso = switchLembrarAcesso;
    this.textInputLayout = textInputLayout;
    this.textInputLayout2 = textInputLayout2;
    this.textNameServerLogin = textNameServerLogin;
    this.textView2 = textView2;
    this.textView39 = textView39;
    this.textView8 = textView8;
    this.textViewRecyclerNoData = textViewRecyclerNoData;
    this.tvEmail = tvEmail;
    this.tvTrocarId = tvTrocarId;
    this.txtAmbiente = txtAmbiente;
    this.txtLabelAmbiente = txtLabelAmbiente;
    this.txtNameEmpresa = txtNameEmpresa;
    this.viewSnackBarSeparator3 = viewSnackBarSeparator3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root that bind
    // expects; a parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or this throws before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its ID for the error message;
    // optional views may stay null.
    int id;
    // Only required lookups assign id before searching, so on a break id holds the first required
    // view found missing in this order.
    missingId: {
      id = R.id.btn_config_language;
      ImageButton btnConfigLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnConfigLanguage == null) {
        break missingId;
      }

      id = R.id.btn_config_server;
      ImageButton btnConfigServer = ViewBindings.findChildViewById(rootView, id);
      if (btnConfigServer == null) {
        break missingId;
      }

      // Optional lookup: the ID is passed inline and no null check follows, so a missing view
      // leaves null and does not touch id.
      LoadingButton btnConfirmarIdentidade = ViewBindings.findChildViewById(rootView,
          R.id.btn_confirmar_identidade);

      id = R.id.buttonEntrar;
      LoadingButton buttonEntrar = ViewBindings.findChildViewById(rootView, id);
      if (buttonEntrar == null) {
        break missingId;
      }

      id = R.id.constrainLayoutMain;
      ConstraintLayout constrainLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (constrainLayoutMain == null) {
        break missingId;
      }

      // Both constraint layouts here are optional; only constrainLayoutMain above is enforced.
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView,
          R.id.constraintLayout5);

      ConstraintLayout cvControlerLogin = ViewBindings.findChildViewById(rootView,
          R.id.cv_controler_login);

      // The two text fields and their layouts below are all optional, so any of them may be absent
      // on its own without failing bind.
      TextInputEditText editTextSenha = ViewBindings.findChildViewById(rootView,
          R.id.editTextSenha);

      TextInputEditText editTextUsuario = ViewBindings.findChildViewById(rootView,
          R.id.editTextUsuario);

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.progressBarLogin;
      ProgressBar progressBarLogin = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLogin == null) {
        break missingId;
      }

      Switch switchLembrarAcesso = ViewBindings.findChildViewById(rootView,
          R.id.switchLembrarAcesso);

      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView,
          R.id.textInputLayout);

      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView,
          R.id.textInputLayout2);

      Spinner textNameServerLogin = ViewBindings.findChildViewById(rootView,
          R.id.textNameServerLogin);

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // textView39 is optional, while textView2 before it and textView8 after it are required.
      TextView textView39 = ViewBindings.findChildViewById(rootView, R.id.textView39);

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textViewRecyclerNoData;
      TextView textViewRecyclerNoData = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecyclerNoData == null) {
        break missingId;
      }

      // The five text views from here up to the separator are optional and are looked up without
      // setting id.
      TextView tvEmail = ViewBindings.findChildViewById(rootView, R.id.tv_email);

      TextView tvTrocarId = ViewBindings.findChildViewById(rootView, R.id.tvTrocarId);

      TextView txtAmbiente = ViewBindings.findChildViewById(rootView, R.id.txtAmbiente);

      TextView txtLabelAmbiente = ViewBindings.findChildViewById(rootView, R.id.txtLabelAmbiente);

      TextView txtNameEmpresa = ViewBindings.findChildViewById(rootView, R.id.txtNameEmpresa);

      // The last required check, so this ID is reported only when every earlier required view was
      // found.
      id = R.id.viewSnackBarSeparator3;
      View viewSnackBarSeparator3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSnackBarSeparator3 == null) {
        break missingId;
      }

      // The root is cast to ScrollView. A root of another type throws ClassCastException here, and
      // only after all lookups succeeded.
      return new ActivityMainBinding((ScrollView) rootView, btnConfigLanguage, btnConfigServer,
          btnConfirmarIdentidade, buttonEntrar, constrainLayoutMain, constraintLayout5,
          cvControlerLogin, editTextSenha, editTextUsuario, imageView2, progressBarLogin,
          switchLembrarAcesso, textInputLayout, textInputLayout2, textNameServerLogin, textView2,
          textView39, textView8, textViewRecyclerNoData, tvEmail, tvTrocarId, txtAmbiente,
          txtLabelAmbiente, txtNameEmpresa, viewSnackBarSeparator3);
    }
    // Reached only by a break. For example, if progressBarLogin is missing, id is
    // R.id.progressBarLogin and the message ends with a name of the form
    // package:id/progressBarLogin. Optional views never lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
