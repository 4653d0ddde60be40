/*
 * Wraps the popular_header_slider_image_item layout: a FrameLayout root holding an image group,
 * two top-crop image views and a play button. Both inflate overloads end in bind, which finds each
 * child under the root and keeps them in final fields. A binding is built only when every child is
 * present; otherwise bind throws, naming the first id it could not find.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.ImageViewTopCrop;

public final class PopularHeaderSliderImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout imageGroup;

  @NonNull
  public final ImageViewTopCrop imageView;

  @NonNull
  public final ImageViewTopCrop imageviewGradient;

  @NonNull
  public final ImageView playButton;

  private PopularHeaderSliderImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout imageGroup, @NonNull ImageViewTopCrop imageView,
      @NonNull ImageViewTopCrop imageviewGradient, @NonNull ImageView playButton) {
    this.rootView = rootView;
    this.imageGroup = imageGroup;
    this.imageView = imageView;
    this.imageviewGradient = imageviewGradient;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularHeaderSliderImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularHeaderSliderImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root; with true it would return
    // parent, and bind would then search and cast the wrong view. When attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.popular_header_slider_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularHeaderSliderImageItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.image_group;
      RelativeLayout imageGroup = rootView.findViewById(id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageViewTopCrop imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageview_gradient;
      ImageViewTopCrop imageviewGradient = rootView.findViewById(id);
      if (imageviewGradient == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout; any other type fails with a
      // ClassCastException.
      return new PopularHeaderSliderImageItemBinding((FrameLayout) rootView, imageGroup, imageView,
          imageviewGradient, playButton);
    }
    // Reached only through a break, so id holds the first lookup that returned null. For example,
    // if imageView and playButton are both absent, imageView's id is reported because the checks
    // stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
