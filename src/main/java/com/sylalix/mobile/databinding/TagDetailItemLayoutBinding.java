/*
 * Binds a tag detail row, holding its chip layout, follow button, name and rank views as fields
 * beside the RelativeLayout root. inflate builds R.layout.tag_detail_item_layout and forwards the
 * root to bind. bind looks up all four children by id and constructs the binding only when every
 * one is present.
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

public final class TagDetailItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chipLayout;

  @NonNull
  public final CustomFontTextView followBtn;

  @NonNull
  public final CustomFontTextView topicName;

  @NonNull
  public final CustomFontTextView topicRank;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field is
   * non-null once it is built.
   */
  private TagDetailItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chipLayout, @NonNull CustomFontTextView followBtn,
      @NonNull CustomFontTextView topicName, @NonNull CustomFontTextView topicRank) {
    this.rootView = rootView;
    this.chipLayout = chipLayout;
    this.followBtn = followBtn;
    this.topicName = topicName;
    this.topicRank = topicRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up layout params suited to
    // that parent. The explicit addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.tag_detail_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagDetailItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order. If both topic_name and topic_rank are absent, the exception
    // reports topic_name, the first one tried.
    missingId: {
      id = R.id.chip_layout;
      RelativeLayout chipLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipLayout == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      CustomFontTextView followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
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

      // The root cast assumes the inflated layout's top view is a RelativeLayout.
      return new TagDetailItemLayoutBinding((RelativeLayout) rootView, chipLayout, followBtn,
          topicName, topicRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
