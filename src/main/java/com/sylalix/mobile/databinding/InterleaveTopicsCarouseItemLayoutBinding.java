/*
 * Gives typed access to a topic chip layout with a RelativeLayout root that holds a chip
 * container, a follow icon and a topic name text view. The inflate overloads build
 * interleave_topics_carouse_item_layout and pass its root to bind. bind finds the three children
 * by ID and throws a NullPointerException naming the first missing one, so a returned instance
 * always has every field set.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class InterleaveTopicsCarouseItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chipLayout;

  @NonNull
  public final ImageView topicFollowIcon;

  @NonNull
  public final CustomFontTextView topicName;

  private InterleaveTopicsCarouseItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chipLayout, @NonNull ImageView topicFollowIcon,
      @NonNull CustomFontTextView topicName) {
    this.rootView = rootView;
    this.chipLayout = chipLayout;
    this.topicFollowIcon = topicFollowIcon;
    this.topicName = topicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterleaveTopicsCarouseItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterleaveTopicsCarouseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.interleave_topics_carouse_item_layout, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterleaveTopicsCarouseItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Checks chip_layout, then topic_follow_icon, then topic_name; a break leaves id at the first
    // one not found.
    missingId: {
      id = R.id.chip_layout;
      RelativeLayout chipLayout = rootView.findViewById(id);
      if (chipLayout == null) {
        break missingId;
      }

      id = R.id.topic_follow_icon;
      ImageView topicFollowIcon = rootView.findViewById(id);
      if (topicFollowIcon == null) {
        break missingId;
      }

      id = R.id.topic_name;
      CustomFontTextView topicName = rootView.findViewById(id);
      if (topicName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout after the lookups; any other root type throws
      // ClassCastException here.
      return new InterleaveTopicsCarouseItemLayoutBinding((RelativeLayout) rootView, chipLayout,
          topicFollowIcon, topicName);
    }
    // For example, a missing topic_name yields a message ending in id/topic_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
