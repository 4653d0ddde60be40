/*
 * Wraps the discover_trending_topic_carousel_item layout, whose root must be a RelativeLayout,
 * keeping final references to two CustomFontTextView views and one EnglishFontTextView. bind finds
 * post_count, topic_name and trending_count by id in that order and throws a NullPointerException
 * naming the first one missing. The inflate overloads build the tree and delegate to bind.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class DiscoverTrendingTopicCarouselItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView postCount;

  @NonNull
  public final CustomFontTextView topicName;

  /**
   * Unlike the other two fields, this one is an EnglishFontTextView, so bind requires the
   * trending_count view to be of that type.
   */
  @NonNull
  public final EnglishFontTextView trendingCount;

  private DiscoverTrendingTopicCarouselItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView postCount, @NonNull CustomFontTextView topicName,
      @NonNull EnglishFontTextView trendingCount) {
    this.rootView = rootView;
    this.postCount = postCount;
    this.topicName = topicName;
    this.trendingCount = trendingCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverTrendingTopicCarouselItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverTrendingTopicCarouselItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, the explicit addView does it
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.discover_trending_topic_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverTrendingTopicCarouselItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id tracks the current lookup so that, after a break, the error message can name the exact
    // view that is missing, for example trending_count when only that one is absent.
    missingId: {
      id = R.id.post_count;
      CustomFontTextView postCount = rootView.findViewById(id);
      if (postCount == null) {
        break missingId;
      }

      id = R.id.topic_name;
      CustomFontTextView topicName = rootView.findViewById(id);
      if (topicName == null) {
        break missingId;
      }

      id = R.id.trending_count;
      EnglishFontTextView trendingCount = rootView.findViewById(id);
      if (trendingCount == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a RelativeLayout.
      return new DiscoverTrendingTopicCarouselItemBinding((RelativeLayout) rootView, postCount,
          topicName, trendingCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
