/*
 * Holds references to the views of the activity_state_page layout, whose root is a
 * ConstraintLayout. The two inflate overloads inflate that layout and pass the root to bind. bind
 * searches for twenty-one child ids in a fixed order and throws on the first one it cannot find.
 * When all are present, bind hands them, together with the root, to the private constructor, which
 * stores each as a final field. A CoordinatorLayout in this layout is one of the looked-up
 * children, not the root. constrainLayout and rootView refer to the same object.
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
 * Construction goes only through bind, which checks each lookup before calling the private
 * constructor, so every public field is non-null on any instance.
 */
public final class ActivityStatePageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied root to ConstraintLayout, so any other root type
   * throws ClassCastException.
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
   * The root itself, stored a second time; it is filled by a cast in bind, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout constrainLayout;

  /**
   * Unlike the root, this CoordinatorLayout is found by id among the descendants, so it is a
   * different view from rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinateLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ProgressBar metaDataFetchProgressBar;

  @NonNull
  public final CustomFontTextView profileName;

  /**
   * Declared as a RelativeLayout, not a ProgressBar, because the lookup for this id is assigned to
   * that type; a view of another class under the id throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageButton share;

  /**
   * Typed as MaterialCardView, so the view under state_details_layout must be that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final MaterialCardView stateDetailsLayout;

  /**
   * A plain Button; the lookup result is cast to Button, so any subclass of it in the layout also
   * binds.
   */
  @NonNull
  public final Button stateFollowBtn;

  @NonNull
  public final CustomFontTextView stateFollowers;

  @NonNull
  public final LinearLayout stateFollowersLayout;

  @NonNull
  public final CustomFontTextView stateName;

  @NonNull
  public final CustomFontTextView statePosts;

  @NonNull
  public final LinearLayout statePostsLayout;

  @NonNull
  public final CustomFontTextView stateSubName;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments line up one-to-one with the fields; the only argument not taken from a lookup is
   * constrainLayout, which bind passes as the cast root.
   */
  private ActivityStatePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionsLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageButton backButton, @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull ConstraintLayout constrainLayout, @NonNull CoordinatorLayout coordinateLayout,
      @NonNull LinearLayout headerLayout, @NonNull ProgressBar metaDataFetchProgressBar,
      @NonNull CustomFontTextView profileName, @NonNull RelativeLayout progressBarBottom,
      @NonNull RecyclerView recyclerView, @NonNull ImageButton share,
      @NonNull MaterialCardView stateDetailsLayout, @NonNull Button stateFollowBtn,
      @NonNull CustomFontTextView stateFollowers, @NonNull LinearLayout stateFollowersLayout,
      @NonNull CustomFontTextView stateName, @NonNull CustomFontTextView statePosts,
      @NonNull LinearLayout statePostsLayout, @NonNull CustomFontTextView stateSubName,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.collapseToolbar = collapseToolbar;
    this.constrainLayout = constrainLayout;
    this.coordinateLayout = coordinateLayout;
    this.headerLayout = headerLayout;
    this.metaDataFetchProgressBar = metaDataFetchProgressBar;
    this.profileName = profileName;
    this.progressBarBottom = progressBarBottom;
    this.recyclerView = recyclerView;
    this.share = share;
    this.stateDetailsLayout = stateDetailsLayout;
    this.stateFollowBtn = stateFollowBtn;
    this.stateFollowers = stateFollowers;
    this.stateFollowersLayout = stateFollowersLayout;
    this.stateName = stateName;
    this.statePosts = statePosts;
    this.statePostsLayout = statePostsLayout;
    this.stateSubName = stateSubName;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityStatePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params for that container
    // while keeping the decision to attach separate.
    View root = inflater.inflate(R.layout.activity_state_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById matches the root itself first, then descendants depth-first, and the first view
   * with the id wins; each result is cast to the declared local type.
   */
  @NonNull
  public static ActivityStatePageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The block is left either by the return at its end or by a break; after a break, id holds the
    // last id tried, which is the one not found.
    missingId: {
      id = R.id.actions_layout;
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

      // This cast does not touch id, so if the root is not a ConstraintLayout the failure is a
      // ClassCastException raised here, before coordinateLayout is searched.
      ConstraintLayout constrainLayout = (ConstraintLayout) rootView;

      // A nested coordinator is found here by lookup; if it is absent, the error names
      // coordinateLayout even though the root cast above succeeded.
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

      // A view under this id that is not a MaterialCardView fails the cast, which is distinct from
      // the null check below.
      id = R.id.state_details_layout;
      MaterialCardView stateDetailsLayout = rootView.findViewById(id);
      if (stateDetailsLayout == null) {
        break missingId;
      }

      id = R.id.state_follow_btn;
      Button stateFollowBtn = rootView.findViewById(id);
      if (stateFollowBtn == null) {
        break missingId;
      }

      id = R.id.state_followers;
      CustomFontTextView stateFollowers = rootView.findViewById(id);
      if (stateFollowers == null) {
        break missingId;
      }

      id = R.id.state_followers_layout;
      LinearLayout stateFollowersLayout = rootView.findViewById(id);
      if (stateFollowersLayout == null) {
        break missingId;
      }

      id = R.id.state_name;
      CustomFontTextView stateName = rootView.findViewById(id);
      if (stateName == null) {
        break missingId;
      }

      id = R.id.state_posts;
      CustomFontTextView statePosts = rootView.findViewById(id);
      if (statePosts == null) {
        break missingId;
      }

      id = R.id.state_posts_layout;
      LinearLayout statePostsLayout = rootView.findViewById(id);
      if (statePostsLayout == null) {
        break missingId;
      }

      id = R.id.state_sub_name;
      CustomFontTextView stateSubName = rootView.findViewById(id);
      if (stateSubName == null) {
        break missingId;
      }

      // The lookup order sets which id is reported when several are missing; for example, with
      // both swipe_refresh_layout and toolbar absent, only swipe_refresh_layout is named.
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

      // The root is cast again for the rootView argument; it is the same object as
      // constrainLayout, so both fields refer to one view.
      return new ActivityStatePageBinding((ConstraintLayout) rootView, actionsLayout, appBarLayout,
          backButton, collapseToolbar, constrainLayout, coordinateLayout, headerLayout,
          metaDataFetchProgressBar, profileName, progressBarBottom, recyclerView, share,
          stateDetailsLayout, stateFollowBtn, stateFollowers, stateFollowersLayout, stateName,
          statePosts, statePostsLayout, stateSubName, swipeRefreshLayout, toolbar);
    }
    // Reached only after a break. The id is turned into its full resource name so the message
    // identifies the view regardless of its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with a message rather than returning null, so callers never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
