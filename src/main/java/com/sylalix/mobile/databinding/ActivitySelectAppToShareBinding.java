/*
 * Binds the layout activity_select_app_to_share, rooted in a RelativeLayout, to five typed view
 * fields. inflate inflates that layout and hands its root to bind. bind finds each view by id in
 * declaration order and either constructs the binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ActivitySelectAppToShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView activityName;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as a RelativeLayout even though the id is toolbar. The same R.id.toolbar constant is
   * bound as an androidx Toolbar in the selected-locations and search bindings, so each binding
   * casts by its own layout's view type.
   */
  @NonNull
  public final RelativeLayout toolbar;

  private ActivitySelectAppToShareBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView activityName, @NonNull AppBarLayout appbar,
      @NonNull ImageButton backButton, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.activityName = activityName;
    this.appbar = appbar;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAppToShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAppToShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root itself is returned and bound; the parent only
    // supplies layout params unless attachToParent triggers the manual addView below.
    View root = inflater.inflate(R.layout.activity_select_app_to_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAppToShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Five lookups run in field order, and the first null leaves id at that view. For example, a
    // missing back_button yields "Missing required view with ID:
    // com.sylalix.mobile:id/back_button".
    missingId: {
      id = R.id.activity_name;
      CustomFontTextView activityName = (CustomFontTextView) rootView.findViewById(id);
      if (activityName == null) {
        break missingId;
      }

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

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // If the view under this id is not a RelativeLayout, the cast throws ClassCastException
      // instead of reporting a missing view.
      RelativeLayout toolbar = (RelativeLayout) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root cast here requires the layout's
      // root to be a RelativeLayout.
      return new ActivitySelectAppToShareBinding((RelativeLayout) rootView, activityName, appbar,
          backButton, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
