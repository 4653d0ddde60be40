/*
 * Holds references to the views of the activity_space_search_results layout so callers reach them
 * through fields instead of repeated lookups. Both inflate overloads build the layout and pass its
 * root to bind. bind looks up each required child id in a fixed order and stops at the first one
 * that is absent. The instance keeps no state beyond final references, all set once in the private
 * constructor, and getRoot returns the same CoordinatorLayout that topCoordinator points to.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

/**
 * Instances come only from bind, since the constructor is private, and every field is non-null
 * because bind throws rather than construct when any lookup returns null.
 */
public final class ActivitySpaceSearchResultsBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the given root to
   * CoordinatorLayout, so a root of another type throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final RelativeLayout tabParentLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final CoordinatorLayout topCoordinator;

  private ActivitySpaceSearchResultsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton backButton,
      @NonNull CollapsingToolbarLayout collapseToolbar, @NonNull ViewPager pager,
      @NonNull RelativeLayout tabLayout, @NonNull RelativeLayout tabParentLayout,
      @NonNull TabLayout tabs, @NonNull CustomFontTextView title, @NonNull Toolbar toolbar,
      @NonNull CoordinatorLayout topCoordinator) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.collapseToolbar = collapseToolbar;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.tabParentLayout = tabParentLayout;
    this.tabs = tabs;
    this.title = title;
    this.toolbar = toolbar;
    this.topCoordinator = topCoordinator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the inflated root gets no layout params from a container
   * and is not attached anywhere.
   */
  @NonNull
  public static ActivitySpaceSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ActivitySpaceSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the parent's type
    // without adding the view; attaching is done separately so bind receives the same root either
    // way.
    View root = inflater.inflate(R.layout.activity_space_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source; findViewById checks the root itself and then its descendants
   * and takes the first match, and the generic result is cast to the declared type, so a view of
   * another class under an id throws ClassCastException.
   */
  @NonNull
  public static ActivitySpaceSearchResultsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step assigns id before searching, so on a break id names the failed lookup; for
    // example, if back_button is absent, app_bar_layout was already found and the exception names
    // back_button.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.collapse_toolbar;
      CollapsingToolbarLayout collapseToolbar = rootView.findViewById(id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      RelativeLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabParentLayout;
      RelativeLayout tabParentLayout = rootView.findViewById(id);
      if (tabParentLayout == null) {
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

      // No lookup happens here, so a wrong root type surfaces as ClassCastException rather than
      // the missing-view message.
      CoordinatorLayout topCoordinator = (CoordinatorLayout) rootView;

      return new ActivitySpaceSearchResultsBinding((CoordinatorLayout) rootView, appBarLayout,
          backButton, collapseToolbar, pager, tabLayout, tabParentLayout, tabs, title, toolbar,
          topCoordinator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because no later ids are checked once one lookup
    // fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
