/*
 * Binds the follow feed header layout: a LinearLayout root that is also exposed as followLayout, a
 * main_layout LinearLayout, a RecyclerView with id follow_members_scroll_layout and a topic text
 * view. inflate builds the header and passes it to bind. bind takes followLayout from the root by
 * cast, then finds the other three views by id and throws on the first one missing. A returned
 * binding thus has all fields non-null and fixed for its lifetime.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class FollowFeedHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; it is never looked up by id.
   */
  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final RecyclerView followMembersScrollLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final CustomFontTextView tvTopic;

  private FollowFeedHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout followLayout,
      @NonNull RecyclerView followMembersScrollLayout, @NonNull LinearLayout mainLayout,
      @NonNull CustomFontTextView tvTopic) {
    this.rootView = rootView;
    this.followLayout = followLayout;
    this.followMembersScrollLayout = followMembersScrollLayout;
    this.mainLayout = mainLayout;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowFeedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView below so bind
    // receives the header itself.
    View root = inflater.inflate(R.layout.follow_feed_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowFeedHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any id is stored, so it never goes down the missing-view path; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout followLayout = (LinearLayout) rootView;

      // From here each id is stored before its lookup, so missing views are reported in the order
      // follow_members_scroll_layout, main_layout, tv_topic.
      id = R.id.follow_members_scroll_layout;
      RecyclerView followMembersScrollLayout = rootView.findViewById(R.id.follow_members_scroll_layout);
      if (followMembersScrollLayout == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      CustomFontTextView tvTopic = rootView.findViewById(R.id.tv_topic);
      if (tvTopic == null) {
        break missingId;
      }

      return new FollowFeedHeaderBinding((LinearLayout) rootView, followLayout,
          followMembersScrollLayout, mainLayout, tvTopic);
    }
    // Converts the stored id into a full name such as package:id/tv_topic, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
