/*
 * Binds the summary_main layout rooted at a CoordinatorLayout. It exposes an AppBarLayout, two
 * ImageButtons, a header RelativeLayout, a TabLayout, a Toolbar, a TextView and a ViewPager.
 * inflate creates the tree and delegates to bind, which resolves the children in order and throws
 * naming the first one absent. The coordinator field is not looked up at all: it is the root
 * itself, so coordinator and getRoot() return the same object.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sylalix.mobile.R;

public final class SummaryMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton btnBackSearch;

  @NonNull
  public final ImageButton btnfilter;

  /**
   * Same instance as rootView. bind assigns it from the root cast rather than from a findViewById
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RelativeLayout rlSearchHeader;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMatchName;

  @NonNull
  public final ViewPager viewpager;

  private SummaryMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton btnBackSearch,
      @NonNull ImageButton btnfilter, @NonNull CoordinatorLayout coordinator,
      @NonNull RelativeLayout rlSearchHeader, @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull TextView tvMatchName, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBackSearch = btnBackSearch;
    this.btnfilter = btnfilter;
    this.coordinator = coordinator;
    this.rlSearchHeader = rlSearchHeader;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvMatchName = tvMatchName;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but not for attachment. So root is always the
    // inflated view, which bind then casts to CoordinatorLayout.
    View root = inflater.inflate(R.layout.summary_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryMainBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so a missing view can be named in the error.
    int id;
    // Eight lookups run in field order. For example, if btnfilter were missing, id would equal
    // R.id.btnfilter at the break, and the later tabs, toolbar and viewpager lookups would be
    // skipped.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBackSearch;
      ImageButton btnBackSearch = (ImageButton) rootView.findViewById(id);
      if (btnBackSearch == null) {
        break missingId;
      }

      id = R.id.btnfilter;
      ImageButton btnfilter = (ImageButton) rootView.findViewById(id);
      if (btnfilter == null) {
        break missingId;
      }

      // No id is set here and no null check is needed, because the root view is reused directly.
      // This step can never trigger the missing-view error, and id keeps R.id.btnfilter until the
      // next assignment.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.rlSearchHeader;
      RelativeLayout rlSearchHeader = (RelativeLayout) rootView.findViewById(id);
      if (rlSearchHeader == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = (TabLayout) rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMatchName;
      TextView tvMatchName = (TextView) rootView.findViewById(id);
      if (tvMatchName == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView is cast twice, once for coordinator and once for the root field. If the layout
      // root were not a CoordinatorLayout, the earlier cast would already have thrown
      // ClassCastException.
      return new SummaryMainBinding((CoordinatorLayout) rootView, appBarLayout, btnBackSearch,
          btnfilter, coordinator, rlSearchHeader, tabs, toolbar, tvMatchName, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
