/*
 * Gives typed access to the children of the layout_story_home_photo_item_view layout, so callers
 * don't have to look each one up themselves. Both inflate overloads end in bind, which searches
 * the root for twenty-two child IDs in a fixed order. bind then passes the results, with the root
 * cast to RelativeLayout, to the private constructor. Each reference is final and set once, so a
 * binding never changes after bind returns. If any lookup comes back null, bind throws rather than
 * build a partly filled binding.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.BlurImageView;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class LayoutStoryHomePhotoItemViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object that was passed to bind,
   * not a copy or a wrapper.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field from here on is non-null once an instance exists, because bind reaches the
   * constructor only after all twenty-two lookups have succeeded.
   */
  @NonNull
  public final RelativeLayout actionsLayout;

  @NonNull
  public final ImageButton answersInfo;

  @NonNull
  public final BlurImageView blurView;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageButton likePost;

  @NonNull
  public final ImageButton likedStatus;

  @NonNull
  public final CustomFontTextView likesCommentsTxt;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageButton moreOptions;

  @NonNull
  public final ConstraintLayout optionsContainer;

  /**
   * Declared as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View optionsOverlay;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView postShareing;

  @NonNull
  public final RelativeLayout previewFrame;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final EnglishFontTextView profileName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final HorizontalScrollView tagsScrollView;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final ImageView verifiedImage;

  @NonNull
  public final EnglishFontTextView views;

  /**
   * Private, so bind is the only way to get an instance. The argument order must match the call in
   * bind exactly, since several parameters share a type and a swap would still compile.
   */
  private LayoutStoryHomePhotoItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionsLayout, @NonNull ImageButton answersInfo,
      @NonNull BlurImageView blurView, @NonNull ImageView ivItemImage,
      @NonNull ImageButton likePost, @NonNull ImageButton likedStatus,
      @NonNull CustomFontTextView likesCommentsTxt, @NonNull LinearLayout linearLayout,
      @NonNull ImageButton moreOptions, @NonNull ConstraintLayout optionsContainer,
      @NonNull View optionsOverlay, @NonNull ImageView playButton, @NonNull ImageView postShareing,
      @NonNull RelativeLayout previewFrame, @NonNull LinearLayout profileLayout,
      @NonNull EnglishFontTextView profileName, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout tagsLayout, @NonNull HorizontalScrollView tagsScrollView,
      @NonNull CustomFontTextView title, @NonNull ImageView verifiedImage,
      @NonNull EnglishFontTextView views) {
    // Each assignment stores a reference bind has already found. No view is created or inflated
    // here.
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.answersInfo = answersInfo;
    this.blurView = blurView;
    this.ivItemImage = ivItemImage;
    this.likePost = likePost;
    this.likedStatus = likedStatus;
    this.likesCommentsTxt = likesCommentsTxt;
    this.linearLayout = linearLayout;
    this.moreOptions = moreOptions;
    this.optionsContainer = optionsContainer;
    this.optionsOverlay = optionsOverlay;
    this.playButton = playButton;
    this.postShareing = postShareing;
    this.previewFrame = previewFrame;
    this.profileLayout = profileLayout;
    this.profileName = profileName;
    this.progressBar = progressBar;
    this.tagsLayout = tagsLayout;
    this.tagsScrollView = tagsScrollView;
    this.title = title;
    this.verifiedImage = verifiedImage;
    this.views = views;
  }

  /**
   * The return type is narrowed to RelativeLayout, which the cast in bind guarantees. Callers can
   * use RelativeLayout methods on it without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoryHomePhotoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching. The inflater then has no parent to build layout
    // params from, so the root's own layout_ attributes are dropped until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoryHomePhotoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself
    // rather than the parent. Passing parent still lets the inflater build LayoutParams from the
    // root's layout_ attributes.
    View root = inflater.inflate(R.layout.layout_story_home_photo_item_view, parent, false);
    // If attachToParent is true while parent is null, this line throws NullPointerException. The
    // nullable parent is only valid together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached. A missing child therefore throws after the view has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutStoryHomePhotoItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    // A labeled block, so a single break from any lookup skips the construction and falls through
    // to the error path.
    missingId: {
      // The order of the lookups decides which ID is reported. For example, if both actions_layout
      // and views are absent, only actions_layout appears in the message.
      id = R.id.actions_layout;
      RelativeLayout actionsLayout = rootView.findViewById(id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.answers_info;
      ImageButton answersInfo = rootView.findViewById(id);
      if (answersInfo == null) {
        break missingId;
      }

      id = R.id.blur_view;
      BlurImageView blurView = rootView.findViewById(id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.ivItemImage;
      ImageView ivItemImage = rootView.findViewById(id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.like_post;
      ImageButton likePost = rootView.findViewById(id);
      if (likePost == null) {
        break missingId;
      }

      id = R.id.liked_status;
      ImageButton likedStatus = rootView.findViewById(id);
      if (likedStatus == null) {
        break missingId;
      }

      id = R.id.likes_comments_txt;
      CustomFontTextView likesCommentsTxt = rootView.findViewById(id);
      if (likesCommentsTxt == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.more_options;
      ImageButton moreOptions = rootView.findViewById(id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.options_container;
      ConstraintLayout optionsContainer = rootView.findViewById(id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.options_overlay;
      View optionsOverlay = rootView.findViewById(id);
      if (optionsOverlay == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.post_shareing;
      ImageView postShareing = rootView.findViewById(id);
      if (postShareing == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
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

      id = R.id.views;
      EnglishFontTextView views = rootView.findViewById(id);
      if (views == null) {
        break missingId;
      }

      // The root is cast here, not when it is looked up, so a wrong root type only fails once all
      // the children have been found.
      return new LayoutStoryHomePhotoItemViewBinding((RelativeLayout) rootView, actionsLayout,
          answersInfo, blurView, ivItemImage, likePost, likedStatus, likesCommentsTxt, linearLayout,
          moreOptions, optionsContainer, optionsOverlay, playButton, postShareing, previewFrame,
          profileLayout, profileName, progressBar, tagsLayout, tagsScrollView, title, verifiedImage,
          views);
    }
    // id still holds the ID of the lookup that broke out, so the message names that view. For
    // example, it reads "Missing required view with ID: com.sylalix.mobile:id/blur_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a plain NullPointerException rather than a custom type, so callers catching that
    // exception will also catch this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
