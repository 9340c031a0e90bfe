/*
 * Binds the activity_check_list layout, whose root is a DrawerLayout, to typed fields. These are
 * one TextView, two ToggleButtons, three Buttons, a FloatingActionButton, two CardViews, two
 * LinearLayouts, an ImageView, a plain View and a NavigationView, plus a nested app bar binding.
 * The inflate overloads produce the tree and bind fills the fields, stopping with an exception at
 * the first id that cannot be found, so a returned binding never holds a null view.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvotra.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

/**
 * Built only by bind, directly or via inflate, since the constructor is private.
 */
public final class ActivityCheckListBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarMainBinding appBar;

  @NonNull
  public final Button btnAnexoPergunta1;

  @NonNull
  public final Button btnComentPergunta1;

  @NonNull
  public final Button btnMidiaPergunta1;

  /**
   * Typed as the Material FloatingActionButton, so the view with this id must be that class or a
   * subclass for the assignment in bind to hold.
   */
  @NonNull
  public final FloatingActionButton btnNextPergunta;

  /**
   * btnNoPergunta1 and btnSimPergunta1 are separate ToggleButtons, each with its own checked
   * state.
   */
  @NonNull
  public final ToggleButton btnNoPergunta1;

  @NonNull
  public final ToggleButton btnSimPergunta1;

  @NonNull
  public final CardView cvPergunta1;

  /**
   * Typed as plain View, so any view class with the divider_pergunta1 id satisfies the lookup.
   */
  @NonNull
  public final View dividerPergunta1;

  /**
   * The root DrawerLayout itself, obtained by a cast in bind rather than by id.
   */
  @NonNull
  public final DrawerLayout drawerLayoutCheck;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final CardView logoutApp;

  @NonNull
  public final NavigationView navItemCheck;

  @NonNull
  public final TextView tvPergunta1;

  /**
   * Only assigns fields; the null checks happen in bind before this runs.
   */
  private ActivityCheckListBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarMainBinding appBar, @NonNull Button btnAnexoPergunta1,
      @NonNull Button btnComentPergunta1, @NonNull Button btnMidiaPergunta1,
      @NonNull FloatingActionButton btnNextPergunta, @NonNull ToggleButton btnNoPergunta1,
      @NonNull ToggleButton btnSimPergunta1, @NonNull CardView cvPergunta1,
      @NonNull View dividerPergunta1, @NonNull DrawerLayout drawerLayoutCheck,
      @NonNull ImageView imageView5, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull CardView logoutApp,
      @NonNull NavigationView navItemCheck, @NonNull TextView tvPergunta1) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAnexoPergunta1 = btnAnexoPergunta1;
    this.btnComentPergunta1 = btnComentPergunta1;
    this.btnMidiaPergunta1 = btnMidiaPergunta1;
    this.btnNextPergunta = btnNextPergunta;
    this.btnNoPergunta1 = btnNoPergunta1;
    this.btnSimPergunta1 = btnSimPergunta1;
    this.cvPergunta1 = cvPergunta1;
    this.dividerPergunta1 = dividerPergunta1;
    this.drawerLayoutCheck = drawerLayoutCheck;
    this.imageView5 = imageView5;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.logoutApp = logoutApp;
    this.navItemCheck = navItemCheck;
    this.tvPergunta1 = tvPergunta1;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result unattached.
   */
  @NonNull
  public static ActivityCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the parent serves only to build layout params; attaching
   * happens through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first view that could
    // not be found.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app_bar subtree is bound separately, so its children are read through the appBar
      // field.
      AppBarMainBinding binding_appBar = AppBarMainBinding.bind(appBar);

      id = R.id.btn_anexo_pergunta_1;
      Button btnAnexoPergunta1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAnexoPergunta1 == null) {
        break missingId;
      }

      id = R.id.btn_coment_pergunta_1;
      Button btnComentPergunta1 = ViewBindings.findChildViewById(rootView, id);
      if (btnComentPergunta1 == null) {
        break missingId;
      }

      id = R.id.btn_midia_pergunta_1;
      Button btnMidiaPergunta1 = ViewBindings.findChildViewById(rootView, id);
      if (btnMidiaPergunta1 == null) {
        break missingId;
      }

      id = R.id.btn_next_pergunta;
      FloatingActionButton btnNextPergunta = ViewBindings.findChildViewById(rootView, id);
      if (btnNextPergunta == null) {
        break missingId;
      }

      id = R.id.btn_no_pergunta_1;
      ToggleButton btnNoPergunta1 = ViewBindings.findChildViewById(rootView, id);
      if (btnNoPergunta1 == null) {
        break missingId;
      }

      id = R.id.btn_sim_pergunta_1;
      ToggleButton btnSimPergunta1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSimPergunta1 == null) {
        break missingId;
      }

      id = R.id.cv_pergunta_1;
      CardView cvPergunta1 = ViewBindings.findChildViewById(rootView, id);
      if (cvPergunta1 == null) {
        break missingId;
      }

      id = R.id.divider_pergunta1;
      View dividerPergunta1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerPergunta1 == null) {
        break missingId;
      }

      // Relies on the root being a DrawerLayout; any other root type throws a ClassCastException
      // here.
      DrawerLayout drawerLayoutCheck = (DrawerLayout) rootView;

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.logoutApp;
      CardView logoutApp = ViewBindings.findChildViewById(rootView, id);
      if (logoutApp == null) {
        break missingId;
      }

      id = R.id.nav_item_check;
      NavigationView navItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (navItemCheck == null) {
        break missingId;
      }

      id = R.id.tv_pergunta_1;
      TextView tvPergunta1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPergunta1 == null) {
        break missingId;
      }

      // The root is cast again for the private field, so drawerLayoutCheck and getRoot return the
      // same object.
      return new ActivityCheckListBinding((DrawerLayout) rootView, binding_appBar,
          btnAnexoPergunta1, btnComentPergunta1, btnMidiaPergunta1, btnNextPergunta, btnNoPergunta1,
          btnSimPergunta1, cvPergunta1, dividerPergunta1, drawerLayoutCheck, imageView5,
          linearLayout2, linearLayout3, logoutApp, navItemCheck, tvPergunta1);
    }
    // The id is turned into its resource name so the message shows a readable identifier, such as
    // the one for btn_next_pergunta if that view were absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
