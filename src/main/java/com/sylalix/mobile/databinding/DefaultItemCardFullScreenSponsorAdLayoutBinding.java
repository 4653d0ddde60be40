/*
 * Holds typed references to the views in the default_item_card_full_screen_sponsor_ad_layout
 * layout, so callers can reach them without doing their own lookups. Both inflate variants build
 * the view tree and pass it to bind. bind resolves each required id beneath the root, wraps two
 * included sections in their own binding objects, and hands the results to the private
 * constructor. bind is the only path to that constructor, and it stops at the first absent id with
 * a NullPointerException naming that id, so every lookup result a returned instance stores is
 * non-null. The root must be a FrameLayout, and getRoot returns that same root so it can be placed
 * on a screen or in a list.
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
 * Instances do not change after construction: every field is final and assigned once. The
 * constructor is private, so callers obtain an instance only through inflate or bind. The class
 * implements ViewBinding, so code written against that interface can reach the root through
 * getRoot without knowing the concrete type.
 */
public final class DefaultItemCardFullScreenSponsorAdLayoutBinding implements ViewBinding {
    @NonNull
    public final ImageButton answersInfo;

    @NonNull
    public final CardView astonBandCardLayout;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final RelativeLayout cardContainerLayout;

    /**
     * Kept private and exposed only through getRoot. It is the same object that was passed to
     * bind, assigned by reference in the constructor.
     */
    @NonNull
    private final FrameLayout rootView;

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
     * Declared as plain View rather than a widget subclass, so only View methods, such as
     * visibility changes, are available without a cast. seprator1 below is typed the same way.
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
     * Not a view but a nested binding for the included header section. bind finds the include's
     * root by profile_header_layout and passes it to that binding's own bind, so the header's
     * inner views are reached through this object.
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

    /**
     * Also a nested binding, built in bind from the view found under video_container.
     * videoContainerParent further down is a separate ConstraintLayout, looked up by its own id.
     */
    @NonNull
    public final VideoPlayerWithAdPlaybackBinding videoContainer;

    @NonNull
    public final ConstraintLayout videoContainerParent;

    /**
     * Takes the root first and then one argument per field, in the order the fields are declared.
     * bind passes its lookup results by position, so any reordered or inserted parameter must be
     * matched in that call. Otherwise values of the same type, such as the many CustomFontTextView
     * arguments, would silently land in the wrong fields with no compile error.
     */
    private DefaultItemCardFullScreenSponsorAdLayoutBinding(@NonNull final FrameLayout rootView, @NonNull final ImageButton answersInfo,
    @NonNull final CardView astonBandCardLayout,
    @NonNull final ImageView bannerImage,
                                                            @NonNull final RelativeLayout cardContainerLayout,
    @NonNull final LinearLayout channelLogos,
    @NonNull final RelativeLayout containerNotificationRecommendation,
    @NonNull final LinearLayout feedSourceLayout,
    @NonNull final CustomFontTextView feedSourceName,
    @NonNull final RelativeLayout footerLayout,
    @NonNull final CustomFontTextView header,
    @NonNull final FrameLayout homeFeedAstonBandAdContainer,
    @NonNull final FrameLayout homeFeedEmbeddedAdContainer,
    @NonNull final LinearLayout imageAttachment,
    @NonNull final LinearLayout itemCard,
    @NonNull final ShimmerTextView labelFlag,
    @NonNull final ImageButton likePost,
    @NonNull final ImageButton likedStatus,
    @NonNull final CustomFontTextView likesCommentsTxt,
    @NonNull final LinearLayout linearLayout,
    @NonNull final ImageButton moreOptions,
    @NonNull final CustomFontTextView moreSources,
    @NonNull final RelativeLayout moreSourcesLayout,
                                                            @NonNull final RelativeLayout parentLayout,
    @NonNull final ImageView postShareing,
    @NonNull final View postStatusDivider,
    @NonNull final LinearLayout postStatusLayout,
    @NonNull final CustomFontTextView postTypeText,
    @NonNull final ImageView postWhatsappSharing,
    @NonNull final RelativeLayout postedTimeLocLayout,
    @NonNull final CommunityQuestionsItemThreeHeaderBinding profileHeaderLayout,
    @NonNull final ProgressBar progressBar,
    @NonNull final CustomFontTextView publishedTimeInfo,
    @NonNull final LinearLayout questionContainer,
    @NonNull final RelativeLayout questionLayout,
    @NonNull final ImageView rightArrow,
    @NonNull final View seprator1,
    @NonNull final CustomFontTextView simpleDescription,
    @NonNull final RelativeLayout spaceRedirectionBannerLayout,
    @NonNull final EnglishFontTextView sponsoredAdCtaButton,
    @NonNull final RelativeLayout sponsoredAdCtaLayout,
    @NonNull final DiscreteScrollView svNotificationRecommendation,
    @NonNull final LottieAnimationView swipeAnimation,
    @NonNull final CustomFontTextView swipeAnimationDesc,
    @NonNull final RelativeLayout swipeAnimationLayout,
    @NonNull final LinearLayout tagsLayout,
    @NonNull final LinearLayout tagsRootLayout,
    @NonNull final HorizontalScrollView tagsScrollView,
    @NonNull final CustomFontTextView title,
    @NonNull final CustomFontTextView tryAgainPostText,
    @NonNull final CustomFontTextView tvRecommendationTitle,
    @NonNull final VideoPlayerWithAdPlaybackBinding videoContainer,
                                                            @NonNull final ConstraintLayout videoContainerParent) {
        // Plain assignments with no checks. The caller must pass non-null values, and bind ensures
        // that before it gets here.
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
     * Satisfies ViewBinding with a covariant FrameLayout return type, so callers get the concrete
     * root type without casting.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for when no parent is known yet. It passes a null parent and false, so the
     * root's layout_ attributes are not turned into LayoutParams until the view is later added to
     * a container.
     */
    @NonNull
    public static DefaultItemCardFullScreenSponsorAdLayoutBinding inflate(
            @NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, it is used only to build the right LayoutParams for the root, and
     * attaching is a separate step. If attachToParent is true, parent must be non-null, because
     * the addView call below is made on it directly.
     */
    @NonNull
    public static DefaultItemCardFullScreenSponsorAdLayoutBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Passing false here and attaching by hand below keeps the return value as the inflated
        // root. With true, LayoutInflater would return the parent instead, and bind would then
        // search from the wrong view and cast the wrong object.
        final View root = inflater.inflate(R.layout.default_item_card_full_screen_sponsor_ad_layout, parent, false);
        // Appends the root as the parent's last child, using the LayoutParams produced by the
        // inflate call above.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before bind, so if an id is missing, the exception is thrown after the
        // root is already inside the parent.
        return bind(root);
    }

    /**
     * Works on any view tree, not just one from inflate; for example, it can take a view a list
     * adapter already holds. The tree must have a FrameLayout root and contain every id looked up
     * below, or the call throws.
     */
    @NonNull
    public static DefaultItemCardFullScreenSponsorAdLayoutBinding bind(@NonNull final View rootView) {
        // Holds the id currently being looked up. It is set before every lookup, so when a check
        // fails it still names the absent view, and the code after the block uses it for the error
        // message.
        int id;
        // The labelled block lets any failed check jump straight to the error path with break.
        // Reaching the return inside it means all lookups succeeded. Control leaves the block only
        // by returning or by breaking.
        missingId:
        {
            // Lookups run in a fixed order and stop at the first absent id, so when several are
            // missing, only the earliest in this sequence is reported. For example, if both
            // like_post and title were gone, the error would name like_post, and title would never
            // be looked up.
            id = R.id.answers_info;
            // findViewById searches the root and all its descendants. The result is cast to the
            // declared widget type on assignment, so a view that has this id but another class
            // throws ClassCastException instead of reaching the null check.
            final ImageButton answersInfo = rootView.findViewById(id);
            if (answersInfo == null) {
                break missingId;
            }

            id = R.id.aston_band_card_layout;
            final CardView astonBandCardLayout = rootView.findViewById(id);
            if (astonBandCardLayout == null) {
                break missingId;
            }

            id = R.id.banner_image;
            final ImageView bannerImage = rootView.findViewById(id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.card_container_layout;
            final RelativeLayout cardContainerLayout = rootView.findViewById(id);
            if (cardContainerLayout == null) {
                break missingId;
            }

            id = R.id.channel_logos;
            final LinearLayout channelLogos = rootView.findViewById(id);
            if (channelLogos == null) {
                break missingId;
            }

            id = R.id.container_notification_recommendation;
            final RelativeLayout containerNotificationRecommendation = rootView.findViewById(id);
            if (containerNotificationRecommendation == null) {
                break missingId;
            }

            id = R.id.feed_source_layout;
            final LinearLayout feedSourceLayout = rootView.findViewById(id);
            if (feedSourceLayout == null) {
                break missingId;
            }

            id = R.id.feed_source_name;
            final CustomFontTextView feedSourceName = rootView.findViewById(id);
            if (feedSourceName == null) {
                break missingId;
            }

            id = R.id.footer_layout;
            final RelativeLayout footerLayout = rootView.findViewById(id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.header;
            final CustomFontTextView header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = R.id.home_feed_aston_band_ad_container;
            final FrameLayout homeFeedAstonBandAdContainer = rootView.findViewById(id);
            if (homeFeedAstonBandAdContainer == null) {
                break missingId;
            }

            id = R.id.home_feed_embedded_ad_container;
            final FrameLayout homeFeedEmbeddedAdContainer = rootView.findViewById(id);
            if (homeFeedEmbeddedAdContainer == null) {
                break missingId;
            }

            id = R.id.image_attachment;
            final LinearLayout imageAttachment = rootView.findViewById(id);
            if (imageAttachment == null) {
                break missingId;
            }

            id = R.id.item_card;
            final LinearLayout itemCard = rootView.findViewById(id);
            if (itemCard == null) {
                break missingId;
            }

            id = R.id.label_flag;
            final ShimmerTextView labelFlag = rootView.findViewById(id);
            if (labelFlag == null) {
                break missingId;
            }

            id = R.id.like_post;
            final ImageButton likePost = rootView.findViewById(id);
            if (likePost == null) {
                break missingId;
            }

            id = R.id.liked_status;
            final ImageButton likedStatus = rootView.findViewById(id);
            if (likedStatus == null) {
                break missingId;
            }

            id = R.id.likes_comments_txt;
            final CustomFontTextView likesCommentsTxt = rootView.findViewById(id);
            if (likesCommentsTxt == null) {
                break missingId;
            }

            id = R.id.linear_layout;
            final LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.more_options;
            final ImageButton moreOptions = rootView.findViewById(id);
            if (moreOptions == null) {
                break missingId;
            }

            id = R.id.more_sources;
            final CustomFontTextView moreSources = rootView.findViewById(id);
            if (moreSources == null) {
                break missingId;
            }

            id = R.id.more_sources_layout;
            final RelativeLayout moreSourcesLayout = rootView.findViewById(id);
            if (moreSourcesLayout == null) {
                break missingId;
            }

            id = R.id.parent_layout;
            final RelativeLayout parentLayout = rootView.findViewById(id);
            if (parentLayout == null) {
                break missingId;
            }

            id = R.id.post_shareing;
            final ImageView postShareing = rootView.findViewById(id);
            if (postShareing == null) {
                break missingId;
            }

            id = R.id.post_status_divider;
            final View postStatusDivider = rootView.findViewById(id);
            if (postStatusDivider == null) {
                break missingId;
            }

            id = R.id.post_status_layout;
            final LinearLayout postStatusLayout = rootView.findViewById(id);
            if (postStatusLayout == null) {
                break missingId;
            }

            id = R.id.post_type_text;
            final CustomFontTextView postTypeText = rootView.findViewById(id);
            if (postTypeText == null) {
                break missingId;
            }

            id = R.id.post_whatsapp_sharing;
            final ImageView postWhatsappSharing = rootView.findViewById(id);
            if (postWhatsappSharing == null) {
                break missingId;
            }

            id = R.id.posted_time_loc_layout;
            final RelativeLayout postedTimeLocLayout = rootView.findViewById(id);
            if (postedTimeLocLayout == null) {
                break missingId;
            }

            // For an included section, the lookup asks only for a View, because the included
            // layout fixes its own root type. The nested binding built below resolves the views
            // inside it.
            id = R.id.profile_header_layout;
            final View profileHeaderLayout = rootView.findViewById(id);
            if (profileHeaderLayout == null) {
                break missingId;
            }
            // Built right after its null check and before the remaining lookups. Any exception
            // thrown by the nested bind therefore surfaces before the later ids in this method are
            // checked.
            final CommunityQuestionsItemThreeHeaderBinding binding_profileHeaderLayout = CommunityQuestionsItemThreeHeaderBinding.bind(profileHeaderLayout);

            // Some ids here, such as progressBar and questionContainer, are camel case while most
            // are snake case. Each R.id name must match the id string in the layout exactly, so
            // they are used as they stand.
            id = R.id.progressBar;
            final ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.published_time_info;
            final CustomFontTextView publishedTimeInfo = rootView.findViewById(id);
            if (publishedTimeInfo == null) {
                break missingId;
            }

            id = R.id.questionContainer;
            final LinearLayout questionContainer = rootView.findViewById(id);
            if (questionContainer == null) {
                break missingId;
            }

            id = R.id.questionLayout;
            final RelativeLayout questionLayout = rootView.findViewById(id);
            if (questionLayout == null) {
                break missingId;
            }

            id = R.id.right_arrow;
            final ImageView rightArrow = rootView.findViewById(id);
            if (rightArrow == null) {
                break missingId;
            }

            id = R.id.seprator1;
            final View seprator1 = rootView.findViewById(id);
            if (seprator1 == null) {
                break missingId;
            }

            id = R.id.simple_description;
            final CustomFontTextView simpleDescription = rootView.findViewById(id);
            if (simpleDescription == null) {
                break missingId;
            }

            id = R.id.space_redirection_banner_layout;
            final RelativeLayout spaceRedirectionBannerLayout = rootView.findViewById(id);
            if (spaceRedirectionBannerLayout == null) {
                break missingId;
            }

            id = R.id.sponsored_ad_cta_button;
            final EnglishFontTextView sponsoredAdCtaButton = rootView.findViewById(id);
            if (sponsoredAdCtaButton == null) {
                break missingId;
            }

            id = R.id.sponsored_ad_cta_layout;
            final RelativeLayout sponsoredAdCtaLayout = rootView.findViewById(id);
            if (sponsoredAdCtaLayout == null) {
                break missingId;
            }

            id = R.id.sv_notification_recommendation;
            final DiscreteScrollView svNotificationRecommendation = rootView.findViewById(id);
            if (svNotificationRecommendation == null) {
                break missingId;
            }

            id = R.id.swipe_animation;
            final LottieAnimationView swipeAnimation = rootView.findViewById(id);
            if (swipeAnimation == null) {
                break missingId;
            }

            id = R.id.swipe_animation_desc;
            final CustomFontTextView swipeAnimationDesc = rootView.findViewById(id);
            if (swipeAnimationDesc == null) {
                break missingId;
            }

            id = R.id.swipe_animation_layout;
            final RelativeLayout swipeAnimationLayout = rootView.findViewById(id);
            if (swipeAnimationLayout == null) {
                break missingId;
            }

            id = R.id.tags_layout;
            final LinearLayout tagsLayout = rootView.findViewById(id);
            if (tagsLayout == null) {
                break missingId;
            }

            id = R.id.tags_root_layout;
            final LinearLayout tagsRootLayout = rootView.findViewById(id);
            if (tagsRootLayout == null) {
                break missingId;
            }

            id = R.id.tags_scroll_view;
            final HorizontalScrollView tagsScrollView = rootView.findViewById(id);
            if (tagsScrollView == null) {
                break missingId;
            }

            id = R.id.title;
            final CustomFontTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.try_again_post_text;
            final CustomFontTextView tryAgainPostText = rootView.findViewById(id);
            if (tryAgainPostText == null) {
                break missingId;
            }

            id = R.id.tv_recommendation_title;
            final CustomFontTextView tvRecommendationTitle = rootView.findViewById(id);
            if (tvRecommendationTitle == null) {
                break missingId;
            }

            id = R.id.video_container;
            final View videoContainer = rootView.findViewById(id);
            if (videoContainer == null) {
                break missingId;
            }
            // Like the header, the video section is wrapped in its own binding object. The plain
            // View found above is not stored in any field of this class.
            final VideoPlayerWithAdPlaybackBinding binding_videoContainer = VideoPlayerWithAdPlaybackBinding.bind(videoContainer);

            id = R.id.video_container_parent;
            final ConstraintLayout videoContainerParent = rootView.findViewById(id);
            if (videoContainerParent == null) {
                break missingId;
            }

            // Reached only when every check above has passed. The cast assumes the layout's root
            // is a FrameLayout; any other root type throws ClassCastException here, after all the
            // lookups have already run.
            return new DefaultItemCardFullScreenSponsorAdLayoutBinding((FrameLayout) rootView, answersInfo,
                    astonBandCardLayout, bannerImage, cardContainerLayout, channelLogos,
                    containerNotificationRecommendation, feedSourceLayout, feedSourceName,
                    footerLayout, header, homeFeedAstonBandAdContainer, homeFeedEmbeddedAdContainer,
                    imageAttachment, itemCard, labelFlag, likePost, likedStatus, likesCommentsTxt,
                    linearLayout, moreOptions, moreSources, moreSourcesLayout, parentLayout, postShareing,
                    postStatusDivider, postStatusLayout, postTypeText, postWhatsappSharing,
                    postedTimeLocLayout, binding_profileHeaderLayout, progressBar, publishedTimeInfo,
                    questionContainer, questionLayout, rightArrow, seprator1, simpleDescription,
                    spaceRedirectionBannerLayout, sponsoredAdCtaButton, sponsoredAdCtaLayout,
                    svNotificationRecommendation, swipeAnimation, swipeAnimationDesc,
                    swipeAnimationLayout, tagsLayout, tagsRootLayout, tagsScrollView, title,
                    tryAgainPostText, tvRecommendationTitle, binding_videoContainer, videoContainerParent);
        }
        // Turns the failing id into its full resource name for the message. For example, a missing
        // answers_info gives "com.sylalix.mobile:id/answers_info".
        final String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the resource name. A caller that binds a
        // mismatched layout therefore fails at bind, instead of later at the first use of an
        // unfound view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
