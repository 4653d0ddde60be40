/*
 * Binds the views of the constituency page layout to typed fields: the collapsing app bar, share
 * and back buttons, the details card with follower and post counts, a follow button, progress
 * indicators, and a swipe-to-refresh list. As in the other binding classes, the inflate methods
 * build the layout and pass its root to bind, or bind is called on an existing root. bind fetches
 * all views by ID in a fixed order and throws at the first one that is missing. Here the root is a
 * ConstraintLayout, which fills constrainLayout, while the CoordinatorLayout is a separate child
 * found by ID.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ActivityConstituencyPageBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; constrainLayout holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final MaterialCardView constituencyDetailsLayout;

  @NonNull
  public final Button constituencyFollowBtn;

  @NonNull
  public final CustomFontTextView constituencyFollowers;

  @NonNull
  public final LinearLayout constituencyFollowersLayout;

  @NonNull
  public final CustomFontTextView constituencyName;

  @NonNull
  public final CustomFontTextView constituencyPosts;

  @NonNull
  public final LinearLayout constituencyPostsLayout;

  @NonNull
  public final CustomFontTextView constituencySubName;

  /**
   * Filled with the root itself by a cast in bind, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout constrainLayout;

  /**
   * Unlike the root, this CoordinatorLayout is found by ID, so a layout without it fails in bind.
   */
  @NonNull
  public final CoordinatorLayout coordinateLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ProgressBar metaDataFetchProgressBar;

  @NonNull
  public final CustomFontTextView profileName;

  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageButton share;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind after all of its lookups have succeeded; the order
   * of the arguments must match the order of the fields it fills.
   */
  private ActivityConstituencyPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionsLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageButton backButton, @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull MaterialCardView constituencyDetailsLayout, @NonNull Button constituencyFollowBtn,
      @NonNull CustomFontTextView constituencyFollowers,
      @NonNull LinearLayout constituencyFollowersLayout,
      @NonNull CustomFontTextView constituencyName,
      @NonNull CustomFontTextView constituencyPosts,
      @NonNull LinearLayout constituencyPostsLayout,
      @NonNull CustomFontTextView constituencySubName,
      @NonNull ConstraintLayout constrainLayout, @NonNull CoordinatorLayout coordinateLayout,
      @NonNull LinearLayout headerLayout, @NonNull ProgressBar metaDataFetchProgressBar,
      @NonNull CustomFontTextView profileName, @NonNull RelativeLayout progressBarBottom,
      @NonNull RecyclerView recyclerView, @NonNull ImageButton share,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.collapseToolbar = collapseToolbar;
    this.constituencyDetailsLayout = constituencyDetailsLayout;
    this.constituencyFollowBtn = constituencyFollowBtn;
    this.constituencyFollowers = constituencyFollowers;
    this.constituencyFollowersLayout = constituencyFollowersLayout;
    this.constituencyName = constituencyName;
    this.constituencyPosts = constituencyPosts;
    this.constituencyPostsLayout = constituencyPostsLayout;
    this.constituencySubName = constituencySubName;
    this.constrainLayout = constrainLayout;
    this.coordinateLayout = coordinateLayout;
    this.headerLayout = headerLayout;
    this.metaDataFetchProgressBar = metaDataFetchProgressBar;
    this.profileName = profileName;
    this.progressBarBottom = progressBarBottom;
    this.recyclerView = recyclerView;
    this.share = share;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached: no parent, no layout params from a container, and nothing is added to a
   * view tree.
   */
  @NonNull
  public static ActivityConstituencyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since the root is added to it directly.
   */
  @NonNull
  public static ActivityConstituencyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; with true the inflater would
    // return the parent, and bind would search from it and cast it wrongly.
    View root = inflater.inflate(R.layout.activity_constituency_page, parent, false);
    // The root is attached before bind runs, so if bind throws, the view stays attached to the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConstituencyPageBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here with id set to the ID that was just tried; the code after
    // the block runs only on failure.
    missingId: {
      id = R.id.actions_layout;
      // The generic findViewById casts to the declared type, so a view with this ID but a
      // different class throws ClassCastException instead of reaching the null check.
      LinearLayout actionsLayout = rootView.findViewById(id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.collapse_toolbar;
      CollapsingToolbarLayout collapseToolbar = rootView.findViewById(id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = R.id.constituency_details_layout;
      MaterialCardView constituencyDetailsLayout = rootView.findViewById(id);
      if (constituencyDetailsLayout == null) {
        break missingId;
      }

      id = R.id.constituency_follow_btn;
      Button constituencyFollowBtn = rootView.findViewById(id);
      if (constituencyFollowBtn == null) {
        break missingId;
      }

      id = R.id.constituency_followers;
      CustomFontTextView constituencyFollowers = rootView.findViewById(id);
      if (constituencyFollowers == null) {
        break missingId;
      }

      id = R.id.constituency_followers_layout;
      LinearLayout constituencyFollowersLayout = rootView.findViewById(id);
      if (constituencyFollowersLayout == null) {
        break missingId;
      }

      id = R.id.constituency_name;
      CustomFontTextView constituencyName = rootView.findViewById(id);
      if (constituencyName == null) {
        break missingId;
      }

      id = R.id.constituency_posts;
      CustomFontTextView constituencyPosts = rootView.findViewById(id);
      if (constituencyPosts == null) {
        break missingId;
      }

      id = R.id.constituency_posts_layout;
      LinearLayout constituencyPostsLayout = rootView.findViewById(id);
      if (constituencyPostsLayout == null) {
        break missingId;
      }

      id = R.id.constituency_sub_name;
      CustomFontTextView constituencySubName = rootView.findViewById(id);
      if (constituencySubName == null) {
        break missingId;
      }

      // The cast needs no null check because rootView is the argument itself; a root that is not a
      // ConstraintLayout throws here.
      ConstraintLayout constrainLayout = (ConstraintLayout) rootView;

      // The search covers the whole tree below the root, so nesting depth does not matter, but
      // only the first view with a given ID is returned.
      id = R.id.coordinateLayout;
      CoordinatorLayout coordinateLayout = rootView.findViewById(id);
      if (coordinateLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      // Like every other field, this view is required; a layout variant without it makes bind
      // throw.
      id = R.id.meta_data_fetch_progress_bar;
      ProgressBar metaDataFetchProgressBar = rootView.findViewById(id);
      if (metaDataFetchProgressBar == null) {
        break missingId;
      }

      id = R.id.profile_name;
      CustomFontTextView profileName = rootView.findViewById(id);
      if (profileName == null) {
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

      id = R.id.share;
      ImageButton share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // All 22 views and the root are passed in the same order the constructor declares them; the
      // root is passed twice, as rootView and as constrainLayout.
      return new ActivityConstituencyPageBinding((ConstraintLayout) rootView, actionsLayout,
          appBarLayout, backButton, collapseToolbar, constituencyDetailsLayout, constituencyFollowBtn,
          constituencyFollowers, constituencyFollowersLayout, constituencyName, constituencyPosts,
          constituencyPostsLayout, constituencySubName, constrainLayout, coordinateLayout,
          headerLayout, metaDataFetchProgressBar, profileName, progressBarBottom, recyclerView,
          share, swipeRefreshLayout, toolbar);
    }
    // Example: if everything up to share is found but swipe_refresh_layout is missing, id holds
    // R.id.swipe_refresh_layout, and the message ends with its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that catch this type see
    // layout mismatches together with other null errors.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
