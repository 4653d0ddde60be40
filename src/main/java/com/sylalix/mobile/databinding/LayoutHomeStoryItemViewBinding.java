/*
 * Holds typed references to the views of the home story item layout so callers can reach them
 * without repeated lookups. Both inflate methods build the view tree from
 * R.layout.layout_home_story_item_view and pass its root to bind. bind finds each of the
 * twenty-three required child views by id in a fixed order. If all are found it casts the root to
 * RelativeLayout and stores everything in a new binding; otherwise it throws, naming the first id
 * that was not found. The binding keeps no other state, and its fields are fixed once built.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

/**
 * The only way to get an instance is bind, called directly or through inflate, so every instance
 * has passed the check that all its views exist. Each field then refers to the same view for the
 * life of the binding.
 */
public final class LayoutHomeStoryItemViewBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout, it is exposed only through getRoot, which returns this
   * concrete type so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionsLayout;

  @NonNull
  public final ImageButton answersInfo;

  @NonNull
  public final LinearLayout imageAttachment;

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
   * Declared as plain View, so bind accepts whatever view class carries the options_overlay id;
   * callers wanting a subtype must cast it themselves.
   */
  @NonNull
  public final View optionsOverlay;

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
  public final FrameLayout videoContainer;

  @NonNull
  public final RelativeLayout videoContainerParent;

  @NonNull
  public final EnglishFontTextView views;

  @NonNull
  public final ImageView volumeMuteUnmute;

  /**
   * Private and free of checks: it relies on bind to pass views that were already found and are
   * non-null, in the same order as the fields.
   */
  private LayoutHomeStoryItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionsLayout, @NonNull ImageButton answersInfo,
      @NonNull LinearLayout imageAttachment, @NonNull ImageButton likePost,
      @NonNull ImageButton likedStatus, @NonNull CustomFontTextView likesCommentsTxt,
      @NonNull LinearLayout linearLayout, @NonNull ImageButton moreOptions,
      @NonNull ConstraintLayout optionsContainer, @NonNull View optionsOverlay,
      @NonNull ImageView postShareing, @NonNull RelativeLayout previewFrame,
      @NonNull LinearLayout profileLayout, @NonNull EnglishFontTextView profileName,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout tagsLayout,
      @NonNull HorizontalScrollView tagsScrollView, @NonNull CustomFontTextView title,
      @NonNull ImageView verifiedImage, @NonNull FrameLayout videoContainer,
      @NonNull RelativeLayout videoContainerParent, @NonNull EnglishFontTextView views,
      @NonNull ImageView volumeMuteUnmute) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.answersInfo = answersInfo;
    this.imageAttachment = imageAttachment;
    this.likePost = likePost;
    this.likedStatus = likedStatus;
    this.likesCommentsTxt = likesCommentsTxt;
    this.linearLayout = linearLayout;
    this.moreOptions = moreOptions;
    this.optionsContainer = optionsContainer;
    this.optionsOverlay = optionsOverlay;
    this.postShareing = postShareing;
    this.previewFrame = previewFrame;
    this.profileLayout = profileLayout;
    this.profileName = profileName;
    this.progressBar = progressBar;
    this.tagsLayout = tagsLayout;
    this.tagsScrollView = tagsScrollView;
    this.title = title;
    this.verifiedImage = verifiedImage;
    this.videoContainer = videoContainer;
    this.videoContainerParent = videoContainerParent;
    this.views = views;
    this.volumeMuteUnmute = volumeMuteUnmute;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. With a null parent the inflater has nothing to build
   * layout params from, so the root's own layout_ attributes are not applied until it is added to
   * a container.
   */
  @NonNull
  public static LayoutHomeStoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeStoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent; a given parent still supplies layout params. Attaching is then done by hand
    // below. That needs a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_home_story_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout, such as an activity content view or a
   * recycled list item view. findViewById searches the root and all its descendants, so the ids
   * may sit at any depth.
   */
  @NonNull
  public static LayoutHomeStoryItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before looking it up, so after a break id still holds the failed
    // lookup. For example, if like_post is absent, the first three lookups succeed and id becomes
    // R.id.like_post. The break then skips the rest, and the exception below reports that name;
    // any later missing views are not reported.
    missingId: {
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

      id = R.id.image_attachment;
      LinearLayout imageAttachment = rootView.findViewById(id);
      if (imageAttachment == null) {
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

      id = R.id.video_container;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_container_parent;
      RelativeLayout videoContainerParent = rootView.findViewById(id);
      if (videoContainerParent == null) {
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

      // Only reached when all twenty-three lookups succeed. The cast needs the root to be a
      // RelativeLayout; any other root fails here with ClassCastException, not with the
      // missing-view message.
      return new LayoutHomeStoryItemViewBinding((RelativeLayout) rootView, actionsLayout,
          answersInfo, imageAttachment, likePost, likedStatus, likesCommentsTxt, linearLayout,
          moreOptions, optionsContainer, optionsOverlay, postShareing, previewFrame, profileLayout,
          profileName, progressBar, tagsLayout, tagsScrollView, title, verifiedImage, videoContainer,
          videoContainerParent, views, volumeMuteUnmute);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message shows the
    // layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
