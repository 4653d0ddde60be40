/*
 * Holds typed references to the views of the default_item_two_card layout so callers reach them
 * without repeated lookups. Both inflate methods build the layout from
 * R.layout.default_item_two_card and hand its root to bind. bind looks up each required child by
 * id in a fixed order and passes the results to the private constructor. bind can also be called
 * directly on a view that is already inflated. Once built, the object keeps the root and every
 * child in final fields, and getRoot returns the root that a caller puts on screen.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

/**
 * Every public field is final and non-null, because bind returns an instance only when all 23
 * lookups succeed.
 */
public final class DefaultItemTwoCardBinding implements ViewBinding {
  /**
   * Root of the layout. It is private and reached only through getRoot, which narrows the
   * ViewBinding return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton answersInfo;

  @NonNull
  public final RelativeLayout cardContainerLayout;

  @NonNull
  public final LinearLayout channelLogos;

  @NonNull
  public final RelativeLayout footerLayout;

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
  public final CustomFontTextView moreSources;

  @NonNull
  public final RelativeLayout moreSourcesLayout;

  @NonNull
  public final ImageButton postShareing;

  @NonNull
  public final CustomFontTextView postTypeText;

  @NonNull
  public final ImageButton postWhatsappSharing;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final RelativeLayout questionLayout;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View seprator1;

  @NonNull
  public final CustomFontTextView simpleDescription;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final HorizontalScrollView tagsScrollView;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final RelativeLayout videoContainerParent;

  /**
   * Private, so an instance comes only from bind, which has already checked that no argument is
   * null. It stores each reference as given and does no lookups of its own.
   */
  private DefaultItemTwoCardBinding(@NonNull FrameLayout rootView, @NonNull ImageButton answersInfo,
      @NonNull RelativeLayout cardContainerLayout, @NonNull LinearLayout channelLogos,
      @NonNull RelativeLayout footerLayout, @NonNull LinearLayout imageAttachment,
      @NonNull ImageButton likePost, @NonNull ImageButton likedStatus,
      @NonNull CustomFontTextView likesCommentsTxt, @NonNull LinearLayout linearLayout,
      @NonNull CustomFontTextView moreSources, @NonNull RelativeLayout moreSourcesLayout,
      @NonNull ImageButton postShareing, @NonNull CustomFontTextView postTypeText,
      @NonNull ImageButton postWhatsappSharing, @NonNull LinearLayout questionContainer,
      @NonNull RelativeLayout questionLayout, @NonNull View seprator1,
      @NonNull CustomFontTextView simpleDescription, @NonNull LinearLayout tagsLayout,
      @NonNull HorizontalScrollView tagsScrollView, @NonNull CustomFontTextView title,
      @NonNull FrameLayout videoContainer, @NonNull RelativeLayout videoContainerParent) {
    this.rootView = rootView;
    this.answersInfo = answersInfo;
    this.cardContainerLayout = cardContainerLayout;
    this.channelLogos = channelLogos;
    this.footerLayout = footerLayout;
    this.imageAttachment = imageAttachment;
    this.likePost = likePost;
    this.likedStatus = likedStatus;
    this.likesCommentsTxt = likesCommentsTxt;
    this.linearLayout = linearLayout;
    this.moreSources = moreSources;
    this.moreSourcesLayout = moreSourcesLayout;
    this.postShareing = postShareing;
    this.postTypeText = postTypeText;
    this.postWhatsappSharing = postWhatsappSharing;
    this.questionContainer = questionContainer;
    this.questionLayout = questionLayout;
    this.seprator1 = seprator1;
    this.simpleDescription = simpleDescription;
    this.tagsLayout = tagsLayout;
    this.tagsScrollView = tagsScrollView;
    this.title = title;
    this.videoContainer = videoContainer;
    this.videoContainerParent = videoContainerParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultItemTwoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build layout params for the
    // root. Use the three-argument form when the root is going into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultItemTwoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it. Attaching is left to the step below, so one path serves both
    // cases.
    View root = inflater.inflate(R.layout.default_item_two_card, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws for a missing id, the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Resolves the children of rootView in the same order as the field declarations and returns a
   * binding only if every one is found. rootView must itself be a FrameLayout, or the cast in the
   * final constructor call throws ClassCastException.
   */
  @NonNull
  public static DefaultItemTwoCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is reassigned before each lookup, so a break leaves the failing id in it. The return at
    // the end of this block is the only way to skip the throw that follows.
    missingId: {
      id = R.id.answers_info;
      // findViewById checks rootView and its descendants and returns null when no view has this
      // id. The typed assignment assumes the layout gives this id to an ImageButton; otherwise the
      // assignment throws ClassCastException.
      ImageButton answersInfo = rootView.findViewById(id);
      if (answersInfo == null) {
        break missingId;
      }

      id = R.id.card_container_layout;
      RelativeLayout cardContainerLayout = rootView.findViewById(id);
      if (cardContainerLayout == null) {
        break missingId;
      }

      id = R.id.channel_logos;
      LinearLayout channelLogos = rootView.findViewById(id);
      if (channelLogos == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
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

      id = R.id.more_sources;
      CustomFontTextView moreSources = rootView.findViewById(id);
      if (moreSources == null) {
        break missingId;
      }

      id = R.id.more_sources_layout;
      RelativeLayout moreSourcesLayout = rootView.findViewById(id);
      if (moreSourcesLayout == null) {
        break missingId;
      }

      id = R.id.post_shareing;
      ImageButton postShareing = rootView.findViewById(id);
      if (postShareing == null) {
        break missingId;
      }

      id = R.id.post_type_text;
      CustomFontTextView postTypeText = rootView.findViewById(id);
      if (postTypeText == null) {
        break missingId;
      }

      id = R.id.post_whatsapp_sharing;
      ImageButton postWhatsappSharing = rootView.findViewById(id);
      if (postWhatsappSharing == null) {
        break missingId;
      }

      id = R.id.questionContainer;
      LinearLayout questionContainer = rootView.findViewById(id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.questionLayout;
      RelativeLayout questionLayout = rootView.findViewById(id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.seprator1;
      View seprator1 = rootView.findViewById(id);
      if (seprator1 == null) {
        break missingId;
      }

      id = R.id.simple_description;
      CustomFontTextView simpleDescription = rootView.findViewById(id);
      if (simpleDescription == null) {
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

      // Reached only after all 23 checks pass. The cast requires the layout's root to be a
      // FrameLayout, which matches the type that getRoot returns.
      return new DefaultItemTwoCardBinding((FrameLayout) rootView, answersInfo, cardContainerLayout,
          channelLogos, footerLayout, imageAttachment, likePost, likedStatus, likesCommentsTxt,
          linearLayout, moreSources, moreSourcesLayout, postShareing, postTypeText,
          postWhatsappSharing, questionContainer, questionLayout, seprator1, simpleDescription,
          tagsLayout, tagsScrollView, title, videoContainer, videoContainerParent);
    }
    // Example: if answers_info and card_container_layout exist but channel_logos does not, the
    // third check breaks with id still set to R.id.channel_logos. The message then ends with that
    // resource's full name, of the form package:id/channel_logos.
    String missingId = rootView.getResources().getResourceName(id);
    // Views found before the missing one are dropped, and no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
