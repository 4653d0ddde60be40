/*
 * Binds the selected-locations layout, rooted in a CoordinatorLayout, to thirteen typed fields.
 * These include three step text views, each paired with its own LinearLayout, plus an enclosing
 * step_view container. The inflate overloads inflate the layout and delegate to bind. bind
 * resolves twelve views by id in declaration order, takes coordinator from the root itself, and
 * then builds the binding or throws a NullPointerException naming the first absent id.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ActivitySelectedLocationsBinding implements ViewBinding {
  /**
   * Same object as coordinator, because bind passes the root view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageButton backButton;

  /**
   * Set from the root view rather than found by id, so it is never reported as missing.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CustomFontTextView headerTitle;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Fields run One, Three, Two, and bind checks ids in that same order.
   */
  @NonNull
  public final CustomFontTextView stepOne;

  @NonNull
  public final LinearLayout stepOneLayout;

  @NonNull
  public final CustomFontTextView stepThree;

  @NonNull
  public final LinearLayout stepThreeLayout;

  @NonNull
  public final CustomFontTextView stepTwo;

  @NonNull
  public final LinearLayout stepTwoLayout;

  @NonNull
  public final LinearLayout stepView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, once every looked-up view is known to be non-null.
   */
  private ActivitySelectedLocationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageButton backButton,
      @NonNull CoordinatorLayout coordinator, @NonNull CustomFontTextView headerTitle,
      @NonNull RecyclerView recyclerview, @NonNull CustomFontTextView stepOne,
      @NonNull LinearLayout stepOneLayout, @NonNull CustomFontTextView stepThree,
      @NonNull LinearLayout stepThreeLayout, @NonNull CustomFontTextView stepTwo,
      @NonNull LinearLayout stepTwoLayout, @NonNull LinearLayout stepView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.backButton = backButton;
    this.coordinator = coordinator;
    this.headerTitle = headerTitle;
    this.recyclerview = recyclerview;
    this.stepOne = stepOne;
    this.stepOneLayout = stepOneLayout;
    this.stepThree = stepThree;
    this.stepThreeLayout = stepThreeLayout;
    this.stepTwo = stepTwo;
    this.stepTwoLayout = stepTwoLayout;
    this.stepView = stepView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectedLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectedLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's CoordinatorLayout root; the optional parent is
    // used for layout params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_selected_locations, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectedLocationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in field order and stop at the first null, leaving id set to that view. The
    // exception then names it, e.g. "com.sylalix.mobile:id/step_two".
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = (ImageButton) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // No lookup here. The cast throws ClassCastException if the layout's root is not a
      // CoordinatorLayout, after appbar_layout and back_button were already found.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.header_title;
      CustomFontTextView headerTitle = (CustomFontTextView) rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.step_one;
      CustomFontTextView stepOne = (CustomFontTextView) rootView.findViewById(id);
      if (stepOne == null) {
        break missingId;
      }

      id = R.id.step_one_layout;
      LinearLayout stepOneLayout = (LinearLayout) rootView.findViewById(id);
      if (stepOneLayout == null) {
        break missingId;
      }

      // step_three is checked before step_two. If both are absent, the exception names step_three.
      id = R.id.step_three;
      CustomFontTextView stepThree = (CustomFontTextView) rootView.findViewById(id);
      if (stepThree == null) {
        break missingId;
      }

      id = R.id.step_three_layout;
      LinearLayout stepThreeLayout = (LinearLayout) rootView.findViewById(id);
      if (stepThreeLayout == null) {
        break missingId;
      }

      id = R.id.step_two;
      CustomFontTextView stepTwo = (CustomFontTextView) rootView.findViewById(id);
      if (stepTwo == null) {
        break missingId;
      }

      id = R.id.step_two_layout;
      LinearLayout stepTwoLayout = (LinearLayout) rootView.findViewById(id);
      if (stepTwoLayout == null) {
        break missingId;
      }

      id = R.id.step_view;
      LinearLayout stepView = (LinearLayout) rootView.findViewById(id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Here the toolbar id must resolve to an androidx Toolbar; another view type fails this cast
      // with ClassCastException.
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all twelve id lookups passed.
      return new ActivitySelectedLocationsBinding((CoordinatorLayout) rootView, appbarLayout,
          backButton, coordinator, headerTitle, recyclerview, stepOne, stepOneLayout, stepThree,
          stepThreeLayout, stepTwo, stepTwoLayout, stepView, toolbar);
    }
    // The resource name is resolved only on this failure path, so a successful bind does no name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
