/*
 * Turns a mixed list of feed objects (posts, post buckets, comments, notifications, legacy and
 * engine ads, headers, sliders and carousels) into RecyclerView rows. getItemViewType picks an
 * integer view type from the item's class, then from the adapter-wide cardType string, and for
 * posts from their card type or news type id through getCard. onCreateViewHolder inflates a layout
 * and builds the matching holder, choosing full-screen layouts when SessionCache reports
 * single-item mode inside the community fragment, and onBindViewHolder unpacks the item and hands
 * it to the holder by holder class. The posts list is shared with the caller and is edited in
 * place when ads fail, fall back, or when a carousel or ticker asks to be removed. Listeners,
 * sourcePage, data and the player view are passed into holders when they are built, so their
 * setters need to run before the RecyclerView starts creating rows.
 */
package com.sylalix.mobile.home.views.main.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity;
import com.sylalix.mobile.ads.engine.domain.entity.Sponsorable;
import com.sylalix.mobile.ads.engine.domain.entity.SponsoredAdEntity;
import com.sylalix.mobile.ads.legacy.PVAd;
import com.sylalix.mobile.ads.legacy.dto.Ad;
import com.sylalix.mobile.ads.pv.entity.CommunityPostAdEntity;
import com.sylalix.mobile.ads.view.AdFeedbackItemListener;
import com.sylalix.mobile.ads.view.ListAdLoader;
import com.sylalix.mobile.ads.view.binding.AdBinder;
import com.sylalix.mobile.ads.view.pgi.AdViewHolder;
import com.sylalix.mobile.ads.view.pgi.PgiAdViewHolderFactory;
import com.sylalix.mobile.ads.view.pgi.sponsored.PgiCommunityPostAdViewHolder;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.community.model.AlternateFeed;
import com.sylalix.mobile.community.model.AlternatePeople;
import com.sylalix.mobile.community.model.AlternateProduct;
import com.sylalix.mobile.community.model.AlternateTopics;
import com.sylalix.mobile.community.model.Comment;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.CurrentAffairsTestSeriesPost;
import com.sylalix.mobile.community.model.ExploreFeed;
import com.sylalix.mobile.community.model.Following;
import com.sylalix.mobile.community.model.FollowingPeopleTopicsCarousel;
import com.sylalix.mobile.community.model.HeaderFeed;
import com.sylalix.mobile.community.model.HeadlineItem;
import com.sylalix.mobile.community.model.Issue;
import com.sylalix.mobile.community.model.NearbyPeopleCarousel;
import com.sylalix.mobile.community.model.OOHProperty;
import com.sylalix.mobile.community.model.PeopleModel;
import com.sylalix.mobile.community.model.RecentlyFollowed;
import com.sylalix.mobile.community.model.TopTrendingTopics;
import com.sylalix.mobile.community.model.Topic;
import com.sylalix.mobile.community.model.WeatherReport;
import com.sylalix.mobile.constants.AdConstants;
import com.sylalix.mobile.cricket.LiveCricketMatch;
import com.sylalix.mobile.cricket.handlers.HeadlineRefreshHandler;
import com.sylalix.mobile.detailed.BucketModel;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.headers.Campaigns;
import com.sylalix.mobile.headers.Classifieds;
import com.sylalix.mobile.headers.CommunityVibeHeader;
import com.sylalix.mobile.headers.DarkThemeCard;
import com.sylalix.mobile.headers.DiscoverCarousel;
import com.sylalix.mobile.headers.DiscoverTrendingCategoriesCarousel;
import com.sylalix.mobile.headers.DiscoverTrendingPeopleCarousel;
import com.sylalix.mobile.headers.DiscoverTrendingTopicsCarousel;
import com.sylalix.mobile.headers.DiscoverTrendingVideosCarousel;
import com.sylalix.mobile.headers.ExpertsHeader;
import com.sylalix.mobile.headers.Headlines;
import com.sylalix.mobile.headers.HowToEarnHeader;
import com.sylalix.mobile.headers.LanguageSuggestion;
import com.sylalix.mobile.headers.LocadHeader;
import com.sylalix.mobile.headers.MemberProfileHint;
import com.sylalix.mobile.headers.NearbyCommunities;
import com.sylalix.mobile.headers.NearbyNews;
import com.sylalix.mobile.headers.NewsPayUHeader;
import com.sylalix.mobile.headers.RecommendationHeader;
import com.sylalix.mobile.headers.SawTheLatestNews;
import com.sylalix.mobile.headers.ShareCard;
import com.sylalix.mobile.headers.SpaceSlider;
import com.sylalix.mobile.headers.VibeHeader;
import com.sylalix.mobile.home.dailydose.domain.DailyDoseHeader;
import com.sylalix.mobile.home.dailydose.presentation.view.DailyDoseViewHolder;
import com.sylalix.mobile.home.navigation.community.FragmentType;
import com.sylalix.mobile.home.ticker.other.TickerSlider;
import com.sylalix.mobile.home.ticker.viewholder.TickerSliderViewHolder;
import com.sylalix.mobile.home.trendingTags.model.TrendingTags;
import com.sylalix.mobile.home.trendingTags.views.TrendingTagsListItemViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.ads.AdmobAdStoriesRecyclerViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.ads.AdmobLargeAdRecyclerViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.ads.AdmobSmallAdRecyclerViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.ads.AdmobVideoListLargeAdRecyclerViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.ads.FBLargeAdRecyclerViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.ads.FBLargeStoriesAdRecyclerViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.ads.FBSmallAdRecyclerViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.ads.FBVideoListLargeAdRecyclerViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.ads.PVLargeAdRecyclerViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.ads.PVLargeStoriesAdRecyclerViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.ads.PVSmallAdRecyclerViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.ads.PVVideoListLargeAdRecyclerViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.comment.CommentViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.comment.ProfileCommentViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.comment.ReviewViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.BaseViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.home.views.main.viewholders.other.ClassifiedsViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.CommunitiesListItemViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.CommunityQuestionPostViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.ContentDiscoveryRecyclerViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.CreatorsListItemHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.CustomTopicsRecyclerViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.DarkThemeCardViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.DiscoverCarouselViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.DiscoverTrendingCategoriesCarouselViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.DiscoverTrendingPeopleCarouselViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.DiscoverTrendingTopicsCarouselViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.DiscoverTrendingVideosCarouselViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.ExpertsHeaderViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.ExploreViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.FollowViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.FollowingPeopleTopicsCarouselViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.HeaderViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.HeadlineItemViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.HeadlinesViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.HowToEarnViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.InfiniteScrollFullViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.InfiniteScrollViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.IssueViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.LanguageRecyclerViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.LiveCricketViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.LocadHeaderViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.MemberProfileHintViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.NearbyCommunitiesViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.NearbyPeopleCarouselViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.NearbyRecyclerViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.NewsPayUHeaderViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.NotificationViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.PeopleCarouselViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.PeopleViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.PostViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.PromotionsRecyclerViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.QuestionPostViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.RecentlyFollowedViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.SawTheLatestNewsViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.ShareCardRecyclerViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.TagsListItemViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.TestSeriesViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.TopTrendingTopicsViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.TopicDetailItemViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.TopicViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.TopicsCarouselViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.TopicsRecyclerViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.VideoDetailHeaderViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.AudioViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.BasicCardViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.ClassifiedItemViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.CommunityPostAdViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.DefaultPollViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.EventViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.ImageViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.JobViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.MapPointViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.NearByNewsItemViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.NewsPayUItemViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.NextLocationViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.NotificationRecommendationItemClickListener;
import com.sylalix.mobile.home.views.main.viewholders.post.OOHCardViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.PVShareViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.PlayerViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.QuestionViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.RatingViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.RecommendationAdItemViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.RecommendationNewsItemViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.SmallCardViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.TimelineNewsItemViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.VideoViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.ViewHolderObserver;
import com.sylalix.mobile.home.views.main.viewholders.post.YesNoPollViewHolder;
import com.sylalix.mobile.home.views.wowheaderview.viewholders.PopularheaderViewHolder;
import com.sylalix.mobile.interfaces.OnPollParticipationListener;
import com.sylalix.mobile.live.Channel;
import com.sylalix.mobile.location.LocationChangeListener;
import com.sylalix.mobile.location.LocationRefreshHandler;
import com.sylalix.mobile.model.MetricObject;
import com.sylalix.mobile.newspayu.Promo;
import com.sylalix.mobile.other.CustomTopicList;
import com.sylalix.mobile.pagination.DarkThemeChangeClickListener;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.pagination.OnPhotoClickListener;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.recoservice.viewholder.RecoFullScreenImageCarouselViewHolder;
import com.sylalix.mobile.recoservice.viewholder.RecoFullScreenShortsCarouselViewHolder;
import com.sylalix.mobile.recoservice.viewholder.RecoImageCarouselViewHolder;
import com.sylalix.mobile.recoservice.viewholder.RecoPostCarouselViewHolder;
import com.sylalix.mobile.recoservice.viewholder.RecoShortsCarouselViewHolder;
import com.sylalix.mobile.space.SpaceSliderViewHolder;
import com.sylalix.mobile.space.company.viewholders.SpaceRedirectionCard;
import com.sylalix.mobile.space.company.viewholders.SpaceRedirectionCardViewHolder;
import com.sylalix.mobile.space.company.viewholders.SpaceXCarouselViewHolder;
import com.sylalix.mobile.space.industry.viewholders.CompanyItemViewHolder;
import com.sylalix.mobile.space.industry.viewholders.ProductCarouselViewHolder;
import com.sylalix.mobile.space.industry.viewholders.ProductItemViewHolder;
import com.sylalix.mobile.space.industry.viewholders.SpaceCompanyCarouselViewHolder;
import com.sylalix.mobile.space.industry.viewholders.SpaceProductCarouselViewHolder;
import com.sylalix.mobile.space.industry.viewholders.SpaceProductCompetitorsCarouselViewHolder;
import com.sylalix.mobile.space.industry.viewholders.SpaceTopicCarouselViewHolder;
import com.sylalix.mobile.space.industry.viewholders.SpaceTopicItemViewHolder;
import com.sylalix.mobile.space.model.AlternateSpace;
import com.sylalix.mobile.space.model.CompanyItem;
import com.sylalix.mobile.space.model.ProductItem;
import com.sylalix.mobile.utils.DisplayUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.video.AutoPlayVideoRecyclerViewHolder;
import com.sylalix.mobile.video.IFragmentManager;
import com.sylalix.mobile.video.LiveNewsVideoViewHolder;
import com.sylalix.mobile.video.VideoDetailPageRecyclerViewHolder;
import com.sylalix.mobile.video.exoplayer.RdExoPlayerView;
import com.sylalix.mobile.video.stories.LocalTvViewRecyclerViewHolder;
import com.sylalix.mobile.video.stories.StoryHomePhotoRecyclerViewHolder;
import com.sylalix.mobile.video.stories.StoryHomeRecyclerViewHolder;
import com.sylalix.mobile.video.stories.StoryNewsRecyclerViewHolder;
import com.sylalix.mobile.video.stories.StoryPhotoRecyclerViewHolder;
import com.sylalix.mobile.video.stories.StoryPhotosSliderRecyclerViewHolder;
import com.sylalix.mobile.video.stories.StoryRecyclerViewHolder;
import com.sylalix.mobile.video.stories.StoryYoutubeRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Feed adapter that maps posts, comments, notifications, ads, headers and carousels
 * to their view holders.
 */
public class MainFeedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TickerSliderViewHolder.TickerSliderHostAdapter, DiscoverCarouselViewHolder.DiscoverCarouselViewListener, AdViewHolder.AdRenderFailureListener {
    /**
     * Constants
     */
    public static final int QUESTION_POST_HEADER = 1;
    /**
     * View type ids. onCreateViewHolder asks PgiAdViewHolderFactory.isAdType before it tests any
     * of these, so an id the factory also reports as an ad type would never reach its own branch.
     * getItemViewType and onCreateViewHolder have to agree on each id: a type with no create
     * branch falls through to the default BasicCardViewHolder on the default card.
     */
    public static final int COMMUNITY_QUESTION_POST_HEADER = 21;
    public static final int CUSTOMTOPICS = 7;
    public static final int HEADER_FEED = 2;
    public static final int INTERLEAVE_FEED = 6;
    /**
     * WeatherReport items get this type, and onCreateViewHolder builds a
     * ContentDiscoveryRecyclerViewHolder on the custom topics container layout for it, which is
     * then bound with position and direction only.
     */
    private static final int WEATHER_REPORT = 5;
    public static final int FOLLOWING = 4;
    public static final int RECENTLY_FOLLOWED = 609;
    public static final int TOP_TRENDING_TOPICS = 612;
    public static final int EXPLORE_FEED = 610;
    public static final int NEWS_PAYU_HEADER = 606;
    public static final int HOW_TO_EARN_HEADER = 607;
    public static final int MEMBER_PROFILE_HINT = 608;
    public static final int RECOMMENDATION_HEADER = 642;
    public static final int TYPE_SAW_LATEST_NEWS_ITEM = 643;
    public static final int TYPE_DARK_THEME_CARD_ITEM = 644;
    public static final int LIVEMATCHES = 9;
    public static final int TYPE_BREAKING_NEWS_ITEM = 10;
    public static final int TYPE_NEARBY_NEWS = 11;
    public static final int TYPE_HEADLINES = 12;
    public static final int TYPE_NEARBY_COMMUNITIES = 13;
    public static final int TYPE_VIDEO_LIST = 14;
    public static final int TYPE_LIVE_CHANNEL = 15;
    public static final int TYPE_SWIPE_VIDEO_LIST = 16;
    public static final int TYPE_SWIPE_YOUTUBE_LIST = 17;
    public static final int TYPE_STORY_NEWS_TIEM = 18;
    public static final int TYPE_STORY_PHOTO_ITEM = 19;
    public static final int TYPE_STORY_PHOTOS_SLIDER = 20;
    public static final int TYPE_TICKER_SLIDER = 659;
    public static final int TYPE_SPACE_SLIDER = 649;
    public static final int TYPE_SPACE_COMPANY_LIST_ITEM = 651;
    public static final int TYPE_SPACE_PRODUCT_LIST_ITEM = 652;
    public static final int TYPE_SPACE_TOPIC_LIST_ITEM = 650;
    public static final int TYPE_DAILY_DOSE_SLIDER = 665;
    public static final int TYPE_DISCOVER_CAROUSEL = 666;
    public static final int INTERLEAVE_SPACE_PRODUCT_CAROUSEL = 653;
    public static final int INTERLEAVE_COMPANY_CAROUSEL = 654;
    public static final int INTERLEAVE_SPACE_TOPIC_CAROUSEL = 655;
    public static final int TYPE_SPACE_PRODUCT_COMPETITORS_CAROUSEL = 656;
    public static final int TYPE_SPACE_REDIRECTION_FULLSCREEN_ITEM = 657;
    public static final int INTERLEAVE_PRODUCT_CAROUSEL = 658;
    public static final int TYPE_HOME_SWIPE_VIDEO_LIST = 663;
    public static final int TYPE_HOME_STORY_PHOTO_ITEM = 664;
    public static final int DISCOVER_TRENDING_TOPICS_CAROUSEL = 645;
    public static final int DISCOVER_TRENDING_VIDEOS_CAROUSEL = 646;
    public static final int DISCOVER_TRENDING_PEOPLE_CAROUSEL = 647;
    public static final int DISCOVER_TRENDING_CATEGORIES_CAROUSEL = 648;
    public static final int RECO_POST_CAROUSEL_ITEM = 660;
    public static final int TYPE_VIDEO_DETAIL_PAGE_LIST = 638;
    public static final int RECO_SHORTS_CAROUSEL_ITEM = 661;
    public static final int RECO_IMAGE_CAROUSEL_ITEM = 662;
    public static final int TYPE_PV_AD_ITEM = 777;

    private static final int TYPE_SHARE = 90;
    private static final int TYPE_RATING = 91;
    private static final int TYPE_YES_NO = 92;
    private static final int TYPE_PERCENTAGE = 94;
    private static final int TYPE_AUDIO = 89;
    private static final int TYPE_NOTIFICATION = 202;
    public static final int TYPE_MAP_POINT = 82;
    public static final int TYPE_QUESTION = 85;
    public static final int TYPE_EVENT = 83;
    public static final int TYPE_JOB = 84;
    private static final int TYPE_COMMENT = 200;
    private static final int TYPE_USER_REVIEW = 626;
    private static final int TYPE_PROFILE_COMMENT = 201;
    private static final int TYPE_NEARBY_NEWS_ITEM = 301;
    private static final int TYPE_CLASSIFIED_ITEM = 302;
    private static final int TYPE_RECOMMENDATION_NEWS_ITEM = 203;
    private static final int TYPE_PHOTO_ITEM = 96;
    private static final int TYPE_VIDEO_ITEM = 98;
    private static final int TYPE_TIMELINE_NEWS_ITEM = 204;
    public static final int TYPE_CLASSIFIED = 81;

    private static final int TYPE_LARGE_NEWS_ITEM = 95;
    private static final int TYPE_SMALL_NEWS_ITEM = 99;
    private static final int TYPE_SMALL_NO_IMAGE_NEWS_ITEM = 613;

    /**
     * Zero is also what RecyclerView.Adapter.getItemViewType returns by default, so every item
     * that reaches the super call at the end of getItemViewType is built as a
     * NextLocationViewHolder on the no-more-data card, not only posts whose id is "0".
     */
    private static final int TYPE_NEXT_LOCATION = 0;
    private static final int TYPE_LANGUAGE_SUGGESTION = 601;
    private static final int TYPE_SHARE_CARD = 603;
    private static final int TYPE_CAMPAIGN = 602;
    private static final int TYPE_CA_TEST_SERIES_ITEM = 205;
    private static final int TYPE_ISSUES_ITEM = 206;
    private static final int TYPE_TOPIC_ITEM = 611;
    private static final int TYPE_TAGS_LIST_ITEM = 632;
    private static final int TYPE_COMMUNITIES_LIST_ITEM = 633;
    private static final int TYPE_TRENDING_TAGS_LIST_ITEM = 634;
    private static final int TYPE_CREATORS_LIST_ITEM = 635;
    public static final int NEARBY_PEOPLE_CAROUSEL = 636;
    public static final int FOLLOWING_PEOPLE_TOPICS_CAROUSEL = 637;
    private static final int TYPE_PEOPLE = 624;
    private static final int TYPE_TOPIC = 641;
    private static final int TYPE_CLASSIFIEDS = 604;
    public static final int TYPE_NEWSPAY_U = 605;
    public static final int INTERLEAVE_PEOPLE_CAROUSEL = 639;
    public static final int INTERLEAVE_TOPICS_CAROUSEL = 640;
    private static final int TYPE_LOCAL_VIDEOS_GRID_VIEW = 629;
    public static final int TYPE_EXPERTS_HEADER = 625;
    public static final int TYPE_OOH_HEADER = 508;
    private static final int TYPE_OOH_ITEM = 507;
    private static final int PV_SMALL_AD = 500;
    private static final int PV_LARGE_AD = 501;
    private static final int PV_VIDEO_LIST_LARGE_AD = 505;
    private static final int ADMOB_SMALL_AD = 502;
    private static final int ADMOB_LARGE_AD = 503;
    private static final int AD_RECOMMENDATION = 504;
    private static final int ADMOB_VIDEO_LIST_LARGE_AD = 506;
    private static final int FB_LARGE_AD = 509;
    private static final int FB_VIDEO_LIST_LARGE_AD = 510;
    private static final int FB_SMALL_AD = 511;
    private static final int FB_STORIES_AD = 512;
    private static final int ADMOB_STORIES_AD = 513;
    private static final int PV_STORIES_AD = 514;
    public static int VIEW_TYPE_COUNT = 666;
    private static final String TAG = "MainFeedRecyclerViewAdapter";
    /**
     * Passed as the last argument to the post card binds and to PgiCommunityPostAdViewHolder.bind.
     * It is read at each bind, so after a change only rows that are bound again show the new
     * theme.
     */
    public boolean isDarkTheme;
    /**
     * Variables
     */
    public IFragmentManager fragmentManager;
    public Activity activity;
    /**
     * Stored and returned by the scroll state accessors; nothing in this adapter reads it to make
     * a decision.
     */
    public int scrollState;
    public boolean doNotAutoPlayVeryFirstVideo;
    public String postOwnerId;
    /**
     * Position of the most recent bind, used to work out the direction passed to holders as dir.
     * It starts at 0 and resetCache sets it to -1, after which the next bind at any position from
     * 0 up reports direction 1.
     */
    public int lastBoundPosition;
    public String locationId;
    public String locationTypeId;
    /**
     * Holder of the most recent bind, kept in step with lastBoundPosition and cleared by
     * resetCache.
     */
    public RecyclerView.ViewHolder lastBoundViewHolder;
    /**
     * Set by setSourcePage or copied from a RecommendationHeader in setRecommendationHeader. Many
     * holders take it in their constructor, so holders built before a change keep the old value.
     */
    private String sourcePage;
    /**
     * Null when the four-argument constructor is used. Every comparison against it is by ==, so a
     * null value simply fails the community and stories tests and the regular layouts and types
     * are chosen.
     */
    private FragmentType fragmentType;
    /**
     * Moves only when a bind lands more than three positions away from it; starting from 0 it
     * stays at 0 for binds at 1 to 3 and becomes 4 on a bind at 4.
     */
    private int previousPosition;
    /**
     * Given to each engine ad holder when onCreateViewHolder builds it; ad holders built earlier
     * keep the listener they were given then.
     */
    private AdViewHolder.TimerListener timerListener;
    private String pageName;
    /**
     * Key-value map passed through to most binds and to the community post ad bind; setAbData also
     * copies one entry from it into UserSharedPref.
     */
    private Map<String, String> abData;
    /**
     * A single list instance is handed to many holders at construction, so appends made through
     * addParams are seen by those holders. setContentParams swaps in a new list, which only
     * holders built afterwards receive.
     */
    private List<String> contentParams = new ArrayList<>();
    private LayoutInflater inflater;
    private OnNewsItemClickListener newsItemClickListener;
    /**
     * Passed to the people, product, topics and top-trending carousel holders at construction;
     * setData does not reach holders that already exist.
     */
    private ViewHolderData data;
    private OnPhotoClickListener photoClickListener;
    private OnPollParticipationListener pollParticipationListener;
    private LocationChangeListener locationChangeListner;
    /**
     * The constructors and setPosts store the caller's list reference as given, so removals and
     * insertions done here (ad removal, fallback swap, carousel and ticker removal, destroy)
     * change the caller's list too.
     */
    private List<Object> posts = new ArrayList<>();
    private NotificationRecommendationItemClickListener notificationRecommendationItemClickListener = null;
    private OnBindListener onBindListener;
    private final String screenLocation;
    /**
     * Handed to StoryRecyclerViewHolder when it is built; holders built before setmExoPlayerView
     * keep whatever value the field held at that moment.
     */
    private RdExoPlayerView mExoPlayerView;
    /**
     * Post, hide flag and source page copied out of the most recently typed RecommendationHeader;
     * VideoDetailHeaderViewHolder is bound from these fields, not from the list item itself.
     */
    private CommunityPost recommendedHeaderPostObj;
    private boolean noResponseFlag;
    /**
     * Set in onAttachedToRecyclerView, which RecyclerView calls when the adapter is set and before
     * it asks for any holder; BasicCardViewHolder, the story holders and the community post ad
     * inner holder receive it at construction.
     */
    private RecyclerView recyclerView;
    private RdExoPlayerView.RdExoPlayerStateListener playerStateListener;
    private PlayerViewHolder.AutoScrollToNextListener autoScrollToNextListener;
    /**
     * Dereferenced without a null check when an ad fails to bind or to attach, so it has to be set
     * before ad items appear in the list. BasicCardViewHolder and the community post ad inner
     * holders also receive it.
     */
    private ListAdLoader listAdLoader;
    /**
     * Adapter-wide mode string read all through getItemViewType. It changes how legacy ads,
     * comments and posts are typed, and for every item class not matched earlier it overrides
     * class-based typing entirely.
     */
    public String cardType;
    private AdFeedbackItemListener adFeedbackItemListener;
    private DarkThemeChangeClickListener darkThemeChangeClickListener;

    /**
     * Creates the adapter without a fragment manager or fragment type.
     */
    public MainFeedRecyclerViewAdapter(Activity activity, List<Object> posts, String pageName, String screenLocation) {
        this.activity = activity;
        this.posts = posts;
        this.pageName = pageName;
        this.screenLocation = screenLocation;
        // The one LayoutInflater used for every row this adapter builds; destroy sets it to null.
        this.inflater = activity.getLayoutInflater();
    }

    /**
     * Same as the four-argument constructor but also keeps fragmentManager, which many holders and
     * ViewHolderObserver receive, and fragmentType, which selects stories sizing, full-screen
     * community layouts and some view types.
     */
    public MainFeedRecyclerViewAdapter(Activity activity, List<Object> posts, String pageName, String screenLocation, IFragmentManager fragmentManager, FragmentType fragmentType) {
        this.activity = activity;
        this.posts = posts;
        this.pageName = pageName;
        this.screenLocation = screenLocation;
        this.fragmentManager = fragmentManager;
        this.fragmentType = fragmentType;
        this.inflater = activity.getLayoutInflater();
    }

    /**
     * Maps a post that carries a card type to a view type. Posts whose view type is "SHORTS" are
     * checked first, and any of them that none of those checks returns for fall through to the
     * switch on card type, as do all other posts; anything unknown becomes TYPE_LARGE_NEWS_ITEM.
     * Every caller in this class checks the card type is non-empty before calling, which matters
     * because a Java switch on a null String throws NullPointerException.
     */
    private int getCard(CommunityPost item) {
        if ("SHORTS".equalsIgnoreCase(item.getViewType())) {
            // A shorts post with two or more large image URLs becomes an image carousel whatever
            // its card type; with exactly one, or none, it moves on to the card type tests.
            if (item.getImageUrlLarge() != null && item.getImageUrlLarge().size() > 1)
                return RECO_IMAGE_CAROUSEL_ITEM;
            // Shorts news posts use the full story photo card in the stories fragment and the home
            // variant everywhere else, including when fragmentType is null.
            if ("NEWS".equalsIgnoreCase(item.getCardType())) {
                if (fragmentType != null && fragmentType == FragmentType.FRAGMENT_STORIES)
                    return TYPE_STORY_PHOTO_ITEM;
                else
                    return TYPE_HOME_STORY_PHOTO_ITEM;
            }

            // In the stories fragment a shorts video picks its holder by sub type. A sub type
            // other than MP4 or YOUTUBE returns nothing here and reaches the switch, where VIDEO
            // gives TYPE_LARGE_NEWS_ITEM.
            if ("VIDEO".equalsIgnoreCase(item.getCardType())) {
                if (fragmentType != null && fragmentType == FragmentType.FRAGMENT_STORIES) {
                    if ("MP4".equalsIgnoreCase(item.getCardSubType()))
                        return TYPE_SWIPE_VIDEO_LIST;
                    else if ("YOUTUBE".equalsIgnoreCase(item.getCardSubType()))
                        return TYPE_SWIPE_YOUTUBE_LIST;
                } else {
                    // Outside the stories fragment the choice rests on the value
                    // Utils.getAspectRatio returns for the post image: 0.75 gives the large news
                    // card, while 1.0 or 1.5 give the home swipe video holder.
                    double aspectRatio = Utils.getAspectRatio(item.getImageUrl());
                    if (aspectRatio < 1) {
                        return TYPE_LARGE_NEWS_ITEM;
                    } else {
                        return TYPE_HOME_SWIPE_VIDEO_LIST;
                    }
                }
            }
        }
        // Matching here is case-sensitive, unlike the equalsIgnoreCase tests above, so a card type
        // of "poll" falls to the default TYPE_LARGE_NEWS_ITEM while "POLL" gives TYPE_PERCENTAGE.
        switch (item.getCardType()) {
            case "POST_CAROUSEL":
                return RECO_POST_CAROUSEL_ITEM;
            case "RATING":
                return TYPE_RATING;
            case "POLL":
                return TYPE_PERCENTAGE;
            case "IMAGE_CAROUSEL":
                return RECO_IMAGE_CAROUSEL_ITEM;
            case "SHORTS_CAROUSEL":
                return RECO_SHORTS_CAROUSEL_ITEM;
            case "NEWS":
                return TYPE_LARGE_NEWS_ITEM;
            case "AUDIO":
                return TYPE_AUDIO;
            case "VIDEO":
                return TYPE_LARGE_NEWS_ITEM;
        }
        return TYPE_LARGE_NEWS_ITEM;
    }

    /**
     * Returns the list entry, or null when the list is empty or the position is at or past its
     * end. A negative position is not checked and reaches List.get, which throws
     * IndexOutOfBoundsException.
     */
    public Object getItem(int position) {
        if (CollectionUtils.isEmpty(posts))
            return null;
        else if (position < posts.size())
            return posts.get(position);
        else
            return null;

    }

    /**
     * Chooses the view type through a long series of tests where the first match wins. Engine ads
     * and legacy Ad objects come first, then header, carousel and slider classes, then Comment and
     * PushNotification, then tests on cardType alone that capture every item still left, then
     * HeadlineItem and the space list cards, and last BucketModel and post typing. Anything still
     * unmatched returns the default 0, which is TYPE_NEXT_LOCATION. Moving a test up or down
     * changes which rows get which holder.
     */
    @Override
    public int getItemViewType(int position) {
        if (CollectionUtils.isEmpty(posts))
            return super.getItemViewType(position);
        // Not bounds-checked; RecyclerView only asks for positions below getItemCount, so the list
        // must not change size without a matching notify call.
        Object item = posts.get(position);
        // Engine ad entities are typed by PgiAdViewHolderFactory, and onCreateViewHolder sends
        // those ids back to the same factory through isAdType.
        if (item instanceof AdEntity) {
            return PgiAdViewHolderFactory.INSTANCE.getType((AdEntity) item);
        }
        if (item instanceof Ad) {
            // Legacy ads are typed by cardType and then by the class of the wrapped native ad
            // object. In swipe_video_list mode a UnifiedNativeAd gives ADMOB_STORIES_AD, a
            // com.facebook.ads.NativeAd gives FB_STORIES_AD, and anything else, including a null
            // native ad, gives PV_STORIES_AD.
            if ("swipe_video_list".equals(getCardType())) {
                if (((Ad) item).getNativeAd() instanceof UnifiedNativeAd)
                    return ADMOB_STORIES_AD;
                else if (((Ad) item).getNativeAd() instanceof NativeAd)
                    return FB_STORIES_AD;
                else
                    return PV_STORIES_AD;
            } else if ("small".equals(getCardType())) {
                Ad ad = (Ad) item;
                if (ad != null && ad.getNativeAd() != null) {
                    if (ad.getNativeAd() instanceof UnifiedNativeAd) {
                        return ADMOB_LARGE_AD;
                    } else if (ad.getNativeAd() instanceof NativeAd) {
                        return ADMOB_LARGE_AD;
                    } else if (ad.getNativeAd() instanceof PVAd && ad.getNetworkType() == AdConstants.ADGEBRA_NETWORK) {
                    }
                }
                return PV_LARGE_AD;
            } else if ("recommendation".equals(getCardType())) {
                // In recommendation mode every legacy ad gets the same recommendation ad row,
                // whatever kind of native ad it wraps.
                return AD_RECOMMENDATION;
            } else if ("video_list".equals(getCardType())) {
                Ad ad = (Ad) item;
                if (ad != null && ad.getNativeAd() instanceof UnifiedNativeAd)
                    return ADMOB_VIDEO_LIST_LARGE_AD;
                else if (ad != null && ad.getNativeAd() instanceof com.facebook.ads.NativeAd)
                    return FB_VIDEO_LIST_LARGE_AD;
                return PV_VIDEO_LIST_LARGE_AD;
            } else {
                // Default mode: a UnifiedNativeAd gives ADMOB_LARGE_AD, a
                // com.facebook.ads.NativeAd gives FB_LARGE_AD, and any other or null native ad
                // gives PV_LARGE_AD. The video_list branch above follows the same order with the
                // video-list ids.
                Ad ad = (Ad) item;
                if (ad != null && ad.getNativeAd() instanceof UnifiedNativeAd)
                    return ADMOB_LARGE_AD;
                else if (ad != null && ad.getNativeAd() instanceof com.facebook.ads.NativeAd)
                    return FB_LARGE_AD;
                return PV_LARGE_AD;
            }
        }
        // Plain class tests for standalone header, promotion, slider and carousel items. If one
        // item class implemented two of the listed types, the earlier test here would decide its
        // row.
        if (item instanceof OOHProperty) {
            return TYPE_OOH_ITEM;
        }
        if (item instanceof Promo) {
            return TYPE_NEWSPAY_U;
        }
        if (item instanceof LocadHeader) {
            return TYPE_OOH_HEADER;
        }
        if (item instanceof VibeHeader) {
            return QUESTION_POST_HEADER;
        }
        if (item instanceof CommunityVibeHeader) {
            return COMMUNITY_QUESTION_POST_HEADER;
        }
        if (item instanceof NewsPayUHeader) {
            return NEWS_PAYU_HEADER;
        }
        if (item instanceof HowToEarnHeader) {
            return HOW_TO_EARN_HEADER;
        }
        if (item instanceof RecommendationHeader) {
            // Typing a RecommendationHeader also copies its post, hide flag and source page into
            // adapter fields. RecyclerView asks for the view type before it creates or binds a
            // row, so VideoDetailHeaderViewHolder sees this header's values; with two such headers
            // in the list, each bind uses whichever header was typed most recently.
            setRecommendationHeader((RecommendationHeader) item);
            return RECOMMENDATION_HEADER;
        }
        if (item instanceof SawTheLatestNews) {
            return TYPE_SAW_LATEST_NEWS_ITEM;
        }

        if (item instanceof DarkThemeCard) {
            return TYPE_DARK_THEME_CARD_ITEM;
        }
        if (item instanceof SpaceRedirectionCard) {
            return TYPE_SPACE_REDIRECTION_FULLSCREEN_ITEM;
        }
        if (item instanceof SpaceProductCarouselViewHolder) {
            return INTERLEAVE_SPACE_PRODUCT_CAROUSEL;
        }
        if (item instanceof SpaceCompanyCarouselViewHolder) {
            return INTERLEAVE_COMPANY_CAROUSEL;
        }
        if (item instanceof SpaceTopicCarouselViewHolder) {
            return INTERLEAVE_SPACE_TOPIC_CAROUSEL;
        }
        if (item instanceof SpaceProductCompetitorsCarouselViewHolder) {
            return TYPE_SPACE_PRODUCT_COMPETITORS_CAROUSEL;
        }
        if (item instanceof ExpertsHeader) {
            return TYPE_EXPERTS_HEADER;
        }
        if (item instanceof MemberProfileHint) {
            return MEMBER_PROFILE_HINT;
        }
        if (item instanceof Channel) {
            return TYPE_LIVE_CHANNEL;
        }
        if (item instanceof TrendingTags) {
            return TYPE_TRENDING_TAGS_LIST_ITEM;
        }
        if (item instanceof WeatherReport) {
            return WEATHER_REPORT;
        }
        if (item instanceof HeaderFeed) {
            return HEADER_FEED;
        }
        if (item instanceof AlternateFeed) {
            return INTERLEAVE_FEED;
        }
        if (item instanceof AlternatePeople) {
            return INTERLEAVE_PEOPLE_CAROUSEL;
        }
        // AlternateProduct items are shown with ProductCarouselViewHolder in the community
        // fragment and with SpaceXCarouselViewHolder everywhere else, including when fragmentType
        // is null.
        if (item instanceof AlternateProduct) {
            if (fragmentType == FragmentType.FRAGMENT_COMMUNITY)
                return INTERLEAVE_PRODUCT_CAROUSEL;
            else
                return INTERLEAVE_SPACE_PRODUCT_CAROUSEL;
        }
        if (item instanceof AlternateTopics) {
            return INTERLEAVE_TOPICS_CAROUSEL;
        }
        // AlternateSpace items use the same full-screen redirection type as SpaceRedirectionCard
        // items.
        if(item instanceof AlternateSpace){
            return TYPE_SPACE_REDIRECTION_FULLSCREEN_ITEM;
        }
        if (item instanceof CustomTopicList) {
            return CUSTOMTOPICS;
        }
        if (item instanceof LiveCricketMatch) {
            return LIVEMATCHES;
        }
        if (item instanceof Following) {
            return FOLLOWING;
        }
        if (item instanceof RecentlyFollowed) {
            return RECENTLY_FOLLOWED;
        }
        if (item instanceof TopTrendingTopics) {
            return TOP_TRENDING_TOPICS;
        }
        if (item instanceof ExploreFeed) {
            return EXPLORE_FEED;
        }
        if (item instanceof NearbyPeopleCarousel) {
            return NEARBY_PEOPLE_CAROUSEL;
        }
        if (item instanceof FollowingPeopleTopicsCarousel) {
            return FOLLOWING_PEOPLE_TOPICS_CAROUSEL;
        }
        if (item instanceof DiscoverTrendingTopicsCarousel) {
            return DISCOVER_TRENDING_TOPICS_CAROUSEL;
        }
        if (item instanceof DiscoverTrendingVideosCarousel) {
            return DISCOVER_TRENDING_VIDEOS_CAROUSEL;
        }
        if (item instanceof DiscoverTrendingPeopleCarousel) {
            return DISCOVER_TRENDING_PEOPLE_CAROUSEL;
        }
        if (item instanceof DiscoverTrendingCategoriesCarousel) {
            return DISCOVER_TRENDING_CATEGORIES_CAROUSEL;
        }
        if (item instanceof SpaceSlider) {
            return TYPE_SPACE_SLIDER;
        }
        if (item instanceof TickerSlider) {
            return TYPE_TICKER_SLIDER;
        }
        if(item instanceof DailyDoseHeader) {
            return TYPE_DAILY_DOSE_SLIDER;
        }
        if (item instanceof DiscoverCarousel) {
            return TYPE_DISCOVER_CAROUSEL;
        }
        // Comments are typed by cardType: exactly "comment" gives the comment row, "user_review"
        // in any letter case gives the review row, and anything else, including a null cardType,
        // gives the profile comment row.
        if (item instanceof Comment) {
            if ("comment".equals(getCardType())) {
                return TYPE_COMMENT;
            } else if ("user_review".equalsIgnoreCase(getCardType())) {
                return TYPE_USER_REVIEW;
            } else {
                return TYPE_PROFILE_COMMENT;
            }
        }
        if (item instanceof PushNotification) {
            return TYPE_NOTIFICATION;
        }
        // From here cardType alone decides for any item class not matched above. In recommendation
        // mode a BucketModel, a CommunityPost and a HeadlineItem all get the recommendation news
        // row, and the same holds for each mode tested below.
        if ("recommendation".equals(getCardType())) {
            return TYPE_RECOMMENDATION_NEWS_ITEM;
        }
        if ("nearbynews".equals(getCardType())) {
            return TYPE_NEARBY_NEWS_ITEM;
        }
        if ("classified".equals(getCardType())) {
            return TYPE_CLASSIFIED_ITEM;
        }
        if ("timeline".equals(getCardType())) {
            return TYPE_TIMELINE_NEWS_ITEM;
        }
        if ("video_list".equals(getCardType())) {
            return TYPE_VIDEO_LIST;
        }
        if ("topic".equals(getCardType())) {
            return TYPE_TOPIC_ITEM;
        }
        if ("people".equals(getCardType())) {
            return TYPE_PEOPLE;
        }
        if ("topic_detail".equals(getCardType())) {
            return TYPE_TOPIC;
        }
        if (CardType.TAGS.toString().equals(getCardType())) {
            return TYPE_TAGS_LIST_ITEM;
        }
        if (CardType.COMMUNITIES.toString().equals(getCardType())) {
            return TYPE_COMMUNITIES_LIST_ITEM;
        }
        if (CardType.CREATORS.toString().equals(getCardType())) {
            return TYPE_CREATORS_LIST_ITEM;
        }
        // Reached only when cardType matched none of the modes above; a HeadlineItem in a
        // "timeline" adapter, for example, gets the timeline row instead of this one.
        if (item instanceof HeadlineItem) {
            return TYPE_BREAKING_NEWS_ITEM;
        }
        // The space list modes are tested after HeadlineItem, so a HeadlineItem keeps its breaking
        // news row even when cardType names one of these cards.
        if (CardType.SPACE_TOPIC_LIST_CARD.toString().equals(getCardType())) {
            return TYPE_SPACE_TOPIC_LIST_ITEM;
        }
        if (CardType.SPACE_COMPANY_LIST_CARD.toString().equals(getCardType())) {
            return TYPE_SPACE_COMPANY_LIST_ITEM;
        }
        if (CardType.SPACE_PRODUCT_LIST_CARD.toString().equals(getCardType())) {
            return TYPE_SPACE_PRODUCT_LIST_ITEM;
        }
        // A bucket is typed by its first post. A first post with a card type goes through getCard;
        // otherwise the choice depends on whether cardType is swipe_video_list.
        if (item instanceof BucketModel) {
            BucketModel model = (BucketModel) item;
            CommunityPost postByposition = null;
            if (model != null && !CollectionUtils.isEmpty(model.getPostBuckets())) {
                postByposition = model.getPostBuckets().get(0);
            }
            if (postByposition != null && !TextUtils.isEmpty(postByposition.getCardType())) {
                return getCard(postByposition);
            }
            // Feed path: a post Util.isPhoto accepts gets the photo card; in small mode a
            // non-video post with a title is typed by its images; every other post gets the large
            // news card.
            if (!"swipe_video_list".equals(getCardType())) {
                boolean matchingImages = Util.isPhoto(postByposition);
                if (matchingImages) {
                    return TYPE_PHOTO_ITEM;
                } else if ("small".equals(getCardType()) && !Util.isVideo(postByposition) && postByposition != null && !TextUtils.isEmpty(postByposition.getTitle())) {
                    if (!CollectionUtils.isEmpty(postByposition.getImageUrlMedium()) && postByposition.getImageUrlMedium().size() > 1) {
                        return TYPE_LARGE_NEWS_ITEM;
                    } else {
                        List<String> images = Util.getImagesForLargeCard(postByposition);
                        if (!CollectionUtils.isEmpty(images)) {
                            return TYPE_SMALL_NEWS_ITEM;
                        } else {
                            return TYPE_SMALL_NO_IMAGE_NEWS_ITEM;
                        }
                    }
                } else {
                    return TYPE_LARGE_NEWS_ITEM;
                }
            } else {
                // Story swipe path: a non-video post that Util.isPhoto rejects becomes a story
                // news card if it has a title or has no large images. Otherwise a non-magazine
                // post with zero or one large image gets the single story photo card, and a
                // magazine or a post with two or more, say three, large images gets the photo
                // slider.
                if (!Util.isVideo(postByposition)) {
                    if (!Util.isPhoto(postByposition) && (!TextUtils.isEmpty(postByposition.getTitle())
                            || CollectionUtils.isEmpty(Util.getLargeImages(postByposition)))) {
                        return TYPE_STORY_NEWS_TIEM;
                    } else {
                        List<String> images = Util.getLargeImages(postByposition);
                        if (!postByposition.isMagazine() && (CollectionUtils.isEmpty(images) || images.size() <= 1)) {
                            return TYPE_STORY_PHOTO_ITEM;
                        } else {
                            return TYPE_STORY_PHOTOS_SLIDER;
                        }


                    }
                } else if ("98".equals(postByposition.getVideoTypeId())) {
                    // Video posts are split by video type id: "98" gives the swipe video holder
                    // and "99" the YouTube story holder. Any other id leaves through the default
                    // return of 0 at the end of the method.
                    return TYPE_SWIPE_VIDEO_LIST;
                } else if ("99".equals(postByposition.getVideoTypeId())) {
                    return TYPE_SWIPE_YOUTUBE_LIST;
                }
            }

        } else {
            // Non-bucket items: section and header classes are tested first, then the video detail
            // mode, then plain posts.
            if (item instanceof NearbyNews) {
                return TYPE_NEARBY_NEWS;
            }
            if (item instanceof NearbyCommunities) {
                return TYPE_NEARBY_COMMUNITIES;
            }
            if (item instanceof Headlines) {
                return TYPE_HEADLINES;
            }
            if (item instanceof LanguageSuggestion) {
                return TYPE_LANGUAGE_SUGGESTION;
            }
            if (item instanceof ShareCard) {
                return TYPE_SHARE_CARD;
            }
            if (item instanceof Campaigns) {
                return TYPE_CAMPAIGN;
            }
            if (item instanceof CurrentAffairsTestSeriesPost) {
                return TYPE_CA_TEST_SERIES_ITEM;
            }
            if (item instanceof Issue) {
                return TYPE_ISSUES_ITEM;
            }
            if (item instanceof Classifieds) {
                return TYPE_CLASSIFIEDS;
            }

            // In video detail mode every item that reaches here is cast to CommunityPost without a
            // check. VIDEO posts and posts without a card type use the video detail player row;
            // other card types go through getCard.
            if (CardType.VIDEO_DETAIL_VIDEO_CARD.toString().equals(getCardType())) {
                CommunityPost post = (CommunityPost) item;
                if (post != null && !TextUtils.isEmpty(post.getCardType())) {
                    if ("VIDEO".equalsIgnoreCase(post.getCardType()))
                        return TYPE_VIDEO_DETAIL_PAGE_LIST;
                    else
                        return getCard(post);
                }
                return TYPE_VIDEO_DETAIL_PAGE_LIST;
            }
            // The post cannot be null after the instanceof test; posts with an empty or null card
            // type continue below and are typed by id and news type id.
            if (item instanceof CommunityPost) {
                CommunityPost post = (CommunityPost) item;
                if (post != null && !TextUtils.isEmpty(post.getCardType())) {
                    return getCard(post);
                }
                // A post whose id is "0" and that has no card type gets the no-more-data card.
                if ("0".equals(post.getPostId())) {
                    return TYPE_NEXT_LOCATION;
                }

                // Posts without a card type are typed by their newsTypeId
                if ("1".equals(post.getNewsTypeId())) {
                    // News type id "1" gets the saw-the-latest-news card in every cardType mode,
                    // ahead of the swipe and small tests.
                    return TYPE_SAW_LATEST_NEWS_ITEM;
                } else if (!"swipe_video_list".equals(getCardType())) {
                    // Small mode applies the same image rules as the bucket path: more than one
                    // medium image gives the large card, otherwise whether
                    // Util.getImagesForLargeCard finds images picks the small card with or without
                    // images.
                    if ("small".equals(getCardType()) && !Util.isVideo(post) && !TextUtils.isEmpty(post.getTitle())) {
                        if (!CollectionUtils.isEmpty(post.getImageUrlMedium()) && post.getImageUrlMedium().size() > 1) {
                            return TYPE_LARGE_NEWS_ITEM;
                        } else {
                            List<String> images = Util.getImagesForLargeCard(post);
                            if (!CollectionUtils.isEmpty(images)) {
                                return TYPE_SMALL_NEWS_ITEM;
                            } else {
                                return TYPE_SMALL_NO_IMAGE_NEWS_ITEM;
                            }
                        }
                    } else if (CardType.GRID.toString().equals(getCardType())) {
                        return TYPE_LOCAL_VIDEOS_GRID_VIEW;
                    }
                    // The news type id must be non-null here, since a String switch on null throws
                    // NullPointerException. "93" and "94" both map to TYPE_PERCENTAGE; ids not
                    // listed fall to TYPE_LARGE_NEWS_ITEM.
                    switch (post.getNewsTypeId()) {
                        case "93":
                        case "94":
                            return TYPE_PERCENTAGE;
                        case "92":
                            return TYPE_YES_NO;
                        case "91":
                            return TYPE_RATING;
                        case "90":
                            return TYPE_SHARE;
                        case "89":
                            return TYPE_AUDIO;
                        case "96":
                            return TYPE_PHOTO_ITEM;
                    }
                    return TYPE_LARGE_NEWS_ITEM;
                } else {
                    // Story swipe typing for plain posts, following the same rules as the bucket
                    // path.
                    if (!Util.isVideo(post)) {
                        if (!Util.isPhoto(post) && (!TextUtils.isEmpty(post.getTitle()) || CollectionUtils.isEmpty(Util.getLargeImages(post)))) {
                            return TYPE_STORY_NEWS_TIEM;
                        } else {
                            List<String> images = Util.getLargeImages(post);
                            if (!post.isMagazine() && (CollectionUtils.isEmpty(images) || images.size() <= 1)) {
                                return TYPE_STORY_PHOTO_ITEM;
                            } else {
                                return TYPE_STORY_PHOTOS_SLIDER;
                            }

                        }
                    } else if ("98".equals(post.getVideoTypeId())) {
                        return TYPE_SWIPE_VIDEO_LIST;
                    } else if ("99".equals(post.getVideoTypeId())) {
                        return TYPE_SWIPE_YOUTUBE_LIST;
                    }
                }
            }
        }


        // Returns 0, the value of TYPE_NEXT_LOCATION, for every item no test above matched.
        return super.getItemViewType(position);
    }

    /**
     * Removes an ad row from the shared list straight away. The list shrinks at once while the
     * change notice runs later on the main thread, which is why onBindViewHolder and
     * onAdRenderFailure check positions against the list size.
     */
    private void removeAd(int position) {
        posts.remove(position);
        // Posting defers notifyItemRemoved until the current bind or attach pass has finished,
        // because RecyclerView rejects structural change notifications while it is computing a
        // layout or scrolling.
        AppContext.getInstance().mainThreadHandler.post(() -> notifyItemRemoved(position));
    }

    /**
     * Binds one row: works out the scroll direction, unpacks the list item into the typed locals
     * the holders need, and calls the bind of the first holder class in the chain that matches.
     * The chain tests holder classes with instanceof, so a holder that extends another listed
     * holder has to come before it. Casts such as (Ad) obj and (HeaderFeed) obj rely on
     * getItemViewType having paired that item class with that holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // Direction is 1 when binding at or after the previous bind and -1 when moving back; after
        // a bind at 5, binding 6 or 5 gives 1 and binding 4 gives -1. It is worked out before the
        // bounds check but used only after it.
        int dir = pos - lastBoundPosition >= 0 ? 1 : -1;
        // A position past the end, possible after removeAd shrank the list before RecyclerView
        // heard of it, is skipped and leaves lastBoundPosition, lastBoundViewHolder and the bind
        // listener untouched.
        if (pos >= posts.size()) return;

        Object obj = posts.get(pos);
        CommunityPost postObj = null;
        AdEntity adEntity=null;
        BucketModel bm = null;
        Channel channel = null;
        PeopleModel people = null;
        Topic topic = null;
        CompanyItem companyItem = null;
        ProductItem productItem = null;
        com.sylalix.mobile.space.model.Topic spaceTopic = null;
        // At most one group of these locals is filled per item. Holders that take a BucketModel
        // get one for bucket items, plain post items and sponsored ads whose content has a
        // sponsorable post.
        if (obj instanceof BucketModel) {
            bm = (BucketModel) obj;
            if (bm != null && !CollectionUtils.isEmpty(bm.getPostBuckets())) {
                postObj = bm.getPostBuckets().get(0);
            }
        } else if (obj instanceof CommunityPost) {
            // A fresh BucketModel wraps the post on every bind, so VideoViewHolder,
            // SmallCardViewHolder and TimelineNewsItemViewHolder receive a bucket for single posts
            // as well as for bucket items.
            postObj = (CommunityPost) obj;
            bm = new BucketModel();
            bm.addPostBucket(postObj);
        } else if (obj instanceof Channel) {
            channel = (Channel) obj;
        } else if (obj instanceof Topic) {
            topic = (Topic) obj;
        } else if (obj instanceof MetricObject) {
            MetricObject metricObject = (MetricObject) obj;
        } else if (obj instanceof PeopleModel) {
            people = (PeopleModel) obj;
        } else if (obj instanceof com.sylalix.mobile.space.model.Topic) {
            spaceTopic = (com.sylalix.mobile.space.model.Topic) obj;
        } else if (obj instanceof CompanyItem) {
            companyItem = (CompanyItem) obj;
        } else if (obj instanceof ProductItem) {
            productItem = (ProductItem) obj;
        } else if(obj instanceof AdEntity){
            adEntity=(AdEntity)obj;
            // A sponsored ad carries a Sponsorable, which is cast to CommunityPost; postObj and bm
            // then hold that post just as they would for a plain post item.
            if (obj instanceof SponsoredAdEntity) {
                Sponsorable sponsorable = ((SponsoredAdEntity) adEntity).getContent().getSponsorable();
                if (sponsorable != null) {
                    postObj = (CommunityPost) sponsorable;
                    bm=new BucketModel();
                    bm.addPostBucket(postObj);
                }
            }
        }
        // Engine ad holders get the feedback and render-failure listeners again on every bind, so
        // a reused holder reports to this adapter and to the current feedback listener. A
        // community post ad holder also gets direction, fragment type, activity, abData and theme,
        // while other ad holders only get the entity and position.
        if (holder instanceof AdViewHolder) {
            try {
                ((AdViewHolder<?>) holder).setAdFeedbackItemListener(adFeedbackItemListener);
                ((AdViewHolder<?>) holder).setAdRenderFailureListener(this);
                if (holder instanceof PgiCommunityPostAdViewHolder) {
                    ((PgiCommunityPostAdViewHolder) holder).bind((CommunityPostAdEntity) adEntity, pos,
                            pos, dir, fragmentType, activity, abData, isDarkTheme);
                }else {
                    ((AdViewHolder) holder).bind(adEntity, pos);
                }
            }catch (AdBinder.AdBindException e) {
                // A bind failure marks the position as discarded in the ad loader before the item
                // is taken out of the list; removeAd then sends the removal notice on the main
                // thread.
                listAdLoader.addDiscardedPosition(pos);
                e.printStackTrace();
                removeAd(pos);
            }
        } else if (holder instanceof QuestionPostViewHolder) {
            ((QuestionPostViewHolder) holder).bind(activity, postObj, pos, abData);
        } else if (holder instanceof CommunityQuestionPostViewHolder) {
            ((CommunityQuestionPostViewHolder) holder).bind(activity, postObj, pos, abData);
        } else if (holder instanceof LocadHeaderViewHolder) {
            ((LocadHeaderViewHolder) holder).bind(activity, postObj, pos, abData);
        } else if (holder instanceof NewsPayUHeaderViewHolder) {
            ((NewsPayUHeaderViewHolder) holder).bind(activity, postObj, pos, abData);
        } else if (holder instanceof HowToEarnViewHolder) {
            ((HowToEarnViewHolder) holder).bind(activity, postObj, pos, abData);
        } else if (holder instanceof VideoDetailHeaderViewHolder) {
            ((VideoDetailHeaderViewHolder) holder).bind(activity, recommendedHeaderPostObj, pos, noResponseFlag, sourcePage, abData);
        } else if (holder instanceof ExpertsHeaderViewHolder) {
            ((ExpertsHeaderViewHolder) holder).bind(activity, postObj, pos, abData);
        } else if (holder instanceof SpaceXCarouselViewHolder) {
            ((SpaceXCarouselViewHolder) holder).bind(activity, pos, obj);
        } else if (holder instanceof DarkThemeCardViewHolder) {
            ((DarkThemeCardViewHolder) holder).bind(activity, postObj, pos, abData);
        } else if (holder instanceof PVSmallAdRecyclerViewHolder) {
            ((PVSmallAdRecyclerViewHolder) holder).bind(activity, pos, (Ad) obj, dir);
        } else if (holder instanceof PVLargeAdRecyclerViewHolder) {
            ((PVLargeAdRecyclerViewHolder) holder).bind(activity, pos, (Ad) obj, dir);
        } else if (holder instanceof PVVideoListLargeAdRecyclerViewHolder) {
            ((PVVideoListLargeAdRecyclerViewHolder) holder).bind(activity, pos, (Ad) obj, dir);
        } else if (holder instanceof AdmobSmallAdRecyclerViewHolder) {
            ((AdmobSmallAdRecyclerViewHolder) holder).bind(activity, pos, (Ad) obj, dir);
        } else if (holder instanceof FBSmallAdRecyclerViewHolder) {
            ((FBSmallAdRecyclerViewHolder) holder).bind(activity, pos, (Ad) obj, dir);
        } else if (holder instanceof AdmobLargeAdRecyclerViewHolder) {
            ((AdmobLargeAdRecyclerViewHolder) holder).bind(activity, pos, (Ad) obj, dir);
        } else if (holder instanceof FBLargeAdRecyclerViewHolder) {
            ((FBLargeAdRecyclerViewHolder) holder).bind(activity, pos, (Ad) obj, dir);
        } else if (holder instanceof AdmobAdStoriesRecyclerViewHolder) {
            ((AdmobAdStoriesRecyclerViewHolder) holder).bind(activity, pos, (Ad) obj, dir);
        } else if (holder instanceof FBLargeStoriesAdRecyclerViewHolder) {
            ((FBLargeStoriesAdRecyclerViewHolder) holder).bind(activity, pos, (Ad) obj, dir);
        } else if (holder instanceof AdmobVideoListLargeAdRecyclerViewHolder) {
            ((AdmobVideoListLargeAdRecyclerViewHolder) holder).bind(activity, pos, (Ad) obj, dir);
        } else if (holder instanceof FBVideoListLargeAdRecyclerViewHolder) {
            ((FBVideoListLargeAdRecyclerViewHolder) holder).bind(activity, pos, (Ad) obj, dir);
        } else if (holder instanceof PVLargeStoriesAdRecyclerViewHolder) {
            ((PVLargeStoriesAdRecyclerViewHolder) holder).bind(activity, pos, (Ad) obj, dir);
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind((HeaderFeed) obj, pos, dir);
        } else if (holder instanceof PopularheaderViewHolder) {
            ((PopularheaderViewHolder) holder).bind(activity, (HeaderFeed) obj, (PopularheaderViewHolder) holder, pos, dir);
        } else if (holder instanceof RecoShortsCarouselViewHolder) {
            ((RecoShortsCarouselViewHolder) holder).bind(activity, (CommunityPost) obj, pos, abData);
        } else if (holder instanceof RecoFullScreenShortsCarouselViewHolder) {
            ((RecoFullScreenShortsCarouselViewHolder) holder).bind(activity, (CommunityPost) obj, pos, abData);
        } else if (holder instanceof RecoFullScreenImageCarouselViewHolder) {
            ((RecoFullScreenImageCarouselViewHolder) holder).bind(activity, postObj, pos, abData);
        } else if (holder instanceof RecoImageCarouselViewHolder) {
            ((RecoImageCarouselViewHolder) holder).bind(activity, postObj, (RecoImageCarouselViewHolder) holder, pos, dir, abData);
        } else if (holder instanceof InfiniteScrollViewHolder) {
            ((InfiniteScrollViewHolder) holder).bind(activity, (AlternateFeed) obj, pos, abData);
        } else if (holder instanceof InfiniteScrollFullViewHolder) {
            ((InfiniteScrollFullViewHolder) holder).bind(activity, (AlternateFeed) obj, (InfiniteScrollFullViewHolder) holder, pos, dir);
        } else if (holder instanceof PeopleCarouselViewHolder) {
            ((PeopleCarouselViewHolder) holder).bind(activity, (AlternatePeople) obj, pos, dir, abData);
        } else if (holder instanceof ProductCarouselViewHolder) {
            ((ProductCarouselViewHolder) holder).bind((AlternateProduct) obj, pos, dir, abData);
        } else if (holder instanceof TopicsCarouselViewHolder) {
            ((TopicsCarouselViewHolder) holder).bind((AlternateTopics) obj, pos, dir, abData);
        } else if (holder instanceof SpaceRedirectionCardViewHolder) {
            ((SpaceRedirectionCardViewHolder) holder).bind((AlternateSpace) obj, pos, dir, abData);
        } else if (holder instanceof ContentDiscoveryRecyclerViewHolder) {
            ((ContentDiscoveryRecyclerViewHolder) holder).bind(pos, dir);
        } else if (holder instanceof FollowViewHolder) {
            ((FollowViewHolder) holder).bind(pos, dir);
        } else if (holder instanceof RecentlyFollowedViewHolder) {
            ((RecentlyFollowedViewHolder) holder).bind(pos, dir);
        } else if (holder instanceof TopTrendingTopicsViewHolder) {
            ((TopTrendingTopicsViewHolder) holder).bind(pos, dir);
        } else if (holder instanceof ExploreViewHolder) {
            ((ExploreViewHolder) holder).bind((ExploreFeed) obj, pos, dir);
        } else if (holder instanceof ProfileCommentViewHolder) {
            ((ProfileCommentViewHolder) holder).bind(activity, (Comment) obj, pageName, pos, dir);
        } else if (holder instanceof CommentViewHolder) {
            ((CommentViewHolder) holder).bind(activity, (Comment) obj, pageName, pos, dir);
        } else if (holder instanceof ReviewViewHolder) {
            ((ReviewViewHolder) holder).bind(activity, (Comment) obj, pageName, pos, dir);
        } else if (holder instanceof TestSeriesViewHolder) {
            ((TestSeriesViewHolder) holder).bind(activity, (CurrentAffairsTestSeriesPost) obj, pos, dir);
        } else if (holder instanceof IssueViewHolder) {
            ((IssueViewHolder) holder).bind(activity,
                    (Issue) obj, pos, dir, getLocationTypeId(), getLocationId());
        } else if (holder instanceof ProfileCommentViewHolder) {
            ((ProfileCommentViewHolder) holder).bind(activity, (Comment) obj, pageName, pos, dir);
        } else if (holder instanceof NotificationViewHolder) {
            ((NotificationViewHolder) holder).bind(activity, (PushNotification) obj, (NotificationViewHolder) holder, pos, dir);
        } else if (holder instanceof NextLocationViewHolder) {
            ((NextLocationViewHolder) holder).bind(activity, postObj, dir, pos, abData);
        } else if (holder instanceof BasicCardViewHolder) {
            ((BasicCardViewHolder) holder).bind(activity, postObj, pos, pos, dir, fragmentType, abData, isDarkTheme);
        } else if (holder instanceof RatingViewHolder) {
            ((RatingViewHolder) holder).bind(activity, postObj, pos, pos, dir, fragmentType, abData, isDarkTheme);
        } else if (holder instanceof YesNoPollViewHolder) {
            ((YesNoPollViewHolder) holder).bind(activity, postObj, pos, pos, dir, fragmentType, abData, isDarkTheme);
        } else if (holder instanceof DefaultPollViewHolder) {
            ((DefaultPollViewHolder) holder).bind(activity, postObj, pos, pos, dir, fragmentType, abData, isDarkTheme);
        } else if (holder instanceof PVShareViewHolder) {
            ((PVShareViewHolder) holder).bind(activity, postObj, pos, pos, dir, fragmentType, abData, isDarkTheme);
        } else if (holder instanceof AudioViewHolder) {
            ((AudioViewHolder) holder).bind(activity, postObj, pos, pos, dir, fragmentType, abData, isDarkTheme);
        } else if (holder instanceof MapPointViewHolder) {
            ((MapPointViewHolder) holder).bindIsssueViewHolder(activity, postObj, (MapPointViewHolder) holder, pos, pos, dir, abData);
        } else if (holder instanceof QuestionViewHolder) {
            ((QuestionViewHolder) holder).bind(activity, postObj, pos, pos, dir, fragmentType, abData, isDarkTheme);
        } else if (holder instanceof EventViewHolder) {
            ((EventViewHolder) holder).bind(activity, postObj, pos, pos, dir, fragmentType, abData, isDarkTheme);
        } else if (holder instanceof JobViewHolder) {
            ((JobViewHolder) holder).bind(activity, postObj, pos, pos, dir, fragmentType, abData, isDarkTheme);
        } else if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).bind(activity, postObj, pos, pos, dir, fragmentType, abData, isDarkTheme);
        } else if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).bind(activity, bm, (VideoViewHolder) holder, pos, pos, dir);
        } else if (holder instanceof SmallCardViewHolder) {
            ((SmallCardViewHolder) holder).bind(activity, bm, (SmallCardViewHolder) holder, pos, pos, dir);
        } else if (holder instanceof RecommendationNewsItemViewHolder) {
            ((RecommendationNewsItemViewHolder) holder).bind(activity, postObj, (RecommendationNewsItemViewHolder) holder, pos, pos, dir, abData);
        } else if (holder instanceof RecommendationAdItemViewHolder) {
            ((RecommendationAdItemViewHolder) holder).bind(activity, pos, (Ad) obj, dir);
        } else if (holder instanceof NearByNewsItemViewHolder) {
            ((NearByNewsItemViewHolder) holder).bind(activity, postObj, (NearByNewsItemViewHolder) holder, pos, pos, dir, abData);
        } else if (holder instanceof ClassifiedItemViewHolder) {
            ((ClassifiedItemViewHolder) holder).bind(activity, postObj, (ClassifiedItemViewHolder) holder, pos, pos, abData);
        } else if (holder instanceof HeadlineItemViewHolder) {
            ((HeadlineItemViewHolder) holder).bind(activity, postObj, (HeadlineItem) obj, pos, abData);
        } else if (holder instanceof TimelineNewsItemViewHolder) {
            ((TimelineNewsItemViewHolder) holder).bind(activity, bm, (TimelineNewsItemViewHolder) holder, pos, pos, dir);
        } else if (holder instanceof TopicViewHolder) {
            ((TopicViewHolder) holder).bind(activity, postObj, topic, pos, abData);
        } else if (holder instanceof TagsListItemViewHolder) {
            ((TagsListItemViewHolder) holder).bind(activity, postObj, topic, pos, abData);
        } else if (holder instanceof TrendingTagsListItemViewHolder) {
            ((TrendingTagsListItemViewHolder) holder).bind((TrendingTags) obj);
        } else if (holder instanceof CommunitiesListItemViewHolder) {
            ((CommunitiesListItemViewHolder) holder).bind(activity, postObj, pos, abData);
        } else if (holder instanceof CreatorsListItemHolder) {
            ((CreatorsListItemHolder) holder).bind(activity, postObj, topic, pos, abData);
        } else if (holder instanceof PeopleViewHolder) {
            ((PeopleViewHolder) holder).bind(activity, postObj, people, pos, abData);
        } else if (holder instanceof TopicDetailItemViewHolder) {
            ((TopicDetailItemViewHolder) holder).bind(activity, postObj, topic, pos, abData);
        } else if (holder instanceof CustomTopicsRecyclerViewHolder) {
            CustomTopicList customTopicList = (CustomTopicList) obj;
            ((CustomTopicsRecyclerViewHolder) holder).bind(pos, dir);
        } else if (holder instanceof NearbyRecyclerViewHolder) {
            ((NearbyRecyclerViewHolder) holder).bind(pos, dir);
        } else if (holder instanceof ClassifiedsViewHolder) {
            ((ClassifiedsViewHolder) holder).bind(pos, dir);
        } else if (holder instanceof NearbyCommunitiesViewHolder) {
            ((NearbyCommunitiesViewHolder) holder).bind(pos, dir);
        } else if (holder instanceof LiveCricketViewHolder) {
            ((LiveCricketViewHolder) holder).bind(pos, dir);
        } else if (holder instanceof HeadlinesViewHolder) {
            ((HeadlinesViewHolder) holder).bind(pos, dir);
        } else if (holder instanceof LanguageRecyclerViewHolder) {
            ((LanguageRecyclerViewHolder) holder).bind(pos, dir);
        } else if (holder instanceof ShareCardRecyclerViewHolder) {
            ((ShareCardRecyclerViewHolder) holder).bind(pos, dir);
        } else if (holder instanceof MemberProfileHintViewHolder) {
            ((MemberProfileHintViewHolder) holder).bind(pos, dir);
        } else if (holder instanceof AutoPlayVideoRecyclerViewHolder) {
            ((AutoPlayVideoRecyclerViewHolder) holder).bind(activity, postObj, pos, pos, dir, abData);
        } else if (holder instanceof VideoDetailPageRecyclerViewHolder) {
            ((VideoDetailPageRecyclerViewHolder) holder).bind(activity, postObj, pos, pos, abData);
        } else if (holder instanceof StoryRecyclerViewHolder) {
            ((StoryRecyclerViewHolder) holder).bind(activity, postObj, pos, pos, dir, fragmentType, abData, isDarkTheme);
        } else if (holder instanceof StoryHomeRecyclerViewHolder) {
            ((StoryHomeRecyclerViewHolder) holder).bind(activity, postObj, pos, pos, dir, fragmentType, abData, isDarkTheme);
        } else if (holder instanceof StoryYoutubeRecyclerViewHolder) {
            ((StoryYoutubeRecyclerViewHolder) holder).bind(activity, postObj, pos, pos, dir, fragmentType, abData, isDarkTheme);
        } else if (holder instanceof StoryPhotoRecyclerViewHolder) {
            ((StoryPhotoRecyclerViewHolder) holder).bind(activity, postObj, pos, pos, abData);
        } else if (holder instanceof StoryHomePhotoRecyclerViewHolder) {
            ((StoryHomePhotoRecyclerViewHolder) holder).bind(activity, postObj, pos, pos, abData);
        } else if (holder instanceof StoryNewsRecyclerViewHolder) {
            ((StoryNewsRecyclerViewHolder) holder).bind(activity, postObj, pos, pos, abData);
        } else if (holder instanceof StoryPhotosSliderRecyclerViewHolder) {
            ((StoryPhotosSliderRecyclerViewHolder) holder).bind(activity, postObj, pos, pos, abData);
        } else if (holder instanceof PromotionsRecyclerViewHolder) {
            ((PromotionsRecyclerViewHolder) holder).bind(pos, dir);
        } else if (holder instanceof TopicsRecyclerViewHolder) {
            ((TopicsRecyclerViewHolder) holder).bind(pos, dir);
        } else if (holder instanceof LiveNewsVideoViewHolder) {
            ((LiveNewsVideoViewHolder) holder).bind(channel, pos, pos, dir);
        } else if (holder instanceof OOHCardViewHolder) {
            ((OOHCardViewHolder) holder).bind(activity, (OOHProperty) obj, pos, pos, dir);
        } else if (holder instanceof NewsPayUItemViewHolder) {
            ((NewsPayUItemViewHolder) holder).bind(activity, (Promo) obj, (NewsPayUItemViewHolder) holder, pos, pos, dir);
        } else if (holder instanceof LocalTvViewRecyclerViewHolder) {
            ((LocalTvViewRecyclerViewHolder) holder).bind(activity, postObj, (LocalTvViewRecyclerViewHolder) holder, pos, pos, dir, abData);
        } else if (holder instanceof NearbyPeopleCarouselViewHolder) {
            ((NearbyPeopleCarouselViewHolder) holder).bind(pos, dir);
        } else if (holder instanceof FollowingPeopleTopicsCarouselViewHolder) {
            ((FollowingPeopleTopicsCarouselViewHolder) holder).bind(pos, dir);
        } else if (holder instanceof DiscoverTrendingTopicsCarouselViewHolder) {
            ((DiscoverTrendingTopicsCarouselViewHolder) holder).bind(pos, dir);
        } else if (holder instanceof DiscoverTrendingVideosCarouselViewHolder) {
            ((DiscoverTrendingVideosCarouselViewHolder) holder).bind(pos, dir);
        } else if (holder instanceof DiscoverTrendingPeopleCarouselViewHolder) {
            ((DiscoverTrendingPeopleCarouselViewHolder) holder).bind(pos, dir);
        } else if (holder instanceof DiscoverTrendingCategoriesCarouselViewHolder) {
            ((DiscoverTrendingCategoriesCarouselViewHolder) holder).bind(pos, dir);
        } else if (holder instanceof SpaceSliderViewHolder) {
            ((SpaceSliderViewHolder) holder).bind(pos, dir);
        } else if (holder instanceof TickerSliderViewHolder) {
            ((TickerSliderViewHolder) holder).bind(pos, dir);
        } else if (holder instanceof DailyDoseViewHolder) {
            ((DailyDoseViewHolder) holder).bind();
        } else if (holder instanceof SawTheLatestNewsViewHolder) {
            ((SawTheLatestNewsViewHolder) holder).bind(activity);
        } else if (holder instanceof SpaceTopicItemViewHolder) {
            ((SpaceTopicItemViewHolder) holder).bind(spaceTopic, pos, dir, null, null,null);
        } else if (holder instanceof CompanyItemViewHolder) {
            ((CompanyItemViewHolder) holder).bind(companyItem, pos, dir);
        } else if (holder instanceof ProductItemViewHolder) {
            ((ProductItemViewHolder) holder).bind(productItem, pos, dir);
        } else if (holder instanceof RecoPostCarouselViewHolder) {
            ((RecoPostCarouselViewHolder) holder).bind(postObj, pos, abData);
        } else if (holder instanceof DiscoverCarouselViewHolder) {
            ((DiscoverCarouselViewHolder) holder).bind(pos, abData);
        }
        // Math.abs makes the rule the same in both scroll directions: from 10, a bind at 6 or 14
        // moves previousPosition, while binds at 7 to 13 leave it.
        if (Math.abs(pos - previousPosition) > 3) {
            previousPosition = pos;
        }
        // Recorded after the holder's bind, so while a holder binds, lastBoundPosition still names
        // the previous row; resetCache clears both fields.
        this.lastBoundPosition = pos;
        this.lastBoundViewHolder = holder;
        // The external listener runs last, after the holder is bound and the last-bound fields are
        // updated.
        if (onBindListener != null) {
            onBindListener.onBind(holder, pos);
        }
    }


    /**
     * Appends to the list shared with holders that received it at construction, so they see the
     * new value without being rebuilt.
     */
    public void addParams(String value) {
        this.contentParams.add(value);
    }

    public int getScrollState() {
        return scrollState;
    }

    public void setScrollState(int scrollState) {
        this.scrollState = scrollState;
    }

    /**
     * Called from getItemViewType for each RecommendationHeader; the post, hide flag and source
     * page are copied into the fields VideoDetailHeaderViewHolder is built and bound with. It also
     * replaces sourcePage, which every holder built afterwards receives.
     */
    public void setRecommendationHeader(RecommendationHeader recommendationHeader) {
        this.recommendedHeaderPostObj = recommendationHeader.getPost();
        this.noResponseFlag = recommendationHeader.isViewHide();
        this.sourcePage = recommendationHeader.getSourcePage();
    }

    /**
     * The loader receives discarded ad positions from the failure paths and is handed to
     * BasicCardViewHolder and to the community post ad inner holders.
     */
    public void setListAdLoader(ListAdLoader listAdLoader) {
        this.listAdLoader = listAdLoader;
    }

    /**
     * Only reaches engine ad holders built after this call.
     */
    public void setTimeListener(AdViewHolder.TimerListener timeListener) {
        this.timerListener = timeListener;
    }

    /**
     * Called at the end of onBindViewHolder with the holder just bound and its position; the early
     * return for a position past the end skips it.
     */
    public interface OnBindListener {
        void onBind(RecyclerView.ViewHolder vh, int position);
    }

    /**
     * Returns the list size, or 0 when the list is empty.
     */
    @Override
    public int getItemCount() {
        if (!CollectionUtils.isEmpty(posts))
            return posts.size();
        else return 0;
    }

    /**
     * Uses the position as the id. If stable ids are turned on, an item's id changes when rows
     * before it are removed: after removing position 2, the item that was at 5 reports id 4.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Forwards recycling to the holders that define onViewRecycled, using the first holder class
     * in the chain that matches.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        System.out.println("VideoAdDebug : Adapter.onViewRecycled");
        // BaseViewHolder is tested near the end so the more specific holders listed above it are
        // matched first; holder classes matching none of these get no recycle call.
        if (holder instanceof PVSmallAdRecyclerViewHolder) {
            ((PVSmallAdRecyclerViewHolder) holder).onViewRecycled();
        } else if (holder instanceof PVLargeAdRecyclerViewHolder) {
            ((PVLargeAdRecyclerViewHolder) holder).onViewRecycled();
        } else if (holder instanceof AdmobLargeAdRecyclerViewHolder) {
            ((AdmobLargeAdRecyclerViewHolder) holder).onViewRecycled();
        } else if (holder instanceof AdmobSmallAdRecyclerViewHolder) {
            ((AdmobSmallAdRecyclerViewHolder) holder).onViewRecycled();
        } else if (holder instanceof SmallCardViewHolder) {
            ((SmallCardViewHolder) holder).onViewRecycled();
        } else if (holder instanceof InfiniteScrollViewHolder) {
            ((InfiniteScrollViewHolder) holder).onViewRecycled();
        } else if (holder instanceof PopularheaderViewHolder) {
            ((PopularheaderViewHolder) holder).onViewRecycled();
        } else if (holder instanceof LiveCricketViewHolder) {
            ((LiveCricketViewHolder) holder).onViewRecycled();
        } else if (holder instanceof HeadlinesViewHolder) {
            ((HeadlinesViewHolder) holder).onViewRecycled();
        } else if (holder instanceof BasicCardViewHolder) {
            ((BasicCardViewHolder) holder).onViewRecycled();
        } else if (holder instanceof RecoFullScreenImageCarouselViewHolder) {
            ((RecoFullScreenImageCarouselViewHolder) holder).onViewRecycled();
        } else if (holder instanceof DailyDoseViewHolder) {
            ((DailyDoseViewHolder) holder).onViewRecycled();
        } else if (holder instanceof PostViewHolder) {
            ((PostViewHolder) holder).onViewRecycled();
        } else if (holder instanceof SpaceRedirectionCardViewHolder) {
            ((SpaceRedirectionCardViewHolder) holder).onViewRecycled();
        } else if (holder instanceof PeopleCarouselViewHolder) {
            ((PeopleCarouselViewHolder) holder).onViewRecycled();
        } else if (holder instanceof ProductCarouselViewHolder) {
            ((ProductCarouselViewHolder) holder).onViewRecycled();
        } else if (holder instanceof TopicsCarouselViewHolder) {
            ((TopicsCarouselViewHolder) holder).onViewRecycled();
        } else if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).onViewRecycled();
        } else if (holder instanceof DiscoverCarouselViewHolder) {
            ((DiscoverCarouselViewHolder) holder).onViewRecycled();
        }
    }

    /**
     * Sets the view's height to one fifth of the screen width, turned from dp into pixels with
     * DisplayUtils' scale density. Only the NewsPayU promotion row uses it.
     */
    private void resizeHeight(View view) {
        DisplayUtils displayUtils = DisplayUtils.getInstance();
        // A height of 0 is taken to mean DisplayUtils has not been filled yet, so its values are
        // reloaded from shared preferences first.
        if (displayUtils.getHeightPx() == 0) {
            displayUtils.RefillFromSharedPreferences();
        }

        // If the width is still 0 after the reload, the inflated layout height is left as it was.
        if (displayUtils.getWidthPx() > 0) {
            double screenWidthInDp = displayUtils.getScreenWidthInDp();
            // Example: a screen 360 dp wide gives 72 dp; with a scale density of 3 the height is
            // 216 pixels, truncated to int.
            int height = (int) ((float) (screenWidthInDp * 0.2) * displayUtils.getScaleDensity());

            // Inflating with the parent and attachToRoot false gives the root view layout params
            // generated by that parent, so this is not null.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = height;
            view.requestLayout();
        }
    }


    /**
     * Builds a holder for a view type. Engine ad types go to PgiAdViewHolderFactory; other types
     * each inflate a layout and pass the adapter's current activity, page name, listeners and
     * settings into the holder's constructor. Types with no own branch use the default card
     * layout, where poll, rating, share, audio and map point types put their own view into the
     * question container and the rest become a BasicCardViewHolder. Many branches pick a
     * full-screen layout when SessionCache is in single-item mode and fragmentType is
     * FRAGMENT_COMMUNITY.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ad types are tested first, so the factory owns every id it reports as an ad type.
        if (PgiAdViewHolderFactory.INSTANCE.isAdType(viewType)) {
            AdViewHolder<? extends AdEntity> holder = PgiAdViewHolderFactory.INSTANCE.getViewHolder(viewType, parent, inflater);
            // Timer, feedback and render-failure listeners are set at creation; the feedback and
            // failure listeners are set once more at each bind.
            holder.setTimerListener(timerListener);
            holder.setAdFeedbackItemListener(adFeedbackItemListener);
            holder.setAdRenderFailureListener(this);
            if (holder instanceof PgiCommunityPostAdViewHolder) {
                ((PgiCommunityPostAdViewHolder) holder).setInflater(parent1 -> {
                    View itemView;
                    // Full-screen sponsor layout in community single-item mode, three-card sponsor
                    // layout otherwise.
                    if (SessionCache.getInstance().isLoadSingleItem() && fragmentType == FragmentType.FRAGMENT_COMMUNITY)
                        itemView = inflater.inflate(R.layout.default_item_card_full_screen_sponsor_ad_layout, parent, false);
                    else
                        itemView = inflater.inflate(R.layout.default_item_three_card_sponsor_ad_layout, parent, false);
                    CommunityPostAdViewHolder viewHolder =
                            new CommunityPostAdViewHolder(itemView, activity, pageName, newsItemClickListener, screenLocation,
                                    contentParams, fragmentManager, recyclerView, sourcePage);
                    viewHolder.setAutoScrollToNextListener(autoScrollToNextListener);
                    viewHolder.setPlayerStateListener(playerStateListener);
                    viewHolder.setListAdLoader(listAdLoader);
                    viewHolder.setAdFeedbackItemListener(adFeedbackItemListener);
                    // Links the inner post holder back to the ad holder that hosts it.
                    viewHolder.setHostViewHolder(holder);
                    return viewHolder;
                });
            }
            return holder;
        } else if (viewType == QUESTION_POST_HEADER) {
            // Header rows are built from the activity, the inflated layout and the page name only;
            // their binds later supply the post, position and abData.
            View itemView = inflater.inflate(R.layout.post_header, parent, false);
            return new QuestionPostViewHolder(activity, itemView, pageName);
        } else if (viewType == COMMUNITY_QUESTION_POST_HEADER) {
            View itemView = inflater.inflate(R.layout.community_post_header, parent, false);
            return new CommunityQuestionPostViewHolder(activity, itemView, pageName);
        } else if (viewType == TYPE_OOH_HEADER) {
            View itemView = inflater.inflate(R.layout.locad_header, parent, false);
            return new LocadHeaderViewHolder(activity, itemView, pageName);
        } else if (viewType == NEWS_PAYU_HEADER) {
            View itemView = inflater.inflate(R.layout.newspayu_header, parent, false);
            return new NewsPayUHeaderViewHolder(activity, itemView, pageName);
        } else if (viewType == HOW_TO_EARN_HEADER) {
            View itemView = inflater.inflate(R.layout.how_to_earn_header, parent, false);
            return new HowToEarnViewHolder(activity, itemView, pageName);
        } else if (viewType == RECOMMENDATION_HEADER) {
            View itemView = inflater.inflate(R.layout.recommendation_header, parent, false);
            // getItemViewType has already copied the header's source page into sourcePage by the
            // time RecyclerView asks for this holder, so the value passed here is that header's.
            return new VideoDetailHeaderViewHolder(activity, itemView, pageName, sourcePage);
        } else if (viewType == TYPE_SAW_LATEST_NEWS_ITEM) {
            View itemView = inflater.inflate(R.layout.saw_all_the_latest_news_item_card, parent, false);
            return new SawTheLatestNewsViewHolder(activity, itemView, pageName);
        } else if (viewType == TYPE_EXPERTS_HEADER) {
            View itemView = inflater.inflate(R.layout.experts_header, parent, false);
            return new ExpertsHeaderViewHolder(activity, itemView, pageName);
        } else if (viewType == INTERLEAVE_SPACE_PRODUCT_CAROUSEL) {
            View itemView;
            // pageName must be non-null for this type because equalsIgnoreCase is called on it;
            // the discover page gets its own carousel layout and every other page the space
            // layout.
            if (pageName.equalsIgnoreCase("discover"))
                itemView = inflater.inflate(R.layout.discover_x_carousel_view_holder, parent, false);
            else
                itemView = inflater.inflate(R.layout.space_x_carousel_view_holder, parent, false);
            return new SpaceXCarouselViewHolder(activity, itemView, pageName, newsItemClickListener, fragmentType);
        } else if (viewType == INTERLEAVE_COMPANY_CAROUSEL) {
            // Company, space topic and competitor carousels share the space carousel layout and
            // holder class; the holder receives the list item itself at bind.
            View itemView = inflater.inflate(R.layout.space_x_carousel_view_holder, parent, false);
            return new SpaceXCarouselViewHolder(activity, itemView, pageName, newsItemClickListener, fragmentType);
        } else if (viewType == INTERLEAVE_SPACE_TOPIC_CAROUSEL) {
            View itemView = inflater.inflate(R.layout.space_x_carousel_view_holder, parent, false);
            return new SpaceXCarouselViewHolder(activity, itemView, pageName, newsItemClickListener, fragmentType);
        } else if (viewType == TYPE_SPACE_PRODUCT_COMPETITORS_CAROUSEL) {
            View itemView = inflater.inflate(R.layout.space_x_carousel_view_holder, parent, false);
            return new SpaceXCarouselViewHolder(activity, itemView, pageName, newsItemClickListener, fragmentType);
        } else if (viewType == TYPE_DARK_THEME_CARD_ITEM) {
            View itemView = inflater.inflate(R.layout.night_theme_change_card_item, parent, false);
            LinearLayout.LayoutParams params;
            // In full-screen community mode the card fills the parent's height; otherwise it wraps
            // its content.
            if (SessionCache.getInstance().isLoadSingleItem() && fragmentType == FragmentType.FRAGMENT_COMMUNITY)
                params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
            else
                params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(params);
            return new DarkThemeCardViewHolder(activity, itemView, pageName, darkThemeChangeClickListener);
        } else if (viewType == TYPE_SPACE_REDIRECTION_FULLSCREEN_ITEM) {
            View itemView;
            LinearLayout.LayoutParams params;
            String screenName;
            // Full-screen mode fills the parent. The normal card has a fixed height from dimen_412
            // and a bottom gap from dimen_12, both resolved to pixels by getDimension and
            // truncated to int. The screen name passed to the holder records which of the two
            // cards was built.
            if (SessionCache.getInstance().isLoadSingleItem() && fragmentType == FragmentType.FRAGMENT_COMMUNITY) {
                params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                itemView = inflater.inflate(R.layout.space_redirection_full_screen_card, parent, false);
                screenName = "feed_full_screen_card";
            } else {
                float heightInPixels = activity.getResources().getDimension(R.dimen.dimen_412);
                itemView = inflater.inflate(R.layout.space_redirection_normal_card, parent, false);
                params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        (int) heightInPixels);
                params.setMargins(0,0,0, (int) activity.getResources().getDimension(R.dimen.dimen_12));
                screenName = "feed_normal_card";
            }
            itemView.setLayoutParams(params);
            return new SpaceRedirectionCardViewHolder(activity, itemView, pageName, screenName);
        } else if (viewType == PV_SMALL_AD) {
            // Legacy ad holders, one per network and size. Their ids have to match what
            // getItemViewType returns for Ad items.
            View itemView = inflater.inflate(R.layout.pv_small_ad_recycler_view_holder_layout, parent, false);
            return new PVSmallAdRecyclerViewHolder(itemView, pageName, activity);
        } else if (viewType == PV_LARGE_AD) {
            View itemView = inflater.inflate(R.layout.pv_large_ad_recycler_view_holder_layout, parent, false);
            // The PV large and video-list ad holders take fragmentManager; the PV large one is
            // also given it again when detached.
            return new PVLargeAdRecyclerViewHolder(itemView, pageName, activity, fragmentManager);
        } else if (viewType == PV_VIDEO_LIST_LARGE_AD) {
            View itemView = inflater.inflate(R.layout.pv_large_video_list_ad_recycler_view_holder_layout, parent, false);
            return new PVVideoListLargeAdRecyclerViewHolder(itemView, pageName, activity, fragmentManager);
        } else if (viewType == ADMOB_SMALL_AD) {
            View itemView = inflater.inflate(R.layout.admob_small_ad_recycler_view_holder_layout, parent, false);
            return new AdmobSmallAdRecyclerViewHolder(itemView, pageName, activity);
        } else if (viewType == FB_SMALL_AD) {
            View itemView = inflater.inflate(R.layout.fb_small_ad_recycler_view_holder_layout, parent, false);
            return new FBSmallAdRecyclerViewHolder(itemView, pageName, activity);
        } else if (viewType == ADMOB_STORIES_AD) {
            View itemView = inflater.inflate(R.layout.admob_ad_story_item_view, parent, false);
            return new AdmobAdStoriesRecyclerViewHolder(itemView, pageName, activity);
        } else if (viewType == FB_STORIES_AD) {
            View itemView = inflater.inflate(R.layout.facebook_ad_story_item_view, parent, false);
            return new FBLargeStoriesAdRecyclerViewHolder(itemView, pageName, activity);
        } else if (viewType == PV_STORIES_AD) {
            View itemView = inflater.inflate(R.layout.pv_ad_story_item_view, parent, false);
            return new PVLargeStoriesAdRecyclerViewHolder(itemView, pageName, activity);
        } else if (viewType == ADMOB_LARGE_AD) {
            View itemView = inflater.inflate(R.layout.admob_large_ad_recycler_view_holder_layout, parent, false);
            return new AdmobLargeAdRecyclerViewHolder(itemView, pageName, activity);
        } else if (viewType == FB_LARGE_AD) {
            View itemView = inflater.inflate(R.layout.fb_large_ad_recycler_view_holder_layout, parent, false);
            return new FBLargeAdRecyclerViewHolder(itemView, pageName, activity);
        } else if (viewType == ADMOB_VIDEO_LIST_LARGE_AD) {
            View itemView = inflater.inflate(R.layout.admob_large_video_list_ad_recycler_view_holder_layout, parent, false);
            return new AdmobVideoListLargeAdRecyclerViewHolder(itemView, pageName, activity);
        } else if (viewType == FB_VIDEO_LIST_LARGE_AD) {
            View itemView = inflater.inflate(R.layout.fb_large_video_list_ad_recycler_view_holder_layout, parent, false);
            return new FBVideoListLargeAdRecyclerViewHolder(itemView, pageName, activity);
        } else if (viewType == AD_RECOMMENDATION) {
            View itemView = inflater.inflate(R.layout.recommended_ad_sub_item, parent, false);
            return new RecommendationAdItemViewHolder(itemView, pageName, activity);
        } else if (viewType == HEADER_FEED) {
            // Header rows also get screenLocation; HeaderViewHolder's bind later casts the item to
            // HeaderFeed.
            View itemView = inflater.inflate(R.layout.header_layout, parent, false);
            return new HeaderViewHolder(activity, itemView, pageName, newsItemClickListener, screenLocation);
        } else if (viewType == INTERLEAVE_FEED) {
            View itemView;
            // Same single-item test as elsewhere: the full-screen infinite scroll layout and
            // holder in community single-item mode, the regular ones otherwise.
            if (SessionCache.getInstance().isLoadSingleItem() && fragmentType == FragmentType.FRAGMENT_COMMUNITY) {
                itemView = inflater.inflate(R.layout.infinite_scroll_full_view_layout, parent, false);
                return new InfiniteScrollFullViewHolder(activity, itemView, newsItemClickListener, pageName, screenLocation, sourcePage, fragmentManager);
            } else {
                itemView = inflater.inflate(R.layout.infinite_scroll_view_layout, parent, false);
                return new InfiniteScrollViewHolder(activity, itemView, newsItemClickListener, pageName, screenLocation, sourcePage, fragmentManager);
            }
        } else if (viewType == INTERLEAVE_PEOPLE_CAROUSEL) {
            View itemView;
            if (SessionCache.getInstance().isLoadSingleItem() && fragmentType == FragmentType.FRAGMENT_COMMUNITY) {
                itemView = inflater.inflate(R.layout.alternate_people_full_screen_view_holder, parent, false);
            } else {
                itemView = inflater.inflate(R.layout.alternate_people_view_holder, parent, false);
            }
            // data is passed at creation; a later setData does not reach this holder.
            return new PeopleCarouselViewHolder(activity, itemView, pageName, newsItemClickListener, data, fragmentType);
        } else if (viewType == INTERLEAVE_PRODUCT_CAROUSEL) {
            View itemView;
            if (SessionCache.getInstance().isLoadSingleItem() && fragmentType == FragmentType.FRAGMENT_COMMUNITY) {
                itemView = inflater.inflate(R.layout.alternate_products_full_screen_view_holder, parent, false);
            } else {
                itemView = inflater.inflate(R.layout.alternate_product_view_holder, parent, false);
            }
            return new ProductCarouselViewHolder(activity, itemView, pageName, newsItemClickListener, data, fragmentType, sourcePage);
        } else if (viewType == INTERLEAVE_TOPICS_CAROUSEL) {
            View itemView;
            if (SessionCache.getInstance().isLoadSingleItem() && fragmentType == FragmentType.FRAGMENT_COMMUNITY) {
                itemView = inflater.inflate(R.layout.alternate_topics_full_screen_view_holder, parent, false);
            } else {
                itemView = inflater.inflate(R.layout.alternate_topics_view_holder, parent, false);
            }
            return new TopicsCarouselViewHolder(activity, itemView, pageName, newsItemClickListener, data, fragmentType, sourcePage);
        } else if (viewType == FOLLOWING) {
            View itemView = inflater.inflate(R.layout.follow_feed_header, parent, false);
            return new FollowViewHolder(activity, itemView, pageName);
        } else if (viewType == RECENTLY_FOLLOWED) {
            View itemView = inflater.inflate(R.layout.recently_followed_feed_header, parent, false);
            return new RecentlyFollowedViewHolder(activity, itemView, pageName, newsItemClickListener);
        } else if (viewType == TOP_TRENDING_TOPICS) {
            View itemView = inflater.inflate(R.layout.top_trending_topics_feed_header, parent, false);
            return new TopTrendingTopicsViewHolder(activity, itemView, pageName, newsItemClickListener, data);
        } else if (viewType == EXPLORE_FEED) {
            View itemView = inflater.inflate(R.layout.explore_header_layout, parent, false);
            return new ExploreViewHolder(activity, itemView, pageName, newsItemClickListener, screenLocation);
        } else if (viewType == TYPE_COMMENT) {
            View itemView = inflater.inflate(R.layout.comment_item, parent, false);
            // The post owner id is read at creation, so setPostOwnerId has to run before comment
            // and review rows are first built.
            return new CommentViewHolder(activity, itemView, newsItemClickListener, getPostOwnerId());
        } else if (viewType == TYPE_USER_REVIEW) {
            View itemView = inflater.inflate(R.layout.user_review_item, parent, false);
            return new ReviewViewHolder(activity, itemView, newsItemClickListener, getPostOwnerId());
        } else if (viewType == TYPE_CA_TEST_SERIES_ITEM) {
            View itemView = inflater.inflate(R.layout.ca_test_series_item, parent, false);
            return new TestSeriesViewHolder(activity, itemView, newsItemClickListener, pageName);
        } else if (viewType == TYPE_ISSUES_ITEM) {
            View itemView = inflater.inflate(R.layout.local_issue_item, parent, false);
            return new IssueViewHolder(activity, itemView, newsItemClickListener, pageName);
        } else if (viewType == TYPE_TOPIC_ITEM) {
            View itemView = inflater.inflate(R.layout.trending_topics_item, parent, false);
            return new TopicViewHolder(activity, itemView, newsItemClickListener, pageName);
        } else if (viewType == TYPE_TAGS_LIST_ITEM) {
            View itemView = inflater.inflate(R.layout.tags_list_item_layout, parent, false);
            return new TagsListItemViewHolder(activity, itemView, newsItemClickListener, pageName);
        } else if (viewType == TYPE_TRENDING_TAGS_LIST_ITEM) {
            View itemView = inflater.inflate(R.layout.tag_detail_item_layout, parent, false);
            return new TrendingTagsListItemViewHolder(itemView, activity, newsItemClickListener, pageName);
        } else if (viewType == TYPE_COMMUNITIES_LIST_ITEM) {
            View itemView = inflater.inflate(R.layout.communities_list_item_layout, parent, false);
            return new CommunitiesListItemViewHolder(activity, itemView, newsItemClickListener, pageName);
        } else if (viewType == TYPE_CREATORS_LIST_ITEM) {
            View itemView = inflater.inflate(R.layout.creators_list_item_layout, parent, false);
            return new CreatorsListItemHolder(activity, itemView, newsItemClickListener, pageName);
        } else if (viewType == NEARBY_PEOPLE_CAROUSEL) {
            View itemView = inflater.inflate(R.layout.nearby_people_carousel_view_holder, parent, false);
            LinearLayout.LayoutParams params;
            if (SessionCache.getInstance().isLoadSingleItem() && fragmentType == FragmentType.FRAGMENT_COMMUNITY)
                params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
            else
                params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(params);
            return new NearbyPeopleCarouselViewHolder(activity, itemView, pageName, newsItemClickListener, sourcePage);
        } else if (viewType == FOLLOWING_PEOPLE_TOPICS_CAROUSEL) {
            View itemView;
            if (SessionCache.getInstance().isLoadSingleItem() && fragmentType == FragmentType.FRAGMENT_COMMUNITY) {
                itemView = inflater.inflate(R.layout.following_people_carousel_full_screen_layout, parent, false);
            } else {
                itemView = inflater.inflate(R.layout.following_people_carousel_screen_layout, parent, false);
            }
            return new FollowingPeopleTopicsCarouselViewHolder(activity, itemView, pageName, newsItemClickListener, sourcePage);
        } else if (viewType == DISCOVER_TRENDING_TOPICS_CAROUSEL) {
            View itemView = inflater.inflate(R.layout.discover_trending_topics_carousel_view_holder, parent, false);
            return new DiscoverTrendingTopicsCarouselViewHolder(activity, itemView, pageName, newsItemClickListener, sourcePage);
        } else if (viewType == DISCOVER_TRENDING_VIDEOS_CAROUSEL) {
            View itemView = inflater.inflate(R.layout.discover_trending_videos_carousel_view_holder, parent, false);
            return new DiscoverTrendingVideosCarouselViewHolder(activity, itemView, pageName, newsItemClickListener, sourcePage);
        } else if (viewType == DISCOVER_TRENDING_PEOPLE_CAROUSEL) {
            View itemView = inflater.inflate(R.layout.discover_trending_people_carousel_view_holder, parent, false);
            return new DiscoverTrendingPeopleCarouselViewHolder(activity, itemView, pageName, newsItemClickListener, sourcePage);
        } else if (viewType == DISCOVER_TRENDING_CATEGORIES_CAROUSEL) {
            View itemView = inflater.inflate(R.layout.discover_trending_categories_carousel_view_holder, parent, false);
            return new DiscoverTrendingCategoriesCarouselViewHolder(activity, itemView, pageName, newsItemClickListener, sourcePage);
        } else if (viewType == TYPE_SPACE_SLIDER) {
            View itemView = inflater.inflate(R.layout.space_slider_layout, parent, false);
            return new SpaceSliderViewHolder(activity, itemView, pageName, newsItemClickListener);
        } else if (viewType == TYPE_TICKER_SLIDER) {
            // The adapter is passed as host so the slider can call notifyTickerSliderRemoved.
            View itemView = (SessionCache.getInstance().isLoadSingleItem() && fragmentType == FragmentType.FRAGMENT_COMMUNITY) ?
                    inflater.inflate(R.layout.ticker_slider_full_screen_view_holder, parent, false) : inflater.inflate(R.layout.ticker_slider_layout, parent, false);
            return new TickerSliderViewHolder(activity, itemView, pageName, this);
        } else if(viewType == TYPE_DAILY_DOSE_SLIDER) {
            // The full-screen flag picks the pager layout and is also passed to the holder.
            boolean isFullScreen = (SessionCache.getInstance().isLoadSingleItem() && fragmentType == FragmentType.FRAGMENT_COMMUNITY);
            View view = isFullScreen ? inflater.inflate(R.layout.daily_dose_pager_fullscreen_layout, parent, false)
                    : inflater.inflate(R.layout.daily_dose_pager_layout, parent, false);
            return new DailyDoseViewHolder(activity, view, pageName, isFullScreen);
        } else if (viewType == TYPE_DISCOVER_CAROUSEL) {
            boolean isFullScreen = SessionCache.getInstance().isLoadSingleItem() && fragmentType == FragmentType.FRAGMENT_COMMUNITY;
            View view = isFullScreen ? inflater.inflate(R.layout.discover_carousel_full_screen_view_holder, parent, false)
                    : inflater.inflate(R.layout.discover_carousel_view_holder, parent, false);
            // The adapter is passed as listener so the carousel can call
            // notifyDiscoverCarouselRemoved with its position.
            return new DiscoverCarouselViewHolder(activity, view, pageName, fragmentType, sourcePage, this);
        } else if (viewType == TYPE_PEOPLE) {
            View itemView = inflater.inflate(R.layout.people_detail_item_layout, parent, false);
            return new PeopleViewHolder(activity, itemView, newsItemClickListener, pageName);
        } else if (viewType == TYPE_TOPIC) {
            View itemView = inflater.inflate(R.layout.topic_detail_item_layout, parent, false);
            return new TopicDetailItemViewHolder(itemView, activity, pageName, newsItemClickListener);
        } else if (viewType == TYPE_PROFILE_COMMENT) {
            View itemView = inflater.inflate(R.layout.profile_comment_item, parent, false);
            return new ProfileCommentViewHolder(activity, itemView);
        } else if (viewType == TYPE_NOTIFICATION) {
            View itemView = inflater.inflate(R.layout.notifications_news_card_layout, parent, false);
            return new NotificationViewHolder(itemView, activity, newsItemClickListener, pageName);
        } else if (viewType == WEATHER_REPORT) {
            View itemView = inflater.inflate(R.layout.custom_topics_container_layout, parent, false);
            return new ContentDiscoveryRecyclerViewHolder(itemView, activity, pageName);
        } else if (viewType == CUSTOMTOPICS) {
            View itemView = inflater.inflate(R.layout.custom_topics_container_layout, parent, false);
            return new CustomTopicsRecyclerViewHolder(itemView, activity, pageName);
        } else if (viewType == TYPE_NEARBY_NEWS) {
            View itemView = inflater.inflate(R.layout.nearby_recycler_view_holder, parent, false);
            // The nearby news holder gets the location change listener at creation, so
            // setLocationChangeListner has to run before this row is first built for the listener
            // to be wired.
            return new NearbyRecyclerViewHolder(activity, itemView, newsItemClickListener, pageName, screenLocation, locationChangeListner);
        } else if (viewType == TYPE_CLASSIFIEDS) {
            View itemView = inflater.inflate(R.layout.classifieds_recycler_view_holder, parent, false);
            return new ClassifiedsViewHolder(activity, itemView, newsItemClickListener, pageName, screenLocation);
        } else if (viewType == TYPE_NEARBY_COMMUNITIES) {
            View itemView = inflater.inflate(R.layout.nearby_communities_container_layout, parent, false);
            return new NearbyCommunitiesViewHolder(itemView, activity, pageName, newsItemClickListener);
        } else if (viewType == TYPE_HEADLINES) {
            View itemView = inflater.inflate(R.layout.headlines, parent, false);
            return new HeadlinesViewHolder(itemView, activity, pageName, newsItemClickListener);
        } else if (viewType == LIVEMATCHES) {
            View itemView = inflater.inflate(R.layout.cricket_container_layout, parent, false);
            return new LiveCricketViewHolder(itemView, activity, pageName);
        } else if (viewType == TYPE_NEXT_LOCATION) {
            View itemView = inflater.inflate(R.layout.nomore_data_card_view, parent, false);
            // Also the holder for any item whose type fell to the default 0 in getItemViewType.
            return new NextLocationViewHolder(itemView);
        } else if (viewType == TYPE_PHOTO_ITEM) {
            // Photo posts use the full-screen default card in community single-item mode and the
            // three-card layout otherwise.
            View itemView = (SessionCache.getInstance().isLoadSingleItem() && fragmentType == FragmentType.FRAGMENT_COMMUNITY) ?
                    inflater.inflate(R.layout.default_item_card_full_screen, parent, false) :
                    inflater.inflate(R.layout.default_item_three_card, parent, false);
            return new ImageViewHolder(itemView, activity, pageName, newsItemClickListener, screenLocation, contentParams, sourcePage);
        } else if (viewType == TYPE_VIDEO_ITEM) {
            View itemView = inflater.inflate(R.layout.lite_feed_item_video, parent, false);
            return new VideoViewHolder(itemView, activity, pageName, newsItemClickListener, screenLocation, sourcePage);
        } else if (viewType == TYPE_SMALL_NEWS_ITEM) {
            View itemView = inflater.inflate(R.layout.small_news_card_layout, parent, false);
            return new SmallCardViewHolder(itemView, activity, pageName, newsItemClickListener, screenLocation, sourcePage);
        } else if (viewType == TYPE_SMALL_NO_IMAGE_NEWS_ITEM) {
            View itemView = inflater.inflate(R.layout.small_news_card_no_images_layout, parent, false);
            return new SmallCardViewHolder(itemView, activity, pageName, newsItemClickListener, screenLocation, sourcePage);
        } else if (viewType == TYPE_RECOMMENDATION_NEWS_ITEM) {
            View itemView = inflater.inflate(R.layout.recommended_article_sub_item, parent, false);
            return new RecommendationNewsItemViewHolder(itemView, activity, pageName, newsItemClickListener, screenLocation);
        } else if (viewType == TYPE_NEARBY_NEWS_ITEM) {
            View itemView = inflater.inflate(R.layout.nearby_news_sub_item, parent, false);
            return new NearByNewsItemViewHolder(itemView, activity, pageName, newsItemClickListener, screenLocation);
        } else if (viewType == TYPE_CLASSIFIED_ITEM) {
            View itemView = inflater.inflate(R.layout.classified_item, parent, false);
            return new ClassifiedItemViewHolder(itemView, activity, pageName, newsItemClickListener, screenLocation);
        } else if (viewType == TYPE_BREAKING_NEWS_ITEM) {
            View itemView = inflater.inflate(R.layout.breaking_news_list_new, parent, false);
            return new HeadlineItemViewHolder(itemView, activity, newsItemClickListener, pageName, screenLocation);
        } else if (viewType == TYPE_TIMELINE_NEWS_ITEM) {
            View itemView = inflater.inflate(R.layout.lite_timeline_item, parent, false);
            return new TimelineNewsItemViewHolder(itemView, activity, pageName, sourcePage, newsItemClickListener, screenLocation);
        } else if (viewType == TYPE_LANGUAGE_SUGGESTION) {
            View itemView = inflater.inflate(R.layout.language_change_card_view, parent, false);
            return new LanguageRecyclerViewHolder(itemView, activity, pageName, newsItemClickListener, screenLocation);
        } else if (viewType == TYPE_SHARE_CARD) {
            View itemView = inflater.inflate(R.layout.ca_share_card_view, parent, false);
            return new ShareCardRecyclerViewHolder(itemView, activity, pageName, newsItemClickListener, screenLocation);
        } else if (viewType == MEMBER_PROFILE_HINT) {
            View itemView = inflater.inflate(R.layout.member_profile_hint_view, parent, false);
            return new MemberProfileHintViewHolder(itemView, activity, pageName, newsItemClickListener, screenLocation);
        } else if (viewType == TYPE_CAMPAIGN) {
            View itemView = inflater.inflate(R.layout.promotions_container_layout, parent, false);
            return new PromotionsRecyclerViewHolder(itemView, activity, pageName);
        } else if (viewType == TYPE_VIDEO_LIST) {
            View itemView = inflater.inflate(R.layout.video_play_list_card_item, parent, false);
            // Autoplay video list rows get fragmentManager here and again on attach and detach.
            return new AutoPlayVideoRecyclerViewHolder(itemView, activity, pageName, sourcePage, newsItemClickListener, screenLocation, fragmentManager);
        } else if (viewType == TYPE_VIDEO_DETAIL_PAGE_LIST) {
            View itemView = inflater.inflate(R.layout.video_detail_page_play_item, parent, false);
            return new VideoDetailPageRecyclerViewHolder(itemView, activity, pageName, sourcePage, newsItemClickListener, screenLocation, contentParams);
        } else if (viewType == TYPE_SWIPE_VIDEO_LIST) {
            View itemView = inflater.inflate(R.layout.layout_story_item_view, parent, false);
            // Story holders take the attached RecyclerView and the fragment manager; this one also
            // takes mExoPlayerView as it stands when the holder is built.
            return new StoryRecyclerViewHolder(itemView, recyclerView, fragmentManager, activity, pageName, newsItemClickListener, screenLocation, mExoPlayerView, sourcePage);
        } else if (viewType == TYPE_HOME_SWIPE_VIDEO_LIST) {
            View itemView = inflater.inflate(R.layout.layout_home_story_item_view, parent, false);
            return new StoryHomeRecyclerViewHolder(itemView, activity, pageName, newsItemClickListener, screenLocation, fragmentType, fragmentManager, recyclerView, contentParams, sourcePage);
        } else if (viewType == TYPE_SWIPE_YOUTUBE_LIST) {
            View itemView = inflater.inflate(R.layout.layout_youtube_story_item_view, parent, false);
            return new StoryYoutubeRecyclerViewHolder(itemView, recyclerView, fragmentManager, activity, pageName, newsItemClickListener, screenLocation, sourcePage);
        } else if (viewType == TYPE_STORY_NEWS_TIEM) {
            View itemView = inflater.inflate(R.layout.layout_story_news_item_view, parent, false);
            return new StoryNewsRecyclerViewHolder(itemView, activity, pageName, newsItemClickListener, screenLocation, sourcePage);
        } else if (viewType == TYPE_STORY_PHOTO_ITEM) {
            View itemView = inflater.inflate(R.layout.layout_story_photo_item_view, parent, false);
            return new StoryPhotoRecyclerViewHolder(itemView, activity, pageName, newsItemClickListener, screenLocation, sourcePage);
        } else if (viewType == TYPE_HOME_STORY_PHOTO_ITEM) {
            View itemView = inflater.inflate(R.layout.layout_story_home_photo_item_view, parent, false);
            return new StoryHomePhotoRecyclerViewHolder(itemView, activity, pageName, newsItemClickListener, screenLocation, sourcePage);
        } else if (viewType == TYPE_STORY_PHOTOS_SLIDER) {
            View itemView = inflater.inflate(R.layout.layout_story_photos_slider_view, parent, false);
            return new StoryPhotosSliderRecyclerViewHolder(itemView, activity, pageName, sourcePage, newsItemClickListener, screenLocation);
        } else if (viewType == TYPE_LIVE_CHANNEL) {
            View itemView = inflater.inflate(R.layout.live_news_video_item, parent, false);
            // Live channel rows are later bound with the Channel local, not a post.
            return new LiveNewsVideoViewHolder(itemView, activity, pageName, newsItemClickListener, screenLocation, fragmentManager);
        } else if (viewType == TYPE_OOH_ITEM) {
            View itemView = inflater.inflate(R.layout.ooh_item, parent, false);
            // OOH rows are the only ones here given the photo click listener.
            return new OOHCardViewHolder(itemView, activity, pageName, newsItemClickListener, screenLocation, contentParams, photoClickListener);
        } else if (viewType == TYPE_NEWSPAY_U) {
            View itemView = inflater.inflate(R.layout.promotion_item, parent, false);
            // The promotion row's height is set from the screen width before the holder is made.
            resizeHeight(itemView);
            return new NewsPayUItemViewHolder(itemView, activity, pageName, newsItemClickListener, screenLocation);
        } else if (viewType == TYPE_LOCAL_VIDEOS_GRID_VIEW) {
            View itemView = inflater.inflate(R.layout.local_tv_row_item, parent, false);
            return new LocalTvViewRecyclerViewHolder(itemView, activity, pageName, newsItemClickListener, screenLocation);
        } else if (viewType == TYPE_SPACE_TOPIC_LIST_ITEM) {
            View itemView = inflater.inflate(R.layout.space_topic_list_item, parent, false);
            return new SpaceTopicItemViewHolder(activity, itemView, newsItemClickListener, pageName);
        } else if (viewType == TYPE_SPACE_COMPANY_LIST_ITEM) {
            View itemView = inflater.inflate(R.layout.company_list_item, parent, false);
            return new CompanyItemViewHolder(activity, itemView, newsItemClickListener, pageName);
        } else if (viewType == TYPE_SPACE_PRODUCT_LIST_ITEM) {
            View itemView = inflater.inflate(R.layout.product_list_item, parent, false);
            return new ProductItemViewHolder(activity, itemView, newsItemClickListener, pageName);
        } else if (viewType == RECO_POST_CAROUSEL_ITEM) {
            View itemView = inflater.inflate(R.layout.reco_post_carousel_view_holder, parent, false);
            LinearLayout.LayoutParams params;
            // The stories fragment, or community single-item mode, makes the carousel fill the
            // parent; elsewhere it wraps its content.
            if ((SessionCache.getInstance().isLoadSingleItem() && fragmentType == FragmentType.FRAGMENT_COMMUNITY) || fragmentType == FragmentType.FRAGMENT_STORIES) {
                params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                // setMargins takes pixels, so this right margin is 16 px whatever the screen
                // density.
                params.setMargins(0, 0, 16, 0);
            } else
                params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(params);
            return new RecoPostCarouselViewHolder(activity, itemView, pageName, newsItemClickListener, sourcePage, fragmentManager);
        } else if (viewType == RECO_SHORTS_CAROUSEL_ITEM) {
            // Shorts carousels use the full-screen holder in the same two cases as the post
            // carousel and the inline infinite-scroll layout elsewhere; image carousels below
            // follow the same rule.
            if ((SessionCache.getInstance().isLoadSingleItem() && fragmentType == FragmentType.FRAGMENT_COMMUNITY) || fragmentType == FragmentType.FRAGMENT_STORIES) {
                View itemView = inflater.inflate(R.layout.reco_shorts_carousel_view_holder_layout, parent, false);
                return new RecoFullScreenShortsCarouselViewHolder(activity, itemView, newsItemClickListener, pageName, screenLocation, sourcePage, fragmentManager);
            } else {
                View itemView = inflater.inflate(R.layout.infinite_scroll_view_layout, parent, false);
                return new RecoShortsCarouselViewHolder(activity, itemView, newsItemClickListener, pageName, screenLocation, sourcePage, fragmentManager);
            }

        } else if (viewType == RECO_IMAGE_CAROUSEL_ITEM) {
            if ((SessionCache.getInstance().isLoadSingleItem() && fragmentType == FragmentType.FRAGMENT_COMMUNITY) || fragmentType == FragmentType.FRAGMENT_STORIES) {
                View itemView = inflater.inflate(R.layout.infinite_scroll_full_view_layout, parent, false);
                return new RecoFullScreenImageCarouselViewHolder(itemView, activity, pageName, sourcePage, newsItemClickListener, screenLocation, fragmentManager);
            } else {
                View itemView = inflater.inflate(R.layout.infinite_scroll_view_layout, parent, false);
                return new RecoImageCarouselViewHolder(itemView, activity, pageName, sourcePage, newsItemClickListener, screenLocation, fragmentManager);
            }
        }

        // Every type not returned above shares this default card: full-screen in community
        // single-item mode, the three-card layout otherwise.
        View itemView = (SessionCache.getInstance().isLoadSingleItem() && fragmentType == FragmentType.FRAGMENT_COMMUNITY) ?
                inflater.inflate(R.layout.default_item_card_full_screen, parent, false) :
                inflater.inflate(R.layout.default_item_three_card, parent, false);

        // The layout must contain a LinearLayout with id questionContainer, since the cast is
        // unchecked; it is looked up for every type here, including those that leave it untouched.
        LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.questionContainer);

        if (viewType == TYPE_YES_NO) {
            View innerView = inflater.inflate(R.layout.community_questions_item_type_yes_no, parent, false);
            // Clearing the container first leaves each holder with one type-specific inner view in
            // it.
            linearLayout.removeAllViews();
            linearLayout.addView(innerView);
            return new YesNoPollViewHolder(itemView, activity, pageName, newsItemClickListener, screenLocation, pollParticipationListener, contentParams, sourcePage);
        } else if (viewType == TYPE_RATING) {
            View innerView = inflater.inflate(R.layout.community_questions_item_type_rating, parent, false);
            linearLayout.removeAllViews();
            linearLayout.addView(innerView);
            return new RatingViewHolder(itemView, activity, pageName, newsItemClickListener, screenLocation, contentParams, sourcePage);
        } else if (viewType == TYPE_PERCENTAGE) {
            View innerView = inflater.inflate(R.layout.community_percentage_item_type, parent, false);
            linearLayout.removeAllViews();
            linearLayout.addView(innerView);
            return new DefaultPollViewHolder(itemView, activity, pageName, newsItemClickListener, screenLocation, pollParticipationListener, contentParams, sourcePage);
        } else if (viewType == TYPE_SHARE) {
            View innerView = inflater.inflate(R.layout.community_questions_item_type_news_share, parent, false);
            linearLayout.removeAllViews();
            // The share card gets full width and wrap height, with eightdp margins on the left,
            // right and bottom and none on top.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int dimen = (int) activity.getResources().getDimension(R.dimen.eightdp);
            params.setMargins(dimen, 0, dimen, dimen);
            innerView.setLayoutParams(params);
            linearLayout.addView(innerView);
            return new PVShareViewHolder(itemView, activity, pageName, newsItemClickListener, screenLocation, contentParams, sourcePage);
        } else if (viewType == TYPE_AUDIO) {
            View innerView = inflater.inflate(R.layout.audio_view_community, parent, false);
            linearLayout.removeAllViews();
            // The container's own layout params come from its parent in the inflated layout, which
            // may be a LinearLayout or a RelativeLayout. The LinearLayout cast is tried first; if
            // it fails nothing has been added yet, so the RelativeLayout path adds the inner view
            // exactly once. Margins are 15 pixels on the left and right.
            try {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
                params.setMargins(15, 0, 15, 0);
                linearLayout.addView(innerView);
            } catch (ClassCastException e) {
                e.printStackTrace();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
                params.setMargins(15, 0, 15, 0);
                linearLayout.addView(innerView);
            }
            return new AudioViewHolder(itemView, activity, pageName, newsItemClickListener, screenLocation, contentParams, sourcePage);
        } else if (viewType == TYPE_MAP_POINT) {
            View innerView = inflater.inflate(R.layout.issue_view_community, parent, false);
            linearLayout.removeAllViews();
            linearLayout.addView(innerView);
            return new MapPointViewHolder(itemView, activity, pageName, sourcePage, newsItemClickListener, screenLocation, contentParams);
        } else if (viewType == TYPE_LARGE_NEWS_ITEM) {
            // In the stories fragment the large news card is given match-parent width and height.
            if (fragmentType == FragmentType.FRAGMENT_STORIES) {
                itemView.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
            }
            // Listeners and the ad loader are set after construction, using the values the fields
            // hold at this moment.
            BasicCardViewHolder basicCardViewHolder = new BasicCardViewHolder(itemView, activity, pageName, newsItemClickListener, screenLocation, contentParams, fragmentManager, recyclerView, sourcePage);
            basicCardViewHolder.setAutoScrollToNextListener(autoScrollToNextListener);
            basicCardViewHolder.setPlayerStateListener(playerStateListener);
            basicCardViewHolder.setListAdLoader(listAdLoader);
            basicCardViewHolder.setAdFeedbackItemListener(adFeedbackItemListener);
            return basicCardViewHolder;
        }
        // Fallback for any type with no branch above, such as an id newly returned by
        // getItemViewType: a BasicCardViewHolder on the default card, built like the large news
        // case but without the stories sizing.
        BasicCardViewHolder basicCardViewHolder = new BasicCardViewHolder(itemView, activity, pageName, newsItemClickListener, screenLocation, contentParams, fragmentManager, recyclerView, sourcePage);
        basicCardViewHolder.setAutoScrollToNextListener(autoScrollToNextListener);
        basicCardViewHolder.setPlayerStateListener(playerStateListener);
        basicCardViewHolder.setListAdLoader(listAdLoader);
        basicCardViewHolder.setAdFeedbackItemListener(adFeedbackItemListener);
        return basicCardViewHolder;
    }


    /**
     * Forwards the attach to ViewHolderObserver first, then to the first matching holder class in
     * the chain; for holders that extend one another, the chain order decides which onViewAttached
     * runs.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // The observer receives the fragment manager with the holder; setPosts gives it the list
        // under the same fragment manager.
        ViewHolderObserver.get().attach(fragmentManager, holder);
        if (holder instanceof BasicCardViewHolder)
            ((BasicCardViewHolder) holder).onViewAttached(TAG, false);
        else if (holder instanceof StoryYoutubeRecyclerViewHolder)
            ((StoryYoutubeRecyclerViewHolder) holder).onViewAttached(TAG, false);
        else if (holder instanceof StoryRecyclerViewHolder)
            ((StoryRecyclerViewHolder) holder).onViewAttached(TAG, false);
        else if (holder instanceof LiveCricketViewHolder)
            ((LiveCricketViewHolder) holder).onViewAttached();
        else if (holder instanceof AutoPlayVideoRecyclerViewHolder)
            ((AutoPlayVideoRecyclerViewHolder) holder).onViewAttached(fragmentManager);
        else if (holder instanceof VideoDetailPageRecyclerViewHolder)
            ((VideoDetailPageRecyclerViewHolder) holder).onViewAttached(TAG, false);
        else if (holder instanceof LiveNewsVideoViewHolder)
            ((LiveNewsVideoViewHolder) holder).onViewAttached(fragmentManager);
        else if (holder instanceof StoryPhotoRecyclerViewHolder)
            ((StoryPhotoRecyclerViewHolder) holder).onViewAttached(TAG, false);
        else if (holder instanceof StoryPhotosSliderRecyclerViewHolder)
            ((StoryPhotosSliderRecyclerViewHolder) holder).onViewAttached(TAG, false);
        else if (holder instanceof StoryNewsRecyclerViewHolder)
            ((StoryNewsRecyclerViewHolder) holder).onViewAttached(TAG, false);
        else if(holder instanceof TickerSliderViewHolder)
            ((TickerSliderViewHolder) holder).onViewAttachedToWindow();
        else if(holder instanceof RecoFullScreenImageCarouselViewHolder)
            ((RecoFullScreenImageCarouselViewHolder) holder).onViewAttached(TAG, false);
        else if (holder instanceof StoryHomeRecyclerViewHolder)
            ((StoryHomeRecyclerViewHolder) holder).onViewAttached(TAG, false);
        else if (holder instanceof StoryHomePhotoRecyclerViewHolder)
            ((StoryHomePhotoRecyclerViewHolder) holder).onViewAttached(TAG, false);
        else if (holder instanceof DailyDoseViewHolder)
            ((DailyDoseViewHolder) holder).onViewAttached();
        else if (holder instanceof RecoPostCarouselViewHolder)
            ((RecoPostCarouselViewHolder) holder).onViewAttached(TAG, false);
        else if (holder instanceof RecoImageCarouselViewHolder)
            ((RecoImageCarouselViewHolder) holder).onViewAttached(TAG, false);
        else if (holder instanceof RecoShortsCarouselViewHolder)
            ((RecoShortsCarouselViewHolder) holder).onViewAttached(TAG, false);
        else if (holder instanceof RecoFullScreenShortsCarouselViewHolder)
            ((RecoFullScreenShortsCarouselViewHolder) holder).onViewAttached(TAG, false);
        else if (holder instanceof PostViewHolder)
            ((PostViewHolder) holder).onViewAttached(TAG, false);
        else if (holder instanceof SpaceRedirectionCardViewHolder)
            ((SpaceRedirectionCardViewHolder) holder).onViewAttached(TAG, false);
        else if (holder instanceof PeopleCarouselViewHolder)
            ((PeopleCarouselViewHolder) holder).onViewAttached(TAG, false);
        else if (holder instanceof ProductCarouselViewHolder)
            ((ProductCarouselViewHolder) holder).onViewAttached(TAG, false);
        else if (holder instanceof TopicsCarouselViewHolder)
            ((TopicsCarouselViewHolder) holder).onViewAttached(TAG, false);
        else if (holder instanceof AdViewHolder) {
            // If an engine ad throws while attaching, its row is removed from the list and its
            // position marked discarded in the ad loader.
            try {
                ((AdViewHolder<?>) holder).onViewAttached(TAG, false);
            }catch (Exception e) {
                e.printStackTrace();
                // The holder's own dataPosition is used, not the adapter position, so it names the
                // place the ad held when it was bound.
                int position = ((AdViewHolder<?>) holder).dataPosition;
                removeAd(position);
                listAdLoader.addDiscardedPosition(position);
            }
        }

        else if (holder instanceof BaseViewHolder)
            ((BaseViewHolder) holder).onViewAttached(TAG, false);
        else if(holder instanceof DiscoverCarouselViewHolder)
            ((DiscoverCarouselViewHolder) holder).onViewAttached(TAG, false);
    }

    // This event is triggered when the ViewHolder is no longer visible
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Mirrors the attach chain for holders that need a detach call;
        // PVLargeAdRecyclerViewHolder is tested first and receives fragmentManager.
        if (holder instanceof PVLargeAdRecyclerViewHolder)
            ((PVLargeAdRecyclerViewHolder) holder).onViewDetachedFromWindow(fragmentManager);
        else if (holder instanceof BasicCardViewHolder)
            ((BasicCardViewHolder) holder).onViewDetachedFromWindow(TAG, false);
        else if (holder instanceof SmallCardViewHolder)
            ((SmallCardViewHolder) holder).onViewDetachedFromWindow();
        else if (holder instanceof NearbyRecyclerViewHolder)
            ((NearbyRecyclerViewHolder) holder).onViewDetachedFromWindow();
        else if (holder instanceof NearByNewsItemViewHolder)
            ((NearByNewsItemViewHolder) holder).onViewDetachedFromWindow(TAG, false);
        else if (holder instanceof RecommendationNewsItemViewHolder)
            ((RecommendationNewsItemViewHolder) holder).onViewDetachedFromWindow(TAG, false);
        else if (holder instanceof VideoViewHolder)
            ((VideoViewHolder) holder).onViewDetachedFromWindow();
        else if (holder instanceof NotificationViewHolder)
            ((NotificationViewHolder) holder).onViewDetachedFromWindow();
        else if (holder instanceof PVSmallAdRecyclerViewHolder)
            ((PVSmallAdRecyclerViewHolder) holder).onViewDetachedFromWindow();
        else if (holder instanceof AdmobLargeAdRecyclerViewHolder)
            ((AdmobLargeAdRecyclerViewHolder) holder).onViewDetachedFromWindow();
        else if (holder instanceof AdmobSmallAdRecyclerViewHolder)
            ((AdmobSmallAdRecyclerViewHolder) holder).onViewDetachedFromWindow();
        else if (holder instanceof AutoPlayVideoRecyclerViewHolder)
            ((AutoPlayVideoRecyclerViewHolder) holder).onViewDetachedFromWindow(fragmentManager);
        else if (holder instanceof VideoDetailPageRecyclerViewHolder)
            ((VideoDetailPageRecyclerViewHolder) holder).onViewDetachedFromWindow(TAG, false);
        else if (holder instanceof LiveNewsVideoViewHolder)
            ((LiveNewsVideoViewHolder) holder).onViewDetachedFromWindow(fragmentManager);
        else if (holder instanceof NewsPayUItemViewHolder)
            ((NewsPayUItemViewHolder) holder).onViewDetachedFromWindow();
        else if (holder instanceof StoryYoutubeRecyclerViewHolder)
            ((StoryYoutubeRecyclerViewHolder) holder).onViewDetachedFromWindow(TAG, false);
        else if (holder instanceof StoryRecyclerViewHolder)
            ((StoryRecyclerViewHolder) holder).onViewDetachedFromWindow(TAG, false);
        else if (holder instanceof StoryPhotoRecyclerViewHolder)
            ((StoryPhotoRecyclerViewHolder) holder).onViewDetachedFromWindow(TAG, false);
        else if (holder instanceof StoryPhotosSliderRecyclerViewHolder)
            ((StoryPhotosSliderRecyclerViewHolder) holder).onViewDetachedFromWindow(TAG, false);
        else if (holder instanceof StoryNewsRecyclerViewHolder)
            ((StoryNewsRecyclerViewHolder) holder).onViewDetachedFromWindow(TAG, false);
        else if(holder instanceof TickerSliderViewHolder)
            ((TickerSliderViewHolder) holder).onViewDetachedFromWindow();
        else if(holder instanceof RecoFullScreenImageCarouselViewHolder)
            ((RecoFullScreenImageCarouselViewHolder) holder).onViewDetachedFromWindow(TAG, false);
        else if (holder instanceof StoryHomeRecyclerViewHolder)
            ((StoryHomeRecyclerViewHolder) holder).onViewDetachedFromWindow(TAG, false);
        else if (holder instanceof StoryHomePhotoRecyclerViewHolder)
            ((StoryHomePhotoRecyclerViewHolder) holder).onViewDetachedFromWindow(TAG, false);
        else if (holder instanceof DailyDoseViewHolder)
            ((DailyDoseViewHolder) holder).onViewDetachedFromWindow();
        else if (holder instanceof RecoPostCarouselViewHolder)
            ((RecoPostCarouselViewHolder) holder).onViewDetachedFromWindow(TAG, false);
        else if (holder instanceof RecoImageCarouselViewHolder)
            ((RecoImageCarouselViewHolder) holder).onViewDetachedFromWindow(TAG, false);
        else if (holder instanceof RecoShortsCarouselViewHolder)
            ((RecoShortsCarouselViewHolder) holder).onViewDetachedFromWindow(TAG, false);
        else if (holder instanceof RecoFullScreenShortsCarouselViewHolder)
            ((RecoFullScreenShortsCarouselViewHolder) holder).onViewDetachedFromWindow(TAG, false);
        else if (holder instanceof PostViewHolder)
            ((PostViewHolder) holder).onViewDetachedFromWindow(TAG, false);
        else if (holder instanceof SpaceRedirectionCardViewHolder)
            ((SpaceRedirectionCardViewHolder) holder).onViewDetachedFromWindow(TAG, false);
        else if (holder instanceof PeopleCarouselViewHolder)
            ((PeopleCarouselViewHolder) holder).onViewDetachedFromWindow(TAG, false);
        else if (holder instanceof ProductCarouselViewHolder)
            ((ProductCarouselViewHolder) holder).onViewDetachedFromWindow(TAG, false);
        else if (holder instanceof TopicsCarouselViewHolder)
            ((TopicsCarouselViewHolder) holder).onViewDetachedFromWindow(TAG, false);
        else if (holder instanceof BaseViewHolder)
            ((BaseViewHolder) holder).onViewDetachedFromWindow(TAG, false);
        else if (holder instanceof DiscoverCarouselViewHolder)
            ((DiscoverCarouselViewHolder) holder).onViewDetachedFromWindow(TAG, false);
        else if (holder instanceof AdViewHolder)
            ((AdViewHolder<?>) holder).onViewDetachedFromWindow(TAG, false);
        // The observer is told last, after the holder has handled its own detach.
        ViewHolderObserver.get().detach(fragmentManager, holder);
    }

    public RdExoPlayerView getmExoPlayerView() {
        return mExoPlayerView;
    }

    /**
     * Only StoryRecyclerViewHolder instances built after this call receive the new player view.
     */
    public void setmExoPlayerView(RdExoPlayerView mExoPlayerView) {
        this.mExoPlayerView = mExoPlayerView;
    }

    /**
     * Tears the adapter down: empties the list, which is the caller's list too, drops the list,
     * the click listener, the activity and the inflater, and destroys the HeadlineRefreshHandler
     * instance. Row creation needs the inflater and activity, so the adapter is not meant to
     * create or bind rows after this.
     */
    public void destroy() {
        if (posts != null) {
            posts.clear();
            posts = null;
        }
        this.newsItemClickListener = null;
        this.activity = null;
        this.inflater = null;
        HeadlineRefreshHandler handler = HeadlineRefreshHandler.getInstance(null);
        handler.destroy();
        if (LocationRefreshHandler.getInstance(activity) != null && locationChangeListner != null)
            LocationRefreshHandler.getInstance(activity).removeListener(locationChangeListner);
    }

    public ViewHolderData getData() {
        return data;
    }

    /**
     * Replaces the value future carousel holders get; existing holders keep the old one.
     */
    public void setData(ViewHolderData data) {
        this.data = data;
    }

    /**
     * Holders receive the click listener at creation, so set it before rows are built.
     */
    public void setNewsItemClickListener(OnNewsItemClickListener newsItemClickListener) {
        this.newsItemClickListener = newsItemClickListener;
    }

    public void setPhotoClickListener(OnPhotoClickListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    public void setDarkThemeChangeListener(DarkThemeChangeClickListener darkThemeChangeClickListener) {
        this.darkThemeChangeClickListener = darkThemeChangeClickListener;
    }

    public void setDoNotAutoPlayVeryFirstVideoFeed(boolean doNotAutoPlayVeryFirstVideo) {
        this.doNotAutoPlayVeryFirstVideo = doNotAutoPlayVeryFirstVideo;
    }

    /**
     * Returns the live list, not a copy; getPosts returns the same reference.
     */
    public List<Object> getList() {
        return posts;
    }

    /**
     * Replaces the list reference and tells ViewHolderObserver about the new items. It does not
     * notify RecyclerView, so the caller has to call a notify method for the rows to change.
     */
    public void setPosts(List<Object> posts) {
        this.posts = posts;
        ViewHolderObserver.get().setItems(fragmentManager, posts);

    }

    public List<Object> getPosts() {
        return posts;
    }

    public void setPollParticipationListener(OnPollParticipationListener pollLister) {
        this.pollParticipationListener = pollLister;
    }

    public LocationChangeListener getLocationChangeListner() {
        return locationChangeListner;
    }

    /**
     * Given to NearbyRecyclerViewHolder at creation and removed from LocationRefreshHandler in
     * destroy.
     */
    public void setLocationChangeListner(LocationChangeListener listener) {
        this.locationChangeListner = listener;
    }

    public void setNotificationRecommendationItemClickListener(NotificationRecommendationItemClickListener listener) {
        this.notificationRecommendationItemClickListener = listener;
    }

    public String getPostOwnerId() {
        return postOwnerId;
    }

    /**
     * Read when comment and review holders are built.
     */
    public void setPostOwnerId(String postOwnerId) {
        this.postOwnerId = postOwnerId;
    }

    public Map<String, String> getAbData() {
        return abData;
    }

    /**
     * Stores the map for later binds and, when it is non-null, copies its "exp_profile_name" value
     * into UserSharedPref; a missing key stores null there, while a null map leaves the preference
     * untouched.
     */
    public void setAbData(Map<String, String> abData) {
        this.abData = abData;
        if (abData != null) {
            String profileName = abData.get("exp_profile_name");
            UserSharedPref.getInstance().setAbProfileName(profileName);
        }
    }

    /**
     * Only delegates to RecyclerView.Adapter; with stable ids on, getItemId supplies the position
     * as the id.
     */
    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    /**
     * Only one bind listener is kept; a second call replaces the first.
     */
    public void setOnBindListener(OnBindListener onBindListener) {
        this.onBindListener = onBindListener;
    }

    /**
     * Clears the last-bound state; with lastBoundPosition at -1, the next bind reports direction 1
     * wherever it lands, since any position minus -1 is positive.
     */
    public void resetCache() {
        this.lastBoundPosition = -1;
        this.lastBoundViewHolder = null;
    }

    /**
     * Passed to BasicCardViewHolder and to community post ad inner holders; those built before
     * this call keep the previous listener.
     */
    public void setPlayerStateLister(RdExoPlayerView.RdExoPlayerStateListener playerStateListener) {
        this.playerStateListener = playerStateListener;
    }

    public void setAutoScrollToNextListener(PlayerViewHolder.AutoScrollToNextListener autoScrollToNextListener) {
        this.autoScrollToNextListener = autoScrollToNextListener;
    }

    public String getCardType() {
        return cardType;
    }

    /**
     * Set before items are typed. RecyclerView keeps each row's view type, so changing the mode
     * later only affects rows once a notify call makes it ask again.
     */
    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * Handles an engine ad that failed to render. On the main thread it looks up the ad at the
     * holder's data position; if that ad has a fallback, it switches the ad to the fallback,
     * releases the holder and asks RecyclerView to bind the row again. An ad without a fallback is
     * left as it is.
     */
    @Override
    public void onAdRenderFailure(AdViewHolder<?> viewHolder) {
        if(viewHolder == null) {  return;}
        AppContext.getInstance().mainThreadHandler.post(()->{
            // The list may have shrunk since the holder was bound, so a data position at or past
            // the end is dropped. The item found is cast to AdEntity, so the position has to still
            // hold an ad.
            if(((BaseViewHolder)viewHolder).dataPosition >= posts.size()) return;
            AdEntity ad = (AdEntity) posts.get(((BaseViewHolder)viewHolder).dataPosition);
            AdEntity fallback = ad.fallback();
            if(fallback != null) {
                ad.setUseFallback(true);
                // A fallback whose state is declared before CONSIDERED is raised to CONSIDERED;
                // later states are kept as they are. The comparison uses enum declaration order.
                if(fallback.state().ordinal() < AdEntity.AdState.CONSIDERED.ordinal())
                    fallback.setState(AdEntity.AdState.CONSIDERED);
                // The same ad object is removed and put back at its place: with ten items and
                // position 4, removal leaves nine and it is inserted at 4; for position 9, the
                // list has nine after removal, so it is appended and sits at 9 again. Only the
                // ad's fallback flag differs afterwards.
                posts.remove(((BaseViewHolder)viewHolder).dataPosition);
                if(((BaseViewHolder)viewHolder).dataPosition < posts.size())
                    posts.add(((BaseViewHolder)viewHolder).dataPosition, ad);
                else
                    posts.add(ad);
                // The holder is released before the change notice, and notifyItemChanged then
                // makes RecyclerView bind the row again with useFallback set on the ad.
                viewHolder.release();
                notifyItemChanged(((BaseViewHolder)viewHolder).dataPosition);
            }
        });
    }

    public List<String> getContentParams() {
        return contentParams;
    }

    /**
     * Holders built before this call keep the previous list instance, and later addParams calls
     * reach only the new one.
     */
    public void setContentParams(List<String> contentParams) {
        this.contentParams = contentParams;
    }

    public String getLocationId() {
        return locationId;
    }

    /**
     * Location id and type id are passed to IssueViewHolder at each bind.
     */
    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationTypeId() {
        return locationTypeId;
    }

    public void setLocationTypeId(String locationTypeId) {
        this.locationTypeId = locationTypeId;
    }

    /**
     * Passed to holders at creation and to engine ad holders again at every bind.
     */
    public void setAdFeedbackItemListener(AdFeedbackItemListener adFeedbackItemListener) {
        this.adFeedbackItemListener = adFeedbackItemListener;
    }

    /**
     * Removes the row only while it still holds a DiscoverCarousel, so a position now pointing at
     * another item is ignored. The position has to lie inside the list, as List.get throws
     * otherwise. Unlike removeAd, the notice is sent at once, not posted.
     */
    @Override
    public void notifyDiscoverCarouselRemoved(int position) {
        if(!CollectionUtils.isEmpty(posts) && posts.size()>0 ){
            if(posts.get(position) instanceof DiscoverCarousel) {
                posts.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * Only the first row is checked; a TickerSlider at any other position stays in the list.
     */
    @Override
    public void notifyTickerSliderRemoved() {
        if(!CollectionUtils.isEmpty(posts) && posts.size()>0 ){
            if(posts.get(0) instanceof TickerSlider) {
                posts.remove(0);
                notifyItemRemoved(0);
            }
        }
    }

    /**
     * Keeps the RecyclerView so holders built later can be given it.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Reaches only holders built after this call, and is overwritten whenever getItemViewType
     * types a RecommendationHeader.
     */
    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }
}
