/*
 * Binds the admob_ad_header_slider_image_item layout, a FrameLayout root, to typed fields for a
 * Google Mobile Ads MediaView and an ImageViewTopCrop. inflate creates the tree, adds it to a
 * parent only when asked, and passes it to bind. bind looks up both children, ad_media first, and
 * throws NullPointerException naming the first one that is absent. Only when both are found does
 * it build the binding around the root.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.ImageViewTopCrop;

public final class AdmobAdHeaderSliderImageItemBinding implements ViewBinding {
  /**
   * Root FrameLayout; bind casts the given view to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final ImageViewTopCrop imageviewGradient;

  private AdmobAdHeaderSliderImageItemBinding(@NonNull FrameLayout rootView,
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
  public static AdmobAdHeaderSliderImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobAdHeaderSliderImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the inflated root instead of the parent, so bind searches
    // the item's own tree.
    View root = inflater.inflate(R.layout.admob_ad_header_slider_image_item, parent, false);
    if (attachToParent) {
      // A null parent throws here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobAdHeaderSliderImageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked before imageview_gradient, so ad_media is reported when both are missing.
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

      // Reached only when both lookups returned views; the root is cast to FrameLayout at this
      // point.
      return new AdmobAdHeaderSliderImageItemBinding((FrameLayout) rootView, adMedia,
          imageviewGradient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
