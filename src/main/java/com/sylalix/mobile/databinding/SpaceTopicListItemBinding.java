/*
 * Binds the space_topic_list_item layout to a holder with the same three text fields, ids and
 * types as the carousel item binding, but inflated from its own layout resource. inflate builds
 * the view tree, bind resolves the views by id beneath the RelativeLayout root, and the holder
 * keeps them as final fields for the caller to fill.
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

public final class SpaceTopicListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView postCount;

  @NonNull
  public final CustomFontTextView topicName;

  @NonNull
  public final EnglishFontTextView trendingCount;

  private SpaceTopicListItemBinding(@NonNull RelativeLayout rootView,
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
  public static SpaceTopicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no parent layout params
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceTopicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.space_topic_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceTopicListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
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

      // Reached only after all three lookups return non-null; the root cast requires a
      // RelativeLayout at the top of the layout.
      return new SpaceTopicListItemBinding((RelativeLayout) rootView, postCount, topicName,
          trendingCount);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // The exception type is NullPointerException even though the cause is a layout mismatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
