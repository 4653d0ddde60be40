/*
 * Binds the ad_slider_img_item resource, whose root is a CardView, to four typed child views: a
 * frame grouping the media, a top-cropping image view, a text view and an icon view. Both inflate
 * overloads produce the view tree and pass it to bind. bind resolves the four ids in a fixed order
 * and builds the binding only if all are present. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.ImageViewTopCrop;
import com.sylalix.mobile.utils.CustomFontTextView;

/**
 * Every field is final and non-null, because bind is the only way to create an instance.
 */
public final class AdSliderImgItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout imageGroup;

  @NonNull
  public final ImageViewTopCrop nativeAdMedia;

  @NonNull
  public final CustomFontTextView textview;

  @NonNull
  public final ImageView videoIcon;

  private AdSliderImgItemBinding(@NonNull CardView rootView, @NonNull FrameLayout imageGroup,
      @NonNull ImageViewTopCrop nativeAdMedia, @NonNull CustomFontTextView textview,
      @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.imageGroup = imageGroup;
    this.nativeAdMedia = nativeAdMedia;
    this.textview = textview;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdSliderImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The card is inflated against parent for its layout params but not attached, so the card itself
   * reaches bind. Attaching happens through addView and needs a non-null parent.
   */
  @NonNull
  public static AdSliderImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_slider_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdSliderImgItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go from image_group to video_icon. For example, if native_ad_media exists but
    // textview does not, id is left as R.id.textview and video_icon is never searched.
    missingId: {
      id = R.id.image_group;
      FrameLayout imageGroup = rootView.findViewById(id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.native_ad_media;
      // The generic findViewById result is cast on assignment, so a plain view under this id
      // throws ClassCastException instead of binding.
      ImageViewTopCrop nativeAdMedia = rootView.findViewById(id);
      if (nativeAdMedia == null) {
        break missingId;
      }

      id = R.id.textview;
      CustomFontTextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed; any other root type throws
      // ClassCastException.
      return new AdSliderImgItemBinding((CardView) rootView, imageGroup, nativeAdMedia, textview,
          videoIcon);
    }
    // Runs only after a break, turning the last id tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
