/*
 * Binds the views of the constituency locations layout to typed fields: the app bar, back button,
 * title, list and three numbered step labels with their containers. The inflate methods build the
 * layout and pass its root to bind; bind can also be called on a root that already exists. Each
 * lookup runs in a fixed order, and the first missing ID stops the process with an exception. The
 * root must be a CoordinatorLayout, which also fills the coordinator field.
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

public final class ActivityConstituencyLocationsBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; coordinator holds the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageButton backButton;

  /**
   * Filled with the root itself instead of being found by ID, so it can never be missing.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CustomFontTextView headerTitle;

  @NonNull
  public final RecyclerView recyclerview;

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
   * Only bind calls this, after it has confirmed that every view exists.
   */
  private ActivityConstituencyLocationsBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityConstituencyLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers passing attachToParent as true must also pass a non-null parent.
   */
  @NonNull
  public static ActivityConstituencyLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching is wanted: with true it would return the parent,
    // and bind would then search from the wrong root.
    View root = inflater.inflate(R.layout.activity_constituency_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConstituencyLocationsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for all failed lookups; id always holds the most
    // recent ID looked up, which is the missing one when a break occurs.
    missingId: {
      id = R.id.appbar_layout;
      // findViewById also checks the root itself, and it returns only the first view it finds if
      // the layout reuses an ID.
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // No null check is needed because the root was given; a root of any other type causes a
      // ClassCastException here.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.header_title;
      CustomFontTextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.step_one;
      CustomFontTextView stepOne = rootView.findViewById(id);
      if (stepOne == null) {
        break missingId;
      }

      id = R.id.step_one_layout;
      LinearLayout stepOneLayout = rootView.findViewById(id);
      if (stepOneLayout == null) {
        break missingId;
      }

      id = R.id.step_three;
      CustomFontTextView stepThree = rootView.findViewById(id);
      if (stepThree == null) {
        break missingId;
      }

      id = R.id.step_three_layout;
      LinearLayout stepThreeLayout = rootView.findViewById(id);
      if (stepThreeLayout == null) {
        break missingId;
      }

      id = R.id.step_two;
      CustomFontTextView stepTwo = rootView.findViewById(id);
      if (stepTwo == null) {
        break missingId;
      }

      id = R.id.step_two_layout;
      LinearLayout stepTwoLayout = rootView.findViewById(id);
      if (stepTwoLayout == null) {
        break missingId;
      }

      id = R.id.step_view;
      LinearLayout stepView = rootView.findViewById(id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as coordinator.
      return new ActivityConstituencyLocationsBinding((CoordinatorLayout) rootView, appbarLayout,
          backButton, coordinator, headerTitle, recyclerview, stepOne, stepOneLayout, stepThree,
          stepThreeLayout, stepTwo, stepTwoLayout, stepView, toolbar);
    }
    // Only the first missing view is reported. For example, if step_two is absent, the lookups
    // before it succeed, id is R.id.step_two, and the message carries that ID's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
