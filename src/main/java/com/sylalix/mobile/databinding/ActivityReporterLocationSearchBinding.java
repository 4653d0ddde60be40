/*
 * Binds the activity_reporter_location_search layout, holding its app bar, back button,
 * current-location title and image, nested scroll view, recycler view, search row and toolbar.
 * Callers inflate through either inflate overload or hand an existing root to bind. bind checks
 * eight ids in turn and throws a NullPointerException naming the first one it cannot find. No
 * field aliases the root, so getRoot is the only way to reach the CoordinatorLayout.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ActivityReporterLocationSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is set from the root cast in bind and is not found by id.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CustomFontTextView currentLocationTitle;

  @NonNull
  public final ImageView currentLocationView;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout searchLocation;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind with views already checked for null, which is what makes the NonNull
   * field annotations hold.
   */
  private ActivityReporterLocationSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageButton backButton,
      @NonNull CustomFontTextView currentLocationTitle, @NonNull ImageView currentLocationView,
      @NonNull NestedScrollView nestedScroll, @NonNull RecyclerView recyclerview,
      @NonNull LinearLayout searchLocation, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.backButton = backButton;
    this.currentLocationTitle = currentLocationTitle;
    this.currentLocationView = currentLocationView;
    this.nestedScroll = nestedScroll;
    this.recyclerview = recyclerview;
    this.searchLocation = searchLocation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReporterLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are taken from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReporterLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the result is its own root; parent, when given,
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_reporter_location_search, parent, false);
    // Attaching by hand requires a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the detached or newly attached root alike, since lookups only search that
    // root's own subtree.
    return bind(root);
  }

  @NonNull
  public static ActivityReporterLocationSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters; the first null ends the block
      // with id set to the failing one, so later views are never searched.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = rootView.findViewById(R.id.appbar_layout);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = rootView.findViewById(R.id.back_button);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.current_location_title;
      CustomFontTextView currentLocationTitle = rootView.findViewById(R.id.current_location_title);
      if (currentLocationTitle == null) {
        break missingId;
      }

      id = R.id.current_location_view;
      ImageView currentLocationView = rootView.findViewById(R.id.current_location_view);
      if (currentLocationView == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = rootView.findViewById(R.id.nested_scroll);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.search_location;
      LinearLayout searchLocation = rootView.findViewById(R.id.search_location);
      if (searchLocation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, so a root of another type fails with
      // ClassCastException after all eight lookups succeed.
      return new ActivityReporterLocationSearchBinding((CoordinatorLayout) rootView, appbarLayout,
          backButton, currentLocationTitle, currentLocationView, nestedScroll, recyclerview,
          searchLocation, toolbar);
    }
    // id always holds a real layout id here, so the name lookup describes the view that was
    // missing, for example R.id.recyclerview if the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
