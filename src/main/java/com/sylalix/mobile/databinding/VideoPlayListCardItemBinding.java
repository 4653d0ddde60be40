/*
 * Gives typed access to the views of the video_play_list_card_item layout, so callers do not have
 * to look each one up themselves. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or hand an already inflated root straight to bind. bind
 * finds all thirty-four required children by id and casts the root to FrameLayout. It builds an
 * instance only when every lookup succeeds, and otherwise throws with the name of the first id it
 * could not find. Once built, the object keeps no state beyond these final view references.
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
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.detailed.TopAlignedImageView;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

/**
 * Holds one final reference per required view of the card plus the root, all set once in the
 * private constructor and never reassigned.
 */
public final class VideoPlayListCardItemBinding implements ViewBinding {
  /**
   * The outermost view of the layout, as handed to bind; bind casts it, so the layout's root must
   * be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is the view bind found under the matching id, typed as the class the lookup
   * assigns it to; a view of another class under that id fails with a ClassCastException at that
   * assignment rather than taking the missing-view path.
   */
  @NonNull
  public final CustomFontTextView answersInfo;

  @NonNull
  public final CustomFontTextView authorDesignation;

  @NonNull
  public final NewCircularImageView authorImageview;

  @NonNull
  public final CustomFontTextView authorName;

  @NonNull
  public final LinearLayout channelLogos;

  @NonNull
  public final RelativeLayout communityQuestionHeader;

  @NonNull
  public final CustomFontTextView distanceTextView;

  @NonNull
  public final View dummyView;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final CustomFontTextView header;

  @NonNull
  public final LinearLayout imageAttachment;

  @NonNull
  public final CustomFontTextView important;

  @NonNull
  public final ImageView ivVolumeControl;

  @NonNull
  public final CustomFontTextView likePost;

  @NonNull
  public final CustomFontTextView likedStatus;

  @NonNull
  public final CustomFontTextView likesCommentsTxt;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final ImageButton moreOptions;

  @NonNull
  public final CustomFontTextView moreSources;

  @NonNull
  public final RelativeLayout moreSourcesLayout;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final CustomFontTextView postShareing;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomFontTextView publishedTimeInfo;

  @NonNull
  public final RelativeLayout questionLayout;

  @NonNull
  public final ImageView ruppeImageView;

  @NonNull
  public final View seprator1;

  @NonNull
  public final CustomFontTextView shareWhatsappIcon;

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
  public final TopAlignedImageView videoThumbnail;

  /**
   * Private so that an instance can only come from bind, which passes only references it has
   * already checked against null; the constructor itself checks nothing and only stores each
   * argument.
   */
  private VideoPlayListCardItemBinding(@NonNull FrameLayout rootView,
      @NonNull CustomFontTextView answersInfo, @NonNull CustomFontTextView authorDesignation,
      @NonNull NewCircularImageView authorImageview, @NonNull CustomFontTextView authorName,
      @NonNull LinearLayout channelLogos, @NonNull RelativeLayout communityQuestionHeader,
      @NonNull CustomFontTextView distanceTextView, @NonNull View dummyView,
      @NonNull RelativeLayout footerLayout, @NonNull CustomFontTextView header,
      @NonNull LinearLayout imageAttachment, @NonNull CustomFontTextView important,
      @NonNull ImageView ivVolumeControl, @NonNull CustomFontTextView likePost,
      @NonNull CustomFontTextView likedStatus, @NonNull CustomFontTextView likesCommentsTxt,
      @NonNull FrameLayout mediaContainer, @NonNull ImageButton moreOptions,
      @NonNull CustomFontTextView moreSources, @NonNull RelativeLayout moreSourcesLayout,
      @NonNull ImageView playButton, @NonNull CustomFontTextView postShareing,
      @NonNull ProgressBar progressBar, @NonNull CustomFontTextView publishedTimeInfo,
      @NonNull RelativeLayout questionLayout, @NonNull ImageView ruppeImageView,
      @NonNull View seprator1, @NonNull CustomFontTextView shareWhatsappIcon,
      @NonNull CustomFontTextView simpleDescription, @NonNull LinearLayout tagsLayout,
      @NonNull HorizontalScrollView tagsScrollView, @NonNull CustomFontTextView title,
      @NonNull FrameLayout videoContainer, @NonNull TopAlignedImageView videoThumbnail) {
    this.rootView = rootView;
    this.answersInfo = answersInfo;
    this.authorDesignation = authorDesignation;
    this.authorImageview = authorImageview;
    this.authorName = authorName;
    this.channelLogos = channelLogos;
    this.communityQuestionHeader = communityQuestionHeader;
    this.distanceTextView = distanceTextView;
    this.dummyView = dummyView;
    this.footerLayout = footerLayout;
    this.header = header;
    this.imageAttachment = imageAttachment;
    this.important = important;
    this.ivVolumeControl = ivVolumeControl;
    this.likePost = likePost;
    this.likedStatus = likedStatus;
    this.likesCommentsTxt = likesCommentsTxt;
    this.mediaContainer = mediaContainer;
    this.moreOptions = moreOptions;
    this.moreSources = moreSources;
    this.moreSourcesLayout = moreSourcesLayout;
    this.playButton = playButton;
    this.postShareing = postShareing;
    this.progressBar = progressBar;
    this.publishedTimeInfo = publishedTimeInfo;
    this.questionLayout = questionLayout;
    this.ruppeImageView = ruppeImageView;
    this.seprator1 = seprator1;
    this.shareWhatsappIcon = shareWhatsappIcon;
    this.simpleDescription = simpleDescription;
    this.tagsLayout = tagsLayout;
    this.tagsScrollView = tagsScrollView;
    this.title = title;
    this.videoContainer = videoContainer;
    this.videoThumbnail = videoThumbnail;
  }

  /**
   * Returns the stored field itself, the same object that was passed to bind, so adding or
   * removing it moves the whole card together with every view held in the fields.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no layout parameters from the root's layout_ attributes;
   * whoever adds the returned view later must supply them or accept the container's defaults.
   */
  @NonNull
  public static VideoPlayListCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it; when
   * attachToParent is false, parent only serves to build layout parameters for the root.
   */
  @NonNull
  public static VideoPlayListCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching manually below keeps the returned view the layout root itself;
    // with true the inflater would return parent instead, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.video_play_list_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Checks the required ids in a fixed order and stops at the first null, so when several views
   * are missing only the earliest in this order is reported. For example, if both author_name and
   * title are absent, the lookups for answers_info, author_designation and author_imageview
   * succeed, author_name fails, and the message names only author_name.
   */
  @NonNull
  public static VideoPlayListCardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break jumps past the return at the end of this labeled block to the error code after
    // it, with id still holding the lookup that failed; reaching the return means all lookups
    // succeeded.
    missingId: {
      id = R.id.answers_info;
      // findViewById searches rootView itself as well as all of its descendants, so a required
      // view may sit at any depth of the inflated tree.
      CustomFontTextView answersInfo = rootView.findViewById(id);
      if (answersInfo == null) {
        break missingId;
      }

      id = R.id.author_designation;
      CustomFontTextView authorDesignation = rootView.findViewById(id);
      if (authorDesignation == null) {
        break missingId;
      }

      id = R.id.author_imageview;
      NewCircularImageView authorImageview = rootView.findViewById(id);
      if (authorImageview == null) {
        break missingId;
      }

      id = R.id.author_name;
      CustomFontTextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.channel_logos;
      LinearLayout channelLogos = rootView.findViewById(id);
      if (channelLogos == null) {
        break missingId;
      }

      id = R.id.community_question_header;
      RelativeLayout communityQuestionHeader = rootView.findViewById(id);
      if (communityQuestionHeader == null) {
        break missingId;
      }

      id = R.id.distance_text_view;
      CustomFontTextView distanceTextView = rootView.findViewById(id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      // Typed as plain View, so any view class declared under this id is accepted; the same holds
      // for seprator1 further down.
      View dummyView = rootView.findViewById(id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.header;
      CustomFontTextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image_attachment;
      LinearLayout imageAttachment = rootView.findViewById(id);
      if (imageAttachment == null) {
        break missingId;
      }

      id = R.id.important;
      CustomFontTextView important = rootView.findViewById(id);
      if (important == null) {
        break missingId;
      }

      // The id constants mix naming styles, such as ivVolumeControl and mediaContainer beside
      // snake_case ones, and each must match the id exactly as the layout declares it.
      id = R.id.ivVolumeControl;
      ImageView ivVolumeControl = rootView.findViewById(id);
      if (ivVolumeControl == null) {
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

      // mediaContainer and videoContainer are two separate ids, both looked up as FrameLayout, so
      // the layout must declare both.
      id = R.id.mediaContainer;
      FrameLayout mediaContainer = rootView.findViewById(id);
      if (mediaContainer == null) {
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

      id = R.id.playButton;
      ImageView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.post_shareing;
      CustomFontTextView postShareing = rootView.findViewById(id);
      if (postShareing == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.published_time_info;
      CustomFontTextView publishedTimeInfo = rootView.findViewById(id);
      if (publishedTimeInfo == null) {
        break missingId;
      }

      id = R.id.questionLayout;
      RelativeLayout questionLayout = rootView.findViewById(id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.ruppe_image_view;
      ImageView ruppeImageView = rootView.findViewById(id);
      if (ruppeImageView == null) {
        break missingId;
      }

      id = R.id.seprator1;
      View seprator1 = rootView.findViewById(id);
      if (seprator1 == null) {
        break missingId;
      }

      id = R.id.share_whatsapp_icon;
      CustomFontTextView shareWhatsappIcon = rootView.findViewById(id);
      if (shareWhatsappIcon == null) {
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

      id = R.id.video_thumbnail;
      // The lookup casts to TopAlignedImageView, so the view declared under video_thumbnail in
      // this layout must be of that class or a subclass of it.
      TopAlignedImageView videoThumbnail = rootView.findViewById(id);
      if (videoThumbnail == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has passed, so a root of the wrong class
      // surfaces here as a ClassCastException, not as a missing-view error.
      return new VideoPlayListCardItemBinding((FrameLayout) rootView, answersInfo,
          authorDesignation, authorImageview, authorName, channelLogos, communityQuestionHeader,
          distanceTextView, dummyView, footerLayout, header, imageAttachment, important,
          ivVolumeControl, likePost, likedStatus, likesCommentsTxt, mediaContainer, moreOptions,
          moreSources, moreSourcesLayout, playButton, postShareing, progressBar, publishedTimeInfo,
          questionLayout, ruppeImageView, seprator1, shareWhatsappIcon, simpleDescription,
          tagsLayout, tagsScrollView, title, videoContainer, videoThumbnail);
    }
    // Converts the int id left by the failed lookup into its full resource name, which ends in id/
    // followed by the entry name, for example id/author_name, so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding therefore fails at once when any view is missing, instead of leaving a null field
    // that would only fail later, when it is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
