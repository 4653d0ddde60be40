/*
 * Binds the views of the activity_local_tv layout, including an app bar, collapsing toolbar,
 * swipe-refresh container and list, to typed, final fields. Either inflate overload inflates that
 * layout and passes its root to bind, or bind can be called on a view that already holds it. bind
 * looks up 13 child ids in a fixed order and builds the object only after all of them are found.
 * Otherwise it throws a NullPointerException naming the first missing id. The root must be a
 * CoordinatorLayout and is what getRoot returns.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ActivityLocalTvBinding implements ViewBinding {
  /**
   * The root is kept private and returned by getRoot; it is the view bind searched, not one of the
   * looked-up children.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton backButton;

  /**
   * Declared as a plain View, so any view class under bg_gradient is accepted; every other field
   * here needs a narrower type.
   */
  @NonNull
  public final View bgGradient;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final ImageButton datePicker;

  @NonNull
  public final ImageView header;

  @NonNull
  public final CustomFontTextView profileName;

  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageButton share;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Declared RelativeLayout: the view under R.id.tabLayout must be a RelativeLayout or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final RelativeLayout toolbarHeader;

  /**
   * Private, so only bind creates instances, and only after every argument has passed its null
   * check.
   */
  private ActivityLocalTvBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageButton backButton, @NonNull View bgGradient,
      @NonNull CollapsingToolbarLayout collapseToolbar, @NonNull ImageButton datePicker,
      @NonNull ImageView header, @NonNull CustomFontTextView profileName,
      @NonNull RelativeLayout progressBarBottom, @NonNull RecyclerView recyclerView,
      @NonNull ImageButton share, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RelativeLayout tabLayout, @NonNull RelativeLayout toolbarHeader) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.bgGradient = bgGradient;
    this.collapseToolbar = collapseToolbar;
    this.datePicker = datePicker;
    this.header = header;
    this.profileName = profileName;
    this.progressBarBottom = progressBarBottom;
    this.recyclerView = recyclerView;
    this.share = share;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalTvBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and false: the root is returned detached and without parent layout params, so the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflated root, not parent, comes back and is
    // handed to bind. parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_local_tv, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalTvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Order decides what is reported. If appbar is missing, the block exits at once and none of
      // the other 12 ids is checked, even if some are also absent.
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

      id = R.id.date_picker;
      ImageButton datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.profile_name;
      CustomFontTextView profileName = rootView.findViewById(id);
      if (profileName == null) {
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

      id = R.id.share;
      ImageButton share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      RelativeLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_header;
      RelativeLayout toolbarHeader = rootView.findViewById(id);
      if (toolbarHeader == null) {
        break missingId;
      }

      // The cast follows the last lookup, so a non-CoordinatorLayout root fails with
      // ClassCastException only after all 13 views were found.
      return new ActivityLocalTvBinding((CoordinatorLayout) rootView, appbar, backButton, bgGradient,
          collapseToolbar, datePicker, header, profileName, progressBarBottom, recyclerView, share,
          swipeRefreshLayout, tabLayout, toolbarHeader);
    }
    // Converts the failing id into its package:type/entry resource name, for example one ending in
    // :id/swipe_refresh_layout, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
