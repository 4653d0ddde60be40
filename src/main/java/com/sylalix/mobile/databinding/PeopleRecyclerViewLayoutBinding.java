/*
 * Holds the views of the people_recycler_view_layout screen: a RelativeLayout root with a toolbar,
 * a back button, an app bar, a keyword label, a swipe-refresh container, the RecyclerView, a
 * bottom progress area and a sponsored ads layout. inflate builds the tree and passes its root to
 * bind. bind resolves each view by id and throws on the first one that is absent. coordinator is
 * the one field bind does not look up: it takes the root itself, so coordinator and getRoot()
 * return the same object.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class PeopleRecyclerViewLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also stored in coordinator.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackSearch;

  /**
   * Set in bind from the root itself with no id lookup, so it always equals rootView and is never
   * null.
   */
  @NonNull
  public final RelativeLayout coordinator;

  @NonNull
  public final AppBarLayout homeAppbar;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout sponsoredAdsLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final CustomFontTextView tvKeywordPref;

  /**
   * Private; the first and third arguments always receive the same RelativeLayout from bind.
   */
  private PeopleRecyclerViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBackSearch, @NonNull RelativeLayout coordinator,
      @NonNull AppBarLayout homeAppbar, @NonNull RelativeLayout parentLayout,
      @NonNull RelativeLayout progressBarBottom, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout sponsoredAdsLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RelativeLayout toolbar, @NonNull CustomFontTextView tvKeywordPref) {
    this.rootView = rootView;
    this.btnBackSearch = btnBackSearch;
    this.coordinator = coordinator;
    this.homeAppbar = homeAppbar;
    this.parentLayout = parentLayout;
    this.progressBarBottom = progressBarBottom;
    this.recyclerView = recyclerView;
    this.sponsoredAdsLayout = sponsoredAdsLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvKeywordPref = tvKeywordPref;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated RelativeLayout rather than the parent, which bind
    // needs as its search root. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.people_recycler_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleRecyclerViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run from btnBackSearch to tvKeywordPref. For example, a missing toolbar leaves id at
    // R.id.toolbar even though tvKeywordPref is never checked.
    missingId: {
      id = R.id.btnBackSearch;
      ImageButton btnBackSearch = rootView.findViewById(id);
      if (btnBackSearch == null) {
        break missingId;
      }

      // Not searched and not null-checked: the root doubles as coordinator. This cast runs right
      // after the btnBackSearch lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any later id is checked.
      RelativeLayout coordinator = (RelativeLayout) rootView;

      id = R.id.home_appbar;
      AppBarLayout homeAppbar = rootView.findViewById(id);
      if (homeAppbar == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      RelativeLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.progressBarBottom;
      RelativeLayout progressBarBottom = rootView.findViewById(id);
      if (progressBarBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sponsored_ads_layout;
      LinearLayout sponsoredAdsLayout = rootView.findViewById(id);
      if (sponsoredAdsLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvKeywordPref;
      CustomFontTextView tvKeywordPref = rootView.findViewById(id);
      if (tvKeywordPref == null) {
        break missingId;
      }

      // rootView and coordinator are passed as the same view under two names.
      return new PeopleRecyclerViewLayoutBinding((RelativeLayout) rootView, btnBackSearch,
          coordinator, homeAppbar, parentLayout, progressBarBottom, recyclerView,
          sponsoredAdsLayout, swipeRefreshLayout, toolbar, tvKeywordPref);
    }
    // id holds the id of the failing lookup. coordinator never changes id, so it can never be the
    // view reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
