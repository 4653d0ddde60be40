/*
 * Binds the issues_fragment layout, exposing a CoordinatorLayout root, a NestedScrollView and a
 * NonScrollExpandableListView as final fields. inflate builds the layout and passes its root to
 * bind. bind finds the list first and the scroll view second, and throws naming the first one that
 * is absent.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.NonScrollExpandableListView;

public final class IssuesFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NonScrollExpandableListView allLocationsListview;

  @NonNull
  public final NestedScrollView nestedScroll;

  private IssuesFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NonScrollExpandableListView allLocationsListview,
      @NonNull NestedScrollView nestedScroll) {
    this.rootView = rootView;
    this.allLocationsListview = allLocationsListview;
    this.nestedScroll = nestedScroll;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssuesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssuesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. The addView below does the attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.issues_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssuesFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if only nested_scroll is missing, the list lookup succeeds, id is then set to
    // R.id.nested_scroll, the null check breaks, and the message names nested_scroll.
    missingId: {
      id = R.id.all_locations_listview;
      NonScrollExpandableListView allLocationsListview = (NonScrollExpandableListView) rootView.findViewById(id);
      if (allLocationsListview == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = (NestedScrollView) rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after both children are found, so a root of another
      // type fails here with ClassCastException.
      return new IssuesFragmentBinding((CoordinatorLayout) rootView, allLocationsListview,
          nestedScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
