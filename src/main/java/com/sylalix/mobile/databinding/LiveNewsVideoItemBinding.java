/*
 * Wraps the live_news_video_item layout: a RelativeLayout root with an image, a media container, a
 * play button and a title. inflate produces the tree, bind looks up all four children by id and
 * stops at the first one missing, and the constructor stores them in final fields.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.detailed.TopAlignedImageView;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class LiveNewsVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TopAlignedImageView image;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final CustomFontTextView title;

  private LiveNewsVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TopAlignedImageView image, @NonNull FrameLayout mediaContainer,
      @NonNull ImageView playButton, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.mediaContainer = mediaContainer;
    this.playButton = playButton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveNewsVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveNewsVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching happens through addView when
    // requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.live_news_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveNewsVideoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order image, mediaContainer, playButton, title. If both playButton and
    // title are absent, id holds R.id.playButton at the break and only that one is reported.
    missingId: {
      id = R.id.image;
      TopAlignedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mediaContainer;
      FrameLayout mediaContainer = rootView.findViewById(id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here even though every child was found.
      return new LiveNewsVideoItemBinding((RelativeLayout) rootView, image, mediaContainer,
          playButton, title);
    }
    // Resolves the failed id to its resource name so the NullPointerException message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
