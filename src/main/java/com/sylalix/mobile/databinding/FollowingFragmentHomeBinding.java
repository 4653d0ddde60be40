/*
 * Gives typed access to the views of the following_fragment_home screen, whose root must be a
 * CoordinatorLayout. The tree holds an app bar and toolbar, a swipe-refresh container, two
 * recycler views, two relative-layout sections, a bottom progress area, a floating action button
 * and several text views and buttons. The inflate overloads build the tree and then call bind, and
 * bind alone can wrap an existing tree. bind finds twelve children by id, stopping with an
 * exception at the first that is absent, and takes topCordinator straight from the root, so that
 * field needs no lookup. All fields are final and set once in the private constructor.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomSwipeToRefresh;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class FollowingFragmentHomeBinding implements ViewBinding {
  /**
   * Same object as topCordinator; this private copy backs getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button continueTextview;

  @NonNull
  public final RelativeLayout followListLayout;

  @NonNull
  public final RelativeLayout followSuggestLayout;

  @NonNull
  public final CustomFontTextView headerTextview;

  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final FloatingActionButton questionFAB;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewFollow;

  @NonNull
  public final CustomSwipeToRefresh swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Not searched by id: bind assigns the root view itself here, so topCordinator and getRoot()
   * return the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout topCordinator;

  @NonNull
  public final CustomFontTextView tvPeople;

  private FollowingFragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button continueTextview,
      @NonNull RelativeLayout followListLayout, @NonNull RelativeLayout followSuggestLayout,
      @NonNull CustomFontTextView headerTextview, @NonNull RelativeLayout progressBarBottom,
      @NonNull FloatingActionButton questionFAB, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewFollow, @NonNull CustomSwipeToRefresh swipeRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull CoordinatorLayout topCordinator,
      @NonNull CustomFontTextView tvPeople) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.continueTextview = continueTextview;
    this.followListLayout = followListLayout;
    this.followSuggestLayout = followSuggestLayout;
    this.headerTextview = headerTextview;
    this.progressBarBottom = progressBarBottom;
    this.questionFAB = questionFAB;
    this.recyclerView = recyclerView;
    this.recyclerViewFollow = recyclerViewFollow;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.topCordinator = topCordinator;
    this.tvPeople = tvPeople;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowingFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowingFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the root itself for bind; when
    // attachToParent is true parent must not be null, since addView is called on it just after.
    View root = inflater.inflate(R.layout.following_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowingFragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing breaks out with its id.
    int id;
    // Twelve lookups run in order from appbar to tv_people; the first absent one ends the block
    // and the rest are not searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.continue_textview;
      Button continueTextview = rootView.findViewById(id);
      if (continueTextview == null) {
        break missingId;
      }

      id = R.id.follow_list_layout;
      RelativeLayout followListLayout = rootView.findViewById(id);
      if (followListLayout == null) {
        break missingId;
      }

      id = R.id.follow_suggest_layout;
      RelativeLayout followSuggestLayout = rootView.findViewById(id);
      if (followSuggestLayout == null) {
        break missingId;
      }

      id = R.id.header_textview;
      CustomFontTextView headerTextview = rootView.findViewById(id);
      if (headerTextview == null) {
        break missingId;
      }

      id = R.id.progressBarBottom;
      RelativeLayout progressBarBottom = rootView.findViewById(id);
      if (progressBarBottom == null) {
        break missingId;
      }

      id = R.id.questionFAB;
      FloatingActionButton questionFAB = rootView.findViewById(id);
      if (questionFAB == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewFollow;
      RecyclerView recyclerViewFollow = rootView.findViewById(id);
      if (recyclerViewFollow == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      CustomSwipeToRefresh swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it can never cause the missing-view error;
      // the cast throws ClassCastException if the root is not a CoordinatorLayout, though only
      // after the preceding eleven lookups have succeeded.
      CoordinatorLayout topCordinator = (CoordinatorLayout) rootView;

      id = R.id.tv_people;
      CustomFontTextView tvPeople = rootView.findViewById(id);
      if (tvPeople == null) {
        break missingId;
      }

      // Reached once tv_people is found as well; the root is cast again here and passed both as
      // rootView and as topCordinator.
      return new FollowingFragmentHomeBinding((CoordinatorLayout) rootView, appbar,
          continueTextview, followListLayout, followSuggestLayout, headerTextview, progressBarBottom,
          questionFAB, recyclerView, recyclerViewFollow, swipeRefreshLayout, toolbar, topCordinator,
          tvPeople);
    }
    // Reached only by a break; for example, a tree missing questionFAB but holding everything
    // before it reports questionFAB, even if later views such as toolbar are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
