/*
 * Binds the space_topic_carousel_item layout to a holder whose RelativeLayout root carries three
 * text views: two CustomFontTextView fields and one EnglishFontTextView. The inflate overloads
 * inflate the layout, optionally add it to a parent and hand the root to bind, which resolves each
 * id in turn.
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

public final class SpaceTopicCarouselItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView postCount;

  @NonNull
  public final CustomFontTextView topicName;

  @NonNull
  public final EnglishFontTextView trendingCount;

  private SpaceTopicCarouselItemBinding(@NonNull RelativeLayout rootView,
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
  public static SpaceTopicCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceTopicCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the new root the parent's layout
    // params while the caller decides on attachment. A null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.space_topic_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceTopicCarouselItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // Lookups run post_count, topic_name, trending_count, and id is overwritten before each one,
    // so the error reports only the first that is missing. For example, if topic_name is absent,
    // post_count succeeds, id holds R.id.topic_name, and trending_count is never searched.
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

      return new SpaceTopicCarouselItemBinding((RelativeLayout) rootView, postCount, topicName,
          trendingCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
