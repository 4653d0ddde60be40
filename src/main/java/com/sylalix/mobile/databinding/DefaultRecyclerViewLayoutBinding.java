/*
 * Binds the views of the default_recycler_view_layout resource to typed fields, so callers reach
 * the back button, app bar, list, refresh container, progress area, ad container, toolbar and
 * keyword text without repeated lookups. Either inflate overload creates the view tree and hands
 * its root to bind. bind looks up each required child by ID and builds the object through the
 * private constructor, and it can also be called directly on a tree inflated elsewhere. Every
 * field is final and set once, so an instance reflects the tree it was bound to and is not updated
 * if that tree changes.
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

public final class DefaultRecyclerViewLayoutBinding implements ViewBinding {
  /**
   * This is the same object as coordinator, because bind casts the one root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackSearch;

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

  private DefaultRecyclerViewLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static DefaultRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent produce layout params for the
    // root. It also makes inflate return the new root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.default_recycler_view_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultRecyclerViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the ID last looked up, and break leaves the labelled block past the return. The
    // exception below therefore names the first view in this order that was not found; for
    // example, if btnBackSearch is found but home_appbar is not, the message names home_appbar.
    int id;
    missingId: {
      id = R.id.btnBackSearch;
      ImageButton btnBackSearch = rootView.findViewById(id);
      if (btnBackSearch == null) {
        break missingId;
      }

      // The coordinator is the root itself, not a child lookup, so a root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-ID error.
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

      return new DefaultRecyclerViewLayoutBinding((RelativeLayout) rootView, btnBackSearch,
          coordinator, homeAppbar, parentLayout, progressBarBottom, recyclerView,
          sponsoredAdsLayout, swipeRefreshLayout, toolbar, tvKeywordPref);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
