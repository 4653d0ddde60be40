/*
 * Holds direct references to the views of the current_affairs_tab_activity layout, so callers can
 * reach them without repeated lookups. An instance comes from inflate, which builds the view tree
 * and passes it to bind, or from calling bind on a tree already inflated from that layout. bind
 * looks up each required view by ID in a fixed order. It builds the binding only when every lookup
 * succeeds and the root is a CoordinatorLayout; otherwise it throws. All fields are final, so the
 * binding keeps pointing at the views found at bind time.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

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
import com.sylalix.mobile.customviews.CustomCircularImageView;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

/**
 * Each public field is a view that bind found and checked for non-null, so callers may use any of
 * them without their own null checks.
 */
public final class CurrentAffairsTabActivityBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; it is the same object as topCordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton btnSearchFilter;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final ImageButton datePicker;

  @NonNull
  public final FrameLayout dummyProfileLayout;

  @NonNull
  public final ImageButton followButton;

  @NonNull
  public final View gradientView;

  @NonNull
  public final RelativeLayout header;

  /**
   * A second AppBarLayout under its own ID, separate from appBarLayout; bind looks them up
   * independently.
   */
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

  @NonNull
  public final Spinner spinner;

  /**
   * Despite its name this is a RelativeLayout container; the actual TabLayout widget is held in
   * tabs.
   */
  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ImageButton tabsList;

  @NonNull
  public final Toolbar tabsToolbar;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final RelativeLayout toolbarHeader;

  /**
   * Not found by ID: bind fills this by casting the root view itself, so it and rootView always
   * refer to the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout topCordinator;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * bind's null checks.
   */
  private CurrentAffairsTabActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton backButton,
      @NonNull ImageButton btnSearchFilter, @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull ImageButton datePicker, @NonNull FrameLayout dummyProfileLayout,
      @NonNull ImageButton followButton, @NonNull View gradientView, @NonNull RelativeLayout header,
      @NonNull AppBarLayout homeAppbar, @NonNull ViewPager pager,
      @NonNull RelativeLayout profileHeader, @NonNull CustomCircularImageView profileImage,
      @NonNull NewCircularImageView roleImage, @NonNull ImageButton share,
      @NonNull Spinner spinner, @NonNull RelativeLayout tabLayout, @NonNull TabLayout tabs,
      @NonNull ImageButton tabsList, @NonNull Toolbar tabsToolbar, @NonNull CustomFontTextView title,
      @NonNull RelativeLayout toolbarHeader, @NonNull CoordinatorLayout topCordinator) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.btnSearchFilter = btnSearchFilter;
    this.collapseToolbar = collapseToolbar;
    this.datePicker = datePicker;
    this.dummyProfileLayout = dummyProfileLayout;
    this.followButton = followButton;
    this.gradientView = gradientView;
    this.header = header;
    this.homeAppbar = homeAppbar;
    this.pager = pager;
    this.profileHeader = profileHeader;
    this.profileImage = profileImage;
    this.roleImage = roleImage;
    this.share = share;
    this.spinner = spinner;
    this.tabLayout = tabLayout;
    this.tabs = tabs;
    this.tabsList = tabsList;
    this.tabsToolbar = tabsToolbar;
    this.title = title;
    this.toolbarHeader = toolbarHeader;
    this.topCordinator = topCordinator;
  }

  /**
   * Returns the CoordinatorLayout that inflate produced or that was handed to bind, typically the
   * view an activity sets as its content.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent;
   * suited to an activity's whole content view.
   */
  @NonNull
  public static CurrentAffairsTabActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the view is added
   * to it by hand.
   */
  @NonNull
  public static CurrentAffairsTabActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the flag false lets the inflater build layout params suited to
    // parent without attaching yet.
    View root = inflater.inflate(R.layout.current_affairs_tab_activity, parent, false);
    // Attaching here, after inflation, is what honours attachToParent; with the flag false the
    // caller receives a detached root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any expected view, so a returned binding is always
    // complete.
    return bind(root);
  }

  /**
   * Accepts a root already inflated from this layout, for example a view obtained elsewhere, and
   * wires every field to the matching descendant.
   */
  @NonNull
  public static CurrentAffairsTabActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the error path with id still set.
    missingId: {
      // id is assigned before each lookup so that, after a break, it names the view that was not
      // found.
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

      id = R.id.btnSearchFilter;
      ImageButton btnSearchFilter = rootView.findViewById(id);
      if (btnSearchFilter == null) {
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

      id = R.id.gradient_view;
      View gradientView = rootView.findViewById(id);
      if (gradientView == null) {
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

      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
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

      id = R.id.tabsList;
      ImageButton tabsList = rootView.findViewById(id);
      if (tabsList == null) {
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

      // No lookup here; if the root is not a CoordinatorLayout this cast throws ClassCastException
      // instead of the missing-view error.
      CoordinatorLayout topCordinator = (CoordinatorLayout) rootView;

      // Reached only after all 21 lookups succeed; the root is cast again for the rootView
      // parameter, so both root arguments are the same object.
      return new CurrentAffairsTabActivityBinding((CoordinatorLayout) rootView, appBarLayout,
          backButton, btnSearchFilter, collapseToolbar, datePicker, dummyProfileLayout, followButton,
          gradientView, header, homeAppbar, pager, profileHeader, profileImage, roleImage, share,
          spinner, tabLayout, tabs, tabsList, tabsToolbar, title, toolbarHeader, topCordinator);
    }
    // Turns the failing ID into its package-qualified resource name; for example, if share is
    // missing, lookups stop there and the name ends in id/share.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException because a required view reference would otherwise be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
