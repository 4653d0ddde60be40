/*
 * Exposes the video list screen's views as typed fields. These include the toolbar with its back
 * button and title, the app bar and tab strip, a swipe-to-refresh container around a RecyclerView,
 * progress indicators and an empty-state text. inflate creates the tree and passes it to bind.
 * bind looks up each child by ID, in the order of the fields, and throws on the first one not
 * found. Only when all lookups succeed does it call the private constructor, which stores each
 * reference unchanged.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomSwipeToRefresh;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class FragmentVideoListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout actionBarLayout;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ProgressBar childProgressbar;

  /**
   * Refers to the root itself; bind casts rootView to fill it, so it equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout communityNestedScroll;

  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSwipeToRefresh swipeRefreshLayout;

  /**
   * Despite its name, this is a RelativeLayout found under R.id.tabLayout; the TabLayout widget is
   * the separate tabs field.
   */
  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView tvNoPostData;

  /**
   * Private, so instances come only from bind, and through it from the inflate overloads, after
   * every reference has been checked.
   */
  private FragmentVideoListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout actionBarLayout, @NonNull AppBarLayout appbar,
      @NonNull ImageButton btnBack, @NonNull ProgressBar childProgressbar,
      @NonNull CoordinatorLayout communityNestedScroll, @NonNull RelativeLayout progressBarBottom,
      @NonNull RecyclerView recyclerView, @NonNull CustomSwipeToRefresh swipeRefreshLayout,
      @NonNull RelativeLayout tabLayout, @NonNull TabLayout tabs, @NonNull CustomFontTextView title,
      @NonNull Toolbar toolbar, @NonNull CustomFontTextView tvNoPostData) {
    this.rootView = rootView;
    this.actionBarLayout = actionBarLayout;
    this.appbar = appbar;
    this.btnBack = btnBack;
    this.childProgressbar = childProgressbar;
    this.communityNestedScroll = communityNestedScroll;
    this.progressBarBottom = progressBarBottom;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.tabs = tabs;
    this.title = title;
    this.toolbar = toolbar;
    this.tvNoPostData = tvNoPostData;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the view detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    int id;
    // Twelve views are looked up by ID and one comes from the root, and id is updated before each
    // lookup. For example, if only swipe_refresh_layout is absent, the seven lookups before it
    // succeed and the message names swipe_refresh_layout.
    missingId: {
      id = R.id.action_bar_layout;
      RelativeLayout actionBarLayout = rootView.findViewById(id);
      if (actionBarLayout == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.child_progressbar;
      ProgressBar childProgressbar = rootView.findViewById(id);
      if (childProgressbar == null) {
        break missingId;
      }

      // The root is cast midway, after five lookups have already succeeded; a root of another type
      // throws ClassCastException here rather than the missing-ID exception.
      CoordinatorLayout communityNestedScroll = (CoordinatorLayout) rootView;

      id = R.id.progressBarBottom;
      RelativeLayout progressBarBottom = rootView.findViewById(id);
      if (progressBarBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      CustomSwipeToRefresh swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      RelativeLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_postData;
      CustomFontTextView tvNoPostData = rootView.findViewById(id);
      if (tvNoPostData == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type
      // (RelativeLayout, CustomFontTextView, CoordinatorLayout), so swapping two of them would
      // still compile but wire the wrong views.
      return new FragmentVideoListBinding((CoordinatorLayout) rootView, actionBarLayout, appbar,
          btnBack, childProgressbar, communityNestedScroll, progressBarBottom, recyclerView,
          swipeRefreshLayout, tabLayout, tabs, title, toolbar, tvNoPostData);
    }
    // Reached only by a break, with id holding the first missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
