/*
 * Holds references to the views of the activity_spaces layout, built either by inflating that
 * layout or by binding an existing root. bind looks up each required child by id in a fixed order
 * and throws on the first one that is absent. It then passes all of them to the private
 * constructor, which stores them as final fields. Both rootView and htabMaincontent refer to the
 * one CoordinatorLayout root, and getRoot returns it.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.sylalix.mobile.utils.CustomFontTextView;

/**
 * Only bind creates instances, so every field is guaranteed non-null once an object exists.
 */
public final class ActivitySpacesBinding implements ViewBinding {
  /**
   * bind casts the root to CoordinatorLayout before storing it here, so binding a root of another
   * type throws ClassCastException.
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
   * The root itself again, taken by a cast in bind rather than found by id.
   */
  @NonNull
  public final CoordinatorLayout htabMaincontent;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final CustomFontTextView profileName;

  @NonNull
  public final ImageButton share;

  @NonNull
  public final TabLayout tabs;

  /**
   * text1, text2 and text3 are separate views under distinct ids; each is looked up and checked on
   * its own.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySpacesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout actionsLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageButton backButton, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout htabMaincontent, @NonNull ViewPager pager,
      @NonNull CustomFontTextView profileName, @NonNull ImageButton share,
      @NonNull TabLayout tabs, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.collapsingToolbar = collapsingToolbar;
    this.htabMaincontent = htabMaincontent;
    this.pager = pager;
    this.profileName = profileName;
    this.share = share;
    this.tabs = tabs;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent throws when addView is called.
   */
  @NonNull
  public static ActivitySpacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; it is added afterward, and only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.activity_spaces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants and returns the first match, cast to
   * the declared type; a view under the right id but of another class throws ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public static ActivitySpacesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id always holds the most recent id searched, so a break leaves it pointing at the view that
    // was not found.
    missingId: {
      id = R.id.actions_layout;
      LinearLayout actionsLayout = rootView.findViewById(id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // This cast sits between lookups and does not update id; it fails with ClassCastException
      // when the root is not a CoordinatorLayout, never with the missing-view message.
      CoordinatorLayout htabMaincontent = (CoordinatorLayout) rootView;

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.profile_name;
      CustomFontTextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.share;
      ImageButton share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and htabMaincontent are passed the same object, one cast and one local.
      return new ActivitySpacesBinding((CoordinatorLayout) rootView, actionsLayout, appBarLayout,
          backButton, collapsingToolbar, htabMaincontent, pager, profileName, share, tabs, text1,
          text2, text3, toolbar);
    }
    // Reached only by a break. The id resolves to its full resource name, such as a
    // package:id/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run top to bottom, so if both share and tabs were absent only share would be named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
