/*
 * Binds the views of the industry_page_tab_activity layout to one object, with a CoordinatorLayout
 * at the root and each required child view in a final field. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up every required view in a fixed order. It then either
 * returns a fully filled instance or throws, naming the first id it could not find. The fields
 * never change after construction, so callers read views from them instead of repeating
 * findViewById.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.google.android.material.tabs.TabLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomCircularImageView;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class IndustryPageTabActivityBinding implements ViewBinding {
  /**
   * This is the same object as topCordinator, because bind casts the root to CoordinatorLayout and
   * passes it for both arguments; outside code reaches it only through getRoot.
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
  public final Button followBtn;

  @NonNull
  public final RelativeLayout header;

  /**
   * This is a second AppBarLayout, found by the home_appbar id, separate from appBarLayout, which
   * uses app_bar_layout; both lookups must succeed for bind to return.
   */
  @NonNull
  public final AppBarLayout homeAppbar;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final CustomFontTextView postBtn;

  @NonNull
  public final RelativeLayout profileHeader;

  @NonNull
  public final CustomCircularImageView profileImage;

  @NonNull
  public final NewCircularImageView roleImage;

  @NonNull
  public final ImageButton share;

  /**
   * Despite its name this is a RelativeLayout found by the tabLayout id; the TabLayout widget is
   * held in tabs.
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
   * This is the root view itself, not a child found by id, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout topCordinator;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private IndustryPageTabActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton backButton,
      @NonNull ImageButton btnSearchFilter, @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull ImageButton datePicker, @NonNull FrameLayout dummyProfileLayout,
      @NonNull Button followBtn, @NonNull RelativeLayout header, @NonNull AppBarLayout homeAppbar,
      @NonNull ViewPager pager, @NonNull CustomFontTextView postBtn,
      @NonNull RelativeLayout profileHeader, @NonNull CustomCircularImageView profileImage,
      @NonNull NewCircularImageView roleImage, @NonNull ImageButton share,
      @NonNull RelativeLayout tabLayout, @NonNull TabLayout tabs, @NonNull Toolbar tabsToolbar,
      @NonNull CustomFontTextView title, @NonNull RelativeLayout toolbarHeader,
      @NonNull CoordinatorLayout topCordinator) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.btnSearchFilter = btnSearchFilter;
    this.collapseToolbar = collapseToolbar;
    this.datePicker = datePicker;
    this.dummyProfileLayout = dummyProfileLayout;
    this.followBtn = followBtn;
    this.header = header;
    this.homeAppbar = homeAppbar;
    this.pager = pager;
    this.postBtn = postBtn;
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

  /**
   * The return type is CoordinatorLayout, so callers need no cast when they use the root, for
   * example to hand it to setContentView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout params declared on the XML root are not generated; the caller must add
   * the returned root to a container.
   */
  @NonNull
  public static IndustryPageTabActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndustryPageTabActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false so that the inflater returns the layout root rather than the
    // parent. A non-null parent still lets the root get layout params that suit that parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.industry_page_tab_activity, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true, or this call throws
      // NullPointerException; because the view is added before bind runs, a failing bind leaves
      // the root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root from elsewhere can be bound as long as it contains all twenty required ids and is
   * itself a CoordinatorLayout.
   */
  @NonNull
  public static IndustryPageTabActivityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it still holds the id whose view was null;
    // moving an assignment after its findViewById would report the wrong name.
    missingId: {
      id = R.id.app_bar_layout;
      // findViewById searches the root and all its descendants and returns the first match, so a
      // duplicated id binds whichever view the search reaches first.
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

      id = R.id.follow_btn;
      Button followBtn = rootView.findViewById(id);
      if (followBtn == null) {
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

      id = R.id.post_btn;
      CustomFontTextView postBtn = rootView.findViewById(id);
      if (postBtn == null) {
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

      // The root is not looked up by id; casting it throws ClassCastException if the layout root
      // is not a CoordinatorLayout, and this happens only after all twenty lookups have passed.
      CoordinatorLayout topCordinator = (CoordinatorLayout) rootView;

      return new IndustryPageTabActivityBinding((CoordinatorLayout) rootView, appBarLayout,
          backButton, btnSearchFilter, collapseToolbar, datePicker, dummyProfileLayout, followBtn,
          header, homeAppbar, pager, postBtn, profileHeader, profileImage, roleImage, share,
          tabLayout, tabs, tabsToolbar, title, toolbarHeader, topCordinator);
    }
    // This is reached only through a break. getResourceName turns the integer into
    // package:type/entry form, so a missing pager gives com.sylalix.mobile:id/pager, and it can
    // itself throw Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported, even when several are missing, because the block
    // stops at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
