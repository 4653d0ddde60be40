/*
 * Binds the default_header_with_recycler_view_layout layout, whose CoordinatorLayout root holds an
 * app bar with a collapsing toolbar, a profile header, action buttons and a swipe-refresh list
 * with a bottom progress view. Both inflate methods build the view tree from that layout and hand
 * its root to bind. bind looks up twenty-three child views by id and passes them with the root to
 * the private constructor. A binding therefore exists only once every listed view has been found,
 * and its public final fields keep pointing at those views for as long as the caller holds it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomCircularImageView;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

/**
 * Every public field is final and set once in the constructor, so views of another inflated tree
 * need a new binding from bind or inflate.
 */
public final class DefaultHeaderWithRecyclerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final ImageButton datePicker;

  @NonNull
  public final FrameLayout dummyProfileLayout;

  @NonNull
  public final LinearLayout followAndPost;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final CustomFontTextView postBtn;

  @NonNull
  public final RelativeLayout profileHeader;

  @NonNull
  public final CustomCircularImageView profileImage;

  @NonNull
  public final CustomFontTextView profileLocation;

  @NonNull
  public final LinearLayout profileLocationLayout;

  @NonNull
  public final CustomFontTextView profileName;

  @NonNull
  public final CustomFontTextView profileTag;

  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NewCircularImageView roleImage;

  @NonNull
  public final ImageButton share;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final RelativeLayout toolbarHeader;

  @NonNull
  public final ImageView verifiedImage;

  /**
   * Private so that bind is the only way in; the parameters follow the field order and bind passes
   * the found views in that same order, so adding a view means changing the fields, this list and
   * the call in bind together.
   */
  private DefaultHeaderWithRecyclerViewLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageButton backButton,
      @NonNull CollapsingToolbarLayout collapseToolbar, @NonNull ImageButton datePicker,
      @NonNull FrameLayout dummyProfileLayout, @NonNull LinearLayout followAndPost,
      @NonNull Button followBtn, @NonNull RelativeLayout header,
      @NonNull CustomFontTextView postBtn, @NonNull RelativeLayout profileHeader,
      @NonNull CustomCircularImageView profileImage, @NonNull CustomFontTextView profileLocation,
      @NonNull LinearLayout profileLocationLayout, @NonNull CustomFontTextView profileName,
      @NonNull CustomFontTextView profileTag, @NonNull RelativeLayout progressBarBottom,
      @NonNull RecyclerView recyclerView, @NonNull NewCircularImageView roleImage,
      @NonNull ImageButton share, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RelativeLayout tabLayout, @NonNull RelativeLayout toolbarHeader,
      @NonNull ImageView verifiedImage) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.collapseToolbar = collapseToolbar;
    this.datePicker = datePicker;
    this.dummyProfileLayout = dummyProfileLayout;
    this.followAndPost = followAndPost;
    this.followBtn = followBtn;
    this.header = header;
    this.postBtn = postBtn;
    this.profileHeader = profileHeader;
    this.profileImage = profileImage;
    this.profileLocation = profileLocation;
    this.profileLocationLayout = profileLocationLayout;
    this.profileName = profileName;
    this.profileTag = profileTag;
    this.progressBarBottom = progressBarBottom;
    this.recyclerView = recyclerView;
    this.roleImage = roleImage;
    this.share = share;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.toolbarHeader = toolbarHeader;
    this.verifiedImage = verifiedImage;
  }

  /**
   * Returns the CoordinatorLayout typed narrower than the View that ViewBinding declares, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultHeaderWithRecyclerViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, so the root's
    // layout attributes from the XML are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultHeaderWithRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that inflate returns the layout root itself rather than the
    // parent; attaching, when asked, is done by addView below.
    View root = inflater.inflate(R.layout.default_header_with_recycler_view_layout, parent,
        false);
    // attachToParent set with a null parent ends in a NullPointerException at addView, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultHeaderWithRecyclerViewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // Checks run in field order, which decides the message when several views are absent: with
      // both profile_name and share missing, id holds profile_name when the block is left, and
      // that name is reported.
      id = R.id.appbar;
      // findViewById returns the type the assignment asks for, so a view with this id but another
      // class fails here with ClassCastException rather than the missing-view message.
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

      id = R.id.date_picker;
      ImageButton datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.dummy_profile_layout;
      FrameLayout dummyProfileLayout = rootView.findViewById(id);
      if (dummyProfileLayout == null) {
        break missingId;
      }

      id = R.id.follow_and_post;
      LinearLayout followAndPost = rootView.findViewById(id);
      if (followAndPost == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      Button followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.post_btn;
      CustomFontTextView postBtn = rootView.findViewById(id);
      if (postBtn == null) {
        break missingId;
      }

      id = R.id.profile_header;
      RelativeLayout profileHeader = rootView.findViewById(id);
      if (profileHeader == null) {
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

      id = R.id.profile_location_layout;
      LinearLayout profileLocationLayout = rootView.findViewById(id);
      if (profileLocationLayout == null) {
        break missingId;
      }

      id = R.id.profile_name;
      CustomFontTextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_tag;
      CustomFontTextView profileTag = rootView.findViewById(id);
      if (profileTag == null) {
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

      // The id is read as the androidx SwipeRefreshLayout class, so the layout may hold that class
      // or any subclass of it under swipe_refresh_layout.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      RelativeLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_header;
      RelativeLayout toolbarHeader = rootView.findViewById(id);
      if (toolbarHeader == null) {
        break missingId;
      }

      id = R.id.verified_image;
      ImageView verifiedImage = rootView.findViewById(id);
      if (verifiedImage == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups found a view; the root must then be a
      // CoordinatorLayout, else the cast throws ClassCastException after all lookups have run.
      return new DefaultHeaderWithRecyclerViewLayoutBinding((CoordinatorLayout) rootView, appbar,
          backButton, collapseToolbar, datePicker, dummyProfileLayout, followAndPost, followBtn,
          header, postBtn, profileHeader, profileImage, profileLocation, profileLocationLayout,
          profileName, profileTag, progressBarBottom, recyclerView, roleImage, share,
          swipeRefreshLayout, tabLayout, toolbarHeader, verifiedImage);
    }
    // getResourceName gives the full name in package:type/entry form, such as
    // "com.sylalix.mobile:id/share", so the message names the id from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing with the resource name, instead of building a binding with a null field, is what
    // keeps the @NonNull promise on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
