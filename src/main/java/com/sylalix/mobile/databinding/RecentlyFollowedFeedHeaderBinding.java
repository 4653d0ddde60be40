/*
 * Binds the recently_followed_feed_header layout, whose LinearLayout root holds a section header
 * with a topic label and show-all text, a RecyclerView, an empty-state layout with its title,
 * nested main layouts and a RelativeLayout called submit. The inflate overloads create the root
 * and then call bind, which resolves nine children by id and reuses the root itself as
 * followLayout. In the resulting object, getRoot and followLayout refer to the same view.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class RecentlyFollowedFeedHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView emptyTitle;

  /**
   * Refers to the same object as rootView, so changing its visibility or layout also changes the
   * whole header.
   */
  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout mainLayoutOne;

  @NonNull
  public final LinearLayout recentlyFollowedEmptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout sectionLayout;

  @NonNull
  public final CustomFontTextView sectionShowAllButton;

  @NonNull
  public final RelativeLayout submit;

  @NonNull
  public final CustomFontTextView tvTopic;

  /**
   * bind passes the root twice, once as rootView and once as followLayout.
   */
  private RecentlyFollowedFeedHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView emptyTitle, @NonNull LinearLayout followLayout,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout mainLayoutOne,
      @NonNull LinearLayout recentlyFollowedEmptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout sectionLayout, @NonNull CustomFontTextView sectionShowAllButton,
      @NonNull RelativeLayout submit, @NonNull CustomFontTextView tvTopic) {
    this.rootView = rootView;
    this.emptyTitle = emptyTitle;
    this.followLayout = followLayout;
    this.mainLayout = mainLayout;
    this.mainLayoutOne = mainLayoutOne;
    this.recentlyFollowedEmptyLayout = recentlyFollowedEmptyLayout;
    this.recyclerView = recyclerView;
    this.sectionLayout = sectionLayout;
    this.sectionShowAllButton = sectionShowAllButton;
    this.submit = submit;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is created without a parent and is not attached.
   */
  @NonNull
  public static RecentlyFollowedFeedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentlyFollowedFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the header root; parent, if given, only shapes
    // layout params, and it must be non-null when attachToParent is true because addView is called
    // on it.
    View root = inflater.inflate(R.layout.recently_followed_feed_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentlyFollowedFeedHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each lookup sets id before searching so a break reports the exact missing view; for example,
    // if recycler_view is absent, id is R.id.recycler_view and the section, submit and topic
    // lookups never run.
    missingId: {
      id = R.id.empty_title;
      CustomFontTextView emptyTitle = rootView.findViewById(id);
      if (emptyTitle == null) {
        break missingId;
      }

      // The root itself is the follow layout.
      LinearLayout followLayout = (LinearLayout) rootView;

      // followLayout has no id lookup, so it can never trigger the missing-view error; if the root
      // is not a LinearLayout, the cast above throws ClassCastException instead.
      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.main_layout_one;
      LinearLayout mainLayoutOne = rootView.findViewById(id);
      if (mainLayoutOne == null) {
        break missingId;
      }

      id = R.id.recently_followed_empty_layout;
      LinearLayout recentlyFollowedEmptyLayout = rootView.findViewById(id);
      if (recentlyFollowedEmptyLayout == null) {
        break missingId;
      }

      // The list inside the header; binding only finds it, and no adapter or layout manager is set
      // here.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.section_layout;
      RelativeLayout sectionLayout = rootView.findViewById(id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.section_show_all_button;
      CustomFontTextView sectionShowAllButton = rootView.findViewById(id);
      if (sectionShowAllButton == null) {
        break missingId;
      }

      id = R.id.submit;
      RelativeLayout submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      CustomFontTextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      // followLayout is passed both as rootView and as the followLayout field, so getRoot() and
      // followLayout return the same view.
      return new RecentlyFollowedFeedHeaderBinding(followLayout, emptyTitle, followLayout,
          mainLayout, mainLayoutOne, recentlyFollowedEmptyLayout, recyclerView, sectionLayout,
          sectionShowAllButton, submit, tvTopic);
    }
    // Reached only through a break, when id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
