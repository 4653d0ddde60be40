/*
 * Binds the exo_video_play_fragment layout: a FrameLayout root holding a Lottie animation view, a
 * ProgressBar, two player views and an inner FrameLayout. The player views are the app's
 * RdExoPlayerView and ExoPlayer's PlayerView. inflate builds the layout and hands the root to
 * bind, which resolves the five children by id in declaration order. bind constructs the binding
 * only once all five are found; otherwise it throws a NullPointerException naming the first
 * missing id. getRoot returns the outer FrameLayout.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.video.exoplayer.RdExoPlayerView;

public final class ExoVideoPlayFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView autoPlayImg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RdExoPlayerView rdExoPlayerView;

  @NonNull
  public final PlayerView simpleExoPlayerView;

  @NonNull
  public final FrameLayout videoFrameLayout;

  private ExoVideoPlayFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView autoPlayImg, @NonNull ProgressBar progressBar,
      @NonNull RdExoPlayerView rdExoPlayerView, @NonNull PlayerView simpleExoPlayerView,
      @NonNull FrameLayout videoFrameLayout) {
    this.rootView = rootView;
    this.autoPlayImg = autoPlayImg;
    this.progressBar = progressBar;
    this.rdExoPlayerView = rdExoPlayerView;
    this.simpleExoPlayerView = simpleExoPlayerView;
    this.videoFrameLayout = videoFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoVideoPlayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoVideoPlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds fitting layout params. Attaching happens in
    // the next step, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.exo_video_play_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoVideoPlayFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id it is about to look up, so a break carries out the id of the failing
    // view. With progressBar absent, for example, the message names R.id.progressBar and the three
    // later lookups never run.
    missingId: {
      id = R.id.auto_play_img;
      LottieAnimationView autoPlayImg = (LottieAnimationView) rootView.findViewById(id);
      if (autoPlayImg == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rdExoPlayerView;
      RdExoPlayerView rdExoPlayerView = (RdExoPlayerView) rootView.findViewById(id);
      if (rdExoPlayerView == null) {
        break missingId;
      }

      id = R.id.simpleExoPlayerView;
      PlayerView simpleExoPlayerView = (PlayerView) rootView.findViewById(id);
      if (simpleExoPlayerView == null) {
        break missingId;
      }

      id = R.id.video_frame_layout;
      FrameLayout videoFrameLayout = (FrameLayout) rootView.findViewById(id);
      if (videoFrameLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, after all lookups. A root of another type therefore
      // fails with ClassCastException only once every child has been found.
      return new ExoVideoPlayFragmentBinding((FrameLayout) rootView, autoPlayImg, progressBar,
          rdExoPlayerView, simpleExoPlayerView, videoFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
