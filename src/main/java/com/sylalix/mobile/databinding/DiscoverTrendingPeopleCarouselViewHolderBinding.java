/*
 * Wraps the discover_trending_people_carousel_view_holder layout, whose root must be a
 * LinearLayout. It keeps final references to the same five child ids and types as the categories
 * carousel holder: main_layout, recycler_view, section_layout, section_show_all_button and
 * tv_topic. bind resolves them in that order and throws a NullPointerException naming the first
 * absent id, and either inflate overload builds the tree and hands it to bind.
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

public final class DiscoverTrendingPeopleCarouselViewHolderBinding implements ViewBinding {
  /**
   * Returned by getRoot(); this is the inflated or supplied view itself, not a child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout sectionLayout;

  @NonNull
  public final CustomFontTextView sectionShowAllButton;

  @NonNull
  public final CustomFontTextView tvTopic;

  private DiscoverTrendingPeopleCarouselViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout sectionLayout, @NonNull CustomFontTextView sectionShowAllButton,
      @NonNull CustomFontTextView tvTopic) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.sectionLayout = sectionLayout;
    this.sectionShowAllButton = sectionShowAllButton;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverTrendingPeopleCarouselViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverTrendingPeopleCarouselViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false and then calling addView yields the same attached
    // tree, while still giving bind the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.discover_trending_people_carousel_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverTrendingPeopleCarouselViewHolderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Each null result skips the return, so a binding is only ever built with all five children
    // present; the earliest missing id in this order is the one reported.
    missingId: {
      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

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

      id = R.id.tv_topic;
      CustomFontTextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      return new DiscoverTrendingPeopleCarouselViewHolderBinding((LinearLayout) rootView, mainLayout,
          recyclerView, sectionLayout, sectionShowAllButton, tvTopic);
    }
    // Here id is always one of the R.id values assigned above, so the name resolves to an entry of
    // the form package:id/name, for example one ending in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
