/*
 * Binds the community_image_items_one layout. It resolves a BlurImageView, an image view and a
 * play-button image view under a FrameLayout root. The inflate overloads build the tree and
 * delegate to bind. bind looks up blur_view, photos_firstimage and playButton in that order, and
 * throws on the first one the layout lacks.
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

public final class CommunityImageItemsOneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurImageView blurView;

  @NonNull
  public final ImageView photosFirstimage;

  @NonNull
  public final ImageView playButton;

  private CommunityImageItemsOneBinding(@NonNull FrameLayout rootView,
      @NonNull BlurImageView blurView, @NonNull ImageView photosFirstimage,
      @NonNull ImageView playButton) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.photosFirstimage = photosFirstimage;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityImageItemsOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityImageItemsOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. Attaching happens below only when asked, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.community_image_items_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityImageItemsOneBinding bind(@NonNull View rootView) {
    // Breaking out of the labelled block reports the id of the first missing view.
    int id;
    missingId: {
      // blur_view is checked first, so a layout missing every id reports blur_view.
      id = R.id.blur_view;
      BlurImageView blurView = rootView.findViewById(id);
      if (blurView == null) {
        break missingId;
      }

      // The photos_firstimage id is typed here as a plain ImageView, so any ImageView subclass
      // placed under that id binds without a cast error.
      id = R.id.photos_firstimage;
      ImageView photosFirstimage = rootView.findViewById(id);
      if (photosFirstimage == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three lookups pass. Any other root class
      // throws ClassCastException here.
      return new CommunityImageItemsOneBinding((FrameLayout) rootView, blurView, photosFirstimage,
          playButton);
    }
    // The id left from the failed step is turned into a name such as one ending in id/playButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
