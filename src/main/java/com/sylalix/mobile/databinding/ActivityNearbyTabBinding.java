/*
 * Gives typed access to the views of the activity_nearby_tab layout. Either inflate method
 * inflates that layout and passes its root to bind, and bind can also be called on an existing
 * tree. bind resolves thirteen child views by ID and stops at the first one missing, throwing
 * NullPointerException with that ID's resource name. Otherwise it builds an instance whose fields
 * all hold non-null views. The root must be a CoordinatorLayout and serves both as getRoot's
 * result and as the coordinator field.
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

public final class ActivityNearbyTabBinding implements ViewBinding {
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
   * Refers to the root itself, not a separately found child, so it equals getRoot().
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
   * Only bind calls this private constructor, after checking that every argument is non-null.
   */
  private ActivityNearbyTabBinding(@NonNull CoordinatorLayout rootView,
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
   * Same as the three-argument form with no parent: the root is inflated without parent layout
   * params and left detached for the caller to place.
   */
  @NonNull
  public static ActivityNearbyTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearbyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still uses parent for layout params. The addView below then attaches
    // the root by hand, which throws NullPointerException if parent is null while attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_nearby_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbyTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID before calling findViewById, so breaking out of this labeled block
    // leaves id at the first missing view and skips the rest. For example, if header_title is
    // absent, appbar through header are found, id becomes R.id.header_title, and the message below
    // names it.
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

      // Casting the root throws ClassCastException if the layout's top view is not a
      // CoordinatorLayout. The cast runs after the first four lookups, so a missing ID among those
      // is reported first.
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

      // Reached only after all thirteen lookups succeed; the root is cast once more for the
      // private rootView field.
      return new ActivityNearbyTabBinding((CoordinatorLayout) rootView, appbar, backButton,
          bgGradient, collapseToolbar, coordinator, header, headerTitle, homeAppbar, pager,
          postFloating, progressBarBottom, tabLayout, tabs, tabsToolbar);
    }
    // getResourceName gives the package:type/entry form for the exception text, for example one
    // ending in id/header_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
