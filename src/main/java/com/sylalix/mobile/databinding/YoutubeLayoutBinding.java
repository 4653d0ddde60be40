/*
 * Wraps the youtube_layout tree, a LinearLayout root holding one YouTubePlayerView, so callers
 * reach the player through a typed field.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.youtube.player.YouTubePlayerView;
import com.sylalix.mobile.R;

public final class YoutubeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YouTubePlayerView youtubePlayer;

  private YoutubeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull YouTubePlayerView youtubePlayer) {
    this.rootView = rootView;
    this.youtubePlayer = youtubePlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and the addView below attaches, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.youtube_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeLayoutBinding bind(@NonNull View rootView) {
    // With a single id, the resource name is resolved inside the failure branch, and this String,
    // not an int id, carries it out of the block.
    String missingId;
    missingId: {
      YouTubePlayerView youtubePlayer = rootView.findViewById(R.id.youtube_player);
      if (youtubePlayer == null) {
        missingId = rootView.getResources().getResourceName(R.id.youtube_player);
        break missingId;
      }
      // The root cast runs only after the player is found, so a non-LinearLayout root fails with
      // ClassCastException only when the player exists.
      return new YoutubeLayoutBinding((LinearLayout) rootView, youtubePlayer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
