/*
 * Binds the default_image_item_one layout, whose CardView root holds an image view and a play
 * button image. bind takes the root itself as mainCardLayout and looks up only the two child
 * views, so mainCardLayout and getRoot return the same object.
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
import com.sylalix.mobile.detailed.TopAlignedImageView;

public final class DefaultImageItemOneBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView mainCardLayout;

  @NonNull
  public final TopAlignedImageView photosFirstimage;

  @NonNull
  public final ImageView playButton;

  private DefaultImageItemOneBinding(@NonNull CardView rootView, @NonNull CardView mainCardLayout,
      @NonNull TopAlignedImageView photosFirstimage, @NonNull ImageView playButton) {
    this.rootView = rootView;
    this.mainCardLayout = mainCardLayout;
    this.photosFirstimage = photosFirstimage;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultImageItemOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultImageItemOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the card itself; the parent only supplies layout params, and
    // attaching happens through addView when asked.
    View root = inflater.inflate(R.layout.default_image_item_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultImageItemOneBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // The card is the root, not a child found by id, so it cannot be missing; if rootView is not
      // a CardView the cast throws ClassCastException before either lookup runs.
      CardView mainCardLayout = (CardView) rootView;

      id = R.id.photos_firstimage;
      TopAlignedImageView photosFirstimage = rootView.findViewById(id);
      if (photosFirstimage == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      return new DefaultImageItemOneBinding((CardView) rootView, mainCardLayout, photosFirstimage,
          playButton);
    }
    // id is set before each lookup, so here it holds photos_firstimage or playButton, whichever
    // was checked and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
