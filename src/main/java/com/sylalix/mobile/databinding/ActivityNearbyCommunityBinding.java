/*
 * Wraps the inflated activity_nearby_community layout so callers reach its views through typed
 * final fields instead of repeated findViewById calls. Callers can use either inflate method,
 * which inflates the layout and passes its root to bind, or call bind on a view tree they already
 * have. bind looks up every required view by ID in a fixed order and builds an instance only when
 * all of them are found, so no field is null afterward. The root must be a CoordinatorLayout. It
 * is held twice: privately as rootView for getRoot, and publicly as coordinator.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityNearbyCommunityBinding implements ViewBinding {
  /**
   * Private, so callers reach the top view through getRoot, which the ViewBinding interface
   * requires, or through the coordinator field, which holds the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final View bgGradient;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  /**
   * Same object as rootView, not a child found by ID: bind casts the root itself instead of
   * calling findViewById.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CustomFontTextView description;

  @NonNull
  public final RelativeLayout enableButton;

  @NonNull
  public final LinearLayout enableGpsLayout;

  @NonNull
  public final CustomFontTextView enableLocationTitle;

  @NonNull
  public final AppBarLayout homeAppbar;

  @NonNull
  public final ImageView iconLocUpdate;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final FloatingActionButton postFloating;

  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final CustomFontTextView subtitle;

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
   * Private, so instances come only from bind, which supplies every view after checking that none
   * is null; the constructor only stores the references.
   */
  private ActivityNearbyCommunityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageButton backButton, @NonNull ImageView banner,
      @NonNull View bgGradient, @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull CoordinatorLayout coordinator, @NonNull CustomFontTextView description,
      @NonNull RelativeLayout enableButton, @NonNull LinearLayout enableGpsLayout,
      @NonNull CustomFontTextView enableLocationTitle, @NonNull AppBarLayout homeAppbar,
      @NonNull ImageView iconLocUpdate, @NonNull ViewPager pager,
      @NonNull FloatingActionButton postFloating, @NonNull RelativeLayout progressBarBottom,
      @NonNull CustomFontTextView subtitle, @NonNull RelativeLayout tabLayout,
      @NonNull TabLayout tabs, @NonNull Toolbar tabsToolbar, @NonNull CustomFontTextView title,
      @NonNull RelativeLayout toolbarHeader) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.banner = banner;
    this.bgGradient = bgGradient;
    this.collapseToolbar = collapseToolbar;
    this.coordinator = coordinator;
    this.description = description;
    this.enableButton = enableButton;
    this.enableGpsLayout = enableGpsLayout;
    this.enableLocationTitle = enableLocationTitle;
    this.homeAppbar = homeAppbar;
    this.iconLocUpdate = iconLocUpdate;
    this.pager = pager;
    this.postFloating = postFloating;
    this.progressBarBottom = progressBarBottom;
    this.subtitle = subtitle;
    this.tabLayout = tabLayout;
    this.tabs = tabs;
    this.tabsToolbar = tabsToolbar;
    this.title = title;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached;
   * the caller must place getRoot() into a window or parent itself.
   */
  @NonNull
  public static ActivityNearbyCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearbyCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // adding the view. Attaching is then done by hand below, so attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_nearby_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbyCommunityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming the first view that was not found, and later views are not searched. For
    // example, if appbar and back_button exist but banner does not, id holds R.id.banner when the
    // block exits.
    missingId: {
      id = R.id.appbar;
      // findViewById searches the root and all its descendants, so these views may be nested at
      // any depth; if an ID repeats, only one match is kept.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = rootView.findViewById(id);
      if (banner == null) {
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

      // This cast needs no lookup and cannot yield null, but it throws ClassCastException if the
      // root is not a CoordinatorLayout. Because it comes after the first five lookups, a layout
      // missing one of those reports the missing ID first.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.description;
      CustomFontTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.enable_button;
      RelativeLayout enableButton = rootView.findViewById(id);
      if (enableButton == null) {
        break missingId;
      }

      id = R.id.enable_gps_layout;
      LinearLayout enableGpsLayout = rootView.findViewById(id);
      if (enableGpsLayout == null) {
        break missingId;
      }

      id = R.id.enable_location_title;
      CustomFontTextView enableLocationTitle = rootView.findViewById(id);
      if (enableLocationTitle == null) {
        break missingId;
      }

      id = R.id.home_appbar;
      AppBarLayout homeAppbar = rootView.findViewById(id);
      if (homeAppbar == null) {
        break missingId;
      }

      id = R.id.icon_loc_update;
      ImageView iconLocUpdate = rootView.findViewById(id);
      if (iconLocUpdate == null) {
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

      id = R.id.subtitle;
      CustomFontTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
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

      // Reached only when all twenty lookups found their views; the root is cast again here for
      // the private rootView field.
      return new ActivityNearbyCommunityBinding((CoordinatorLayout) rootView, appbar, backButton,
          banner, bgGradient, collapseToolbar, coordinator, description, enableButton,
          enableGpsLayout, enableLocationTitle, homeAppbar, iconLocUpdate, pager, postFloating,
          progressBarBottom, subtitle, tabLayout, tabs, tabsToolbar, title, toolbarHeader);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so in the banner
    // example the message ends in id/banner. The label and this local variable share a name, but
    // Java keeps labels in a separate namespace, so they don't clash.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding never exists with a null field; a layout mismatch fails at
    // bind time rather than at the first use of a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
