/*
 * Binds the activity_onboarding layout, whose RelativeLayout root holds a required ViewPager.
 * inflate inflates the layout and forwards to bind. bind finds the pager by id, reuses the root as
 * the container field, and throws a NullPointerException naming the id if the pager is missing.
 */
package com.calvotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calvotra.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager onboardingViewPager;

  /**
   * This refers to the same object as rootView, so layout changes through either reference affect
   * the same view.
   */
  @NonNull
  public final RelativeLayout viewPagerContainer;

  private ActivityOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager onboardingViewPager, @NonNull RelativeLayout viewPagerContainer) {
    this.rootView = rootView;
    this.onboardingViewPager = onboardingViewPager;
    this.viewPagerContainer = viewPagerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      // This throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.onboarding_view_pager;
      ViewPager onboardingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewPager == null) {
        break missingId;
      }

      // The container is not looked up by id, because it is the root itself; a non-RelativeLayout
      // root throws ClassCastException here.
      RelativeLayout viewPagerContainer = (RelativeLayout) rootView;

      return new ActivityOnboardingBinding((RelativeLayout) rootView, onboardingViewPager,
          viewPagerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
