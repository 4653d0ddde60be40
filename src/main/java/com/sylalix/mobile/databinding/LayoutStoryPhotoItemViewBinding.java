/*
 * Does for the layout_story_photo_item_view layout what the news-item binding above does for its
 * own layout. inflate builds the tree, bind finds each child by id, and the private constructor
 * stores the results in final public fields. Many ids are shared with the news layout, such as
 * comment_image, like_text and views. This layout also requires album_view, ivItemImage, title and
 * video_container. It does not look for frame1, imageView, simple_description_view, text_layout or
 * title_view. The binding keeps no state beyond these references, and binding fails as a whole
 * when any id is absent.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomCircularImageView;
import com.sylalix.mobile.customviews.RoundedImageView;
import com.sylalix.mobile.customviews.animationbutton.LikeButton;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class LayoutStoryPhotoItemViewBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind casts it to ConstraintLayout, so a layout with a
   * different root type cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and every public one after it are assigned exactly once. Because bind returns only
   * after all its lookups succeed, none of them can be null on a returned binding.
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
  public final ConstraintLayout optionsContainer;

  @NonNull
  public final ImageView playButton;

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

  @NonNull
  public final RelativeLayout videoContainer;

  @NonNull
  public final EnglishFontTextView views;

  /**
   * Reachable only from bind. The constructor stores the views in the order they are passed and
   * does no checking of its own.
   */
  private LayoutStoryPhotoItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView albumView, @NonNull ImageView commentImage,
      @NonNull EnglishFontTextView commentText, @NonNull LikeButton imageLike,
      @NonNull ImageView imageShare, @NonNull CustomFontTextView imageViewOptionShareTitle,
      @NonNull ImageView ivItemImage, @NonNull EnglishFontTextView labelTwo,
      @NonNull EnglishFontTextView likeText, @NonNull ConstraintLayout optionsContainer,
      @NonNull ImageView playButton, @NonNull LinearLayout profileLayout,
      @NonNull EnglishFontTextView profileName, @NonNull CustomCircularImageView profilePic,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout recyclerViewOptions,
      @NonNull LinearLayout tagsLayout, @NonNull HorizontalScrollView tagsScrollView,
      @NonNull CustomFontTextView title, @NonNull ImageView verifiedImage,
      @NonNull RelativeLayout videoContainer, @NonNull EnglishFontTextView views) {
    this.rootView = rootView;
    this.albumView = albumView;
    this.commentImage = commentImage;
    this.commentText = commentText;
    this.imageLike = imageLike;
    this.imageShare = imageShare;
    this.imageViewOptionShareTitle = imageViewOptionShareTitle;
    this.ivItemImage = ivItemImage;
    this.labelTwo = labelTwo;
    this.likeText = likeText;
    this.optionsContainer = optionsContainer;
    this.playButton = playButton;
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
  }

  /**
   * Returns the root that bind received. A caller can add this view to a container or screen, and
   * the fields stay valid for as long as that tree keeps these children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout params are dropped. A caller that will add
   * the view to a container should pass that container through the other overload.
   */
  @NonNull
  public static LayoutStoryPhotoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoryPhotoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root itself, which bind
    // expects. parent is still passed so that the root's layout params can be resolved.
    View root = inflater.inflate(R.layout.layout_story_photo_item_view, parent, false);
    // Requires a non-null parent whenever attachToParent is true. Because the view is attached
    // before bind runs, a failed bind leaves it inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only on one from inflate. Each id must be present
   * somewhere under rootView, or the whole bind fails.
   */
  @NonNull
  public static LayoutStoryPhotoItemViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this sequence, and the first failure stops the rest. For example, if
      // album_view and video_container are both missing, only album_view appears in the message.
      id = R.id.album_view;
      // findViewById returns the first matching view under rootView. A view of the wrong class
      // under this id throws ClassCastException on assignment, not the missing-view error below.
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

      id = R.id.image_like;
      LikeButton imageLike = rootView.findViewById(id);
      if (imageLike == null) {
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

      id = R.id.options_container;
      ConstraintLayout optionsContainer = rootView.findViewById(id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = rootView.findViewById(id);
      if (playButton == null) {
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

      // Looked up as R.id.title, whereas the news layout uses R.id.title_view. Renaming either id
      // in XML means changing the matching lookup here.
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
      RelativeLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.views;
      EnglishFontTextView views = rootView.findViewById(id);
      if (views == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root cast still throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new LayoutStoryPhotoItemViewBinding((ConstraintLayout) rootView, albumView,
          commentImage, commentText, imageLike, imageShare, imageViewOptionShareTitle, ivItemImage,
          labelTwo, likeText, optionsContainer, playButton, profileLayout, profileName, profilePic,
          progressBar, recyclerViewOptions, tagsLayout, tagsScrollView, title, verifiedImage,
          videoContainer, views);
    }
    // id still holds the last id tried, so the name is that of the missing view, e.g.
    // "com.sylalix.mobile:id/video_container".
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException. Handlers that catch only InflateException will not see
    // this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
