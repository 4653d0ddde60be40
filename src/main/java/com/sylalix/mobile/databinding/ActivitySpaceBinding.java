/*
 * Holds typed references to the views of the activity_space layout so callers can reach them
 * without looking them up by id. An instance comes either from inflate, which builds the layout
 * and hands its root to bind, or from calling bind directly on an existing view tree. bind looks
 * up each required id in a fixed order. It either returns an instance with every public field set
 * or throws an exception naming the first id it could not find. The root must be a
 * CoordinatorLayout, and htabMaincontent refers to that same root object.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.BlurImageView;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ActivitySpaceBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind also stores in htabMaincontent.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * bind does not look this up by id; it assigns the root view itself here, so this field and
   * getRoot() return one object.
   */
  @NonNull
  public final CoordinatorLayout htabMaincontent;

  @NonNull
  public final ProgressBar metaDataFetchProgressBar;

  @NonNull
  public final LinearLayout metadataLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final CustomFontTextView profileName;

  @NonNull
  public final ImageButton searchIcon;

  @NonNull
  public final ImageButton shareIcon;

  @NonNull
  public final BlurImageView spaceBackground;

  @NonNull
  public final TextView spaceDescription;

  @NonNull
  public final CustomFontTextView spaceHeader;

  @NonNull
  public final ImageView spaceIcon;

  @NonNull
  public final CustomFontTextView spaceSubHeader;

  @NonNull
  public final RelativeLayout tabParentLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every view for null; the
   * references are stored as given with no further checks.
   */
  private ActivitySpaceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout actionsLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageButton backButton, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout htabMaincontent, @NonNull ProgressBar metaDataFetchProgressBar,
      @NonNull LinearLayout metadataLayout, @NonNull ViewPager pager,
      @NonNull CustomFontTextView profileName, @NonNull ImageButton searchIcon,
      @NonNull ImageButton shareIcon, @NonNull BlurImageView spaceBackground,
      @NonNull TextView spaceDescription, @NonNull CustomFontTextView spaceHeader,
      @NonNull ImageView spaceIcon, @NonNull CustomFontTextView spaceSubHeader,
      @NonNull RelativeLayout tabParentLayout, @NonNull TabLayout tabs, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.collapsingToolbar = collapsingToolbar;
    this.htabMaincontent = htabMaincontent;
    this.metaDataFetchProgressBar = metaDataFetchProgressBar;
    this.metadataLayout = metadataLayout;
    this.pager = pager;
    this.profileName = profileName;
    this.searchIcon = searchIcon;
    this.shareIcon = shareIcon;
    this.spaceBackground = spaceBackground;
    this.spaceDescription = spaceDescription;
    this.spaceHeader = spaceHeader;
    this.spaceIcon = spaceIcon;
    this.spaceSubHeader = spaceSubHeader;
    this.tabParentLayout = tabParentLayout;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  /**
   * Returns the top of the bound tree, the same view that was passed to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout is built detached and its root's layout params are not
   * resolved against any container.
   */
  @NonNull
  public static ActivitySpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivitySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build the root's layout params, and makes
    // it return the layout's own root rather than the parent; attaching, if requested, happens
    // just below, so bind always receives the CoordinatorLayout root.
    View root = inflater.inflate(R.layout.activity_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any required view is absent, and ClassCastException if the
   * root, or a view found under one of these ids, is not of the expected type.
   */
  @NonNull
  public static ActivitySpaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, id still names the view that
      // was missing; for example, if actions_layout is found but appBarLayout is not, the block
      // exits with id equal to R.id.appBarLayout.
      id = R.id.actions_layout;
      LinearLayout actionsLayout = (LinearLayout) rootView.findViewById(id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = (ImageButton) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for, so a root that is not a
      // CoordinatorLayout fails here with ClassCastException before the later lookups run.
      CoordinatorLayout htabMaincontent = (CoordinatorLayout) rootView;

      id = R.id.meta_data_fetch_progress_bar;
      ProgressBar metaDataFetchProgressBar = (ProgressBar) rootView.findViewById(id);
      if (metaDataFetchProgressBar == null) {
        break missingId;
      }

      id = R.id.metadata_layout;
      LinearLayout metadataLayout = (LinearLayout) rootView.findViewById(id);
      if (metadataLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = (ViewPager) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.profile_name;
      CustomFontTextView profileName = (CustomFontTextView) rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageButton searchIcon = (ImageButton) rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageButton shareIcon = (ImageButton) rootView.findViewById(id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.space_background;
      BlurImageView spaceBackground = (BlurImageView) rootView.findViewById(id);
      if (spaceBackground == null) {
        break missingId;
      }

      id = R.id.space_description;
      TextView spaceDescription = (TextView) rootView.findViewById(id);
      if (spaceDescription == null) {
        break missingId;
      }

      id = R.id.space_header;
      CustomFontTextView spaceHeader = (CustomFontTextView) rootView.findViewById(id);
      if (spaceHeader == null) {
        break missingId;
      }

      id = R.id.space_icon;
      ImageView spaceIcon = (ImageView) rootView.findViewById(id);
      if (spaceIcon == null) {
        break missingId;
      }

      id = R.id.space_sub_header;
      CustomFontTextView spaceSubHeader = (CustomFontTextView) rootView.findViewById(id);
      if (spaceSubHeader == null) {
        break missingId;
      }

      id = R.id.tabParentLayout;
      RelativeLayout tabParentLayout = (RelativeLayout) rootView.findViewById(id);
      if (tabParentLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = (TabLayout) rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; rootView and htabMaincontent are
      // passed as the same object.
      return new ActivitySpaceBinding((CoordinatorLayout) rootView, actionsLayout, appBarLayout,
          backButton, collapsingToolbar, htabMaincontent, metaDataFetchProgressBar, metadataLayout,
          pager, profileName, searchIcon, shareIcon, spaceBackground, spaceDescription, spaceHeader,
          spaceIcon, spaceSubHeader, tabParentLayout, tabs, toolbar);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message shows the view's name after "Missing required view with ID: " instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
