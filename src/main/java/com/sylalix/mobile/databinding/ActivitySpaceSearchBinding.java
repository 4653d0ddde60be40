/*
 * Holds typed references to the views of the activity_space_search layout. inflate builds the
 * layout, optionally attaches it to a parent, and passes the root to bind. bind resolves each
 * required id in turn and either returns an instance with all fields set or throws, naming the
 * first id that is missing. The root must be a CoordinatorLayout, and topCoordinator refers to
 * that same root.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomSwipeToRefresh;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ActivitySpaceSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind stores in topCoordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CustomFontTextView headerTextview;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchClearIcon;

  @NonNull
  public final EditText searchNews;

  @NonNull
  public final CustomSwipeToRefresh swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from the root view itself rather than by id lookup, so it always equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout topCoordinator;

  /**
   * Private; only bind calls it, after every view has been found, and it keeps the references as
   * given.
   */
  private ActivitySpaceSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageButton backButton,
      @NonNull CustomFontTextView headerTextview, @NonNull ImageView micIcon,
      @NonNull RelativeLayout progressBarBottom, @NonNull RecyclerView recyclerView,
      @NonNull ImageView searchClearIcon, @NonNull EditText searchNews,
      @NonNull CustomSwipeToRefresh swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull CoordinatorLayout topCoordinator) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.headerTextview = headerTextview;
    this.micIcon = micIcon;
    this.progressBarBottom = progressBarBottom;
    this.recyclerView = recyclerView;
    this.searchClearIcon = searchClearIcon;
    this.searchNews = searchNews;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.topCoordinator = topCoordinator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the layout's own root, not the parent. The
    // explicit addView below does the attaching, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_space_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpaceSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is updated before every lookup; if appbar and back_button resolve but header_textview
      // does not, the block exits holding R.id.header_textview.
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = (ImageButton) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header_textview;
      CustomFontTextView headerTextview = (CustomFontTextView) rootView.findViewById(id);
      if (headerTextview == null) {
        break missingId;
      }

      id = R.id.mic_icon;
      ImageView micIcon = (ImageView) rootView.findViewById(id);
      if (micIcon == null) {
        break missingId;
      }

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

      id = R.id.search_clear_icon;
      ImageView searchClearIcon = (ImageView) rootView.findViewById(id);
      if (searchClearIcon == null) {
        break missingId;
      }

      id = R.id.search_news;
      EditText searchNews = (EditText) rootView.findViewById(id);
      if (searchNews == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      CustomSwipeToRefresh swipeRefreshLayout = (CustomSwipeToRefresh) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all id lookups succeed, so a missing view is reported before a
      // root of the wrong type is detected.
      CoordinatorLayout topCoordinator = (CoordinatorLayout) rootView;

      return new ActivitySpaceSearchBinding((CoordinatorLayout) rootView, appbar, backButton,
          headerTextview, micIcon, progressBarBottom, recyclerView, searchClearIcon, searchNews,
          swipeRefreshLayout, toolbar, topCoordinator);
    }
    // Converts the failing id into its resource name so the exception message identifies the view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
