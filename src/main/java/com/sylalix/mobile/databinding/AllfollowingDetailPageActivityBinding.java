/*
 * Holds typed references to the views of the allfollowing_detail_page_activity layout, whose root
 * must be a CoordinatorLayout. inflate builds the view tree and passes its root to bind. bind
 * looks up the child views by id in order and either returns a binding whose fields are all
 * non-null or throws, naming the first missing id. The root is exposed twice, through getRoot and
 * through topCordinator, as the same object.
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

public final class AllfollowingDetailPageActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The same object as rootView: bind takes it from the root by a cast, with no id lookup.
   */
  @NonNull
  public final CoordinatorLayout topCordinator;

  private AllfollowingDetailPageActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton backButton,
      @NonNull ImageButton btnSearch, @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull ViewPager pager, @NonNull RelativeLayout tabLayout, @NonNull TabLayout tabs,
      @NonNull CustomFontTextView title, @NonNull Toolbar toolbar,
      @NonNull CoordinatorLayout topCordinator) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.btnSearch = btnSearch;
    this.collapseToolbar = collapseToolbar;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.tabs = tabs;
    this.title = title;
    this.toolbar = toolbar;
    this.topCordinator = topCordinator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllfollowingDetailPageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not applied until it is added to some
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllfollowingDetailPageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while parent still shapes its
    // layout params. If attachToParent is true, parent must be non-null for the addView call
    // below.
    View root = inflater.inflate(R.layout.allfollowing_detail_page_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllfollowingDetailPageActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break anywhere in this block skips the return and reaches the throw, with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.app_bar_layout;
      // The first null result ends the sequence, so later views are not looked up and only one
      // missing id is reported.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageButton btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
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

      // There is no lookup here: the root itself serves as topCordinator. The cast throws
      // ClassCastException if the root is not a CoordinatorLayout, before the constructor is
      // reached.
      CoordinatorLayout topCordinator = (CoordinatorLayout) rootView;

      return new AllfollowingDetailPageActivityBinding((CoordinatorLayout) rootView, appBarLayout,
          backButton, btnSearch, collapseToolbar, pager, tabLayout, tabs, title, toolbar,
          topCordinator);
    }
    // For example, if tabs is absent, id is still R.id.tabs and the exception message carries that
    // entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
