/*
 * Holds typed references into the dialog_share_new layout: four share images, the vibeSharing
 * container, and the LinearLayout root. The root is exposed both through getRoot and as
 * rootLayout. inflate creates the tree and delegates to bind. bind looks up the children and
 * either returns a complete binding or throws an exception naming the first missing id.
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

public final class DialogShareNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView facebookImage;

  @NonNull
  public final ImageView moreShareImage;

  @NonNull
  public final ImageView publicvibeImage;

  /**
   * This is the same object as the root; bind assigns it from rootView without a lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout vibeSharing;

  @NonNull
  public final ImageView whatsappImage;

  private DialogShareNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView facebookImage,
      @NonNull ImageView moreShareImage, @NonNull ImageView publicvibeImage,
      @NonNull LinearLayout rootLayout, @NonNull RelativeLayout vibeSharing,
      @NonNull ImageView whatsappImage) {
    this.rootView = rootView;
    this.facebookImage = facebookImage;
    this.moreShareImage = moreShareImage;
    this.publicvibeImage = publicvibeImage;
    this.rootLayout = rootLayout;
    this.vibeSharing = vibeSharing;
    this.whatsappImage = whatsappImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_share_new, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.facebook_image;
      ImageView facebookImage = rootView.findViewById(id);
      if (facebookImage == null) {
        break missingId;
      }

      id = R.id.more_share_image;
      ImageView moreShareImage = rootView.findViewById(id);
      if (moreShareImage == null) {
        break missingId;
      }

      id = R.id.publicvibe_image;
      ImageView publicvibeImage = rootView.findViewById(id);
      if (publicvibeImage == null) {
        break missingId;
      }

      // This step sets no id, so a later failure reports vibe_sharing or whatsapp_image, never
      // this field.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.vibe_sharing;
      RelativeLayout vibeSharing = rootView.findViewById(id);
      if (vibeSharing == null) {
        break missingId;
      }

      id = R.id.whatsapp_image;
      ImageView whatsappImage = rootView.findViewById(id);
      if (whatsappImage == null) {
        break missingId;
      }

      return new DialogShareNewBinding((LinearLayout) rootView, facebookImage, moreShareImage,
          publicvibeImage, rootLayout, vibeSharing, whatsappImage);
    }
    // If vibe_sharing is absent, id still holds R.id.vibe_sharing when the block is left, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
