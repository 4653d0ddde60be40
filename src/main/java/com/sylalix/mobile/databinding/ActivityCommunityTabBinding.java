/*
 * Builds typed references to the views of the community tab layout, so callers can reach them
 * without repeated lookups. An instance comes from one of the inflate methods, which build the
 * layout and pass its root to bind, or from calling bind on a root that is already inflated. bind
 * finds each required view by ID in a fixed order and either returns a fully filled instance or
 * throws, naming the first ID it could not find. The root must be a CoordinatorLayout, and it also
 * fills the coordinator field.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ActivityCommunityTabBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; it is the same object as coordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final View bgGradient;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  /**
   * Not found by ID: bind fills it with the root view itself, so this field and getRoot() refer to
   * one object.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView header;

  @NonNull
  public final CustomFontTextView headerTitle;

  @NonNull
  public final AppBarLayout homeAppbar;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final FloatingActionButton postFloating;

  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar tabsToolbar;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private ActivityCommunityTabBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageButton backButton, @NonNull View bgGradient,
      @NonNull CollapsingToolbarLayout collapseToolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull ImageView header, @NonNull CustomFontTextView headerTitle,
      @NonNull AppBarLayout homeAppbar, @NonNull ViewPager pager,
      @NonNull FloatingActionButton postFloating, @NonNull RelativeLayout progressBarBottom,
      @NonNull RelativeLayout tabLayout, @NonNull TabLayout tabs, @NonNull Toolbar tabsToolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.bgGradient = bgGradient;
    this.collapseToolbar = collapseToolbar;
    this.coordinator = coordinator;
    this.header = header;
    this.headerTitle = headerTitle;
    this.homeAppbar = homeAppbar;
    this.pager = pager;
    this.postFloating = postFloating;
    this.progressBarBottom = progressBarBottom;
    this.tabLayout = tabLayout;
    this.tabs = tabs;
    this.tabsToolbar = tabsToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityCommunityTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static ActivityCommunityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build layout params and return the
    // layout root itself; attaching by hand below keeps bind from receiving the parent instead.
    View root = inflater.inflate(R.layout.activity_community_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityTabBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that failed, so the
    // code after the block can name it; reaching the end of the block means every view was found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bg_gradient;
      View bgGradient = rootView.findViewById(id);
      if (bgGradient == null) {
        break missingId;
      }

      id = R.id.collapse_toolbar;
      CollapsingToolbarLayout collapseToolbar = rootView.findViewById(id);
      if (collapseToolbar == null) {
        break missingId;
      }

      // Cast instead of looked up; throws ClassCastException if the layout root is not a
      // CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.header;
      ImageView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_title;
      CustomFontTextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.home_appbar;
      AppBarLayout homeAppbar = rootView.findViewById(id);
      if (homeAppbar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.post_floating;
      FloatingActionButton postFloating = rootView.findViewById(id);
      if (postFloating == null) {
        break missingId;
      }

      id = R.id.progressBarBottom;
      RelativeLayout progressBarBottom = rootView.findViewById(id);
      if (progressBarBottom == null) {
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

      id = R.id.tabs_toolbar;
      Toolbar tabsToolbar = rootView.findViewById(id);
      if (tabsToolbar == null) {
        break missingId;
      }

      return new ActivityCommunityTabBinding((CoordinatorLayout) rootView, appbar, backButton,
          bgGradient, collapseToolbar, coordinator, header, headerTitle, homeAppbar, pager,
          postFloating, progressBarBottom, tabLayout, tabs, tabsToolbar);
    }
    // Reached only after a break. Example: if appbar is found but back_button is missing, id holds
    // R.id.back_button, and getResourceName turns it into the full package:type/entry name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
