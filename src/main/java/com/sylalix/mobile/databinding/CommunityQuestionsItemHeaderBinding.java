/*
 * Collects the header views of a community question item, including author name, designation,
 * images, category, distance, follow button, flags and post status, into one holder built from the
 * community_questions_item_header layout. Each inflate path finishes in bind, which looks up every
 * child in turn and throws on the first absent one. The root is a RelativeLayout, and it is also
 * exposed as the communityQuestionHeader field. Once constructed, every field points to a non-null
 * view, so callers do not need null checks before using them.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class CommunityQuestionsItemHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView authorDesignation;

  @NonNull
  public final NewCircularImageView authorImageview;

  @NonNull
  public final CustomFontTextView authorName;

  @NonNull
  public final CustomFontTextView categoryName;

  /**
   * The same object as rootView, filled in by bind from the root itself rather than by a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout communityQuestionHeader;

  @NonNull
  public final CustomFontTextView distanceTextView;

  @NonNull
  public final View dummyView;

  @NonNull
  public final ImageButton followImageView;

  @NonNull
  public final CustomFontTextView header;

  @NonNull
  public final CustomFontTextView important;

  @NonNull
  public final LinearLayout postStatusLayout;

  @NonNull
  public final CustomFontTextView publishedTimeInfo;

  @NonNull
  public final NewCircularImageView roleImage;

  @NonNull
  public final ImageView ruppeImageView;

  @NonNull
  public final CustomFontTextView tryAgainPostText;

  @NonNull
  public final ImageView verifiedImage;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument here is null.
   */
  private CommunityQuestionsItemHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView authorDesignation,
      @NonNull NewCircularImageView authorImageview, @NonNull CustomFontTextView authorName,
      @NonNull CustomFontTextView categoryName, @NonNull RelativeLayout communityQuestionHeader,
      @NonNull CustomFontTextView distanceTextView, @NonNull View dummyView,
      @NonNull ImageButton followImageView, @NonNull CustomFontTextView header,
      @NonNull CustomFontTextView important, @NonNull LinearLayout postStatusLayout,
      @NonNull CustomFontTextView publishedTimeInfo, @NonNull NewCircularImageView roleImage,
      @NonNull ImageView ruppeImageView, @NonNull CustomFontTextView tryAgainPostText,
      @NonNull ImageView verifiedImage) {
    this.rootView = rootView;
    this.authorDesignation = authorDesignation;
    this.authorImageview = authorImageview;
    this.authorName = authorName;
    this.categoryName = categoryName;
    this.communityQuestionHeader = communityQuestionHeader;
    this.distanceTextView = distanceTextView;
    this.dummyView = dummyView;
    this.followImageView = followImageView;
    this.header = header;
    this.important = important;
    this.postStatusLayout = postStatusLayout;
    this.publishedTimeInfo = publishedTimeInfo;
    this.roleImage = roleImage;
    this.ruppeImageView = ruppeImageView;
    this.tryAgainPostText = tryAgainPostText;
    this.verifiedImage = verifiedImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityQuestionsItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityQuestionsItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and then added manually, so when attachToParent is
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.community_questions_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityQuestionsItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first; breaking out leaves id naming the failed view. For
    // example, if author_name alone were absent, the two lookups before it would succeed and the
    // loop would stop with id equal to R.id.author_name.
    missingId: {
      id = R.id.author_designation;
      CustomFontTextView authorDesignation = rootView.findViewById(id);
      if (authorDesignation == null) {
        break missingId;
      }

      id = R.id.author_imageview;
      NewCircularImageView authorImageview = rootView.findViewById(id);
      if (authorImageview == null) {
        break missingId;
      }

      id = R.id.author_name;
      CustomFontTextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.category_name;
      CustomFontTextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      // No findViewById call is needed because the header is the root, so this step cannot fail on
      // a missing id, only with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout communityQuestionHeader = (RelativeLayout) rootView;

      id = R.id.distance_text_view;
      CustomFontTextView distanceTextView = rootView.findViewById(id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = rootView.findViewById(id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.follow_imageView;
      ImageButton followImageView = rootView.findViewById(id);
      if (followImageView == null) {
        break missingId;
      }

      id = R.id.header;
      CustomFontTextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.important;
      CustomFontTextView important = rootView.findViewById(id);
      if (important == null) {
        break missingId;
      }

      id = R.id.post_status_layout;
      LinearLayout postStatusLayout = rootView.findViewById(id);
      if (postStatusLayout == null) {
        break missingId;
      }

      id = R.id.published_time_info;
      CustomFontTextView publishedTimeInfo = rootView.findViewById(id);
      if (publishedTimeInfo == null) {
        break missingId;
      }

      id = R.id.role_image;
      NewCircularImageView roleImage = rootView.findViewById(id);
      if (roleImage == null) {
        break missingId;
      }

      id = R.id.ruppe_image_view;
      ImageView ruppeImageView = rootView.findViewById(id);
      if (ruppeImageView == null) {
        break missingId;
      }

      id = R.id.try_again_post_text;
      CustomFontTextView tryAgainPostText = rootView.findViewById(id);
      if (tryAgainPostText == null) {
        break missingId;
      }

      id = R.id.verified_image;
      ImageView verifiedImage = rootView.findViewById(id);
      if (verifiedImage == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field, so it and communityQuestionHeader
      // end up as the same object.
      return new CommunityQuestionsItemHeaderBinding((RelativeLayout) rootView, authorDesignation,
          authorImageview, authorName, categoryName, communityQuestionHeader, distanceTextView,
          dummyView, followImageView, header, important, postStatusLayout, publishedTimeInfo,
          roleImage, ruppeImageView, tryAgainPostText, verifiedImage);
    }
    // Converts the recorded id into its resource name, such as package:id/author_name, so the
    // exception names the exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
