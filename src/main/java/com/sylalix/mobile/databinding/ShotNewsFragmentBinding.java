/*
 * Binds the shot_news_fragment layout to typed view references: inflate builds the view tree and
 * passes it to bind. bind finds the flip view, the slider layout and the swipe-to-refresh view
 * under the root and keeps them, with the root, in one holder of final fields. The root must be a
 * CoordinatorLayout, and it serves both as getRoot() and as communityNestedScroll. A missing child
 * stops binding with a NullPointerException that names its resource, so callers get every
 * reference or none.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomSwipeToRefresh;
import com.sylalix.mobile.customviews.viewflip.FlipView;

public final class ShotNewsFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final CoordinatorLayout communityNestedScroll;

  @NonNull
  public final FlipView flipView;

  @NonNull
  public final LinearLayout homeNewsSliderLayout;

  @NonNull
  public final CustomSwipeToRefresh swipeRefreshLayout;

  private ShotNewsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout communityNestedScroll, @NonNull FlipView flipView,
      @NonNull LinearLayout homeNewsSliderLayout, @NonNull CustomSwipeToRefresh swipeRefreshLayout) {
    this.rootView = rootView;
    this.communityNestedScroll = communityNestedScroll;
    this.flipView = flipView;
    this.homeNewsSliderLayout = homeNewsSliderLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShotNewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShotNewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams, and attaching
    // happens separately below. If attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.shot_news_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShotNewsFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      CoordinatorLayout communityNestedScroll = (CoordinatorLayout) rootView;

      id = R.id.flip_view;
      FlipView flipView = rootView.findViewById(id);
      if (flipView == null) {
        break missingId;
      }

      id = R.id.home_news_slider_layout;
      LinearLayout homeNewsSliderLayout = rootView.findViewById(id);
      if (homeNewsSliderLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      CustomSwipeToRefresh swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ShotNewsFragmentBinding((CoordinatorLayout) rootView, communityNestedScroll,
          flipView, homeNewsSliderLayout, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
