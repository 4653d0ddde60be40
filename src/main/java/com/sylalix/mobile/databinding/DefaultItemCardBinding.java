/*
 * Binds the default_item_card layout, a FrameLayout root whose twenty-one child views are reached
 * by id, among them custom-font text views, an options button, a horizontal tag scroller and
 * several nested containers. Both inflate methods build the tree and pass its root to bind, which
 * looks up the children in field order and hands them with the root to the private constructor. A
 * binding comes back only when all of them exist, so each public final field is non-null by
 * construction.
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
 * Fields are final and assigned once, so one instance always refers to the single view tree it was
 * bound to.
 */
public final class DefaultItemCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomFontTextView answersInfo;

  @NonNull
  public final LinearLayout channelLogos;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final LinearLayout imageAttachment;

  @NonNull
  public final CustomFontTextView likePost;

  @NonNull
  public final CustomFontTextView likedStatus;

  @NonNull
  public final CustomFontTextView likesCommentsTxt;

  @NonNull
  public final ImageButton moreOptions;

  @NonNull
  public final CustomFontTextView moreSources;

  @NonNull
  public final RelativeLayout moreSourcesLayout;

  @NonNull
  public final CustomFontTextView postShareing;

  @NonNull
  public final CustomFontTextView postTypeText;

  @NonNull
  public final CustomFontTextView postWhatsappSharing;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final RelativeLayout questionLayout;

  /**
   * Declared as plain View, so any view class under the seprator1 id satisfies this field.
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

  /**
   * Private so only bind creates instances; the parameter order matches both the field order and
   * the order bind passes the views, and all three must change together when a view is added.
   */
  private DefaultItemCardBinding(@NonNull FrameLayout rootView,
      @NonNull CustomFontTextView answersInfo, @NonNull LinearLayout channelLogos,
      @NonNull RelativeLayout footerLayout, @NonNull LinearLayout imageAttachment,
      @NonNull CustomFontTextView likePost, @NonNull CustomFontTextView likedStatus,
      @NonNull CustomFontTextView likesCommentsTxt, @NonNull ImageButton moreOptions,
      @NonNull CustomFontTextView moreSources, @NonNull RelativeLayout moreSourcesLayout,
      @NonNull CustomFontTextView postShareing, @NonNull CustomFontTextView postTypeText,
      @NonNull CustomFontTextView postWhatsappSharing, @NonNull LinearLayout questionContainer,
      @NonNull RelativeLayout questionLayout, @NonNull View seprator1,
      @NonNull CustomFontTextView simpleDescription, @NonNull LinearLayout tagsLayout,
      @NonNull HorizontalScrollView tagsScrollView, @NonNull CustomFontTextView title,
      @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.answersInfo = answersInfo;
    this.channelLogos = channelLogos;
    this.footerLayout = footerLayout;
    this.imageAttachment = imageAttachment;
    this.likePost = likePost;
    this.likedStatus = likedStatus;
    this.likesCommentsTxt = likesCommentsTxt;
    this.moreOptions = moreOptions;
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
  }

  /**
   * Returns the FrameLayout root typed narrower than ViewBinding's View, so callers can use
   * FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root, so its layout attributes from
    // the XML take effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the root comes back instead of the parent; the parent, if given,
    // is used only to build layout params.
    View root = inflater.inflate(R.layout.default_item_card, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, so attaching
      // needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultItemCardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // The order of checks decides which name is reported: if tags_layout and video_container are
      // both missing, the block is left at tags_layout, and video_container shows up only on a
      // later bind once tags_layout exists.
      id = R.id.answers_info;
      CustomFontTextView answersInfo = rootView.findViewById(id);
      if (answersInfo == null) {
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
      CustomFontTextView likePost = rootView.findViewById(id);
      if (likePost == null) {
        break missingId;
      }

      id = R.id.liked_status;
      CustomFontTextView likedStatus = rootView.findViewById(id);
      if (likedStatus == null) {
        break missingId;
      }

      id = R.id.likes_comments_txt;
      CustomFontTextView likesCommentsTxt = rootView.findViewById(id);
      if (likesCommentsTxt == null) {
        break missingId;
      }

      id = R.id.more_options;
      ImageButton moreOptions = rootView.findViewById(id);
      if (moreOptions == null) {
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
      CustomFontTextView postShareing = rootView.findViewById(id);
      if (postShareing == null) {
        break missingId;
      }

      id = R.id.post_type_text;
      CustomFontTextView postTypeText = rootView.findViewById(id);
      if (postTypeText == null) {
        break missingId;
      }

      id = R.id.post_whatsapp_sharing;
      CustomFontTextView postWhatsappSharing = rootView.findViewById(id);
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

      // Being read as the base View class, this lookup cannot fail a cast; the other lookups
      // convert to their declared classes and throw ClassCastException when the view under the id
      // has another class.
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

      // The cast runs only after all twenty-one lookups succeed, so a root that is not a
      // FrameLayout fails with ClassCastException after every lookup has run.
      return new DefaultItemCardBinding((FrameLayout) rootView, answersInfo, channelLogos,
          footerLayout, imageAttachment, likePost, likedStatus, likesCommentsTxt, moreOptions,
          moreSources, moreSourcesLayout, postShareing, postTypeText, postWhatsappSharing,
          questionContainer, questionLayout, seprator1, simpleDescription, tagsLayout,
          tagsScrollView, title, videoContainer);
    }
    // id still holds the value from the failed lookup, so the message names that view, for example
    // video_container when only it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name stops the call instead of returning a
    // binding with a null field, so the @NonNull fields hold for every instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
