/*
 * Holds typed references to the slider item's blurred background, main image and video icon, all
 * inside a FrameLayout root. Both inflate overloads end in bind. bind looks up the three children
 * in a fixed order and either returns a filled binding or throws, naming the first id it could not
 * find.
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
import com.sylalix.mobile.customviews.BlurImageView;

public final class InterleavefeedSliderImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurImageView blurBackgroundView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView videoIcon;

  private InterleavefeedSliderImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull BlurImageView blurBackgroundView, @NonNull ImageView imageView,
      @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.blurBackgroundView = blurBackgroundView;
    this.imageView = imageView;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterleavefeedSliderImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root stays detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterleavefeedSliderImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is held at false here so the inflater uses parent only for layout params. The
    // manual addView below attaches the view instead, and it fails when parent is null.
    View root = inflater.inflate(R.layout.interleavefeed_slider_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterleavefeedSliderImageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every missing child a single exit. Each null check breaks out with
    // id still set to the lookup that failed.
    missingId: {
      id = R.id.blur_background_view;
      BlurImageView blurBackgroundView = rootView.findViewById(id);
      if (blurBackgroundView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new InterleavefeedSliderImageItemBinding((FrameLayout) rootView, blurBackgroundView,
          imageView, videoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
