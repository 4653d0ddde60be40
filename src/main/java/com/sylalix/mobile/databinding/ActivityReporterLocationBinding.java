/*
 * Binds the activity_reporter_location layout, exposing its app bar, back button, expandable list
 * and toolbar as final fields. Both inflate overloads end in bind, which looks each child up by id
 * and throws a NullPointerException naming the first one absent. The coordinator field is the root
 * itself, cast rather than looked up.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;

public final class ActivityReporterLocationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageButton backButton;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ExpandableListView mExpandabelListView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, after every lookup has returned a view.
   */
  private ActivityReporterLocationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageButton backButton,
      @NonNull CoordinatorLayout coordinator, @NonNull ExpandableListView mExpandabelListView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.backButton = backButton;
    this.coordinator = coordinator;
    this.mExpandabelListView = mExpandabelListView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReporterLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReporterLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false so the returned view is the layout root; parent only supplies layout
    // params, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.activity_reporter_location, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReporterLocationBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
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

      // This cast sits between lookups and leaves id unchanged; if the root is another type it
      // throws ClassCastException rather than the missing-view error.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.mExpandabelListView;
      ExpandableListView mExpandabelListView = rootView.findViewById(R.id.mExpandabelListView);
      if (mExpandabelListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityReporterLocationBinding((CoordinatorLayout) rootView, appbarLayout,
          backButton, coordinator, mExpandabelListView, toolbar);
    }
    // Reached only through a break, with id holding the lookup that returned null, for example
    // R.id.toolbar if only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
