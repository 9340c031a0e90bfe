/*
 * Binds the passcode policy grid layout: a GridLayout root holding five numbered sets of layout,
 * image and label, plus a separate minimum-length set. inflate builds the layout and passes it to
 * bind. bind casts the root to GridLayout, looks up all eighteen child views by ID in a fixed
 * order and hands them to the private constructor. If any ID is absent, bind throws
 * NullPointerException naming the first missing resource, so every field of a returned binding is
 * set.
 */
package com.sap.cloud.mobile.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sap.cloud.mobile.onboarding.R;

public final class ContentPasscodePolicyGroupsGridBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; groupStack refers to the same GridLayout.
   */
  @NonNull
  private final GridLayout rootView;

  /**
   * Not a separate child: bind sets it to the root view, so groupStack and getRoot are one view.
   */
  @NonNull
  public final GridLayout groupStack;

  /**
   * Images, labels and layouts are numbered 1 to 5. They are bound from policy_image1 to
   * policy_image5, policy_label1 to policy_label5 and policy_layout1 to policy_layout5
   * respectively.
   */
  @NonNull
  public final ImageView policyImage1;

  @NonNull
  public final ImageView policyImage2;

  @NonNull
  public final ImageView policyImage3;

  @NonNull
  public final ImageView policyImage4;

  @NonNull
  public final ImageView policyImage5;

  @NonNull
  public final TextView policyLabel1;

  @NonNull
  public final TextView policyLabel2;

  @NonNull
  public final TextView policyLabel3;

  @NonNull
  public final TextView policyLabel4;

  @NonNull
  public final TextView policyLabel5;

  @NonNull
  public final LinearLayout policyLayout1;

  @NonNull
  public final LinearLayout policyLayout2;

  @NonNull
  public final LinearLayout policyLayout3;

  @NonNull
  public final LinearLayout policyLayout4;

  @NonNull
  public final LinearLayout policyLayout5;

  /**
   * The minimum-length image, label and layout form a set apart from the five numbered ones and
   * are looked up last in bind.
   */
  @NonNull
  public final ImageView policyMinLengthImage;

  @NonNull
  public final TextView policyMinLengthLabel;

  @NonNull
  public final LinearLayout policyMinLengthLayout;

  private ContentPasscodePolicyGroupsGridBinding(@NonNull GridLayout rootView,
      @NonNull GridLayout groupStack, @NonNull ImageView policyImage1,
      @NonNull ImageView policyImage2, @NonNull ImageView policyImage3,
      @NonNull ImageView policyImage4, @NonNull ImageView policyImage5,
      @NonNull TextView policyLabel1, @NonNull TextView policyLabel2,
      @NonNull TextView policyLabel3, @NonNull TextView policyLabel4,
      @NonNull TextView policyLabel5, @NonNull LinearLayout policyLayout1,
      @NonNull LinearLayout policyLayout2, @NonNull LinearLayout policyLayout3,
      @NonNull LinearLayout policyLayout4, @NonNull LinearLayout policyLayout5,
      @NonNull ImageView policyMinLengthImage, @NonNull TextView policyMinLengthLabel,
      @NonNull LinearLayout policyMinLengthLayout) {
    this.rootView = rootView;
    this.groupStack = groupStack;
    this.policyImage1 = policyImage1;
    this.policyImage2 = policyImage2;
    this.policyImage3 = policyImage3;
    this.policyImage4 = policyImage4;
    this.policyImage5 = policyImage5;
    this.policyLabel1 = policyLabel1;
    this.policyLabel2 = policyLabel2;
    this.policyLabel3 = policyLabel3;
    this.policyLabel4 = policyLabel4;
    this.policyLabel5 = policyLabel5;
    this.policyLayout1 = policyLayout1;
    this.policyLayout2 = policyLayout2;
    this.policyLayout3 = policyLayout3;
    this.policyLayout4 = policyLayout4;
    this.policyLayout5 = policyLayout5;
    this.policyMinLengthImage = policyMinLengthImage;
    this.policyMinLengthLabel = policyMinLengthLabel;
    this.policyMinLengthLayout = policyMinLengthLayout;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPasscodePolicyGroupsGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the grid root carries no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPasscodePolicyGroupsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated GridLayout as the returned view, which bind requires. When
    // attachToParent is true, the view is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.content_passcode_policy_groups_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPasscodePolicyGroupsGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the next ID in id before the lookup and breaks out on null, so after a
    // break id names the first missing view and the code below the block reports it. For example,
    // if policy_label3 is absent, the five images and labels 1 and 2 are found, id is set to
    // policy_label3, and the remaining lookups are skipped.
    missingId: {
      // The root doubles as groupStack and is cast before any lookup, so a root that is not a
      // GridLayout throws ClassCastException before any ID check.
      GridLayout groupStack = (GridLayout) rootView;

      id = R.id.policy_image1;
      // findChildViewById searches beneath rootView and returns null for an absent ID, which the
      // check below turns into the missing-ID path.
      ImageView policyImage1 = ViewBindings.findChildViewById(rootView, id);
      if (policyImage1 == null) {
        break missingId;
      }

      id = R.id.policy_image2;
      ImageView policyImage2 = ViewBindings.findChildViewById(rootView, id);
      if (policyImage2 == null) {
        break missingId;
      }

      id = R.id.policy_image3;
      ImageView policyImage3 = ViewBindings.findChildViewById(rootView, id);
      if (policyImage3 == null) {
        break missingId;
      }

      id = R.id.policy_image4;
      ImageView policyImage4 = ViewBindings.findChildViewById(rootView, id);
      if (policyImage4 == null) {
        break missingId;
      }

      id = R.id.policy_image5;
      ImageView policyImage5 = ViewBindings.findChildViewById(rootView, id);
      if (policyImage5 == null) {
        break missingId;
      }

      id = R.id.policy_label1;
      TextView policyLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (policyLabel1 == null) {
        break missingId;
      }

      id = R.id.policy_label2;
      TextView policyLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (policyLabel2 == null) {
        break missingId;
      }

      id = R.id.policy_label3;
      TextView policyLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (policyLabel3 == null) {
        break missingId;
      }

      id = R.id.policy_label4;
      TextView policyLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (policyLabel4 == null) {
        break missingId;
      }

      id = R.id.policy_label5;
      TextView policyLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (policyLabel5 == null) {
        break missingId;
      }

      id = R.id.policy_layout1;
      LinearLayout policyLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (policyLayout1 == null) {
        break missingId;
      }

      id = R.id.policy_layout2;
      LinearLayout policyLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (policyLayout2 == null) {
        break missingId;
      }

      id = R.id.policy_layout3;
      LinearLayout policyLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (policyLayout3 == null) {
        break missingId;
      }

      id = R.id.policy_layout4;
      LinearLayout policyLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (policyLayout4 == null) {
        break missingId;
      }

      id = R.id.policy_layout5;
      LinearLayout policyLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (policyLayout5 == null) {
        break missingId;
      }

      id = R.id.policy_minLength_image;
      ImageView policyMinLengthImage = ViewBindings.findChildViewById(rootView, id);
      if (policyMinLengthImage == null) {
        break missingId;
      }

      id = R.id.policy_minLength_label;
      TextView policyMinLengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (policyMinLengthLabel == null) {
        break missingId;
      }

      id = R.id.policy_minLength_layout;
      LinearLayout policyMinLengthLayout = ViewBindings.findChildViewById(rootView, id);
      if (policyMinLengthLayout == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root view is passed twice, once as
      // the root and once as groupStack.
      return new ContentPasscodePolicyGroupsGridBinding((GridLayout) rootView, groupStack,
          policyImage1, policyImage2, policyImage3, policyImage4, policyImage5, policyLabel1,
          policyLabel2, policyLabel3, policyLabel4, policyLabel5, policyLayout1, policyLayout2,
          policyLayout3, policyLayout4, policyLayout5, policyMinLengthImage, policyMinLengthLabel,
          policyMinLengthLayout);
    }
    // getResourceName resolves the failing id to its full resource name for the message. The
    // exception type is NullPointerException whichever view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
