/*
 * Binds the sticker item layout, a FrameLayout holding a NewCircularImageView and a plain
 * ImageView, to one object with both as fields. Inflation goes through bind, which looks up image
 * before selected_imageview and reports the first missing id in a NullPointerException.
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
import com.sylalix.mobile.utils.NewCircularImageView;

public final class ProfileStickersItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NewCircularImageView image;

  @NonNull
  public final ImageView selectedImageview;

  private ProfileStickersItemBinding(@NonNull FrameLayout rootView,
      @NonNull NewCircularImageView image, @NonNull ImageView selectedImageview) {
    this.rootView = rootView;
    this.image = image;
    this.selectedImageview = selectedImageview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileStickersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileStickersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_stickers_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileStickersItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.image is shared with the default item layout, but findViewById searches only rootView
      // and its descendants, so the match comes from this item.
      id = R.id.image;
      NewCircularImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.selected_imageview;
      ImageView selectedImageview = rootView.findViewById(id);
      if (selectedImageview == null) {
        break missingId;
      }

      return new ProfileStickersItemBinding((FrameLayout) rootView, image, selectedImageview);
    }
    // Example: if only selected_imageview is absent, image is found, id moves on to
    // R.id.selected_imageview, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
