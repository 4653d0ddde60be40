/*
 * Binds the magazine_notify layout, whose root is a CoordinatorLayout holding an app bar with a
 * collapsing toolbar, a banner image with an overlay view, a subtitle and a RecyclerView.
 * Inflation routes into bind, which finds each child by ID and stops at the first absent one with
 * a NullPointerException naming it. The root is exposed twice, through getRoot() and through the
 * coordinator field, and both hold the same object.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sylalix.mobile.R;

public final class MagazineNotifyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Typed as plain View, so bind checks only that the overlay is present, not its class.
   */
  @NonNull
  public final View imageoverlay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Toolbar toolbar;

  private MagazineNotifyBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView banner, @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull CoordinatorLayout coordinator, @NonNull View imageoverlay,
      @NonNull RecyclerView recyclerView, @NonNull TextView subtitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.banner = banner;
    this.collapseToolbar = collapseToolbar;
    this.coordinator = coordinator;
    this.imageoverlay = imageoverlay;
    this.recyclerView = recyclerView;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagazineNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagazineNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself; attaching afterwards
    // with addView keeps that root as the view bind receives.
    View root = inflater.inflate(R.layout.magazine_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagazineNotifyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.collapse_toolbar;
      CollapsingToolbarLayout collapseToolbar = rootView.findViewById(id);
      if (collapseToolbar == null) {
        break missingId;
      }

      // coordinator is not looked up; it is the root view cast to CoordinatorLayout, so it is the
      // same object as getRoot() and this step never breaks out of the block.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // id is set before each lookup so that a break leaves the failing ID for the message below;
      // a root that is not a CoordinatorLayout has already thrown ClassCastException at the cast
      // above.
      id = R.id.imageoverlay;
      View imageoverlay = rootView.findViewById(id);
      if (imageoverlay == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new MagazineNotifyBinding((CoordinatorLayout) rootView, appbar, banner,
          collapseToolbar, coordinator, imageoverlay, recyclerView, subtitle, toolbar);
    }
    // getResourceName turns the int ID into its full resource name, so a missing toolbar gives a
    // message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
