/*
 * Gives typed access to pv_ad_header_slider_image_item: a FrameLayout root holding two
 * ImageViewTopCrop views and a plain ImageView for the video icon. The inflate overloads create
 * the tree and pass it to bind. bind searches by id in a fixed order, throws on the first missing
 * child, and casts the root to FrameLayout.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.ImageViewTopCrop;

public final class PvAdHeaderSliderImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageViewTopCrop imageView;

  @NonNull
  public final ImageViewTopCrop imageviewGradient;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Private, so every instance is built by bind with three children it has already found.
   */
  private PvAdHeaderSliderImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageViewTopCrop imageView, @NonNull ImageViewTopCrop imageviewGradient,
      @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageviewGradient = imageviewGradient;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvAdHeaderSliderImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes produce no layout params, so whoever adds
    // the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvAdHeaderSliderImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater itself. When requested, addView does it, and a null
    // parent then raises a NullPointerException.
    View root = inflater.inflate(R.layout.pv_ad_header_slider_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvAdHeaderSliderImageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in the order imageView, imageview_gradient, video_icon, which sets which
      // name is reported when several are missing.
      id = R.id.imageView;
      ImageViewTopCrop imageView = (ImageViewTopCrop) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // Both image fields have the same type, so only the id separates them. Swapping the two ids
      // would compile and run but fill the wrong fields.
      id = R.id.imageview_gradient;
      ImageViewTopCrop imageviewGradient = (ImageViewTopCrop) rootView.findViewById(id);
      if (imageviewGradient == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = (ImageView) rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      return new PvAdHeaderSliderImageItemBinding((FrameLayout) rootView, imageView,
          imageviewGradient, videoIcon);
    }
    // The stored id is turned into its resource name, so the exception says which child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
