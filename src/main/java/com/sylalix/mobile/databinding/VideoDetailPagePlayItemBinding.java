/*
 * Holds direct references to the views of the video_detail_page_play_item layout, so callers don't
 * have to look each one up by id. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. bind finds each required child by id in a fixed order, wraps the nested
 * profile header in its own binding class and passes everything to the private constructor. All
 * fields are final once set, and getRoot returns the FrameLayout at the top of the tree. If the
 * layout lacks any required id, bind throws instead of returning a partly filled binding.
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
import com.sylalix.mobile.customviews.shimmer.ShimmerTextView;
import com.sylalix.mobile.utils.CustomFontTextView;

/**
 * Implements ViewBinding, so generic code can get the top view through getRoot without knowing the
 * concrete field set.
 */
public final class VideoDetailPagePlayItemBinding implements ViewBinding {
  /**
   * This is the same view that bind received, cast to FrameLayout. It stays private and is reached
   * only through getRoot.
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
  public final LinearLayout feedSourceLayout;

  @NonNull
  public final CustomFontTextView feedSourceName;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final CustomFontTextView header;

  @NonNull
  public final LinearLayout imageAttachment;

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
  public final CustomFontTextView moreSources;

  @NonNull
  public final RelativeLayout moreSourcesLayout;

  @NonNull
  public final ImageButton postShareing;

  /**
   * Declared as plain View, so whatever widget type carries this id in the layout is accepted
   * without a cast check.
   */
  @NonNull
  public final View postStatusDivider;

  @NonNull
  public final LinearLayout postStatusLayout;

  @NonNull
  public final CustomFontTextView postTypeText;

  @NonNull
  public final ImageButton postWhatsappSharing;

  @NonNull
  public final RelativeLayout postedTimeLocLayout;

  /**
   * This field holds a nested binding rather than a view. Its children are reached through its own
   * fields, resolved by that class's bind from the included header view.
   */
  @NonNull
  public final CommunityQuestionsItemThreeHeaderBinding profileHeaderLayout;

  @NonNull
  public final CustomFontTextView publishedTimeInfo;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final RelativeLayout questionLayout;

  /**
   * Like postStatusDivider, this is typed as plain View, so any widget with this id is accepted.
   */
  @NonNull
  public final View seprator1;

  @NonNull
  public final CustomFontTextView simpleDescription;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final LinearLayout tagsRootLayout;

  @NonNull
  public final HorizontalScrollView tagsScrollView;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final CustomFontTextView tryAgainPostText;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final RelativeLayout videoContainerParent;

  private VideoDetailPagePlayItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton answersInfo, @NonNull RelativeLayout cardContainerLayout,
      @NonNull LinearLayout channelLogos, @NonNull LinearLayout feedSourceLayout,
      @NonNull CustomFontTextView feedSourceName, @NonNull RelativeLayout footerLayout,
      @NonNull CustomFontTextView header, @NonNull LinearLayout imageAttachment,
      @NonNull ShimmerTextView labelFlag, @NonNull ImageButton likePost,
      @NonNull ImageButton likedStatus, @NonNull CustomFontTextView likesCommentsTxt,
      @NonNull LinearLayout linearLayout, @NonNull ImageButton moreOptions,
      @NonNull CustomFontTextView moreSources, @NonNull RelativeLayout moreSourcesLayout,
      @NonNull ImageButton postShareing, @NonNull View postStatusDivider,
      @NonNull LinearLayout postStatusLayout, @NonNull CustomFontTextView postTypeText,
      @NonNull ImageButton postWhatsappSharing, @NonNull RelativeLayout postedTimeLocLayout,
      @NonNull CommunityQuestionsItemThreeHeaderBinding profileHeaderLayout,
      @NonNull CustomFontTextView publishedTimeInfo, @NonNull LinearLayout questionContainer,
      @NonNull RelativeLayout questionLayout, @NonNull View seprator1,
      @NonNull CustomFontTextView simpleDescription, @NonNull LinearLayout tagsLayout,
      @NonNull LinearLayout tagsRootLayout, @NonNull HorizontalScrollView tagsScrollView,
      @NonNull CustomFontTextView title, @NonNull CustomFontTextView tryAgainPostText,
      @NonNull FrameLayout videoContainer, @NonNull RelativeLayout videoContainerParent) {
    this.rootView = rootView;
    this.answersInfo = answersInfo;
    this.cardContainerLayout = cardContainerLayout;
    this.channelLogos = channelLogos;
    this.feedSourceLayout = feedSourceLayout;
    this.feedSourceName = feedSourceName;
    this.footerLayout = footerLayout;
    this.header = header;
    this.imageAttachment = imageAttachment;
    this.labelFlag = labelFlag;
    this.likePost = likePost;
    this.likedStatus = likedStatus;
    this.likesCommentsTxt = likesCommentsTxt;
    this.linearLayout = linearLayout;
    this.moreOptions = moreOptions;
    this.moreSources = moreSources;
    this.moreSourcesLayout = moreSourcesLayout;
    this.postShareing = postShareing;
    this.postStatusDivider = postStatusDivider;
    this.postStatusLayout = postStatusLayout;
    this.postTypeText = postTypeText;
    this.postWhatsappSharing = postWhatsappSharing;
    this.postedTimeLocLayout = postedTimeLocLayout;
    this.profileHeaderLayout = profileHeaderLayout;
    this.publishedTimeInfo = publishedTimeInfo;
    this.questionContainer = questionContainer;
    this.questionLayout = questionLayout;
    this.seprator1 = seprator1;
    this.simpleDescription = simpleDescription;
    this.tagsLayout = tagsLayout;
    this.tagsRootLayout = tagsRootLayout;
    this.tagsScrollView = tagsScrollView;
    this.title = title;
    this.tryAgainPostText = tryAgainPostText;
    this.videoContainer = videoContainer;
    this.videoContainerParent = videoContainerParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the top view that was inflated or bound, not a copy. Removing it from its parent or
    // adding it elsewhere affects the same tree these fields point into.
    return rootView;
  }

  @NonNull
  public static VideoDetailPagePlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to generate layout parameters for
    // the top view. The caller attaches the returned root wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailPagePlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the inflater returns the layout's own root
    // rather than the parent. When a parent is given, it is still used to build layout parameters
    // for that root.
    View root = inflater.inflate(R.layout.video_detail_page_play_item, parent, false);
    // Attaching is done by hand after inflation, so bind always receives the layout root. Passing
    // true here requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are split so that views inflated elsewhere, such as by a list adapter,
    // can go through the same bind path.
    return bind(root);
  }

  @NonNull
  public static VideoDetailPagePlayItemBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the most recent lookup. After a failed lookup it
    // therefore names the missing view for the error message below.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return at its end and
    // falls through to the throw. Lookups stop at the first missing view, so only that one is
    // reported: if both like_post and title were absent, the message would name like_post because
    // it is checked first.
    missingId: {
      id = R.id.answers_info;
      // findViewById searches rootView and its descendants and returns null when no view in that
      // tree has the id.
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

      id = R.id.feed_source_layout;
      LinearLayout feedSourceLayout = rootView.findViewById(id);
      if (feedSourceLayout == null) {
        break missingId;
      }

      id = R.id.feed_source_name;
      CustomFontTextView feedSourceName = rootView.findViewById(id);
      if (feedSourceName == null) {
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

      id = R.id.post_status_divider;
      View postStatusDivider = rootView.findViewById(id);
      if (postStatusDivider == null) {
        break missingId;
      }

      id = R.id.post_status_layout;
      LinearLayout postStatusLayout = rootView.findViewById(id);
      if (postStatusLayout == null) {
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

      id = R.id.posted_time_loc_layout;
      RelativeLayout postedTimeLocLayout = rootView.findViewById(id);
      if (postedTimeLocLayout == null) {
        break missingId;
      }

      id = R.id.profile_header_layout;
      // Only the included header's top view is found here as a plain View. Its inner views are
      // resolved by the nested binding's bind on the next line.
      View profileHeaderLayout = rootView.findViewById(id);
      if (profileHeaderLayout == null) {
        break missingId;
      }
      // This runs only after the null check above, so the nested bind never receives a null view.
      CommunityQuestionsItemThreeHeaderBinding binding_profileHeaderLayout = CommunityQuestionsItemThreeHeaderBinding.bind(profileHeaderLayout);

      id = R.id.published_time_info;
      CustomFontTextView publishedTimeInfo = rootView.findViewById(id);
      if (publishedTimeInfo == null) {
        break missingId;
      }

      // These two ids use camelCase in the resources, unlike the snake_case ids around them. The
      // field names are the same either way.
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

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.try_again_post_text;
      CustomFontTextView tryAgainPostText = rootView.findViewById(id);
      if (tryAgainPostText == null) {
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

      // The cast requires the layout's top view to be a FrameLayout. It is applied only after
      // every id has been found, so a wrong root type surfaces as a ClassCastException, not as the
      // missing-view error.
      return new VideoDetailPagePlayItemBinding((FrameLayout) rootView, answersInfo,
          cardContainerLayout, channelLogos, feedSourceLayout, feedSourceName, footerLayout, header,
          imageAttachment, labelFlag, likePost, likedStatus, likesCommentsTxt, linearLayout,
          moreOptions, moreSources, moreSourcesLayout, postShareing, postStatusDivider,
          postStatusLayout, postTypeText, postWhatsappSharing, postedTimeLocLayout,
          binding_profileHeaderLayout, publishedTimeInfo, questionContainer, questionLayout,
          seprator1, simpleDescription, tagsLayout, tagsRootLayout, tagsScrollView, title,
          tryAgainPostText, videoContainer, videoContainerParent);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, so the
    // message identifies which view was missing instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so a caller either gets a binding with every
    // field set or gets an exception at bind time, never a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
