/*
 * Holds typed references to the 22 required children of the layout_story_photos_slider_view
 * layout, so callers look each one up only once. Either inflate overload builds the layout
 * detached, adds it to the parent when asked, and hands the new root to bind. bind searches for
 * each id under that root in a fixed order. It passes the views to the private constructor only
 * when all are found, and otherwise throws naming the first one absent. Every field is final and
 * set once, and getRoot returns the same root that bind received.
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
import androidx.viewpager.widget.ViewPager;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomCircularImageView;
import com.sylalix.mobile.customviews.RoundedImageView;
import com.sylalix.mobile.customviews.animationbutton.LikeButton;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

import me.relex.circleindicator.CircleIndicator;

public final class LayoutStoryPhotosSliderViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed ConstraintLayout because bind casts
   * the view it is given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView albumView;

  @NonNull
  public final CircleIndicator circle;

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
  public final EnglishFontTextView labelTwo;

  @NonNull
  public final EnglishFontTextView likeText;

  @NonNull
  public final ConstraintLayout optionsContainer;

  @NonNull
  public final ViewPager pager;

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
   * findViewById is generic and takes its type from the variable it is assigned to. If the layout
   * declares video_container as a view that is not a RelativeLayout, bind fails with
   * ClassCastException at that assignment rather than with the missing-view error.
   */
  @NonNull
  public final RelativeLayout videoContainer;

  @NonNull
  public final EnglishFontTextView views;

  /**
   * Private, so bind is the only way to get an instance. It stores the arguments as given and
   * checks nothing itself.
   */
  private LayoutStoryPhotosSliderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView albumView, @NonNull CircleIndicator circle,
      @NonNull ImageView commentImage, @NonNull EnglishFontTextView commentText,
      @NonNull LikeButton imageLike, @NonNull ImageView imageShare,
      @NonNull CustomFontTextView imageViewOptionShareTitle, @NonNull EnglishFontTextView labelTwo,
      @NonNull EnglishFontTextView likeText, @NonNull ConstraintLayout optionsContainer,
      @NonNull ViewPager pager, @NonNull LinearLayout profileLayout,
      @NonNull EnglishFontTextView profileName, @NonNull CustomCircularImageView profilePic,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout recyclerViewOptions,
      @NonNull LinearLayout tagsLayout, @NonNull HorizontalScrollView tagsScrollView,
      @NonNull CustomFontTextView title, @NonNull ImageView verifiedImage,
      @NonNull RelativeLayout videoContainer, @NonNull EnglishFontTextView views) {
    this.rootView = rootView;
    this.albumView = albumView;
    this.circle = circle;
    this.commentImage = commentImage;
    this.commentText = commentText;
    this.imageLike = imageLike;
    this.imageShare = imageShare;
    this.imageViewOptionShareTitle = imageViewOptionShareTitle;
    this.labelTwo = labelTwo;
    this.likeText = likeText;
    this.optionsContainer = optionsContainer;
    this.pager = pager;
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
   * Returns the view bind received, which is the newly inflated layout when reached through
   * inflate. A caller that passed attachToParent as false must add this view to a container
   * itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoryPhotosSliderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // element's layout_ attributes are not applied. Use the three-argument form when that sizing
    // matters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoryPhotosSliderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new layout root. With true the inflater would
    // return parent instead, and bind would be handed the parent rather than the new layout. The
    // parent is still passed so it can supply layout params for the root.
    View root = inflater.inflate(R.layout.layout_story_photos_slider_view, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false. With true and a null parent, this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoryPhotosSliderViewBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out of the block with its id kept in "id".
    int id;
    missingId: {
      id = R.id.album_view;
      RoundedImageView albumView = rootView.findViewById(id);
      if (albumView == null) {
        break missingId;
      }

      // Each failed check skips all later lookups. For example, with album_view present but circle
      // and views absent, the break here leaves id set to R.id.circle and views is never searched.
      id = R.id.circle;
      CircleIndicator circle = rootView.findViewById(id);
      if (circle == null) {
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

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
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
      RelativeLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.views;
      EnglishFontTextView views = rootView.findViewById(id);
      if (views == null) {
        break missingId;
      }

      // Reaching this line means all 22 lookups succeeded. A root of some other type still passes
      // every lookup and then throws ClassCastException here instead of the missing-view error.
      return new LayoutStoryPhotosSliderViewBinding((ConstraintLayout) rootView, albumView, circle,
          commentImage, commentText, imageLike, imageShare, imageViewOptionShareTitle, labelTwo,
          likeText, optionsContainer, pager, profileLayout, profileName, profilePic, progressBar,
          recyclerViewOptions, tagsLayout, tagsScrollView, title, verifiedImage, videoContainer,
          views);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing album_view
    // is reported as "com.sylalix.mobile:id/album_view". Only the first missing id in lookup
    // order is named, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure, so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
