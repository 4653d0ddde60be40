/*
 * Binds the fb_ad_header_slider_image_item tree, whose root must be a FrameLayout, to an ad
 * library MediaView and an ImageViewTopCrop. inflate creates the layout and passes its root to
 * bind, which checks both views before returning an instance.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.ads.MediaView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.ImageViewTopCrop;

public final class FbAdHeaderSliderImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final ImageViewTopCrop imageviewGradient;

  private FbAdHeaderSliderImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull MediaView adMedia, @NonNull ImageViewTopCrop imageviewGradient) {
    this.rootView = rootView;
    this.adMedia = adMedia;
    this.imageviewGradient = imageviewGradient;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbAdHeaderSliderImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbAdHeaderSliderImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; the root is added
    // separately so inflate returns the new root, and a true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fb_ad_header_slider_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ad_media is checked before imageview_gradient, so if both are missing the exception names
   * ad_media only.
   */
  @NonNull
  public static FbAdHeaderSliderImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_media;
      MediaView adMedia = rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.imageview_gradient;
      ImageViewTopCrop imageviewGradient = rootView.findViewById(id);
      if (imageviewGradient == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new FbAdHeaderSliderImageItemBinding((FrameLayout) rootView, adMedia,
          imageviewGradient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
