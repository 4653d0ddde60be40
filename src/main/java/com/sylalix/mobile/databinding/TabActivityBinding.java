/*
 * Holds typed references to the views of the tab_activity layout, whose root is a
 * CoordinatorLayout, so callers reach toolbars, buttons, tabs and the pager as fields. Both
 * inflate overloads build the tree and hand its root to bind. bind looks up each required id in a
 * fixed order and either returns a complete binding or throws, naming the first id it could not
 * find. The fields are final and set once in the private constructor, so a binding always refers
 * to the tree it was bound to.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomCircularImageView;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

/**
 * Each instance exposes twenty public view fields over one view tree; topCordinator is the root
 * itself, not a separate child.
 */
public final class TabActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it was given to CoordinatorLayout, so any other root
   * type fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * One of two AppBarLayout fields; this one comes from app_bar_layout and homeAppbar from
   * home_appbar, so they are different views.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final ImageButton datePicker;

  @NonNull
  public final FrameLayout dummyProfileLayout;

  @NonNull
  public final ImageButton followButton;

  @NonNull
  public final FloatingActionButton groupFAB;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final AppBarLayout homeAppbar;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout profileHeader;

  @NonNull
  public final CustomCircularImageView profileImage;

  @NonNull
  public final NewCircularImageView roleImage;

  @NonNull
  public final ImageButton share;

  /**
   * A RelativeLayout found by the id tabLayout; the tab strip itself is the TabLayout in tabs.
   */
  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar tabsToolbar;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final RelativeLayout toolbarHeader;

  /**
   * Same object as rootView, set from the root in bind rather than found by id.
   */
  @NonNull
  public final CoordinatorLayout topCordinator;

  /**
   * Private, so instances exist only after bind has found every required view; arguments are
   * stored unchanged, one per field.
   */
  private TabActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton backButton,
      @NonNull CollapsingToolbarLayout collapseToolbar, @NonNull ImageButton datePicker,
      @NonNull FrameLayout dummyProfileLayout, @NonNull ImageButton followButton,
      @NonNull FloatingActionButton groupFAB, @NonNull RelativeLayout header,
      @NonNull AppBarLayout homeAppbar, @NonNull ViewPager pager,
      @NonNull RelativeLayout profileHeader, @NonNull CustomCircularImageView profileImage,
      @NonNull NewCircularImageView roleImage, @NonNull ImageButton share,
      @NonNull RelativeLayout tabLayout, @NonNull TabLayout tabs, @NonNull Toolbar tabsToolbar,
      @NonNull CustomFontTextView title, @NonNull RelativeLayout toolbarHeader,
      @NonNull CoordinatorLayout topCordinator) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.collapseToolbar = collapseToolbar;
    this.datePicker = datePicker;
    this.dummyProfileLayout = dummyProfileLayout;
    this.followButton = followButton;
    this.groupFAB = groupFAB;
    this.header = header;
    this.homeAppbar = homeAppbar;
    this.pager = pager;
    this.profileHeader = profileHeader;
    this.profileImage = profileImage;
    this.roleImage = roleImage;
    this.share = share;
    this.tabLayout = tabLayout;
    this.tabs = tabs;
    this.tabsToolbar = tabsToolbar;
    this.title = title;
    this.toolbarHeader = toolbarHeader;
    this.topCordinator = topCordinator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no LayoutParams from a container and is left detached.
   */
  @NonNull
  public static TabActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only with attachToParent false; with true, the addView call below
   * needs a real parent.
   */
  @NonNull
  public static TabActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, which bind needs; a
    // non-null parent still provides LayoutParams.
    View root = inflater.inflate(R.layout.tab_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if bind then throws, the view has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each id; it does not inflate and works on any tree
   * built from this layout.
   */
  @NonNull
  public static TabActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set before every lookup so that, when a lookup returns null and breaks out, id names
      // that view; if back_button were absent, the error would name back_button and the later ids
      // would not be checked.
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

      id = R.id.date_picker;
      ImageButton datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.dummy_profile_layout;
      FrameLayout dummyProfileLayout = rootView.findViewById(id);
      if (dummyProfileLayout == null) {
        break missingId;
      }

      id = R.id.follow_button;
      ImageButton followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.groupFAB;
      FloatingActionButton groupFAB = rootView.findViewById(id);
      if (groupFAB == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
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

      id = R.id.profile_header;
      RelativeLayout profileHeader = rootView.findViewById(id);
      if (profileHeader == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CustomCircularImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.role_image;
      NewCircularImageView roleImage = rootView.findViewById(id);
      if (roleImage == null) {
        break missingId;
      }

      id = R.id.share;
      ImageButton share = rootView.findViewById(id);
      if (share == null) {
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

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_header;
      RelativeLayout toolbarHeader = rootView.findViewById(id);
      if (toolbarHeader == null) {
        break missingId;
      }

      // No lookup or null check: the root is used directly, so only the cast can fail here.
      CoordinatorLayout topCordinator = (CoordinatorLayout) rootView;

      // Reached only when all nineteen lookups found their views, which is what lets every field
      // be @NonNull.
      return new TabActivityBinding((CoordinatorLayout) rootView, appBarLayout, backButton,
          collapseToolbar, datePicker, dummyProfileLayout, followButton, groupFAB, header,
          homeAppbar, pager, profileHeader, profileImage, roleImage, share, tabLayout, tabs,
          tabsToolbar, title, toolbarHeader, topCordinator);
    }
    // Runs only after a break; the id is turned into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
