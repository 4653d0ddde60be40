/*
 * Binds the single_photo layout, whose root is a RelativeLayout, to eleven child views: six
 * ImageViews, a ProgressBar, a SubsamplingScaleImageView, a RelativeLayout and two LinearLayouts.
 * inflate creates the tree and passes it to bind, which finds every child by id and returns a
 * holder of final references. If any child is missing, bind throws a NullPointerException naming
 * the first absent id. The photo-named and video-named views are all required together, so none of
 * them can be dropped from the layout on its own.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.sylalix.mobile.R;

public final class SinglePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout photoDescription;

  @NonNull
  public final ProgressBar photoPrb;

  @NonNull
  public final LinearLayout photosViewLayout;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final ImageView shareButton;

  /**
   * SubsamplingScaleImageView extends View, not ImageView, so it is held by its own type and its
   * own API is used rather than ImageView's.
   */
  @NonNull
  public final SubsamplingScaleImageView singlePhoto;

  /**
   * bind requires both close_button and video_close_button to exist, so a layout that keeps only
   * one of them fails to bind.
   */
  @NonNull
  public final ImageView videoCloseButton;

  @NonNull
  public final ImageView videoPlayButton;

  @NonNull
  public final ImageView videoShareButton;

  @NonNull
  public final LinearLayout videoViewLayout;

  private SinglePhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
      @NonNull RelativeLayout photoDescription, @NonNull ProgressBar photoPrb,
      @NonNull LinearLayout photosViewLayout, @NonNull ImageView saveButton,
      @NonNull ImageView shareButton, @NonNull SubsamplingScaleImageView singlePhoto,
      @NonNull ImageView videoCloseButton, @NonNull ImageView videoPlayButton,
      @NonNull ImageView videoShareButton, @NonNull LinearLayout videoViewLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.photoDescription = photoDescription;
    this.photoPrb = photoPrb;
    this.photosViewLayout = photosViewLayout;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.singlePhoto = singlePhoto;
    this.videoCloseButton = videoCloseButton;
    this.videoPlayButton = videoPlayButton;
    this.videoShareButton = videoShareButton;
    this.videoViewLayout = videoViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false lets the root's layout_ attributes
    // resolve against the parent, while attaching is left to attachToParent.
    View root = inflater.inflate(R.layout.single_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePhotoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so it can be reported.
    int id;
    // The eleven lookups run in declaration order. For example, if photo_prb and single_photo were
    // both absent, id is set to photo_prb, the null check breaks out, single_photo is never
    // queried, and the message names photo_prb.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.photo_description;
      RelativeLayout photoDescription = rootView.findViewById(id);
      if (photoDescription == null) {
        break missingId;
      }

      id = R.id.photo_prb;
      ProgressBar photoPrb = rootView.findViewById(id);
      if (photoPrb == null) {
        break missingId;
      }

      id = R.id.photos_view_layout;
      LinearLayout photosViewLayout = rootView.findViewById(id);
      if (photosViewLayout == null) {
        break missingId;
      }

      id = R.id.save_button;
      ImageView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.single_photo;
      SubsamplingScaleImageView singlePhoto = rootView.findViewById(id);
      if (singlePhoto == null) {
        break missingId;
      }

      id = R.id.video_close_button;
      ImageView videoCloseButton = rootView.findViewById(id);
      if (videoCloseButton == null) {
        break missingId;
      }

      id = R.id.video_play_button;
      ImageView videoPlayButton = rootView.findViewById(id);
      if (videoPlayButton == null) {
        break missingId;
      }

      id = R.id.video_share_button;
      ImageView videoShareButton = rootView.findViewById(id);
      if (videoShareButton == null) {
        break missingId;
      }

      id = R.id.video_view_layout;
      LinearLayout videoViewLayout = rootView.findViewById(id);
      if (videoViewLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all eleven children are found, so a root of
      // another type with every child present throws ClassCastException here instead.
      return new SinglePhotoBinding((RelativeLayout) rootView, closeButton, photoDescription,
          photoPrb, photosViewLayout, saveButton, shareButton, singlePhoto, videoCloseButton,
          videoPlayButton, videoShareButton, videoViewLayout);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
