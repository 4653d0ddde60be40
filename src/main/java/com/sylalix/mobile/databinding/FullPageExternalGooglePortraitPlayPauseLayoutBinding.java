/*
 * Binds a small play/pause control layout whose root is a ConstraintLayout containing separate
 * pause and play ImageViews. inflate builds the layout and passes it to bind, which requires both
 * buttons by id. FullPageExternalGooglePortraitMediaLayoutBinding also applies this bind to a
 * subtree that is already inflated.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class FullPageExternalGooglePortraitPlayPauseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rdExoPauseButton;

  @NonNull
  public final ImageView rdExoPlayButton;

  /**
   * This is the same object as the root: bind assigns the root view here rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout rdExoPlayPauseLayout;

  private FullPageExternalGooglePortraitPlayPauseLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView rdExoPauseButton,
      @NonNull ImageView rdExoPlayButton,
      @NonNull ConstraintLayout rdExoPlayPauseLayout) {
    this.rootView = rootView;
    this.rdExoPauseButton = rdExoPauseButton;
    this.rdExoPlayButton = rdExoPlayButton;
    this.rdExoPlayPauseLayout = rdExoPlayPauseLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullPageExternalGooglePortraitPlayPauseLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullPageExternalGooglePortraitPlayPauseLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The call inflates without attaching so that bind receives the layout root itself. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.full_page_external_google_portrait_play_pause_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullPageExternalGooglePortraitPlayPauseLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Only two ids are checked. If rd_exo_pause_button is absent, the play button is never looked
    // up and the message names the pause button.
    missingId: {
      id = R.id.rd_exo_pause_button;
      ImageView rdExoPauseButton = (ImageView) rootView.findViewById(id);
      if (rdExoPauseButton == null) {
        break missingId;
      }

      id = R.id.rd_exo_play_button;
      ImageView rdExoPlayButton = (ImageView) rootView.findViewById(id);
      if (rdExoPlayButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout rdExoPlayPauseLayout = (ConstraintLayout) rootView;

      return new FullPageExternalGooglePortraitPlayPauseLayoutBinding((ConstraintLayout) rootView,
          rdExoPauseButton, rdExoPlayButton, rdExoPlayPauseLayout);
    }
    // This line is reached only by a break, with id set to whichever button was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
