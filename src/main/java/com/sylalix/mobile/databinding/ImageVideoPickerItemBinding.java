/*
 * Binds the image_video_picker_item layout, rooted in a CardView, to three image views: a close
 * button, the main image and a video icon. bind looks them up in that order and stops at the first
 * that is missing, reporting its resource name in a NullPointerException. The inflate methods
 * produce the tree and delegate to bind.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class ImageVideoPickerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView videoIcon;

  private ImageVideoPickerItemBinding(@NonNull CardView rootView, @NonNull ImageView closeButton,
      @NonNull ImageView imageView, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imageView = imageView;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageVideoPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageVideoPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_video_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageVideoPickerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Search order decides which ID is reported: if both close_button and video_icon were
      // absent, the exception would name close_button.
      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      // All three children are found before construction, so no field of the returned binding is
      // null.
      return new ImageVideoPickerItemBinding((CardView) rootView, closeButton, imageView, videoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
