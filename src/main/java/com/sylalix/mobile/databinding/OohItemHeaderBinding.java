/*
 * Binds a header layout with a RelativeLayout root holding author name and designation text, two
 * NewCircularImageViews, distance and published-time text, and an ImageView. bind checks seven
 * child IDs in order; the communityQuestionHeader field is not looked up but is the root itself,
 * so it and getRoot() return the same object. A missing view aborts the binding with a
 * NullPointerException whose message names that view's resource.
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
import com.sylalix.mobile.utils.EnglishFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

@SuppressWarnings("unused")

public final class OohItemHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EnglishFontTextView authorDesignation;

  @NonNull
  public final NewCircularImageView authorImageview;

  @NonNull
  public final EnglishFontTextView authorName;

  /**
   * Same object as rootView; bind fills it from the root cast, not from an ID lookup.
   */
  @NonNull
  public final RelativeLayout communityQuestionHeader;

  @NonNull
  public final EnglishFontTextView distanceTextView;

  @NonNull
  public final EnglishFontTextView publishedTimeInfo;

  @NonNull
  public final NewCircularImageView roleImage;

  @NonNull
  public final ImageView ruppeImageView;

  private OohItemHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull EnglishFontTextView authorDesignation,
      @NonNull NewCircularImageView authorImageview, @NonNull EnglishFontTextView authorName,
      @NonNull RelativeLayout communityQuestionHeader,
      @NonNull EnglishFontTextView distanceTextView,
      @NonNull EnglishFontTextView publishedTimeInfo, @NonNull NewCircularImageView roleImage,
      @NonNull ImageView ruppeImageView) {
    this.rootView = rootView;
    this.authorDesignation = authorDesignation;
    this.authorImageview = authorImageview;
    this.authorName = authorName;
    this.communityQuestionHeader = communityQuestionHeader;
    this.distanceTextView = distanceTextView;
    this.publishedTimeInfo = publishedTimeInfo;
    this.roleImage = roleImage;
    this.ruppeImageView = ruppeImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OohItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OohItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, must reach bind, so attach is false here and attaching
    // happens through addView on a non-null parent.
    View root = inflater.inflate(R.layout.ooh_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OohItemHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.author_designation;
      EnglishFontTextView authorDesignation = rootView.findViewById(id);
      if (authorDesignation == null) {
        break missingId;
      }

      id = R.id.author_imageview;
      NewCircularImageView authorImageview = rootView.findViewById(id);
      if (authorImageview == null) {
        break missingId;
      }

      id = R.id.author_name;
      EnglishFontTextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      // There is no lookup and no null check at this step, because the root is reused; id keeps
      // R.id.author_name, so this step is never the one reported missing. A root that is not a
      // RelativeLayout throws ClassCastException at this cast, before the remaining children are
      // checked.
      RelativeLayout communityQuestionHeader = (RelativeLayout) rootView;

      id = R.id.distance_text_view;
      EnglishFontTextView distanceTextView = rootView.findViewById(id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.published_time_info;
      EnglishFontTextView publishedTimeInfo = rootView.findViewById(id);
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

      // The root is passed twice, once as rootView and once as communityQuestionHeader.
      return new OohItemHeaderBinding((RelativeLayout) rootView, authorDesignation, authorImageview,
          authorName, communityQuestionHeader, distanceTextView, publishedTimeInfo, roleImage,
          ruppeImageView);
    }
    // Example: if published_time_info is absent, the author lookups and the distance lookup pass,
    // id is R.id.published_time_info at the break, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
