/*
 * Binds the screenshot_custom_dialog layout: a RelativeLayout root with a bottom bar, close and
 * share ImageViews, an image container and a TopAlignedImageView. inflate creates the view tree
 * and hands it to bind. bind looks up the five children in a fixed order and only then constructs
 * the binding, so an instance never holds a null field. Callers use getRoot to get the tree and
 * the public fields to reach the buttons and the image.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.detailed.TopAlignedImageView;

public final class ScreenshotCustomDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TopAlignedImageView shareImage;

  private ScreenshotCustomDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomView, @NonNull ImageView closeButton,
      @NonNull LinearLayout imageLayout, @NonNull ImageView shareButton,
      @NonNull TopAlignedImageView shareImage) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.closeButton = closeButton;
    this.imageLayout = imageLayout;
    this.shareButton = shareButton;
    this.shareImage = shareImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenshotCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenshotCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself; parent only supplies layout params, and the
    // explicit addView below attaches it when asked.
    View root = inflater.inflate(R.layout.screenshot_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenshotCustomDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step stores the id before its findViewById, so breaking out leaves the failing id
    // behind. Lookups run bottom_view, close_button, image_layout, share_button, share_image, and
    // the first absent one stops the search.
    missingId: {
      id = R.id.bottom_view;
      RelativeLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.share_image;
      TopAlignedImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // RelativeLayout.
      return new ScreenshotCustomDialogBinding((RelativeLayout) rootView, bottomView, closeButton,
          imageLayout, shareButton, shareImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
