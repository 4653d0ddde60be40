/*
 * Binds one trending-topic item: a RelativeLayout root containing a chip layout with the topic
 * name and rank texts. inflate builds it from R.layout.interleave_trending_tags_item and hands the
 * view to bind. bind resolves chip_layout, topic_name and topic_rank in that order, throws on the
 * first one missing, and constructs the binding only when all three are found.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class InterleaveTrendingTagsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by id beneath the root, so it is a different view from rootView.
   */
  @NonNull
  public final RelativeLayout chipLayout;

  @NonNull
  public final CustomFontTextView topicName;

  @NonNull
  public final CustomFontTextView topicRank;

  private InterleaveTrendingTagsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chipLayout, @NonNull CustomFontTextView topicName,
      @NonNull CustomFontTextView topicRank) {
    this.rootView = rootView;
    this.chipLayout = chipLayout;
    this.topicName = topicName;
    this.topicRank = topicRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterleaveTrendingTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterleaveTrendingTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the item root rather than parent; attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.interleave_trending_tags_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterleaveTrendingTagsItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports the first absent view. For example, if
    // chip_layout and topic_name resolve but topic_rank does not, the message names
    // R.id.topic_rank.
    missingId: {
      id = R.id.chip_layout;
      RelativeLayout chipLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipLayout == null) {
        break missingId;
      }

      id = R.id.topic_name;
      CustomFontTextView topicName = ViewBindings.findChildViewById(rootView, id);
      if (topicName == null) {
        break missingId;
      }

      id = R.id.topic_rank;
      CustomFontTextView topicRank = ViewBindings.findChildViewById(rootView, id);
      if (topicRank == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; another root type throws ClassCastException after the
      // lookups succeed.
      return new InterleaveTrendingTagsItemBinding((RelativeLayout) rootView, chipLayout,
          topicName, topicRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
