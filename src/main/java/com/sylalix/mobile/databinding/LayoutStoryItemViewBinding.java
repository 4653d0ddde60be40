/*
 * Gives typed access to the children of the layout_story_item_view layout, twenty-six views that
 * include a player view, a like button, album art and a video container. The inflate overloads
 * lead to bind, which checks each ID under the root in a fixed order. bind then hands the found
 * views, with the root cast to ConstraintLayout, to the private constructor. The binding holds
 * only final references assigned once, so later calls see the same views. A single absent child
 * makes bind throw NullPointerException, and no instance is returned.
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
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;
import com.sylalix.mobile.video.exoplayer.RdExoPlayerView;

public final class LayoutStoryItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is non-null in any instance, since bind calls the constructor only
   * after all twenty-six lookups return a view.
   */
  @NonNull
  public final RoundedImageView albumView;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final EnglishFontTextView commentText;

  /**
   * Holds whatever view has the exoPlayer ID, typed as RdExoPlayerView. Nothing in this class
   * starts, stops or configures it.
   */
  @NonNull
  public final RdExoPlayerView exoPlayer;

  @NonNull
  public final LikeButton imageLike;

  @NonNull
  public final AppCompatImageView imageMusic;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final CustomFontTextView imageViewOptionShareTitle;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final EnglishFontTextView labelTwo;

  @NonNull
  public final EnglishFontTextView likeText;

  @NonNull
  public final EnglishFontTextView musicTitle;

  @NonNull
  public final ConstraintLayout optionsContainer;

  @NonNull
  public final RelativeLayout previewFrame;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final EnglishFontTextView profileName;

  @NonNull
  public final CustomCircularImageView profilePic;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as ConstraintLayout, whatever its name suggests. Code using this field gets
   * ConstraintLayout methods directly.
   */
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

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final EnglishFontTextView views;

  @NonNull
  public final ImageView volumeMuteUnmute;

  /**
   * Private, so instances come only from bind. Many parameters share a type, such as the eight
   * EnglishFontTextView views, so a reordered argument list here or in bind would compile and
   * silently wire the wrong views.
   */
  private LayoutStoryItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView albumView, @NonNull ImageView commentImage,
      @NonNull EnglishFontTextView commentText, @NonNull RdExoPlayerView exoPlayer,
      @NonNull LikeButton imageLike, @NonNull AppCompatImageView imageMusic,
      @NonNull ImageView imageShare, @NonNull CustomFontTextView imageViewOptionShareTitle,
      @NonNull ImageView ivItemImage, @NonNull EnglishFontTextView labelTwo,
      @NonNull EnglishFontTextView likeText, @NonNull EnglishFontTextView musicTitle,
      @NonNull ConstraintLayout optionsContainer, @NonNull RelativeLayout previewFrame,
      @NonNull LinearLayout profileLayout, @NonNull EnglishFontTextView profileName,
      @NonNull CustomCircularImageView profilePic, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout recyclerViewOptions, @NonNull LinearLayout tagsLayout,
      @NonNull HorizontalScrollView tagsScrollView, @NonNull CustomFontTextView title,
      @NonNull ImageView verifiedImage, @NonNull FrameLayout videoContainer,
      @NonNull EnglishFontTextView views, @NonNull ImageView volumeMuteUnmute) {
    // Only stores the references bind passes in. Nothing is looked up, inflated or checked again
    // here.
    this.rootView = rootView;
    this.albumView = albumView;
    this.commentImage = commentImage;
    this.commentText = commentText;
    this.exoPlayer = exoPlayer;
    this.imageLike = imageLike;
    this.imageMusic = imageMusic;
    this.imageShare = imageShare;
    this.imageViewOptionShareTitle = imageViewOptionShareTitle;
    this.ivItemImage = ivItemImage;
    this.labelTwo = labelTwo;
    this.likeText = likeText;
    this.musicTitle = musicTitle;
    this.optionsContainer = optionsContainer;
    this.previewFrame = previewFrame;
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
    this.volumeMuteUnmute = volumeMuteUnmute;
  }

  /**
   * Returns the root narrowed to ConstraintLayout. The cast in bind ensures this type, so callers
   * need no further cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The root gets no layout params from its XML
    // attributes until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout root rather than the
    // parent. The parent is still used to turn the root's layout_ attributes into LayoutParams.
    View root = inflater.inflate(R.layout.layout_story_item_view, parent, false);
    // Only this branch adds the view. Calling with attachToParent true and a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens first, so if bind then throws, parent already contains the new root.
    return bind(root);
  }

  @NonNull
  public static LayoutStoryItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    // The labeled block lets one break leave from any of the twenty-six checks, skipping the
    // return and reaching the exception code.
    missingId: {
      // Checks run in this order, and the first null wins. If comment_image and volume_mute_unmute
      // are both missing, the error names comment_image, and volume_mute_unmute is never looked
      // up.
      id = R.id.album_view;
      RoundedImageView albumView = rootView.findViewById(id);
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

      id = R.id.exoPlayer;
      RdExoPlayerView exoPlayer = rootView.findViewById(id);
      if (exoPlayer == null) {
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

      id = R.id.ivItemImage;
      ImageView ivItemImage = rootView.findViewById(id);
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

      id = R.id.previewFrame;
      RelativeLayout previewFrame = rootView.findViewById(id);
      if (previewFrame == null) {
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

      id = R.id.volume_mute_unmute;
      ImageView volumeMuteUnmute = rootView.findViewById(id);
      if (volumeMuteUnmute == null) {
        break missingId;
      }

      // The cast runs only after every child is found. A root of the wrong type therefore fails
      // here, not before the lookups.
      return new LayoutStoryItemViewBinding((ConstraintLayout) rootView, albumView, commentImage,
          commentText, exoPlayer, imageLike, imageMusic, imageShare, imageViewOptionShareTitle,
          ivItemImage, labelTwo, likeText, musicTitle, optionsContainer, previewFrame, profileLayout,
          profileName, profilePic, progressBar, recyclerViewOptions, tagsLayout, tagsScrollView,
          title, verifiedImage, videoContainer, views, volumeMuteUnmute);
    }
    // id still carries the value from the failed lookup, so the message names the precise view.
    // For example, it reads "Missing required view with ID: com.sylalix.mobile:id/exoPlayer".
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException instead of a dedicated type. A caller that catches it cannot tell
    // this failure from an ordinary null dereference except by the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
