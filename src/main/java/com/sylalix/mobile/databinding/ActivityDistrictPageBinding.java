/*
 * Gives typed access to the views of the district page layout, whose root is a ConstraintLayout
 * holding a CoordinatorLayout, a collapsing app bar, district details, follow and share actions
 * and a list. The inflate overloads inflate the layout and hand the result to bind. bind looks up
 * each required view under the root, in a fixed order, and stops at the first id that cannot be
 * found, which it reports in a NullPointerException. The root serves both as getRoot's result and
 * as the constrainLayout field. Every public field is final and non-null once an instance exists.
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

/**
 * View binding for layout "activity_district_page".
 */
public final class ActivityDistrictPageBinding implements ViewBinding {
  /**
   * Returned by getRoot and holding the same object as constrainLayout, since bind passes the cast
   * root for both.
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

  /**
   * Unlike the other fields this is not found by id; bind assigns the root layout itself here.
   */
  @NonNull
  public final ConstraintLayout constrainLayout;

  /**
   * A descendant of the root that bind finds by id, not the root, so it differs from
   * constrainLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinateLayout;

  @NonNull
  public final MaterialCardView districtDetailsLayout;

  @NonNull
  public final Button districtFollowBtn;

  @NonNull
  public final CustomFontTextView districtFollowers;

  @NonNull
  public final LinearLayout districtFollowersLayout;

  @NonNull
  public final CustomFontTextView districtName;

  @NonNull
  public final CustomFontTextView districtPosts;

  @NonNull
  public final LinearLayout districtPostsLayout;

  @NonNull
  public final CustomFontTextView districtSubName;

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
   * Private, and called only from bind, which has already checked that every argument was found.
   */
  private ActivityDistrictPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionsLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageButton backButton, @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull ConstraintLayout constrainLayout, @NonNull CoordinatorLayout coordinateLayout,
      @NonNull MaterialCardView districtDetailsLayout, @NonNull Button districtFollowBtn,
      @NonNull CustomFontTextView districtFollowers,
      @NonNull LinearLayout districtFollowersLayout, @NonNull CustomFontTextView districtName,
      @NonNull CustomFontTextView districtPosts, @NonNull LinearLayout districtPostsLayout,
      @NonNull CustomFontTextView districtSubName, @NonNull LinearLayout headerLayout,
      @NonNull ProgressBar metaDataFetchProgressBar, @NonNull CustomFontTextView profileName,
      @NonNull RelativeLayout progressBarBottom, @NonNull RecyclerView recyclerView,
      @NonNull ImageButton share, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.collapseToolbar = collapseToolbar;
    this.constrainLayout = constrainLayout;
    this.coordinateLayout = coordinateLayout;
    this.districtDetailsLayout = districtDetailsLayout;
    this.districtFollowBtn = districtFollowBtn;
    this.districtFollowers = districtFollowers;
    this.districtFollowersLayout = districtFollowersLayout;
    this.districtName = districtName;
    this.districtPosts = districtPosts;
    this.districtPostsLayout = districtPostsLayout;
    this.districtSubName = districtSubName;
    this.headerLayout = headerLayout;
    this.metaDataFetchProgressBar = metaDataFetchProgressBar;
    this.profileName = profileName;
    this.progressBarBottom = progressBarBottom;
    this.recyclerView = recyclerView;
    this.share = share;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistrictPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment; the caller is
    // responsible for placing getRoot in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistrictPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root instead of the parent; attaching is done
    // separately below so that bind receives that root.
    View root = inflater.inflate(R.layout.activity_district_page, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view already inflated from activity_district_page, or any view whose subtree holds
   * every id below and whose root is a ConstraintLayout.
   */
  @NonNull
  public static ActivityDistrictPageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so when a break leaves this block, id names the view
    // that was not found; for example, a tree lacking district_follow_btn exits here with id equal
    // to R.id.district_follow_btn, and later ids such as district_followers are never searched.
    missingId: {
      id = R.id.actions_layout;
      // The lookup's result is assigned to the declared field type, so an id bound to a view of
      // another class throws ClassCastException rather than taking the missing-id path.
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

      // Cast rather than looked up; if the inflated root is not a ConstraintLayout this throws
      // ClassCastException, independent of the id checks. id is left at R.id.collapse_toolbar,
      // which was already found.
      ConstraintLayout constrainLayout = (ConstraintLayout) rootView;

      // Search continues from the root, so the coordinator can sit at any depth in the tree.
      id = R.id.coordinateLayout;
      CoordinatorLayout coordinateLayout = rootView.findViewById(id);
      if (coordinateLayout == null) {
        break missingId;
      }

      id = R.id.district_details_layout;
      MaterialCardView districtDetailsLayout = rootView.findViewById(id);
      if (districtDetailsLayout == null) {
        break missingId;
      }

      id = R.id.district_follow_btn;
      Button districtFollowBtn = rootView.findViewById(id);
      if (districtFollowBtn == null) {
        break missingId;
      }

      id = R.id.district_followers;
      CustomFontTextView districtFollowers = rootView.findViewById(id);
      if (districtFollowers == null) {
        break missingId;
      }

      id = R.id.district_followers_layout;
      LinearLayout districtFollowersLayout = rootView.findViewById(id);
      if (districtFollowersLayout == null) {
        break missingId;
      }

      id = R.id.district_name;
      CustomFontTextView districtName = rootView.findViewById(id);
      if (districtName == null) {
        break missingId;
      }

      id = R.id.district_posts;
      CustomFontTextView districtPosts = rootView.findViewById(id);
      if (districtPosts == null) {
        break missingId;
      }

      id = R.id.district_posts_layout;
      LinearLayout districtPostsLayout = rootView.findViewById(id);
      if (districtPostsLayout == null) {
        break missingId;
      }

      id = R.id.district_sub_name;
      CustomFontTextView districtSubName = rootView.findViewById(id);
      if (districtSubName == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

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

      // Reached only after all twenty-one id lookups return non-null views.
      return new ActivityDistrictPageBinding((ConstraintLayout) rootView, actionsLayout,
          appBarLayout, backButton, collapseToolbar, constrainLayout, coordinateLayout,
          districtDetailsLayout, districtFollowBtn, districtFollowers, districtFollowersLayout,
          districtName, districtPosts, districtPostsLayout, districtSubName, headerLayout,
          metaDataFetchProgressBar, profileName, progressBarBottom, recyclerView, share,
          swipeRefreshLayout, toolbar);
    }
    // Converts the numeric id into its package:type/entry name for the message; this lookup itself
    // throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the name makes a layout that lacks a required view fail at bind time
    // instead of later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
