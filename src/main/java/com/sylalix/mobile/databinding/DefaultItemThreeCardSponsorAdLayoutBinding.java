/*
 * Wraps one inflated default_item_three_card_sponsor_ad_layout view tree, whose root is a
 * FrameLayout, in typed final references to its children, so callers reach each child through a
 * field instead of their own lookups. Callers get an instance from inflate, which inflates the
 * resource and hands the root to bind, or from bind directly on a view that is already inflated.
 * bind finds every required child by id in a fixed order and turns the two included sub-layouts
 * into their own binding objects. It then passes everything to the private constructor, or throws
 * a NullPointerException naming the first id it could not find. The fields are set once at
 * construction, so they always point at the views found during that single bind call.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.shimmer.ShimmerTextView;
import com.sylalix.mobile.home.views.scrollview.viewholders.DiscreteScrollView;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

/**
 * Implementing ViewBinding lets code that only knows the ViewBinding interface get at the inflated
 * tree through getRoot.
 */
public final class DefaultItemThreeCardSponsorAdLayoutBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot. Its FrameLayout type comes from the cast in bind, so
   * bind only succeeds on a root that really is a FrameLayout.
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
  public final ImageView postShareing;

  /**
   * Declared as a plain View, so bind accepts any view type at post_status_divider.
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
   * Holds a nested binding rather than a view: bind finds the view with id profile_header_layout
   * and wraps it with CommunityQuestionsItemThreeHeaderBinding.bind, so that included layout's
   * children are reached through this object.
   */
  @NonNull
  public final CommunityQuestionsItemThreeHeaderBinding profileHeaderLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomFontTextView publishedTimeInfo;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final RelativeLayout questionLayout;

  @NonNull
  public final ImageView rightArrow;

  /**
   * Declared as a plain View, so any view class at the seprator1 id satisfies bind.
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
   * Typed as the app's own DiscreteScrollView, so the view at sv_notification_recommendation must
   * be that class or a subclass of it for the assignment in bind to succeed.
   */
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

  /**
   * Like profileHeaderLayout, this is a nested binding, built by
   * VideoPlayerWithAdPlaybackBinding.bind from the view with id video_container.
   */
  @NonNull
  public final VideoPlayerWithAdPlaybackBinding videoContainer;

  /**
   * Looked up from the root on its own id, not through videoContainer, so it points at the view
   * carrying video_container_parent wherever that view sits in the tree.
   */
  @NonNull
  public final ConstraintLayout videoContainerParent;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned
   * non-null. Many parameters share a type, such as the RelativeLayout and CustomFontTextView
   * groups, so an argument out of order in the bind call would still compile but put the wrong
   * view in a field; the order here must match that call exactly.
   */
  private DefaultItemThreeCardSponsorAdLayoutBinding(@NonNull FrameLayout rootView,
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
      @NonNull ProgressBar progressBar, @NonNull CustomFontTextView publishedTimeInfo,
      @NonNull LinearLayout questionContainer, @NonNull RelativeLayout questionLayout,
      @NonNull ImageView rightArrow, @NonNull View seprator1,
      @NonNull CustomFontTextView simpleDescription,
      @NonNull RelativeLayout spaceRedirectionBannerLayout,
      @NonNull EnglishFontTextView sponsoredAdCtaButton, @NonNull RelativeLayout sponsoredAdCtaLayout,
      @NonNull DiscreteScrollView svNotificationRecommendation,
      @NonNull LottieAnimationView swipeAnimation, @NonNull CustomFontTextView swipeAnimationDesc,
      @NonNull RelativeLayout swipeAnimationLayout, @NonNull LinearLayout tagsLayout,
      @NonNull LinearLayout tagsRootLayout, @NonNull HorizontalScrollView tagsScrollView,
      @NonNull CustomFontTextView title, @NonNull CustomFontTextView tryAgainPostText,
      @NonNull CustomFontTextView tvRecommendationTitle,
      @NonNull VideoPlayerWithAdPlaybackBinding videoContainer,
      @NonNull ConstraintLayout videoContainerParent) {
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
    this.progressBar = progressBar;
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
   * Returns the same FrameLayout that was passed to bind. For an inflate call with attachToParent
   * false, this is the view the caller must add to a parent itself.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. Without a parent, LayoutInflater has nothing to build layout
   * params from, so layout_* attributes on the root element are not applied until the caller adds
   * the view to a container.
   */
  @NonNull
  public static DefaultItemThreeCardSponsorAdLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is always given to LayoutInflater only for generating the root's layout params;
   * attaching is done by hand below. When attachToParent is true the parent has to be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static DefaultItemThreeCardSponsorAdLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater.inflate with true returns
    // the parent instead of the new root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.default_item_three_card_sponsor_ad_layout, parent, false);
    if (attachToParent) {
      // Adding the root before bind means the view is already in the parent's hierarchy if a later
      // lookup fails and bind throws.
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout missing a required id fails at inflate time
    // with the same exception as a direct bind call.
    return bind(root);
  }

  /**
   * Each lookup uses rootView.findViewById, which searches rootView and all of its descendants,
   * and assigns the result to a local of the expected type. A view whose class does not fit that
   * type fails with a ClassCastException at that assignment, not with the missing-id exception.
   * rootView must be a FrameLayout, or the cast when building the binding throws
   * ClassCastException.
   */
  @NonNull
  public static DefaultItemThreeCardSponsorAdLayoutBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so that after a break it still holds the id of the lookup
    // that just failed, which the code after the block turns into a resource name.
    int id;
    // The block's only normal exit is the return at its end; every null check breaks out of it to
    // the exception below, so no partly built binding is ever returned.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If both answers_info and
      // header were missing, only answers_info would be reported.
      id = R.id.answers_info;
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
      // Typed as a plain View because only the binding built from it is kept, not the view itself.
      View profileHeaderLayout = rootView.findViewById(id);
      if (profileHeaderLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Whatever it does has already happened
      // even if a later id turns out to be missing and this method throws.
      CommunityQuestionsItemThreeHeaderBinding binding_profileHeaderLayout = CommunityQuestionsItemThreeHeaderBinding.bind(profileHeaderLayout);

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

      // A plain View lookup, so only the id is checked, not the view's class.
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

      id = R.id.space_redirection_banner_layout;
      RelativeLayout spaceRedirectionBannerLayout = rootView.findViewById(id);
      if (spaceRedirectionBannerLayout == null) {
        break missingId;
      }

      id = R.id.sponsored_ad_cta_button;
      // The call-to-action is a text view type, not a Button. The view at this id must be an
      // EnglishFontTextView or a subclass for the assignment to succeed.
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
      // As with profile_header_layout, the raw view is looked up only to be wrapped in a nested
      // binding on the next step.
      View videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }
      // Built before video_container_parent is checked, so this nested bind also runs in the case
      // where that last lookup fails.
      VideoPlayerWithAdPlaybackBinding binding_videoContainer = VideoPlayerWithAdPlaybackBinding.bind(videoContainer);

      // Last lookup. The return below is reached only if every earlier lookup found a non-null
      // view.
      id = R.id.video_container_parent;
      ConstraintLayout videoContainerParent = rootView.findViewById(id);
      if (videoContainerParent == null) {
        break missingId;
      }

      // The cast is where a root that is not a FrameLayout fails. The arguments follow the
      // constructor's parameter order one for one, with the two nested bindings passed in place of
      // their raw views.
      return new DefaultItemThreeCardSponsorAdLayoutBinding((FrameLayout) rootView, answersInfo,
          astonBandCardLayout, bannerImage, cardContainerLayout, channelLogos,
          containerNotificationRecommendation, feedSourceLayout, feedSourceName, footerLayout,
          header, homeFeedAstonBandAdContainer, homeFeedEmbeddedAdContainer, imageAttachment,
          itemCard, labelFlag, likePost, likedStatus, likesCommentsTxt, linearLayout, moreOptions,
          moreSources, moreSourcesLayout, postShareing, postStatusDivider, postStatusLayout,
          postTypeText, postWhatsappSharing, postedTimeLocLayout, binding_profileHeaderLayout,
          progressBar, publishedTimeInfo, questionContainer, questionLayout, rightArrow, seprator1,
          simpleDescription, spaceRedirectionBannerLayout, sponsoredAdCtaButton,
          sponsoredAdCtaLayout, svNotificationRecommendation, swipeAnimation, swipeAnimationDesc,
          swipeAnimationLayout, tagsLayout, tagsRootLayout, tagsScrollView, title, tryAgainPostText,
          tvRecommendationTitle, binding_videoContainer, videoContainerParent);
    }
    // getResourceName returns the full "package:type/entry" form. For example, a missing
    // answers_info gives "com.sylalix.mobile:id/answers_info".
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting a null child as a NullPointerException at bind time means a layout without a
    // required id fails at once, instead of leaving a field null to fail later wherever it is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
