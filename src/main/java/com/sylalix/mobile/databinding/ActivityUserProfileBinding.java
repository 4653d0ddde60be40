/*
 * Gives typed handles to the views of the activity_user_profile layout, so callers look each id up
 * once instead of on every access. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated tree straight to bind.
 * bind finds every required view beneath the root by id, and only if all are present does it build
 * an instance through the private constructor. Otherwise it throws, naming the first absent view.
 * A built instance holds no other state: it exposes the root through getRoot and each child as a
 * final public field.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomCircularImageView;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

/**
 * Immutable once built: every field is assigned once in the constructor, and because bind checks
 * each lookup before constructing, none of these fields is ever null.
 */
public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, as the ViewBinding interface requires; its declared
   * type means the root handed to bind must be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CustomFontTextView aboutText;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final FrameLayout dummyProfileLayout;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final LinearLayout followersLayout;

  @NonNull
  public final LinearLayout followingLayout;

  @NonNull
  public final CustomFontTextView handleName;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final CustomCircularImageView profileImage;

  @NonNull
  public final CustomFontTextView profileLocation;

  @NonNull
  public final CustomFontTextView profileName;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final NewCircularImageView roleImage;

  @NonNull
  public final ImageButton share;

  /**
   * This field is a RelativeLayout found under the id tabLayout, while the material TabLayout
   * widget is the separate tabs field, so the two must not be confused when wiring tabs to pager.
   */
  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final CustomFontTextView tvFollowers;

  @NonNull
  public final CustomFontTextView tvFollowing;

  @NonNull
  public final CustomFontTextView tvVideos;

  @NonNull
  public final LinearLayout userDetailsLayout;

  @NonNull
  public final ImageView verifiedImage;

  @NonNull
  public final LinearLayout videosLayout;

  /**
   * Bound as a plain View, so callers get only the View API on it unless they cast.
   */
  @NonNull
  public final View viewLayout;

  /**
   * Private, so bind is the only way to create an instance. The argument order must match the call
   * in bind one for one: many parameters share a type, so a swapped pair would still compile but
   * would bind the wrong views.
   */
  private ActivityUserProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomFontTextView aboutText, @NonNull AppBarLayout appbar,
      @NonNull ImageButton backButton, @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull FrameLayout dummyProfileLayout, @NonNull Button followBtn,
      @NonNull LinearLayout followersLayout, @NonNull LinearLayout followingLayout,
      @NonNull CustomFontTextView handleName, @NonNull RelativeLayout header,
      @NonNull LinearLayout headerLayout, @NonNull ImageButton moreButton,
      @NonNull ViewPager pager, @NonNull CustomCircularImageView profileImage,
      @NonNull CustomFontTextView profileLocation, @NonNull CustomFontTextView profileName,
      @NonNull RelativeLayout rlHeader, @NonNull NewCircularImageView roleImage,
      @NonNull ImageButton share, @NonNull RelativeLayout tabLayout, @NonNull TabLayout tabs,
      @NonNull CustomFontTextView tvFollowers, @NonNull CustomFontTextView tvFollowing,
      @NonNull CustomFontTextView tvVideos, @NonNull LinearLayout userDetailsLayout,
      @NonNull ImageView verifiedImage, @NonNull LinearLayout videosLayout,
      @NonNull View viewLayout) {
    this.rootView = rootView;
    this.aboutText = aboutText;
    this.appbar = appbar;
    this.backButton = backButton;
    this.collapseToolbar = collapseToolbar;
    this.dummyProfileLayout = dummyProfileLayout;
    this.followBtn = followBtn;
    this.followersLayout = followersLayout;
    this.followingLayout = followingLayout;
    this.handleName = handleName;
    this.header = header;
    this.headerLayout = headerLayout;
    this.moreButton = moreButton;
    this.pager = pager;
    this.profileImage = profileImage;
    this.profileLocation = profileLocation;
    this.profileName = profileName;
    this.rlHeader = rlHeader;
    this.roleImage = roleImage;
    this.share = share;
    this.tabLayout = tabLayout;
    this.tabs = tabs;
    this.tvFollowers = tvFollowers;
    this.tvFollowing = tvFollowing;
    this.tvVideos = tvVideos;
    this.userDetailsLayout = userDetailsLayout;
    this.verifiedImage = verifiedImage;
    this.videosLayout = videosLayout;
    this.viewLayout = viewLayout;
  }

  /**
   * Returns the very tree that bind searched, so every field remains a descendant of whatever
   * container this root is attached to.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater cannot turn the root's layout_ attributes into layout params, and
   * nothing is attached, so the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though the inflater's own attach flag is always false, so the root
    // gets layout params suited to that parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the result goes through the same checks as a direct bind call.
    return bind(root);
  }

  /**
   * rootView must be the top of the inflated layout. If it is not a CoordinatorLayout, the cast at
   * the end fails with ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out and its id is reported.
    int id;
    // id is declared outside the labeled block so that, after a break, it still holds the constant
    // of the view that failed; each assignment must stay before its lookup, or the message names
    // the wrong view.
    missingId: {
      id = R.id.about_text;
      // findViewById searches rootView and all its descendants, so a view counts as present
      // anywhere in the tree. If the declared class does not match the field type, the implicit
      // generic cast throws ClassCastException here rather than reaching the missing-view path.
      CustomFontTextView aboutText = rootView.findViewById(id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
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

      id = R.id.dummy_profile_layout;
      FrameLayout dummyProfileLayout = rootView.findViewById(id);
      if (dummyProfileLayout == null) {
        break missingId;
      }

      // Example: if every view before follow_btn is found but follow_btn is not, id equals
      // R.id.follow_btn when the break fires, and none of the later lookups run.
      id = R.id.follow_btn;
      Button followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.followers_layout;
      LinearLayout followersLayout = rootView.findViewById(id);
      if (followersLayout == null) {
        break missingId;
      }

      id = R.id.following_layout;
      LinearLayout followingLayout = rootView.findViewById(id);
      if (followingLayout == null) {
        break missingId;
      }

      id = R.id.handle_name;
      CustomFontTextView handleName = rootView.findViewById(id);
      if (handleName == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageButton moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CustomCircularImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_location;
      CustomFontTextView profileLocation = rootView.findViewById(id);
      if (profileLocation == null) {
        break missingId;
      }

      id = R.id.profile_name;
      CustomFontTextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.role_image;
      NewCircularImageView roleImage = rootView.findViewById(id);
      if (roleImage == null) {
        break missingId;
      }

      id = R.id.share;
      ImageButton share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      RelativeLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvFollowers;
      CustomFontTextView tvFollowers = rootView.findViewById(id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tvFollowing;
      CustomFontTextView tvFollowing = rootView.findViewById(id);
      if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.tvVideos;
      CustomFontTextView tvVideos = rootView.findViewById(id);
      if (tvVideos == null) {
        break missingId;
      }

      id = R.id.user_details_layout;
      LinearLayout userDetailsLayout = rootView.findViewById(id);
      if (userDetailsLayout == null) {
        break missingId;
      }

      id = R.id.verified_image;
      ImageView verifiedImage = rootView.findViewById(id);
      if (verifiedImage == null) {
        break missingId;
      }

      id = R.id.videos_layout;
      LinearLayout videosLayout = rootView.findViewById(id);
      if (videosLayout == null) {
        break missingId;
      }

      id = R.id.view_layout;
      View viewLayout = rootView.findViewById(id);
      if (viewLayout == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned a view, so the constructor never receives null.
      return new ActivityUserProfileBinding((CoordinatorLayout) rootView, aboutText, appbar,
          backButton, collapseToolbar, dummyProfileLayout, followBtn, followersLayout,
          followingLayout, handleName, header, headerLayout, moreButton, pager, profileImage,
          profileLocation, profileName, rlHeader, roleImage, share, tabLayout, tabs, tvFollowers,
          tvFollowing, tvVideos, userDetailsLayout, verifiedImage, videosLayout, viewLayout);
    }
    // getResourceName turns the integer id into its full package, type and entry name so the
    // message is readable; it throws Resources.NotFoundException for an id that is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, which keeps the @NonNull contract on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
