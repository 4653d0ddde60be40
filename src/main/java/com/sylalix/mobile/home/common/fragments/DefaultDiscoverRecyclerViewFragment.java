/*
 * Builds and pages a mixed RecyclerView feed. Main-feed batches, up to five side feeds and many
 * fixed cards are merged into masterList, the list handed to MainFeedRecyclerViewAdapter. Every
 * network call goes through a ResponseHandler whose listener is this fragment, and onResponse or
 * onErrorResponse branches on the integer request type: 11 is the first main batch, 12 a later
 * batch, 17 pull to refresh, 601/611/602/624/625 the side feeds, 699 the header, 604 explore and 0
 * a single post. Main batches pass through displayFeed and the FeedAppender task to
 * addItemsToAdapter, which appends them, splices buffered side-feed items in at interval positions
 * and inserts cards at positions given by overridable getters. Most URLs, positions and switches
 * here return null, -1 or false, and a subclass overrides them to give a page its content. Paging
 * state, in-flight flags and card flags are shared by the request and response paths, and
 * resetData clears them before a fresh load.
 */
package com.sylalix.mobile.home.common.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.DetailedDBProvider;
import com.sylalix.mobile.bwutil.BwEstRepo;
import com.sylalix.mobile.bwutil.entity.CQParams;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.cache.ViewPagerDataSet;
import com.sylalix.mobile.community.model.AlternateFeed;
import com.sylalix.mobile.community.model.AlternatePeople;
import com.sylalix.mobile.community.model.AlternateTopics;
import com.sylalix.mobile.community.model.CommentResponse;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.CurrentAffairsTestSeriesResponse;
import com.sylalix.mobile.community.model.DistrictIssues;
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
import com.sylalix.mobile.constants.AdConstants;
import com.sylalix.mobile.constants.ResponseTypes;
import com.sylalix.mobile.cricket.LiveCricketMatch;
import com.sylalix.mobile.customviews.CustomSwipeToRefresh;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.detailed.BucketModel;
import com.sylalix.mobile.detailed.BucketResponse;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.headers.Campaigns;
import com.sylalix.mobile.headers.Classifieds;
import com.sylalix.mobile.headers.DarkThemeCard;
import com.sylalix.mobile.headers.DiscoverTrendingCategoriesCarousel;
import com.sylalix.mobile.headers.DiscoverTrendingPeopleCarousel;
import com.sylalix.mobile.headers.DiscoverTrendingTopicsCarousel;
import com.sylalix.mobile.headers.DiscoverTrendingVideosCarousel;
import com.sylalix.mobile.headers.Headlines;
import com.sylalix.mobile.headers.LanguageSuggestion;
import com.sylalix.mobile.headers.MemberProfileHint;
import com.sylalix.mobile.headers.NearByProducts;
import com.sylalix.mobile.headers.NearbyCommunities;
import com.sylalix.mobile.headers.NearbyNews;
import com.sylalix.mobile.headers.SeeAllCard;
import com.sylalix.mobile.headers.ShareCard;
import com.sylalix.mobile.headers.TopAspects;
import com.sylalix.mobile.headers.TopCompaines;
import com.sylalix.mobile.headers.TopCompetitors;
import com.sylalix.mobile.headers.TopMediaSources;
import com.sylalix.mobile.headers.TopNewsPapers;
import com.sylalix.mobile.headers.TopProducts;
import com.sylalix.mobile.headers.TopRanks;
import com.sylalix.mobile.headers.Topics;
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
import com.sylalix.mobile.other.AutoStartDialog;
import com.sylalix.mobile.other.CustomTopicList;
import com.sylalix.mobile.other.ExploreList;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.pagination.DarkThemeChangeClickListener;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.preferences.LabelSharedPreference;
import com.sylalix.mobile.pushnotifications.NotificationResponse;
import com.sylalix.mobile.remoteconfig.RemoteConfigHelper;
import com.sylalix.mobile.search.MemberProfileHintPopup;
import com.sylalix.mobile.search.VideoPopupActivity;
import com.sylalix.mobile.topics.NextBatch;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.NameValuePair;
import org.joda.time.DateTime;
import org.joda.time.Seconds;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The fragment is its own listener for every ResponseHandler request, adapter click, location
 * update, theme switch, swipe-refresh and scroll event, so all results come back to the callbacks
 * of this one class.
 */
public class DefaultDiscoverRecyclerViewFragment extends MainFragment implements
        ResponseHandler.ResponseHandlerListener, OnNewsItemClickListener, SwipeRefreshLayout.OnRefreshListener, Response.ErrorListener, Response.Listener, NestedScrollView.OnScrollChangeListener,LocationChangeListener,DarkThemeChangeClickListener {
    public static final String TAG = DefaultDiscoverRecyclerViewFragment.class.getSimpleName();

    public static int RESULT_LOAD_LOCATION = 1;
    public static int POST_QUESTION = 2;
    public static final int POST_COMMENT = 14;
    /**
     * Argument key written by newInstance(String); this class never reads it itself, because its
     * loadArguments hook is empty and is left for subclasses.
     */
    public static final String EXTRA_LANG_ID = "extra.lang.id";

    /**
     * previousActiveStateTs is stamped in onPause and compared in onResume, where more than 300
     * seconds away triggers a refresh; onResume then clears it back to null.
     */
    public DateTime firstBatchTs;
    public DateTime previousActiveStateTs;
    /**
     * Time of the last pull-to-refresh that refreshPage actually let through; it is used to
     * throttle the next one.
     */
    public DateTime pullToRefreshTs;
    public int requestCount;
    /**
     * Counts the pull-to-refresh (type 17) responses that carried data; refreshMainFeed uses it to
     * reset paging on every Nth refresh.
     */
    public int pullToRefreshRequestCount;
    public int scrollingUpCount;
    /**
     * Incremented on every transition of the RecyclerView to the idle scroll state.
     */
    public int scrollStateIdleCount;
    /**
     * Running total of the items passed to displayFeed, counted before duplicate filtering.
     */
    public int postCount;
    /**
     * Both are filled in onCreate from getAdInterval and getAdStartPosition, and they feed
     * loadAd's isRequiredPosition check.
     */
    public int adInterval, adStartPosition;
    public int feedHintInterval;
    public int feedHintStartPosition;
    /**
     * The interleave intervals and start positions below are copied once in onCreate from the
     * overridable getters; changing a getter later has no effect on a fragment that has already
     * been created.
     */
    public int interleaveFeedInterval;
    public int interleaveFeed2Interval;
    public int sliderFeedInterval;
    public int interleavePeopleInterval;
    public int interleaveTopicsInterval;
    public int interleavingFeedList1StartPosition;
    public int interleavingFeedList2StartPosition;
    public int interleavingFeedSliderStartPosition;
    public int interleavingPeopleStartPosition;
    public int interleavingTopicsStartPosition;
    public GestureDetectorCompat detector;
    public SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
    public LabelsDatabase labelsDatabase;
    /**
     * The refill methods build their URLs into local variables of the same names; these fields are
     * only read, in onItemClicked, to pass to ViewPagerDataSet.
     */
    public String mainFeedUrl;
    public String alternateFeedListUrl;
    public String alternateFeedList2Url;
    public String alternateFeedSliderUrl;
    public String alternatePeopleSliderUrl;
    public String alternateTopicsSliderUrl;
    public String headerFeedUrl;
    /**
     * Holds the etag of the latest first-batch (type 11) response; refreshMainFeed sends it as the
     * pull-to-refresh etag unless it switches to continued paging.
     */
    public String firstETagForMainFeed = "0";
    /**
     * Counts the main-feed requests that were actually sent; resetData sets it back to 0.
     */
    public int mainFeedAPIRequestCount = 0;
    /**
     * Index at which loadAd last claimed an ad slot; 0 means no slot yet, so the next slot needs
     * adStartPosition.
     */
    public int previousAdPosition = 0;
    /**
     * Single backing list for the adapter. getAdapter hands it over, and after that the code edits
     * it in place (clearMasterList clears a non-null list rather than replacing it) and then calls
     * the matching notify method.
     */
    public List<Object> masterList = new ArrayList<>();
    /**
     * Side-feed buffers: responses 601, 611, 602, 624 and 625 append to them, and the get*Part
     * methods take items from index 0 when the interleaving code needs more.
     */
    public List<Object> alternateFeedList = new ArrayList<>();
    public List<Object> alternateFeedList2 = new ArrayList<>();
    public List<AlternateFeed> alternateFeedSlider = new ArrayList<>();
    public List<AlternatePeople> alternatePeopleSlider = new ArrayList<>();
    public List<AlternateTopics> alternateTopicsSlider = new ArrayList<>();
    /**
     * Card for the header feed; the 699 response clears and refills this same object, so a header
     * already in masterList is updated in place.
     */
    public HeaderFeed headerFeed = new HeaderFeed();
    /**
     * Etags and next-batch ids start at "0", which the URL hooks receive for a first batch. A null
     * id, or the literal string "null", makes hasNextBatchId report that no further batch exists.
     */
    public String etagOfMainFeed = "0";
    public String etagOfAlternateFeedList = "0";
    public String etagOfAlternateFeedList2 = "0";
    public String etagOfAlternateFeedSlider = "0";
    public String etagOfPeopleSlider = "0";
    public String etagOfTopicsSlider = "0";
    public String etagOfHeaderFeed = "0";
    public String nextBatchIdOfMainFeed = "0";
    public String nextBatchIdOfAlternateFeedList = "0";
    public String nextBatchIdOfAlternateFeedList2 = "0";
    public String nextBatchIdOfAlternateFeedSlider = "0";
    public String nextBatchIdOfHeaderFeed = "0";
    public String nextBatchIdOfPeopleSlider = "0";
    public String nextBatchIdOfTopicsSlider = "0";
    /**
     * Nothing in this class adds to these parameter lists; onItemClicked only passes them on to
     * ViewPagerDataSet with the matching URL.
     */
    public List<NameValuePair> mainFeedQParams = new ArrayList<>();
    public List<NameValuePair> alternateFeedListQParams = new ArrayList<>();
    public List<NameValuePair> alternateFeedList2QParams = new ArrayList<>();
    public List<NameValuePair> alternateFeedSliderQParams = new ArrayList<>();
    public List<NameValuePair> alternatePeopleSliderQParams = new ArrayList<>();
    public List<NameValuePair> alternateTopicsSliderQParams = new ArrayList<>();
    public List<NameValuePair> headerFeedQParams = new ArrayList<>();
    /**
     * Each flag records that its card already sits in masterList for the current load, so that
     * addCustomViews inserts it at most once. resetAtomicBooleans clears every flag except
     * premiumAdSlot, so once that one is set it stays set across reloads.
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
    public AtomicBoolean hasTopTrendingCompanies = new AtomicBoolean();
    public AtomicBoolean hasTopTrendingProducts = new AtomicBoolean();
    public AtomicBoolean hasTopRanks = new AtomicBoolean();
    public AtomicBoolean hasTopTrendingMediaSources = new AtomicBoolean();
    public AtomicBoolean hasTopTrendingAspects = new AtomicBoolean();
    public AtomicBoolean hasTopTrendingNewsPapers = new AtomicBoolean();
    public AtomicBoolean hasTopTrendingCompetitors = new AtomicBoolean();
    public AtomicBoolean hasTopics = new AtomicBoolean();
    public AtomicBoolean hasNearByProducts = new AtomicBoolean();
    public AtomicBoolean hasPeopleAndTags = new AtomicBoolean();
    public AtomicBoolean hasDarkModeCard = new AtomicBoolean();
    public AtomicBoolean hasDiscoverTrendingTopics = new AtomicBoolean();
    public AtomicBoolean hasDiscoverTrendingVideos = new AtomicBoolean();
    public AtomicBoolean hasDiscoverTrendingPeople = new AtomicBoolean();
    public AtomicBoolean hasDiscoverTrendingCategories = new AtomicBoolean();
    /**
     * Returned by getPageName and copied into communityPageType; noPostsAvailable chooses its
     * empty-state text by this value.
     */
    public String PAGE_NAME = "default";
    public int lastInterLeavingType = 1;
    /**
     * True from the moment a main-feed request is sent until the batch has been appended or has
     * failed; loadNextBatch does not page while it is set.
     */
    public boolean isFeedAppending = false;
    public int previousFeedHintPosition = 0;
    private int nextFeedHint = 0;
    private List<Integer> feedHints = new ArrayList<>();
    public final Gson gson = new Gson();
    /**
     * In-flight guard for the main feed; refillMainFeed returns at once while it is true.
     */
    public boolean isMainFeedAPIRunning;
    public int mCurrentVisibleItem;
    /**
     * Index of the last insertion for each interleaved feed; 0 means none yet, and
     * isRequiredPosition then waits for the start position instead of the interval.
     */
    public int previousInterleaveFeedList1Position = 0;
    public int previousInterleaveFeedList2Position = 0;
    public int previousInterleaveFeedSliderPosition = 0;
    public int previousInterleavePeoplePosition = 0;
    public int previousInterleaveTopicsPosition = 0;
    /**
     * State used by displayScrollToTop to tell scroll direction: the sign of the last movement and
     * the last visible index it was computed from.
     */
    public int previousDirection;
    public int previousFirstVisiblePosition;
    public boolean show;
    /**
     * Set to the number of videos handed to the preloading service; because it is only set while
     * it is 0 and resetData leaves it alone, preloading starts once per fragment.
     */
    public int lastCachedPos = 0;
    @BindView(R.id.recyclerView) @Nullable
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_no_postData) @Nullable
    public TextView noPostsData;
    @BindView(R.id.swipe_refresh_layout) @Nullable
    public CustomSwipeToRefresh verticleSwipeRefreshLayout;
    @BindView(R.id.progressBarBottom) @Nullable
    public View bottomProgressBar;
    @BindView(R.id.child_progressbar) @Nullable
    public ProgressBar progressBarView;
    @BindView(R.id.scrolltotop) @Nullable
    public Button scrolltotop;
    /**
     * Created lazily by setupAdapter or notifyAdapterOnInsert, and set back to null in
     * onDestroyView so that a new view gets a new adapter.
     */
    public MainFeedRecyclerViewAdapter mAdapter;
    public AppMetrics appMetricsInstance;
    public DetailedDBProvider detailedDBProvider;
    /**
     * Set only by setRecyclerViewLayoutManager. getLastVisibleItemPosition returns 0 while it is
     * null, but getItemCount dereferences it directly.
     */
    public LinearLayoutManager layoutManager;
    public String radius;
    public String latitude;
    public String longitude;
    public boolean useLocationCoordinatesForAPI;
    public String locationNewsFeedUrl;
    public String communityPageType;
    public Runnable handle_runnable;
    private PostStats postStats;
    private boolean runningMatches;
    private boolean isAdsEnabled;
    private boolean isPullToRefreshOn;
    /**
     * Per-side-feed in-flight flags. A refill method sets its flag before sending, and both the
     * response and the error handler for the matching request type clear it.
     */
    private boolean isAlternateFeedListAPIRunning;
    private boolean isAlternateFeedList2APIRunning;
    private boolean isAlternateFeedSliderAPIRunning;
    private boolean isAlternatePeopleSliderAPIRunning;
    private boolean isAlternateTopicsSliderAPIRunning;
    /**
     * Structured next-batch value from a PostResponse. When getMainFeedRequestType is "post", it
     * alone decides hasNextBatch, and it is also passed to getMainFeedAPIPayload.
     */
    private NextBatch nextBatchOfMainFeed;

    public BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getStringExtra("tab.selection.pos") == null) {
            }
        }
    };

    private int getOffset(int requestType) {
        return 0;
    }

    public static DefaultDiscoverRecyclerViewFragment newInstance() {
        return new DefaultDiscoverRecyclerViewFragment();
    }

    /**
     * Stores the language id in the arguments Bundle under EXTRA_LANG_ID, so the value survives
     * the framework recreating the fragment from those arguments.
     */
    public static Fragment newInstance(String languageId) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_LANG_ID, languageId);

        Fragment fragment = new DefaultDiscoverRecyclerViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Setup order matters: the interleave settings are read before loadArguments and the
     * onCreate() hook run, so they cannot depend on anything those set, while the ad settings are
     * read after both and can.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh list is created before any adapter exists, so the adapter built later receives
        // this instance.
        masterList = new ArrayList<>();
        communityPageType = PAGE_NAME;
        labelsDatabase = LabelsDatabase.getInstance();
        appMetricsInstance = AppMetrics.getInstance();
        interleavingFeedList1StartPosition = getInterleaveFeedList1StartPosition();
        interleavingFeedList2StartPosition = getInterleaveFeedList2StartPosition();
        interleavingFeedSliderStartPosition = getInterleaveFeedSliderStartPosition();
        interleavingPeopleStartPosition = getInterleavePeopleStartPosition();
        interleavingTopicsStartPosition = getInterleaveTopicsStartPosition();
        interleaveFeedInterval = getInterleaveFeedList1Interval();
        interleaveFeed2Interval = getInterleaveFeedList2Interval();
        sliderFeedInterval = getInterleaveFeedSliderFeedInterval();
        interleavePeopleInterval = getInterleavePeopleInterval();
        interleaveTopicsInterval = getInterleaveTopicsInterval();
        loadArguments();
        onCreate();
        adInterval = getAdInterval();
        feedHintInterval = 5;
        adStartPosition = getAdStartPosition();
        // The ads switch is read once per fragment; loadAd does not notice later changes to
        // Util.isAdsEnabled.
        isAdsEnabled = Util.isAdsEnabled();
        feedHints.add(1);
        feedHints.add(2);
    }

    /**
     * Offset used by loadNextBatch: with 20 items, the next batch is requested once the last
     * visible index reaches 17, because 17 >= 20 - 3.
     */
    public int getLayoutThreshold() {
        return 3;
    }

    /**
     * Default start positions and intervals for interleaving. Feed list 1 is first inserted at the
     * first index >= 3 and then only when the index exceeds the previous insertion by more than 3.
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

    public int getInterleaveTopicsStartPosition() {
        return 20;
    }

    /**
     * Interval defaults. isRequiredPosition raises any interval of 3 or less to 3, so an override
     * returning 1 behaves like 3.
     */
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

    public int getInterleaveTopicsInterval() {
        return 30;
    }

    /**
     * Tears down in a fixed order: bus unregistration, scroll listeners, adapter destruction and
     * detachment, location listener, drawable unbinding. Everything is wrapped so that a failure
     * is only logged and super.onDestroyView still runs.
     */
    @Override
    public void onDestroyView() {
        try {
            try {
                // Caught on its own so that a failure to unregister from the bus does not skip the
                // rest of the teardown.
                BusHandler.getInstance().getBus().unregister(this);
            } catch (Exception e) {
                Log.e(TAG, "Exception in unregistering from BUS " + e);
            }
            if (mRecyclerView != null) {
                mRecyclerView.clearOnScrollListeners();
            }
            if (mAdapter != null) {
                mAdapter.destroy();
                // Clearing the reference makes setupAdapter and notifyAdapterOnInsert build a
                // fresh adapter for the next view instead of reusing one that has been destroyed.
                mAdapter = null;

                if (mRecyclerView != null) {
                    mRecyclerView.setAdapter(null);
                }
            }
            LocationRefreshHandler.getInstance(getActivity()).removeListener(this);
            Utils.unbindDrawables(getView());
        } catch (Exception e) {
            Timber.e(e, "Exception destroying the adapter");
        }
        super.onDestroyView();
    }

    /**
     * Failure counterpart of onResponse. It clears the in-flight flag that matches the request
     * type so the next refill can send again, stops the spinners, and on a failed first batch with
     * nothing on screen shows the failure toast and the empty state.
     */
    @Override
    public void onErrorResponse(VolleyError error, int requestType) {
        if (requestType == 11 || requestType == 12 || requestType == 17) {
            isMainFeedAPIRunning = false;
            isFeedAppending = false;
        } else if (requestType == 601) {
            isAlternateFeedListAPIRunning = false;
        } else if (requestType == 611) {
            isAlternateFeedList2APIRunning = false;
        } else if (requestType == 602) {
            isAlternateFeedSliderAPIRunning = false;
        } else if (requestType == 624) {
            isAlternatePeopleSliderAPIRunning = false;
        } else if (requestType == 625) {
            isAlternateTopicsSliderAPIRunning = false;
        }

        if (verticleSwipeRefreshLayout != null) {
            verticleSwipeRefreshLayout.setRefreshing(false);
        }
        // Only types 11 and 17 show the centre progress bar; a type 12 page shows the bottom bar,
        // which dismissBottomProgressBar hides.
        if (requestType == 11 || requestType == 17) {
            if (progressBarView != null) {
                progressBarView.setVisibility(View.GONE);
            }
        }
        dismissBottomProgressBar();
        if (requestType == 11 && CollectionUtils.isEmpty(masterList)) {
            Util.displayApiFailureToast(getActivity());
            if (noPostsData != null) {
                noPostsData.setVisibility(View.VISIBLE);
            }
            noPostsAvailable();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (isAdded() && getActivity() == null) {
            Log.e(TAG, "Error converting the json " + error);
        }
    }

    /**
     * Before the item opens in a detail pager, the click publishes the feed it belongs to (posts,
     * URL, next batch id, params, feed type id) into the ViewPagerDataSet singleton, so the pager
     * can keep paging. Out-of-range positions and read_and_earn cards are ignored.
     */
    @Override
    public void onItemClicked(int position, String source, String cardType) {
        if (CollectionUtils.isEmpty(masterList) || masterList.size() <= position) {
            return;
        }
        if ("read_and_earn".equalsIgnoreCase(cardType)) {
            return;
        }
        Object o = masterList.get(position);
        if (o instanceof CommunityPost) {
            // A duplicates tap replaces only the pager's posts with the post's duplicates; URL,
            // batch id and feed type keep whatever values they had before.
            if ("duplicates".equals(source)) {
                try {
                    setDuplicatesToViewPager((CommunityPost) o);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ViewPagerDataSet.getInstance().setNextBatchId(nextBatchIdOfMainFeed);
                ViewPagerDataSet.getInstance().setUrl(mainFeedUrl);
                ViewPagerDataSet.getInstance().setPosts(masterList);
                ViewPagerDataSet.getInstance().setqParams(mainFeedQParams);
                // Feed type 600 marks the main feed; updatePaginationFromViewPager copies the
                // pager's batch id back into nextBatchIdOfMainFeed for this type.
                ViewPagerDataSet.getInstance().setFeedTypeId(600);
            }

        } else if (o instanceof BucketModel) {
            if ("duplicates".equals(source)) {
                try {
                    BucketModel bucket = (BucketModel) o;
                    if (!CollectionUtils.isEmpty(bucket.getPostBuckets())) {
                        // A bucket is represented by its first post, so only that post's
                        // duplicates are published.
                        setDuplicatesToViewPager(bucket.getPostBuckets().get(0));
                    }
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

        } else if (o instanceof HeaderFeed) {

            List<Object> objectList = ((HeaderFeed) o).getList();

            if (!CollectionUtils.isEmpty(objectList)) {
                ViewPagerDataSet.getInstance().setNextBatchId(nextBatchIdOfHeaderFeed);
                ViewPagerDataSet.getInstance().setUrl(headerFeedUrl);
                ViewPagerDataSet.getInstance().setPosts(objectList);
                ViewPagerDataSet.getInstance().setqParams(headerFeedQParams);
                // Header-feed pages are tagged 699, which updatePaginationFromViewPager does not
                // copy back.
                ViewPagerDataSet.getInstance().setFeedTypeId(699);
            }

        } else if (o instanceof AlternateFeed) {
            AlternateFeed alternateFeed = (AlternateFeed) o;
            if (alternateFeed != null && !CollectionUtils.isEmpty(alternateFeed.getList())) {
                ViewPagerDataSet.getInstance().setPosts(alternateFeed.getList());
                // Slider cards of any type other than 3 are tied to the slider feed's URL and
                // paging (602). Type 3 only gets its posts and type 605, with no URL or batch id,
                // so the pager cannot page from it.
                if (alternateFeed.getType() != 3) {
                    ViewPagerDataSet.getInstance().setNextBatchId(nextBatchIdOfAlternateFeedSlider);
                    ViewPagerDataSet.getInstance().setUrl(alternateFeedSliderUrl);
                    ViewPagerDataSet.getInstance().setqParams(alternateFeedSliderQParams);
                    ViewPagerDataSet.getInstance().setFeedTypeId(602);
                } else {
                    ViewPagerDataSet.getInstance().setFeedTypeId(605);
                }
            }

        } else if (o instanceof LanguageSuggestion) {
            // Suggestion and hint cards are dismissed on click: they are removed from masterList
            // by identity, and the adapter is told about the removal at the clicked index.
            masterList.remove(o);
            mAdapter.notifyItemRemoved(position);
        } else if (o instanceof MemberProfileHint) {
            masterList.remove(o);
            mAdapter.notifyItemRemoved(position);
        }
        // Records which fragment instance published the data; updatePaginationFromViewPager checks
        // this so that only this instance takes the pager's paging back.
        ViewPagerDataSet.getInstance().setClassInstance(toString());
    }

    /**
     * One-shot update: only the card at the reported position is redrawn, and the fragment then
     * stops listening for location changes.
     */
    @Override
    public void onLocationChanged(double latitude, double longitude, int position) {
        if(mAdapter != null)
            mAdapter.notifyItemChanged(position);
        LocationRefreshHandler.getInstance(getActivity()).removeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        appContext.getAppState();
        // Read by onResume to measure how long the page was in the background.
        previousActiveStateTs = new DateTime();
    }


    /**
     * Bus subscriber. The post is removed only if the item still at the event's position is a
     * CommunityPost with the same id (compared case-insensitively), so an event that no longer
     * matches the list changes nothing. Any exception is swallowed.
     */
    @Subscribe
    public void onPostInfoHideEvent(PostInfoHideEvent event) {
        try {
            if (event == null || TextUtils.isEmpty(event.getPostId())) {
                return;
            }
            String postId = event.getPostId();
            int position = event.getPosition();
            if (masterList != null && position < masterList.size()) {
                if (masterList.get(position) != null && masterList.get(position) instanceof CommunityPost) {
                    CommunityPost communityPost = (CommunityPost) masterList.get(position);
                    if (communityPost.getPostId().equalsIgnoreCase(postId)) {
                        removeDataFromAdapter(event.getPosition());
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Copies answers, reactions, own state, options and rating onto the post already held at the
     * position recorded in the incoming post, but only when both ids match case-insensitively;
     * that single row is then redrawn.
     */
    public void updatePost(PostInfoChangedEvent event) {
        if (event == null) {
            return;
        }
        CommunityPost communityPost = event.getCommunityPost();
        if (communityPost == null)
            return;
        int position = communityPost.getPosition();
        CommunityPost cp = null;
        if (masterList != null && position < masterList.size() && masterList.get(position) != null && masterList.get(position) instanceof CommunityPost) {
            cp = (CommunityPost) masterList.get(position);
        }
        if (cp == null)
            return;
        if (cp.getPostId().equalsIgnoreCase(communityPost.getPostId())) {
            cp.setAnswers(communityPost.getAnswers());
            cp.setReactions(communityPost.getReactions());
            cp.setYou(communityPost.getYou());
            cp.setOptions(communityPost.getOptions());
            cp.setOverallRating(communityPost.getOverallRating());
            // The same object is written back, so the list keeps its identity and only the row
            // needs redrawing.
            masterList.set(position, cp);

            if (mAdapter != null) {
                mAdapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Only a follow (isFollow true) redraws the row at the event's position; exceptions are
     * printed and ignored.
     */
    public void updateFollowStatus(FollowEventChanged followEventChanged) {
        try {
            if (followEventChanged.isFollow() && mAdapter != null) {
                mAdapter.notifyItemChanged(followEventChanged.getPositionInList());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of updateFollowStatus for unfollow events.
     */
    public void updateUnfollow(UnFollowEventChanged unFollowEventChanged) {
        try {
            if (unFollowEventChanged.isUnFollow() && mAdapter != null) {
                mAdapter.notifyItemChanged(unFollowEventChanged.getPositionInList());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the auto-start components query from manufacturer, model, app version and SDK level.
     * Only spaces are escaped, so a model "Model X 2" becomes "Model%20X%202" and other characters
     * pass unchanged. The result returns as AUTOSTARTTYPE to onResponse.
     */
    private void appAutoStartRequest() {
        String manufacturer = Build.MANUFACTURER;
        manufacturer = manufacturer.replaceAll(" ", "%20");
        String model = Build.MODEL;
        model = model.replaceAll(" ", "%20");
        String osversion = String.valueOf(Build.VERSION.SDK_INT);
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("https://api.newsfeed.example/pvrest-2/restapi");
        urlBuilder.append("/notifications/components");
        urlBuilder.append("?manufacturer=");
        urlBuilder.append(manufacturer);
        urlBuilder.append("&model=");
        urlBuilder.append(model);
        urlBuilder.append("&version=");
        urlBuilder.append(AppContext.getInstance().getCurrentVertion());
        urlBuilder.append("&osversion=");
        urlBuilder.append(osversion);
        urlBuilder.append("&devicetype=");
        urlBuilder.append("2");
        String url = urlBuilder.toString();
        ResponseHandler responseHandler = new ResponseHandler(getActivity());
        responseHandler.setClazz(AutostartModel.class);
        responseHandler.setListener(this);
        responseHandler.setType(ResponseTypes.AUTOSTARTTYPE);
        responseHandler.makeRequest(url);
    }

    /**
     * Swipe-refresh entry. Without a network the spinner is stopped and a toast is shown;
     * otherwise refreshPage decides whether the refresh is actually sent.
     */
    @Override
    public void onRefresh() {
        if (Util.isConnectedToNetwork(getActivity())) {
            refreshPage();
        } else {
            if (verticleSwipeRefreshLayout != null) {
                verticleSwipeRefreshLayout.setRefreshing(false);
            }
            Util.displayNoNetworkToast(getActivity());
        }
    }

    /**
     * Central dispatcher for every request this fragment sends; the branch is chosen by
     * requestType. Most branches return early, so the spinner reset at the end runs only for the
     * auto-start branch, the single-post branch and unrecognised types.
     */
    @Override
    public void onResponse(Object object, int requestType) {
        if (getActivity() == null || object == null || !isAdded()) {
            // A response that arrives after detachment, or an empty one, still has to clear the
            // main-feed flags and progress bars, or paging would stay blocked.
            if (requestType == 11 || requestType == 12 || requestType == 17) {
                dismissProgressBarsAndDisplayNoPosts(requestType);
            }
            return;
        }
        // Shows the non-cancelable auto-start dialog only when the response lists at least one
        // component, and then records in preferences that the popup was shown.
        if (requestType == ResponseTypes.AUTOSTARTTYPE) {
            AutostartModel autostartModel = (AutostartModel) object;
            if (autostartModel != null) {
                if (getActivity() != null && isAdded() && autostartModel.getComponents() != null
                        && autostartModel.getComponents().size() > 0) {
                    Dialog dialogMd = new AutoStartDialog(getActivity(), autostartModel);
                    dialogMd.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogMd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogMd.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    dialogMd.setCancelable(false);
                    dialogMd.show();
                    CountrySharedPreference.getInstance().putIsNotificationPopShown(true);
                }
            }
        } else {

            // Header feed (699): a bucket response is converted to a PostResponse first, paging is
            // stored before the emptiness check, and posts are added only when the header position
            // is valid for the current list.
            if (requestType == 699) {

                PostResponse postResponse = new PostResponse();
                if (object instanceof BucketResponse) {
                    BucketResponse detailedCommunityPost = (BucketResponse) object;
                    postResponse = Util.getPostResponseFromDetailedData(detailedCommunityPost);
                } else if (object instanceof PostResponse) {
                    postResponse = (PostResponse) object;
                }

                if (postResponse == null) {
                    return;
                }

                nextBatchIdOfHeaderFeed = postResponse.getNextBatchId();
                etagOfHeaderFeed = postResponse.getEtag();

                if (CollectionUtils.isEmpty(postResponse.getPosts())) {
                    return;
                }

                int headerFeedPosition = getHeaderPosition();

                // isValidPosition accepts the list size itself, so a header position equal to the
                // list length appends the card.
                if (this.mAdapter == null || this.masterList == null || !isValidPosition(headerFeedPosition, this.masterList.size())) {
                    return;
                }

                if (headerFeed == null) {
                    headerFeed = new HeaderFeed();
                } else {
                    headerFeed.clear();
                }

                for (CommunityPost communityPost : postResponse.getPosts()) {
                    headerFeed.add(communityPost);
                }

                // If the header is already in the list, the adapter gets a change with headerFeed
                // as payload; otherwise the card is inserted and every row from that index on is
                // marked changed.
                if (hasHeader.get()) {
                    this.mAdapter.notifyItemChanged(headerFeedPosition, headerFeed);
                } else {
                    this.masterList.add(headerFeedPosition, headerFeed);
                    this.mAdapter.notifyItemRangeChanged(headerFeedPosition, this.masterList.size());
                }
                hasHeader.set(true);
                return;
            } else if (requestType == 601) {
                isAlternateFeedListAPIRunning = false;
                String etag = null;
                String nextBatchId = null;
                PostResponse postResponse = null;
                BucketResponse bucketResponse = null;
                if (object instanceof BucketResponse) {
                    bucketResponse = (BucketResponse) object;
                    etag = bucketResponse.getEtag();
                    nextBatchId = bucketResponse.getNextBatchId();
                } else if (object instanceof PostResponse) {
                    postResponse = (PostResponse) object;
                    etag = postResponse.getEtag();
                    nextBatchId = postResponse.getNextBatchId();
                }
                // If the object is neither response type, both values become null, which makes
                // hasNextBatchId false and stops further refills of this feed.
                nextBatchIdOfAlternateFeedList = nextBatchId;
                etagOfAlternateFeedList = etag;
                if (!Util.isEmpty(bucketResponse)) {
                    alternateFeedList.addAll(Utils.updateChannelNameInBucket(removeHiddenPostsFromBucket(bucketResponse.getBuckets())));
                } else if (!Util.isEmpty(postResponse)) {
                    alternateFeedList.addAll(Utils.updateChannelName(removeHiddenPosts(postResponse.getPosts())));
                }
                return;

            } else if (requestType == 611) {
                isAlternateFeedList2APIRunning = false;
                String etag = null;
                String nextBatchId = null;
                PostResponse postResponse = null;
                BucketResponse bucketResponse = null;
                if (object instanceof BucketResponse) {
                    bucketResponse = (BucketResponse) object;
                    etag = bucketResponse.getEtag();
                    nextBatchId = bucketResponse.getNextBatchId();
                } else if (object instanceof PostResponse) {
                    postResponse = (PostResponse) object;
                    etag = postResponse.getEtag();
                    nextBatchId = postResponse.getNextBatchId();
                }
                nextBatchIdOfAlternateFeedList2 = nextBatchId;
                etagOfAlternateFeedList2 = etag;
                if (!Util.isEmpty(bucketResponse)) {
                    alternateFeedList2.addAll(Utils.updateChannelNameInBucket(removeHiddenPostsFromBucket(bucketResponse.getBuckets())));
                } else if (!Util.isEmpty(postResponse)) {
                    alternateFeedList2.addAll(Utils.updateChannelName(removeHiddenPosts(postResponse.getPosts())));
                }
                return;

            } else if (requestType == 602) {
                isAlternateFeedSliderAPIRunning = false;
                int typeId = 1;
                String etag = null;
                String nextBatchId = null;
                PostResponse postResponse = null;
                BucketResponse bucketResponse = null;
                if (object instanceof BucketResponse) {
                    bucketResponse = (BucketResponse) object;
                    etag = bucketResponse.getEtag();
                    nextBatchId = bucketResponse.getNextBatchId();
                } else if (object instanceof PostResponse) {
                    postResponse = (PostResponse) object;
                    etag = postResponse.getEtag();
                    nextBatchId = postResponse.getNextBatchId();
                    if (postResponse.getTypeId() != null) {
                        try {
                            typeId = Integer.parseInt(postResponse.getTypeId());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                nextBatchIdOfAlternateFeedSlider = nextBatchId;
                etagOfAlternateFeedSlider = etag;
                AlternateFeed alternateFeed = new AlternateFeed(typeId);

                if (!Util.isEmpty(bucketResponse)) {
                    alternateFeed.addBuckets(Utils.updateChannelNameInBucket(removeHiddenPostsFromBucket(bucketResponse.getBuckets())));
                } else if (!Util.isEmpty(postResponse)) {
                    alternateFeed.addPosts(Utils.updateChannelName(removeHiddenPosts(postResponse.getPosts())));
                    alternateFeed.setTitle(postResponse.getHeadline());
                }
                // A card with at least 4 items gets a trailing SeeAllCard unless the session loads
                // single items. For example, 5 posts become a card with 6 entries.
                if (!CollectionUtils.isEmpty(alternateFeed.getList())
                        && alternateFeed.getList().size() >= 4
                        && !SessionCache.getInstance().isLoadSingleItem()) {
                    alternateFeed.addItem(new SeeAllCard());
                }
                alternateFeedSlider.add(alternateFeed);
                return;
            } else if (requestType == 624) {
                isAlternatePeopleSliderAPIRunning = false;
                String etag = null;
                String nextBatchId = null;
                PeopleResponse peopleResponse = null;
                if (object instanceof PeopleResponse) {
                    peopleResponse = (PeopleResponse) object;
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
            } else if (requestType == 625) {
                isAlternateTopicsSliderAPIRunning = false;
                String etag = null;
                String nextBatchId = null;
                TopicResponse topicResponse = null;
                if (object instanceof TopicResponse) {
                    topicResponse = (TopicResponse) object;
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
            } else if (requestType == 0) {
                CommunityPost post = null;
                if (object != null) {
                    try {
                        post = (CommunityPost) object;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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
            } else if (requestType == 11 || requestType == 12 || requestType == 17) {
                isMainFeedAPIRunning = false;

                String etag = null;
                String nextBatchId = null;
                List<Object> newItems = new ArrayList<>();
                PostResponse postResponse = null;
                BucketResponse bucketResponse = null;
                CommentResponse commentResponse = null;
                NotificationResponse notificationResponse = null;
                CurrentAffairsTestSeriesResponse currentAffairsTestSeriesResponse = null;
                DistrictIssuesList districtIssuesList = null;
                LiveChannels liveChannels = null;
                TopicResponse topicResponse = null;
                MetricsResponse metricsResponse = null;
                PeopleResponse peopleResponse = null;
                NextBatch nextBatch = null;
                if (object instanceof BucketResponse) {
                    bucketResponse = (BucketResponse) object;
                    etag = bucketResponse.getEtag();
                    nextBatchId = bucketResponse.getNextBatchId();
                } else if (object instanceof PostResponse) {
                    postResponse = (PostResponse) object;
                    etag = postResponse.getEtag();
                    nextBatchId = postResponse.getNextBatchId();
                    nextBatch = postResponse.getNextBatch();
                } else if (object instanceof CommentResponse) {
                    commentResponse = (CommentResponse) object;
                    etag = commentResponse.getEtag();
                    nextBatchId = commentResponse.getNextBatchId();
                } else if (object instanceof NotificationResponse) {
                    notificationResponse = (NotificationResponse) object;
                    etag = notificationResponse.getEtag();
                    nextBatchId = notificationResponse.getNextBatchId();
                } else if (object instanceof CurrentAffairsTestSeriesResponse) {
                    currentAffairsTestSeriesResponse = (CurrentAffairsTestSeriesResponse) object;
                    etag = currentAffairsTestSeriesResponse.getEtag();
                    nextBatchId = currentAffairsTestSeriesResponse.getNextBatchId();
                } else if (object instanceof DistrictIssuesList) {
                    districtIssuesList = (DistrictIssuesList) object;
                    etag = districtIssuesList.getEtag();
                } else if (object instanceof LiveChannels) {
                    liveChannels = (LiveChannels) object;
                } else if (object instanceof TopicResponse) {
                    topicResponse = (TopicResponse) object;
                    etag = topicResponse.getEtag();
                    nextBatchId = topicResponse.getNextBatchId();
                } else if (object instanceof MetricsResponse) {
                    metricsResponse = (MetricsResponse) object;
                    etag = metricsResponse.getEtag();
                    nextBatchId = metricsResponse.getNextBatchId();
                } else if (object instanceof PeopleResponse) {
                    peopleResponse = (PeopleResponse) object;
                    etag = peopleResponse.getEtag();
                    nextBatchId = peopleResponse.getNextBatchId();
                }

                if (verticleSwipeRefreshLayout != null) {
                    verticleSwipeRefreshLayout.setRefreshing(false);
                }
                // When no response type carries data, the empty state is shown only for a first
                // batch on an empty list; in every case the appending flag and bottom bar are
                // cleared so the next page can be tried.
                if (Util.isEmpty(postResponse)
                        && Util.isEmpty(bucketResponse)
                        && Util.isEmpty(commentResponse)
                        && Util.isEmpty(notificationResponse)
                        && Util.isEmpty(currentAffairsTestSeriesResponse)
                        && Util.isEmpty(districtIssuesList)
                        && Util.isEmpty(liveChannels)
                        && Util.isEmpty(topicResponse)
                        && Util.isEmpty(metricsResponse)
                        && Util.isEmpty(peopleResponse)
                ) {
                    if (requestType == 11 && CollectionUtils.isEmpty(this.masterList)) {
                        if (progressBarView != null) {
                            progressBarView.setVisibility(View.GONE);
                        }
                        addHeaderOnNoData();
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        if (noPostsData != null) {
                            noPostsData.setVisibility(View.VISIBLE);
                        }
                        noPostsAvailable();
                    }
                    isFeedAppending = false;
                    dismissBottomProgressBar();
                    return;
                }

                // On a first batch, unless the page is prefilled, all paging and card state is
                // reset, the list is rebuilt with only the optional question header, and the
                // header feed is requested again; the etag is kept for pull to refresh.
                if (requestType == 11) {
                    if (!hasPrefill()) {
                        resetData();
                        refreshMasterList();
                        loadHeaderFeed();
                    }
                    firstETagForMainFeed = etag;
                    isPullToRefreshOn = false;
                }

                // A pull-to-refresh result replaces everything: paging, side buffers and list are
                // cleared before the new items are appended.
                if (requestType == 17) {
                    if (noPostsData != null) {
                        noPostsData.setVisibility(View.GONE);
                    }
                    resetData();
                    clearInterleavingFeeds();
                    refreshMasterList();
                    pullToRefreshRequestCount += 1;
                    isPullToRefreshOn = true;
                }

                // Paging is assigned after the resets above, so the new values survive them.
                nextBatchIdOfMainFeed = nextBatchId;
                etagOfMainFeed = etag;
                nextBatchOfMainFeed = nextBatch;
                if (requestType == 11) {
                    if (shouldDisplayLanguageSuggestion()) {
                        newItems.add(new LanguageSuggestion());
                    }
                }

                // Only the first non-empty response, checked in this order, contributes items; the
                // branches match the types unpacked above.
                if (!Util.isEmpty(bucketResponse)) {
                    newItems.addAll(Utils.updateChannelNameInBucket(removeHiddenPostsFromBucket(bucketResponse.getBuckets())));
                } else if (!Util.isEmpty(postResponse)) {
                    newItems.addAll(Utils.updateChannelName(removeHiddenPosts(postResponse.getPosts())));
                } else if (!Util.isEmpty(commentResponse)) {
                    newItems.addAll(commentResponse.getPosts());
                } else if (!Util.isEmpty(notificationResponse)) {
                    newItems.addAll(notificationResponse.getNotifications());
                } else if (!Util.isEmpty(currentAffairsTestSeriesResponse)) {
                    newItems.addAll(currentAffairsTestSeriesResponse.getList());
                } else if (!Util.isEmpty(districtIssuesList)) {
                    // Only the first DistrictIssues group of the list is used; any later groups
                    // are ignored.
                    DistrictIssues districtIssues = districtIssuesList.getList().get(0);
                    List<Issue> issues = districtIssues.getList();
                    if (!CollectionUtils.isEmpty(issues)) {
                        newItems.addAll(issues);
                    }
                } else if (!Util.isEmpty(liveChannels)) {
                    LiveChannels liveChannels1 = (LiveChannels) object;
                    newItems.addAll(liveChannels1.getItems());
                } else if (!Util.isEmpty(topicResponse)) {
                    newItems.addAll(topicResponse.getTopics());
                } else if (!Util.isEmpty(metricsResponse)) {
                    newItems.addAll(metricsResponse.getMetrics());
                } else if (!Util.isEmpty(peopleResponse)) {
                    newItems.addAll(peopleResponse.getMembers());
                }

                // Only first batches are handed to saveOfflineData, and a bucket response is
                // converted to the PostResponse form first.
                if (requestType == 11) {
                    if (!Util.isEmpty(postResponse)) {
                        saveOfflineData(postResponse);
                    } else if (!Util.isEmpty(bucketResponse)) {
                        postResponse = Util.getPostResponseFromDetailedData(bucketResponse);
                        saveOfflineData(postResponse);
                    }
                }

                // Items go through displayFeed and FeedAppender, which drops recent duplicates on
                // a background thread before the items are appended.
                displayFeed(requestType, newItems);
                return;
            } else if (requestType == 604) {
                ExploreList exploreList = (ExploreList) object;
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
            }
        }

        if (verticleSwipeRefreshLayout != null) {
            verticleSwipeRefreshLayout.setRefreshing(false);
        }
        dismissBottomProgressBar();
    }

    @Override
    public void onResponse(Object object) {
    }

    /**
     * More than 300 seconds since onPause reloads through refreshPage; a shorter absence only
     * pulls paging progress back from the detail pager. A first resume finds no timestamp and
     * counts as 0 seconds.
     */
    @Override
    public void onResume() {
        super.onResume();
        appContext.getAppState();
        int inactiveInSeconds = previousActiveStateTs != null ? Seconds.secondsBetween(previousActiveStateTs, new DateTime()).getSeconds() : 0;

        if (inactiveInSeconds > 300) {
            refreshPage();
        } else {
            updatePaginationFromViewPager();
        }
        previousActiveStateTs = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Shows the scroll-to-top button while scrolling down past 500 px: scrollY 600 from 550 shows
     * it, while 600 from 650, or any position up to 500, hides it.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        View view = v.getChildAt(v.getChildCount() - 1);
        if (view != null) {
            if (scrollY > oldScrollY && scrollY > 500) {
                scrolltotop.setVisibility(View.VISIBLE);
            } else {
                scrolltotop.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void addContentParams() {

    }

    /**
     * On each idle scroll state, the people and topics cards are offered at index -1, which the
     * loaders turn into the slot just after the last visible row.
     */
    public void scrollStateIdleFunction(RecyclerView recyclerView) {
        loadInterleavingPeople(-1);
        loadInterleavingTopics(-1);
        scrollStateIdleCount += 1;
    }

    public void addHeaderOnNoData() {

    }

    private void hideScrollToTop() {
        scrolltotop.setVisibility(View.GONE);
    }

    /**
     * Inserts each configured card once per load at its subclass position, validated against size,
     * the list size when the call started. Since the list only grows during the call, every
     * position accepted against size is still a legal index. Later insertions shift earlier cards:
     * with Headlines placed at 2 and then Explore at 1, Headlines ends up at 3.
     */
    public void addCustomViews(int size, int requestType) {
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
        int topTrendingCompaniesPosition = getTopTrendingCompaniesPosition();
        int topTrendingProductsPosition = getTopTrendingProductsPosition();
        int topRanksPosition = getTopRanksPosition();
        int topTrendingMediaSourcesPosition = getTopTrendingMediaSourcesPosition();
        int topTrendingAspectsPosition = getTopTrendingAspectsPosition();
        int topTrendingNewsPapersPosition = getTopTrendingNewsPapersPosition();
        int topTrendingCompetitorsPosition = getTopTrendingCompetitorsPosition();
        int topicsPosition = getTopicsPosition();
        int nearByProductsPosition = getNearByProductsPosition();
        int peopleAndTagsPosition = getPeopleAndTagsPosition();
        int darkModeCardPosition = getDarkModeCardPosition();
        int discoverTrendingTopicsPosition = getDiscoverTrendingTopicsCarouselPosition();
        int discoverTrendingVideosPosition = getDiscoverTrendingVideosCarouselPosition();
        int discoverTrendingPeoplePosition = getDiscoverTrendingPeopleCarouselPosition();
        int discoverTrendingCategoriesPosition = getDiscoverTrendingCategoriesCarouselPosition();

        if (!hasHeader.get()) {
            // The header card is added only when headerFeed has posts; otherwise the 699 response
            // inserts it when it arrives.
            if (headerFeed != null && !CollectionUtils.isEmpty(headerFeed.getList()) && isValidPosition(headerPosition, size)) {
                masterList.add(headerPosition, headerFeed);
                hasHeader.set(true);
            }
        }

        // without a header, the cards placed relative to it move up by one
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

        if (!hasNearByProducts.get() && isValidPosition(nearByProductsPosition, size)) {
            masterList.add(nearByProductsPosition, new NearByProducts());
            hasNearByProducts.set(true);
        }

        if (!premiumAdSlot.get() && isValidPosition(premiumAdPosition, size)) {
            // The premium slot holds an Ad created with the premium placement constant; it is not
            // taken from AdBuffer here.
            masterList.add(premiumAdPosition, new Ad(AdConstants.PREMIUM_AD_PLACEMENT));
            premiumAdSlot.set(true);
        }

        if (!nearbyCommunities.get() && isValidPosition(nearbyCommunitiesPosition, size)) {
            masterList.add(nearbyCommunitiesPosition, new NearbyCommunities());
            this.nearbyCommunities.set(true);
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

        if (!hasTopTrendingCompanies.get() && isValidPosition(topTrendingCompaniesPosition, size)) {
            masterList.add(topTrendingCompaniesPosition, new TopCompaines());
            hasTopTrendingCompanies.set(true);
        }

        if (!hasTopTrendingProducts.get() && isValidPosition(topTrendingProductsPosition, size)) {
            masterList.add(topTrendingProductsPosition, new TopProducts());
            hasTopTrendingProducts.set(true);
        }

        if (!hasTopRanks.get() && isValidPosition(topRanksPosition, size)) {
            masterList.add(topRanksPosition, new TopRanks());
            hasTopRanks.set(true);
        }


        if (!hasTopTrendingMediaSources.get() && isValidPosition(topTrendingMediaSourcesPosition, size)) {
            masterList.add(topTrendingMediaSourcesPosition, new TopMediaSources());
            hasTopTrendingMediaSources.set(true);
        }

        if (!hasTopTrendingCompetitors.get() && isValidPosition(topTrendingCompetitorsPosition, size)) {
            masterList.add(topTrendingCompetitorsPosition, new TopCompetitors());
            hasTopTrendingCompetitors.set(true);
        }

        if (!hasTopTrendingAspects.get() && isValidPosition(topTrendingAspectsPosition, size)) {
            masterList.add(topTrendingAspectsPosition, new TopAspects());
            hasTopTrendingAspects.set(true);
        }

        if (!hasTopTrendingNewsPapers.get() && isValidPosition(topTrendingNewsPapersPosition, size)) {
            masterList.add(topTrendingNewsPapersPosition, new TopNewsPapers());
            hasTopTrendingNewsPapers.set(true);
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

        // The dark theme card appears only while the app has been opened at most 4 times.
        if (!hasDarkModeCard.get() && isValidPosition(darkModeCardPosition, size)&&
                appMetricsInstance.getAppOpenCount() <= 4) {
            masterList.add(darkModeCardPosition, new DarkThemeCard());
            hasDarkModeCard.set(true);
        }

        if (!hasDiscoverTrendingTopics.get() && isValidPosition(discoverTrendingTopicsPosition, size)) {
            masterList.add(discoverTrendingTopicsPosition, new DiscoverTrendingTopicsCarousel());
            hasDiscoverTrendingTopics.set(true);
        }

        if (!hasDiscoverTrendingVideos.get() && isValidPosition(discoverTrendingVideosPosition, size)) {
            masterList.add(discoverTrendingVideosPosition, new DiscoverTrendingVideosCarousel());
            hasDiscoverTrendingVideos.set(true);
        }

        if (!hasDiscoverTrendingPeople.get() && isValidPosition(discoverTrendingPeoplePosition, size)) {
            masterList.add(discoverTrendingPeoplePosition, new DiscoverTrendingPeopleCarousel());
            hasDiscoverTrendingPeople.set(true);
        }

        if (!hasDiscoverTrendingCategories.get() && isValidPosition(discoverTrendingCategoriesPosition, size)) {
            masterList.add(discoverTrendingCategoriesPosition, new DiscoverTrendingCategoriesCarousel());
            hasDiscoverTrendingCategories.set(true);
        }
    }

    /**
     * Example: with 30 items and an offset of 3, the method returns true from last visible index
     * 27 onward.
     */
    public boolean hasReachedBottomOfLayout(int offSetFromLastView) {
        return getLastVisibleItemPosition() >= getItemCount() - offSetFromLastView;
    }

    /**
     * Requests the next main batch only when no batch is being appended, the bottom is near, a
     * next batch exists and the adapter holds more than one row. Offline feeds never page; without
     * a network only a toast is shown and no flag changes.
     */
    public void loadNextBatch() {
        if (!isFeedAppending && hasReachedBottomOfLayout(getLayoutThreshold()) && hasNextBatch() && hasItemsInAdapter()) {
            if (!isOfflineFeed()) {
                if (Util.isConnectedToNetwork(getActivity())) {
                    showBottomProgressBar();
                    refillMainFeed(nextBatchIdOfMainFeed);
                } else {
                    Util.displayNoNetworkToast(getActivity());
                }

                // The analytics catch-up runs once an AppsFlyer user id is set, whether or not the
                // page request was sent.
                if (!TextUtils.isEmpty(AppsFlyerProperties.getInstance().getString("AppUserId"))) {
                    AnalyticsHelper.getInstance().logMissingAppsFlyerEvents();
                }
            }
        }
    }

    /**
     * More than one row is required, so a list that holds only a question header or a single card
     * does not count as loaded.
     */
    public boolean hasItemsInAdapter() {
        return mAdapter != null && mAdapter.getItemCount() > 1;
    }

    /**
     * For "post" requests the structured NextBatch id decides; otherwise any non-null next batch
     * id counts.
     */
    public boolean hasNextBatch() {
        boolean result;

        if ("post".equals(getMainFeedRequestType())) {
            result = nextBatchOfMainFeed != null && !TextUtils.isEmpty(nextBatchOfMainFeed.getId());
        } else {
            result = nextBatchIdOfMainFeed != null;
        }
        return result;
    }

    /**
     * Starting from a stored scroll count of 2, a tutorial is attempted on each call, but
     * displayAppTutorial shows it only once. Counts 0 and 1 show nothing. The count is incremented
     * on every call.
     */
    public void loadPopupHints(int scrollNum) {
        int showTutorialFrequency = appMetricsInstance.getScrollCount();

        if (showTutorialFrequency > 0) {
            if (showTutorialFrequency >= 2 || showTutorialFrequency % 6 == 0) {
                displayAppTutorial();
            }
        }

        appMetricsInstance.incrementScrollCount();
    }

    /**
     * True when the buffer is null or holds at most limit items; with limit 2, a buffer of 3
     * blocks the refill.
     */
    private boolean shouldRefillFeed(List<Object> objects, int limit) {
        if (objects == null || objects.size() <= limit) {
            return true;
        }
        return false;
    }

    /**
     * A literal "null" string is treated like a missing id, so it ends paging for that feed.
     */
    public boolean hasNextBatchId(String nextBatchId) {
        if (nextBatchId != null && !nextBatchId.equals("null")) {
            return true;
        }
        return false;
    }

    /**
     * Accepts 0 through size inclusive, because List.add(size, x) appends. The -1 default
     * positions are always rejected, which is how a card is switched off.
     */
    private boolean isValidPosition(int position, int size) {
        if (position >= 0 && position <= size) {
            return true;
        }
        return false;
    }

    /**
     * Called once for each appended main item, with that item's index. When due, the buffered
     * items go in at that index, ahead of the main item just added there, and pass the duplicate
     * check one by one. The position is recorded only if the buffer supplied items, so an empty
     * buffer (which triggers a refill) leaves the next index eligible.
     */
    private void loadInterleavingFeed1(int scrollNum) {
        if (hasItemsInAdapter() && isRequiredPosition(scrollNum, previousInterleaveFeedList1Position, interleavingFeedList1StartPosition, interleaveFeedInterval)) {
            int i = scrollNum;
            int j = 0;
            List<Object> objects = getAlternateFeedListPart();
            if (!CollectionUtils.isEmpty(objects)) {
                for (Object o : objects) {
                    if (isValidInterleavingPost(o)) {
                        masterList.add(i + j, o);
                        j++;
                    }
                }
                mAdapter.notifyItemRangeChanged(scrollNum, masterList.size());
                previousInterleaveFeedList1Position = scrollNum;
            }
        }
    }

    /**
     * Same as loadInterleavingFeed1, but for side feed list 2 and its own start position and
     * interval.
     */
    private void loadInterleavingFeed2(int scrollNum) {
        if (hasItemsInAdapter() && isRequiredPosition(scrollNum, previousInterleaveFeedList2Position, interleavingFeedList2StartPosition, interleaveFeed2Interval)) {
            int i = scrollNum;
            int j = 0;
            List<Object> objects = getAlternateFeedList2Part();
            if (!CollectionUtils.isEmpty(objects)) {
                for (Object o : objects) {
                    if (isValidInterleavingPost(o)) {
                        masterList.add(i + j, o);
                        j++;
                    }
                }
                mAdapter.notifyItemRangeChanged(scrollNum, masterList.size());
                previousInterleaveFeedList2Position = scrollNum;
            }
        }
    }

    /**
     * Same pattern for the slider feed, whose part holds at most one AlternateFeed card.
     */
    private void loadInterleavingSliderFeed(int scrollNum) {
        if (hasItemsInAdapter() && isRequiredPosition(scrollNum, previousInterleaveFeedSliderPosition, interleavingFeedSliderStartPosition, sliderFeedInterval)) {
            int i = scrollNum;
            int j = 0;
            List<Object> objects = getAlternateFeedSliderPart();
            if (!CollectionUtils.isEmpty(objects)) {
                for (Object o : objects) {
                    if (isValidInterleavingPost(o)) {
                        masterList.add(i + j, o);
                        j++;
                    }
                }
                mAdapter.notifyItemRangeChanged(scrollNum, masterList.size());
                previousInterleaveFeedSliderPosition = scrollNum;
            }
        }
    }

    /**
     * -1 means "just after the last visible row". People cards skip the duplicate check, since
     * they contain no posts.
     */
    private void loadInterleavingPeople(int scrollNum) {
        if (hasItemsInAdapter()) {
            int scrollPosition = scrollNum <= -1 ? (getLastVisibleItemPosition() + 1) : scrollNum;
            if (isRequiredPosition(scrollPosition, previousInterleavePeoplePosition, interleavingPeopleStartPosition, interleavePeopleInterval)) {
                int i = scrollPosition;
                int j = 0;
                List<Object> objects = getPeoplePart();
                if (!CollectionUtils.isEmpty(objects)) {
                    for (Object o : objects) {
                        masterList.add(i + j, o);
                        j++;
                    }
                    mAdapter.notifyItemRangeChanged(scrollPosition, masterList.size());
                    previousInterleavePeoplePosition = scrollPosition;
                }
            }
        }
    }

    /**
     * First insertion needs scrollNum >= startPosition; after that the gap must exceed the
     * interval, floored at 3. With start 3 and interval 3, inserting at 3 makes 7 the next
     * eligible index. Indices beyond the list size are refused.
     */
    public boolean isRequiredPosition(int scrollNum, int previousScrollNum, int startPosition, int interval) {
        if(interval <= 3){
            interval = 3;
        }
        if (masterList.size() < scrollNum) {
            return false;
        } else if (previousScrollNum == 0) {
            return scrollNum >= startPosition;
        }
        return scrollNum - previousScrollNum > interval;
    }

    private boolean isAdPosition(int scrollNum) {
        if (masterList.size() < scrollNum) {
            return false;
        } else if (previousAdPosition == 0) {
            return scrollNum >= adStartPosition;
        }
        return scrollNum - previousAdPosition > adInterval;
    }

    /**
     * Places an ad just after the last visible row when the interval rules allow it.
     * previousAdPosition advances even when AdBuffer has no ad ready, so that slot is skipped
     * rather than retried.
     */
    public void loadAd() {
        if (isAdsEnabled && adInterval > 0 && hasItemsInAdapter() && isAdsEnabledOnPage()) {
            int scrollNum = getLastVisibleItemPosition() + 1;

            if (isRequiredPosition(scrollNum, previousAdPosition, adStartPosition, adInterval)) {
                Ad ad = AdBuffer.getInstance().getAd(getAdPlacement());
                if (ad != null && ad.getNativeAd() != null) {
                    masterList.add(scrollNum, ad);
                    mAdapter.notifyItemInserted(scrollNum);
                }
                previousAdPosition = scrollNum;
            }
        }
    }

    public boolean shouldDisplayLanguageSuggestion() {
        return false;
    }

    public boolean shouldDisplayInviteFriendsSuggestion() {
        return false;
    }

    /**
     * Sends nothing when the page has no header position or no header URL, and silently skips the
     * request when offline; results arrive as type 699.
     */
    public void loadHeaderFeed() {
        int headerFeedPosition = getHeaderPosition();
        if (headerFeedPosition < 0) {
            return;
        }

        String headerFeedUrl = getHeaderFeedUrl("0");
        if (TextUtils.isEmpty(headerFeedUrl)) {
            return;
        }

        ResponseHandler responseHandler = new ResponseHandler(getActivity());
        Class responseClazz = Util.getResponseType(headerFeedUrl);
        responseHandler.setClazz(responseClazz);
        responseHandler.setListener(this);
        int requestType = 699;
        responseHandler.setType(requestType);
        responseHandler.setFindStats(true);
        if (Util.isConnectedToNetwork(getActivity())) {
            responseHandler.makeRequest(headerFeedUrl);
        }
    }

    /**
     * Same as loadInterleavingPeople, but with the topics buffer, start position and interval.
     */
    private void loadInterleavingTopics(int scrollNum) {
        if (hasItemsInAdapter()) {
            int scrollPosition = scrollNum <= -1 ? (getLastVisibleItemPosition() + 1) : scrollNum;
            if (isRequiredPosition(scrollPosition, previousInterleaveTopicsPosition, interleavingTopicsStartPosition, interleaveTopicsInterval)) {
                int i = scrollPosition;
                int j = 0;
                List<Object> objects = getTopicsPart();
                if (!CollectionUtils.isEmpty(objects)) {
                    for (Object o : objects) {
                        masterList.add(i + j, o);
                        j++;
                    }
                    mAdapter.notifyItemRangeChanged(scrollPosition, masterList.size());
                    previousInterleaveTopicsPosition = scrollPosition;
                }
            }
        }
    }

    /**
     * An empty buffer triggers a refill and returns null, so the call that finds the buffer empty
     * inserts nothing. Otherwise up to getAlternateFeedList1ItemsPerBatch items are taken from the
     * front.
     */
    public List<Object> getAlternateFeedListPart() {
        if (CollectionUtils.isEmpty(alternateFeedList)) {
            refillAlternateFeedList(nextBatchIdOfAlternateFeedList);
            return null;
        }

        List<Object> alternateFeeds = new ArrayList<>();

        for (int i = 0; i < getAlternateFeedList1ItemsPerBatch(); i++) {
            if (CollectionUtils.isEmpty(alternateFeedList)) {
                break;
            }
            alternateFeeds.add(alternateFeedList.remove(0));
        }

        return alternateFeeds;
    }

    public int getAlternateFeedList1ItemsPerBatch(){
        return 1;
    }

    public List<Object> getAlternateFeedList2Part() {
        if (CollectionUtils.isEmpty(alternateFeedList2)) {
            refillAlternateFeedList2(nextBatchIdOfAlternateFeedList2);
            return null;
        }

        List<Object> alternateFeeds = new ArrayList<>();

        for (int i = 0; i < getAlternateFeedList2ItemsPerBatch(); i++) {
            if (CollectionUtils.isEmpty(alternateFeedList2)) {
                break;
            }
            alternateFeeds.add(alternateFeedList2.remove(0));
        }

        return alternateFeeds;
    }

    public int getAlternateFeedList2ItemsPerBatch(){
        return 1;
    }

    /**
     * Takes the first slider card and drops it if it has no items, then asks for a refill, which
     * is only sent once the queue is empty again.
     */
    public List<Object> getAlternateFeedSliderPart() {
        if (CollectionUtils.isEmpty(alternateFeedSlider)) {
            refillAlternateFeedSlider(nextBatchIdOfAlternateFeedSlider);
            return null;
        }
        List<Object> alternateFeeds = new ArrayList<>();
        AlternateFeed alternateFeed = alternateFeedSlider.remove(0);
        if (alternateFeed != null && !CollectionUtils.isEmpty(alternateFeed.getList())) {
            alternateFeeds.add(alternateFeed);
        }
        refillAlternateFeedSlider(nextBatchIdOfAlternateFeedSlider);
        return alternateFeeds;
    }

    public int getBufferItemsPerBatch() {
        return Util.getBufferItemsFromBatch();
    }

    /**
     * Same as getAlternateFeedSliderPart, for the people cards.
     */
    private List<Object> getPeoplePart() {
        if (CollectionUtils.isEmpty(alternatePeopleSlider)) {
            refillAlternatePeopleSlider(nextBatchIdOfPeopleSlider);
            return null;
        }
        List<Object> peoples = new ArrayList<>();
        AlternatePeople alternatePeople = alternatePeopleSlider.remove(0);
        if (alternatePeople != null && !CollectionUtils.isEmpty(alternatePeople.getList())) {
            peoples.add(alternatePeople);
        }
        refillAlternatePeopleSlider(nextBatchIdOfPeopleSlider);
        return peoples;
    }

    /**
     * Same as getAlternateFeedSliderPart, for the topics cards.
     */
    private List<Object> getTopicsPart() {
        if (CollectionUtils.isEmpty(alternateTopicsSlider)) {
            refillAlternateTopicsSlider(nextBatchIdOfTopicsSlider);
            return null;
        }

        List<Object> topics = new ArrayList<>();
        AlternateTopics alternateTopics = alternateTopicsSlider.remove(0);
        if (alternateTopics != null && !CollectionUtils.isEmpty(alternateTopics.getList())) {
            topics.add(alternateTopics);
        }
        refillAlternateTopicsSlider(nextBatchIdOfTopicsSlider);
        return topics;
    }

    /**
     * Refills only when no request is in flight, a next batch exists and the buffer holds at most
     * 2 items. The flag is set before sending, so a second call before the 601 response or error
     * returns early.
     */
    public void refillAlternateFeedList(String nextBatchId) {
        if (isAlternateFeedListAPIRunning || !hasNextBatchId(nextBatchId) || !shouldRefillFeed(alternateFeedList, 2)) {
            return;
        }


        String alternateFeedListUrl = getAlternateFeedListUrl(nextBatchId);
        if (TextUtils.isEmpty(alternateFeedListUrl)) {
            return;
        }

        isAlternateFeedListAPIRunning = true;

        ResponseHandler responseHandler = new ResponseHandler(getActivity());
        Class responseClazz = Util.getResponseType(alternateFeedListUrl);
        responseHandler.setClazz(responseClazz);
        responseHandler.setListener(this);
        int requestType = 601;
        responseHandler.setType(requestType);
        responseHandler.setFindStats(true);

        if (Util.isConnectedToNetwork(getActivity())) {
            responseHandler.makeRequest(alternateFeedListUrl);
        }
    }

    /**
     * Same rules as refillAlternateFeedList, with request type 611 and list 2's paging and flag.
     */
    public void refillAlternateFeedList2(String nextBatchId) {
        if (isAlternateFeedList2APIRunning || !hasNextBatchId(nextBatchId) || !shouldRefillFeed(alternateFeedList2, 2)) {
            return;
        }

        String alternateFeedList2Url = getAlternateFeedList2Url(nextBatchId);
        if (TextUtils.isEmpty(alternateFeedList2Url)) {
            return;
        }

        isAlternateFeedList2APIRunning = true;

        ResponseHandler responseHandler = new ResponseHandler(getActivity());
        Class responseClazz = Util.getResponseType(alternateFeedList2Url);
        responseHandler.setClazz(responseClazz);
        responseHandler.setListener(this);
        int requestType = 611;
        responseHandler.setType(requestType);
        responseHandler.setFindStats(true);

        if (Util.isConnectedToNetwork(getActivity())) {
            responseHandler.makeRequest(alternateFeedList2Url);
        }
    }

    /**
     * Unlike the list feeds, the slider is fetched only when its queue is completely empty;
     * responses arrive as type 602.
     */
    public void refillAlternateFeedSlider(String nextBatchId) {
        if (isAlternateFeedSliderAPIRunning || !hasNextBatchId(nextBatchId) || !CollectionUtils.isEmpty(alternateFeedSlider)) {
            return;
        }

        String alternateFeedSliderUrl = getAlternateFeedSliderUrl(nextBatchId);
        if (TextUtils.isEmpty(alternateFeedSliderUrl)) {
            return;
        }

        isAlternateFeedSliderAPIRunning = true;

        ResponseHandler responseHandler = new ResponseHandler(getActivity());
        Class responseClazz = Util.getResponseType(alternateFeedSliderUrl);
        responseHandler.setClazz(responseClazz);
        responseHandler.setListener(this);
        int requestType = 602;
        responseHandler.setType(requestType);
        responseHandler.setFindStats(true);
        if (Util.isConnectedToNetwork(getActivity())) {
            responseHandler.makeRequest(alternateFeedSliderUrl);
        }
    }

    /**
     * Same rules as the slider refill, for people cards (type 624).
     */
    public void refillAlternatePeopleSlider(String nextBatchId) {
        if (isAlternatePeopleSliderAPIRunning || !hasNextBatchId(nextBatchId) || !CollectionUtils.isEmpty(alternatePeopleSlider)) {
            return;
        }

        String alternatePeopleSliderUrl = getAlternatePeopleSliderUrl(nextBatchId);
        if (TextUtils.isEmpty(alternatePeopleSliderUrl)) {
            return;
        }

        isAlternatePeopleSliderAPIRunning = true;

        ResponseHandler responseHandler = new ResponseHandler(getActivity());
        Class responseClazz = Util.getResponseType(alternatePeopleSliderUrl);
        responseHandler.setClazz(responseClazz);
        responseHandler.setListener(this);
        int requestType = 624;
        responseHandler.setType(requestType);
        responseHandler.setFindStats(true);
        if (Util.isConnectedToNetwork(getActivity())) {
            responseHandler.makeRequest(alternatePeopleSliderUrl);
        }
    }

    /**
     * Same rules as the slider refill, for topics cards (type 625).
     */
    public void refillAlternateTopicsSlider(String nextBatchId) {
        if (isAlternateTopicsSliderAPIRunning || !hasNextBatchId(nextBatchId) || !CollectionUtils.isEmpty(alternateTopicsSlider)) {
            return;
        }

        String alternateTopicsSliderUrl = getAlternateTopicsSliderUrl(nextBatchId);
        if (TextUtils.isEmpty(alternateTopicsSliderUrl)) {
            return;
        }

        isAlternateTopicsSliderAPIRunning = true;

        ResponseHandler responseHandler = new ResponseHandler(getActivity());
        Class responseClazz = Util.getResponseType(alternateTopicsSliderUrl);
        responseHandler.setClazz(responseClazz);
        responseHandler.setListener(this);
        int requestType = 625;
        responseHandler.setType(requestType);
        responseHandler.setFindStats(true);
        if (Util.isConnectedToNetwork(getActivity())) {
            responseHandler.makeRequest(alternateTopicsSliderUrl);
        }
    }

    /**
     * A since value of "0" sends a first batch (type 11) with the centre progress bar; any other
     * value sends a next page (type 12) with the bottom bar. The payload hook receives the current
     * nextBatchOfMainFeed.
     */
    public void refillMainFeed(String mainFeedSince) {
        if (isMainFeedAPIRunning) {
            return;
        }

        String mainFeedUrl = getMainFeedUrl(mainFeedSince);
        if (TextUtils.isEmpty(mainFeedUrl)) {
            return;
        }

        if (CollectionUtils.isEmpty(masterList)) {
            return;
        }
        // Both flags stay set until a response handler, an error handler or FeedAppender clears
        // them, or until no request can be sent. While set, they stop overlapping main feed requests.
        isFeedAppending = true;
        isMainFeedAPIRunning = true;

        ResponseHandler responseHandler = new ResponseHandler(getActivity());
        Class responseClazz = Util.getResponseType(mainFeedUrl, getResponseType());
        responseHandler.setClazz(responseClazz);
        responseHandler.setListener(this);
        boolean requestingFirstBatch = "0".equals(mainFeedSince);
        int requestType = requestingFirstBatch ? 11 : 12;
        responseHandler.setType(requestType);
        responseHandler.setFindStats(true);
        responseHandler.setRequestType(getMainFeedRequestType());
        responseHandler.setPayload(getMainFeedAPIPayload(nextBatchOfMainFeed));

        if (Util.isConnectedToNetwork(getActivity())) {
            if (requestingFirstBatch) {
                if (progressBarView != null) {
                    progressBarView.setVisibility(View.VISIBLE);
                }
            } else {
                showBottomProgressBar();
            }
            responseHandler.makeRequest(mainFeedUrl);

            mainFeedAPIRequestCount += 1;
        } else {
            isFeedAppending = false;
            isMainFeedAPIRunning = false;
            Util.displayNoNetworkToast(getActivity());
        }
    }

    /**
     * Body sent with the main-feed request; null here, and a subclass using "post" requests can
     * build one from the next batch.
     */
    public JSONObject getMainFeedAPIPayload(NextBatch nextBatchOfMainFeed) {
        return null;
    }

    /**
     * "get" here; a subclass returning "post" also makes hasNextBatch rely on nextBatchOfMainFeed.
     */
    public String getMainFeedRequestType() {
        return "get";
    }

    public void showBottomProgressBar() {
        bottomProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Cleanup for a main-feed response that arrived after detachment or empty: clears both
     * main-feed flags, hides the spinners, and shows the empty state for a first batch on an empty
     * list.
     */
    private void dismissProgressBarsAndDisplayNoPosts(int requestType) {
        if (progressBarView != null) {
            progressBarView.setVisibility(View.GONE);
        }
        isMainFeedAPIRunning = false;
        isFeedAppending = false;
        if (verticleSwipeRefreshLayout != null) {
            verticleSwipeRefreshLayout.setRefreshing(false);
        }
        if (requestType == 11 && CollectionUtils.isEmpty(masterList)) {
            noPostsData.setVisibility(View.VISIBLE);
            noPostsAvailable();
        }
        dismissBottomProgressBar();
    }


    /**
     * Runs only while the tutorial counter is 0. The URL comes from remote config under the
     * current language id, with a built-in default, and the counter is incremented even when the
     * value is empty, so the tutorial is offered at most once.
     */
    private boolean displayAppTutorial() {
        final long tutorialCount = appMetricsInstance.getAppTutorialCount();
        if (tutorialCount == 0) {
            int currentLanguageId = CountrySharedPreference.getInstance().getLanguageId();
            String keyPath = String.valueOf(currentLanguageId);
            final String key = "app.tutorial.url";
            final String defaultTutorialUrl = "https://youtu.be/Sci2K2Kme7U";
            String value = RemoteConfigHelper.getInstance().getConfigValue(keyPath, key, defaultTutorialUrl);
            if (!TextUtils.isEmpty(value)) {
                loadTutorialDialogue(value);
            }
            appMetricsInstance.incrementAppTutorialCount();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Requests the auto-start components only while the popup counter is 0, and increments the
     * counter immediately.
     */
    private boolean displayAutoStartNotifications() {
        long notificationPopupCount = appMetricsInstance.getNotificationPopupCount();

        if (notificationPopupCount == 0) {
            appAutoStartRequest();
            appMetricsInstance.incrementNotificationPopupCount();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Gating: not already shown this session, shown at most 3 times before, and an app open count
     * divisible by 3 (6 passes, 7 does not). Because && binds tighter than ||, the hint is skipped
     * when there is no member, or when dob, gender and name are all set and the name is not
     * "guest".
     */
    private boolean loadMemberProfileHint() {
        long memberProfileHintCount = appMetricsInstance.getMemberProfileHintCount();
        long runCount = appMetricsInstance.getAppOpenCount();

        if (SessionCache.getInstance().hasProfileHint()
                || memberProfileHintCount > 3
                || (runCount % 3 != 0)) {
            return false;
        }

        Member member = UserSharedPref.getInstance().getMemberProfile();
        if (member == null || !TextUtils.isEmpty(member.getDob())
                && !TextUtils.isEmpty(member.getGender())
                && !TextUtils.isEmpty(member.getName())
                && !"guest".equalsIgnoreCase(member.getName())) {
            return false;
        }

        loadMemberProfileHintDialogue();

        return true;
    }

    /**
     * The session flag and the counter are updated before the dialog shows, so even a dismissed
     * hint counts.
     */
    private void loadMemberProfileHintDialogue() {
        SessionCache.getInstance().setProfileHint(true);
        appMetricsInstance.incrementMemberProfileHintCount();
        Dialog dialog = new MemberProfileHintPopup(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * URLs ending in ".mp4" (case-insensitive) get one video type code and all others another;
     * VideoPopupActivity receives the code with the URL. The transition call assumes context is an
     * Activity.
     */
    private void loadTutorialDialogue(String tutorialUrl) {
        if (TextUtils.isEmpty(tutorialUrl)) {
            return;
        }

        String webVideoType = "99";

        if (!TextUtils.isEmpty(tutorialUrl) && tutorialUrl.toLowerCase().endsWith(".mp4")) {
            webVideoType = "98";
        }

        Intent intent = new Intent(context, VideoPopupActivity.class);
        intent.putExtra("video.type", webVideoType);
        intent.putExtra("video.url", tutorialUrl);
        intent.putExtra("source.page", getPageName());
        intent.putExtra("origin_previous", getPageName());
        startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.popup_pushup_in, R.anim.popup_pushup_out);
    }

    // drops incoming posts already present among the last 20 items of the master list
    private class FeedAppender extends AsyncTask<List<Object>, Void, List<Object>> {

        /**
         * Request type of the batch, passed on to addItemsToAdapter.
         */
        private int type;
        /**
         * Snapshot of masterList taken on the UI thread, so the background step never reads the
         * live list.
         */
        private List<Object> existingItems;

        public FeedAppender(int type) {
            this.type = type;
        }

        /**
         * For each incoming post with an id, scans the last 20 snapshot entries from the end and
         * drops the post from a copy if a CommunityPost there has the same id. With 50 existing
         * items, indices 49 down to 30 are checked; with 12, indices 11 down to 0.
         */
        @Override
        protected List<Object> doInBackground(List<Object>... lists) {
            List<Object> items = lists[0];
            if (CollectionUtils.isEmpty(items)) {
                return items;
            }
            if (CollectionUtils.isEmpty(existingItems)) {
                return items;
            }
            List<Object> filteredItems = new ArrayList<>();
            filteredItems.addAll(items);
            for (Object o : items) {
                if (!(o instanceof CommunityPost)) {
                    continue;
                }

                CommunityPost post = (CommunityPost) o;
                if (post == null || TextUtils.isEmpty(post.getPostId())) {
                    continue;
                }

                int listSize = existingItems.size();
                int position = listSize - 20;
                int fromPos = position < 0 ? 0 : position;

                for (int i = (listSize - 1); i >= fromPos; i--) {
                    Object existingItem = existingItems.get(i);
                    if (!(existingItem instanceof CommunityPost)) {
                        continue;
                    }

                    CommunityPost existingPost = (CommunityPost) existingItem;
                    if (existingPost == null || TextUtils.isEmpty(existingPost.getPostId())) {
                        continue;
                    }

                    if (post.getPostId().equals(existingPost.getPostId()) && !CollectionUtils.isEmpty(items)) {
                        filteredItems.remove(o);
                    }
                }
            }
            return filteredItems;
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }

        /**
         * AsyncTask runs this on the UI thread before doInBackground, so the copy is taken while
         * no other code is changing the list.
         */
        @Override
        protected void onPreExecute() {
            existingItems = masterList == null ? null : new ArrayList<>(masterList);
        }

        /**
         * Skips the append when the fragment has lost its context or activity; otherwise appends
         * and then clears the appending flag, which allows the next page.
         */
        @Override
        protected void onPostExecute(List<Object> items) {
            if (getContext() == null || getActivity() == null) {
                return;
            }

            addItemsToAdapter(items, type);
            isFeedAppending = false;
        }
    }

    public class RecyclerViewOnGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            if (e1.getY() - e2.getY() > 5) {//up swipe

            } else if (e2.getY() - e1.getY() > 5) {//down swipe
            }
            return false;
        }
    }

    /**
     * Creates the adapter only once per view and attaches it only if the RecyclerView has none, so
     * repeated calls from the main-feed path are harmless.
     */
    public void setupAdapter() {
        if (mAdapter == null) {
            mAdapter = getAdapter();

            if(getArguments() != null && mAdapter != null) {
                mAdapter.setSourcePage(getArguments().getString("source.page"));
            }
        }

        if (mRecyclerView != null && mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(mAdapter);
        }
    }



    /**
     * Clears the recycled view pool first, so views held for an older adapter are not reused, then
     * wires this fragment as the click, location and theme listener. It needs mRecyclerView to be
     * bound.
     */
    public MainFeedRecyclerViewAdapter getAdapter() {
        mRecyclerView.getRecycledViewPool().clear();
        MainFeedRecyclerViewAdapter adapter = new MainFeedRecyclerViewAdapter(getActivity(), masterList, getPageName(), toString());
        adapter.setNewsItemClickListener(this);
        adapter.setLocationChangeListner(this);
        adapter.setDarkThemeChangeListener(this);
        adapter.setCardType(getCardType());
        adapter.setData(getViewHolderData());
        return adapter;
    }


    /**
     * Throttles refreshes: a page never refreshed counts as 600 seconds idle. A refresh is sent
     * only when more than Util.getPullToRefreshWaitTimeSeconds has passed; otherwise the spinner
     * is just stopped.
     */
    private void refreshPage() {
        DateTime currentDate = new DateTime();
        int inactiveSeconds = pullToRefreshTs != null ? Seconds.secondsBetween(pullToRefreshTs, currentDate).getSeconds() : 600;

        if (inactiveSeconds > Util.getPullToRefreshWaitTimeSeconds()) {
            refreshMainFeed();
            loadHeaderFeed();
            pullToRefreshTs = new DateTime();
        } else {
            if (verticleSwipeRefreshLayout != null) {
                verticleSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    public String getPullToRequestUrl(String etag, String nextBatchId) {
        return null;
    }

    /**
     * By default, sends the first batch's etag with batch "0". When continued paging is enabled,
     * every Nth refresh (N from Util.getPullToRefreshResetLimit) sends etag "0" and batch "0", and
     * the others continue from the current paging: with N = 3, refreshes 3 and 6 reset while 4 and
     * 5 continue.
     */
    private void refreshMainFeed() {
        String pullToRefreshEtag = firstETagForMainFeed;
        String pullToRefreshNextBatchId = "0";
        NextBatch pullToRefreshNextBatch = null;
        if (shouldLoadNextBatchOnPullToRefresh()) {
            if (pullToRefreshRequestCount > 0 && pullToRefreshRequestCount % Util.getPullToRefreshResetLimit() == 0) {
                pullToRefreshEtag = "0";
            } else {
                pullToRefreshEtag = etagOfMainFeed;
                pullToRefreshNextBatchId = nextBatchIdOfMainFeed;
                pullToRefreshNextBatch = nextBatchOfMainFeed;
            }
        }
        String url = getPullToRequestUrl(pullToRefreshEtag, pullToRefreshNextBatchId);

        if (TextUtils.isEmpty(url)) {
            if (verticleSwipeRefreshLayout != null) {
                verticleSwipeRefreshLayout.setRefreshing(false);
            }
            return;
        }

        ResponseHandler responseHandler = new ResponseHandler(getActivity());
        Class responseClazz = Util.getResponseType(url);
        responseHandler.setClazz(responseClazz);
        responseHandler.setListener(this);
        int requestType = 17;
        responseHandler.setType(requestType);
        responseHandler.setFindStats(true);
        responseHandler.setRequestType(getMainFeedRequestType());
        responseHandler.setPayload(getMainFeedAPIPayload(pullToRefreshNextBatch));
        // Unlike refillMainFeed, this does not check the network or set isMainFeedAPIRunning.
        responseHandler.makeRequest(url);
    }

    /**
     * Sends the stored explore etag with the default parameters; the type 604 branch of onResponse
     * replaces the stored list and etag.
     */
    public void refreshExplore() {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("https://api.newsfeed.example/pvrest-2/restapi");
            sb.append("/explore");
            sb.append("/tabs?");
            sb.append(Util.getDefaultParamsOld());
            sb.append("&etag=");
            sb.append(LabelSharedPreference.getInstance().getExploreEtag());
            String url = sb.toString();
            ResponseHandler handler = new ResponseHandler(getActivity());
            handler.setClazz(ExploreList.class);
            handler.setListener(this);
            handler.setType(604);
            handler.makeRequest(url);
        } catch (Exception ex) {
            Timber.e(ex, "Exception fetching explore tabs");
        }
    }

    /**
     * Hidden only while attached to an activity; the bar itself is not null-checked.
     */
    public void dismissBottomProgressBar() {
        if (getActivity() != null) {
            bottomProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Full reload: clears list and state, shows cached data for offline feeds, otherwise
     * prefetches the slider and both list feeds from batch "0" and requests the first main batch.
     * Explore is refreshed only on pages that have a header position.
     */
    public void loadInitialMainFeed() {
        try {
            // Wrapped because the empty-state view may not be bound in every layout.
            noPostsData.setVisibility(View.GONE);
        } catch (Exception ex) {
        }
        clearMasterList();
        resetData();
        if (isOfflineFeed()) {
            displayOfflineData();
            return;
        }

        clearInterleavingFeeds();
        refillAlternateFeedSlider("0");
        refillAlternateFeedList("0");
        refillAlternateFeedList2("0");
        refillMainFeed("0");
        int headerPosition = getHeaderPosition();
        if (headerPosition >= 0) {
            refreshExplore();
        }

        hideScrollToTop();
    }

    public boolean isOfflineFeed() {
        return false;
    }

    /**
     * Replaces the refresh layout's params with match-parent width, wrap-content height and zero
     * margins, so any other layout settings are dropped.
     */
    public void clearBottomSpace() {
        if (verticleSwipeRefreshLayout != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            verticleSwipeRefreshLayout.setLayoutParams(params);
        }
    }

    /**
     * Resets paging only for list 1 and the slider; list 2, people and topics paging is reset by
     * resetData, which the callers here run as well. All five buffers are emptied.
     */
    public void clearInterleavingFeeds() {
        nextBatchIdOfAlternateFeedList = "0";
        nextBatchIdOfAlternateFeedSlider = "0";
        etagOfAlternateFeedList = "0";
        etagOfAlternateFeedSlider = "0";

        if (alternateFeedList != null) {
            alternateFeedList.clear();
        }
        if (alternateFeedSlider != null) {
            alternateFeedSlider.clear();
        }

        if (alternateFeedList2 != null) {
            alternateFeedList2.clear();
        }

        if (alternatePeopleSlider != null) {
            alternatePeopleSlider.clear();
        }

        if (alternateTopicsSlider != null) {
            alternateTopicsSlider.clear();
        }
    }

    /**
     * Clears in place and notifies, so an adapter built on this list sees the change; a null list
     * is replaced with a new one.
     */
    public void clearMasterList() {
        if (masterList == null) {
            masterList = new ArrayList<>();
        } else {
            masterList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns paging and interleave positions to their first-batch values and clears the card
     * flags, so the next append rebuilds the cards. lastCachedPos and the slider and list-1 etags
     * are not touched here.
     */
    public void resetData() {
        mainFeedAPIRequestCount = 0;
        nextBatchIdOfHeaderFeed = "0";
        nextBatchIdOfMainFeed = "0";
        nextBatchIdOfPeopleSlider = "0";
        nextBatchIdOfTopicsSlider = "0";
        nextBatchIdOfAlternateFeedList = "0";
        nextBatchIdOfAlternateFeedList2 = "0";

        etagOfMainFeed = "0";
        etagOfPeopleSlider = "0";
        etagOfTopicsSlider = "0";
        previousAdPosition = 0;
        nextBatchOfMainFeed = null;
        previousInterleaveFeedList1Position = 0;
        previousInterleaveFeedList2Position = 0;
        previousInterleaveFeedSliderPosition = 0;
        previousInterleavePeoplePosition = 0;
        previousInterleaveTopicsPosition = 0;
        resetAtomicBooleans();
    }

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
        hasTopTrendingCompanies.set(false);
        hasTopTrendingProducts.set(false);
        hasTopRanks.set(false);
        hasTopTrendingMediaSources.set(false);
        hasTopTrendingAspects.set(false);
        hasTopTrendingNewsPapers.set(false);
        hasTopTrendingCompetitors.set(false);
        hasTopics.set(false);
        hasNearByProducts.set(false);
        hasPeopleAndTags.set(false);
        hasDarkModeCard.set(false);
        hasDiscoverTrendingTopics.set(false);
        hasDiscoverTrendingVideos.set(false);
        hasDiscoverTrendingPeople.set(false);
        hasDiscoverTrendingCategories.set(false);
    }

    public boolean isAdsEnabledOnPage(){
        return true;
    }

    /**
     * Fetches a single post for the current member; the type 0 branch of onResponse puts it at the
     * top and then loads the feed below it.
     */
    public void loadPostAndFeed(String id) {
        StringBuilder sb = new StringBuilder();
        sb.append("https://api.newsfeed.example/pvrest-2/restapi/v3");
        sb.append("/vposts/");
        sb.append(id);
        List<NameValuePair> params = new ArrayList<>();
        params.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        String url = Util.buildUrl(sb.toString(), params);

        ResponseHandler responseHandler = new ResponseHandler(context);
        responseHandler.setClazz(CommunityPost.class);
        responseHandler.setListener(this);
        responseHandler.setType(0);
        responseHandler.setFindStats(true);
        if (Util.isConnectedToNetwork(getActivity())) {
            responseHandler.makeRequest(url);
        }
    }

    /**
     * Rebuilds the list with the optional question header, appends the cached posts, and notifies
     * as a first-batch insert starting at index 0.
     */
    public void displayOfflineData() {
        refreshMasterList();
        addOfflineDataToMasterList();
        notifyAdapterOnInsert(0, 11);
    }

    public void addOfflineDataToMasterList() {
        PostResponse offlineData = getOfflineData();
        if (offlineData != null && !CollectionUtils.isEmpty(offlineData.getPosts())) {
            masterList.addAll(offlineData.getPosts());
        }
    }


    public int getAdStartPosition() {
        return 3;
    }

    public int getAdInterval() {
        return Util.getDefaultListViewAdInterval();
    }

    /**
     * Placement key passed to AdBuffer.getAd in loadAd.
     */
    public int getAdPlacement() {
        return 0;
    }

    /**
     * Clears the list, then puts the optional question header back as its first item.
     */
    private void refreshMasterList() {
        clearMasterList();

        Object post = getQuestionPostHeader();

        if (post != null) {
            masterList.add(post);
        }
    }

    public Object getQuestionPostHeader() {
        return null;
    }

    public Class getResponseType() {
        return null;
    }

    public boolean hasPrefill() {
        return false;
    }

    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
    }

    /**
     * A null URL makes the matching refill return before it sets its in-flight flag, so the feed
     * stays off without blocking.
     */
    public String getAlternateFeedListUrl(String nextBatchId) {
        return null;
    }

    public String getAlternateFeedList2Url(String nextBatchId) {
        return null;
    }

    public String getAlternateFeedSliderUrl(String nextBatchId) {
        return null;
    }

    public String getAlternatePeopleSliderUrl(String nextBatchId) {
        return null;
    }

    public String getAlternateTopicsSliderUrl(String nextBatchId) {
        return null;
    }

    /**
     * Returns the item at the last visible index, or null when the list is empty or the index is
     * past its end.
     */
    @Override
    public Object getCurrentObject() {
        int lastVisibleItemPosition = getLastVisibleItemPosition();
        if (CollectionUtils.isEmpty(masterList) || lastVisibleItemPosition >= masterList.size()) {
            return null;
        }
        return masterList.get(lastVisibleItemPosition);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public void hidePost(int position) {
        removeDataFromAdapter(position);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Silently ignores indices past the end; callers notify the adapter themselves.
     */
    public void removeDataFromAdapter(int position) {
        if (!CollectionUtils.isEmpty(masterList) && masterList.size() > position) {
            masterList.remove(position);
        }
    }

    public void saveOfflineData(final PostResponse postResponse) {

    }

    public PostResponse getOfflineData() {
        return null;
    }

    public String getHeaderFeedUrl(String nextBatch) {
        return null;
    }

    public String getMainFeedUrl(String nextBatch) {
        return null;
    }

    public void setRecyclerViewLayoutManager() {
        layoutManager = new WrapContentLinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Card position hooks. -1 keeps the card out, because isValidPosition rejects negative
     * positions.
     */
    public int getLiveMatchesPosition() {
        return -1;
    }

    public int getTrendingTopicsPosition() {
        return -1;
    }

    public int getWeatherReportPosition() {
        return -1;
    }

    public int getFollowingPosition() {
        return -1;
    }

    public int getCustomTopicsPosition() {
        return -1;
    }

    /**
     * Returns 0 when no layout manager is set; findLastVisibleItemPosition gives
     * RecyclerView.NO_POSITION (-1) when nothing is visible, so callers adding 1 get 0.
     */
    public int getLastVisibleItemPosition() {
        if (layoutManager == null) {
            return 0;
        }
        return layoutManager.findLastVisibleItemPosition();
    }

    public int getItemCount() {
        return layoutManager.getItemCount();
    }

    public int getNearbyNewsPosition() {
        return -1;
    }

    public int getBreakingNewsPosition() {
        return -1;
    }

    public int getHeaderPosition() {
        return -1;
    }

    public int getNearbyCommunitiesPosition() {
        return -1;
    }

    public int getPremiumAdPosition() {
        return -1;
    }

    public int getCampaignsPosition() {
        return -1;
    }

    public int getShareCardPosition() {
        return -1;
    }

    public int getClassifiedsPosition() {
        return -1;
    }

    public int getExplorePosition() {
        return -1;
    }

    public int getTopTrendingCompaniesPosition() {
        return -1;
    }

    public int getTopTrendingProductsPosition() {
        return -1;
    }

    public int getTopRanksPosition() {
        return -1;
    }

    public int getTopTrendingMediaSourcesPosition() {
        return -1;
    }

    public int getTopTrendingCompetitorsPosition() {
        return -1;
    }

    public int getTopTrendingAspectsPosition() {
        return -1;
    }

    public int getTopTrendingNewsPapersPosition() {
        return -1;
    }

    public int getTopicsPosition() {
        return -1;
    }

    public int getNearByProductsPosition() {
        return -1;
    }

    public int getPeopleAndTagsPosition(){
        return -1;
    }

    public int getDarkModeCardPosition(){
        return -1;
    }

    public int getDiscoverTrendingTopicsCarouselPosition(){
        return -1;
    }

    public int getDiscoverTrendingVideosCarouselPosition(){
        return -1;
    }

    public int getDiscoverTrendingPeopleCarouselPosition(){
        return -1;
    }
    public int getDiscoverTrendingCategoriesCarouselPosition(){
        return -1;
    }

    public String getCardType() {
        return "default";
    }

    public ViewHolderData getViewHolderData() {
        return null;
    }

    /**
     * Subclass hook called from onCreate(Bundle) after the interleave settings are read and before
     * the ad settings.
     */
    public void onCreate() {

    }

    public void loadArguments() {
    }

    /**
     * A bucket is represented by its first post. Only CommunityPost entries among the last
     * Util.getPostCountForDuplicateCheck items of masterList are compared, so buckets already in
     * the list never match. A missing post, an empty list or an exception all allow the insertion.
     */
    private boolean isValidInterleavingPost(Object feedItem) {
        CommunityPost post = null;
        try {
            if (feedItem instanceof CommunityPost) {
                post = (CommunityPost) feedItem;
            } else if (feedItem instanceof BucketModel) {
                BucketModel communityBucket = (BucketModel) feedItem;
                if (communityBucket != null && !CollectionUtils.isEmpty(communityBucket.getPostBuckets())) {
                    post = communityBucket.getPostBuckets().get(0);
                }
            }
            if (post == null || CollectionUtils.isEmpty(masterList)) {
                return true;
            }

            int listSize = masterList.size();
            int position = listSize - Util.getPostCountForDuplicateCheck();
            int fromPos = position < 0 ? 0 : position;

            for (int i = (listSize - 1); i >= fromPos; i--) {
                Object existingItem = masterList.get(i);
                if (!(existingItem instanceof CommunityPost)) {
                    continue;
                }
                CommunityPost existingPost = (CommunityPost) existingItem;
                if (existingPost == null || TextUtils.isEmpty(existingPost.getPostId())) {
                    continue;
                }
                if (post.getPostId().equals(existingPost.getPostId())) {
                    return false;
                }
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Rebuilds each bucket with only its non-hidden posts; a bucket whose posts are all hidden is
     * kept empty. On an exception, whatever was built so far is returned.
     */
    private List<BucketModel> removeHiddenPostsFromBucket(List<BucketModel> bucketModels) {
        List<BucketModel> communityBuckets = new ArrayList<>();
        if (CollectionUtils.isEmpty(bucketModels)) {
            return communityBuckets;
        }

        try {
            List<String> hiddenPosts = getDetailedDBProvider().getHiddenPosts();
            if (!CollectionUtils.isEmpty(hiddenPosts)) {
                for (BucketModel communityBucket : bucketModels) {
                    BucketModel communityBucket1 = new BucketModel();
                    for (CommunityPost post : communityBucket.getPostBuckets()) {
                        if (!hiddenPosts.contains(post.getPostId())) {
                            communityBucket1.addPostBucket(post);
                        }
                    }
                    communityBuckets.add(communityBucket1);
                }
            } else {
                communityBuckets.addAll(bucketModels);
            }
        } catch (Exception e) {

        }
        return communityBuckets;
    }

    /**
     * Expects a non-null list, since its size is read before the try. On an exception, the posts
     * filtered up to that point are returned.
     */
    public List<CommunityPost> removeHiddenPosts(List<CommunityPost> posts) {
        List<CommunityPost> filteredPosts = new ArrayList<>(posts.size());
        try {
            List<String> hiddenPosts = getDetailedDBProvider().getHiddenPosts();
            if (!CollectionUtils.isEmpty(hiddenPosts)) {
                for (CommunityPost post : posts) {
                    if (!hiddenPosts.contains(post.getPostId())) {
                        filteredPosts.add(post);
                    }
                }
            } else {
                filteredPosts.addAll(posts);
            }
        } catch (Exception e) {

        }
        return filteredPosts;
    }

    public void startVideoPreloadingService(int startPosition, List<Object> list, int numOfVideos) {

    }

    /**
     * For main-feed types the progress views are hidden and the adapter is ensured. An empty batch
     * only redraws. Each item is appended and the interleavers are offered its index, then the
     * cards are placed and a single notify covers the whole append.
     */
    public synchronized void addItemsToAdapter(List<Object> list, int type) {
        if (type == 11 || type == 12 || type == 17) {
            if (progressBarView != null) {
                progressBarView.setVisibility(View.GONE);
                // The empty-state view is hidden only when the progress bar is bound, and it is
                // assumed to be bound along with it.
                noPostsData.setVisibility(View.GONE);
            }
            setupAdapter();
        }
        if (CollectionUtils.isEmpty(list)) {
            notifyEmptyAdapter();
            return;
        }

        if (masterList == null) {
            masterList = new ArrayList<>();
        }
        int startPosition = masterList.size();
        int masterListPosition = startPosition;

        for (Object o : list) {
            masterList.add(o);
            loadInterleavingFeed1(masterListPosition);
            loadInterleavingFeed2(masterListPosition);
            loadInterleavingSliderFeed(masterListPosition);
            masterListPosition += 1;
        }

        addCustomViews(masterList.size(), type);

        // A refresh rebuilds the list, so the change range starts just after the header when the
        // header position lies inside the list.
        int firstPos = startPosition;
        if (type == 17) {
            int pos = getHeaderPosition();
            if (pos >= 0 && pos < masterList.size()) {
                firstPos = getHeaderPosition() + 1;
            }
        }

        notifyAdapterOnInsert(firstPos, type);
        // Video preloading starts once per fragment: "veryfast" or "fast" bandwidth preloads 5
        // videos, "good" preloads 2, and any other quality preloads none.
        if (Util.shouldCallVideoPreloadingService()) {
            int numOfVideos = 0;
            CQParams params = BwEstRepo.INST.curCQParams();
            if (params.getResultBitrateQuality().equals("veryfast")
                    || params.getResultBitrateQuality().equals("fast")) {
                numOfVideos = 5;
            } else if (params.getResultBitrateQuality().equals("good")) {
                numOfVideos = 2;
            }
            if (numOfVideos != 0 && lastCachedPos == 0) {
                Utils.stopAlreadyRunningService(getActivity());
                startVideoPreloadingService(0, masterList, numOfVideos);
                lastCachedPos = numOfVideos;
            }
        }
    }

    /**
     * Counts the items into postCount. An empty batch clears the appending flag and the bottom
     * bar; otherwise FeedAppender filters and appends the batch asynchronously.
     */
    public synchronized void displayFeed(int type, List<Object> list) {
        List<Object> objects = new ArrayList<>();
        if (!CollectionUtils.isEmpty(list)) {
            for (Object o : list) {
                objects.add(o);
                postCount += 1;
            }
        }
        if (CollectionUtils.isEmpty(objects)) {
            isFeedAppending = false;
            dismissBottomProgressBar();
        } else {
            new FeedAppender(type).execute(objects);
        }
    }

    public boolean loadFromBuffer() {
        return false;
    }

    /**
     * adapterPos is the request type. Without an adapter, one is built and fully redrawn; a
     * refresh (17) marks rows changed; any other type reports an insert of size minus
     * firstPosition rows, e.g. 10 rows for a list of 30 starting at 20.
     */
    public void notifyAdapterOnInsert(int firstPosition, int adapterPos) {
        if (mAdapter == null) {
            mAdapter = getAdapter();
            mAdapter.notifyDataSetChanged();
        } else if (adapterPos == 17) {
            mAdapter.notifyItemRangeChanged(firstPosition, masterList.size());
        } else {
            mAdapter.notifyItemRangeInserted(firstPosition, masterList.size() - firstPosition);
        }
        dismissBottomProgressBar();
    }

    /**
     * Builds the adapter if needed and redraws everything, so an empty result still clears stale
     * rows.
     */
    public void notifyEmptyAdapter() {
        if (mAdapter == null) {
            mAdapter = getAdapter();
        }
        mAdapter.notifyDataSetChanged();
        dismissBottomProgressBar();
    }

    /**
     * The hidden-post store is created on first use and then reused.
     */
    private DetailedDBProvider getDetailedDBProvider() {

        if (detailedDBProvider == null) {
            detailedDBProvider = new DetailedDBProvider();
        }
        return detailedDBProvider;
    }

    /**
     * Recreating the activity rebuilds its fragments, which applies the newly chosen theme.
     */
    @Override
    public void setTheme() {
        getActivity().recreate();
    }

    /**
     * Chooses the empty-state text by page name: a test-series message, a topics message for the
     * four topic-like pages, and a news message for all others.
     */
    public void noPostsAvailable(){
        if("ca_test_series".equalsIgnoreCase(getPageName())){
            noPostsData.setText(R.string.no_test_found);
        }else if("trending_topics".equalsIgnoreCase(getPageName())
                || "top_profiles".equalsIgnoreCase(getPageName())
                || "following".equalsIgnoreCase(getPageName())
                || "topic_feed".equalsIgnoreCase(getPageName())){
            noPostsData.setText(R.string.no_topics_found);
        }else {
            noPostsData.setText(R.string.no_news_found);
        }
    }

    /**
     * Direction is the sign of the change in last visible index (from 20 to 15 gives -1). The
     * button is toggled only when the direction flips or the view is near the top (index below 8).
     */
    public void displayScrollToTop(RecyclerView recyclerView) {
        if (recyclerView != null && recyclerView.getChildCount() > 0) {
            int lastVisibleItemPosition = getLastVisibleItemPosition();

            int direction = lastVisibleItemPosition - previousFirstVisiblePosition;
            if (direction > 0){
                direction = 1;
            }
            else if(direction < 0){
                direction = -1;
            }
            boolean isUpOrScroll = direction != previousDirection;

            if (isUpOrScroll || lastVisibleItemPosition < 8) {
                toggleScrollToTopButton(direction, lastVisibleItemPosition);
            }
            previousDirection = direction;
            previousFirstVisiblePosition = lastVisibleItemPosition;
        }
    }

    /**
     * Near the top (index below 8) a shown button hides, scrolling down hides it, and scrolling up
     * past index 8 shows it; at exactly 8, only the scroll-down rule can apply.
     */
    private void toggleScrollToTopButton(int direction, int visibleItemPosition) {
        if (visibleItemPosition < 8 && scrolltotop.getVisibility() == View.VISIBLE ) {
            scrolltotop.setVisibility(View.GONE);
        } else if (direction == 1 && scrolltotop.getVisibility() == View.VISIBLE) {
            //scroll down
            scrolltotop.setVisibility(View.GONE);
        } else if (direction == -1 && scrolltotop.getVisibility() == View.GONE && visibleItemPosition > 8) {
            //scroll up
            scrolltotop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Jumps straight to the first row without animation and hides the button.
     */
    @OnClick(R.id.scrolltotop)
    public void scrollToTopBtnClicked(View view){
        mRecyclerView.getLayoutManager().scrollToPosition(0);
        view.setVisibility(View.GONE);
    }


    /**
     * Sets the layout manager first, because the scroll helpers read it. The touch listener feeds
     * the gesture detector without intercepting. The scroll listener forwards every state to the
     * adapter, which must exist by then, and runs idle-time interleaving.
     */
    public void setRecyclerView() {
        setRecyclerViewLayoutManager();

        mRecyclerView.setHasFixedSize(false);
        detector = new GestureDetectorCompat(getActivity(), new RecyclerViewOnGestureListener());

        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                detector.onTouchEvent(e);
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mAdapter.setScrollState(newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollStateIdleFunction(recyclerView);
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mRecyclerView.getItemAnimator().setChangeDuration(500);

        verticleSwipeRefreshLayout.setOnRefreshListener(this);

        noPostsData.setVisibility(View.GONE);
    }

    public boolean hasRunningMatches() {
        return runningMatches;
    }

    public void setRunningMatches(boolean runningMatches) {
        this.runningMatches = runningMatches;
    }

    /**
     * Publishes id-only placeholder posts built from the duplicates, so the pager has to load each
     * post by its id.
     */
    public void setDuplicatesToViewPager(CommunityPost communityPost) {
        if (communityPost != null && !CollectionUtils.isEmpty(communityPost.getDuplicates())) {
            List<Object> objects = new ArrayList<>();
            for (DuplicatePost duplicatePost : communityPost.getDuplicates()) {
                CommunityPost communityPost1 = new CommunityPost();
                communityPost1.setPostId(duplicatePost.getPostId());
                objects.add(communityPost1);
            }
            ViewPagerDataSet.getInstance().setPosts(objects);
        }
    }

    /**
     * Applies pager progress only when this fragment is visible and was the one that published the
     * data. The batch id returns to the main feed (600) or the slider (602), and the shared data
     * is then cleared so it is applied once.
     */
    private void updatePaginationFromViewPager() {
        if (!getUserVisibleHint() || !toString().equals(ViewPagerDataSet.getInstance().getClassInstance())) {
            return;
        }
        String batchId = ViewPagerDataSet.getInstance().getNextBatchId();
        if (TextUtils.isEmpty(batchId) || batchId.equals("null")) {
            return;
        }
        int feedTypeId = ViewPagerDataSet.getInstance().getFeedTypeId();
        switch (feedTypeId) {
            case 600:
                nextBatchIdOfMainFeed = batchId;
                break;
            case 602:
                nextBatchIdOfAlternateFeedSlider = batchId;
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
