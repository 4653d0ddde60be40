/*
 * Binds the news detail page layout, whose RelativeLayout root holds a toolbar with a back button
 * area, a scrolling area, a swipe-to-refresh list, a bottom progress area and an empty-state text.
 * inflate creates the view tree and passes it to bind, which searches the root's descendants for
 * each view by ID in declaration order and throws on the first one not found. One field,
 * coordinatorDetailRoot, is not searched for at all: it is the root view itself, so it and getRoot
 * return the same object.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ActivityNewsDetailPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionbarBackButtonLayout;

  @NonNull
  public final RelativeLayout articleScrollingLayout;

  @NonNull
  public final ImageView backBtn;

  /**
   * Same object as rootView; bind fills it from the root instead of from a lookup.
   */
  @NonNull
  public final RelativeLayout coordinatorDetailRoot;

  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView tvNoDataFound;

  private ActivityNewsDetailPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionbarBackButtonLayout,
      @NonNull RelativeLayout articleScrollingLayout, @NonNull ImageView backBtn,
      @NonNull RelativeLayout coordinatorDetailRoot, @NonNull RelativeLayout progressBarBottom,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull CustomFontTextView tvNoDataFound) {
    this.rootView = rootView;
    this.actionbarBackButtonLayout = actionbarBackButtonLayout;
    this.articleScrollingLayout = articleScrollingLayout;
    this.backBtn = backBtn;
    this.coordinatorDetailRoot = coordinatorDetailRoot;
    this.progressBarBottom = progressBarBottom;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvNoDataFound = tvNoDataFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params can be built; attaching is left to the
    // optional addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_news_detail_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailPageBinding bind(@NonNull View rootView) {
    int id;
    // If recyclerView were absent, the first four lookups pass, id is left at R.id.recyclerView,
    // the break skips the constructor, and the message below names that ID; later IDs are never
    // checked.
    missingId: {
      id = R.id.actionbar_back_button_layout;
      RelativeLayout actionbarBackButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBackButtonLayout == null) {
        break missingId;
      }

      id = R.id.articleScrollingLayout;
      RelativeLayout articleScrollingLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleScrollingLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // Taken straight from rootView rather than through findChildViewById, which searches only
      // below the root; no null check is needed, and the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout coordinatorDetailRoot = (RelativeLayout) rootView;

      id = R.id.progressBarBottom;
      RelativeLayout progressBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_data_found;
      CustomFontTextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      // Every lookup has passed by this point, so the constructor receives only non-null views.
      return new ActivityNewsDetailPageBinding((RelativeLayout) rootView, actionbarBackButtonLayout,
          articleScrollingLayout, backBtn, coordinatorDetailRoot, progressBarBottom, recyclerView,
          swipeRefreshLayout, toolbar, tvNoDataFound);
    }
    // Reached only through a break, with id holding the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
