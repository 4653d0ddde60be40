/*
 * Binds the views of the news detail header layout to typed final fields so callers can use them
 * without their own ID lookups. Callers get an instance through inflate, which builds the layout,
 * or through bind, when the layout is already built. Both routes end in bind. bind finds each
 * required child by ID, stops at the first one that is absent, and throws with that ID's resource
 * name. Only when every lookup succeeds does it pass all views, in a fixed order, to the private
 * constructor. Once built, the object only holds references and never changes.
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
 * A view binding for the {@code news_detail_header.xml} layout.
 * <p>
 * This class provides direct access to views within the layout, allowing you to
 * interact with them in a type-safe manner.
 */
public final class NewsDetailHeaderBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot. bind fills it by casting its argument to
   * LinearLayout, so the layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * The only WebView here. It is found the same way as the text views, but it is a WebView, so
   * callers load content into it rather than setting text.
   */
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

  /**
   * The field name is kept as it appears, so it matches the post_shareing ID it is bound from.
   */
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
   * Private, so bind is the only caller. Since bind checks every view for null before calling
   * here, each field of a built instance refers to a real view.
   */
  private NewsDetailHeaderBinding(@NonNull LinearLayout rootView,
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
    // The parameters are taken in the same order bind passes its arguments. Many parameters share
    // a type, such as CustomFontTextView or ImageButton, so swapping two arguments would still
    // compile and silently bind the wrong view.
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asked to attach. Inflating
    // with true would return the parent, not the layout root, and bind would then search the wrong
    // tree and cast the parent. The parent is still passed so the root gets layout params suited
    // to it.
    View root = inflater.inflate(R.layout.news_detail_header, parent, false);
    // Attaching is done by hand after inflation. If parent is null while attachToParent is true,
    // addView is called on null and a NullPointerException results before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached at this point, so a missing child still throws from bind even
    // though the view is now in the parent.
    return bind(root);
  }

  @NonNull
  public static NewsDetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each break jumps out of this labeled block to the code after it, carrying the current value
    // of id. The block's only normal exit is the return at its end, so reaching the lines after
    // the block always means a lookup failed.
    missingId: {
      // The lookups run in a fixed order and stop at the first failure. If both answers_count and
      // title_txt were absent, only answers_count would be reported, because it is checked first.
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
      // The ID is written as desc_webView with mixed case, unlike most IDs here. A layout that
      // spells it desc_webview would fail at this check.
      WebView descWebView = ViewBindings.findChildViewById(rootView, id);
      if (descWebView == null) {
        break missingId;
      }

      // descriptionText is also camel case rather than snake case. The lookup needs exactly this
      // resource name to exist in the layout.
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

      // This is the last required view. Passing this check means all views have been found and are
      // held in locals for the constructor.
      id = R.id.view_container;
      LinearLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // The cast is not guarded by the null checks above. A root that is some other view type
      // throws ClassCastException here instead of the missing-view exception.
      return new NewsDetailHeaderBinding((LinearLayout) rootView, answersCount, answersInfo,
          authorDesignation, authorImageview, authorLayout, authorName, communityQuestionHeader,
          descWebView, descriptionText, followBtn, headerLayout, labelFlag, likeButtonLayout,
          likeCount, likePost, likedStatus, moreOptions, moreOptionsLayout, moreText, pollView,
          postShareing, publishedTimeInfo, publishedTimeInfoLayout, recommendationsLayout,
          roleImage, saveIcon, saveText, sharesCount, tagsLayout, tagsScrollView, titleTxt,
          verifiedImage, viewContainer);
    }
    // Turns the numeric ID of the failed lookup into its full resource name, in package:type/entry
    // form. A missing answers_count gives a name ending in id/answers_count, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so the caller of inflate or bind fails at once, naming the
    // view, rather than later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
