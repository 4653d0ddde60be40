/*
 * Binds the topic_detail_item_layout, whose root is a MaterialCardView rather than a LinearLayout,
 * to seven child views: a Button, a LinearLayout, an ImageView, a FrameLayout, a
 * NewCircularImageView and two CustomFontTextViews. inflate creates the views and passes the root
 * to bind. bind checks each child ID in a fixed order and constructs the binding only when all
 * seven are found, so each public field is non-null. getRoot returns the card itself, typed as
 * MaterialCardView, so callers can use card-specific methods without casting.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class TopicDetailItemLayoutBinding implements ViewBinding {
  /**
   * Declared as MaterialCardView, so bind's cast fails with ClassCastException if the layout's
   * root is any other view type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final ImageView topicHashTagImage;

  @NonNull
  public final FrameLayout topicHeader;

  @NonNull
  public final NewCircularImageView topicImageView;

  @NonNull
  public final CustomFontTextView topicName;

  @NonNull
  public final CustomFontTextView topicSubtext;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private TopicDetailItemLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull Button followBtn, @NonNull LinearLayout imageLayout,
      @NonNull ImageView topicHashTagImage, @NonNull FrameLayout topicHeader,
      @NonNull NewCircularImageView topicImageView, @NonNull CustomFontTextView topicName,
      @NonNull CustomFontTextView topicSubtext) {
    this.rootView = rootView;
    this.followBtn = followBtn;
    this.imageLayout = imageLayout;
    this.topicHashTagImage = topicHashTagImage;
    this.topicHeader = topicHeader;
    this.topicImageView = topicImageView;
    this.topicName = topicName;
    this.topicSubtext = topicSubtext;
  }

  /**
   * Narrows the return type to MaterialCardView, which is allowed because it is a View subtype.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a non-null parent only lends layout parameters to the card.
    // The explicit addView that follows needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.topic_detail_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicDetailItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run from follow_btn to topic_subtext. If several views are missing, the
      // exception names only the first one reached.
      id = R.id.follow_btn;
      Button followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.topic_hash_tag_image;
      ImageView topicHashTagImage = rootView.findViewById(id);
      if (topicHashTagImage == null) {
        break missingId;
      }

      id = R.id.topic_header;
      FrameLayout topicHeader = rootView.findViewById(id);
      if (topicHeader == null) {
        break missingId;
      }

      id = R.id.topic_image_view;
      // The generic findViewById casts to NewCircularImageView on assignment; a view with this ID
      // of another class throws ClassCastException instead of reaching the null check.
      NewCircularImageView topicImageView = rootView.findViewById(id);
      if (topicImageView == null) {
        break missingId;
      }

      id = R.id.topic_name;
      CustomFontTextView topicName = rootView.findViewById(id);
      if (topicName == null) {
        break missingId;
      }

      id = R.id.topic_subtext;
      CustomFontTextView topicSubtext = rootView.findViewById(id);
      if (topicSubtext == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups have succeeded, so a missing child is
      // reported before a wrong root type would be.
      return new TopicDetailItemLayoutBinding((MaterialCardView) rootView, followBtn, imageLayout,
          topicHashTagImage, topicHeader, topicImageView, topicName, topicSubtext);
    }
    // Resolves the ID left by the last assignment before the break into its resource name. For
    // example, a missing topic_header gives a message ending in "id/topic_header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
