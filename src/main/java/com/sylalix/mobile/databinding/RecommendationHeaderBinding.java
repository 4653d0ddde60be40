/*
 * Holds typed references to the views of the recommendation_header layout, so callers reach them
 * as fields instead of calling findViewById again and again. Either inflate overload builds the
 * layout and hands its root to bind. bind looks up thirty-six child views by id, stops at the
 * first one not found, and otherwise passes them all to the private constructor. Every field is
 * final and set once there, and getRoot hands back the top LinearLayout for the caller to place in
 * a window or container.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.shimmer.ShimmerTextView;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

/**
 * Implements ViewBinding, so code written against that interface can take this binding and reach
 * its top view through getRoot alone.
 */
public final class RecommendationHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its declared type matches the cast in bind, so
   * the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is fixed by bind and never reassigned. If a caller later swaps a view out of
   * the hierarchy, the field still points at the old view.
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
  public final ImageView bannerImage;

  @NonNull
  public final RelativeLayout communityQuestionHeader;

  /**
   * Typed as plain View, so bind accepts any view class under this id. The other fields throw
   * ClassCastException at their assignment in bind if the view found under their id has a
   * different class.
   */
  @NonNull
  public final View dummyViewOne;

  @NonNull
  public final View dummyViewTwo;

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
  public final ImageView postShareing;

  @NonNull
  public final CustomFontTextView postTypeText;

  @NonNull
  public final CustomFontTextView publishedTimeInfo;

  @NonNull
  public final RelativeLayout publishedTimeInfoLayout;

  @NonNull
  public final RelativeLayout recommendationsLayout;

  @NonNull
  public final RelativeLayout relLayout;

  @NonNull
  public final NewCircularImageView roleImage;

  @NonNull
  public final ImageButton saveIcon;

  @NonNull
  public final CustomFontTextView saveText;

  @NonNull
  public final CustomFontTextView sharesCount;

  @NonNull
  public final RelativeLayout spaceRedirectionBannerLayout;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final LinearLayout tagsRootLayout;

  @NonNull
  public final HorizontalScrollView tagsScrollView;

  @NonNull
  public final CustomFontTextView titleTxt;

  @NonNull
  public final ImageView verifiedImage;

  private RecommendationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView answersCount, @NonNull ImageButton answersInfo,
      @NonNull CustomFontTextView authorDesignation, @NonNull NewCircularImageView authorImageview,
      @NonNull RelativeLayout authorLayout, @NonNull CustomFontTextView authorName,
      @NonNull ImageView bannerImage, @NonNull RelativeLayout communityQuestionHeader,
      @NonNull View dummyViewOne, @NonNull View dummyViewTwo, @NonNull Button followBtn,
      @NonNull LinearLayout headerLayout, @NonNull ShimmerTextView labelFlag,
      @NonNull LinearLayout likeButtonLayout, @NonNull CustomFontTextView likeCount,
      @NonNull ImageButton likePost, @NonNull ImageButton likedStatus, @NonNull ImageButton moreOptions,
      @NonNull LinearLayout moreOptionsLayout, @NonNull CustomFontTextView moreText,
      @NonNull ImageView postShareing, @NonNull CustomFontTextView postTypeText,
      @NonNull CustomFontTextView publishedTimeInfo,
      @NonNull RelativeLayout publishedTimeInfoLayout,
      @NonNull RelativeLayout recommendationsLayout, @NonNull RelativeLayout relLayout,
      @NonNull NewCircularImageView roleImage, @NonNull ImageButton saveIcon,
      @NonNull CustomFontTextView saveText, @NonNull CustomFontTextView sharesCount,
      @NonNull RelativeLayout spaceRedirectionBannerLayout, @NonNull LinearLayout tagsLayout,
      @NonNull LinearLayout tagsRootLayout, @NonNull HorizontalScrollView tagsScrollView,
      @NonNull CustomFontTextView titleTxt, @NonNull ImageView verifiedImage) {
    // Plain stores with no copying or validation. Their order does not matter, because nothing
    // reads a field during construction.
    this.rootView = rootView;
    this.answersCount = answersCount;
    this.answersInfo = answersInfo;
    this.authorDesignation = authorDesignation;
    this.authorImageview = authorImageview;
    this.authorLayout = authorLayout;
    this.authorName = authorName;
    this.bannerImage = bannerImage;
    this.communityQuestionHeader = communityQuestionHeader;
    this.dummyViewOne = dummyViewOne;
    this.dummyViewTwo = dummyViewTwo;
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
    this.postShareing = postShareing;
    this.postTypeText = postTypeText;
    this.publishedTimeInfo = publishedTimeInfo;
    this.publishedTimeInfoLayout = publishedTimeInfoLayout;
    this.recommendationsLayout = recommendationsLayout;
    this.relLayout = relLayout;
    this.roleImage = roleImage;
    this.saveIcon = saveIcon;
    this.saveText = saveText;
    this.sharesCount = sharesCount;
    this.spaceRedirectionBannerLayout = spaceRedirectionBannerLayout;
    this.tagsLayout = tagsLayout;
    this.tagsRootLayout = tagsRootLayout;
    this.tagsScrollView = tagsScrollView;
    this.titleTxt = titleTxt;
    this.verifiedImage = verifiedImage;
  }

  /**
   * Returns the same object passed to bind, with the return type narrowed from View to
   * LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root element's layout_ attributes have no parent to build
   * LayoutParams from and are dropped. The container the root is later added to supplies default
   * params instead.
   */
  @NonNull
  public static RecommendationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The parent is
    // still used to turn the root's layout_ attributes into LayoutParams, and attaching by hand
    // below keeps root as the layout's own top view rather than the parent that inflate would
    // return when attaching.
    View root = inflater.inflate(R.layout.recommendation_header, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the root is already inside
    // parent when bind throws.
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere, so an existing hierarchy can be wrapped without inflating
   * again. findViewById searches rootView itself and all of its descendants.
   */
  @NonNull
  public static RecommendationHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block acts as a forward jump. A failed lookup breaks out past the return with id
    // still holding the failing id, and falls through to the throw. A successful run returns from
    // inside the block, so the code after it runs only on failure.
    missingId: {
      // id is set before each lookup, so after a break it names exactly the view whose lookup
      // returned null.
      id = R.id.answers_count;
      CustomFontTextView answersCount = rootView.findViewById(id);
      if (answersCount == null) {
        break missingId;
      }

      id = R.id.answers_info;
      ImageButton answersInfo = rootView.findViewById(id);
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

      id = R.id.author_layout;
      RelativeLayout authorLayout = rootView.findViewById(id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.author_name;
      CustomFontTextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.community_question_header;
      RelativeLayout communityQuestionHeader = rootView.findViewById(id);
      if (communityQuestionHeader == null) {
        break missingId;
      }

      id = R.id.dummy_view_one;
      // Because dummyViewOne is typed View, this lookup fails only when nothing in the tree
      // carries dummy_view_one.
      View dummyViewOne = rootView.findViewById(id);
      if (dummyViewOne == null) {
        break missingId;
      }

      id = R.id.dummy_view_two;
      View dummyViewTwo = rootView.findViewById(id);
      if (dummyViewTwo == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      Button followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.label_flag;
      ShimmerTextView labelFlag = rootView.findViewById(id);
      if (labelFlag == null) {
        break missingId;
      }

      id = R.id.like_button_layout;
      LinearLayout likeButtonLayout = rootView.findViewById(id);
      if (likeButtonLayout == null) {
        break missingId;
      }

      // Lookups run in field order, so when several ids are missing only the earliest is reported.
      // For example, with both like_count and title_txt absent, the block breaks at like_count and
      // title_txt is never searched.
      id = R.id.like_count;
      CustomFontTextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      // If the layout holds the same id twice, findViewById returns the first match in its
      // depth-first walk, and only that view is bound.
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

      id = R.id.more_options;
      ImageButton moreOptions = rootView.findViewById(id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.more_options_layout;
      LinearLayout moreOptionsLayout = rootView.findViewById(id);
      if (moreOptionsLayout == null) {
        break missingId;
      }

      id = R.id.more_text;
      CustomFontTextView moreText = rootView.findViewById(id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.post_shareing;
      ImageView postShareing = rootView.findViewById(id);
      if (postShareing == null) {
        break missingId;
      }

      id = R.id.post_type_text;
      CustomFontTextView postTypeText = rootView.findViewById(id);
      if (postTypeText == null) {
        break missingId;
      }

      id = R.id.published_time_info;
      CustomFontTextView publishedTimeInfo = rootView.findViewById(id);
      if (publishedTimeInfo == null) {
        break missingId;
      }

      id = R.id.published_time_info_layout;
      RelativeLayout publishedTimeInfoLayout = rootView.findViewById(id);
      if (publishedTimeInfoLayout == null) {
        break missingId;
      }

      id = R.id.recommendations_layout;
      RelativeLayout recommendationsLayout = rootView.findViewById(id);
      if (recommendationsLayout == null) {
        break missingId;
      }

      id = R.id.rel_layout;
      RelativeLayout relLayout = rootView.findViewById(id);
      if (relLayout == null) {
        break missingId;
      }

      id = R.id.role_image;
      NewCircularImageView roleImage = rootView.findViewById(id);
      if (roleImage == null) {
        break missingId;
      }

      id = R.id.save_icon;
      ImageButton saveIcon = rootView.findViewById(id);
      if (saveIcon == null) {
        break missingId;
      }

      id = R.id.save_text;
      CustomFontTextView saveText = rootView.findViewById(id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.shares_count;
      CustomFontTextView sharesCount = rootView.findViewById(id);
      if (sharesCount == null) {
        break missingId;
      }

      id = R.id.space_redirection_banner_layout;
      RelativeLayout spaceRedirectionBannerLayout = rootView.findViewById(id);
      if (spaceRedirectionBannerLayout == null) {
        break missingId;
      }

      // The tag views are searched from rootView like every other id, not from tagsRootLayout, so
      // nesting in the layout does not change which view is found.
      id = R.id.tags_layout;
      LinearLayout tagsLayout = rootView.findViewById(id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tags_root_layout;
      LinearLayout tagsRootLayout = rootView.findViewById(id);
      if (tagsRootLayout == null) {
        break missingId;
      }

      id = R.id.tags_scroll_view;
      HorizontalScrollView tagsScrollView = rootView.findViewById(id);
      if (tagsScrollView == null) {
        break missingId;
      }

      id = R.id.title_txt;
      CustomFontTextView titleTxt = rootView.findViewById(id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.verified_image;
      ImageView verifiedImage = rootView.findViewById(id);
      if (verifiedImage == null) {
        break missingId;
      }

      // Reached only when all thirty-six lookups found a view. The root cast happens here, after
      // every lookup, so a root of the wrong class fails with ClassCastException instead of the
      // missing-view exception.
      return new RecommendationHeaderBinding((LinearLayout) rootView, answersCount, answersInfo,
          authorDesignation, authorImageview, authorLayout, authorName, bannerImage,
          communityQuestionHeader, dummyViewOne, dummyViewTwo, followBtn, headerLayout, labelFlag,
          likeButtonLayout, likeCount, likePost, likedStatus, moreOptions, moreOptionsLayout,
          moreText, postShareing, postTypeText, publishedTimeInfo, publishedTimeInfoLayout,
          recommendationsLayout, relLayout, roleImage, saveIcon, saveText, sharesCount,
          spaceRedirectionBannerLayout, tagsLayout, tagsRootLayout, tagsScrollView, titleTxt,
          verifiedImage);
    }
    // getResourceName gives the full name in package:type/entry form, e.g.
    // "com.sylalix.mobile:id/like_count" when like_count is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull return contract. The message is the
    // fixed prefix followed directly by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
