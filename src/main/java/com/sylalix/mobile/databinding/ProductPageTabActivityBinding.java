/*
 * Wraps the view tree of the product page tab layout in one object whose public final fields give
 * typed access to its toolbars, app bars, header texts, buttons, profile images, tab strip and
 * view pager. Callers either inflate the layout through one of the two inflate methods or pass an
 * inflated root to bind. Both paths end in bind, which looks up every child by id in a fixed order
 * and builds the object only if all are found. A missing child stops the lookup and raises a
 * NullPointerException naming that id, so an instance never holds a null field.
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

public final class ProductPageTabActivityBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot; bind stores the same
   * CoordinatorLayout instance in the public topCordinator field as well.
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
  public final CustomFontTextView companyName;

  @NonNull
  public final ImageButton datePicker;

  @NonNull
  public final CustomFontTextView description;

  @NonNull
  public final FrameLayout dummyProfileLayout;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final RelativeLayout header;

  /**
   * Found under the id home_appbar, while appBarLayout is found under app_bar_layout; a view
   * carries one id, so these are two distinct AppBarLayout views.
   */
  @NonNull
  public final AppBarLayout homeAppbar;

  @NonNull
  public final CustomFontTextView insightsBtn;

  @NonNull
  public final CustomFontTextView locationName;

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
   * Despite its name this is a RelativeLayout found under the id tabLayout; the material tab strip
   * itself is the tabs field below.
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
   * Not looked up by id: bind fills it by casting the root view, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout topCordinator;

  @NonNull
  public final CustomFontTextView type;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded.
   */
  private ProductPageTabActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton backButton,
      @NonNull ImageButton btnSearchFilter, @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull CustomFontTextView companyName, @NonNull ImageButton datePicker,
      @NonNull CustomFontTextView description, @NonNull FrameLayout dummyProfileLayout,
      @NonNull Button followBtn, @NonNull RelativeLayout header, @NonNull AppBarLayout homeAppbar,
      @NonNull CustomFontTextView insightsBtn, @NonNull CustomFontTextView locationName,
      @NonNull ViewPager pager, @NonNull CustomFontTextView postBtn,
      @NonNull RelativeLayout profileHeader, @NonNull CustomCircularImageView profileImage,
      @NonNull NewCircularImageView roleImage, @NonNull ImageButton share,
      @NonNull RelativeLayout tabLayout, @NonNull TabLayout tabs, @NonNull Toolbar tabsToolbar,
      @NonNull CustomFontTextView title, @NonNull RelativeLayout toolbarHeader,
      @NonNull CoordinatorLayout topCordinator, @NonNull CustomFontTextView type) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.btnSearchFilter = btnSearchFilter;
    this.collapseToolbar = collapseToolbar;
    this.companyName = companyName;
    this.datePicker = datePicker;
    this.description = description;
    this.dummyProfileLayout = dummyProfileLayout;
    this.followBtn = followBtn;
    this.header = header;
    this.homeAppbar = homeAppbar;
    this.insightsBtn = insightsBtn;
    this.locationName = locationName;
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
    this.type = type;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout parameters from a parent and is left
   * unattached.
   */
  @NonNull
  public static ProductPageTabActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPageTabActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachment off so that the root's layout parameters are built from
    // the parent's type, while inflate still returns the root itself instead of the parent;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.product_page_tab_activity, parent, false);
    // The parent is dereferenced only here, so it must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that every required child exists under rootView and collects them; rootView must itself
   * be a CoordinatorLayout because it is cast twice below.
   */
  @NonNull
  public static ProductPageTabActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the child that was not
    // found.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the constructor call and
    // falling through to the exception after the block.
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

      id = R.id.company_name;
      CustomFontTextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.date_picker;
      ImageButton datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.description;
      CustomFontTextView description = rootView.findViewById(id);
      if (description == null) {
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

      id = R.id.insights_btn;
      CustomFontTextView insightsBtn = rootView.findViewById(id);
      if (insightsBtn == null) {
        break missingId;
      }

      id = R.id.location_name;
      CustomFontTextView locationName = rootView.findViewById(id);
      if (locationName == null) {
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

      // The root is cast here, between the toolbar_header and type lookups, so a root of another
      // class fails with ClassCastException before type is searched.
      CoordinatorLayout topCordinator = (CoordinatorLayout) rootView;

      id = R.id.type;
      CustomFontTextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      return new ProductPageTabActivityBinding((CoordinatorLayout) rootView, appBarLayout,
          backButton, btnSearchFilter, collapseToolbar, companyName, datePicker, description,
          dummyProfileLayout, followBtn, header, homeAppbar, insightsBtn, locationName, pager,
          postBtn, profileHeader, profileImage, roleImage, share, tabLayout, tabs, tabsToolbar,
          title, toolbarHeader, topCordinator, type);
    }
    // Example: if back_button is absent, the break happens after id was set to R.id.back_button,
    // so the message names that entry rather than app_bar_layout, which was found. getResourceName
    // turns the integer into the package, type and entry form of the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
