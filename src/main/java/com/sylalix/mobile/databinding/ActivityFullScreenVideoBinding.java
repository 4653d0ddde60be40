/*
 * Binds the activity_full_screen_video layout to nine typed views around video playback: a player
 * view, a VideoView, a progress bar, close and share icons, and several containers. inflate
 * inflates the layout detached and passes the root to bind. bind looks up eight children by id and
 * reuses the root itself as relLayout. The binding is constructed only when every lookup succeeds,
 * and otherwise an exception names the first missing id.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.video.exoplayer.RdExoPlayerView;

public final class ActivityFullScreenVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as relLayout, since bind passes the one root view
   * for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeVideo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RdExoPlayerView rdExoPlayerView;

  /**
   * Not found by id but taken from the root itself, so it can never be reported as missing.
   */
  @NonNull
  public final RelativeLayout relLayout;

  @NonNull
  public final RelativeLayout relativeTopView;

  @NonNull
  public final ImageView shareVideoView;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final VideoView videoTumbnail;

  @NonNull
  public final RelativeLayout videoViewLayout;

  /**
   * Private, so instances come only from bind, after each child lookup has been checked for null.
   */
  private ActivityFullScreenVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeVideo, @NonNull ProgressBar progressBar,
      @NonNull RdExoPlayerView rdExoPlayerView, @NonNull RelativeLayout relLayout,
      @NonNull RelativeLayout relativeTopView, @NonNull ImageView shareVideoView,
      @NonNull FrameLayout videoContainer, @NonNull VideoView videoTumbnail,
      @NonNull RelativeLayout videoViewLayout) {
    this.rootView = rootView;
    this.closeVideo = closeVideo;
    this.progressBar = progressBar;
    this.rdExoPlayerView = rdExoPlayerView;
    this.relLayout = relLayout;
    this.relativeTopView = relativeTopView;
    this.shareVideoView = shareVideoView;
    this.videoContainer = videoContainer;
    this.videoTumbnail = videoTumbnail;
    this.videoViewLayout = videoViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false for the inflater's attach flag so the layout root is returned. A requested
    // attachment is done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_full_screen_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenVideoBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves it naming the view that was not found.
    int id;
    missingId: {
      id = R.id.close_video;
      ImageView closeVideo = rootView.findViewById(id);
      if (closeVideo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rdExoPlayerView;
      RdExoPlayerView rdExoPlayerView = rootView.findViewById(id);
      if (rdExoPlayerView == null) {
        break missingId;
      }

      // Casts the root directly instead of searching for it. A root of another class fails here
      // with ClassCastException, before the remaining lookups run.
      RelativeLayout relLayout = (RelativeLayout) rootView;

      id = R.id.relativeTopView;
      RelativeLayout relativeTopView = rootView.findViewById(id);
      if (relativeTopView == null) {
        break missingId;
      }

      id = R.id.shareVideoView;
      ImageView shareVideoView = rootView.findViewById(id);
      if (shareVideoView == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_tumbnail;
      VideoView videoTumbnail = rootView.findViewById(id);
      if (videoTumbnail == null) {
        break missingId;
      }

      id = R.id.video_view_layout;
      RelativeLayout videoViewLayout = rootView.findViewById(id);
      if (videoViewLayout == null) {
        break missingId;
      }

      // relLayout and the cast root are the same view, so getRoot and relLayout refer to one
      // object.
      return new ActivityFullScreenVideoBinding((RelativeLayout) rootView, closeVideo, progressBar,
          rdExoPlayerView, relLayout, relativeTopView, shareVideoView, videoContainer,
          videoTumbnail, videoViewLayout);
    }
    // Only reached through a break. The id is turned into its resource name, for example one
    // ending in id/video_container, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
