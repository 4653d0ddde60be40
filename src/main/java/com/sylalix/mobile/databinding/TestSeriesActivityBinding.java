/*
 * Gives typed access to the views of the test_series_activity layout. inflate builds the view tree
 * from that layout, adds it to a parent only when asked, and hands the root to bind. bind looks up
 * each required child by id in a fixed order, then either returns a binding with every reference
 * filled or throws, naming the first id it could not find. The root must be a CoordinatorLayout
 * because bind casts it, and that one object is exposed through both getRoot and coordinator.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class TestSeriesActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  /**
   * Same object as rootView: bind does not search for it by id but casts the root itself.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final EnglishFontTextView correctCount;

  @NonNull
  public final LinearLayout correctLayout;

  /**
   * Typed as plain View, so only View methods are reachable without a cast; the same holds for
   * simpleView, simpleViewFirst and simpleViewOne.
   */
  @NonNull
  public final View dummyview;

  @NonNull
  public final CustomFontTextView headerTextview;

  @NonNull
  public final EnglishFontTextView pendingCount;

  @NonNull
  public final LinearLayout pendingLayout;

  @NonNull
  public final LinearLayout profileHeader;

  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomFontTextView retestButton;

  @NonNull
  public final View simpleView;

  @NonNull
  public final View simpleViewFirst;

  @NonNull
  public final View simpleViewOne;

  @NonNull
  public final CustomFontTextView subTextview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CardView testSeriesLayout;

  @NonNull
  public final RelativeLayout toolbarHeader;

  @NonNull
  public final EnglishFontTextView totalCount;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final EnglishFontTextView wrongCount;

  @NonNull
  public final LinearLayout wrongLayout;

  private TestSeriesActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton backBtn,
      @NonNull CollapsingToolbarLayout collapseToolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull EnglishFontTextView correctCount, @NonNull LinearLayout correctLayout,
      @NonNull View dummyview, @NonNull CustomFontTextView headerTextview,
      @NonNull EnglishFontTextView pendingCount, @NonNull LinearLayout pendingLayout,
      @NonNull LinearLayout profileHeader, @NonNull RelativeLayout progressBarBottom,
      @NonNull RecyclerView recyclerView, @NonNull CustomFontTextView retestButton,
      @NonNull View simpleView, @NonNull View simpleViewFirst, @NonNull View simpleViewOne,
      @NonNull CustomFontTextView subTextview, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CardView testSeriesLayout, @NonNull RelativeLayout toolbarHeader,
      @NonNull EnglishFontTextView totalCount, @NonNull LinearLayout totalLayout,
      @NonNull EnglishFontTextView wrongCount, @NonNull LinearLayout wrongLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backBtn = backBtn;
    this.collapseToolbar = collapseToolbar;
    this.coordinator = coordinator;
    this.correctCount = correctCount;
    this.correctLayout = correctLayout;
    this.dummyview = dummyview;
    this.headerTextview = headerTextview;
    this.pendingCount = pendingCount;
    this.pendingLayout = pendingLayout;
    this.profileHeader = profileHeader;
    this.progressBarBottom = progressBarBottom;
    this.recyclerView = recyclerView;
    this.retestButton = retestButton;
    this.simpleView = simpleView;
    this.simpleViewFirst = simpleViewFirst;
    this.simpleViewOne = simpleViewOne;
    this.subTextview = subTextview;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.testSeriesLayout = testSeriesLayout;
    this.toolbarHeader = toolbarHeader;
    this.totalCount = totalCount;
    this.totalLayout = totalLayout;
    this.wrongCount = wrongCount;
    this.wrongLayout = wrongLayout;
  }

  /**
   * Returns the root that bind received, typed as CoordinatorLayout so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and stays
   * detached until the caller adds getRoot somewhere.
   */
  @NonNull
  public static TestSeriesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestSeriesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. With true,
    // inflate would return the parent instead of the layout's root, and bind would then search and
    // cast the wrong view. Passing parent still lets the root get layout params built for that
    // parent.
    View root = inflater.inflate(R.layout.test_series_activity, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants. Because the generic return type is
   * inferred from each local variable, a view with a matching id but a different class throws
   * ClassCastException at the assignment instead of being skipped.
   */
  @NonNull
  public static TestSeriesActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id before the lookup, so when a lookup returns null and the block is
    // left, id still holds the failing one. For example, if app_bar_layout is found but back_btn
    // is not, id is R.id.back_btn at the break, the message names that resource, and later views
    // are never looked up.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.collapse_toolbar;
      CollapsingToolbarLayout collapseToolbar = rootView.findViewById(id);
      if (collapseToolbar == null) {
        break missingId;
      }

      // Not looked up: the root itself becomes coordinator. The cast throws ClassCastException if
      // rootView is any other type, after the first three lookups have already run.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.correct_count;
      EnglishFontTextView correctCount = rootView.findViewById(id);
      if (correctCount == null) {
        break missingId;
      }

      id = R.id.correct_layout;
      LinearLayout correctLayout = rootView.findViewById(id);
      if (correctLayout == null) {
        break missingId;
      }

      id = R.id.dummyview;
      View dummyview = rootView.findViewById(id);
      if (dummyview == null) {
        break missingId;
      }

      id = R.id.header_textview;
      CustomFontTextView headerTextview = rootView.findViewById(id);
      if (headerTextview == null) {
        break missingId;
      }

      id = R.id.pending_count;
      EnglishFontTextView pendingCount = rootView.findViewById(id);
      if (pendingCount == null) {
        break missingId;
      }

      id = R.id.pending_layout;
      LinearLayout pendingLayout = rootView.findViewById(id);
      if (pendingLayout == null) {
        break missingId;
      }

      id = R.id.profile_header;
      LinearLayout profileHeader = rootView.findViewById(id);
      if (profileHeader == null) {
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

      id = R.id.retest_button;
      CustomFontTextView retestButton = rootView.findViewById(id);
      if (retestButton == null) {
        break missingId;
      }

      id = R.id.simple_view;
      View simpleView = rootView.findViewById(id);
      if (simpleView == null) {
        break missingId;
      }

      id = R.id.simple_view_first;
      View simpleViewFirst = rootView.findViewById(id);
      if (simpleViewFirst == null) {
        break missingId;
      }

      id = R.id.simple_view_one;
      View simpleViewOne = rootView.findViewById(id);
      if (simpleViewOne == null) {
        break missingId;
      }

      id = R.id.sub_textview;
      CustomFontTextView subTextview = rootView.findViewById(id);
      if (subTextview == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.test_series_layout;
      CardView testSeriesLayout = rootView.findViewById(id);
      if (testSeriesLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_header;
      RelativeLayout toolbarHeader = rootView.findViewById(id);
      if (toolbarHeader == null) {
        break missingId;
      }

      id = R.id.total_count;
      EnglishFontTextView totalCount = rootView.findViewById(id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.total_layout;
      LinearLayout totalLayout = rootView.findViewById(id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.wrong_count;
      EnglishFontTextView wrongCount = rootView.findViewById(id);
      if (wrongCount == null) {
        break missingId;
      }

      id = R.id.wrong_layout;
      LinearLayout wrongLayout = rootView.findViewById(id);
      if (wrongLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView field,
      // giving the same object as coordinator.
      return new TestSeriesActivityBinding((CoordinatorLayout) rootView, appBarLayout, backBtn,
          collapseToolbar, coordinator, correctCount, correctLayout, dummyview, headerTextview,
          pendingCount, pendingLayout, profileHeader, progressBarBottom, recyclerView, retestButton,
          simpleView, simpleViewFirst, simpleViewOne, subTextview, swipeRefreshLayout,
          testSeriesLayout, toolbarHeader, totalCount, totalLayout, wrongCount, wrongLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/name form so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
