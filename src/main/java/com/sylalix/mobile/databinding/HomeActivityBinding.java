/*
 * Binds the home_activity layout, rooted at a CoordinatorLayout. It exposes a bottom navigation
 * view, a slider layout, a LoopingViewPager and a page indicator. The coordinator field is the
 * root itself. bind looks up the four other views by ID in a fixed order and throws on the first
 * one missing. inflate creates the tree and passes it to bind.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.autoslide.LoopingViewPager;
import com.sylalix.mobile.autoslide.indicator.CustomShapePagerIndicator;

// ViewBinding for {@code home_activity.xml}
public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CustomShapePagerIndicator snackbarIndicator;

  @NonNull
  public final RelativeLayout snackbarSliderLayout;

  @NonNull
  public final LoopingViewPager snackbarViewPager;

  /**
   * Private, so instances exist only after bind has verified each view.
   */
  private HomeActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull CoordinatorLayout coordinator,
      @NonNull CustomShapePagerIndicator snackbarIndicator,
      @NonNull RelativeLayout snackbarSliderLayout, @NonNull LoopingViewPager snackbarViewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.coordinator = coordinator;
    this.snackbarIndicator = snackbarIndicator;
    this.snackbarSliderLayout = snackbarSliderLayout;
    this.snackbarViewPager = snackbarViewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id naming that view, and the error path turns it into a
    // resource name.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so it does not set id. The cast fails with
      // ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.snackbar_indicator;
      CustomShapePagerIndicator snackbarIndicator = rootView.findViewById(id);
      if (snackbarIndicator == null) {
        break missingId;
      }

      id = R.id.snackbar_slider_layout;
      RelativeLayout snackbarSliderLayout = rootView.findViewById(id);
      if (snackbarSliderLayout == null) {
        break missingId;
      }

      // This ID mixes snake_case with a capital letter. The lookup needs that exact resource name.
      id = R.id.snackbar_viewPager;
      LoopingViewPager snackbarViewPager = rootView.findViewById(id);
      if (snackbarViewPager == null) {
        break missingId;
      }

      // The same root object fills both rootView and coordinator.
      return new HomeActivityBinding((CoordinatorLayout) rootView, bottomNavigation, coordinator,
          snackbarIndicator, snackbarSliderLayout, snackbarViewPager);
    }
    // Only the first absent view in lookup order appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
