/*
 * Binds the community_images_items_two layout. It resolves four TopAlignedImageView slots, a
 * FrameLayout and a text view named for extra photos, and a LinearLayout container, all under a
 * FrameLayout root. Both inflate overloads inflate the tree and hand its root to bind. bind
 * resolves seven ids in a fixed order and throws on the first absent one, so a returned instance
 * has every reference set.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.detailed.TopAlignedImageView;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class CommunityImagesItemsTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This FrameLayout is a child found by id. It is a different view from the FrameLayout root that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout moreImages;

  @NonNull
  public final CustomFontTextView morePhotos;

  /**
   * The four image slots are bound from separate ids, photos_image1 through photos_image4, and
   * each must exist for binding to succeed.
   */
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

  private CommunityImagesItemsTwoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout moreImages, @NonNull CustomFontTextView morePhotos,
      @NonNull TopAlignedImageView photosImage1, @NonNull TopAlignedImageView photosImage2,
      @NonNull TopAlignedImageView photosImage3, @NonNull TopAlignedImageView photosImage4,
      @NonNull LinearLayout vpLightWeightHome) {
    this.rootView = rootView;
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
  public static CommunityImagesItemsTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params are applied and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityImagesItemsTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. When attachToParent is true, addView below does
    // it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.community_images_items_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityImagesItemsTwoBinding bind(@NonNull View rootView) {
    // Breaking out of the labelled block reports the id of the first missing view.
    int id;
    missingId: {
      // The two more-photos views are checked before any image slot, so a layout lacking
      // more_images fails before the images are looked at.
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

      // The order matters for the error message. If photos_image1 and photos_image2 are found but
      // photos_image3 is absent, the break leaves id at photos_image3, and photos_image4 and
      // vp_light_weight_home are never looked up.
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

      id = R.id.vp_light_weight_home;
      LinearLayout vpLightWeightHome = rootView.findViewById(id);
      if (vpLightWeightHome == null) {
        break missingId;
      }

      // This is reached only after all seven lookups succeed. The FrameLayout cast of the root
      // throws ClassCastException if the outermost element is another class.
      return new CommunityImagesItemsTwoBinding((FrameLayout) rootView, moreImages, morePhotos,
          photosImage1, photosImage2, photosImage3, photosImage4, vpLightWeightHome);
    }
    // The id from the failed step becomes a name such as one ending in id/more_photos, and the
    // exception carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
