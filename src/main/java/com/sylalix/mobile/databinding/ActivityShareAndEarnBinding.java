/*
 * Binds the share-and-earn screen layout, rooted at a CoordinatorLayout, into final typed fields
 * for its app bar, toolbar, back and share buttons, header image, list, swipe-refresh container
 * and titles. inflate builds the layout and passes its root to bind. bind looks up ten ids in a
 * fixed order and throws on the first missing one, naming it. viewContainer needs no lookup, since
 * it is the root itself.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ActivityShareAndEarnBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageButton share;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView toolbarTitle;

  /**
   * The same object as rootView and getRoot(), assigned in bind by casting the root rather than
   * found by id.
   */
  @NonNull
  public final CoordinatorLayout viewContainer;

  private ActivityShareAndEarnBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageButton backBtn, @NonNull ImageView headerImage,
      @NonNull RelativeLayout progressBarBottom, @NonNull RecyclerView recyclerView,
      @NonNull ImageButton share, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CustomFontTextView title, @NonNull Toolbar toolbar,
      @NonNull CustomFontTextView toolbarTitle, @NonNull CoordinatorLayout viewContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backBtn = backBtn;
    this.headerImage = headerImage;
    this.progressBarBottom = progressBarBottom;
    this.recyclerView = recyclerView;
    this.share = share;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareAndEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareAndEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand so that bind gets the
    // inflated root, not the parent, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_and_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareAndEarnBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // Example: if recyclerView and toolbar are both missing, the fifth lookup breaks first and the
    // message names recyclerView.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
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

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      CustomFontTextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // A cast of the root itself, so it can never be missing; a root that is not a
      // CoordinatorLayout throws ClassCastException here instead of the missing-view error.
      CoordinatorLayout viewContainer = (CoordinatorLayout) rootView;

      return new ActivityShareAndEarnBinding((CoordinatorLayout) rootView, appBar, backBtn,
          headerImage, progressBarBottom, recyclerView, share, swipeRefreshLayout, title, toolbar,
          toolbarTitle, viewContainer);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName turns
    // that integer into the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
