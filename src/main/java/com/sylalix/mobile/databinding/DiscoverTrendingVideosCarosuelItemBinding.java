/*
 * Wraps one card of the trending videos carousel: a CardView root with a profile header, title,
 * published-time text, a flag label, image containers and footer buttons for like, share, answers
 * and more options. inflate builds the card and bind resolves all eighteen children, one of which
 * becomes a nested binding: the view found by profile_header_layout is passed to
 * DiscoverTrendingVideosCarosuelItemHeaderBinding.bind so its author views are reachable through
 * profileHeaderLayout. Every lookup is required, and the first missing ID ends binding with a
 * NullPointerException; a child missing inside the header fails in the header's own bind instead.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.shimmer.ShimmerTextView;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class DiscoverTrendingVideosCarosuelItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton answersInfo;

  @NonNull
  public final RelativeLayout communityQuestionHeader;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final LinearLayout imageAttachment;

  @NonNull
  public final LinearLayout imageGroup;

  @NonNull
  public final ShimmerTextView labelFlag;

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
  public final ImageButton postSharing;

  @NonNull
  public final RelativeLayout postedTimeLocLayout;

  /**
   * A binding, not a view: its getRoot() is the view found by profile_header_layout, and its own
   * fields lead to the author views inside it.
   */
  @NonNull
  public final DiscoverTrendingVideosCarosuelItemHeaderBinding profileHeaderLayout;

  @NonNull
  public final CustomFontTextView publishedTimeInfo;

  @NonNull
  public final RelativeLayout questionLayout;

  @NonNull
  public final RelativeLayout rlFooterLayout;

  @NonNull
  public final CustomFontTextView title;

  /**
   * Private, so an instance exists only after bind has found every view it receives.
   */
  private DiscoverTrendingVideosCarosuelItemBinding(@NonNull CardView rootView,
      @NonNull ImageButton answersInfo, @NonNull RelativeLayout communityQuestionHeader,
      @NonNull RelativeLayout footerLayout, @NonNull LinearLayout imageAttachment,
      @NonNull LinearLayout imageGroup, @NonNull ShimmerTextView labelFlag,
      @NonNull ImageButton likePost, @NonNull ImageButton likedStatus,
      @NonNull CustomFontTextView likesCommentsTxt, @NonNull LinearLayout linearLayout,
      @NonNull ImageButton moreOptions, @NonNull ImageButton postSharing,
      @NonNull RelativeLayout postedTimeLocLayout,
      @NonNull DiscoverTrendingVideosCarosuelItemHeaderBinding profileHeaderLayout,
      @NonNull CustomFontTextView publishedTimeInfo, @NonNull RelativeLayout questionLayout,
      @NonNull RelativeLayout rlFooterLayout, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.answersInfo = answersInfo;
    this.communityQuestionHeader = communityQuestionHeader;
    this.footerLayout = footerLayout;
    this.imageAttachment = imageAttachment;
    this.imageGroup = imageGroup;
    this.labelFlag = labelFlag;
    this.likePost = likePost;
    this.likedStatus = likedStatus;
    this.likesCommentsTxt = likesCommentsTxt;
    this.linearLayout = linearLayout;
    this.moreOptions = moreOptions;
    this.postSharing = postSharing;
    this.postedTimeLocLayout = postedTimeLocLayout;
    this.profileHeaderLayout = profileHeaderLayout;
    this.publishedTimeInfo = publishedTimeInfo;
    this.questionLayout = questionLayout;
    this.rlFooterLayout = rlFooterLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverTrendingVideosCarosuelItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the card's layout params are left to whatever container adds it
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverTrendingVideosCarosuelItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; if attachToParent is true the card is added afterwards
    // with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.discover_trending_videos_carosuel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverTrendingVideosCarosuelItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null, so when several views are absent only
    // the earliest in this order appears in the message.
    missingId: {
      id = R.id.answers_info;
      // findViewById searches the card and all its descendants, so each ID must be unique within
      // the card or the first match in traversal order is bound.
      ImageButton answersInfo = rootView.findViewById(id);
      if (answersInfo == null) {
        break missingId;
      }

      id = R.id.community_question_header;
      RelativeLayout communityQuestionHeader = rootView.findViewById(id);
      if (communityQuestionHeader == null) {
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

      id = R.id.image_group;
      LinearLayout imageGroup = rootView.findViewById(id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.label_flag;
      ShimmerTextView labelFlag = rootView.findViewById(id);
      if (labelFlag == null) {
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

      id = R.id.post_sharing;
      ImageButton postSharing = rootView.findViewById(id);
      if (postSharing == null) {
        break missingId;
      }

      id = R.id.posted_time_loc_layout;
      RelativeLayout postedTimeLocLayout = rootView.findViewById(id);
      if (postedTimeLocLayout == null) {
        break missingId;
      }

      id = R.id.profile_header_layout;
      // Taken as a plain View because only the nested binding needs its concrete type; that
      // binding's bind casts it to RelativeLayout and checks its own children.
      View profileHeaderLayout = rootView.findViewById(id);
      if (profileHeaderLayout == null) {
        break missingId;
      }
      // If a view inside the header is missing, this call throws with the header's missing ID, and
      // the checks for publishedTimeInfo and the views after it never run.
      DiscoverTrendingVideosCarosuelItemHeaderBinding binding_profileHeaderLayout = DiscoverTrendingVideosCarosuelItemHeaderBinding.bind(profileHeaderLayout);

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

      id = R.id.rl_footer_layout;
      RelativeLayout rlFooterLayout = rootView.findViewById(id);
      if (rlFooterLayout == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException; it runs only after
      // every lookup has succeeded.
      return new DiscoverTrendingVideosCarosuelItemBinding((CardView) rootView, answersInfo,
          communityQuestionHeader, footerLayout, imageAttachment, imageGroup, labelFlag, likePost,
          likedStatus, likesCommentsTxt, linearLayout, moreOptions, postSharing, postedTimeLocLayout,
          binding_profileHeaderLayout, publishedTimeInfo, questionLayout, rlFooterLayout, title);
    }
    // Reached only through a break, so id is the ID whose lookup returned null; getResourceName
    // turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
