/*
 * Wraps the discover_fragment layout, whose root must be a CoordinatorLayout, in an object holding
 * final references to that root and nine child views, so callers need no lookups of their own.
 * Either inflate overload builds the view tree and hands it to bind, and bind can also be called
 * directly on a tree that is already inflated. bind finds each child by id and then calls the
 * private constructor. The references are captured once, so a view swapped into the tree later is
 * not seen through this object.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomSwipeToRefresh;

public final class DiscoverFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final FloatingActionButton questionFAB;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchNews;

  @NonNull
  public final CustomSwipeToRefresh swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This is the same object as the root: bind passes the cast root view for both, so this field
   * and getRoot() return one instance.
   */
  @NonNull
  public final CoordinatorLayout topCordinator;

  private DiscoverFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView backButton, @NonNull ImageView micIcon,
      @NonNull RelativeLayout progressBarBottom, @NonNull FloatingActionButton questionFAB,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchNews,
      @NonNull CustomSwipeToRefresh swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull CoordinatorLayout topCordinator) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.micIcon = micIcon;
    this.progressBarBottom = progressBarBottom;
    this.questionFAB = questionFAB;
    this.recyclerView = recyclerView;
    this.searchNews = searchNews;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.topCordinator = topCordinator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // layout_ attributes from the XML are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters suited to it.
    // Attaching is always left to the explicit addView below, which throws a NullPointerException
    // if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.discover_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Reaching the return inside this block means all nine lookups were non-null. The checks run
    // in a fixed order, so if both appbar and toolbar are absent, only appbar is reported.
    missingId: {
      id = R.id.appbar;
      // findViewById searches rootView itself and its descendants. If the view with this id has a
      // different class, the assignment throws a ClassCastException instead of taking the
      // missing-id path.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.mic_icon;
      ImageView micIcon = rootView.findViewById(id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.progressBarBottom;
      RelativeLayout progressBarBottom = rootView.findViewById(id);
      if (progressBarBottom == null) {
        break missingId;
      }

      id = R.id.questionFAB;
      FloatingActionButton questionFAB = rootView.findViewById(id);
      if (questionFAB == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_news;
      EditText searchNews = rootView.findViewById(id);
      if (searchNews == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      CustomSwipeToRefresh swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // No lookup is done here: the root itself is taken, and a root that is not a
      // CoordinatorLayout fails with a ClassCastException.
      CoordinatorLayout topCordinator = (CoordinatorLayout) rootView;

      return new DiscoverFragmentBinding((CoordinatorLayout) rootView, appbar, backButton, micIcon,
          progressBarBottom, questionFAB, recyclerView, searchNews, swipeRefreshLayout, toolbar,
          topCordinator);
    }
    // Turns the numeric id into a full resource name of the form package:id/entry, for example one
    // ending in id/toolbar when only the toolbar is absent, so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
