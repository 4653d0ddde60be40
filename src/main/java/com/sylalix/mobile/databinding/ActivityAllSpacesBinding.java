/*
 * Gives typed access to the views of the all-spaces screen layout. The inflate overloads build the
 * tree from activity_all_spaces and pass its root to bind. bind looks up eight child views by ID
 * in a fixed order and builds a binding only when all of them are found; otherwise it throws. The
 * root is kept as a RelativeLayout and returned by getRoot.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomSwipeToRefresh;
import com.sylalix.mobile.utils.CustomFontTextView;

/**
 * The constructor is private, so only bind creates instances, and each public field is final and
 * non-null once bind returns.
 */
public final class ActivityAllSpacesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ImageView ieQuestionImage;

  /**
   * Its ID is camel case (progressBarBottom), as is recyclerView's, while the others here are
   * snake case; the lookups use the names exactly as the layout declares them.
   */
  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSwipeToRefresh swipeRefreshLayout;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAllSpacesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton backBtn,
      @NonNull ImageView ieQuestionImage, @NonNull RelativeLayout progressBarBottom,
      @NonNull RecyclerView recyclerView, @NonNull CustomSwipeToRefresh swipeRefreshLayout,
      @NonNull CustomFontTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backBtn = backBtn;
    this.ieQuestionImage = ieQuestionImage;
    this.progressBarBottom = progressBarBottom;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllSpacesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated unattached and without a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllSpacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand, because inflating with attachToRoot true
    // would return parent, not the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_all_spaces, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllSpacesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing; id then names it.
    int id;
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

      id = R.id.ie_question_image;
      ImageView ieQuestionImage = rootView.findViewById(id);
      if (ieQuestionImage == null) {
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

      id = R.id.swipe_refresh_layout;
      CustomSwipeToRefresh swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root of another type fails here with
      // ClassCastException instead of the missing-view message.
      return new ActivityAllSpacesBinding((RelativeLayout) rootView, appBarLayout, backBtn,
          ieQuestionImage, progressBarBottom, recyclerView, swipeRefreshLayout, title, toolbar);
    }
    // Only the first missing ID is named, even if several are absent. For example,
    // "com.sylalix.mobile:id/app_bar_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
