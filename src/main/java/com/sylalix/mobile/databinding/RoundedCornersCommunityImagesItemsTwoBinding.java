/*
 * Gives typed access to the views of a four-image card layout: four CardViews, four
 * TopAlignedImageView children, a FrameLayout and a CustomFontTextView named for extra photos, and
 * a LinearLayout. Inflating goes through inflate, which always ends in bind. bind looks up all
 * eleven children and either builds the binding or throws, so a returned binding never holds a
 * null field. The binding keeps no other state, and it does not decide which of the views are
 * shown.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.detailed.TopAlignedImageView;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class RoundedCornersCommunityImagesItemsTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardPhotosImage1;

  @NonNull
  public final CardView cardPhotosImage2;

  @NonNull
  public final CardView cardPhotosImage3;

  @NonNull
  public final CardView cardPhotosImage4;

  @NonNull
  public final FrameLayout moreImages;

  @NonNull
  public final CustomFontTextView morePhotos;

  @NonNull
  public final TopAlignedImageView photosImage1;

  @NonNull
  public final TopAlignedImageView photosImage2;

  @NonNull
  public final TopAlignedImageView photosImage3;

  @NonNull
  public final TopAlignedImageView photosImage4;

  @NonNull
  public final LinearLayout vpLightWeightHome;

  private RoundedCornersCommunityImagesItemsTwoBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardPhotosImage1, @NonNull CardView cardPhotosImage2,
      @NonNull CardView cardPhotosImage3, @NonNull CardView cardPhotosImage4,
      @NonNull FrameLayout moreImages, @NonNull CustomFontTextView morePhotos,
      @NonNull TopAlignedImageView photosImage1, @NonNull TopAlignedImageView photosImage2,
      @NonNull TopAlignedImageView photosImage3, @NonNull TopAlignedImageView photosImage4,
      @NonNull LinearLayout vpLightWeightHome) {
    this.rootView = rootView;
    this.cardPhotosImage1 = cardPhotosImage1;
    this.cardPhotosImage2 = cardPhotosImage2;
    this.cardPhotosImage3 = cardPhotosImage3;
    this.cardPhotosImage4 = cardPhotosImage4;
    this.moreImages = moreImages;
    this.morePhotos = morePhotos;
    this.photosImage1 = photosImage1;
    this.photosImage2 = photosImage2;
    this.photosImage3 = photosImage3;
    this.photosImage4 = photosImage4;
    this.vpLightWeightHome = vpLightWeightHome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundedCornersCommunityImagesItemsTwoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout attributes are not applied and the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundedCornersCommunityImagesItemsTwoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root and not parent. parent, if
    // given, only provides layout params until addView attaches the root when attachToParent is
    // true; in that case parent must not be null.
    View root = inflater.inflate(R.layout.rounded_corners_community_images_items_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundedCornersCommunityImagesItemsTwoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.card_photos_image1;
      CardView cardPhotosImage1 = rootView.findViewById(id);
      if (cardPhotosImage1 == null) {
        break missingId;
      }

      id = R.id.card_photos_image2;
      CardView cardPhotosImage2 = rootView.findViewById(id);
      if (cardPhotosImage2 == null) {
        break missingId;
      }

      id = R.id.card_photos_image3;
      CardView cardPhotosImage3 = rootView.findViewById(id);
      if (cardPhotosImage3 == null) {
        break missingId;
      }

      id = R.id.card_photos_image4;
      CardView cardPhotosImage4 = rootView.findViewById(id);
      if (cardPhotosImage4 == null) {
        break missingId;
      }

      // Checks run in declaration order, so the reported id depends on it. If both more_images and
      // photos_image3 are missing, the four card checks pass, more_images fails first, and only
      // more_images is named in the exception.
      id = R.id.more_images;
      FrameLayout moreImages = rootView.findViewById(id);
      if (moreImages == null) {
        break missingId;
      }

      id = R.id.more_photos;
      CustomFontTextView morePhotos = rootView.findViewById(id);
      if (morePhotos == null) {
        break missingId;
      }

      id = R.id.photos_image1;
      TopAlignedImageView photosImage1 = rootView.findViewById(id);
      if (photosImage1 == null) {
        break missingId;
      }

      id = R.id.photos_image2;
      TopAlignedImageView photosImage2 = rootView.findViewById(id);
      if (photosImage2 == null) {
        break missingId;
      }

      id = R.id.photos_image3;
      TopAlignedImageView photosImage3 = rootView.findViewById(id);
      if (photosImage3 == null) {
        break missingId;
      }

      id = R.id.photos_image4;
      TopAlignedImageView photosImage4 = rootView.findViewById(id);
      if (photosImage4 == null) {
        break missingId;
      }

      // findViewById searches rootView and its subtree and stops at one match, so if the layout
      // reused this id on two views, only one of them would be bound.
      id = R.id.vp_light_weight_home;
      LinearLayout vpLightWeightHome = rootView.findViewById(id);
      if (vpLightWeightHome == null) {
        break missingId;
      }

      // All eleven lookups are non-null by this point. The cast needs the layout's root to be a
      // FrameLayout, otherwise a ClassCastException is thrown instead of the missing-view error.
      return new RoundedCornersCommunityImagesItemsTwoBinding((FrameLayout) rootView,
          cardPhotosImage1, cardPhotosImage2, cardPhotosImage3, cardPhotosImage4, moreImages,
          morePhotos, photosImage1, photosImage2, photosImage3, photosImage4, vpLightWeightHome);
    }
    // id still holds the value set just before the failed lookup, which is how the message names
    // the exact view. If the id cannot be resolved, getResourceName throws its own exception
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
