/*
 * Binds the infinite_scroll_view_layout layout by looking up five required views under a
 * LinearLayout root and keeping them in final fields. The view ids match those used by
 * InfiniteScrollFullViewLayoutBinding, but here the recyclerview id must point to a plain
 * RecyclerView. The inflate overloads build the tree and hand it to bind, which returns a complete
 * instance or throws with the first missing id.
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

public final class InfiniteScrollViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeNewsSliderLayout;

  /**
   * The field is typed as RecyclerView, so any RecyclerView subclass under this id binds, while a
   * non-RecyclerView there throws ClassCastException in bind.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout sectionLayout;

  @NonNull
  public final CustomFontTextView sectionShowAllButton;

  @NonNull
  public final CustomFontTextView tvTopic;

  private InfiniteScrollViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeNewsSliderLayout, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout sectionLayout, @NonNull CustomFontTextView sectionShowAllButton,
      @NonNull CustomFontTextView tvTopic) {
    this.rootView = rootView;
    this.homeNewsSliderLayout = homeNewsSliderLayout;
    this.recyclerview = recyclerview;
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
  public static InfiniteScrollViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfiniteScrollViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself; attachToParent then needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.infinite_scroll_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfiniteScrollViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The lookups stop at the first null, so with both section_layout and tv_topic missing, only
    // section_layout is reported.
    missingId: {
      id = R.id.home_news_slider_layout;
      LinearLayout homeNewsSliderLayout = rootView.findViewById(id);
      if (homeNewsSliderLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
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

      // The cast to LinearLayout comes after every child is found, so a root of the wrong type is
      // reported as ClassCastException only once all ids are present.
      return new InfiniteScrollViewLayoutBinding((LinearLayout) rootView, homeNewsSliderLayout,
          recyclerview, sectionLayout, sectionShowAllButton, tvTopic);
    }
    // The integer id becomes a readable package:type/entry name such as
    // com.sylalix.mobile:id/recyclerview; an id unknown to these resources makes getResourceName
    // throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
