/*
 * Gives typed access to the video_player_with_ad_playback layout. bind finds the ad UI container,
 * play button, player view, VideoPlayerWithAdPlayback view and thumbnail by id, while the root
 * FrameLayout fills both rootView and videoContainer. inflate attaches to the parent only when
 * asked and then calls bind, and any missing id aborts with that id's resource name.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.view.player.VideoPlayerWithAdPlayback;
import com.sylalix.mobile.video.exoplayer.RdAdExoPlayerView;

public final class VideoPlayerWithAdPlaybackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adUiContainer;

  @NonNull
  public final ImageButton playButton;

  /**
   * Not looked up by id: bind assigns it the root itself, so videoContainer and getRoot() always
   * refer to the same view.
   */
  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final RdAdExoPlayerView videoPlayer;

  @NonNull
  public final VideoPlayerWithAdPlayback videoPlayerWithAdPlayback;

  @NonNull
  public final ImageView videoThumbnail;

  private VideoPlayerWithAdPlaybackBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adUiContainer, @NonNull ImageButton playButton,
      @NonNull FrameLayout videoContainer, @NonNull RdAdExoPlayerView videoPlayer,
      @NonNull VideoPlayerWithAdPlayback videoPlayerWithAdPlayback,
      @NonNull ImageView videoThumbnail) {
    this.rootView = rootView;
    this.adUiContainer = adUiContainer;
    this.playButton = playButton;
    this.videoContainer = videoContainer;
    this.videoPlayer = videoPlayer;
    this.videoPlayerWithAdPlayback = videoPlayerWithAdPlayback;
    this.videoThumbnail = videoThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerWithAdPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerWithAdPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true; false is passed to the inflater so that
    // the root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.video_player_with_ad_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerWithAdPlaybackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adUiContainer;
      FrameLayout adUiContainer = rootView.findViewById(id);
      if (adUiContainer == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageButton playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      // Taken from the root instead of from a lookup, so this step never breaks out of the block;
      // if the root is not a FrameLayout, the cast throws ClassCastException before the remaining
      // lookups run.
      FrameLayout videoContainer = (FrameLayout) rootView;

      id = R.id.videoPlayer;
      // The cast to RdAdExoPlayerView happens at this assignment, so a view of another class under
      // videoPlayer throws ClassCastException rather than being reported as missing.
      RdAdExoPlayerView videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.videoPlayerWithAdPlayback;
      VideoPlayerWithAdPlayback videoPlayerWithAdPlayback = rootView.findViewById(id);
      if (videoPlayerWithAdPlayback == null) {
        break missingId;
      }

      // Shares the R.id.video_thumbnail constant with the card binding but requires only ImageView
      // here, because each binding checks the class its own layout must provide.
      id = R.id.video_thumbnail;
      ImageView videoThumbnail = rootView.findViewById(id);
      if (videoThumbnail == null) {
        break missingId;
      }

      // The root was already cast to FrameLayout successfully above, so this second cast cannot
      // fail.
      return new VideoPlayerWithAdPlaybackBinding((FrameLayout) rootView, adUiContainer,
          playButton, videoContainer, videoPlayer, videoPlayerWithAdPlayback, videoThumbnail);
    }
    // id still holds the lookup that failed; for instance, if adUiContainer is absent the first
    // check breaks out and the message names adUiContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
