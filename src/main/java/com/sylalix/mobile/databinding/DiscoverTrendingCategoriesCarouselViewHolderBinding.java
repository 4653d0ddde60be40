/*
 * Wraps the discover_trending_categories_carousel_view_holder layout, whose root must be a
 * LinearLayout, holding final references to that root and five children: a main layout, a
 * RecyclerView, a section layout and two CustomFontTextView views. The inflate overloads build the
 * tree and pass it to bind. bind looks the children up by id in a fixed order and either
 * constructs the binding or throws a NullPointerException naming the first id it could not find.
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

public final class DiscoverTrendingCategoriesCarouselViewHolderBinding implements ViewBinding {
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

  /**
   * This constructor is private, so every instance comes from bind, which has already checked that
   * none of these arguments is null.
   */
  private DiscoverTrendingCategoriesCarouselViewHolderBinding(@NonNull LinearLayout rootView,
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
  public static DiscoverTrendingCategoriesCarouselViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverTrendingCategoriesCarouselViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView call below rather than to the inflater, so parent
    // may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.discover_trending_categories_carousel_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverTrendingCategoriesCarouselViewHolderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // main_layout is checked first, so if both it and tv_topic are absent, only main_layout
    // appears in the message. Reaching the return means all five views were found.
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

      // The cast assumes the layout's root is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new DiscoverTrendingCategoriesCarouselViewHolderBinding((LinearLayout) rootView,
          mainLayout, recyclerView, sectionLayout, sectionShowAllButton, tvTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
