/*
 * Binds the children of the layout_story_news_item_view layout to typed fields, so callers reach
 * each child without doing their own lookups. Both inflate methods build the view tree and pass
 * its root to bind. bind finds every child by id and hands them all to the private constructor.
 * bind can also be called directly on a view that was inflated elsewhere. The binding holds fixed
 * references only: each field is set once, and nothing is refreshed if the tree changes later. If
 * any listed id is missing, bind throws rather than return a partial binding.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomCircularImageView;
import com.sylalix.mobile.customviews.ImageViewTopCrop;
import com.sylalix.mobile.customviews.animationbutton.LikeButton;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class LayoutStoryNewsItemViewBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to ConstraintLayout. It is private and reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once by the constructor. bind builds an instance only after
   * it has found every view, so none of these fields is ever null.
   */
  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final EnglishFontTextView commentText;

  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final LikeButton imageLike;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageViewTopCrop imageView;

  @NonNull
  public final CustomFontTextView imageViewOptionShareTitle;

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
  public final CustomFontTextView simpleDescriptionView;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final HorizontalScrollView tagsScrollView;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final CustomFontTextView titleView;

  @NonNull
  public final ImageView verifiedImage;

  @NonNull
  public final EnglishFontTextView views;

  /**
   * Private, so bind is the only way to create a binding. The constructor only stores the
   * references; it does no lookups or checks and relies on bind having found each view.
   */
  private LayoutStoryNewsItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView commentImage, @NonNull EnglishFontTextView commentText,
      @NonNull FrameLayout frame1, @NonNull LikeButton imageLike, @NonNull ImageView imageShare,
      @NonNull ImageViewTopCrop imageView, @NonNull CustomFontTextView imageViewOptionShareTitle,
      @NonNull EnglishFontTextView labelTwo, @NonNull EnglishFontTextView likeText,
      @NonNull ConstraintLayout optionsContainer, @NonNull ImageView playButton,
      @NonNull LinearLayout profileLayout, @NonNull EnglishFontTextView profileName,
      @NonNull CustomCircularImageView profilePic, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout recyclerViewOptions,
      @NonNull CustomFontTextView simpleDescriptionView, @NonNull LinearLayout tagsLayout,
      @NonNull HorizontalScrollView tagsScrollView, @NonNull LinearLayout textLayout,
      @NonNull CustomFontTextView titleView, @NonNull ImageView verifiedImage,
      @NonNull EnglishFontTextView views) {
    this.rootView = rootView;
    this.commentImage = commentImage;
    this.commentText = commentText;
    this.frame1 = frame1;
    this.imageLike = imageLike;
    this.imageShare = imageShare;
    this.imageView = imageView;
    this.imageViewOptionShareTitle = imageViewOptionShareTitle;
    this.labelTwo = labelTwo;
    this.likeText = likeText;
    this.optionsContainer = optionsContainer;
    this.playButton = playButton;
    this.profileLayout = profileLayout;
    this.profileName = profileName;
    this.profilePic = profilePic;
    this.progressBar = progressBar;
    this.recyclerViewOptions = recyclerViewOptions;
    this.simpleDescriptionView = simpleDescriptionView;
    this.tagsLayout = tagsLayout;
    this.tagsScrollView = tagsScrollView;
    this.textLayout = textLayout;
    this.titleView = titleView;
    this.verifiedImage = verifiedImage;
    this.views = views;
  }

  /**
   * Returns the same view that bind received, so every view in the public fields lies inside this
   * one.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build layout params from, and the
   * root's layout_ attributes in the XML are not applied. Use the three-argument form when the
   * view will be placed in a container.
   */
  @NonNull
  public static LayoutStoryNewsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoryNewsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attachToParent is true. The inflater then
    // returns the layout's own root rather than the parent, which is what bind needs, while parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.layout_story_news_item_view, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException. The view is
    // added before bind runs, so if bind then throws, the view stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child under rootView in a fixed order and builds the binding only once all
   * of them are found. rootView must be a ConstraintLayout that contains every id below.
   */
  @NonNull
  public static LayoutStoryNewsItemViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The order of these checks decides what gets reported: only the first missing view is
      // named. For example, if both like_text and views are absent, the message names like_text,
      // because it is checked first.
      id = R.id.comment_image;
      // findViewById searches rootView and its descendants. If a match has a class other than the
      // local's type, it fails with ClassCastException, not with the missing-view error.
      ImageView commentImage = rootView.findViewById(id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.comment_text;
      EnglishFontTextView commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.frame1;
      FrameLayout frame1 = rootView.findViewById(id);
      if (frame1 == null) {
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

      id = R.id.imageView;
      ImageViewTopCrop imageView = rootView.findViewById(id);
      if (imageView == null) {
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

      id = R.id.simple_description_view;
      CustomFontTextView simpleDescriptionView = rootView.findViewById(id);
      if (simpleDescriptionView == null) {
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

      id = R.id.text_layout;
      LinearLayout textLayout = rootView.findViewById(id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomFontTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.verified_image;
      ImageView verifiedImage = rootView.findViewById(id);
      if (verifiedImage == null) {
        break missingId;
      }

      id = R.id.views;
      EnglishFontTextView views = rootView.findViewById(id);
      if (views == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new LayoutStoryNewsItemViewBinding((ConstraintLayout) rootView, commentImage,
          commentText, frame1, imageLike, imageShare, imageView, imageViewOptionShareTitle,
          labelTwo, likeText, optionsContainer, playButton, profileLayout, profileName, profilePic,
          progressBar, recyclerViewOptions, simpleDescriptionView, tagsLayout, tagsScrollView,
          textLayout, titleView, verifiedImage, views);
    }
    // getResourceName returns the full resource name of the last id tried, e.g.
    // "com.sylalix.mobile:id/views" when the views text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, not an InflateException, so code that catches only
    // inflation errors will not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
