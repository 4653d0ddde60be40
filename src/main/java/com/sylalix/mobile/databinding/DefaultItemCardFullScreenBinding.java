/*
 * Gives typed, final references to the child views of the layout
 * R.layout.default_item_card_full_screen, so callers do not look each one up by id again. Control
 * runs inflate, then bind, then the private constructor; bind can also be called on its own for a
 * view tree that was inflated elsewhere. bind resolves the children in a fixed order and casts
 * each one to its declared widget class, then either returns a binding with every field set or
 * throws. Every field is assigned once in the constructor and never reassigned. The profile header
 * sub-tree is held as a nested binding rather than as a plain view.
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

public final class DefaultItemCardFullScreenBinding implements ViewBinding {
  /**
   * Top of the inflated tree, cast to FrameLayout in bind only after all child lookups succeed,
   * and handed back unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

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
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView postShareing;

  /**
   * Declared as plain View because bind fetches it without a cast, so the layout may use any View
   * subclass for this id.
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
   * Holds a binding, not a view: its root is the view with id profile_header_layout, and its own
   * children were resolved by that class's bind before this object existed.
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

  /**
   * Like postStatusDivider, fetched with no cast, so any View subclass in the layout satisfies it.
   */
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

  /**
   * Custom scroll view class, so the layout must declare exactly this class or a subclass for this
   * id, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final DiscreteScrollView svNotificationRecommendation;

  /**
   * Lottie library view that plays Lottie animation files; bind only checks that the view exists,
   * and this code loads or starts no animation.
   */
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

  private DefaultItemCardFullScreenBinding(@NonNull FrameLayout rootView,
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
      @NonNull RelativeLayout moreSourcesLayout, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView postShareing, @NonNull View postStatusDivider,
      @NonNull LinearLayout postStatusLayout, @NonNull CustomFontTextView postTypeText,
      @NonNull ImageView postWhatsappSharing, @NonNull RelativeLayout postedTimeLocLayout,
      @NonNull CommunityQuestionsItemThreeHeaderBinding profileHeaderLayout,
      @NonNull CustomFontTextView publishedTimeInfo, @NonNull LinearLayout questionContainer,
      @NonNull RelativeLayout questionLayout, @NonNull ImageView rightArrow, @NonNull View seprator1,
      @NonNull CustomFontTextView simpleDescription,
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
    // Each field is final, so each must be assigned exactly once here; the order of these
    // assignments has no effect, since none reads another.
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
    this.parentLayout = parentLayout;
    this.postShareing = postShareing;
    this.postStatusDivider = postStatusDivider;
    this.postStatusLayout = postStatusLayout;
    this.postTypeText = postTypeText;
    this.postWhatsappSharing = postWhatsappSharing;
    this.postedTimeLocLayout = postedTimeLocLayout;
    // Stores the nested binding made in bind, so callers reach header children through
    // profileHeaderLayout's own fields and its own getRoot.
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
   * Meets the ViewBinding contract with a narrower return type than View, so callers get the
   * FrameLayout with no cast; it is the same object bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attach. With a null parent the
   * inflater has no container from which to build layout params for the root, so the returned root
   * is detached and the caller must add it to a container.
   */
  @NonNull
  public static DefaultItemCardFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent while attachToParent is false still lets the inflater build layout params for
   * the root from that parent, without adding the view. Passing true also adds the root to parent
   * before bind runs.
   */
  @NonNull
  public static DefaultItemCardFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. That keeps root pointing at the inflated tree, which bind needs.
    View root = inflater.inflate(R.layout.default_item_card_full_screen, parent, false);
    // attachToParent true needs a non-null parent; with a null parent the addView call below
    // throws NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, but findViewById searches only root and its descendants, so attaching
    // does not change which views bind finds.
    return bind(root);
  }

  /**
   * Preconditions: rootView must be a FrameLayout, and every listed id must be present under it
   * with a matching class. A present view of the wrong class throws ClassCastException at its
   * cast, not the NullPointerException below.
   */
  @NonNull
  public static DefaultItemCardFullScreenBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one aborts with its resource name.
    int id;
    // The labeled block lets every failed lookup jump past the return straight to the shared error
    // path, with id still holding the resource that failed.
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that failed. For
      // example, if answers_info is found but aston_band_card_layout is not, id holds
      // R.id.aston_band_card_layout at the break.
      id = R.id.answers_info;
      // findViewById also checks rootView itself, so a root carrying one of these ids would
      // satisfy the lookup with the root.
      ImageButton answersInfo = (ImageButton) rootView.findViewById(id);
      if (answersInfo == null) {
        break missingId;
      }

      id = R.id.aston_band_card_layout;
      CardView astonBandCardLayout = (CardView) rootView.findViewById(id);
      if (astonBandCardLayout == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = (ImageView) rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.card_container_layout;
      RelativeLayout cardContainerLayout = (RelativeLayout) rootView.findViewById(id);
      if (cardContainerLayout == null) {
        break missingId;
      }

      id = R.id.channel_logos;
      LinearLayout channelLogos = (LinearLayout) rootView.findViewById(id);
      if (channelLogos == null) {
        break missingId;
      }

      id = R.id.container_notification_recommendation;
      RelativeLayout containerNotificationRecommendation = (RelativeLayout) rootView.findViewById(id);
      if (containerNotificationRecommendation == null) {
        break missingId;
      }

      id = R.id.feed_source_layout;
      LinearLayout feedSourceLayout = (LinearLayout) rootView.findViewById(id);
      if (feedSourceLayout == null) {
        break missingId;
      }

      id = R.id.feed_source_name;
      CustomFontTextView feedSourceName = (CustomFontTextView) rootView.findViewById(id);
      if (feedSourceName == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = (RelativeLayout) rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.header;
      CustomFontTextView header = (CustomFontTextView) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.home_feed_aston_band_ad_container;
      FrameLayout homeFeedAstonBandAdContainer = (FrameLayout) rootView.findViewById(id);
      if (homeFeedAstonBandAdContainer == null) {
        break missingId;
      }

      id = R.id.home_feed_embedded_ad_container;
      FrameLayout homeFeedEmbeddedAdContainer = (FrameLayout) rootView.findViewById(id);
      if (homeFeedEmbeddedAdContainer == null) {
        break missingId;
      }

      id = R.id.image_attachment;
      LinearLayout imageAttachment = (LinearLayout) rootView.findViewById(id);
      if (imageAttachment == null) {
        break missingId;
      }

      id = R.id.item_card;
      LinearLayout itemCard = (LinearLayout) rootView.findViewById(id);
      if (itemCard == null) {
        break missingId;
      }

      id = R.id.label_flag;
      ShimmerTextView labelFlag = (ShimmerTextView) rootView.findViewById(id);
      if (labelFlag == null) {
        break missingId;
      }

      id = R.id.like_post;
      ImageButton likePost = (ImageButton) rootView.findViewById(id);
      if (likePost == null) {
        break missingId;
      }

      id = R.id.liked_status;
      ImageButton likedStatus = (ImageButton) rootView.findViewById(id);
      if (likedStatus == null) {
        break missingId;
      }

      id = R.id.likes_comments_txt;
      CustomFontTextView likesCommentsTxt = (CustomFontTextView) rootView.findViewById(id);
      if (likesCommentsTxt == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.more_options;
      ImageButton moreOptions = (ImageButton) rootView.findViewById(id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.more_sources;
      CustomFontTextView moreSources = (CustomFontTextView) rootView.findViewById(id);
      if (moreSources == null) {
        break missingId;
      }

      id = R.id.more_sources_layout;
      RelativeLayout moreSourcesLayout = (RelativeLayout) rootView.findViewById(id);
      if (moreSourcesLayout == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      RelativeLayout parentLayout = (RelativeLayout) rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.post_shareing;
      ImageView postShareing = (ImageView) rootView.findViewById(id);
      if (postShareing == null) {
        break missingId;
      }

      id = R.id.post_status_divider;
      // No cast, so this check fails only when the id is absent, never because of the view's
      // class.
      View postStatusDivider = rootView.findViewById(id);
      if (postStatusDivider == null) {
        break missingId;
      }

      id = R.id.post_status_layout;
      LinearLayout postStatusLayout = (LinearLayout) rootView.findViewById(id);
      if (postStatusLayout == null) {
        break missingId;
      }

      id = R.id.post_type_text;
      CustomFontTextView postTypeText = (CustomFontTextView) rootView.findViewById(id);
      if (postTypeText == null) {
        break missingId;
      }

      id = R.id.post_whatsapp_sharing;
      ImageView postWhatsappSharing = (ImageView) rootView.findViewById(id);
      if (postWhatsappSharing == null) {
        break missingId;
      }

      id = R.id.posted_time_loc_layout;
      RelativeLayout postedTimeLocLayout = (RelativeLayout) rootView.findViewById(id);
      if (postedTimeLocLayout == null) {
        break missingId;
      }

      // The header is first fetched as a plain View so that its existence is checked here with
      // this class's error message.
      id = R.id.profile_header_layout;
      View profileHeaderLayout = rootView.findViewById(id);
      if (profileHeaderLayout == null) {
        break missingId;
      }
      // The nested bind does its own child lookups; anything it throws is not caught or reworded
      // here, so it passes straight out of this method.
      CommunityQuestionsItemThreeHeaderBinding binding_profileHeaderLayout = CommunityQuestionsItemThreeHeaderBinding.bind(profileHeaderLayout);

      id = R.id.published_time_info;
      CustomFontTextView publishedTimeInfo = (CustomFontTextView) rootView.findViewById(id);
      if (publishedTimeInfo == null) {
        break missingId;
      }

      id = R.id.questionContainer;
      LinearLayout questionContainer = (LinearLayout) rootView.findViewById(id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.questionLayout;
      RelativeLayout questionLayout = (RelativeLayout) rootView.findViewById(id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = (ImageView) rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.seprator1;
      View seprator1 = rootView.findViewById(id);
      if (seprator1 == null) {
        break missingId;
      }

      id = R.id.simple_description;
      CustomFontTextView simpleDescription = (CustomFontTextView) rootView.findViewById(id);
      if (simpleDescription == null) {
        break missingId;
      }

      id = R.id.space_redirection_banner_layout;
      RelativeLayout spaceRedirectionBannerLayout = (RelativeLayout) rootView.findViewById(id);
      if (spaceRedirectionBannerLayout == null) {
        break missingId;
      }

      id = R.id.sponsored_ad_cta_button;
      EnglishFontTextView sponsoredAdCtaButton = (EnglishFontTextView) rootView.findViewById(id);
      if (sponsoredAdCtaButton == null) {
        break missingId;
      }

      id = R.id.sponsored_ad_cta_layout;
      RelativeLayout sponsoredAdCtaLayout = (RelativeLayout) rootView.findViewById(id);
      if (sponsoredAdCtaLayout == null) {
        break missingId;
      }

      id = R.id.sv_notification_recommendation;
      // A view under this id that is not a DiscreteScrollView throws ClassCastException here,
      // before the lookups that follow.
      DiscreteScrollView svNotificationRecommendation = (DiscreteScrollView) rootView.findViewById(id);
      if (svNotificationRecommendation == null) {
        break missingId;
      }

      id = R.id.swipe_animation;
      LottieAnimationView swipeAnimation = (LottieAnimationView) rootView.findViewById(id);
      if (swipeAnimation == null) {
        break missingId;
      }

      id = R.id.swipe_animation_desc;
      CustomFontTextView swipeAnimationDesc = (CustomFontTextView) rootView.findViewById(id);
      if (swipeAnimationDesc == null) {
        break missingId;
      }

      id = R.id.swipe_animation_layout;
      RelativeLayout swipeAnimationLayout = (RelativeLayout) rootView.findViewById(id);
      if (swipeAnimationLayout == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      LinearLayout tagsLayout = (LinearLayout) rootView.findViewById(id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tags_root_layout;
      LinearLayout tagsRootLayout = (LinearLayout) rootView.findViewById(id);
      if (tagsRootLayout == null) {
        break missingId;
      }

      id = R.id.tags_scroll_view;
      HorizontalScrollView tagsScrollView = (HorizontalScrollView) rootView.findViewById(id);
      if (tagsScrollView == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = (CustomFontTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.try_again_post_text;
      CustomFontTextView tryAgainPostText = (CustomFontTextView) rootView.findViewById(id);
      if (tryAgainPostText == null) {
        break missingId;
      }

      id = R.id.tv_recommendation_title;
      CustomFontTextView tvRecommendationTitle = (CustomFontTextView) rootView.findViewById(id);
      if (tvRecommendationTitle == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = (FrameLayout) rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_container_parent;
      RelativeLayout videoContainerParent = (RelativeLayout) rootView.findViewById(id);
      if (videoContainerParent == null) {
        break missingId;
      }

      // The root cast to FrameLayout comes only after all lookups have passed, so a missing child
      // is reported before a root of the wrong type would be.
      return new DefaultItemCardFullScreenBinding((FrameLayout) rootView, answersInfo,
          astonBandCardLayout, bannerImage, cardContainerLayout, channelLogos,
          containerNotificationRecommendation, feedSourceLayout, feedSourceName, footerLayout,
          header, homeFeedAstonBandAdContainer, homeFeedEmbeddedAdContainer, imageAttachment,
          itemCard, labelFlag, likePost, likedStatus, likesCommentsTxt, linearLayout, moreOptions,
          moreSources, moreSourcesLayout, parentLayout, postShareing, postStatusDivider,
          postStatusLayout, postTypeText, postWhatsappSharing, postedTimeLocLayout,
          binding_profileHeaderLayout, publishedTimeInfo, questionContainer, questionLayout,
          rightArrow, seprator1, simpleDescription, spaceRedirectionBannerLayout,
          sponsoredAdCtaButton, sponsoredAdCtaLayout, svNotificationRecommendation, swipeAnimation,
          swipeAnimationDesc, swipeAnimationLayout, tagsLayout, tagsRootLayout, tagsScrollView,
          title, tryAgainPostText, tvRecommendationTitle, videoContainer, videoContainerParent);
    }
    // Reached only through a break, so id always holds a real R.id value. getResourceName returns
    // the full form, for example "com.sylalix.mobile:id/title" when the title view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract of bind and both
    // inflate overloads. Each missing view stops the method here, so only the first missing id in
    // lookup order is ever reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
