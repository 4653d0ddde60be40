/*
 * Base fragment for a scrolling feed shown in a RecyclerView. It pages a main feed from the
 * network, weaves items from several secondary feeds between the main-feed posts, and places fixed
 * cards at positions that subclasses choose. Requests go through response handlers or the
 * interleaving gateway with this fragment as listener, and onResponseAction dispatches on an
 * integer response type to update that feed's batch id, etag and buffer. Everything displayed
 * lives in masterList, which the adapter reads directly, so insertions are followed by adapter
 * notifications. Running flags keep one request per feed in flight, and most URL, position and
 * interval getters here return null, -1 or fixed defaults for subclasses to override.
 */
package com.sylalix.mobile.home.common.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.appsflyer.AppsFlyerProperties;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.legacy.AdBuffer;
import com.sylalix.mobile.ads.legacy.dto.Ad;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.DetailedDBProvider;
import com.sylalix.mobile.bwutil.BwEstRepo;
import com.sylalix.mobile.bwutil.entity.CQParams;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.cache.ViewPagerDataSet;
import com.sylalix.mobile.community.model.AlternateFeed;
import com.sylalix.mobile.community.model.AlternatePeople;
import com.sylalix.mobile.community.model.AlternateProduct;
import com.sylalix.mobile.community.model.AlternateTopics;
import com.sylalix.mobile.community.model.CommentResponse;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.CurrentAffairsTestSeriesResponse;
import com.sylalix.mobile.community.model.DistrictIssuesList;
import com.sylalix.mobile.community.model.DuplicatePost;
import com.sylalix.mobile.community.model.ExploreFeed;
import com.sylalix.mobile.community.model.HeaderFeed;
import com.sylalix.mobile.community.model.Issue;
import com.sylalix.mobile.community.model.NearbyPeopleCarousel;
import com.sylalix.mobile.community.model.PeopleModel;
import com.sylalix.mobile.community.model.PeopleResponse;
import com.sylalix.mobile.community.model.PostResponse;
import com.sylalix.mobile.community.model.PostStats;
import com.sylalix.mobile.community.model.RecentlyFollowed;
import com.sylalix.mobile.community.model.TopTrendingTopics;
import com.sylalix.mobile.community.model.Topic;
import com.sylalix.mobile.community.model.TopicResponse;
import com.sylalix.mobile.community.model.WeatherReport;
import com.sylalix.mobile.community.util.InterleavingFeedGateway;
import com.sylalix.mobile.constants.AdConstants;
import com.sylalix.mobile.constants.ResponseTypes;
import com.sylalix.mobile.cricket.LiveCricketMatch;
import com.sylalix.mobile.cricket.cricketbean.RateUsModel;
import com.sylalix.mobile.customviews.CustomSwipeToRefresh;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.detailed.BucketModel;
import com.sylalix.mobile.detailed.BucketResponse;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.headers.Campaigns;
import com.sylalix.mobile.headers.Classifieds;
import com.sylalix.mobile.headers.DarkThemeCard;
import com.sylalix.mobile.headers.DiscoverCarousel;
import com.sylalix.mobile.headers.Headlines;
import com.sylalix.mobile.headers.LanguageSuggestion;
import com.sylalix.mobile.headers.MemberProfileHint;
import com.sylalix.mobile.headers.NearbyCommunities;
import com.sylalix.mobile.headers.NearbyNews;
import com.sylalix.mobile.headers.SeeAllCard;
import com.sylalix.mobile.headers.ShareCard;
import com.sylalix.mobile.headers.Topics;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.home.dailydose.data.DailyDoseRequestHandler;
import com.sylalix.mobile.home.dailydose.domain.DailyDoseHeader;
import com.sylalix.mobile.home.views.main.adapters.MainFeedRecyclerViewAdapter;
import com.sylalix.mobile.home.views.main.adapters.ViewHolderData;
import com.sylalix.mobile.live.LiveChannels;
import com.sylalix.mobile.location.LocationChangeListener;
import com.sylalix.mobile.location.LocationRefreshHandler;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.FollowEventChanged;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.messaging.event.PostInfoHideEvent;
import com.sylalix.mobile.messaging.event.UnFollowEventChanged;
import com.sylalix.mobile.model.AutostartModel;
import com.sylalix.mobile.model.MetricsResponse;
import com.sylalix.mobile.network.retrofit.NetworkResponseHandler;
import com.sylalix.mobile.other.AutoStartDialog;
import com.sylalix.mobile.other.CustomTopicList;
import com.sylalix.mobile.other.ExploreList;
import com.sylalix.mobile.pagination.DarkThemeChangeClickListener;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.preferences.LabelSharedPreference;
import com.sylalix.mobile.pushnotifications.NotificationResponse;
import com.sylalix.mobile.pvutil.helper.StaticConfigDataProvider;
import com.sylalix.mobile.recoservice.model.PostResponseV2;
import com.sylalix.mobile.recoservice.util.PostResponseHandler;
import com.sylalix.mobile.remoteconfig.RemoteConfigHelper;
import com.sylalix.mobile.search.MemberProfileHintPopup;
import com.sylalix.mobile.search.VideoPopupActivity;
import com.sylalix.mobile.space.industry.viewholders.SpaceCompanyCarouselViewHolder;
import com.sylalix.mobile.space.industry.viewholders.SpaceProductCarouselViewHolder;
import com.sylalix.mobile.space.industry.viewholders.SpaceTopicCarouselViewHolder;
import com.sylalix.mobile.space.model.AlternateSpace;
import com.sylalix.mobile.space.model.CompanyListResponse;
import com.sylalix.mobile.space.model.ProductItem;
import com.sylalix.mobile.space.model.ProductListResponse;
import com.sylalix.mobile.space.model.Space;
import com.sylalix.mobile.space.model.SpaceListResponse;
import com.sylalix.mobile.space.model.TopicListResponse;
import com.sylalix.mobile.topics.NextBatch;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.squareup.otto.Subscribe;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.NameValuePair;
import org.joda.time.DateTime;
import org.joda.time.Seconds;
import org.json.JSONObject;

import timber.log.Timber;

public class DefaultRecyclerViewFragment extends MainFragment implements PostResponseHandler.ResponseHandlerListener, NetworkResponseHandler.ResponseHandlerListener, OnNewsItemClickListener, SwipeRefreshLayout.OnRefreshListener, Response.ErrorListener, Response.Listener, NestedScrollView.OnScrollChangeListener, LocationChangeListener, DarkThemeChangeClickListener {

    /**
     * Same key that newInstance(String) writes the language id under, so subclasses can read it
     * back from getArguments().
     */
    public static final String EXTRA_LANG_ID = "extra.lang.id";
    public static final int POST_COMMENT = 14;
    public static final int RESULT_LOAD_LOCATION = 23432;
    public static final String TAG = DefaultRecyclerViewFragment.class.getSimpleName();
    public static int POST_QUESTION = 2;

    /**
     * Map taken from a reco-service main-feed response and passed to the adapter through setAbData
     * each time such a response arrives.
     */
    public Map<String, String> ab;
    /**
     * Read once in onCreate from getAdInterval; loadAd does nothing while this is zero or
     * negative.
     */
    public int adInterval;
    public int adStartPosition;
    public String alternateFeedList2Url;
    public String alternateFeedListUrl;
    public String alternateFeedSliderUrl;
    public String alternatePeopleSliderUrl;
    public String alternateProductSliderUrl;
    public String alternateSpaceListUrl;
    public String alternateTopicsSliderUrl;
    public AppMetrics appMetricsInstance;
    /**
     * Bound by ButterKnife; shown while a later page is loading and hidden by
     * dismissBottomProgressBar whenever a page lands, fails or turns out empty.
     */
    @BindView(R.id.progressBarBottom)
    @Nullable
    public View bottomProgressBar;
    /**
     * Copied from PAGE_NAME in onCreate, so a PAGE_NAME assigned after onCreate does not reach
     * this field.
     */
    public String communityPageType;
    public String companyId;
    public DetailedDBProvider detailedDBProvider;
    public GestureDetectorCompat detector;
    public int feedHintInterval;
    public int feedHintStartPosition;
    /**
     * When above zero, loadInitialMainFeedInternal logs the milliseconds elapsed since this time
     * as a prefill timing event and then resets it to 0, so each start time is reported once.
     */
    protected long fetchPrefillStartedAt;
    public DateTime firstBatchTs;
    public Runnable handle_runnable;
    /**
     * When true as a first-page (type 11) response arrives, the list is not reset to the header
     * and the flag is cleared instead, so the fetched page is appended after the prefilled items.
     */
    protected boolean hasPrefill;
    public String headerFeedUrl;
    public int interleaveFeed2Interval;
    public int interleaveFeedInterval;
    public int interleavePeopleInterval;
    public int interleaveProductInterval;
    public int interleaveTopicsInterval;
    private InterleavingFeedGateway interleavingFeedGateway;
    public int interleavingFeedList1StartPosition;
    public int interleavingFeedList2StartPosition;
    public int interleavingFeedSliderStartPosition;
    public int interleavingPeopleStartPosition;
    public int interleavingProductStartPosition;
    public int interleavingTopicsStartPosition;
    private boolean isAdsEnabled;
    private boolean isAlternateFeedList2APIRunning;
    private boolean isAlternateFeedListAPIRunning;
    private boolean isAlternateFeedSliderAPIRunning;
    private boolean isAlternatePeopleSliderAPIRunning;
    private boolean isAlternateProductSliderAPIRunning;
    private boolean isAlternateSpaceListAPIRunning;
    private boolean isAlternateTopicsSliderAPIRunning;
    /**
     * Set by refillMainFeed before a main-feed request; refillMainFeed returns early while it is
     * true, and the response, the error callback or the empty-URL and offline paths clear it.
     */
    public boolean isMainFeedAPIRunning;
    /**
     * While true, scroll-idle interleaving and next-batch loading are skipped, and the empty-state
     * text is not shown on a failed or empty first page.
     */
    public boolean isOfflineFeedShowing;
    private boolean isPullToRefreshOn;
    public LabelsDatabase labelsDatabase;
    public String latitude;
    public LinearLayoutManager layoutManager;
    private LifecycleRegistry lifecycleRegistry;
    public String locationNewsFeedUrl;
    public String longitude;
    /**
     * Created lazily through getAdapter by whichever helper first needs it, and set back to null
     * in onDestroyView.
     */
    public MainFeedRecyclerViewAdapter mAdapter;
    public int mCurrentVisibleItem;
    @BindView(R.id.recyclerView)
    @Nullable
    public RecyclerView mRecyclerView;
    public String mainFeedUrl;
    /**
     * Cursor object of the non-reco main feed; hasNextBatch reads its id when the request type is
     * "post", and it is sent as the request payload.
     */
    private NextBatch nextBatchOfMainFeed;
    @BindView(R.id.tv_no_postData)
    @Nullable
    public TextView noPostsData;
    /**
     * Raw value copied from a reco-service main-feed response; nothing else in this class reads
     * it.
     */
    public Object pbReq;
    /**
     * Counts every item passed to displayFeed, including a language suggestion card and items
     * later dropped as duplicates by FeedAppender.
     */
    public int postCount;
    private PostStats postStats;
    /**
     * Set in onPause and cleared in onResume, which uses the gap to decide between a full refresh
     * and taking pagination back from the view pager.
     */
    public DateTime previousActiveStateTs;
    public int previousDirection;
    /**
     * Holds the last visible position from the previous displayScrollToTop call, despite its name,
     * and is compared with the new one to find the scroll direction.
     */
    public int previousFirstVisiblePosition;
    public String productId;
    @BindView(R.id.child_progressbar)
    @Nullable
    public ProgressBar progressBarView;
    /**
     * Incremented on each successful pull-to-refresh response; refreshMainFeed restarts from the
     * first batch when this is a positive multiple of the configured reset limit.
     */
    public int pullToRefreshRequestCount;
    /**
     * Time the last refresh request was sent; refreshPage refuses another one until the configured
     * wait has passed.
     */
    public DateTime pullToRefreshTs;
    public String radius;
    public int requestCount;
    /**
     * Status code of the most recent response of any type; hasNextBatch treats 204 as the end of a
     * reco-service main feed.
     */
    int responseStatusCode;
    private boolean runningMatches;
    public int scrollStateIdleCount;
    /**
     * Kept so the pending idle callback can be cancelled when scrolling resumes or the view is
     * destroyed.
     */
    private Runnable scrollStateIdleRunnable;
    public int scrollingUpCount;
    @BindView(R.id.scrolltotop)
    @Nullable
    public Button scrolltotop;
    public boolean show;
    public int sliderFeedInterval;
    public String spaceId;
    public int spaceListInterval;
    public int spaceListStartPosition;
    public boolean useLocationCoordinatesForAPI;
    @BindView(R.id.swipe_refresh_layout)
    @Nullable
    public CustomSwipeToRefresh verticleSwipeRefreshLayout;
    public SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
    /**
     * Etag of the latest first-page response; refreshMainFeed sends it on a pull unless the
     * subclass continues from the current batch.
     */
    public String firstETagForMainFeed = "0";
    public int mainFeedAPIRequestCount = 0;
    /**
     * Position of the last ad slot; 0 means no slot has been used yet, so loadAd waits for
     * adStartPosition instead of measuring an interval.
     */
    public int previousAdPosition = 0;
    /**
     * The single list the adapter renders; getAdapter hands this object to the adapter, so the
     * code changes it in place with clear, add and remove rather than replacing it once an adapter
     * exists.
     */
    public List<Object> masterList = new ArrayList<>();
    public List<Object> copyOfMasterList = new ArrayList<>();
    /**
     * Buffers of items fetched from the secondary feeds; the get*Part helpers remove entries from
     * the front as they are woven into masterList, and clearInterleavingFeeds empties them all.
     */
    public List<Object> alternateFeedList = new ArrayList<>();
    public List<Object> alternateFeedList2 = new ArrayList<>();
    public List<AlternateFeed> alternateFeedSlider = new ArrayList<>();
    public List<AlternatePeople> alternatePeopleSlider = new ArrayList<>();
    public List<AlternateTopics> alternateTopicsSlider = new ArrayList<>();
    public List<AlternateSpace> alternateSpaceLists = new ArrayList<>();
    public List<AlternateProduct> alternateProductSlider = new ArrayList<>();
    public HeaderFeed headerFeed = new HeaderFeed();
    /**
     * Etags returned by each feed; "0" is the starting value written back by resetData and
     * clearInterleavingFeeds.
     */
    public String etagOfMainFeed = "0";
    public String etagOfAlternateFeedList = "0";
    public String etagOfAlternateFeedList2 = "0";
    public String etagOfAlternateFeedSlider = "0";
    public String etagOfPeopleSlider = "0";
    public String etagOfProductSlider = "0";
    public String etagOfTopicsSlider = "0";
    public String etagOfSpaceList = "0";
    public String etagOfHeaderFeed = "0";
    /**
     * Batch cursors per feed; "0" requests the first batch, while hasNextBatchId treats null and
     * the literal "null" as the end of that feed.
     */
    public String nextBatchIdOfMainFeed = "0";
    public String nextBatchIdOfAlternateFeedList = "0";
    public String nextBatchIdOfAlternateFeedList2 = "0";
    public String nextBatchIdOfAlternateFeedSlider = "0";
    public String nextBatchIdOfHeaderFeed = "0";
    public String nextBatchIdOfPeopleSlider = "0";
    public String nextBatchIdOfProductSlider = "0";
    public String nextBatchIdOfTopicsSlider = "0";
    public String nextBatchIdOfSpaceList = "0";
    /**
     * Query parameters passed to ViewPagerDataSet together with the feed URL when an item is
     * opened, so the pager can keep paging the same feed.
     */
    public List<NameValuePair> mainFeedQParams = new ArrayList<>();
    public List<NameValuePair> alternateFeedListQParams = new ArrayList<>();
    public List<NameValuePair> alternateFeedList2QParams = new ArrayList<>();
    public List<NameValuePair> alternateFeedSliderQParams = new ArrayList<>();
    public List<NameValuePair> alternatePeopleSliderQParams = new ArrayList<>();
    public List<NameValuePair> alternateProductSliderQParams = new ArrayList<>();
    public List<NameValuePair> alternateTopicsSliderQParams = new ArrayList<>();
    public List<NameValuePair> alternateSpaceListQParams = new ArrayList<>();
    public List<NameValuePair> headerFeedQParams = new ArrayList<>();
    /**
     * One flag per fixed card, set when the card is inserted so that later pages do not insert it
     * again; resetAtomicBooleans clears them before a fresh feed.
     */
    public AtomicBoolean hasHeader = new AtomicBoolean();
    public AtomicBoolean hasWeather = new AtomicBoolean();
    public AtomicBoolean hasFollowing = new AtomicBoolean();
    public AtomicBoolean hasTrendingTopics = new AtomicBoolean();
    public AtomicBoolean hasCustomTopics = new AtomicBoolean();
    public AtomicBoolean hasLiveCricketMatches = new AtomicBoolean();
    public AtomicBoolean hasNearbyNews = new AtomicBoolean();
    public AtomicBoolean hasHeadlines = new AtomicBoolean();
    public AtomicBoolean nearbyCommunities = new AtomicBoolean();
    public AtomicBoolean premiumAdSlot = new AtomicBoolean();
    public AtomicBoolean hasCampaigns = new AtomicBoolean();
    public AtomicBoolean hasShareCard = new AtomicBoolean();
    public AtomicBoolean hasClassifieds = new AtomicBoolean();
    public AtomicBoolean hasExplore = new AtomicBoolean();
    public AtomicBoolean hasTopics = new AtomicBoolean();
    public AtomicBoolean hasPeopleAndTags = new AtomicBoolean();
    public AtomicBoolean hasDarkModeCard = new AtomicBoolean();
    public AtomicBoolean hasCompanyCarousel = new AtomicBoolean();
    public AtomicBoolean hasProductCarousel = new AtomicBoolean();
    public AtomicBoolean hasTopicCarousel = new AtomicBoolean();
    public AtomicBoolean hasDailyDose = new AtomicBoolean();
    public AtomicBoolean hasDiscoverCarousel = new AtomicBoolean();
    /**
     * Returned by getPageName and used for analytics, adapter setup and the empty-state message
     * choice in noPostsAvailable.
     */
    public String PAGE_NAME = "default";
    public int lastInterLeavingType = 1;
    /**
     * Also cleared by onErrorResponse for types 11, 12 and 17 and by FeedAppender once a page has
     * been added.
     */
    public boolean isFeedAppending = false;
    public int previousFeedHintPosition = 0;
    private int nextFeedHint = 0;
    private List<Integer> feedHints = new ArrayList<>();
    public final Gson gson = new Gson();
    public int previousInterleaveFeedList1Position = 0;
    public int previousInterleaveFeedList2Position = 0;
    public int previousInterleaveFeedSliderPosition = 0;
    public int previousInterleavePeoplePosition = 0;
    public int previousInterleaveProductPosition = 0;
    public int previousInterleaveTopicsPosition = 0;
    public int previousSpaceListPosition = 0;
    /**
     * prefetchVideos starts video preloading only while this is 0 and then stores the buffered
     * count; resetData does not clear it.
     */
    public int lastCachedPos = 0;
    /**
     * Reco-service cursor taken from the latest PostResponseV2 and sent as the payload of the next
     * reco request.
     */
    public com.sylalix.mobile.recoservice.model.NextBatch nextBatchV2 = null;
    public BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getStringExtra("tab.selection.pos") == null) {
            }
        }
    };

    public static DefaultRecyclerViewFragment newInstance() {
        return new DefaultRecyclerViewFragment();
    }

    /**
     * Stores the language id under "extra.lang.id", the same literal as EXTRA_LANG_ID.
     */
    public static Fragment newInstance(String languageId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra.lang.id", languageId);
        Fragment fragment = new DefaultRecyclerViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public boolean loadFromBuffer() {
        return false;
    }

    /**
     * Hook called by refillMainFeed whenever the batch id is "0", before the running-request
     * check, so it fires even when a request is already in flight.
     */
    protected void fireFeedTriggerEvent() {
    }

    /**
     * Hook called by refillMainFeed just before a first-page request is sent while online.
     */
    protected void fireFetchFeedRequestEvent() {
    }

    /**
     * Hook called by refillMainFeed when a first-page request is abandoned because there is no
     * network.
     */
    protected void fireFetchFeedNoNetworkEvent() {
    }

    /**
     * Called in onCreate after the interleave starts and intervals are read but before
     * getAdInterval and getAdStartPosition, so arguments loaded here can affect the ad settings
     * but not the interleave ones.
     */
    public void loadArguments() {

    }

    /**
     * When false, loadInitialMainFeed goes through loadInitialMainFeedAfterPrefill instead of
     * requesting the feed at once.
     */
    protected boolean canTriggerMainFeedWithoutPrefill() {
        return true;
    }

    /**
     * Returns 0 when no layout manager is set; with no visible rows the layout manager reports -1,
     * which getCurrentPosition turns into 0.
     */
    public int getLastVisibleItemPosition() {
        return layoutManager == null ? 0 : layoutManager.findLastVisibleItemPosition();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Reads every interleave start and interval once here, so overrides of those getters must not
     * depend on state that is set later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        masterList = new ArrayList<>();
        communityPageType = this.PAGE_NAME;

        labelsDatabase = LabelsDatabase.getInstance();
        appMetricsInstance = AppMetrics.getInstance();

        interleavingFeedList1StartPosition = getInterleaveFeedList1StartPosition();
        interleavingFeedList2StartPosition = getInterleaveFeedList2StartPosition();
        interleavingFeedSliderStartPosition = getInterleaveFeedSliderStartPosition();
        interleavingPeopleStartPosition = getInterleavePeopleStartPosition();
        interleavingProductStartPosition = getInterleaveProductStartPosition();
        interleavingTopicsStartPosition = getInterleaveTopicsStartPosition();
        spaceListStartPosition = getSpaceListStartPosition();
        interleaveFeedInterval = getInterleaveFeedList1Interval();
        interleaveFeed2Interval = getInterleaveFeedList2Interval();
        sliderFeedInterval = getInterleaveFeedSliderFeedInterval();
        interleavePeopleInterval = getInterleavePeopleInterval();
        interleaveProductInterval = getInterleaveProductInterval();
        interleaveTopicsInterval = getInterleaveTopicsInterval();
        spaceListInterval = getSpaceListInterval();

        loadArguments();
        // Subclass hook run after loadArguments and before the ad settings are read.
        onCreate();
        adInterval = getAdInterval();
        // Two feed hints and a fixed interval of 5 are prepared here; the shown code reads neither
        // back.
        feedHintInterval = 5;
        adStartPosition = getAdStartPosition();
        isAdsEnabled = Util.isAdsEnabled();
        feedHints.add(1);
        feedHints.add(2);
        // The source page reaches the adapter only if an adapter already exists at this point.
        if (getArguments() != null) {
            String sourcePage = getArguments().getString("source.page");
            if (mAdapter != null)
                mAdapter.setSourcePage(sourcePage);
        }

        interleavingFeedGateway = new InterleavingFeedGateway();

        // A separate LifecycleRegistry moved to CREATED here, RESUMED in onResume and DESTROYED in
        // onDestroyView.
        lifecycleRegistry = new LifecycleRegistry(this);
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);

    }

    public void onCreate() {

    }

    /**
     * Hook that prefetchVideos calls with start count 1, the live masterList and the number of
     * videos to buffer.
     */
    public void startVideoPreloadingService(int startcount, List<Object> masterlist, int lastCachedPos) {

    }

    private int getOffset(int position) {
        return 0;
    }

    /**
     * When true, a pull-to-refresh continues from the current batch cursor instead of restarting
     * the feed, except on every reset-limit-th pull.
     */
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
    }

    /**
     * Posts the idle work 200 ms later on the main-thread handler; the scroll listener removes any
     * earlier runnable first, so only the latest idle state within 200 ms does the work.
     */
    private void startScrollStateRunnable(RecyclerView view) {
        scrollStateIdleRunnable = () -> {
            scrollStateIdleFunction(view);
        };
        AppContext.getInstance().mainThreadHandler.postDelayed(scrollStateIdleRunnable, 200L);
    }

    private void removeScrollStateRunnable() {
        if (scrollStateIdleRunnable != null)
            AppContext.getInstance().mainThreadHandler.removeCallbacks(scrollStateIdleRunnable);
    }

    /**
     * Runs after scrolling has been idle for 200 ms; the counter grows even when the offline feed
     * suppresses the interleaving.
     */
    public void scrollStateIdleFunction(RecyclerView view) {
        if (!isOfflineFeedShowing) {
            loadInterleavingItems();
        }
        scrollStateIdleCount++;
    }

    /**
     * Weaves card-style secondary items in just below the last visible row. The space list,
     * products, people and topics are collected into one temporary list in that order and inserted
     * in a single block. For example, with the last visible row at 14, pos is 15; products start
     * at 7 and, with no earlier product slot, qualify, while people (start 15) also qualify and
     * land after them.
     */
    private void loadInterleavingItems() {
        if (hasItemsInAdapter()) {
            int pos = getCurrentPosition();
            List<Object> tempMasterList = new ArrayList<>();
            loadSpaceList(pos, tempMasterList);
            loadInterleavingProducts(pos, tempMasterList);
            loadInterleavingPeople(pos, tempMasterList);
            loadInterleavingTopics(pos, tempMasterList);

            if (!tempMasterList.isEmpty()) {
                masterList.addAll(pos, tempMasterList);
                // Notifies from pos onward so the rows pushed down by the block are rebound.
                mAdapter.notifyItemRangeChanged(pos, masterList.size());
                tempMasterList.clear();
            }
        }
    }

    /**
     * Three cases decide whether more main-feed pages exist: a "post" request to the reco service
     * stops only on a 204 status, a "post" request otherwise needs a non-empty id in
     * nextBatchOfMainFeed, and a "get" request continues while nextBatchIdOfMainFeed is not null.
     */
    public boolean hasNextBatch() {
        boolean isPostRequest = ("post".equals(getMainFeedRequestType()));
        if (isPostRequest) {
            if (isRecoServiceMainFeedApi())
                return responseStatusCode == 204 ? false : true;
            else
                return nextBatchOfMainFeed == null || TextUtils.isEmpty(nextBatchOfMainFeed.getId()) ? false : true;
        } else
            return nextBatchIdOfMainFeed == null ? false : true;
    }

    /**
     * "0" counts as a valid id, so a first-batch request always passes; null and the literal
     * string "null" both mean the feed has ended.
     */
    public boolean hasNextBatchId(String id) {

        if (id != null && !id.equals("null")) {
            return true;
        }

        return false;
    }

    /**
     * Count as reported by the layout manager, which must already be set by
     * setRecyclerViewLayoutManager.
     */
    public int getItemCount() {
        return layoutManager.getItemCount();
    }

    private int getCurrentPosition() {
        return getLastVisibleItemPosition() + 1;
    }

    /**
     * Shown only while the stored popup count is 0; the count is raised as the request is sent, so
     * a failed request is not retried on a later call.
     */
    private boolean displayAutoStartNotifications() {
        if (appMetricsInstance.getNotificationPopupCount() == 0) {
            appAutoStartRequest();
            appMetricsInstance.incrementNotificationPopupCount();
            return true;
        }
        return false;
    }

    /**
     * Offers the profile hint at most once per session, for at most four hints in total (counts 0
     * to 3), and only when the app-open count is a multiple of 3, such as 3, 6 or 9. The stored
     * profile must miss a birth date, gender or name, or carry the name "guest".
     */
    private boolean loadMemberProfileHint() {
        if (!SessionCache.getInstance().hasProfileHint() && appMetricsInstance.getMemberProfileHintCount() <= 3 && appMetricsInstance.getAppOpenCount() % 3 == 0) {
            Member member = UserSharedPref.getInstance().getMemberProfile();
            if (member != null && (TextUtils.isEmpty(member.getDob()) || TextUtils.isEmpty(member.getGender()) || TextUtils.isEmpty(member.getName()) || "guest".equalsIgnoreCase(member.getName()))) {
                loadMemberProfileHintDialogue();
                return true;
            }
        }
        return false;
    }

    /**
     * The session flag and the hint count are updated before the dialog is shown; the dialog
     * cannot be cancelled by back or outside taps.
     */
    private void loadMemberProfileHintDialogue() {
        SessionCache.getInstance().setProfileHint(true);
        appMetricsInstance.incrementMemberProfileHintCount();
        Dialog dialog = new MemberProfileHintPopup(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Looks up the tutorial video URL in remote config keyed by the language id as a string; the
     * tutorial count is raised even when the URL is empty, so this check succeeds only once.
     */
    private boolean displayAppTutorial() {
        if (appMetricsInstance.getAppTutorialCount() == 0) {
            int languageId = CountrySharedPreference.getInstance().getLanguageId();
            String tutorialUrl = RemoteConfigHelper.getInstance().getConfigValue(String.valueOf(languageId), "app.tutorial.url", "https://youtu.be/Sci2K2Kme7U");
            if (!TextUtils.isEmpty(tutorialUrl))
                loadTutorialDialogue(tutorialUrl);
            appMetricsInstance.incrementAppTutorialCount();
            return true;
        }
        return false;
    }

    /**
     * The video type extra is "98" for a URL ending in .mp4, compared case-insensitively, and "99"
     * for anything else. context is cast to Activity for the pop-up transition, so it must be an
     * Activity.
     */
    private void loadTutorialDialogue(String videoUrl) {
        if (TextUtils.isEmpty(videoUrl))
            return;

        String type = "99";
        if (!TextUtils.isEmpty(videoUrl) && videoUrl.toLowerCase().endsWith(".mp4")) {
            type = "98";
        }

        Intent startVideo = new Intent(context, VideoPopupActivity.class);
        startVideo.putExtra("video.type", type);
        startVideo.putExtra("video.url", videoUrl);
        startVideo.putExtra("source.page", getPageName());
        startVideo.putExtra("origin_previous", getPageName());
        startActivity(startVideo);
        ((Activity) context).overridePendingTransition(R.anim.popup_pushup_in, R.anim.popup_pushup_out);
    }

    private void hideScrollToTop() {
        scrolltotop.setVisibility(View.GONE);
    }

    private void appAutoStartRequest() {
        // Only spaces in the manufacturer and model are replaced with %20; other characters go
        // into the query string as they are.
        String newManufacturer = android.os.Build.MANUFACTURER.replaceAll(" ", "%20");
        String newModel = android.os.Build.MODEL.replaceAll(" ", "%20");
        String sdk = String.valueOf(Build.VERSION.SDK_INT);
        String url = "https://api.newsfeed.example/pvrest-2/restapi/notifications/components?" + "manufacturer=" + newManufacturer + "&model=" + newModel + "&version=" + AppContext.getInstance().getCurrentVertion() + "&osversion=" + sdk + "&devicetype=2";

        // The AUTOSTARTTYPE response is handled in onResponseAction, which shows AutoStartDialog
        // when the model lists any components.
        NetworkResponseHandler networkResponseHandler = new NetworkResponseHandler();
        networkResponseHandler.setClazz(AutostartModel.class);
        networkResponseHandler.setListener(this);
        networkResponseHandler.setType(ResponseTypes.AUTOSTARTTYPE);
        networkResponseHandler.makeRequest(url);
    }

    /**
     * Takes back pagination from a detail pager opened from this fragment. The fragment must be
     * visible and its toString must match the instance stored at click time. Feed type 600 updates
     * the main-feed cursor and 602 the slider cursor; other ids change no cursor, but the shared
     * data is still cleared, so the handoff is consumed once.
     */
    private void updatePaginationFromViewPager() {

        if (getUserVisibleHint() && this.toString().equals(ViewPagerDataSet.getInstance().getClassInstance())) {
            String nextBatchId = ViewPagerDataSet.getInstance().getNextBatchId();

            if (!TextUtils.isEmpty(nextBatchId) && !nextBatchId.equals("null")) {

                int feedTypeId = ViewPagerDataSet.getInstance().getFeedTypeId();

                switch (feedTypeId) {
                    case 600:
                        nextBatchIdOfMainFeed = nextBatchId;
                        break;
                    case 602:
                        nextBatchIdOfAlternateFeedSlider = nextBatchId;
                        break;
                }
                ViewPagerDataSet.getInstance().setClassInstance(null);
                ViewPagerDataSet.getInstance().setUrlHelper(null);
                ViewPagerDataSet.getInstance().setNextBatchId(null);
                ViewPagerDataSet.getInstance().setBuckets(null);
                ViewPagerDataSet.getInstance().setPosts(null);
                ViewPagerDataSet.getInstance().setUrl(null);
                ViewPagerDataSet.getInstance().setqParams(null);
            }
        }
    }

    /**
     * Like isRequiredPosition with the ad fields, but without the minimum interval of 3; for
     * example, with the last ad at 10 and an interval of 5, position 16 is the first that
     * qualifies.
     */
    private boolean isAdPosition(int position) {

        if (masterList.size() < position)
            return false;

        if (previousAdPosition == 0) {
            if (position >= adStartPosition)
                return true;
        } else {
            if (position - previousAdPosition > adInterval)
                return true;
        }
        return false;
    }

    // The interval is never allowed to drop below 3 items
    private boolean isRequiredPosition(int position, int previousPosition, int initPosition, int fixedInterval) {
        // A position past the end of masterList never qualifies.
        if (masterList.size() < position)
            return false;

        // A previous position of 0 means nothing of this kind has been placed yet, so only the
        // start position applies.
        if (previousPosition == 0) {
            if (position >= initPosition) {
                return true;
            }
        } else {
            // With the last slot at 10 and an interval of 2, the interval is raised to 3, so 13
            // fails (a gap of 3 is not more than 3) and 14 is the first that qualifies.
            if (position - previousPosition > ((fixedInterval <= 3 ? 3 : fixedInterval))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Places one ad just below the last visible row when ads are enabled globally and on this
     * page, the interval is positive, and the adapter holds more than one item.
     */
    public void loadAd() {

        if (isAdsEnabled && adInterval > 0 && hasItemsInAdapter() && isAdsEnabledOnPage()) {

            int position = getLastVisibleItemPosition() + 1;

            if (isRequiredPosition(position, previousAdPosition, adStartPosition, adInterval)) {
                Ad ad = AdBuffer.getInstance().getAd(getAdPlacement());
                if (ad != null && ad.getNativeAd() != null) {
                    masterList.add(position, ad);
                    mAdapter.notifyItemInserted(position);
                }

                // Recorded even when the buffer had no ad, so that slot is skipped rather than
                // retried on the next call.
                previousAdPosition = position;

            }
        }
    }

    /**
     * With scroll counts 0 and 1 nothing is checked; from 2 onward displayAppTutorial runs, and it
     * shows the tutorial only while its own count is 0. The scroll count is raised on every call.
     */
    public void loadPopupHints(int itemCount) {
        int scrollCount = appMetricsInstance.getScrollCount();

        if (scrollCount > 0 && (scrollCount >= 2 || scrollCount % 6 == 0)) {
            displayAppTutorial();
        }
        appMetricsInstance.incrementScrollCount();
    }

    /**
     * Requests one main-feed page. Batch id "0" means the first page (type 11) and anything else a
     * later page (type 12). The reco-service URL ignores the batch id and relies on nextBatchV2 in
     * the payload.
     */
    public void refillMainFeed(String nextBatchId) {
        if (!TextUtils.isEmpty(nextBatchId) && "0".equals(nextBatchId))
            fireFeedTriggerEvent();
        if (isMainFeedAPIRunning) {
            return;
        }

        String url;

        if (isRecoServiceMainFeedApi()) {
            url = getRecoMainFeedUrl();
        } else {
            url = getMainFeedUrl(nextBatchId);
        }

        // An empty URL ends the request at once; for a first page this shows the empty-state text.
        if (TextUtils.isEmpty(url)) {
            dismissProgressBarsAndDisplayNoPosts("0".equals(nextBatchId) ? 11 : 12);
            return;
        }

        // Set before the request. It is cleared in displayFeed, after FeedAppender finishes, or when
        // no page comes, and until then loadNextBatch will not ask for another page.
        isFeedAppending = true;
        isMainFeedAPIRunning = true;
        PostResponseHandler postResponseHandler = new PostResponseHandler();
        // The response class is chosen from the URL and the subclass's getResponseType, and
        // onResponseAction later branches on the concrete class.
        postResponseHandler.setClazz(Util.getResponseType(url, getResponseType()));
        postResponseHandler.setListener(this);
        postResponseHandler.setType("0".equals(nextBatchId) ? 11 : 12);
        postResponseHandler.setFindStats(true);
        postResponseHandler.setRequestType(getMainFeedRequestType());
        // The reco payload carries nextBatchV2 with pullToRefresh false; other feeds send
        // nextBatchOfMainFeed, which the base getters turn into a null payload.
        if (isRecoServiceMainFeedApi())
            postResponseHandler.setPayload(getMainFeedAPIPayload(nextBatchV2, false));
        else
            postResponseHandler.setPayload(getMainFeedAPIPayload(nextBatchOfMainFeed));
        if (Util.isConnectedToNetwork(getActivity())) {
            // A first page shows the centre spinner, unless an offline feed is on screen, and
            // hides any earlier empty-state text; later pages show the bottom spinner instead.
            if ("0".equals(nextBatchId)) {
                if (!isOfflineFeedShowing && progressBarView != null) {
                    if (noPostsData != null && noPostsData.getVisibility() == View.VISIBLE)
                        noPostsData.setVisibility(View.GONE);
                    progressBarView.setVisibility(View.VISIBLE);
                }
                fireFetchFeedRequestEvent();
            } else
                showBottomProgressBar();
            postResponseHandler.makeRequest(url);
            mainFeedAPIRequestCount++;
        } else {
            // Offline: both running flags are cleared again through
            // dismissProgressBarsAndDisplayNoPosts, so a later scroll or refresh can retry.
            dismissProgressBarsAndDisplayNoPosts("0".equals(nextBatchId) ? 11 : 12);
            Util.displayNoNetworkToast(getActivity());
            if (!TextUtils.isEmpty(nextBatchId) && "0".equals(nextBatchId))
                fireFetchFeedNoNetworkEvent();
        }
    }

    /**
     * Clears isMainFeedAPIRunning and isFeedAppending so the next refill can run. The empty-state
     * text appears only for the first page (type 11) and only when no offline feed is showing.
     * noPostsData must be bound for that case.
     */
    private void dismissProgressBarsAndDisplayNoPosts(int responseType) {
        if (progressBarView != null)
            progressBarView.setVisibility(View.GONE);
        isMainFeedAPIRunning = false;
        isFeedAppending = false;
        if (verticleSwipeRefreshLayout != null)
            verticleSwipeRefreshLayout.setRefreshing(false);
        if (!isOfflineFeedShowing && responseType == 11) {
            noPostsData.setVisibility(View.VISIBLE);
            noPostsAvailable();
        }
        dismissBottomProgressBar();
    }

    /**
     * Each call builds a new adapter over the same masterList with this fragment as item, location
     * and theme listener; setupAdapter and the notify helpers call it only when mAdapter is null.
     */
    public MainFeedRecyclerViewAdapter getAdapter() {
        // Drop recycled views left over from the previous adapter
        mRecyclerView.getRecycledViewPool().clear();
        MainFeedRecyclerViewAdapter adapter = new MainFeedRecyclerViewAdapter(getActivity(), masterList, getPageName(), this.toString());
        adapter.setNewsItemClickListener(this);

        adapter.setLocationChangeListner(this);
        adapter.setDarkThemeChangeListener(this);
        adapter.setCardType(getCardType());
        adapter.setData(getViewHolderData());

        return adapter;
    }

    public String getCardType() {
        return "default";
    }

    /**
     * Synchronized entry point used by FeedAppender. For main-feed types 11, 12 and 17 it hides
     * the spinner and empty text and makes sure the adapter is attached before anything is added;
     * an empty page only refreshes the adapter and hides the bottom spinner.
     */
    public synchronized void addItemsToAdapter(List<Object> list, int responseType) {

        if (responseType == 11 || responseType == 12 || responseType == 17) {
            if (progressBarView != null) {
                progressBarView.setVisibility(View.GONE);
                // noPostsData is hidden only when the spinner is bound, and is then dereferenced
                // without a check of its own.
                noPostsData.setVisibility(View.GONE);
            }
            setupAdapter();
        }
        if (CollectionUtils.isEmpty(list)) {
            notifyEmptyAdapter();
        } else {
            addLiveItemsToList(list, responseType);
        }
    }

    /**
     * Overridable step between addItemsToAdapter and the actual insertion.
     */
    public void addLiveItemsToList(List<Object> list, int responseType) {
        addLiveListToTheAdapter(list, responseType);
    }

    /**
     * Appends a page to masterList one item at a time. After each append, the three list-style
     * secondary feeds may insert items at the running position, then the fixed cards are placed
     * and the adapter is told where the change starts.
     */
    public void addLiveListToTheAdapter(List<Object> liveItems, int responseType) {
        if (masterList == null) {
            masterList = new ArrayList<>();
        }

        // Items before this index are untouched by the append itself, which makes it the default
        // start of the insertion notification.
        int startPosition = masterList.size();
        int position = startPosition;

        for (Object liveItem : liveItems) {

            masterList.add(liveItem);
            loadInterleavingFeed1(position);
            loadInterleavingFeed2(position);
            loadInterleavingSliderFeed(position);
            position++;
        }

        addCustomViews(masterList.size(), responseType);

        // A pull-to-refresh rebuilt the whole list, so the change is reported from just below the
        // header when the header position lies inside the list.
        if (responseType == 17) {
            int headerPosition = getHeaderPosition();
            if (headerPosition >= 0 && headerPosition < masterList.size()) {
                startPosition = getHeaderPosition() + 1;
            }
        }
        notifyAdapterOnInsert(startPosition, responseType);
        prefetchVideos(responseType);
    }

    /**
     * Inserts each fixed card once, at the position its getter returns, when isValidPosition
     * accepts that position against size. size is the list length passed in and is not updated as
     * cards are added, while each insertion shifts the rows after it. In this class
     * isValidPosition always returns false, so nothing is placed unless a subclass overrides it.
     */
    public void addCustomViews(int size, int responseType) {
        int headerPosition = getHeaderPosition();
        int trendingTopicsPosition = getTrendingTopicsPosition();
        int weatherReportPosition = getWeatherReportPosition();
        int followingPosition = getFollowingPosition();
        int customTopicsPosition = getCustomTopicsPosition();
        int liveMatchesPosition = getLiveMatchesPosition();
        int nearbyNewsPosition = getNearbyNewsPosition();
        int breakingNewsPosition = getBreakingNewsPosition();
        int nearbyCommunitiesPosition = getNearbyCommunitiesPosition();
        int premiumAdPosition = getPremiumAdPosition();
        int campaignsPosition = getCampaignsPosition();
        int shareCardPosition = getShareCardPosition();
        int classifiedsPosition = getClassifiedsPosition();
        int explorePosition = getExplorePosition();
        getTopTrendingCompaniesPosition();
        getTopTrendingProductsPosition();
        getTopRanksPosition();
        getTopTrendingMediaSourcesPosition();
        getTopTrendingAspectsPosition();
        getTopTrendingNewsPapersPosition();
        getTopTrendingCompetitorsPosition();
        int topicsPosition = getTopicsPosition();
        getNearByProductsPosition();
        int peopleAndTagsPosition = getPeopleAndTagsPosition();
        int darkModeCardPosition = getDarkModeCardPosition();
        int productCarouselPosition = getProductCarouselPosition();
        int companyCarouselPosition = getCompanyCarouselPosition();
        int spaceTopicCarouselPosition = getSpaceTopicCarouselPosition();
        int dailyDosePosition = getDailyDosePosition();
        int discoverCarouselPosition = getDiscoverCarouselPosition();

        if (!hasHeader.get()) {
            if (headerFeed != null && !CollectionUtils.isEmpty(headerFeed.getList()) && isValidPosition(headerPosition, size)) {
                masterList.add(headerPosition, headerFeed);
                hasHeader.set(true);
            }
        }
        // Without a header the following cards move up by one
        if (!hasHeader.get()) {
            breakingNewsPosition--;
            liveMatchesPosition--;
        }
        if (!hasHeadlines.get() && isValidPosition(breakingNewsPosition, size)) {
            masterList.add(breakingNewsPosition, new Headlines());
            hasHeadlines.set(true);
        }
        if (!hasLiveCricketMatches.get() && isValidPosition(liveMatchesPosition, size)) {
            masterList.add(liveMatchesPosition, new LiveCricketMatch());
            hasLiveCricketMatches.set(true);
        }
        if (!hasExplore.get() && isValidPosition(explorePosition, size)) {
            masterList.add(explorePosition, new ExploreFeed());
            hasExplore.set(true);
        }
        if (!hasCampaigns.get() && isValidPosition(campaignsPosition, size)) {
            masterList.add(campaignsPosition, new Campaigns());
            hasCampaigns.set(true);
        }
        if (!hasTopics.get() && isValidPosition(topicsPosition, size)) {
            masterList.add(topicsPosition, new Topics());
            hasTopics.set(true);
        }
        if (!premiumAdSlot.get() && isValidPosition(premiumAdPosition, size)) {
            masterList.add(premiumAdPosition, new Ad(AdConstants.PREMIUM_AD_PLACEMENT));
            premiumAdSlot.set(true);
        }
        if (!nearbyCommunities.get() && isValidPosition(nearbyCommunitiesPosition, size)) {
            masterList.add(nearbyCommunitiesPosition, new NearbyCommunities());
            nearbyCommunities.set(true);
        }
        if (!hasClassifieds.get() && isValidPosition(classifiedsPosition, size)) {
            masterList.add(classifiedsPosition, new Classifieds());
            hasClassifieds.set(true);
        }
        if (!hasNearbyNews.get() && isValidPosition(nearbyNewsPosition, size)) {
            masterList.add(nearbyNewsPosition, new NearbyNews());
            hasNearbyNews.set(true);
        }
        if (!hasCustomTopics.get() && isValidPosition(customTopicsPosition, size)) {
            masterList.add(customTopicsPosition, new CustomTopicList());
            hasCustomTopics.set(true);
        }
        if (!hasTrendingTopics.get() && isValidPosition(trendingTopicsPosition, size)) {
            masterList.add(trendingTopicsPosition, new TopTrendingTopics());
            hasTrendingTopics.set(true);
        }
        if (!hasFollowing.get() && isValidPosition(followingPosition, size)) {
            masterList.add(followingPosition, new RecentlyFollowed());
            hasFollowing.set(true);
        }
        if (!hasShareCard.get() && isValidPosition(shareCardPosition, size)) {
            masterList.add(shareCardPosition, new ShareCard());
            hasShareCard.set(true);
        }
        if (!hasWeather.get() && isValidPosition(weatherReportPosition, size)) {
            masterList.add(weatherReportPosition, new WeatherReport());
            hasWeather.set(true);
        }
        if (!hasPeopleAndTags.get() && isValidPosition(peopleAndTagsPosition, size)) {
            masterList.add(peopleAndTagsPosition, new NearbyPeopleCarousel());
            hasPeopleAndTags.set(true);
        }
        // The dark-theme card is offered only during the first four app opens.
        if (!hasDarkModeCard.get() && isValidPosition(darkModeCardPosition, size) && appMetricsInstance.getAppOpenCount() <= 4) {
            masterList.add(darkModeCardPosition, new DarkThemeCard());
            hasDarkModeCard.set(true);
        }
        if (!hasTopicCarousel.get() && isValidPosition(spaceTopicCarouselPosition, size)) {
            masterList.add(spaceTopicCarouselPosition, new SpaceTopicCarouselViewHolder(spaceId, companyId, productId));
            hasTopicCarousel.set(true);
        }
        if (!hasCompanyCarousel.get() && isValidPosition(companyCarouselPosition, size)) {
            masterList.add(companyCarouselPosition, new SpaceCompanyCarouselViewHolder(spaceId));
            hasCompanyCarousel.set(true);
        }
        if (!hasProductCarousel.get() && isValidPosition(productCarouselPosition, size)) {
            masterList.add(productCarouselPosition, new SpaceProductCarouselViewHolder(spaceId, companyId));
            hasProductCarousel.set(true);
        }
        // Handled separately because the card may have to wait for the daily-dose list to load.
        addDailyDoseViewIfEligible(size, dailyDosePosition);
        if (!hasDiscoverCarousel.get() && isValidPosition(discoverCarouselPosition, size)) {
            masterList.add(discoverCarouselPosition, new DiscoverCarousel());
            hasDiscoverCarousel.set(true);
        }
    }

    /**
     * Requires daily dose to be enabled and a WebView to be installed, and checks page support
     * with the fixed key "vibe". With doses already loaded the card is inserted at once. Otherwise
     * the flag is set first, so repeated pages do not register more observers, and it is cleared
     * again if the loaded list is empty, letting a later page try once more.
     */
    protected void addDailyDoseViewIfEligible(int size, int position) {
        if (Util.isDailyDoseEnabled() && Util.isWebViewInstalled(context)) {
            if (hasDailyDose.get() || !isValidPosition(position, size) || !DailyDoseRequestHandler.INSTANCE.isPageSupportsDailyDose("vibe")) {
                return;
            }
            if (DailyDoseRequestHandler.INSTANCE.getDailyDoseList().size() > 0) {
                masterList.add(position, new DailyDoseHeader());
                hasDailyDose.set(true);
            } else {
                FragmentActivity activity = getActivity();
                if (activity != null && isAdded()) {
                    hasDailyDose.set(true);
                    // Insert the card once the daily doses have been loaded
                    DailyDoseRequestHandler.INSTANCE.getDailyDoses().observe(activity, list -> {
                        if (list.size() > 0) {
                            masterList.add(position, new DailyDoseHeader());
                            getAdapter().notifyItemInserted(position);
                        } else {
                            hasDailyDose.set(false);
                        }
                    });
                }
            }
        }
    }

    /**
     * Clamps the configured position to the last index: with 5 items and a configured position of
     * 8 this returns 4, and with an empty list it returns -1.
     */
    public int getDailyDosePosition() {
        int dailyDosePosition = Util.getDailyDosePosition();
        return masterList.size() <= dailyDosePosition ? masterList.size() - 1 : dailyDosePosition;
    }

    /**
     * Synchronized; copies the page and counts it. A non-empty page is deduplicated and appended
     * by FeedAppender, which clears isFeedAppending when done. An empty page clears the flag here
     * so scrolling can ask for the next page.
     */
    public synchronized void displayFeed(int responseType, List<Object> list) {
        List<Object> itemsToAppend = new ArrayList<>();
        if (!CollectionUtils.isEmpty(list)) {
            for (Object item : list) {
                itemsToAppend.add(item);
                postCount++;
            }
        }
        if (!CollectionUtils.isEmpty(itemsToAppend)) {
            new FeedAppender(responseType).execute(itemsToAppend);
        } else {
            isFeedAppending = false;
            dismissBottomProgressBar();
        }
    }

    /**
     * Builds a new instance of first's runtime class through its no-argument constructor and fills
     * each field declared by that class, not by its superclasses, with first's value, or second's
     * when first's is null. first must not be null. On any exception the stack trace is printed
     * and the instance filled so far, or null if construction failed, is returned.
     */
    public <T> T mergeObjects(T first, T second) {
        Class<?> clazz = first.getClass();
        Field[] fields = clazz.getDeclaredFields();
        Object returnValue = null;
        try {
            returnValue = clazz.getDeclaredConstructor().newInstance();
            for (Field field : fields) {
                field.setAccessible(true);
                Object value1 = field.get(first);
                Object value2 = field.get(second);
                Object value = (value1 != null) ? value1 : value2;
                field.set(returnValue, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) returnValue;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    protected void fireFeedListSuccessEvent() {
    }

    protected void fireFeedListFailureEvent(String message, int statusCode) {
    }

    /**
     * After a pause of more than 300 seconds the page is refreshed; otherwise pagination reached
     * in a detail pager is taken back. The first resume has no pause time and counts as 0 seconds.
     */
    @Override
    public void onResume() {
        super.onResume();

        appContext.getAppState();

        // Reload the feed when the page has been inactive for more than five minutes
        int selconds = previousActiveStateTs != null ? Seconds.secondsBetween(previousActiveStateTs, new DateTime()).getSeconds() : 0;

        if (selconds > 300) {
            refreshPage();
        } else {
            updatePaginationFromViewPager();
        }

        previousActiveStateTs = null;
        if (lifecycleRegistry != null)
            lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
    }

    public boolean isOfflineFeed() {
        return false;
    }

    public boolean isPullToRefreshEnabled() {
        return true;
    }

    /**
     * Throttles refreshes: a page never refreshed counts as 600 seconds ago. With a configured
     * wait of 60 seconds and a refresh 30 seconds ago, only the swipe spinner is stopped. The
     * timestamp is taken when the request is sent, not when it succeeds.
     */
    private void refreshPage() {

        DateTime cur = new DateTime();
        int lastPullToRefreshSecsAgo = pullToRefreshTs == null ? 10 * 60 : Seconds.secondsBetween(pullToRefreshTs, cur).getSeconds();

        if (lastPullToRefreshSecsAgo > Util.getPullToRefreshWaitTimeSeconds()) {
            refreshMainFeed();
            loadHeaderFeed();

            // Only the space list cursor is reset here; the other cursors are reset when the type
            // 17 response arrives.
            nextBatchIdOfSpaceList = "0";
            pullToRefreshTs = new DateTime();
        } else
            if (verticleSwipeRefreshLayout != null)
                verticleSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Sends a pull-to-refresh request of type 17. By default it restarts from the first batch with
     * the last first-page etag. A subclass that continues on pull reuses the current etag and
     * cursors, except on every reset-limit-th pull, when the etag drops to "0"; with a limit of 3,
     * pulls 3, 6 and 9 restart.
     */
    private void refreshMainFeed() {
        String etag = firstETagForMainFeed;
        NextBatch nextBatch = null;
        // The reco payload defaults to an empty cursor object, while the other feeds default to
        // null.
        com.sylalix.mobile.recoservice.model.NextBatch nextBatch2 = new com.sylalix.mobile.recoservice.model.NextBatch();
        String nextBatchId = "0";
        if (shouldLoadNextBatchOnPullToRefresh()) {
            // Every few pulls the feed starts over from the first batch
            if (pullToRefreshRequestCount > 0 && pullToRefreshRequestCount % Util.getPullToRefreshResetLimit() == 0) {
                etag = "0";
            } else {
                etag = etagOfMainFeed;
                nextBatchId = nextBatchIdOfMainFeed;
                nextBatch = nextBatchOfMainFeed;
                nextBatch2 = nextBatchV2;
            }
        }

        String url = null;
        if (isRecoServiceMainFeedApi()) {
            url = getPullToRequestRecoUrl();
        } else {
            url = getPullToRequestUrl(etag, nextBatchId);
        }

        // An empty URL leaves the feed as it is and only stops the spinner.
        if (TextUtils.isEmpty(url)) {
            if (verticleSwipeRefreshLayout != null)
                verticleSwipeRefreshLayout.setRefreshing(false);

            return;
        }

        PostResponseHandler handler = new PostResponseHandler();
        handler.setClazz(Util.getResponseType(url));
        handler.setListener(this);
        handler.setType(17);
        handler.setFindStats(true);
        handler.setRequestType(getMainFeedRequestType());
        if (isRecoServiceMainFeedApi())
            handler.setPayload(getMainFeedAPIPayload(nextBatch2, true));
        else
            handler.setPayload(getMainFeedAPIPayload(nextBatch));
        handler.makeRequest(url);
    }

    /**
     * Fetches the header feed as type 699, only when the page defines a header position and a URL,
     * and only while online.
     */
    public void loadHeaderFeed() {
        if (getHeaderPosition() < 0) {
            return;
        }
        String url = getHeaderFeedUrl("0");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        NetworkResponseHandler networkResponseHandler = new NetworkResponseHandler();
        networkResponseHandler.setClazz(Util.getResponseType(url));
        networkResponseHandler.setListener(this);
        networkResponseHandler.setType(699);
        networkResponseHandler.setFindStats(true);
        if (Util.isConnectedToNetwork(getActivity())) {
            networkResponseHandler.makeRequest(url);
        }
    }

    /**
     * Starts a fresh feed: hides the empty text, clears the list and every cursor and card flag,
     * then shows offline data or requests the first page now or after a prefill. The try block
     * covers an unbound empty-state view.
     */
    public void loadInitialMainFeed() {
        try {
            noPostsData.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        clearMasterList();
        resetData();
        if (isOfflineFeed()) {
            displayOfflineData();
        } else if (canTriggerMainFeedWithoutPrefill()) {
            loadInitialMainFeedInternal();
        } else {
            loadInitialMainFeedAfterPrefill();
        }
    }

    /**
     * Hook for subclasses that wait for a prefill; by default it loads straight away.
     */
    protected void loadInitialMainFeedAfterPrefill() {
        loadInitialMainFeedInternal();
    }

    /**
     * Clears the secondary buffers and asks for the first batch of the slider, list and list 2
     * before the main feed, so their items can be ready when the first page is appended. Explore
     * tabs are refreshed only on pages with a header.
     */
    protected void loadInitialMainFeedInternal() {
        clearInterleavingFeeds();
        refillAlternateFeedSlider("0");
        refillAlternateFeedList("0");
        refillAlternateFeedList2("0");
        refillMainFeed("0");
        if (getHeaderPosition() >= 0) {
            refreshExplore();
        }
        hideScrollToTop();
        if (fetchPrefillStartedAt > 0L) {
            Bundle bundle = new Bundle();
            if (getActivity() instanceof HomeActivity) {
                HomeActivity activity = (HomeActivity) getActivity();
                // When launched from HomeActivity, the timing event carries the notification
                // bundle of the launching push.
                bundle = AnalyticsUtil.getNotificationBundle(activity.pushNotification, activity);
            }
            bundle.putLong("duration", System.currentTimeMillis() - fetchPrefillStartedAt);
            AnalyticsHelper.getInstance().logEvent("trk_prefill_time_taken", bundle);
            fetchPrefillStartedAt = 0L;
        }
    }

    /**
     * Fetches a single post by id, with the member id as a query parameter, as type 0; the
     * response puts that post at the top and then loads the first page, and a missing post falls
     * back to loadInitialMainFeed.
     */
    public void loadPostAndFeed(String postId) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        String url = Util.buildUrl("https://api.newsfeed.example/pvrest-2/restapi/v3/vposts/" + postId, params);
        NetworkResponseHandler networkResponseHandler = new NetworkResponseHandler();
        networkResponseHandler.setClazz(CommunityPost.class);
        networkResponseHandler.setListener(this);
        networkResponseHandler.setType(0);
        networkResponseHandler.setFindStats(true);
        if (Util.isConnectedToNetwork(getActivity())) {
            networkResponseHandler.makeRequest(url);
        }
    }

    /**
     * Requests the next batch of the first secondary list (type 601) when none is running, the
     * cursor is not exhausted and the buffer holds two items or fewer.
     */
    public void refillAlternateFeedList(String nextBatchId) {
        if (!isAlternateFeedListAPIRunning && hasNextBatchId(nextBatchId) && shouldRefillFeed(alternateFeedList, 2)) {
            String url = getAlternateFeedListUrl(nextBatchId);
            if (TextUtils.isEmpty(url)) {
                return;
            }

            isAlternateFeedListAPIRunning = true;
            NetworkResponseHandler networkResponseHandler = new NetworkResponseHandler();
            networkResponseHandler.setClazz(Util.getResponseType(url));
            networkResponseHandler.setListener(this);
            networkResponseHandler.setType(601);
            networkResponseHandler.setFindStats(true);
            if (Util.isConnectedToNetwork(getActivity())) {
                networkResponseHandler.makeRequest(url);
            }
        }
    }

    /**
     * Same as refillAlternateFeedList, for the second list with type 611.
     */
    public void refillAlternateFeedList2(String nextBatchId) {
        if (!isAlternateFeedList2APIRunning && hasNextBatchId(nextBatchId) && shouldRefillFeed(alternateFeedList2, 2)) {
            String url = getAlternateFeedList2Url(nextBatchId);
            if (TextUtils.isEmpty(url)) {
                return;
            }

            isAlternateFeedList2APIRunning = true;
            NetworkResponseHandler networkResponseHandler = new NetworkResponseHandler();
            networkResponseHandler.setClazz(Util.getResponseType(url));
            networkResponseHandler.setListener(this);
            networkResponseHandler.setType(611);
            networkResponseHandler.setFindStats(true);
            if (Util.isConnectedToNetwork(getActivity())) {
                networkResponseHandler.makeRequest(url);
            }
        }

    }

    /**
     * The slider is refilled only when its buffer is empty, so at most one slider waits in
     * reserve.
     */
    public void refillAlternateFeedSlider(String nextBatchId) {
        if (!isAlternateFeedSliderAPIRunning && hasNextBatchId(nextBatchId) && CollectionUtils.isEmpty(alternateFeedSlider)) {
            String url = getAlternateFeedSliderUrl(nextBatchId);
            if (TextUtils.isEmpty(url)) {
                return;
            }

            isAlternateFeedSliderAPIRunning = true;
            NetworkResponseHandler networkResponseHandler = new NetworkResponseHandler();
            networkResponseHandler.setClazz(Util.getResponseType(url));
            networkResponseHandler.setListener(this);
            networkResponseHandler.setType(602);
            networkResponseHandler.setFindStats(true);

            if (Util.isConnectedToNetwork(getActivity())) {
                networkResponseHandler.makeRequest(url);
            }
        }
    }

    /**
     * The people slider goes through the interleaving gateway with type 624, the type
     * onResponseAction handles for people, tied to the view lifecycle so it needs a created view.
     */
    public void refillAlternatePeopleSlider(String nextBatchId) {
        if (!isAlternatePeopleSliderAPIRunning && hasNextBatchId(nextBatchId) && CollectionUtils.isEmpty(alternatePeopleSlider)) {
            String url = getAlternatePeopleSliderUrl(nextBatchId);
            if (TextUtils.isEmpty(url)) {
                return;
            }

            isAlternatePeopleSliderAPIRunning = true;

            if (interleavingFeedGateway != null) {
                interleavingFeedGateway.fetchInterleavingFeeds(url, 624, DefaultRecyclerViewFragment.this, getViewLifecycleOwner());
            }

        }
    }

    /**
     * Product slider, type 642, fetched through the gateway only when its buffer is empty.
     */
    public void refillAlternateProductSlider(String nextBatchId) {
        if (!isAlternateProductSliderAPIRunning && hasNextBatchId(nextBatchId) && CollectionUtils.isEmpty(alternateProductSlider)) {
            String url = getAlternateProductSliderUrl(nextBatchId);
            if (TextUtils.isEmpty(url)) {
                return;
            }

            isAlternateProductSliderAPIRunning = true;

            if (interleavingFeedGateway != null) {
                interleavingFeedGateway.fetchInterleavingFeeds(url, 642, DefaultRecyclerViewFragment.this, getViewLifecycleOwner());
            }

        }
    }

    /**
     * Topics slider, type 625, fetched through the gateway only when its buffer is empty.
     */
    public void refillAlternateTopicsSlider(String nextBatchId) {
        if (!isAlternateTopicsSliderAPIRunning && hasNextBatchId(nextBatchId) && CollectionUtils.isEmpty(alternateTopicsSlider)) {
            String url = getAlternateTopicsSliderUrl(nextBatchId);
            if (TextUtils.isEmpty(url)) {
                return;
            }

            isAlternateTopicsSliderAPIRunning = true;

            if (interleavingFeedGateway != null) {
                interleavingFeedGateway.fetchInterleavingFeeds(url, 625, DefaultRecyclerViewFragment.this, getViewLifecycleOwner());
            }

        }
    }

    /**
     * Space list, type 640, fetched through the gateway only when its buffer is empty.
     */
    public void refillSpaceList(String nextBatchId) {
        if (!isAlternateSpaceListAPIRunning && hasNextBatchId(nextBatchId) && CollectionUtils.isEmpty(alternateSpaceLists)) {
            String url = getSpaceListUrl(nextBatchId);
            if (TextUtils.isEmpty(url)) {
                return;
            }

            isAlternateSpaceListAPIRunning = true;

            if (interleavingFeedGateway != null) {
                interleavingFeedGateway.fetchInterleavingFeeds(url, 640, DefaultRecyclerViewFragment.this, getViewLifecycleOwner());
            }

        }
    }

    /**
     * Runs only for the first page when the video preloading service is enabled. The number of
     * videos to buffer comes from the current bandwidth quality; 0 means none, and a stored
     * lastCachedPos means preloading already started.
     */
    private void prefetchVideos(int responseType) {
        if (Util.shouldCallVideoPreloadingService()) {
            if (responseType == 11) {
                // Pre cache videos for homefeeds
                CQParams cqParams = BwEstRepo.INST.curCQParams();
                int lastCachedPos = StaticConfigDataProvider.getInstance().getNoOfVideosToBufferDuringWarmup(cqParams.getResultBitrateQuality());
                if (lastCachedPos != 0 && this.lastCachedPos == 0) {
                    Utils.stopAlreadyRunningService(getActivity());
                    startVideoPreloadingService(1, masterList, lastCachedPos);
                    this.lastCachedPos = lastCachedPos;
                }
            }
        }
    }

    /**
     * An empty buffer triggers a refill and returns null, so the caller places nothing this time;
     * otherwise up to the per-batch count (1 by default) is taken from the front. A refill is
     * requested from here only when the buffer is empty.
     */
    public List<Object> getAlternateFeedList2Part() {
        if (CollectionUtils.isEmpty(alternateFeedList2)) {
            refillAlternateFeedList2(nextBatchIdOfAlternateFeedList2);
            return null;
        }

        List<Object> tempAlternateFeedList2 = new ArrayList<>();

        for (int i = 0; i < getAlternateFeedList2ItemsPerBatch(); i++) {
            if (CollectionUtils.isEmpty(alternateFeedList2))
                break;
            tempAlternateFeedList2.add(alternateFeedList2.remove(0));
        }

        return tempAlternateFeedList2;

    }

    public int getAlternateFeedList2ItemsPerBatch() {
        return 1;
    }

    public int getAlternateFeedList1ItemsPerBatch() {
        return 1;
    }

    /**
     * Same as getAlternateFeedList2Part for the first secondary list.
     */
    public List<Object> getAlternateFeedListPart() {
        if (CollectionUtils.isEmpty(alternateFeedList)) {
            refillAlternateFeedList(nextBatchIdOfAlternateFeedList);
            return null;
        }

        List<Object> tempAlternateFeedList = new ArrayList<>();

        for (int i = 0; i < getAlternateFeedList1ItemsPerBatch(); i++) {
            if (CollectionUtils.isEmpty(alternateFeedList))
                break;
            tempAlternateFeedList.add(alternateFeedList.remove(0));
        }

        return tempAlternateFeedList;

    }

    /**
     * Takes one slider from the front, drops it if it has no items, and asks for a refill, which
     * goes ahead only once the buffer is empty.
     */
    public List<Object> getAlternateFeedSliderPart() {
        if (CollectionUtils.isEmpty(alternateFeedSlider)) {
            refillAlternateFeedSlider(nextBatchIdOfAlternateFeedSlider);
            return null;
        }

        List<Object> tempAlternateFeedSlider = new ArrayList<>();

        AlternateFeed alternateFeed = alternateFeedSlider.remove(0);
        if (alternateFeed != null && !CollectionUtils.isEmpty(alternateFeed.getList()))
            tempAlternateFeedSlider.add(alternateFeed);

        refillAlternateFeedSlider(nextBatchIdOfAlternateFeedSlider);

        return tempAlternateFeedSlider;

    }

    /**
     * Same pattern as the slider for the people carousel: one entry per call, empty entries
     * dropped, refill requested after each take.
     */
    private List<Object> getPeoplePart() {
        if (CollectionUtils.isEmpty(alternatePeopleSlider)) {
            refillAlternatePeopleSlider(nextBatchIdOfPeopleSlider);
            return null;
        }

        List<Object> tempPeopleList = new ArrayList<>();

        AlternatePeople alternatePeople = alternatePeopleSlider.remove(0);
        if (alternatePeople != null && !CollectionUtils.isEmpty(alternatePeople.getList()))
            tempPeopleList.add(alternatePeople);

        refillAlternatePeopleSlider(nextBatchIdOfPeopleSlider);

        return tempPeopleList;

    }

    /**
     * Same pattern for the product carousel.
     */
    private List<Object> getProductsPart() {
        if (CollectionUtils.isEmpty(alternateProductSlider)) {
            refillAlternateProductSlider(nextBatchIdOfProductSlider);
            return null;
        }

        List<Object> tempProductsList = new ArrayList<>();

        AlternateProduct alternateProduct = alternateProductSlider.remove(0);
        if (alternateProduct != null && !CollectionUtils.isEmpty(alternateProduct.getList()))
            tempProductsList.add(alternateProduct);

        refillAlternateProductSlider(nextBatchIdOfProductSlider);

        return tempProductsList;

    }

    /**
     * Same pattern for the topics carousel.
     */
    private List<Object> getTopicsPart() {
        if (CollectionUtils.isEmpty(alternateTopicsSlider)) {
            refillAlternateTopicsSlider(nextBatchIdOfTopicsSlider);
            return null;
        }
        List<Object> tempTopicsList = new ArrayList<>();

        AlternateTopics alternateTopics = alternateTopicsSlider.remove(0);
        if (alternateTopics != null && !CollectionUtils.isEmpty(alternateTopics.getList()))
            tempTopicsList.add(alternateTopics);

        refillAlternateTopicsSlider(nextBatchIdOfTopicsSlider);

        return tempTopicsList;

    }

    /**
     * Same pattern for the space list, except that an entry is kept whenever it is not null,
     * without a check for content.
     */
    private List<Object> getSpaceList() {

        if (CollectionUtils.isEmpty(alternateSpaceLists)) {
            refillSpaceList(nextBatchIdOfSpaceList);
            return null;
        }

        List<Object> tempAlternateSpaceList = new ArrayList<>();

        AlternateSpace alternateSpace = alternateSpaceLists.remove(0);
        if (alternateSpace != null)
            tempAlternateSpaceList.add(alternateSpace);

        refillSpaceList(nextBatchIdOfSpaceList);

        return tempAlternateSpaceList;
    }

    public int getBufferItemsPerBatch() {
        return Util.getBufferItemsFromBatch();
    }

    /**
     * True when the buffer is null or holds at most stock items; with stock 2, sizes 0, 1 and 2
     * refill and 3 does not.
     */
    private boolean shouldRefillFeed(List<Object> list, int stock) {

        if (list == null || list.size() <= stock) {
            return true;
        }
        return false;

    }

    /**
     * Used when a main-feed page arrives empty: the adapter is created if needed and fully
     * rebound, and the bottom spinner is hidden.
     */
    public void notifyEmptyAdapter() {
        if (mAdapter == null) {
            mAdapter = getAdapter();
        }
        mAdapter.notifyDataSetChanged();
        dismissBottomProgressBar();
    }

    /**
     * Sends the stored explore etag with the default parameters; a type 604 response with tabs
     * replaces the saved explore list. Failures while building the request are logged and ignored.
     */
    public void refreshExplore() {
        try {

            String url = "https://api.newsfeed.example/pvrest-2/restapi/explore/tabs?" + Util.getDefaultParamsOld() + "&etag=" + LabelSharedPreference.getInstance().getExploreEtag();
            NetworkResponseHandler handler = new NetworkResponseHandler();
            handler.setClazz(ExploreList.class);
            handler.setListener(this);
            handler.setType(604);
            handler.makeRequest(url);
        } catch (Exception e) {
            Timber.e(e, "Exception fetching explore tabs");
        }
    }

    @Override
    public void onResponse(Object response) {

    }

    /**
     * -1 means the page has no header, which disables the header feed and the explore refresh.
     */
    public int getHeaderPosition() {
        return -1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Responses without a status code are treated as 200, which keeps a reco-service feed paging
     * in hasNextBatch.
     */
    @Override
    public void onResponse(Object response, int responseType) {
        onResponseAction(response, responseType, 200);
    }

    @Override
    public void onResponse(Object response, int responseType, int responseCode) {
        onResponseAction(response, responseType, responseCode);
    }

    /**
     * Central dispatcher for all response types. Secondary feeds only fill buffers or stored data
     * and return; main-feed types 11, 12 and 17 update cursors and the list; a few types fall
     * through to the shared spinner cleanup at the end.
     */
    private void onResponseAction(Object response, int responseType, int responseCode) {

        // Stored for every response type, so hasNextBatch sees the code of whichever response came
        // last.
        responseStatusCode = responseCode;

        // When the fragment is detached or the body is null, no data is used; a null first page
        // reports a failure and falls back to offline data, and any main-feed type clears its
        // running flags.
        if (getActivity() == null || response == null || !isAdded()) {
            if (responseType == 11 && response == null) {
                fireFeedListFailureEvent("Null response", Util.getErrorStatusCode(null));
                displayOfflineData();
            }
            if (responseType == 11 || responseType == 12 || responseType == 17) {
                dismissProgressBarsAndDisplayNoPosts(responseType);
            }
        } else {
            if (responseType == ResponseTypes.AUTOSTARTTYPE) {
                AutostartModel autostartModel = (AutostartModel) response;
                if (autostartModel != null && getActivity() != null && isAdded()) {
                    if (autostartModel.getComponents() != null && autostartModel.getComponents().size() > 0) {
                        Dialog dialog = new AutoStartDialog(getActivity(), autostartModel);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                        dialog.setCancelable(false);
                        dialog.show();
                        // Recorded only when the dialog was actually shown.
                        CountrySharedPreference.getInstance().putIsNotificationPopShown(true);
                    }

                }

            } else if (responseType == 699) {
                PostResponse headerFeedPostResponse = new PostResponse();
                if (response instanceof BucketResponse) {
                    headerFeedPostResponse = Util.getPostResponseFromDetailedData((BucketResponse) response);
                } else if (response instanceof PostResponse) {
                    headerFeedPostResponse = (PostResponse) response;
                }

                if (headerFeedPostResponse == null)
                    return;

                nextBatchIdOfHeaderFeed = headerFeedPostResponse.getNextBatchId();
                etagOfHeaderFeed = headerFeedPostResponse.getEtag();

                if (!CollectionUtils.isEmpty(headerFeedPostResponse.getPosts())) {
                    int headerPosition = getHeaderPosition();

                    if (mAdapter != null && masterList != null && isValidPosition(headerPosition, masterList.size())) {
                        if (headerFeed == null)
                            headerFeed = new HeaderFeed();
                        else
                            headerFeed.clear();

                        for (CommunityPost post : headerFeedPostResponse.getPosts())
                            headerFeed.add(post);

                        if (hasHeader.get()) {
                            mAdapter.notifyItemChanged(headerPosition, headerFeed);
                        } else {
                            masterList.add(headerPosition, headerFeed);
                            mAdapter.notifyItemRangeChanged(headerPosition, masterList.size());
                        }

                        hasHeader.set(true);
                    }
                }
                return;

            } else if (responseType == 601) {
                isAlternateFeedListAPIRunning = false;

                String etag = null;
                String nextBatchId = null;

                BucketResponse bucketResponse = null;
                PostResponse postResponse = null;

                if (response instanceof BucketResponse) {
                    bucketResponse = (BucketResponse) response;
                    etag = bucketResponse.getEtag();
                    nextBatchId = bucketResponse.getNextBatchId();
                } else if (response instanceof PostResponse) {
                    postResponse = (PostResponse) response;
                    etag = postResponse.getEtag();
                    nextBatchId = postResponse.getNextBatchId();
                }

                nextBatchIdOfAlternateFeedList = nextBatchId;
                etagOfAlternateFeedList = etag;

                if (!Util.isEmpty(bucketResponse)) {
                    List<BucketModel> list = bucketResponse.getBuckets();
                    list = removeHiddenPostsFromBucket(list);
                    list = Utils.updateChannelNameInBucket(list);
                    alternateFeedList.addAll(list);
                } else if (!Util.isEmpty(postResponse)) {
                    List<CommunityPost> list = postResponse.getPosts();
                    list = removeHiddenPosts(list);
                    list = Utils.updateChannelName(list);
                    alternateFeedList.addAll(list);
                }
                return;
            } else if (responseType == 611) {
                isAlternateFeedList2APIRunning = false;

                String etag = null;
                String nextBatchId = null;

                BucketResponse bucketResponse = null;
                PostResponse postResponse = null;

                if (response instanceof BucketResponse) {
                    bucketResponse = (BucketResponse) response;
                    etag = bucketResponse.getEtag();
                    nextBatchId = bucketResponse.getNextBatchId();
                } else if (response instanceof PostResponse) {
                    postResponse = (PostResponse) response;
                    etag = postResponse.getEtag();
                    nextBatchId = postResponse.getNextBatchId();
                }

                nextBatchIdOfAlternateFeedList2 = nextBatchId;
                etagOfAlternateFeedList2 = etag;

                if (!Util.isEmpty(bucketResponse)) {
                    List<BucketModel> list = bucketResponse.getBuckets();
                    list = removeHiddenPostsFromBucket(list);
                    list = Utils.updateChannelNameInBucket(list);
                    alternateFeedList2.addAll(list);
                } else if (!Util.isEmpty(postResponse)) {
                    List<CommunityPost> list = postResponse.getPosts();
                    list = removeHiddenPosts(list);
                    list = Utils.updateChannelName(list);
                    alternateFeedList2.addAll(list);
                }
                return;

            } else if (responseType == 602) {
                isAlternateFeedSliderAPIRunning = false;

                String etag = null;
                String nextBatchId = null;

                BucketResponse bucketResponse = null;
                PostResponse postResponse = null;

                int type = 1;
                if (response instanceof BucketResponse) {

                    bucketResponse = (BucketResponse) response;
                    etag = bucketResponse.getEtag();
                    nextBatchId = bucketResponse.getNextBatchId();
                } else if (response instanceof PostResponse) {
                    postResponse = (PostResponse) response;
                    etag = postResponse.getEtag();
                    nextBatchId = postResponse.getNextBatchId();

                    if (postResponse.getTypeId() != null) {
                        try {
                            type = Integer.parseInt(postResponse.getTypeId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                nextBatchIdOfAlternateFeedSlider = nextBatchId;
                etagOfAlternateFeedSlider = etag;

                AlternateFeed alternateFeed = new AlternateFeed(type);

                if (!Util.isEmpty(bucketResponse)) {
                    alternateFeed.addBuckets(Utils.updateChannelNameInBucket(removeHiddenPostsFromBucket(bucketResponse.getBuckets())));
                } else if (!Util.isEmpty(postResponse)) {
                    alternateFeed.addPosts(Utils.updateChannelName(removeHiddenPosts(postResponse.getPosts())));
                    alternateFeed.setTitle(postResponse.getHeadline());
                }

                if (!CollectionUtils.isEmpty(alternateFeed.getList()) && alternateFeed.getList().size() >= 4 && !SessionCache.getInstance().isLoadSingleItem()) {
                    alternateFeed.addItem(new SeeAllCard());
                }

                alternateFeedSlider.add(alternateFeed);
                return;

            } else if (responseType == 624) {
                isAlternatePeopleSliderAPIRunning = false;

                String etag = null;
                String nextBatchId = null;

                PeopleResponse peopleResponse = null;
                if (response instanceof PeopleResponse) {
                    peopleResponse = (PeopleResponse) response;
                    etag = peopleResponse.getEtag();
                    nextBatchId = peopleResponse.getNextBatchId();
                }

                nextBatchIdOfPeopleSlider = nextBatchId;
                etagOfPeopleSlider = etag;

                AlternatePeople alternatePeople = new AlternatePeople(50);

                if (!Util.isEmpty(peopleResponse)) {
                    for (PeopleModel peopleModel : peopleResponse.getMembers()) {
                        alternatePeople.addItem(peopleModel);
                    }
                    alternatePeople.setTitle(peopleResponse.getTitle());
                }

                alternatePeopleSlider.add(alternatePeople);
                return;

            } else if (responseType == 642) {
                isAlternateProductSliderAPIRunning = false;

                String etag = null;
                String nextBatchId = null;

                ProductListResponse productResponse = null;
                if (response instanceof ProductListResponse) {
                    productResponse = (ProductListResponse) response;
                    etag = productResponse.getEtag();
                    nextBatchId = productResponse.getNextBatchId();
                }

                nextBatchIdOfProductSlider = nextBatchId;
                etagOfProductSlider = etag;

                AlternateProduct alternateProduct = new AlternateProduct(50);

                if (!Util.isEmpty(productResponse)) {
                    for (ProductItem productItem : productResponse.getList()) {
                        alternateProduct.addItem(productItem);
                    }
                }

                alternateProductSlider.add(alternateProduct);
                return;

            } else if (responseType == 625) {
                isAlternateTopicsSliderAPIRunning = false;

                String etag = null;
                String nextBatchId = null;

                TopicResponse topicResponse = null;
                if (response instanceof TopicResponse) {
                    topicResponse = (TopicResponse) response;
                    etag = topicResponse.getEtag();
                    nextBatchId = topicResponse.getNextBatchId();
                }

                nextBatchIdOfTopicsSlider = nextBatchId;
                etagOfTopicsSlider = etag;

                AlternateTopics alternateTopics = new AlternateTopics(60);

                if (!Util.isEmpty(topicResponse)) {
                    for (Topic topic : topicResponse.getTopics()) {
                        alternateTopics.addItem(topic);
                    }
                    alternateTopics.setTitle(topicResponse.getTitle());
                }

                alternateTopicsSlider.add(alternateTopics);
                return;

            } else if (responseType == 640) {
                isAlternateSpaceListAPIRunning = false;

                String etag = null;
                String nextBatchId = null;

                SpaceListResponse spaceListResponse = null;
                if (response instanceof SpaceListResponse) {
                    spaceListResponse = (SpaceListResponse) response;
                    etag = spaceListResponse.getEtag();
                    nextBatchId = spaceListResponse.getNextBatchId();
                }

                nextBatchIdOfSpaceList = nextBatchId;
                etagOfSpaceList = etag;

                if (!Util.isEmpty(spaceListResponse)) {
                    for (Space spaceItem : spaceListResponse.getList()) {
                        String jsonString = new Gson().toJson(spaceItem);

                        alternateSpaceLists.add(new Gson().fromJson(jsonString, AlternateSpace.class));
                    }
                }
                return;

            } else if (responseType == 0) {
                CommunityPost post;
                try {
                    post = (CommunityPost) response;
                } catch (Exception e) {
                    e.printStackTrace();
                    post = null;
                }
                if (post != null) {
                    clearMasterList();
                    resetData();
                    masterList.add(0, post);
                    notifyAdapterOnInsert(0, 11);
                    refillMainFeed("0");
                } else {
                    loadInitialMainFeed();
                }

            } else if (responseType == 11 || responseType == 12 || responseType == 17) {
                isMainFeedAPIRunning = false;
                String etag = null;
                String nextBatchId = null;
                NextBatch nextBatch = null;

                PostResponse postResponse = null;
                BucketResponse bucketResponse = null;

                PostResponseV2 postResponseV2 = null;
                CommentResponse commentResponse = null;

                NotificationResponse notificationResponse = null;
                CurrentAffairsTestSeriesResponse atcTestResponse = null;

                DistrictIssuesList distrcitIssueList = null;
                LiveChannels liveChannels = null;

                TopicResponse topicResponse = null;
                MetricsResponse metricResponse = null;

                PeopleResponse peopleResponse = null;
                CompanyListResponse companyListResponse = null;
                ProductListResponse productListResponse = null;
                TopicListResponse topicListResponse = null;

                if (response instanceof BucketResponse) {
                    bucketResponse = (BucketResponse) response;
                    etag = bucketResponse.getEtag();
                    nextBatchId = bucketResponse.getNextBatchId();
                } else if (response instanceof PostResponse) {
                    postResponse = (PostResponse) response;
                    etag = postResponse.getEtag();
                    nextBatchId = postResponse.getNextBatchId();
                    nextBatch = postResponse.getNextBatch();
                } else if (response instanceof PostResponseV2) {
                    postResponseV2 = (PostResponseV2) response;
                    if (postResponseV2.getResponse() != null) {
                        ab = postResponseV2.getResponse().getAb();
                        Object pbGlobal = postResponseV2.getResponse().getPbGlobal();
                        pbReq = postResponseV2.getResponse().getPbReq();
                        CountrySharedPreference.getInstance().storePbGlobal(pbGlobal);
                        nextBatchV2 = postResponseV2.getResponse().getNextBatch();
                        if (mAdapter == null) {
                            mAdapter = getAdapter();
                        }
                        mAdapter.setAbData(ab);
                    }

                } else if (response instanceof CommentResponse) {
                    commentResponse = (CommentResponse) response;
                    etag = commentResponse.getEtag();
                    nextBatchId = commentResponse.getNextBatchId();
                } else if (response instanceof NotificationResponse) {
                    notificationResponse = (NotificationResponse) response;
                    etag = notificationResponse.getEtag();
                    nextBatchId = notificationResponse.getNextBatchId();

                } else if (response instanceof CurrentAffairsTestSeriesResponse) {
                    atcTestResponse = (CurrentAffairsTestSeriesResponse) response;
                    etag = atcTestResponse.getEtag();
                    nextBatchId = atcTestResponse.getNextBatchId();
                } else if (response instanceof DistrictIssuesList) {
                    distrcitIssueList = (DistrictIssuesList) response;
                    etag = distrcitIssueList.getEtag();

                } else if (response instanceof LiveChannels) {
                    liveChannels = (LiveChannels) response;

                } else if (response instanceof TopicResponse) {
                    topicResponse = (TopicResponse) response;
                    etag = topicResponse.getEtag();
                    nextBatchId = topicResponse.getNextBatchId();

                } else if (response instanceof MetricsResponse) {
                    metricResponse = (MetricsResponse) response;
                    etag = metricResponse.getEtag();
                    nextBatchId = metricResponse.getNextBatchId();

                } else if (response instanceof PeopleResponse) {
                    peopleResponse = (PeopleResponse) response;
                    etag = peopleResponse.getEtag();
                    nextBatchId = peopleResponse.getNextBatchId();
                } else if (response instanceof CompanyListResponse) {
                    companyListResponse = (CompanyListResponse) response;
                    etag = companyListResponse.getEtag();
                    nextBatchId = companyListResponse.getNextBatchId();
                } else if (response instanceof ProductListResponse) {
                    productListResponse = (ProductListResponse) response;
                    etag = productListResponse.getEtag();
                    nextBatchId = productListResponse.getNextBatchId();
                } else if (response instanceof TopicListResponse) {
                    topicListResponse = (TopicListResponse) response;
                    etag = topicListResponse.getEtag();
                    nextBatchId = topicListResponse.getNextBatchId();
                }

                if (verticleSwipeRefreshLayout != null) {
                    verticleSwipeRefreshLayout.setRefreshing(false);
                }

                // Every possible response is empty. Only a first page arriving to an empty list
                // shows the empty state, reports a failure and falls back to offline data; in
                // every empty case the appending flag is cleared so paging can continue.
                if (Util.isEmpty(postResponse) && Util.isEmpty(postResponseV2) && Util.isEmpty(bucketResponse) && Util.isEmpty(commentResponse) && Util.isEmpty(notificationResponse) && Util.isEmpty(atcTestResponse) && Util.isEmpty(distrcitIssueList) && Util.isEmpty(liveChannels) && Util.isEmpty(topicResponse) && Util.isEmpty(metricResponse) && Util.isEmpty(peopleResponse) && Util.isEmpty(companyListResponse) && Util.isEmpty(productListResponse) && Util.isEmpty(topicListResponse)) {
                    if ((responseType == 11 && CollectionUtils.isEmpty(masterList))) {
                        if (progressBarView != null)
                            progressBarView.setVisibility(View.GONE);
                        addHeaderOnNoData();
                        if (mAdapter != null)
                            mAdapter.notifyDataSetChanged();
                        if (!isOfflineFeedShowing && noPostsData != null) {

                            noPostsData.setVisibility(View.VISIBLE);
                            noPostsAvailable();

                        }
                        fireFeedListFailureEvent("Empty Response", Util.getErrorStatusCode(null));
                        displayOfflineData();
                    }

                    isFeedAppending = false;
                    dismissBottomProgressBar();
                } else {
                    // A first page normally resets the list to its optional header and refetches
                    // the header feed. After a prefill the prefilled items are kept and the page
                    // is appended below them.
                    if (responseType == 11) {
                        if (hasPrefill())
                            hasPrefill = false;
                        else {
                            refreshMasterList();
                            loadHeaderFeed();
                        }
                        firstETagForMainFeed = etag;

                        isPullToRefreshOn = false;
                    }

                    // A pull-to-refresh replaces everything: cursors, card flags and secondary
                    // buffers are reset and the list is cut back to its header before the new page
                    // is appended.
                    if (responseType == 17) {
                        if (noPostsData != null)
                            noPostsData.setVisibility(View.GONE);

                        resetData();
                        clearInterleavingFeeds();
                        refreshMasterList();
                        pullToRefreshRequestCount++;
                        isPullToRefreshOn = true;
                    }

                    // Written for all three types, so a null batch id from the response ends
                    // paging for "get" feeds.
                    nextBatchIdOfMainFeed = nextBatchId;
                    etagOfMainFeed = etag;
                    nextBatchOfMainFeed = nextBatch;
                    List<Object> listToDisplay = new ArrayList<>();

                    // The language suggestion, when enabled, comes before the first page's posts.
                    if (responseType == 11 && shouldDisplayLanguageSuggestion()) {
                        listToDisplay.add(new LanguageSuggestion());
                    }

                    if (!Util.isEmpty(bucketResponse)) {
                        List<BucketModel> list = bucketResponse.getBuckets();
                        list = removeHiddenPostsFromBucket(list);
                        list = Utils.updateChannelNameInBucket(list);
                        listToDisplay.addAll(list);

                    } else if (!Util.isEmpty(postResponse)) {
                        List<CommunityPost> list = postResponse.getPosts();
                        list = removeHiddenPosts(list);
                        list = Utils.updateChannelName(list);
                        listToDisplay.addAll(list);
                    } else if (!Util.isEmpty(postResponseV2)) {
                        if (postResponseV2.getResponse() != null && !CollectionUtils.isEmpty(postResponseV2.getResponse().getPosts())) {
                            List<CommunityPost> list = postResponseV2.getResponse().getPosts();
                            // Reco posts are first checked for validity, then filtered for hidden
                            // posts like the other feeds.
                            list = Utils.areValidPosts(list);
                            list = removeHiddenPosts(list);
                            list = Utils.updateChannelName(list);
                            listToDisplay.addAll(list);
                        }
                    } else if (!Util.isEmpty(commentResponse)) {
                        listToDisplay.addAll(commentResponse.getPosts());
                    } else if (!Util.isEmpty(notificationResponse)) {
                        listToDisplay.addAll(notificationResponse.getNotifications());
                    } else if (!Util.isEmpty(atcTestResponse)) {
                        listToDisplay.addAll(atcTestResponse.getList());
                    } else if (!Util.isEmpty(distrcitIssueList)) {
                        // Only the first entry's issue list is shown.
                        List<Issue> issueList = distrcitIssueList.getList().get(0).getList();
                        if (!CollectionUtils.isEmpty(issueList))
                            listToDisplay.addAll(issueList);
                    } else if (!Util.isEmpty(liveChannels)) {
                        listToDisplay.addAll(((LiveChannels) response).getItems());
                    } else if (!Util.isEmpty(topicResponse)) {
                        listToDisplay.addAll(topicResponse.getTopics());
                    } else if (!Util.isEmpty(metricResponse)) {
                        listToDisplay.addAll(metricResponse.getMetrics());
                    } else if (!Util.isEmpty(peopleResponse)) {
                        listToDisplay.addAll(peopleResponse.getMembers());
                    } else if (!Util.isEmpty(companyListResponse)) {
                        listToDisplay.addAll(companyListResponse.getList());
                    } else if (!Util.isEmpty(productListResponse)) {
                        listToDisplay.addAll(productListResponse.getList());
                    } else if (!Util.isEmpty(topicListResponse)) {
                        listToDisplay.addAll(topicListResponse.getList());
                    }

                    // Only first pages of post or bucket responses are cached for offline use; the
                    // success event fires for post and reco responses.
                    if (responseType == 11) {
                        if (!Util.isEmpty(postResponse)) {
                            saveOfflineData(postResponse);
                        } else if (!Util.isEmpty(bucketResponse)) {
                            saveOfflineData(Util.getPostResponseFromDetailedData(bucketResponse));
                        }
                        if (!Util.isEmpty(postResponse) || !Util.isEmpty(postResponseV2)) {
                            fireFeedListSuccessEvent();
                        }
                    }

                    displayFeed(responseType, listToDisplay);
                }
                return;

            } else if (responseType == 604) {
                ExploreList exploreList = (ExploreList) response;
                if (!CollectionUtils.isEmpty(exploreList.getList())) {
                    try {
                        labelsDatabase.removeExplore();
                        labelsDatabase.saveExplore(exploreList);
                        LabelSharedPreference.getInstance().setExploreEtag(exploreList.getEtag());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            } else if (responseType == ResponseTypes.RATINGTYPE) {
                RateUsModel component = (RateUsModel) response;
                if (component != null && getActivity() != null) {
                    Util.getRateUsPopUp(getActivity(), component);
                }

            }
            // Reached by the response types that do not return earlier (auto-start, single post,
            // rating, and unknown types).
            if (verticleSwipeRefreshLayout != null) {
                verticleSwipeRefreshLayout.setRefreshing(false);
            }
            dismissBottomProgressBar();
        }
    }

    /**
     * Jumps straight to the first row without animation and hides the button that was tapped.
     */
    @OnClick(2131363819)
    public void scrollToTopBtnClicked(View v) {
        mRecyclerView.getLayoutManager().scrollToPosition(0);
        v.setVisibility(View.GONE);
    }

    /**
     * Offline items are announced as a first-page insertion starting at 0.
     */
    public void notifyOfflineDataInserted() {
        notifyAdapterOnInsert(0, 11);
    }

    /**
     * A newly created adapter gets a full rebind. A pull-to-refresh reports changed rows from
     * startPosition, and other types report inserted rows; for example, 30 items from start 20
     * give 10 inserted rows.
     */
    public void notifyAdapterOnInsert(int startPosition, int responseType) {
        if (mAdapter == null) {
            mAdapter = getAdapter();
            mAdapter.notifyDataSetChanged();
        } else {
            if (responseType == 17) {
                mAdapter.notifyItemRangeChanged(startPosition, masterList.size());
            } else {
                mAdapter.notifyItemRangeInserted(startPosition, masterList.size() - startPosition);
            }
        }

        dismissBottomProgressBar();
    }

    /**
     * Skipped while the fragment has no activity; the bound view itself is not null-checked.
     */
    public void dismissBottomProgressBar() {
        if (getActivity() != null) {
            bottomProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * An adapter already attached to the RecyclerView is left in place.
     */
    public void setupAdapter() {
        if (mAdapter == null) {
            mAdapter = getAdapter();
        }
        if (mRecyclerView != null && mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Chooses the empty-state message from the page name, comparing case-insensitively.
     */
    public void noPostsAvailable() {
        if ("ca_test_series".equalsIgnoreCase(getPageName())) {
            noPostsData.setText(R.string.no_test_found);
        } else if ("trending_topics".equalsIgnoreCase(getPageName()) || "top_profiles".equalsIgnoreCase(getPageName())
                || "following".equalsIgnoreCase(getPageName()) || "topic_feed".equalsIgnoreCase(getPageName())) {
            noPostsData.setText(R.string.no_topics_found);
        } else
            noPostsData.setText(R.string.no_news_found);
    }

    public void showBottomProgressBar() {
        bottomProgressBar.setVisibility(View.VISIBLE);
    }

    public void clearBottomSpace() {
        if (verticleSwipeRefreshLayout != null) {
            // -1 and -2 are LayoutParams MATCH_PARENT width and WRAP_CONTENT height; the params
            // replace any existing ones with zero margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            params.setMargins(0, 0, 0, 0);
            verticleSwipeRefreshLayout.setLayoutParams(params);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * The pause time feeds the five-minute refresh check in onResume.
     */
    @Override
    public void onPause() {
        System.out.println("FragmentDebug : onPause -- isHidden " + isHidden() + " -- " + this);
        super.onPause();

        appContext.getAppState();
        previousActiveStateTs = new DateTime();
    }

    /**
     * Tears down in order: daily-dose observers, bus registration, scroll listeners, the adapter,
     * the location listener, drawables and the pending idle runnable. One try block wraps these
     * steps, so an exception skips the rest. The own lifecycle moves to DESTROYED before the
     * superclass runs.
     */
    @Override
    public void onDestroyView() {

        try {
            DailyDoseRequestHandler.INSTANCE.getDailyDoses().removeObservers(requireActivity());

            try {
                BusHandler.getInstance().getBus().unregister(this);
            } catch (Exception e) {
                Log.e(TAG, "Exception in unregistering from BUS " + e);
            }

            if (mRecyclerView != null) {
                mRecyclerView.clearOnScrollListeners();
            }

            if (mAdapter != null) {
                mAdapter.destroy();
                // Cleared so the next created view builds a fresh adapter through setupAdapter.
                mAdapter = null;
                if (mRecyclerView != null)
                    mRecyclerView.setAdapter(null);
            }
            LocationRefreshHandler.getInstance(getActivity()).removeListener(this);
            Utils.unbindDrawables(getView());
            removeScrollStateRunnable();
        } catch (Exception e) {
            Timber.e(e, "Exception destroying the adapter");
        }
        if (lifecycleRegistry != null)
            lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        super.onDestroyView();
    }

    /**
     * Prepares shared state for the detail pager before the item opens. The list, URL, query
     * params, cursor and a feed type id are placed in ViewPagerDataSet, and
     * updatePaginationFromViewPager reads them back for ids 600 and 602. A "duplicates" URL
     * replaces only the posts, and read-and-earn clicks change nothing.
     */
    @Override
    public void onItemClicked(int position, String url, String isDuplicates) {

        if (!CollectionUtils.isEmpty(masterList) && masterList.size() > position && !"read_and_earn".equalsIgnoreCase(isDuplicates)) {
            Object obj = masterList.get(position);
            if (obj instanceof CommunityPost) {
                if ("duplicates".equals(url)) {

                    try {
                        setDuplicatesToViewPager((CommunityPost) obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ViewPagerDataSet.getInstance().setNextBatchId(nextBatchIdOfMainFeed);
                    ViewPagerDataSet.getInstance().setUrl(mainFeedUrl);
                    ViewPagerDataSet.getInstance().setPosts(masterList);
                    ViewPagerDataSet.getInstance().setqParams(mainFeedQParams);
                    ViewPagerDataSet.getInstance().setFeedTypeId(600);
                }
            } else if (obj instanceof BucketModel) {
                if ("duplicates".equals(url)) {

                    try {
                        BucketModel bucketModel = (BucketModel) obj;
                        if (!CollectionUtils.isEmpty(bucketModel.getPostBuckets()))
                            setDuplicatesToViewPager(bucketModel.getPostBuckets().get(0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ViewPagerDataSet.getInstance().setNextBatchId(nextBatchIdOfMainFeed);
                    ViewPagerDataSet.getInstance().setUrl(mainFeedUrl);
                    ViewPagerDataSet.getInstance().setPosts(masterList);
                    ViewPagerDataSet.getInstance().setqParams(mainFeedQParams);
                    ViewPagerDataSet.getInstance().setFeedTypeId(600);
                }
            } else if (obj instanceof HeaderFeed) {
                List<Object> list = ((HeaderFeed) obj).getList();

                if (!CollectionUtils.isEmpty(list)) {
                    ViewPagerDataSet.getInstance().setNextBatchId(nextBatchIdOfHeaderFeed);
                    ViewPagerDataSet.getInstance().setUrl(headerFeedUrl);
                    ViewPagerDataSet.getInstance().setPosts(list);
                    ViewPagerDataSet.getInstance().setqParams(headerFeedQParams);
                    ViewPagerDataSet.getInstance().setFeedTypeId(699);
                }

            } else if (obj instanceof AlternateFeed) {
                AlternateFeed alternateFeed = (AlternateFeed) obj;

                if (alternateFeed != null && !CollectionUtils.isEmpty(alternateFeed.getList())) {
                    ViewPagerDataSet.getInstance().setPosts(alternateFeed.getList());
                    // Sliders of type 3 are marked 605 and get no URL or cursor; other sliders
                    // continue paging the slider feed.
                    if (!(alternateFeed.getType() == 3)) {
                        ViewPagerDataSet.getInstance().setNextBatchId(nextBatchIdOfAlternateFeedSlider);
                        ViewPagerDataSet.getInstance().setUrl(alternateFeedSliderUrl);
                        ViewPagerDataSet.getInstance().setqParams(alternateFeedSliderQParams);
                        ViewPagerDataSet.getInstance().setFeedTypeId(602);
                    } else {
                        ViewPagerDataSet.getInstance().setFeedTypeId(605);
                    }

                }

            } else if (obj instanceof LanguageSuggestion) {
                // Suggestion and profile-hint cards are dismissed by a tap and removed from the
                // list.
                masterList.remove(obj);
                mAdapter.notifyItemRemoved(position);
            } else if (obj instanceof MemberProfileHint) {
                masterList.remove(obj);
                mAdapter.notifyItemRemoved(position);
            }

            // Identifies this fragment instance so only it picks up the pager's pagination on
            // resume.
            ViewPagerDataSet.getInstance().setClassInstance(this.toString());
        }

    }

    /**
     * The pager receives placeholder posts holding only the duplicate post ids.
     */
    public void setDuplicatesToViewPager(CommunityPost post) {
        if (post == null || CollectionUtils.isEmpty(post.getDuplicates()))
            return;

        List<Object> list = new ArrayList<>();
        for (DuplicatePost myPost : post.getDuplicates()) {
            CommunityPost newPost = new CommunityPost();
            newPost.setPostId(myPost.getPostId());
            list.add(newPost);
        }
        ViewPagerDataSet.getInstance().setPosts(list);
    }

    /**
     * Otto subscriber. The post is removed only when the item at the given position is still a
     * post with the same id, compared case-insensitively, which guards against positions that
     * shifted. Any exception is swallowed.
     */
    @Subscribe
    public void onPostInfoHideEvent(PostInfoHideEvent postInfoHideEvent) {
        try {

            if (postInfoHideEvent == null || TextUtils.isEmpty(postInfoHideEvent.getPostId())) {
                return;
            }
            String postId = postInfoHideEvent.getPostId();
            int position = postInfoHideEvent.getPosition();
            if (masterList != null && position < masterList.size() && masterList.get(position) != null && masterList.get(position) instanceof CommunityPost) {
                CommunityPost communityPost = (CommunityPost) masterList.get(position);
                if (communityPost.getPostId().equalsIgnoreCase(postId)) {
                    removeDataFromAdapter(postInfoHideEvent.getPosition());
                    if (mAdapter != null)
                        mAdapter.notifyDataSetChanged();
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * An out-of-range position is ignored, and no adapter notification is sent; callers notify.
     */
    public void removeDataFromAdapter(int position) {
        if (CollectionUtils.isEmpty(masterList) || masterList.size() <= position)
            return;
        masterList.remove(position);
    }

    @Override
    public void hidePost(int position) {
        removeDataFromAdapter(position);
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    /**
     * Offline, the spinner stops and a toast appears; with pull-to-refresh enabled the throttled
     * refreshPage runs; otherwise only the spinner stops.
     */
    @Override
    public void onRefresh() {

        if (getAdapter() != null) {
            getAdapter().resetCache();
        }

        if (!Util.isConnectedToNetwork(getActivity())) {
            if (verticleSwipeRefreshLayout != null) {
                verticleSwipeRefreshLayout.setRefreshing(false);
            }

            Util.displayNoNetworkToast(getActivity());
        } else if (isPullToRefreshEnabled()) {
            refreshPage();
        } else {
            if (verticleSwipeRefreshLayout != null) {
                verticleSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Rebinds the row only for a follow; exceptions, such as a null event, are printed.
     */
    public void updateFollowStatus(FollowEventChanged follow) {
        try {
            if (follow.isFollow() && mAdapter != null)
                mAdapter.notifyItemChanged(follow.getPositionInList());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebinds the row only for an unfollow.
     */
    public void updateUnfollow(UnFollowEventChanged unFollowEventChanged) {
        try {
            if (unFollowEventChanged.isUnFollow() && mAdapter != null)
                mAdapter.notifyItemChanged(unFollowEventChanged.getPositionInList());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The position comes from the post inside the event. If the listed item there is a post with
     * the same id, compared case-insensitively, its answers, reactions, viewer state, options and
     * overall rating are copied from the event and the row is rebound.
     */
    public void updatePost(PostInfoChangedEvent postInfoChangedEvent) {
        if (postInfoChangedEvent == null)
            return;
        CommunityPost communityPost = postInfoChangedEvent.getCommunityPost();
        if (communityPost == null)
            return;
        int position = communityPost.getPosition();
        CommunityPost itemPost = null;
        if (masterList != null && position < masterList.size() && masterList.get(position) != null && masterList.get(position) instanceof CommunityPost) {
            itemPost = (CommunityPost) masterList.get(position);
        }
        if (itemPost != null && itemPost.getPostId() != null && itemPost.getPostId().equalsIgnoreCase(communityPost.getPostId())) {
            itemPost.setAnswers(postInfoChangedEvent.getCommunityPost().getAnswers());
            itemPost.setReactions(postInfoChangedEvent.getCommunityPost().getReactions());
            itemPost.setYou(postInfoChangedEvent.getCommunityPost().getYou());
            itemPost.setOptions(postInfoChangedEvent.getCommunityPost().getOptions());
            itemPost.setOverallRating(postInfoChangedEvent.getCommunityPost().getOverallRating());
            masterList.set(position, itemPost);
            if (mAdapter != null)
                mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * For the feed types listed below, clears the running flag so that feed can be requested
     * again. A failed first page shows a toast and the empty state unless an offline feed is
     * showing, and reports the error with status -1.
     */
    @Override
    public void onErrorResponse(Throwable error, int responseType) {

        if (responseType == 11 || responseType == 12 || responseType == 17) {
            isMainFeedAPIRunning = false;
            isFeedAppending = false;
        } else if (responseType == 601) {
            isAlternateFeedListAPIRunning = false;
        } else if (responseType == 611) {
            isAlternateFeedList2APIRunning = false;
        } else if (responseType == 602) {
            isAlternateFeedSliderAPIRunning = false;
        } else if (responseType == 624) {
            isAlternatePeopleSliderAPIRunning = false;
        } else if (responseType == 642) {
            isAlternateProductSliderAPIRunning = false;
        } else if (responseType == 625) {
            isAlternateTopicsSliderAPIRunning = false;
        }

        if (verticleSwipeRefreshLayout != null) {
            verticleSwipeRefreshLayout.setRefreshing(false);
        }
        if ((responseType == 11 || responseType == 17) && progressBarView != null) {
            progressBarView.setVisibility(View.GONE);
        }
        dismissBottomProgressBar();
        if (responseType == 11) {
            if (!isOfflineFeedShowing && noPostsData != null) {
                Util.displayApiFailureToast(getActivity());
                noPostsData.setVisibility(View.VISIBLE);
                noPostsAvailable();

            }
            fireFeedListFailureEvent("Error Response - " + error.getMessage(), -1);
        }
    }

    /**
     * Resets the list to its header and appends the cached offline posts.
     */
    public void displayOfflineData() {
        refreshMasterList();
        addOfflineDataToMasterList();
    }

    /**
     * getQuestionPostHeader is called twice, once for the check and once for the value that is
     * added.
     */
    public void refreshMasterList() {
        clearMasterList();
        if (getQuestionPostHeader() != null)
            masterList.add(getQuestionPostHeader());
    }

    /**
     * A full rebind follows the clear so the adapter does not keep positions that no longer exist.
     */
    public void clearMasterList() {
        if (masterList == null) {
            masterList = new ArrayList<>();
        } else {
            masterList.clear();
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties all secondary buffers. Only the slider and first-list cursors and etags are reset
     * here; resetData covers the first list again plus list 2, people, product and topics.
     */
    public void clearInterleavingFeeds() {
        nextBatchIdOfAlternateFeedSlider = "0";
        nextBatchIdOfAlternateFeedList = "0";
        etagOfAlternateFeedSlider = "0";
        etagOfAlternateFeedList = "0";
        if (alternateFeedList != null)
            alternateFeedList.clear();
        if (alternateFeedSlider != null)
            alternateFeedSlider.clear();
        if (alternateFeedList2 != null)
            alternateFeedList2.clear();
        if (alternatePeopleSlider != null)
            alternatePeopleSlider.clear();
        if (alternateProductSlider != null)
            alternateProductSlider.clear();
        if (alternateTopicsSlider != null)
            alternateTopicsSlider.clear();
        if (alternateSpaceLists != null)
            alternateSpaceLists.clear();
    }

    /**
     * Cleared before a fresh feed so addCustomViews can place each card again.
     */
    public void resetAtomicBooleans() {
        hasHeader.set(false);
        hasWeather.set(false);
        hasFollowing.set(false);
        hasTrendingTopics.set(false);
        hasCustomTopics.set(false);
        hasLiveCricketMatches.set(false);
        hasNearbyNews.set(false);
        hasHeadlines.set(false);
        nearbyCommunities.set(false);
        hasCampaigns.set(false);
        hasShareCard.set(false);
        hasClassifieds.set(false);
        hasExplore.set(false);
        hasTopics.set(false);
        hasPeopleAndTags.set(false);
        hasDarkModeCard.set(false);
        hasCompanyCarousel.set(false);
        hasTopicCarousel.set(false);
        hasDailyDose.set(false);
        hasDiscoverCarousel.set(false);
    }

    /**
     * Puts the cursors, etags and slot positions of a fresh feed back to "0", 0 or null and clears
     * the card flags; the slider cursor is reset in clearInterleavingFeeds instead.
     */
    public void resetData() {
        mainFeedAPIRequestCount = 0;
        nextBatchIdOfHeaderFeed = "0";
        nextBatchIdOfMainFeed = "0";
        nextBatchIdOfPeopleSlider = "0";
        nextBatchIdOfProductSlider = "0";
        nextBatchIdOfTopicsSlider = "0";
        nextBatchIdOfAlternateFeedList = "0";
        nextBatchIdOfAlternateFeedList2 = "0";
        etagOfMainFeed = "0";
        etagOfPeopleSlider = "0";
        etagOfProductSlider = "0";
        etagOfTopicsSlider = "0";
        etagOfSpaceList = "0";
        previousAdPosition = 0;
        nextBatchOfMainFeed = null;
        previousInterleaveFeedList1Position = 0;
        previousInterleaveFeedList2Position = 0;
        previousInterleaveFeedSliderPosition = 0;
        previousInterleavePeoplePosition = 0;
        previousInterleaveProductPosition = 0;
        previousInterleaveTopicsPosition = 0;
        previousSpaceListPosition = 0;
        resetAtomicBooleans();
    }

    public Object getQuestionPostHeader() {
        return null;

    }

    /**
     * Cached posts go after whatever the list already holds, usually just the question header from
     * refreshMasterList.
     */
    public void addOfflineDataToMasterList() {
        PostResponse postResponse = getOfflineData();
        if (postResponse != null && !CollectionUtils.isEmpty(postResponse.getPosts())) {

            masterList.addAll(postResponse.getPosts());
            notifyOfflineDataInserted();
        }
    }

    public PostResponse getOfflineData() {
        return null;
    }

    /**
     * Created on first use and reused for every hidden-post lookup.
     */
    private DetailedDBProvider getDetailedDBProvider() {
        if (detailedDBProvider == null) {
            detailedDBProvider = new DetailedDBProvider();
        }
        return detailedDBProvider;
    }

    /**
     * When any posts are hidden, each bucket is rebuilt as a new BucketModel holding only its
     * visible posts; other bucket fields are not carried over, and buckets left empty stay in the
     * list. For example, a bucket with posts a and b and a hidden is rebuilt with b alone. An
     * exception returns whatever was built so far.
     */
    private List<BucketModel> removeHiddenPostsFromBucket(List<BucketModel> buckets) {
        List<BucketModel> visibleBuckets = new ArrayList<>();
        if (CollectionUtils.isEmpty(buckets)) {
            return visibleBuckets;
        }
        try {
            List<String> hiddenPosts = getDetailedDBProvider().getHiddenPosts();
            if (!CollectionUtils.isEmpty(hiddenPosts)) {
                for (BucketModel bucketModel : buckets) {
                    BucketModel visibleBucket = new BucketModel();
                    for (CommunityPost post : bucketModel.getPostBuckets()) {
                        if (!hiddenPosts.contains(post.getPostId())) {
                            visibleBucket.addPostBucket(post);
                        }
                    }
                    visibleBuckets.add(visibleBucket);
                }
            } else {
                visibleBuckets.addAll(buckets);
            }
        } catch (Exception e) {
        }
        return visibleBuckets;
    }

    /**
     * posts must not be null, since its size is read before the try. An exception returns the
     * posts accepted so far.
     */
    public List<CommunityPost> removeHiddenPosts(List<CommunityPost> posts) {
        List<CommunityPost> visiblePosts = new ArrayList<>(posts.size());
        try {
            List<String> hiddenPosts = getDetailedDBProvider().getHiddenPosts();
            if (!CollectionUtils.isEmpty(hiddenPosts)) {
                for (CommunityPost post : posts) {
                    if (!hiddenPosts.contains(post.getPostId())) {
                        visiblePosts.add(post);
                    }
                }
            } else {
                visiblePosts.addAll(posts);
            }
        } catch (Exception e) {
        }
        return visiblePosts;
    }

    /**
     * Logs only when the fragment is added but has no activity.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (isAdded() && getActivity() == null) {
            Log.e(TAG, "Error converting the json " + error);
        }
    }

    /**
     * One-shot: the changed row is rebound and the listener removes itself.
     */
    @Override
    public void onLocationChanged(double lat, double lon, int position) {
        if (mAdapter != null) {
            mAdapter.notifyItemChanged(position);
        }
        LocationRefreshHandler.getInstance(getActivity()).removeListener(this);

    }

    /**
     * The button shows only while scrolling down past 500 pixels and hides on any other change.
     */
    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (view.getChildAt(view.getChildCount() - 1) != null) {
            if (scrollY > oldScrollY && scrollY > 500) {
                scrolltotop.setVisibility(View.VISIBLE);
            } else {
                scrolltotop.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Compares the last visible position with the previous one to get a direction of 1, -1 or 0,
     * and toggles the button only when the direction changes or the list is within the first 8
     * rows. For example, going from 20 to 18 gives -1.
     */
    public void displayScrollToTop(RecyclerView view) {
        if (view != null && view.getChildCount() > 0) {
            int lastVisibleItemPosition = getLastVisibleItemPosition();
            int direction = lastVisibleItemPosition - previousFirstVisiblePosition;
            if (direction > 0) {
                direction = 1;
            } else if (direction < 0) {
                direction = -1;
            }
            if (direction != previousDirection || lastVisibleItemPosition < 8) {
                toggleScrollToTopButton(direction, lastVisibleItemPosition);
            }
            previousDirection = direction;
            previousFirstVisiblePosition = lastVisibleItemPosition;
        }
    }

    /**
     * Near the top (under 8) or when scrolling down, a visible button is hidden; scrolling up past
     * row 8 shows a hidden one.
     */
    private void toggleScrollToTopButton(int direction, int position) {
        if (position < 8 && scrolltotop.getVisibility() == View.VISIBLE) {
            scrolltotop.setVisibility(View.GONE);
        } else if (direction == 1 && scrolltotop.getVisibility() == View.VISIBLE) {
            scrolltotop.setVisibility(View.GONE);
        } else if (direction == -1 && scrolltotop.getVisibility() == View.GONE && position > 8) {
            scrolltotop.setVisibility(View.VISIBLE);
        }
    }

    public class RecyclerViewOnGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Returning false leaves the fling to the RecyclerView; both direction branches do
         * nothing.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            if ((e1.getY() - e2.getY()) > 5) {
                //swipe on upwards
            } else if (e2.getY() - e1.getY() > 5) {
                //swipe on downside
            }
            return false;
        }
    }

    public void addContentParams() {

    }

    /**
     * A null URL turns the matching feed off, because each refill method returns early on an empty
     * URL.
     */
    public String getSpaceListUrl(String nextBatchId) {
        return null;
    }

    public String getAlternatePeopleSliderUrl(String nextBatchId) {
        return null;
    }

    public String getAlternateProductSliderUrl(String nextBatchId) {
        return null;
    }

    public String getAlternateTopicsSliderUrl(String nextBatchId) {
        return null;
    }

    public String getAlternateFeedSliderUrl(String nextBatchId) {
        return null;
    }

    public String getAlternateFeedListUrl(String nextBatchId) {
        return null;
    }

    public String getAlternateFeedList2Url(String nextBatchId) {
        return null;
    }

    public String getHeaderFeedUrl(String nextBatchId) {
        return null;
    }

    /**
     * Defaults read once in onCreate; a subclass overrides these to move or space out the
     * interleaved items.
     */
    public int getInterleaveFeedList1StartPosition() {
        return 3;
    }

    public int getInterleaveFeedList2StartPosition() {
        return 5;
    }

    public int getInterleaveFeedSliderStartPosition() {
        return 10;
    }

    public int getInterleavePeopleStartPosition() {
        return 15;
    }

    public int getInterleaveProductStartPosition() {
        return 7;
    }

    public int getInterleaveTopicsStartPosition() {
        return 20;
    }

    public int getSpaceListStartPosition() {
        return 3;
    }

    public int getInterleaveFeedList1Interval() {
        return 3;
    }

    public int getInterleaveFeedList2Interval() {
        return 5;
    }

    public int getInterleaveFeedSliderFeedInterval() {
        return 20;
    }

    public int getInterleavePeopleInterval() {
        return 25;
    }

    public int getInterleaveProductInterval() {
        return 15;
    }

    public int getInterleaveTopicsInterval() {
        return 30;
    }

    public int getSpaceListInterval() {
        return 15;
    }

    public int getAdInterval() {
        return Util.getDefaultListViewAdInterval();
    }

    public int getAdStartPosition() {
        return 3;
    }

    public boolean isAdsEnabledOnPage() {
        return true;
    }

    /**
     * Returns false here, so no fixed card or header is placed unless a subclass overrides it.
     */
    protected boolean isValidPosition(int startPosition, int size) {
        return false;
    }

    /**
     * -1 keeps the card off this page.
     */
    public int getBreakingNewsPosition() {
        return -1;
    }

    public int getCampaignsPosition() {
        return -1;
    }

    public int getClassifiedsPosition() {
        return -1;
    }

    public int getCompanyCarouselPosition() {
        return -1;
    }

    public int getCustomTopicsPosition() {
        return -1;
    }

    public int getDarkModeCardPosition() {
        return -1;
    }

    public int getDiscoverCarouselPosition() {
        return -1;
    }

    public int getExplorePosition() {
        return -1;
    }

    public int getFollowingPosition() {
        return -1;
    }

    public int getLiveMatchesPosition() {
        return -1;
    }

    public int getNearByProductsPosition() {
        return -1;
    }

    public int getNearbyCommunitiesPosition() {
        return -1;
    }

    public int getNearbyNewsPosition() {
        return -1;
    }

    public int getPeopleAndTagsPosition() {
        return -1;
    }

    public int getPremiumAdPosition() {
        return -1;
    }

    public int getProductCarouselPosition() {
        return -1;
    }

    public int getShareCardPosition() {
        return -1;
    }

    public int getSpaceTopicCarouselPosition() {
        return -1;
    }

    public int getTopRanksPosition() {
        return -1;
    }

    public int getTopTrendingAspectsPosition() {
        return -1;
    }

    public int getTopTrendingCompaniesPosition() {
        return -1;
    }

    public int getTopTrendingCompetitorsPosition() {
        return -1;
    }

    public int getTopTrendingMediaSourcesPosition() {
        return -1;
    }

    public int getTopTrendingNewsPapersPosition() {
        return -1;
    }

    public int getTopTrendingProductsPosition() {
        return -1;
    }

    public int getTopicsPosition() {
        return -1;
    }

    public int getTrendingTopicsPosition() {
        return -1;
    }

    public int getWeatherReportPosition() {
        return -1;
    }

    /**
     * The positions used throughout this class come from this layout manager.
     */
    public void setRecyclerViewLayoutManager() {
        layoutManager = new WrapContentLinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

    }

    /**
     * Needs mRecyclerView, verticleSwipeRefreshLayout and noPostsData to be bound. Touches are
     * passed to the gesture detector without being consumed, scrolling drives paging and
     * interleaving, and changed rows animate over 500 ms.
     */
    public void setRecyclerView() {
        setRecyclerViewLayoutManager();

        mRecyclerView.setHasFixedSize(false);

        detector = new GestureDetectorCompat(getActivity(), new RecyclerViewOnGestureListener());

        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            @Override
            public void onTouchEvent(RecyclerView arg0, MotionEvent arg1) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean arg0) {

            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView arg0, MotionEvent e) {

                detector.onTouchEvent(e);
                return false;
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Dereferences mAdapter, so the adapter must exist before the first scroll-state
                // change.
                mAdapter.setScrollState(newState);

                // Interleaved items are loaded shortly after scrolling stops
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    removeScrollStateRunnable();
                    startScrollStateRunnable(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolling can trigger the next page.
                if (dy > 0) {
                    if (!isOfflineFeedShowing)
                        loadNextBatch();
                }
            }
        });

        if (mRecyclerView != null && mRecyclerView.getItemAnimator() != null) {
            mRecyclerView.getItemAnimator().setChangeDuration(500);
        }

        verticleSwipeRefreshLayout.setOnRefreshListener(this);

        noPostsData.setVisibility(View.GONE);
    }

    /**
     * "post" changes how hasNextBatch checks for more pages and sends a JSON payload with the
     * request.
     */
    public String getMainFeedRequestType() {
        return "get";
    }

    public String getPullToRequestUrl(String etag, String nextBatchId) {
        return null;
    }

    public JSONObject getMainFeedAPIPayload(NextBatch nextBatch) {
        return null;
    }

    /**
     * Reco-service payload; pullToRefresh is true only for refreshMainFeed.
     */
    public JSONObject getMainFeedAPIPayload(com.sylalix.mobile.recoservice.model.NextBatch nextBatch, boolean pullToRefresh) {
        return null;
    }

    public String getMainFeedUrl(String nextBatchId) {
        return null;
    }

    public String getRecoMainFeedUrl() {
        return null;
    }

    public String getPullToRequestRecoUrl() {
        return null;
    }

    public boolean isRecoServiceMainFeedApi() {
        return false;
    }

    public Class getResponseType() {
        return null;
    }

    public void saveOfflineData(PostResponse postResponse) {

    }

    public void saveOfflineData(PostResponseV2 postResponseV2) {
    }

    public int getAdPlacement() {
        return 0;
    }

    public boolean shouldDisplayLanguageSuggestion() {
        return false;
    }

    /**
     * For example, with 30 items and a threshold of 3, this is true once the last visible row is
     * 27 or more.
     */
    public boolean hasReachedBottomOfLayout(int val) {
        return getLastVisibleItemPosition() >= getItemCount() - val;
    }

    public boolean hasPrefill() {
        return hasPrefill;
    }

    public boolean shouldDisplayInviteFriendsSuggestion() {
        return false;
    }

    /**
     * Asks for the next page once no page is being appended, the list is within the threshold of
     * its end, more pages exist and the adapter holds more than one item. Offline, a toast appears
     * unless an offline feed is showing. Pending analytics events are flushed when an analytics
     * user id is set.
     */
    public void loadNextBatch() {

        if (!isFeedAppending && hasReachedBottomOfLayout(getLayoutThreshold()) && hasNextBatch() && hasItemsInAdapter()) {
            if (!isOfflineFeed()) {
                if (Util.isConnectedToNetwork(getActivity())) {
                    showBottomProgressBar();
                    refillMainFeed(nextBatchIdOfMainFeed);
                } else {
                    if (!isOfflineFeedShowing)
                        Util.displayNoNetworkToast(getActivity());
                }
                if (!TextUtils.isEmpty(AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID)))
                    AnalyticsHelper.getInstance().logMissingAppsFlyerEvents();
            }
        }
    }

    /**
     * Number of rows from the end at which the next page is requested.
     */
    public int getLayoutThreshold() {
        return 3;
    }

    /**
     * Recreates the activity to apply a theme change.
     */
    @Override
    public void setTheme() {
        getActivity().recreate();
    }

    /**
     * Hook run when a first page arrives empty and the list is empty, before the empty state is
     * shown.
     */
    public void addHeaderOnNoData() {

    }

    public boolean hasRunningMatches() {
        return runningMatches;
    }

    public void setRunningMatches(boolean runningMatches) {
        this.runningMatches = runningMatches;
    }

    public ViewHolderData getViewHolderData() {
        return null;
    }

    // Rejects a post that already appears among the most recent items of the feed
    private boolean isValidInterleavingPost(Object obj) {

        boolean isValidInterleavingPost = true;

        CommunityPost post = null;

        try {
            if (obj instanceof CommunityPost)
                post = (CommunityPost) obj;
            else if (obj instanceof BucketModel) {
                BucketModel bucketModel = (BucketModel) obj;
                if (bucketModel != null && !CollectionUtils.isEmpty(bucketModel.getPostBuckets())) {
                    post = bucketModel.getPostBuckets().get(0);
                }
            }

            // Scans backwards over the newest items; with 50 items and a count of 10 it checks
            // indices 49 down to 40. Only plain posts in the list are compared, and a candidate
            // with a null id throws inside the try and is kept.
            if (post != null && !CollectionUtils.isEmpty(masterList)) {
                int startIndex = masterList.size() - 1;
                int count = Util.getPostCountForDuplicateCheck();

                int startIndex2 = masterList.size() - count;
                if (startIndex2 < 0) {
                    startIndex2 = 0;
                }
                for (int i = startIndex; i >= startIndex2; i--) {
                    Object postObj = masterList.get(i);
                    if (postObj instanceof CommunityPost) {
                        CommunityPost listedPost = (CommunityPost) postObj;
                        if (listedPost != null && !TextUtils.isEmpty(listedPost.getPostId())) {
                            if (post.getPostId().equals(listedPost.getPostId())) {
                                return false;
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isValidInterleavingPost;
    }

    /**
     * Inserts the taken items at pos, one after another, skipping any that appear among the recent
     * posts. The slot position is recorded whenever a non-empty part was taken, even if every item
     * was rejected. With defaults (start 5, interval 5), the first slot is at 5 or later and the
     * next needs a gap of more than 5.
     */
    private void loadInterleavingFeed2(int pos) {
        if (hasItemsInAdapter() && isRequiredPosition(pos, previousInterleaveFeedList2Position, interleavingFeedList2StartPosition, interleaveFeed2Interval)) {
            List<Object> tempAlternateFeed2ItemList = getAlternateFeedList2Part();
            if (!CollectionUtils.isEmpty(tempAlternateFeed2ItemList)) {

                int startPosition = pos;

                for (Object object : tempAlternateFeed2ItemList) {
                    if (isValidInterleavingPost(object)) {
                        masterList.add(startPosition, object);
                        startPosition++;
                    }
                }

                mAdapter.notifyItemRangeChanged(pos, masterList.size());

                previousInterleaveFeedList2Position = pos;

            }
        }
    }

    /**
     * Same as loadInterleavingFeed2 for the first list, with defaults of start 3 and interval 3.
     */
    private void loadInterleavingFeed1(int pos) {
        if (hasItemsInAdapter() && isRequiredPosition(pos, previousInterleaveFeedList1Position, interleavingFeedList1StartPosition, interleaveFeedInterval)) {
            List<Object> tempAlternateFeedItemList = getAlternateFeedListPart();
            if (!CollectionUtils.isEmpty(tempAlternateFeedItemList)) {
                int startPosition = pos;
                for (Object object : tempAlternateFeedItemList) {

                    if (isValidInterleavingPost(object)) {
                        masterList.add(startPosition, object);
                        startPosition++;
                    }
                }

                mAdapter.notifyItemRangeChanged(pos, masterList.size());

                previousInterleaveFeedList1Position = pos;

            }
        }
    }

    /**
     * Same as loadInterleavingFeed2 for sliders, with defaults of start 10 and interval 20.
     */
    private void loadInterleavingSliderFeed(int pos) {
        if (hasItemsInAdapter() && isRequiredPosition(pos, previousInterleaveFeedSliderPosition, interleavingFeedSliderStartPosition, sliderFeedInterval)) {
            List<Object> tempAlternateFeedItemList = getAlternateFeedSliderPart();

            if (!CollectionUtils.isEmpty(tempAlternateFeedItemList)) {
                int startPosition = pos;
                for (Object object : tempAlternateFeedItemList) {
                    if (isValidInterleavingPost(object)) {
                        masterList.add(startPosition, object);
                        startPosition++;
                    }
                }

                mAdapter.notifyItemRangeChanged(pos, masterList.size());

                previousInterleaveFeedSliderPosition = pos;

            }

        }
    }

    /**
     * Adds to the shared temporary list instead of masterList; the adapter check is done by
     * loadInterleavingItems.
     */
    private void loadSpaceList(int pos, List<Object> tempMasterList) {
        if (isRequiredPosition(pos, previousSpaceListPosition, spaceListStartPosition, spaceListInterval)) {
            List<Object> tempSpaceList = getSpaceList();

            if (!CollectionUtils.isEmpty(tempSpaceList)) {
                previousSpaceListPosition = pos;

                updateTempMasterListIfRequired(tempMasterList, tempSpaceList);

            }
        }
    }

    private void loadInterleavingProducts(int pos, List<Object> tempMasterList) {
        if (isRequiredPosition(pos, previousInterleaveProductPosition, interleavingProductStartPosition, interleaveProductInterval)) {
            List<Object> tempProductItemList = getProductsPart();

            if (!CollectionUtils.isEmpty(tempProductItemList)) {
                previousInterleaveProductPosition = pos;

                updateTempMasterListIfRequired(tempMasterList, tempProductItemList);

            }
        }
    }

    private void loadInterleavingTopics(int pos, List<Object> tempMasterList) {
        if (isRequiredPosition(pos, previousInterleaveTopicsPosition, interleavingTopicsStartPosition, interleaveTopicsInterval)) {
            List<Object> tempTopicsList = getTopicsPart();

            if (!CollectionUtils.isEmpty(tempTopicsList)) {
                previousInterleaveTopicsPosition = pos;

                updateTempMasterListIfRequired(tempMasterList, tempTopicsList);

            }
        }
    }

    private void loadInterleavingPeople(int pos, List<Object> tempMasterList) {
        if (isRequiredPosition(pos, previousInterleavePeoplePosition, interleavingPeopleStartPosition, interleavePeopleInterval)) {
            List<Object> tempPeopleList = getPeoplePart();

            if (!CollectionUtils.isEmpty(tempPeopleList)) {
                previousInterleavePeoplePosition = pos;

                updateTempMasterListIfRequired(tempMasterList, tempPeopleList);

            }
        }
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    /**
     * Returns the item at the last visible row, or null when that row lies outside the list.
     */
    @Override
    public Object getCurrentObject() {
        int pos = getLastVisibleItemPosition();
        if (!CollectionUtils.isEmpty(masterList) && pos < masterList.size()) {
            return masterList.get(pos);
        }
        return null;
    }

    /**
     * Each item is checked against masterList only, not against items already collected in
     * tempList.
     */
    private void updateTempMasterListIfRequired(List<Object> tempList, List<Object> objectList) {
        for (Object obj : objectList) {

            if (isValidInterleavingPost(obj)) {
                tempList.add(obj);
            }
        }
    }

    /**
     * Requires more than one item, so a list holding only a header does not count.
     */
    public boolean hasItemsInAdapter() {
        if (mAdapter != null && mAdapter.getItemCount() > 1)
            return true;

        return false;
    }

    /**
     * Appends a page in three steps: onPreExecute snapshots masterList on the main thread,
     * doInBackground filters the page against that snapshot, and onPostExecute adds the result on
     * the main thread.
     */
    private class FeedAppender extends AsyncTask<List<Object>, Void, List<Object>> {
        private int type;
        private List<Object> existingItems;

        public FeedAppender(int type) {
            this.type = type;
        }

        // Drops posts that already appear among the last 20 items of the feed
        @Override
        protected List<Object> doInBackground(List<Object>... lists) {
            List<Object> newItems = lists[0];
            if (!CollectionUtils.isEmpty(newItems) && !CollectionUtils.isEmpty(existingItems)) {
                List<Object> filteredItems = new ArrayList<>();
                // Starts from a copy of the whole page and removes matches by equality; posts
                // repeated within the new page itself are not checked against each other. With a
                // snapshot of 35 items, indices 34 down to 15 are compared.
                filteredItems.addAll(newItems);
                for (Object item : newItems) {
                    if (item instanceof CommunityPost) {
                        CommunityPost post = (CommunityPost) item;
                        if (post != null && !TextUtils.isEmpty(post.getPostId())) {
                            int size = existingItems.size();
                            int lastIndex = size - 20;
                            if (lastIndex < 0) {
                                lastIndex = 0;
                            }
                            for (int index = size - 1; index >= lastIndex; index--) {
                                Object existing = existingItems.get(index);
                                if (existing instanceof CommunityPost) {
                                    CommunityPost existingPost = (CommunityPost) existing;
                                    if (existingPost != null && !TextUtils.isEmpty(existingPost.getPostId())
                                            && post.getPostId().equals(existingPost.getPostId())
                                            && !CollectionUtils.isEmpty(newItems)) {
                                        filteredItems.remove(item);
                                    }
                                }
                            }
                        }
                    }
                }
                return filteredItems;
            }
            return newItems;
        }

        /**
         * The page is added and isFeedAppending cleared only while the fragment still has a
         * context and an activity.
         */
        @Override
        protected void onPostExecute(List<Object> list) {
            if (getContext() != null && getActivity() != null) {
                addItemsToAdapter(list, type);
                isFeedAppending = false;
            }
        }

        @Override
        protected void onPreExecute() {
            // The background thread reads this copy, so later changes to masterList on the main
            // thread do not affect the filtering.
            existingItems = masterList == null ? null : new ArrayList<>(masterList);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

}
