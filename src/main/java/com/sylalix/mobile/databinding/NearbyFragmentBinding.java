/*
 * Gives typed references to the views of R.layout.nearby_fragment, whose root is a
 * CoordinatorLayout. These include an app bar, a toolbar and text views, two RelativeLayouts named
 * for enabling GPS, a header, a RecyclerView, a CustomSwipeToRefresh, a bottom progress area and a
 * floating action button. Either inflate overload builds the tree and passes its root to bind.
 * bind resolves fifteen IDs in a fixed order and hands them, with the root, to the private
 * constructor. communityNestedScroll is not looked up; it is the root itself under a second name.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class NearbyFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Same object as rootView, so getRoot() and this field are interchangeable.
   */
  @NonNull
  public final CoordinatorLayout communityNestedScroll;

  @NonNull
  public final RelativeLayout enableButton;

  @NonNull
  public final RelativeLayout enableGpsLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final CustomFontTextView headerTextview;

  @NonNull
  public final CustomFontTextView hintSubTitle;

  @NonNull
  public final CustomFontTextView hintTitle;

  @NonNull
  public final ImageView nearMe;

  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final FloatingActionButton questionFAB;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSwipeToRefresh swipeRefreshLayout;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView txtDistanceFilter;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field is set
   * once and is never null.
   */
  private NearbyFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout communityNestedScroll, @NonNull RelativeLayout enableButton,
      @NonNull RelativeLayout enableGpsLayout, @NonNull LinearLayout headerLayout,
      @NonNull CustomFontTextView headerTextview, @NonNull CustomFontTextView hintSubTitle,
      @NonNull CustomFontTextView hintTitle, @NonNull ImageView nearMe,
      @NonNull RelativeLayout progressBarBottom, @NonNull FloatingActionButton questionFAB,
      @NonNull RecyclerView recyclerView, @NonNull CustomSwipeToRefresh swipeRefreshLayout,
      @NonNull CustomFontTextView title, @NonNull Toolbar toolbar,
      @NonNull CustomFontTextView txtDistanceFilter) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.communityNestedScroll = communityNestedScroll;
    this.enableButton = enableButton;
    this.enableGpsLayout = enableGpsLayout;
    this.headerLayout = headerLayout;
    this.headerTextview = headerTextview;
    this.hintSubTitle = hintSubTitle;
    this.hintTitle = hintTitle;
    this.nearMe = nearMe;
    this.progressBarBottom = progressBarBottom;
    this.questionFAB = questionFAB;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.txtDistanceFilter = txtDistanceFilter;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent, so the root receives no parent-derived layout params and is
   * not attached anywhere.
   */
  @NonNull
  public static NearbyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is this layout's CoordinatorLayout, not the
    // parent. With a non-null parent it still gets matching layout params. Because attaching
    // happens by hand below, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.nearby_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // appbar is checked first, so if several views are absent the error names appbar before any
      // later ID.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      // There is no lookup here: the root is cast directly. If the layout root is not a
      // CoordinatorLayout, this throws ClassCastException rather than the missing-ID error. id
      // still holds R.id.appbar, but no break follows before it is reassigned.
      CoordinatorLayout communityNestedScroll = (CoordinatorLayout) rootView;

      id = R.id.enable_button;
      RelativeLayout enableButton = rootView.findViewById(id);
      if (enableButton == null) {
        break missingId;
      }

      id = R.id.enable_gps_layout;
      RelativeLayout enableGpsLayout = rootView.findViewById(id);
      if (enableGpsLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_textview;
      CustomFontTextView headerTextview = rootView.findViewById(id);
      if (headerTextview == null) {
        break missingId;
      }

      id = R.id.hint_sub_title;
      CustomFontTextView hintSubTitle = rootView.findViewById(id);
      if (hintSubTitle == null) {
        break missingId;
      }

      id = R.id.hint_title;
      CustomFontTextView hintTitle = rootView.findViewById(id);
      if (hintTitle == null) {
        break missingId;
      }

      id = R.id.near_me;
      ImageView nearMe = rootView.findViewById(id);
      if (nearMe == null) {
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

      // findViewById searches the root and its descendants depth-first and returns the first
      // match. If two views carried the recyclerView ID, the earlier one in the tree would be
      // bound.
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

      id = R.id.txtDistanceFilter;
      CustomFontTextView txtDistanceFilter = rootView.findViewById(id);
      if (txtDistanceFilter == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts yield the same object.
      return new NearbyFragmentBinding((CoordinatorLayout) rootView, appbar, communityNestedScroll,
          enableButton, enableGpsLayout, headerLayout, headerTextview, hintSubTitle, hintTitle,
          nearMe, progressBarBottom, questionFAB, recyclerView, swipeRefreshLayout, title, toolbar,
          txtDistanceFilter);
    }
    // Example: with appbar and enable_button present but enable_gps_layout absent, id was last set
    // to R.id.enable_gps_layout. getResourceName then yields a name ending in
    // id/enable_gps_layout, and the exception reports only that view even if later views are
    // missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
