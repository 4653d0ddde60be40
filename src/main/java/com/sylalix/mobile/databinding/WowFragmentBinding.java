/*
 * Gives typed, ready-made references to the views of the wow_fragment layout so callers skip
 * repeated id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves each required child by id, throws on the first one that is absent, and hands the
 * results to the private constructor. The root must be a CoordinatorLayout, and it doubles as
 * communityNestedScroll, so those two fields hold the same object. All fields are final and set
 * once.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomSwipeToRefresh;
import com.sylalix.mobile.home.views.scrollview.viewholders.DiscreteScrollView;

public final class WowFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance that bind stores in communityNestedScroll.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout communityNestedScroll;

  @NonNull
  public final LinearLayout homeNewsSliderLayout;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final DiscreteScrollView recyclerview;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final CustomSwipeToRefresh swipeRefreshLayout;

  private WowFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout communityNestedScroll,
      @NonNull LinearLayout homeNewsSliderLayout, @NonNull ImageView moreButton,
      @NonNull DiscreteScrollView recyclerview, @NonNull ImageView shareButton,
      @NonNull CustomSwipeToRefresh swipeRefreshLayout) {
    this.rootView = rootView;
    this.communityNestedScroll = communityNestedScroll;
    this.homeNewsSliderLayout = homeNewsSliderLayout;
    this.moreButton = moreButton;
    this.recyclerview = recyclerview;
    this.shareButton = shareButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes from the XML are not turned into
    // LayoutParams, so whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent, when given, only supplies LayoutParams, and the
    // addView below does the attaching. So parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.wow_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WowFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // Taken from the root, not looked up: a root that is not a CoordinatorLayout fails with
      // ClassCastException before any id is checked.
      CoordinatorLayout communityNestedScroll = (CoordinatorLayout) rootView;
      id = R.id.home_news_slider_layout;
      LinearLayout homeNewsSliderLayout = rootView.findViewById(id);
      if (homeNewsSliderLayout == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageView moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      DiscreteScrollView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      CustomSwipeToRefresh swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new WowFragmentBinding((CoordinatorLayout) rootView, communityNestedScroll,
          homeNewsSliderLayout, moreButton, recyclerview, shareButton, swipeRefreshLayout);
    }
    // For example, if more_button is absent, id still holds R.id.more_button and the message ends
    // with that id's full resource name; the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
