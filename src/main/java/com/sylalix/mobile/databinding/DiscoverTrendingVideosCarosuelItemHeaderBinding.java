/*
 * Holds the author header of a trending-video carousel item: author photo, name, designation, a
 * role image, a verified badge and a follow label placed in a FlexboxLayout. It can be inflated on
 * its own, but DiscoverTrendingVideosCarosuelItemBinding also calls bind on an already inflated
 * header view it found by ID, so bind works on any view whose tree contains these children. The
 * root RelativeLayout doubles as communityQuestionHeader, so that field is set without a lookup
 * and never triggers the missing-view error.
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

import com.google.android.flexbox.FlexboxLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class DiscoverTrendingVideosCarosuelItemHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView authorDesignation;

  @NonNull
  public final NewCircularImageView authorImageview;

  @NonNull
  public final FlexboxLayout authorLayout;

  @NonNull
  public final CustomFontTextView authorName;

  /**
   * Same object as rootView, taken from the root rather than found by ID.
   */
  @NonNull
  public final RelativeLayout communityQuestionHeader;

  @NonNull
  public final CustomFontTextView followTextview;

  @NonNull
  public final NewCircularImageView roleImage;

  @NonNull
  public final ImageView verifiedImage;

  private DiscoverTrendingVideosCarosuelItemHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView authorDesignation, @NonNull NewCircularImageView authorImageview,
      @NonNull FlexboxLayout authorLayout, @NonNull CustomFontTextView authorName,
      @NonNull RelativeLayout communityQuestionHeader, @NonNull CustomFontTextView followTextview,
      @NonNull NewCircularImageView roleImage, @NonNull ImageView verifiedImage) {
    this.rootView = rootView;
    this.authorDesignation = authorDesignation;
    this.authorImageview = authorImageview;
    this.authorLayout = authorLayout;
    this.authorName = authorName;
    this.communityQuestionHeader = communityQuestionHeader;
    this.followTextview = followTextview;
    this.roleImage = roleImage;
    this.verifiedImage = verifiedImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverTrendingVideosCarosuelItemHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverTrendingVideosCarosuelItemHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding happens below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.discover_trending_videos_carosuel_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverTrendingVideosCarosuelItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id still holding that lookup's ID, which the code
    // after the block converts to a name for the exception message.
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

      id = R.id.author_layout;
      FlexboxLayout authorLayout = rootView.findViewById(id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.author_name;
      CustomFontTextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is this view, and the cast throws
      // ClassCastException for a root that is not a RelativeLayout before the remaining lookups
      // run.
      RelativeLayout communityQuestionHeader = (RelativeLayout) rootView;

      id = R.id.follow_textview;
      CustomFontTextView followTextview = rootView.findViewById(id);
      if (followTextview == null) {
        break missingId;
      }

      id = R.id.role_image;
      NewCircularImageView roleImage = rootView.findViewById(id);
      if (roleImage == null) {
        break missingId;
      }

      id = R.id.verified_image;
      ImageView verifiedImage = rootView.findViewById(id);
      if (verifiedImage == null) {
        break missingId;
      }

      // The root is cast again to fill rootView, so rootView and communityQuestionHeader refer to
      // the same view.
      return new DiscoverTrendingVideosCarosuelItemHeaderBinding((RelativeLayout) rootView,
          authorDesignation, authorImageview, authorLayout, authorName, communityQuestionHeader,
          followTextview, roleImage, verifiedImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
