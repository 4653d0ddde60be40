/*
 * Binds the views of the default_item_three_card layout to typed, final fields so callers can
 * reach them without doing their own lookups. Callers get an instance in one of two ways: through
 * either inflate overload, which inflates the layout and passes its root to bind, or by calling
 * bind directly on a view that already holds the layout. bind resolves fifty child ids in a fixed
 * order, wraps the view found for profile_header_layout in its own nested binding, and hands
 * everything to the private constructor. The first id it cannot find stops the process with a
 * NullPointerException naming that id. Once built, an instance only holds references.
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
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.shimmer.ShimmerTextView;
import com.sylalix.mobile.home.views.scrollview.viewholders.DiscreteScrollView;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

/**
 * Every field refers into the single view tree rooted at rootView, because bind searches only that
 * tree, so the fields of one instance always point into the same inflated card.
 */
public final class DefaultItemThreeCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the incoming root to FrameLayout, so
   * the top element of the layout must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is final and set once by the constructor. bind refuses to build an instance
   * while any lookup returns null, so none of these fields is ever null on a constructed binding.
   */
  @NonNull
  public final ImageButton answersInfo;

  @NonNull
  public final CardView astonBandCardLayout;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final RelativeLayout cardContainerLayout;

  @NonNull
  public final LinearLayout channelLogos;

  @NonNull
  public final RelativeLayout containerNotificationRecommendation;

  @NonNull
  public final LinearLayout feedSourceLayout;

  @NonNull
  public final CustomFontTextView feedSourceName;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final CustomFontTextView header;

  @NonNull
  public final FrameLayout homeFeedAstonBandAdContainer;

  @NonNull
  public final FrameLayout homeFeedEmbeddedAdContainer;

  @NonNull
  public final LinearLayout imageAttachment;

  @NonNull
  public final LinearLayout itemCard;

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
  public final ImageView postShareing;

  /**
   * Held as a plain View, so only View methods are reachable through this field without a cast.
   */
  @NonNull
  public final View postStatusDivider;

  @NonNull
  public final LinearLayout postStatusLayout;

  @NonNull
  public final CustomFontTextView postTypeText;

  @NonNull
  public final ImageView postWhatsappSharing;

  @NonNull
  public final RelativeLayout postedTimeLocLayout;

  /**
   * Not a widget but a nested binding, built by bind from the view with id profile_header_layout,
   * so callers reach the header's children through this object.
   */
  @NonNull
  public final CommunityQuestionsItemThreeHeaderBinding profileHeaderLayout;

  @NonNull
  public final CustomFontTextView publishedTimeInfo;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final RelativeLayout questionLayout;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final View seprator1;

  @NonNull
  public final CustomFontTextView simpleDescription;

  @NonNull
  public final RelativeLayout spaceRedirectionBannerLayout;

  @NonNull
  public final EnglishFontTextView sponsoredAdCtaButton;

  @NonNull
  public final RelativeLayout sponsoredAdCtaLayout;

  @NonNull
  public final DiscreteScrollView svNotificationRecommendation;

  @NonNull
  public final LottieAnimationView swipeAnimation;

  @NonNull
  public final CustomFontTextView swipeAnimationDesc;

  @NonNull
  public final RelativeLayout swipeAnimationLayout;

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
  public final CustomFontTextView tvRecommendationTitle;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final RelativeLayout videoContainerParent;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null. The parameters follow the same order as the argument list in bind. Many of
   * them share a type, so swapping two same-typed parameters here would silently swap views
   * without any compile error.
   */
  private DefaultItemThreeCardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton answersInfo, @NonNull CardView astonBandCardLayout,
      @NonNull ImageView bannerImage, @NonNull RelativeLayout cardContainerLayout,
      @NonNull LinearLayout channelLogos,
      @NonNull RelativeLayout containerNotificationRecommendation,
      @NonNull LinearLayout feedSourceLayout, @NonNull CustomFontTextView feedSourceName,
      @NonNull RelativeLayout footerLayout, @NonNull CustomFontTextView header,
      @NonNull FrameLayout homeFeedAstonBandAdContainer,
      @NonNull FrameLayout homeFeedEmbeddedAdContainer, @NonNull LinearLayout imageAttachment,
      @NonNull LinearLayout itemCard, @NonNull ShimmerTextView labelFlag,
      @NonNull ImageButton likePost, @NonNull ImageButton likedStatus,
      @NonNull CustomFontTextView likesCommentsTxt, @NonNull LinearLayout linearLayout,
      @NonNull ImageButton moreOptions, @NonNull CustomFontTextView moreSources,
      @NonNull RelativeLayout moreSourcesLayout, @NonNull ImageView postShareing,
      @NonNull View postStatusDivider, @NonNull LinearLayout postStatusLayout,
      @NonNull CustomFontTextView postTypeText, @NonNull ImageView postWhatsappSharing,
      @NonNull RelativeLayout postedTimeLocLayout,
      @NonNull CommunityQuestionsItemThreeHeaderBinding profileHeaderLayout,
      @NonNull CustomFontTextView publishedTimeInfo, @NonNull LinearLayout questionContainer,
      @NonNull RelativeLayout questionLayout, @NonNull ImageView rightArrow,
      @NonNull View seprator1, @NonNull CustomFontTextView simpleDescription,
      @NonNull RelativeLayout spaceRedirectionBannerLayout,
      @NonNull EnglishFontTextView sponsoredAdCtaButton,
      @NonNull RelativeLayout sponsoredAdCtaLayout,
      @NonNull DiscreteScrollView svNotificationRecommendation,
      @NonNull LottieAnimationView swipeAnimation, @NonNull CustomFontTextView swipeAnimationDesc,
      @NonNull RelativeLayout swipeAnimationLayout, @NonNull LinearLayout tagsLayout,
      @NonNull LinearLayout tagsRootLayout, @NonNull HorizontalScrollView tagsScrollView,
      @NonNull CustomFontTextView title, @NonNull CustomFontTextView tryAgainPostText,
      @NonNull CustomFontTextView tvRecommendationTitle, @NonNull FrameLayout videoContainer,
      @NonNull RelativeLayout videoContainerParent) {
    // Plain reference copies with no checks of their own; the non-null guarantee comes entirely
    // from bind.
    this.rootView = rootView;
    this.answersInfo = answersInfo;
    this.astonBandCardLayout = astonBandCardLayout;
    this.bannerImage = bannerImage;
    this.cardContainerLayout = cardContainerLayout;
    this.channelLogos = channelLogos;
    this.containerNotificationRecommendation = containerNotificationRecommendation;
    this.feedSourceLayout = feedSourceLayout;
    this.feedSourceName = feedSourceName;
    this.footerLayout = footerLayout;
    this.header = header;
    this.homeFeedAstonBandAdContainer = homeFeedAstonBandAdContainer;
    this.homeFeedEmbeddedAdContainer = homeFeedEmbeddedAdContainer;
    this.imageAttachment = imageAttachment;
    this.itemCard = itemCard;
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
    this.rightArrow = rightArrow;
    this.seprator1 = seprator1;
    this.simpleDescription = simpleDescription;
    this.spaceRedirectionBannerLayout = spaceRedirectionBannerLayout;
    this.sponsoredAdCtaButton = sponsoredAdCtaButton;
    this.sponsoredAdCtaLayout = sponsoredAdCtaLayout;
    this.svNotificationRecommendation = svNotificationRecommendation;
    this.swipeAnimation = swipeAnimation;
    this.swipeAnimationDesc = swipeAnimationDesc;
    this.swipeAnimationLayout = swipeAnimationLayout;
    this.tagsLayout = tagsLayout;
    this.tagsRootLayout = tagsRootLayout;
    this.tagsScrollView = tagsScrollView;
    this.title = title;
    this.tryAgainPostText = tryAgainPostText;
    this.tvRecommendationTitle = tvRecommendationTitle;
    this.videoContainer = videoContainer;
    this.videoContainerParent = videoContainerParent;
  }

  /**
   * Satisfies the ViewBinding contract by returning the same FrameLayout that was passed to bind.
   * For the inflate paths, that is the freshly inflated layout root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a card not yet placed in any container: no parent and no attachment. The
   * root therefore gets no layout params from a parent, and the caller must add it somewhere
   * itself.
   */
  @NonNull
  public static DefaultItemThreeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates default_item_three_card and binds it in one step. When attachToParent is true, parent
   * must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static DefaultItemThreeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type without adding it yet. Attachment then happens only in the branch
    // below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.default_item_three_card, parent, false);
    if (attachToParent) {
      // Added after inflation, so the root carries the parent-derived layout params created by the
      // inflate call above.
      parent.addView(root);
    }
    // bind runs after any attachment, so when attachToParent is true, a missing id throws only
    // after the root is already inside parent.
    return bind(root);
  }

  /**
   * Looks up each required child by id, searching rootView and its descendants, and returns a
   * binding only when all fifty are present. rootView must itself be a FrameLayout because of the
   * cast in the constructor call.
   */
  @NonNull
  public static DefaultItemThreeCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Labeled block: every successful path ends in the return at its bottom. Control reaches the
    // code after the block only through a break, which makes the exception below the single
    // failure exit.
    missingId: {
      // id is reassigned before each lookup and read only after a break, so at that point it holds
      // the id of the view that was not found. Example: if banner_image is absent, answers_info
      // and aston_band_card_layout resolve, id is set to R.id.banner_image, the null check breaks,
      // and the message names banner_image. Views later in the list are never checked, so a layout
      // missing several ids reports only the first one in this order.
      id = R.id.answers_info;
      // findViewById is generic, so the result is cast to ImageButton at this assignment. A view
      // with this id but of another class throws ClassCastException here instead of reaching the
      // null check, and the same holds for every lookup below.
      ImageButton answersInfo = rootView.findViewById(id);
      if (answersInfo == null) {
        break missingId;
      }

      id = R.id.aston_band_card_layout;
      CardView astonBandCardLayout = rootView.findViewById(id);
      if (astonBandCardLayout == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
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

      id = R.id.container_notification_recommendation;
      RelativeLayout containerNotificationRecommendation = rootView.findViewById(id);
      if (containerNotificationRecommendation == null) {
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

      id = R.id.home_feed_aston_band_ad_container;
      FrameLayout homeFeedAstonBandAdContainer = rootView.findViewById(id);
      if (homeFeedAstonBandAdContainer == null) {
        break missingId;
      }

      id = R.id.home_feed_embedded_ad_container;
      FrameLayout homeFeedEmbeddedAdContainer = rootView.findViewById(id);
      if (homeFeedEmbeddedAdContainer == null) {
        break missingId;
      }

      id = R.id.image_attachment;
      LinearLayout imageAttachment = rootView.findViewById(id);
      if (imageAttachment == null) {
        break missingId;
      }

      id = R.id.item_card;
      LinearLayout itemCard = rootView.findViewById(id);
      if (itemCard == null) {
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
      ImageView postShareing = rootView.findViewById(id);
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
      ImageView postWhatsappSharing = rootView.findViewById(id);
      if (postWhatsappSharing == null) {
        break missingId;
      }

      id = R.id.posted_time_loc_layout;
      RelativeLayout postedTimeLocLayout = rootView.findViewById(id);
      if (postedTimeLocLayout == null) {
        break missingId;
      }

      id = R.id.profile_header_layout;
      // Looked up as a plain View because the included layout is handed to a nested binding next,
      // not used as a widget.
      View profileHeaderLayout = rootView.findViewById(id);
      if (profileHeaderLayout == null) {
        break missingId;
      }
      // Called only after the null check above, so the nested bind always receives an existing
      // view. Any exception it raises propagates out of this bind before the remaining lookups
      // below run.
      CommunityQuestionsItemThreeHeaderBinding binding_profileHeaderLayout = CommunityQuestionsItemThreeHeaderBinding.bind(profileHeaderLayout);

      id = R.id.published_time_info;
      CustomFontTextView publishedTimeInfo = rootView.findViewById(id);
      if (publishedTimeInfo == null) {
        break missingId;
      }

      // questionContainer and questionLayout use camel-case resource ids, unlike their neighbours.
      // Renaming either id in the layout changes the R.id constant name and breaks compilation
      // here until this line is updated.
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

      id = R.id.right_arrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.seprator1;
      // Looked up as a plain View, matching its field type, so any view class with this id
      // satisfies the lookup.
      View seprator1 = rootView.findViewById(id);
      if (seprator1 == null) {
        break missingId;
      }

      id = R.id.simple_description;
      CustomFontTextView simpleDescription = rootView.findViewById(id);
      if (simpleDescription == null) {
        break missingId;
      }

      id = R.id.space_redirection_banner_layout;
      RelativeLayout spaceRedirectionBannerLayout = rootView.findViewById(id);
      if (spaceRedirectionBannerLayout == null) {
        break missingId;
      }

      id = R.id.sponsored_ad_cta_button;
      EnglishFontTextView sponsoredAdCtaButton = rootView.findViewById(id);
      if (sponsoredAdCtaButton == null) {
        break missingId;
      }

      id = R.id.sponsored_ad_cta_layout;
      RelativeLayout sponsoredAdCtaLayout = rootView.findViewById(id);
      if (sponsoredAdCtaLayout == null) {
        break missingId;
      }

      id = R.id.sv_notification_recommendation;
      DiscreteScrollView svNotificationRecommendation = rootView.findViewById(id);
      if (svNotificationRecommendation == null) {
        break missingId;
      }

      id = R.id.swipe_animation;
      LottieAnimationView swipeAnimation = rootView.findViewById(id);
      if (swipeAnimation == null) {
        break missingId;
      }

      id = R.id.swipe_animation_desc;
      CustomFontTextView swipeAnimationDesc = rootView.findViewById(id);
      if (swipeAnimationDesc == null) {
        break missingId;
      }

      id = R.id.swipe_animation_layout;
      RelativeLayout swipeAnimationLayout = rootView.findViewById(id);
      if (swipeAnimationLayout == null) {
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

      id = R.id.tv_recommendation_title;
      CustomFontTextView tvRecommendationTitle = rootView.findViewById(id);
      if (tvRecommendationTitle == null) {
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

      // Reached only when all fifty lookups succeeded. The cast of rootView to FrameLayout is the
      // one unchecked step and throws ClassCastException for any other root type. The nested
      // header binding is passed here in place of the raw view found for profile_header_layout.
      return new DefaultItemThreeCardBinding((FrameLayout) rootView, answersInfo,
          astonBandCardLayout, bannerImage, cardContainerLayout, channelLogos,
          containerNotificationRecommendation, feedSourceLayout, feedSourceName, footerLayout,
          header, homeFeedAstonBandAdContainer, homeFeedEmbeddedAdContainer, imageAttachment,
          itemCard, labelFlag, likePost, likedStatus, likesCommentsTxt, linearLayout, moreOptions,
          moreSources, moreSourcesLayout, postShareing, postStatusDivider, postStatusLayout,
          postTypeText, postWhatsappSharing, postedTimeLocLayout, binding_profileHeaderLayout,
          publishedTimeInfo, questionContainer, questionLayout, rightArrow, seprator1,
          simpleDescription, spaceRedirectionBannerLayout, sponsoredAdCtaButton,
          sponsoredAdCtaLayout, svNotificationRecommendation, swipeAnimation, swipeAnimationDesc,
          swipeAnimationLayout, tagsLayout, tagsRootLayout, tagsScrollView, title, tryAgainPostText,
          tvRecommendationTitle, videoContainer, videoContainerParent);
    }
    // Only reached through a break. getResourceName turns the numeric id into its full
    // package:type/entry name so the message is readable. It would itself throw
    // Resources.NotFoundException if the id were unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding. The
    // exception type is NullPointerException even though the cause is a layout that lacks the
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
