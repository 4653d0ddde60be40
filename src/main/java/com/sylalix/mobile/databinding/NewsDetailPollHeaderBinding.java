/*
 * Wraps one inflated instance of the news_detail_poll_header layout and exposes its root
 * LinearLayout plus thirty-three descendant views as typed final fields, so callers reach each
 * view without repeated lookups. Control runs one way: either inflate overload builds the view
 * tree and hands its root to bind, or a caller passes an existing tree straight to bind. bind
 * looks up every id in a fixed order and calls the private constructor only after all of them are
 * found, so an instance never holds a partial set of views. An absent id ends bind with a
 * NullPointerException naming that resource.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.shimmer.ShimmerTextView;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

/**
 * Final and with a private constructor, so instances come only from bind, either directly or
 * through inflate; it holds strong references to the views, so keeping a binding keeps its whole
 * view tree reachable.
 */
public final class NewsDetailPollHeaderBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind obtains it by casting the view it receives,
   * so that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field from here on is assigned exactly once in the constructor and is
   * non-null, because bind constructs only after every lookup has succeeded; answersCount, for
   * instance, is the view with id answers_count.
   */
  @NonNull
  public final CustomFontTextView answersCount;

  @NonNull
  public final ImageButton answersInfo;

  @NonNull
  public final CustomFontTextView authorDesignation;

  @NonNull
  public final NewCircularImageView authorImageview;

  @NonNull
  public final RelativeLayout authorLayout;

  @NonNull
  public final CustomFontTextView authorName;

  @NonNull
  public final RelativeLayout communityQuestionHeader;

  @NonNull
  public final WebView descWebView;

  @NonNull
  public final CustomFontTextView descriptionText;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ShimmerTextView labelFlag;

  @NonNull
  public final LinearLayout likeButtonLayout;

  @NonNull
  public final CustomFontTextView likeCount;

  @NonNull
  public final ImageButton likePost;

  @NonNull
  public final ImageButton likedStatus;

  @NonNull
  public final ImageButton moreOptions;

  @NonNull
  public final LinearLayout moreOptionsLayout;

  @NonNull
  public final CustomFontTextView moreText;

  @NonNull
  public final LinearLayout pollView;

  @NonNull
  public final ImageView postShareing;

  @NonNull
  public final CustomFontTextView publishedTimeInfo;

  @NonNull
  public final RelativeLayout publishedTimeInfoLayout;

  @NonNull
  public final RelativeLayout recommendationsLayout;

  @NonNull
  public final NewCircularImageView roleImage;

  @NonNull
  public final ImageButton saveIcon;

  @NonNull
  public final CustomFontTextView saveText;

  @NonNull
  public final CustomFontTextView sharesCount;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final HorizontalScrollView tagsScrollView;

  @NonNull
  public final CustomFontTextView titleTxt;

  @NonNull
  public final ImageView verifiedImage;

  @NonNull
  public final LinearLayout viewContainer;

  /**
   * Only stores references and does no lookups or checks of its own, so the argument order in the
   * call from bind must match this list; many neighbouring parameters share a type, such as the
   * CustomFontTextView ones, and a swapped pair would still compile.
   */
  private NewsDetailPollHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView answersCount, @NonNull ImageButton answersInfo,
      @NonNull CustomFontTextView authorDesignation, @NonNull NewCircularImageView authorImageview,
      @NonNull RelativeLayout authorLayout, @NonNull CustomFontTextView authorName,
      @NonNull RelativeLayout communityQuestionHeader, @NonNull WebView descWebView,
      @NonNull CustomFontTextView descriptionText, @NonNull Button followBtn,
      @NonNull LinearLayout headerLayout, @NonNull ShimmerTextView labelFlag,
      @NonNull LinearLayout likeButtonLayout, @NonNull CustomFontTextView likeCount,
      @NonNull ImageButton likePost, @NonNull ImageButton likedStatus,
      @NonNull ImageButton moreOptions, @NonNull LinearLayout moreOptionsLayout,
      @NonNull CustomFontTextView moreText, @NonNull LinearLayout pollView,
      @NonNull ImageView postShareing, @NonNull CustomFontTextView publishedTimeInfo,
      @NonNull RelativeLayout publishedTimeInfoLayout,
      @NonNull RelativeLayout recommendationsLayout, @NonNull NewCircularImageView roleImage,
      @NonNull ImageButton saveIcon, @NonNull CustomFontTextView saveText,
      @NonNull CustomFontTextView sharesCount, @NonNull LinearLayout tagsLayout,
      @NonNull HorizontalScrollView tagsScrollView, @NonNull CustomFontTextView titleTxt,
      @NonNull ImageView verifiedImage, @NonNull LinearLayout viewContainer) {
    this.rootView = rootView;
    this.answersCount = answersCount;
    this.answersInfo = answersInfo;
    this.authorDesignation = authorDesignation;
    this.authorImageview = authorImageview;
    this.authorLayout = authorLayout;
    this.authorName = authorName;
    this.communityQuestionHeader = communityQuestionHeader;
    this.descWebView = descWebView;
    this.descriptionText = descriptionText;
    this.followBtn = followBtn;
    this.headerLayout = headerLayout;
    this.labelFlag = labelFlag;
    this.likeButtonLayout = likeButtonLayout;
    this.likeCount = likeCount;
    this.likePost = likePost;
    this.likedStatus = likedStatus;
    this.moreOptions = moreOptions;
    this.moreOptionsLayout = moreOptionsLayout;
    this.moreText = moreText;
    this.pollView = pollView;
    this.postShareing = postShareing;
    this.publishedTimeInfo = publishedTimeInfo;
    this.publishedTimeInfoLayout = publishedTimeInfoLayout;
    this.recommendationsLayout = recommendationsLayout;
    this.roleImage = roleImage;
    this.saveIcon = saveIcon;
    this.saveText = saveText;
    this.sharesCount = sharesCount;
    this.tagsLayout = tagsLayout;
    this.tagsScrollView = tagsScrollView;
    this.titleTxt = titleTxt;
    this.verifiedImage = verifiedImage;
    this.viewContainer = viewContainer;
  }

  /**
   * Satisfies ViewBinding by returning the same LinearLayout that bind received, so placing it in
   * a container is up to the caller unless inflate already attached it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: it delegates with null and false, so the tree gets no parent
   * layout params and stays detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static NewsDetailPollHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot fixed to false so that parent only supplies layout params to the
   * new root, and the returned View is the layout root rather than parent; attaching, if
   * requested, happens afterwards through addView.
   */
  @NonNull
  public static NewsDetailPollHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_detail_poll_header, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is absent the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Resolves each child with ViewBindings.findChildViewById, which searches the views under
   * rootView but not rootView itself, and stops at the first lookup that returns null.
   */
  @NonNull
  public static NewsDetailPollHeaderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup so that, after a break, it
    // still holds the id whose lookup failed, which the error path needs for its message.
    int id;
    // Every break jumps past the return to the error path below; since the block ends in a return,
    // the code after it runs only through a break.
    missingId: {
      // Lookups run in a fixed order, so when several ids are absent only the first is reported:
      // if answers_count is found but answers_info and author_name are not, the message names
      // answers_info.
      id = R.id.answers_count;
      CustomFontTextView answersCount = ViewBindings.findChildViewById(rootView, id);
      if (answersCount == null) {
        break missingId;
      }

      id = R.id.answers_info;
      ImageButton answersInfo = ViewBindings.findChildViewById(rootView, id);
      if (answersInfo == null) {
        break missingId;
      }

      id = R.id.author_designation;
      CustomFontTextView authorDesignation = ViewBindings.findChildViewById(rootView, id);
      if (authorDesignation == null) {
        break missingId;
      }

      id = R.id.author_imageview;
      NewCircularImageView authorImageview = ViewBindings.findChildViewById(rootView, id);
      if (authorImageview == null) {
        break missingId;
      }

      id = R.id.author_layout;
      RelativeLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.author_name;
      CustomFontTextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.community_question_header;
      RelativeLayout communityQuestionHeader = ViewBindings.findChildViewById(rootView, id);
      if (communityQuestionHeader == null) {
        break missingId;
      }

      id = R.id.desc_webView;
      WebView descWebView = ViewBindings.findChildViewById(rootView, id);
      if (descWebView == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      CustomFontTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      Button followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.label_flag;
      ShimmerTextView labelFlag = ViewBindings.findChildViewById(rootView, id);
      if (labelFlag == null) {
        break missingId;
      }

      id = R.id.like_button_layout;
      LinearLayout likeButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeButtonLayout == null) {
        break missingId;
      }

      id = R.id.like_count;
      CustomFontTextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.like_post;
      ImageButton likePost = ViewBindings.findChildViewById(rootView, id);
      if (likePost == null) {
        break missingId;
      }

      id = R.id.liked_status;
      ImageButton likedStatus = ViewBindings.findChildViewById(rootView, id);
      if (likedStatus == null) {
        break missingId;
      }

      id = R.id.more_options;
      ImageButton moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.more_options_layout;
      LinearLayout moreOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsLayout == null) {
        break missingId;
      }

      id = R.id.more_text;
      CustomFontTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.poll_view;
      LinearLayout pollView = ViewBindings.findChildViewById(rootView, id);
      if (pollView == null) {
        break missingId;
      }

      id = R.id.post_shareing;
      ImageView postShareing = ViewBindings.findChildViewById(rootView, id);
      if (postShareing == null) {
        break missingId;
      }

      id = R.id.published_time_info;
      CustomFontTextView publishedTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (publishedTimeInfo == null) {
        break missingId;
      }

      id = R.id.published_time_info_layout;
      RelativeLayout publishedTimeInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishedTimeInfoLayout == null) {
        break missingId;
      }

      id = R.id.recommendations_layout;
      RelativeLayout recommendationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsLayout == null) {
        break missingId;
      }

      id = R.id.role_image;
      NewCircularImageView roleImage = ViewBindings.findChildViewById(rootView, id);
      if (roleImage == null) {
        break missingId;
      }

      id = R.id.save_icon;
      ImageButton saveIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveIcon == null) {
        break missingId;
      }

      id = R.id.save_text;
      CustomFontTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.shares_count;
      CustomFontTextView sharesCount = ViewBindings.findChildViewById(rootView, id);
      if (sharesCount == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tags_scroll_view;
      HorizontalScrollView tagsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tagsScrollView == null) {
        break missingId;
      }

      id = R.id.title_txt;
      CustomFontTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.verified_image;
      ImageView verifiedImage = ViewBindings.findChildViewById(rootView, id);
      if (verifiedImage == null) {
        break missingId;
      }

      // Last lookup; getting past it means all thirty-three views were found.
      id = R.id.view_container;
      LinearLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every lookup, so a tree that has all the ids but
      // a different root type fails here with ClassCastException instead of the
      // NullPointerException below.
      return new NewsDetailPollHeaderBinding((LinearLayout) rootView, answersCount, answersInfo,
          authorDesignation, authorImageview, authorLayout, authorName, communityQuestionHeader,
          descWebView, descriptionText, followBtn, headerLayout, labelFlag, likeButtonLayout,
          likeCount, likePost, likedStatus, moreOptions, moreOptionsLayout, moreText, pollView,
          postShareing, publishedTimeInfo, publishedTimeInfoLayout, recommendationsLayout, roleImage,
          saveIcon, saveText, sharesCount, tagsLayout, tagsScrollView, titleTxt, verifiedImage,
          viewContainer);
    }
    // Converts the numeric id into its full resource name through the root's Resources, giving a
    // package:type/entry string; getResourceName throws Resources.NotFoundException instead if the
    // id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, which keeps the @NonNull return contract; no partial
    // binding is produced for a caller to recover.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
