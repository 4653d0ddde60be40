/*
 * Collects typed references to the 26 required children of the layout_youtube_story_item_view
 * layout, including a YouTubePlayerView, a TopAlignedImageView and a RelativeLayout of play
 * controls. inflate builds the layout detached, adds it to the given parent when asked, and then
 * calls bind on the new root. bind resolves each id in turn under that root and constructs the
 * holder only when none is absent. Otherwise it throws, naming the first missing id. Instances
 * share no state; each keeps final references into one inflated tree, whose root getRoot returns
 * unchanged.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomCircularImageView;
import com.sylalix.mobile.customviews.RoundedImageView;
import com.sylalix.mobile.customviews.animationbutton.LikeButton;
import com.sylalix.mobile.detailed.TopAlignedImageView;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class LayoutYoutubeStoryItemViewBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. Its ConstraintLayout type comes from the cast bind
   * applies to the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is filled from a successful lookup in bind. A binding is never built
   * with one of them null, so callers need no null checks.
   */
  @NonNull
  public final RoundedImageView albumView;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final EnglishFontTextView commentText;

  @NonNull
  public final LikeButton imageLike;

  @NonNull
  public final AppCompatImageView imageMusic;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final CustomFontTextView imageViewOptionShareTitle;

  @NonNull
  public final TopAlignedImageView ivItemImage;

  @NonNull
  public final EnglishFontTextView labelTwo;

  @NonNull
  public final EnglishFontTextView likeText;

  @NonNull
  public final EnglishFontTextView musicTitle;

  @NonNull
  public final ConstraintLayout optionsContainer;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final RelativeLayout playControlsLayout;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final EnglishFontTextView profileName;

  @NonNull
  public final CustomCircularImageView profilePic;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout recyclerViewOptions;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final HorizontalScrollView tagsScrollView;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final ImageView verifiedImage;

  /**
   * Declared as FrameLayout here, while the photo slider binding holds a RelativeLayout under the
   * same id. This layout must declare video_container as a FrameLayout or a subclass, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final EnglishFontTextView views;

  /**
   * Only the reference is stored. Nothing in this class starts, stops or releases the player, so
   * that work falls to the code holding the binding.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Takes the root plus the 26 children in the order bind passes them. Adding a view means
   * changing this list, the fields and the lookup chain together.
   */
  private LayoutYoutubeStoryItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView albumView, @NonNull ImageView commentImage,
      @NonNull EnglishFontTextView commentText, @NonNull LikeButton imageLike,
      @NonNull AppCompatImageView imageMusic, @NonNull ImageView imageShare,
      @NonNull CustomFontTextView imageViewOptionShareTitle,
      @NonNull TopAlignedImageView ivItemImage, @NonNull EnglishFontTextView labelTwo,
      @NonNull EnglishFontTextView likeText, @NonNull EnglishFontTextView musicTitle,
      @NonNull ConstraintLayout optionsContainer, @NonNull ImageView playButton,
      @NonNull RelativeLayout playControlsLayout, @NonNull LinearLayout profileLayout,
      @NonNull EnglishFontTextView profileName, @NonNull CustomCircularImageView profilePic,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout recyclerViewOptions,
      @NonNull LinearLayout tagsLayout, @NonNull HorizontalScrollView tagsScrollView,
      @NonNull CustomFontTextView title, @NonNull ImageView verifiedImage,
      @NonNull FrameLayout videoContainer, @NonNull EnglishFontTextView views,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.albumView = albumView;
    this.commentImage = commentImage;
    this.commentText = commentText;
    this.imageLike = imageLike;
    this.imageMusic = imageMusic;
    this.imageShare = imageShare;
    this.imageViewOptionShareTitle = imageViewOptionShareTitle;
    this.ivItemImage = ivItemImage;
    this.labelTwo = labelTwo;
    this.likeText = likeText;
    this.musicTitle = musicTitle;
    this.optionsContainer = optionsContainer;
    this.playButton = playButton;
    this.playControlsLayout = playControlsLayout;
    this.profileLayout = profileLayout;
    this.profileName = profileName;
    this.profilePic = profilePic;
    this.progressBar = progressBar;
    this.recyclerViewOptions = recyclerViewOptions;
    this.tagsLayout = tagsLayout;
    this.tagsScrollView = tagsScrollView;
    this.title = title;
    this.verifiedImage = verifiedImage;
    this.videoContainer = videoContainer;
    this.views = views;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind was given, detached unless attachToParent was true in the
    // three-argument inflate.
    return rootView;
  }

  @NonNull
  public static LayoutYoutubeStoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root's layout_ attributes are not turned into layout params.
    // The view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYoutubeStoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so that the return value is the new root, not the parent. The
    // parent argument still lets the inflater build layout params from the root's layout_
    // attributes.
    View root = inflater.inflate(R.layout.layout_youtube_story_item_view, parent, false);
    if (attachToParent) {
      // Done only after inflation, so the view joins parent carrying the params produced above.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYoutubeStoryItemViewBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out of the block with its id kept in "id".
    int id;
    missingId: {
      id = R.id.album_view;
      RoundedImageView albumView = rootView.findViewById(id);
      // Lookup order decides which id a failure reports. If music_title is absent, the ten checks
      // before it pass, the eleventh breaks out with id holding R.id.music_title, and the fifteen
      // lookups after it never run.
      if (albumView == null) {
        break missingId;
      }

      id = R.id.comment_image;
      ImageView commentImage = rootView.findViewById(id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.comment_text;
      EnglishFontTextView commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.image_like;
      LikeButton imageLike = rootView.findViewById(id);
      if (imageLike == null) {
        break missingId;
      }

      id = R.id.image_music;
      AppCompatImageView imageMusic = rootView.findViewById(id);
      if (imageMusic == null) {
        break missingId;
      }

      id = R.id.image_share;
      ImageView imageShare = rootView.findViewById(id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.image_view_option_share_title;
      CustomFontTextView imageViewOptionShareTitle = rootView.findViewById(id);
      if (imageViewOptionShareTitle == null) {
        break missingId;
      }

      // The id is spelled ivItemImage rather than in snake case. The layout must declare exactly
      // that name for R.id.ivItemImage to match.
      id = R.id.ivItemImage;
      TopAlignedImageView ivItemImage = rootView.findViewById(id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.label_two;
      EnglishFontTextView labelTwo = rootView.findViewById(id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.like_text;
      EnglishFontTextView likeText = rootView.findViewById(id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.music_title;
      EnglishFontTextView musicTitle = rootView.findViewById(id);
      if (musicTitle == null) {
        break missingId;
      }

      id = R.id.options_container;
      ConstraintLayout optionsContainer = rootView.findViewById(id);
      if (optionsContainer == null) {
        break missingId;
      }

      // playButton, playControlsLayout and progressBar also use camelCase ids. They are matched by
      // the exact names declared in the layout.
      id = R.id.playButton;
      ImageView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.playControlsLayout;
      RelativeLayout playControlsLayout = rootView.findViewById(id);
      if (playControlsLayout == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      LinearLayout profileLayout = rootView.findViewById(id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.profile_name;
      EnglishFontTextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      CustomCircularImageView profilePic = rootView.findViewById(id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_options;
      ConstraintLayout recyclerViewOptions = rootView.findViewById(id);
      if (recyclerViewOptions == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      LinearLayout tagsLayout = rootView.findViewById(id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tags_scroll_view;
      HorizontalScrollView tagsScrollView = rootView.findViewById(id);
      if (tagsScrollView == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verified_image;
      ImageView verifiedImage = rootView.findViewById(id);
      if (verifiedImage == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.views;
      EnglishFontTextView views = rootView.findViewById(id);
      if (views == null) {
        break missingId;
      }

      // The last check, so the block can fall through to construction only after all 26 lookups
      // have returned non-null views.
      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = rootView.findViewById(id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The root's type is never checked inside the block. A root that finds every child but is
      // not a ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new LayoutYoutubeStoryItemViewBinding((ConstraintLayout) rootView, albumView,
          commentImage, commentText, imageLike, imageMusic, imageShare, imageViewOptionShareTitle,
          ivItemImage, labelTwo, likeText, musicTitle, optionsContainer, playButton,
          playControlsLayout, profileLayout, profileName, profilePic, progressBar,
          recyclerViewOptions, tagsLayout, tagsScrollView, title, verifiedImage, videoContainer,
          views, youtubePlayerView);
    }
    // getResourceName returns "package:type/entry". For example, a missing youtube_player_view
    // reads "com.sylalix.mobile:id/youtube_player_view". When several views are absent, only
    // the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    // On failure no binding escapes, so a caller cannot hold a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
