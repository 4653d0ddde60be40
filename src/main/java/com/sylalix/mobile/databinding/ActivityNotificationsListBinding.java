/*
 * Binds the activity_notifications_list layout: a CoordinatorLayout root holding an app bar, a
 * toolbar with a title and back button, a swipe-to-refresh RecyclerView and a bottom progress
 * area. Either inflate overload builds the tree and passes its root to bind. bind looks up each
 * child by id in a fixed order and casts it, then builds the instance through the private
 * constructor. A missing id stops binding with a NullPointerException that names the id. The
 * coordinator field is filled from the root view itself.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ActivityNotificationsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance has passed bind's checks. rootView and coordinator receive the same
   * object.
   */
  private ActivityNotificationsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton backBtn,
      @NonNull CoordinatorLayout coordinator, @NonNull RelativeLayout progressBarBottom,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CustomFontTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backBtn = backBtn;
    this.coordinator = coordinator;
    this.progressBarBottom = progressBarBottom;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root, which is also the object held in coordinator.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the caller has to attach the returned root, for example as a
   * screen's content.
   */
  @NonNull
  public static ActivityNotificationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root even when
    // parent is given; parent then only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_notifications_list, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsListBinding bind(@NonNull View rootView) {
    // The label is left with the id of the first required view that is missing.
    int id;
    // Checks stop at the first null, so only one missing id is ever reported, even when several
    // are absent.
    missingId: {
      id = R.id.app_bar_layout;
      // A view found under this id but of another class throws ClassCastException at this cast,
      // not the missing-view error.
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageButton backBtn = (ImageButton) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      // No lookup: the root is cast directly. A root that is not a CoordinatorLayout throws
      // ClassCastException here, before the lookups that follow.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.progressBarBottom;
      RelativeLayout progressBarBottom = (RelativeLayout) rootView.findViewById(id);
      if (progressBarBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = (CustomFontTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only if all seven lookups found a view. The root cast repeats the earlier
      // coordinator cast, so it cannot fail here.
      return new ActivityNotificationsListBinding((CoordinatorLayout) rootView, appBarLayout,
          backBtn, coordinator, progressBarBottom, recyclerView, swipeRefreshLayout, title, toolbar);
    }
    // getResourceName gives the full name of the missing id, such as a package:id/entry string,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
