package com.sylalix.mobile.home.common.activities;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.moengage.pushbase.MoEPushHelper;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.legacy.AdBuffer;
import com.sylalix.mobile.ads.legacy.dto.Ad;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.DetailedDBProvider;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.bwutil.BwEstRepo;
import com.sylalix.mobile.bwutil.entity.CQParams;
import com.sylalix.mobile.cache.ViewPagerDataSet;
import com.sylalix.mobile.community.model.CommentResponse;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.DuplicatePost;
import com.sylalix.mobile.community.model.HeadlinesResponse;
import com.sylalix.mobile.community.model.LocalImage;
import com.sylalix.mobile.community.model.OOHResponse;
import com.sylalix.mobile.community.model.PeopleResponse;
import com.sylalix.mobile.community.model.PostResponse;
import com.sylalix.mobile.community.model.TopicResponse;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.detailed.BucketModel;
import com.sylalix.mobile.detailed.BucketResponse;
import com.sylalix.mobile.headers.RecommendationHeader;
import com.sylalix.mobile.headers.TopAspects;
import com.sylalix.mobile.headers.TopCompaines;
import com.sylalix.mobile.headers.TopCompetitors;
import com.sylalix.mobile.headers.TopMediaSources;
import com.sylalix.mobile.headers.TopNewsPapers;
import com.sylalix.mobile.headers.TopPages;
import com.sylalix.mobile.headers.TopProducts;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.home.common.fragments.WrapContentLinearLayoutManager;
import com.sylalix.mobile.home.trendingTags.model.TrendingTagList;
import com.sylalix.mobile.home.trendingTags.model.TrendingTagResponse;
import com.sylalix.mobile.home.views.main.adapters.MainFeedRecyclerViewAdapter;
import com.sylalix.mobile.home.views.main.adapters.ViewHolderData;
import com.sylalix.mobile.interfaces.OnPollParticipationListener;
import com.sylalix.mobile.location.LocationChangeListener;
import com.sylalix.mobile.location.LocationRefreshHandler;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.model.MetricsResponse;
import com.sylalix.mobile.network.retrofit.NetworkResponseHandler;
import com.sylalix.mobile.newspayu.PromoList;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.pagination.OnPhotoClickListener;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.pushnotifications.Bucket;
import com.sylalix.mobile.pushnotifications.NotificationResponse;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.pushnotifications.moengage.MoEngageAdapter;
import com.sylalix.mobile.pvutil.helper.StaticConfigDataProvider;
import com.sylalix.mobile.recoservice.model.PostResponseV2;
import com.sylalix.mobile.recoservice.util.PostResponseHandler;
import com.sylalix.mobile.space.industry.viewholders.SpaceCompanyCarouselViewHolder;
import com.sylalix.mobile.space.industry.viewholders.SpaceProductCarouselViewHolder;
import com.sylalix.mobile.space.industry.viewholders.SpaceProductCompetitorsCarouselViewHolder;
import com.sylalix.mobile.space.industry.viewholders.SpaceTopicCarouselViewHolder;
import com.sylalix.mobile.space.model.CompanyListResponse;
import com.sylalix.mobile.space.model.ProductListResponse;
import com.sylalix.mobile.space.model.TopicListResponse;
import com.sylalix.mobile.topics.NextBatch;
import com.sylalix.mobile.utils.DisplayUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class DefaultRecyclerViewActivity extends BaseAppCompatActivity implements NetworkResponseHandler.ResponseHandlerListener, PostResponseHandler.ResponseHandlerListener,
        OnNewsItemClickListener, View.OnClickListener, AppBarLayout.OnOffsetChangedListener, SwipeRefreshLayout.OnRefreshListener, OnPollParticipationListener, OnPhotoClickListener, LocationChangeListener {


    /**
     * Created in setRecyclerView. loadAd, hasReachedBottomOfLayout and displayScrollToTop read it,
     * so those can only run after that setup.
     */
    public LinearLayoutManager layoutManager;

    private static final String TAG = DefaultRecyclerViewActivity.class.getSimpleName();

    /**
     * Created by loadAdmobBannerAd, and only when the ads type is "admob". onDestroy removes its
     * child views and destroys it.
     */
    public AdView adBannerView;
    private AdManagerAdView adxBannerView;
    /**
     * A/B settings from the last reco-service response, forwarded to the adapter with setAbData.
     */
    public Map<String, String> ab;
    /**
     * Request block taken from the last reco-service response; it is stored here and not read in
     * this class.
     */
    public Object pbReq;

    /**
     * Holds the banner ad. It is made visible only from onAdLoaded, so a failed load leaves it in
     * its layout state.
     */
    @BindView(R.id.sponsored_ads_layout)
    @Nullable
    public LinearLayout bannerAdLayout;

    /**
     * True between onResume and onPause.
     */
    public boolean isResumed;

    /**
     * previousAdPosition is the masterList index of the last inserted native ad, and 0 means no ad
     * has been placed yet. adInterval and adStartPosition are read once in onCreate from
     * getAdInterval and getAdStartPosition.
     */
    public int previousAdPosition = 0, adInterval, adStartPosition;
    /**
     * Set when a main-feed request goes out and cleared when FeedAppender delivers, the response
     * is empty, or the request fails. loadNextBatch does nothing while it is true.
     */
    public boolean isFeedAppending = false;

    /**
     * Counts main-feed requests actually sent; resetData sets it back to 0.
     */
    public int mainFeedAPIRequestCount = 0;

    /**
     * "0" asks for the first page, and refillMainFeed then tags the request as type 11 instead of
     * 12. A response without a next batch id stores null here, which ends paging in "get" mode.
     */
    public String nextBatchIdOfMainFeed = "0";
    /**
     * Sent as the etag query parameter by getMainFeedUrl and replaced by every main-feed response.
     */
    public String etagOfMainFeed = "0";
    public String etagOfAlternateFeedList = "0";
    /**
     * Etag of the first page (type 11 or 17 response), passed to getPullToRequestUrl when the user
     * pulls to refresh.
     */
    public String firstETagForMainFeed="0";
    /**
     * Page cursor for the alternate feed; null or the text "null" stops further alternate requests
     * through hasNextBatchId.
     */
    public String nextBatchIdOfAlternateFeedList = "0";
    /**
     * Cursor object from a PostResponse. hasNextBatch uses it in "post" mode, and refillMainFeed
     * sends it as the request payload.
     */
    private NextBatch nextBatchOfMainFeed;

    /**
     * Base URL built by getMainFeedUrl, handed to ViewPagerDataSet when a post is opened.
     */
    public String mainFeedUrl;
    public String alternateFeedListUrl;

    public List<Object> mainFeed = new ArrayList<>();

    /**
     * Rebuilt on every getMainFeedUrl call and shared with ViewPagerDataSet together with
     * mainFeedUrl.
     */
    public List<NameValuePair> mainFeedQParams = new ArrayList<>();
    public List<NameValuePair> alternateFeedListQParams = new ArrayList<>();

    /**
     * Buffer of items from type 601 responses. getAlternateFeedListPart takes items from its head
     * to interleave them into masterList.
     */
    public List<Object> alternateFeedList = new ArrayList<>();

    /**
     * Rows rendered by the adapter: posts, buckets, ads, interleaved items and custom views. It is
     * passed to the adapter when the adapter is built, and each change made here is followed by a
     * notify call on mAdapter.
     */
    public List<Object> masterList;

    /**
     * Keeps refillMainFeed from starting a second main-feed request while one is pending; cleared
     * by responses or errors of type 11, 12 or 17, and when offline.
     */
    private boolean isMainFeedAPIRunning;

    /**
     * Same guard for type 601 requests, cleared in onResponseAction, onErrorResponse or when there
     * is no network.
     */
    private boolean isAlternateFeedListAPIRunning;

    /**
     * Created lazily by whichever of setupAdapter, notifyAdapterOnInsert, notifyEmptyAdapter or
     * the reco-service branch of onResponseAction runs first, and set to null in onDestroy.
     */
    public MainFeedRecyclerViewAdapter mAdapter;

    /**
     * Footer loader shown while a later page is fetched.
     */
    @BindView(R.id.progressBarBottom)
    @Nullable
    View bottomProgressBar;

    /**
     * Centre loader for the first load; hidden once any main-feed response or error for types 11
     * or 17 arrives.
     */
    @BindView(R.id.child_progressbar)
    public ProgressBar progressbar;

    private DetailedDBProvider detailedDBProvider;

    @BindView(R.id.recyclerView)
    @Nullable
    public RecyclerView mRecyclerView;

    /**
     * Empty-state message; its text is chosen by noPostsAvailable or getNoPostText.
     */
    @BindView(R.id.tv_no_postData)
    @Nullable
    public
    TextView noPostsData;

    @BindView(R.id.scrolltotop)
    @Nullable
    public Button scrolltotop;

    /**
     * Scroll direction seen at the last idle event: 1 down the list, -1 up, 0 no change.
     */
    public int previousDirection;

    private int previousFirstVisiblePosition;

    public String cardType;

    /**
     * Global ads switch from Util.isAdsEnabled, read once in onCreate.
     */
    private boolean isAdsEnabled;

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout verticleSwipeRefreshLayout;

    /**
     * Comes from the "notification.id" extra and defaults to 0; a non-zero value makes
     * onBackPressed open HomeActivity, and updateNotification act on that notification.
     */
    private long notificationId;

    /**
     * Both come from intent extras ("source.page" and "activity.name") and choose where
     * onBackPressed goes.
     */
    private String sourcePage, redirectionPage;

    public PushNotification pushNotification;

    /**
     * Start index and spacing for interleaving alternate items, read from the overridable getters
     * in onCreate.
     */
    public int interleavingFeedList1StartPosition;
    public int interleaveFeedInterval;

    /**
     * Latest batch id from a headlines response, kept for startHeadlineRefreshService.
     */
    public String latestBatchIdOfMainFeed = null;
    /**
     * Each flag records that its custom view is already in masterList, so addCustomViews adds it
     * at most once per load; resetAtomicBooleans clears them all.
     */
    public AtomicBoolean hasTopTrendingCompanies = new AtomicBoolean();
    public AtomicBoolean hasTopTrendingProducts = new AtomicBoolean();
    public AtomicBoolean hasTopTrendingMediaSources = new AtomicBoolean();
    public AtomicBoolean hasTopTrendingAspects = new AtomicBoolean();
    public AtomicBoolean hasTopTrendingNewsPapers = new AtomicBoolean();
    public AtomicBoolean hasTopTrendingCompetitors = new AtomicBoolean();
    public AtomicBoolean hasTopTrendingNewspaperPages = new AtomicBoolean();

    /**
     * Same once-per-load flags for the carousel rows.
     */
    public AtomicBoolean hasProductCarousel = new AtomicBoolean();
    public AtomicBoolean hasCompanyCarousel = new AtomicBoolean();
    public AtomicBoolean hasSpaceTopicCarousel = new AtomicBoolean();
    public AtomicBoolean hasProductCompetitorsCarousel = new AtomicBoolean();

    /**
     * Location ids passed into the carousel view holders that addCustomViews creates.
     */
    public String sStateId;
    public String sDistrictId;
    public String sConstituencyId;

    public String companyId;
    public String productId;
    public String spaceId;

    public int pullToRefreshRequestCount;

    /**
     * Set when the first load yields nothing, and on a failed first load of the "video_detail"
     * page with an empty list.
     */
    public boolean noResponseFlag = false;

    /**
     * Status code of the last response. In reco-service "post" mode a 204 makes hasNextBatch
     * return false.
     */
    private int responseStatusCode;

    public LocalImage localImage;

    /**
     * scrollStateIdleCount grows on each idle scroll event. postCount grows for each item handed
     * to displayFeed, counted before duplicates are removed.
     */
    public int scrollStateIdleCount, postCount;

    /**
     * masterList index of the last interleaved alternate item; 0 means none has been placed yet.
     */
    public int previousInterleaveFeedList1Position = 0;

    /**
     * Reco-service cursor taken from the last PostResponseV2 and sent back through
     * getMainFeedAPIPayload.
     */
    private com.sylalix.mobile.recoservice.model.NextBatch nextBatchV2 = null;

    /**
     * Stays 0 until video preloading has started. After that it holds the buffered count, so
     * addItemsToAdapter starts preloading only once.
     */
    public int lastCachedPos = 0;

    /**
     * Creates the list on first use; later calls clear it in place and notify the adapter, so the
     * rows it was built with disappear at once.
     */
    private void clearMasterList() {
        if (masterList == null) {
            masterList = new ArrayList<>();
        } else {
            masterList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void dismissBottomProgressBar() {
        bottomProgressBar.setVisibility(View.GONE);
    }

    /**
     * Stops the loaders and releases the main-feed guards. Only type 11, a failed first page, also
     * shows the empty-state text; 12 and 17 keep the rows already shown.
     */
    private void dismissProgressBarsAndDisplayNoPosts(int type) {
        if (progressbar != null)
            progressbar.setVisibility(View.GONE);
        isMainFeedAPIRunning = false;
        isFeedAppending = false;
        if (verticleSwipeRefreshLayout != null)
            verticleSwipeRefreshLayout.setRefreshing(false);
        if (type == 11) {
            noPostsData.setVisibility(View.VISIBLE);
            noPostsAvailable();
        }
        dismissBottomProgressBar();
    }

    /**
     * Built lazily and reused by both hidden-post filters.
     */
    private DetailedDBProvider getDetailedDBProvider() {
        if (detailedDBProvider == null) {
            detailedDBProvider = new DetailedDBProvider();
        }
        return detailedDBProvider;
    }

    /**
     * A position past the end of masterList is refused, while position == size (append) passes.
     * Example with adStartPosition 3 and adInterval 8: the first ad may go at index 3 or later;
     * after an ad at 5, the next needs a position above 13, so 14.
     */
    private boolean isAdPosition(int position) {
        int size = masterList.size();
        if (size < position) {
            return false;
        }
        if (previousAdPosition == 0) {
            if (position >= adStartPosition) {
                return true;
            }
        } else {
            // regular ad position after adInterval of posts
            if (position - previousAdPosition > adInterval) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false when the candidate's post id, or that of a bucket's first post, matches a
     * CommunityPost among the last Util.getPostCountForDuplicateCheck() rows. Example: size 30 and
     * a check count of 10 scans indexes 29 down to 20. Objects of other types, empty buckets and
     * any exception all yield true.
     */
    private boolean isValidInterleavingPost(Object post) {
        CommunityPost communityPost = null;
        try {
            if (post instanceof CommunityPost)
                communityPost = (CommunityPost) post;
            else if (post instanceof BucketModel) {
                BucketModel bucketModel = (BucketModel) post;
                if (bucketModel != null && !CollectionUtils.isEmpty(bucketModel.getPostBuckets())) {
                    communityPost = bucketModel.getPostBuckets().get(0);
                }
            }
            if (communityPost != null && !CollectionUtils.isEmpty(masterList)) {
                int size = masterList.size();
                int startIndex = size - Util.getPostCountForDuplicateCheck();
                if (startIndex < 0) {
                    startIndex = 0;
                }
                for (int i = size - 1; i >= startIndex; i--) {
                    Object existingObj = masterList.get(i);
                    if (existingObj instanceof CommunityPost) {
                        CommunityPost existingCommunityPost = (CommunityPost) existingObj;
                        if (existingCommunityPost != null && !TextUtils.isEmpty(existingCommunityPost.getPostId()) && communityPost.getPostId().equals(existingCommunityPost.getPostId()))
                            return false;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * Runs on each scroll-idle event. getOffset returns 0, so the candidate is the last visible
     * row, raised to adStartPosition if it is lower. Example: last visible 12, previous ad at 5,
     * interval 8 gives 12 - 5 = 7, which is not above 8, so no ad is added.
     */
    private void loadAd() {
        if (!isAdsEnabled || adInterval <= 0 || !hasItemsInAdapter() || !isAdsEnabledOnPage())
            return;

        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int position = lastVisibleItemPosition + getOffset(lastVisibleItemPosition);
        position = (position < adStartPosition ? adStartPosition : position);

        if (!isAdPosition(position))
            return;

        // Takes the ad in slot 0 of the shared buffer and needs a loaded native ad; otherwise
        // nothing is inserted and previousAdPosition keeps its value, so the next idle event tries
        // again.
        Ad ad = AdBuffer.getInstance().getAd(0);
        if (ad == null || ad.getNativeAd() == null)
            return;

        masterList.add(position, ad);
        // Everything from position to the end shifts by one, so the row is reported as inserted.
        mAdapter.notifyItemInserted(position);
        previousAdPosition = position;
    }

    /**
     * Called by addItemsToAdapter with the index of the item it just appended, so the alternate
     * items go in front of that item. If the buffer is empty, getAlternateFeedListPart starts a
     * refill and returns null, and previousInterleaveFeedList1Position stays unchanged so a later
     * item retries the slot.
     */
    private void loadInterleavingFeed1(int position) {
        if (hasItemsInAdapter()) {
            if (isRequiredPosition(position, previousInterleaveFeedList1Position, interleavingFeedList1StartPosition, interleaveFeedInterval)) {
                List<Object> list = getAlternateFeedListPart();
                if (!CollectionUtils.isEmpty(list)) {
                    // count advances only for items that pass the duplicate check, so accepted
                    // items sit next to each other starting at position.
                    int count = position;
                    for (Object obj : list) {
                        if (isValidInterleavingPost(obj)) {
                            masterList.add(count, obj);
                            count++;
                        }
                    }
                    // Rows from position onward have shifted, so they are reported as changed
                    // instead of inserted.
                    mAdapter.notifyItemRangeChanged(position, masterList.size());
                    previousInterleaveFeedList1Position = position;
                }
            }
        }
    }


    // Request types: 11 initial main feed, 12 main feed pagination, 17 pull to refresh, 601 alternate feed list
    private void onResponseAction(Object response, int type, int responseCode) {
        // Stored before the null check, so a body-less 204 still reaches hasNextBatch in
        // reco-service mode.
        responseStatusCode = responseCode;
        // A null body on a main-feed request only stops the loaders, and type 11 also shows the
        // empty state. Other types return here with no further change.
        if (response == null) {
            if (type == 11 ||
                    type == 12 ||
                    type == 17)
                dismissProgressBarsAndDisplayNoPosts(type);
            return;
        }
        PostResponse postResponse = null;
        com.sylalix.mobile.recoservice.model.PostResponseV2 postResponseV2 = null;
        BucketResponse bucketResponse = null;
        CommentResponse commentResponse = null;
        NotificationResponse notificationResponse = null;
        HeadlinesResponse headlinesResponse = null;
        OOHResponse oohResponse = null;
        PromoList promoList = null;
        MetricsResponse metricsResponse = null;
        Bucket bucket = null;
        PeopleResponse peopleResponse = null;
        TopicResponse topicResponse = null;
        ProductListResponse productListResponse = null;
        CompanyListResponse companyListResponse = null;
        TopicListResponse topicListResponse = null;
        List<Object> trendingTags = new ArrayList<>();
        String nextBatchId = null, etag = null, latestBatchId = null;
        NextBatch nextBatch = null;
        // Exactly one typed local is filled, chosen by the runtime class of the response. etag and
        // nextBatchId stay null for classes that carry none.
        switch (type) {
            case 11:
            case 12:
            case 17: {
                isMainFeedAPIRunning = false;
                if (response instanceof BucketResponse) {
                    bucketResponse = (BucketResponse) response;
                    etag = bucketResponse.getEtag();
                    nextBatchId = bucketResponse.getNextBatchId();
                } else if (response instanceof PostResponse) {
                    postResponse = (PostResponse) response;
                    etag = postResponse.getEtag();
                    nextBatchId = postResponse.getNextBatchId();
                    nextBatch = postResponse.getNextBatch();
                } else if (response instanceof com.sylalix.mobile.recoservice.model.PostResponseV2) {
                    postResponseV2 = (com.sylalix.mobile.recoservice.model.PostResponseV2) response;
                    // A/B data, the global block (kept in CountrySharedPreference) and the next
                    // cursor come from the inner response. The adapter is created here if needed
                    // so setAbData lands before any rows arrive. etag and nextBatchId stay null on
                    // this path, so paging relies on nextBatchV2 and the status code.
                    if(postResponseV2.getResponse()!=null){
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
                } else if (response instanceof HeadlinesResponse) {
                    headlinesResponse = (HeadlinesResponse) response;
                    etag = headlinesResponse.getEtag();
                    nextBatchId = headlinesResponse.getNextBatchId();
                } else if (response instanceof OOHResponse) {
                    oohResponse = (OOHResponse) response;
                    if (oohResponse == null)
                        break;
                    etag = oohResponse.getEtag();
                    nextBatchId = oohResponse.getNextBatchId();
                } else if (response instanceof PromoList) {
                    promoList = (PromoList) response;
                    if (promoList == null)
                        break;
                    etag = promoList.getEtag();
                } else if (response instanceof MetricsResponse) {
                    metricsResponse = (MetricsResponse) response;
                    if (metricsResponse == null)
                        break;
                    etag = metricsResponse.getEtag();
                    nextBatchId = metricsResponse.getNextBatchId();
                } else if (response instanceof Bucket) {
                    bucket = (Bucket) response;
                    if (bucket == null)
                        break;
                    nextBatchId = bucket.getNextBatchId();
                } else if (response instanceof PeopleResponse) {
                    peopleResponse = (PeopleResponse) response;
                    etag = peopleResponse.getEtag();
                    nextBatchId = peopleResponse.getNextBatchId();
                } else if (response instanceof TopicResponse) {
                    topicResponse = (TopicResponse) response;
                    etag = topicResponse.getEtag();
                    nextBatchId = topicResponse.getNextBatchId();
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
                } else if (response instanceof TrendingTagResponse) {
                    // The state's and the district's trending tags, listed one after the other.
                    TrendingTagResponse trendingTagResponse = (TrendingTagResponse) response;
                    TrendingTagList topics = trendingTagResponse.getResponse() == null ? null : trendingTagResponse.getResponse().getTopics();
                    if (topics != null && topics.getStateTrendingTopics() != null) trendingTags.addAll(topics.getStateTrendingTopics());
                    if (topics != null && topics.getDistrictTrendingTopics() != null) trendingTags.addAll(topics.getDistrictTrendingTopics());
                    nextBatchId = trendingTagResponse.getNextBatchId();
                }
                break;
            }
            // Alternate-feed answers only refill the buffer, after removing hidden posts and
            // updating channel names. They never touch masterList directly; interleaving happens
            // later from addItemsToAdapter.
            case 601: {
                isAlternateFeedListAPIRunning = false;
                if (response instanceof BucketResponse) {
                    bucketResponse = (BucketResponse) response;
                    etag = bucketResponse.getEtag();
                    nextBatchId = bucketResponse.getNextBatchId();
                } else if (response instanceof PostResponse) {
                    postResponse = (PostResponse) response;
                    etag = postResponse.getEtag();
                    nextBatchId = postResponse.getNextBatchId();
                }
                // When the response is neither a BucketResponse nor a PostResponse, nextBatchId is
                // null, and hasNextBatchId then stops further alternate requests.
                nextBatchIdOfAlternateFeedList = nextBatchId;
                etagOfAlternateFeedList = etag;
                if (!Util.isEmpty(bucketResponse)) {
                    alternateFeedList.addAll(Utils.updateChannelNameInBucket(removeHiddenPostsFromBucket(bucketResponse.getBuckets())));
                } else if (!Util.isEmpty(postResponse)) {
                    alternateFeedList.addAll(Utils.updateChannelName(removeHiddenPosts(postResponse.getPosts())));
                }
                return;
            }
            // Any other request type only stops the loaders.
            default: {
                if (verticleSwipeRefreshLayout != null)
                    verticleSwipeRefreshLayout.setRefreshing(false);
                dismissBottomProgressBar();
                return;
            }
        }
        if (verticleSwipeRefreshLayout != null) {
            verticleSwipeRefreshLayout.setRefreshing(false);
        }
        if (progressbar != null)
            progressbar.setVisibility(View.GONE);
        // None of the typed responses carries content, judged by Util.isEmpty, and no trending
        // tags were collected. A first page with an empty masterList shows the empty state. An
        // empty refresh returns here before resetData, so the rows on screen stay.
        if (Util.isEmpty(postResponse) && Util.isEmpty(postResponseV2) && Util.isEmpty(bucketResponse) &&
                Util.isEmpty(commentResponse) && Util.isEmpty(notificationResponse) && Util.isEmpty(headlinesResponse) &&
                Util.isEmpty(oohResponse) && Util.isEmpty(promoList) && Util.isEmpty(metricsResponse) && Util.isEmpty(bucket) &&
                Util.isEmpty(peopleResponse) && Util.isEmpty(topicResponse) && Util.isEmpty(productListResponse) &&
                Util.isEmpty(companyListResponse) && Util.isEmpty(topicListResponse) && trendingTags.isEmpty()) {
            if (type == 11 && CollectionUtils.isEmpty(masterList)) {
                if (progressbar != null)
                    progressbar.setVisibility(View.GONE);
                addHeaderOnNoData();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                noPostsData.setVisibility(View.VISIBLE);
                noPostsAvailable();
                noResponseFlag = true;
            }
            isFeedAppending = false;
            dismissBottomProgressBar();
            return;
        }
        // Reset happens only once a refresh has returned content, so a failed or empty refresh
        // never leaves the screen blank.
        if (type == 17) {
            resetData();
            clearInterleavingFeeds();
            onRefreshDataChange();
        }

        // A first page or a refresh starts from an empty list with the optional question header at
        // index 0, and its etag becomes the one used for the next pull-to-refresh.
        if (type == 11 || type == 17) {
            refreshMasterList();
            firstETagForMainFeed = etag;
            // Remember the latest batch id for the headline refresh service.
            if (headlinesResponse != null && !CollectionUtils.isEmpty(headlinesResponse.getPosts())) {
                latestBatchId = headlinesResponse.getLatestBatchId();
                if (!TextUtils.isEmpty(latestBatchId)) {
                    setLatestBatchIdOfMainFeed(latestBatchId);
                    startHeadlineRefreshService();
                }
            }
        }

        // Overwritten by every main-feed response. A response without a next batch id stores null,
        // which ends paging in "get" mode.
        nextBatchIdOfMainFeed = nextBatchId;
        etagOfMainFeed = etag;
        nextBatchOfMainFeed = nextBatch;

        // Only the first non-empty typed response in this order supplies items, which matches the
        // single typed local filled by the switch.
        List<Object> objects = new ArrayList<>();
        if (!Util.isEmpty(bucketResponse)) {
            objects.addAll(changeChannelNameInBucket(removeHiddenPostsFromBucket(bucketResponse.getBuckets())));
        } else if (!Util.isEmpty(postResponse)) {
            objects.addAll(changeChannelName(removeHiddenPosts(postResponse.getPosts())));
        } else if (!Util.isEmpty(postResponseV2)) {
            // Reco-service posts pass through Utils.areValidPosts, then the hidden-post filter,
            // then the channel-name update.
            if (postResponseV2.getResponse() != null && !CollectionUtils.isEmpty(postResponseV2.getResponse().getPosts()))
                objects.addAll(Utils.updateChannelName(removeHiddenPosts(Utils.areValidPosts(postResponseV2.getResponse().getPosts()))));
        } else if (!Util.isEmpty(commentResponse)) {
            objects.addAll(commentResponse.getPosts());
        } else if (!Util.isEmpty(notificationResponse)) {
            objects.addAll(notificationResponse.getNotifications());
        } else if (!Util.isEmpty(headlinesResponse)) {
            objects.addAll(headlinesResponse.getPosts());
        } else if (!Util.isEmpty(oohResponse)) {
            objects.addAll(oohResponse.getList());
        } else if (!Util.isEmpty(promoList)) {
            objects.addAll(promoList.getList());
        } else if (!Util.isEmpty(metricsResponse)) {
            objects.addAll(metricsResponse.getMetrics());
        } else if (!Util.isEmpty(bucket)) {
            objects.addAll(bucket.getPosts());
        } else if (!Util.isEmpty(peopleResponse)) {
            objects.addAll(peopleResponse.getMembers());
        } else if (!Util.isEmpty(topicResponse)) {
            objects.addAll(topicResponse.getTopics());
        } else if (!Util.isEmpty(companyListResponse)) {
            objects.addAll(companyListResponse.getList());
        } else if (!Util.isEmpty(productListResponse)) {
            objects.addAll(productListResponse.getList());
        } else if (!Util.isEmpty(topicListResponse)) {
            objects.addAll(topicListResponse.getList());
        } else if (!trendingTags.isEmpty()) {
            objects.addAll(trendingTags);
        }
        displayFeed(type, objects);
    }

    /**
     * Reco-service mode asks getPullToRequestRecoUrl for the URL; otherwise getPullToRequestUrl
     * receives firstETagForMainFeed and batch "0". The base class returns null for both, so the
     * spinner is stopped and nothing is sent.
     */
    private void refreshFeed() {
        if (Util.isConnectedToNetwork(this)) {
            String url;
            if(isRecoServiceMainFeedApi()){
                url =  getPullToRequestRecoUrl();
            }
            else{
                url =  getPullToRequestUrl(firstETagForMainFeed,"0");
            }

            if (TextUtils.isEmpty(url)) {
                if (verticleSwipeRefreshLayout != null) {
                    verticleSwipeRefreshLayout.setRefreshing(false);
                }
                return;
            }
            NetworkResponseHandler handler = new NetworkResponseHandler();
            handler.setClazz(Util.getResponseType(url));
            handler.setListener(this);
            handler.setType(17);
            handler.setFindStats(true);
            handler.setRequestType(getMainFeedRequestType());
            // The reco payload is built with pullToRefresh set to true; the other path sends no
            // cursor, because a refresh restarts from the top.
            if(isRecoServiceMainFeedApi())
                handler.setPayload(getMainFeedAPIPayload(nextBatchV2, true));
                else
            handler.setPayload(getMainFeedAPIPayload(null));
            handler.makeRequest(url);
        } else {
            if (verticleSwipeRefreshLayout != null)
                verticleSwipeRefreshLayout.setRefreshing(false);
            Util.displayNoNetworkToast(this);
        }
    }

    /**
     * Header first, so later rows are appended after it and it stays at index 0.
     */
    private void refreshMasterList() {
        clearMasterList();
        Object customView = getQuestionPostHeader();
        if (customView != null)// checking if we have views to include
            masterList.add(customView);
    }

    /**
     * Each bucket is rebuilt from its posts whose ids are not hidden, so a bucket whose posts are
     * all hidden comes back as an empty BucketModel. With no hidden ids the input buckets are
     * copied as they are. An exception is swallowed and the buckets built so far are returned.
     */
    private List<BucketModel> removeHiddenPostsFromBucket(List<BucketModel> buckets) {
        List<BucketModel> newBuckets = new ArrayList<>();
        if (CollectionUtils.isEmpty(buckets))
            return newBuckets;
        try {
            List<String> hiddenPostIds = getDetailedDBProvider().getHiddenPosts();
            if (!CollectionUtils.isEmpty(hiddenPostIds)) {
                for (BucketModel bucket : buckets) {
                    BucketModel bucketModel = new BucketModel();
                    for (CommunityPost communityPost : bucket.getPostBuckets()) {
                        if (!hiddenPostIds.contains(communityPost.getPostId())) {
                            bucketModel.addPostBucket(communityPost);
                        }
                    }
                    newBuckets.add(bucketModel);
                }
            } else {
                newBuckets.addAll(buckets);
            }
        } catch (Exception e) {
        }
        return newBuckets;
    }

    /**
     * Each duplicate becomes a CommunityPost carrying only its post id, and that list replaces the
     * shared pager posts, so the pager pages through the duplicates instead of the feed.
     */
    private void setDuplicatesToViewPager(CommunityPost post) {
        if (post != null && !CollectionUtils.isEmpty(post.getDuplicates())) {
            List<Object> postList = new ArrayList<>();
            for (DuplicatePost duplicate : post.getDuplicates()) {
                CommunityPost clone = new CommunityPost();
                clone.setPostId(duplicate.getPostId());
                postList.add(clone);
            }
            ViewPagerDataSet.getInstance().setPosts(postList);
        }
    }

    /**
     * Refill when the buffer is missing or holds at most count items. With count 2, sizes 0 to 2
     * refill and size 3 does not.
     */
    private boolean shouldRefillFeed(List<Object> list, int count) {
        return list == null || list.size() <= count;
    }

    private void showBottomProgressBar() {
        bottomProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * For a non-zero notificationId, cancels the system notification (id cast to int), marks it
     * seen, broadcasts the custom intent, updates the unseen count and logs tracking. Each
     * tracking call sits in its own try, so one failure does not skip the rest.
     */
    private void updateNotification() {
        try {
            if (notificationId != 0) {
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.cancel((int) notificationId);
                Utils.updateViewedUidString(String.valueOf(notificationId));
                PreferencesDB.getInstance().updateNotifIsseen(notificationId);
                sendBroadcast(new Intent("com.sylalix.A_CUSTOM_INTENT"));
                Utils.updateNotificationCount(PreferencesDB.getInstance().getIsSeenCount());
                if (pushNotification != null) {
                    Bundle trackingBundle = AnalyticsUtil.getNotificationBundle(pushNotification, this);
                    AnalyticsHelper.getInstance().logEvent("trk_notification_click", trackingBundle);
                    try {
                        if (getIntent() != null)
                            MoEPushHelper.getInstance().logNotificationClick(this, getIntent());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    MoEngageAdapter.getInstance().trackMoEEvent(notificationId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Utils.trackNotificationAppLaunch(notificationId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs in onResume. The shared ViewPagerDataSet is trusted only when this instance filled it,
     * matched through toString as set by onItemClicked; for feed type 600 the batch id the pager
     * reached becomes this feed's next batch. The shared fields are then cleared so another screen
     * does not pick them up.
     */
    private void updatePaginationFromViewPager() {
        if (toString().equals(ViewPagerDataSet.getInstance().getClassInstance())) {
            String nextBatchId = ViewPagerDataSet.getInstance().getNextBatchId();
            switch (ViewPagerDataSet.getInstance().getFeedTypeId()) {
                case 600: {
                    nextBatchIdOfMainFeed = nextBatchId;
                    break;
                }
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

    /**
     * Called with masterList.size(), so each configured view is inserted only once its index lies
     * within 0..size. The base getters return -1, so nothing is added unless a subclass overrides
     * them. Positions are read first and inserts happen one after another, so a later insert lands
     * in a list already shifted by earlier ones.
     */
    public void addCustomViews(int position, int feedType) {
        int topTrendingCompaniesPosition = getTopTrendingCompaniesPosition();
        int topTrendingProductsPosition = getTopTrendingProductsPosition();
        int topTrendingMediaSourcesPosition = getTopTrendingMediaSourcesPosition();
        int topTrendingAspectsPosition = getTopTrendingAspectsPosition();
        int topTrendingNewsPapersPosition = getTopTrendingNewsPapersPosition();
        int topTrendingCompetitorsPosition = getTopTrendingCompetitorsPosition();
        int topTrendingNewspaperPagesPosition = getTopTrendingNewspaperPagesPosition();
        int productCarouselPosition = getProductCarouselPosition();
        int companyCarouselPosition = getCompanyCarouselPosition();
        int spaceTopicCarouselPosition = getSpaceTopicCarouselPosition();
        int productCompetitorsPosition = getProductCompetitorsPosition();
        if (!hasTopTrendingCompanies.get() && isValidPosition(topTrendingCompaniesPosition,position)) {
            masterList.add(topTrendingCompaniesPosition, new TopCompaines());
            hasTopTrendingCompanies.set(true);
        }
        if (!hasTopTrendingProducts.get() && isValidPosition(topTrendingProductsPosition,position)) {
            masterList.add(topTrendingProductsPosition, new TopProducts());
            hasTopTrendingProducts.set(true);
        }
        if (!hasTopTrendingMediaSources.get() && isValidPosition(topTrendingMediaSourcesPosition,position)) {
            masterList.add(topTrendingMediaSourcesPosition, new TopMediaSources());
            hasTopTrendingMediaSources.set(true);
        }
        if (!hasTopTrendingAspects.get() && isValidPosition(topTrendingAspectsPosition,position)) {
            masterList.add(topTrendingAspectsPosition, new TopAspects());
            hasTopTrendingAspects.set(true);
        }
        if (!hasTopTrendingCompetitors.get() && isValidPosition(topTrendingCompetitorsPosition,position)) {
            masterList.add(topTrendingCompetitorsPosition, new TopCompetitors());
            hasTopTrendingCompetitors.set(true);
        }
        if (!hasTopTrendingNewsPapers.get() && isValidPosition(topTrendingNewsPapersPosition,position)) {
            masterList.add(topTrendingNewsPapersPosition, new TopNewsPapers());
            hasTopTrendingNewsPapers.set(true);
        }
        if (!hasTopTrendingNewspaperPages.get() && isValidPosition(topTrendingNewspaperPagesPosition,position)) {
            masterList.add(topTrendingNewspaperPagesPosition, new TopPages());
            hasTopTrendingNewspaperPages.set(true);
        }
        if (!hasProductCarousel.get() && isValidPosition(productCarouselPosition,position)) {
            masterList.add(productCarouselPosition, new SpaceProductCarouselViewHolder(null, companyId, sConstituencyId, sDistrictId, sStateId));
            hasProductCarousel.set(true);
        }
        if (!hasCompanyCarousel.get() && isValidPosition(companyCarouselPosition,position)) {
            masterList.add(companyCarouselPosition, new SpaceCompanyCarouselViewHolder(null, sConstituencyId, sDistrictId, sStateId));
            hasCompanyCarousel.set(true);
        }
        if (!hasSpaceTopicCarousel.get() && isValidPosition(spaceTopicCarouselPosition,position)) {
            masterList.add(spaceTopicCarouselPosition, new SpaceTopicCarouselViewHolder(null, companyId, productId, sConstituencyId, sDistrictId, sStateId));
            hasSpaceTopicCarousel.set(true);
        }
        if (!hasProductCompetitorsCarousel.get() && isValidPosition(productCompetitorsPosition,position)) {
            masterList.add(productCompetitorsPosition, new SpaceProductCompetitorsCarouselViewHolder(productId));
            hasProductCompetitorsCarousel.set(true);
        }
    }

    /**
     * Equal to the size means appending at the end; a negative value (the -1 default) disables the
     * view.
     */
    private boolean isValidPosition(int customViewPosition,int currentMasterList){
        if(customViewPosition >= 0 && customViewPosition<=currentMasterList)
            return true;
        return false;
    }

    private int getOffset(int position) {
        return 0;
    }


    /**
     * Runs on the UI thread from FeedAppender.onPostExecute. Types 11 and 17 first make sure the
     * adapter exists and is attached. Items are appended one at a time so loadInterleavingFeed1
     * can check each new index, then custom views are added and the adapter is notified from the
     * old size onward.
     */
    public synchronized void addItemsToAdapter(List<Object> objects, final int type) {
        if (type == 11 || type == 17)
            setupAdapter();
        // An empty list (for example, every item was a duplicate) still builds the adapter if
        // needed and hides the footer loader.
        if (CollectionUtils.isEmpty(objects)) {
            notifyEmptyAdapter();
        } else {
            if (masterList == null) {
                masterList = new ArrayList<>();
            }
            int position = masterList.size();
            int loopPosition = position;
            Iterator<Object> iterator = objects.iterator();
            while (iterator.hasNext()) {
                Object feed = iterator.next();
                masterList.add(feed);
                loadInterleavingFeed1(loopPosition);
                loopPosition++;
            }
            addCustomViews(masterList.size(), type);
            notifyAdapterOnInsert(position, type);

            // Video preloading starts only for the first page, with a count taken from
            // StaticConfigDataProvider for the current bitrate quality. A count of 0 disables it,
            // and lastCachedPos stops it from starting twice.
            if (Util.shouldCallVideoPreloadingService() && type == 11) {
                CQParams currentCQParams = BwEstRepo.INST.curCQParams();
                int count = StaticConfigDataProvider.getInstance().getNoOfVideosToBufferDuringWarmup(currentCQParams.getResultBitrateQuality());
                if (count != 0 && lastCachedPos == 0) {
                    Utils.stopAlreadyRunningService(this);
                    startVideoPreloadingService(1, masterList, count);
                    lastCachedPos = count;
                }
            }
        }
    }


    /**
     * Offline rows are appended after whatever refreshMasterList left. A null or empty result
     * shows the empty-state text.
     */
    public void addOfflineDataToMasterList() {
        List<Object> objects = getOfflineData();
        if (objects != null && !CollectionUtils.isEmpty(objects))
            masterList.addAll(objects);
        if (CollectionUtils.isEmpty(objects))
            noPostsData.setVisibility(View.VISIBLE);
        if (progressbar != null) {
            progressbar.setVisibility(View.GONE);
        }
    }

    /**
     * The default Locale is set from Util.getLocalizationString, and the same locale is applied as
     * this activity's override configuration before the base context is attached, so its resources
     * resolve in that language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String lang = Util.getLocalizationString();
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration localeConfig = AppContext.getInstance().getResources().getConfiguration();
        localeConfig.setLocale(locale);
        applyOverrideConfiguration(localeConfig);
        super.attachBaseContext(newBase);
    }

    public void clearFeeds() {
        if (mainFeed != null) {
            mainFeed.clear();
        }
    }

    /**
     * Returns the alternate feed to its first page and empties the buffer, so the next interleave
     * point triggers a fresh request.
     */
    public void clearInterleavingFeeds() {
        nextBatchIdOfAlternateFeedList = "0";
        etagOfAlternateFeedList = "0";
        if (alternateFeedList != null)
            alternateFeedList.clear();
    }

    /**
     * Replaces each author's display name with the label LabelHelper returns for the author id,
     * when one exists. The posts are changed in place and the same list is returned.
     */
    public List<CommunityPost> changeChannelName(List<CommunityPost> communityPostList) {
        if (communityPostList != null && communityPostList.size() > 0) {
            for (int i = 0; i < communityPostList.size(); i++) {
                if (communityPostList.get(i) != null && communityPostList.get(i).getWho() != null && !TextUtils.isEmpty(communityPostList.get(i).getWho().getId())) {
                    String tempChannelName = LabelHelper.getChannelName(communityPostList.get(i).getWho().getId());
                    if (!TextUtils.isEmpty(tempChannelName)) {
                        if (communityPostList.get(i) != null && communityPostList.get(i).getWho() != null) {
                            communityPostList.get(i).getWho().setName(tempChannelName);
                        }
                    }
                }
            }
        }

        return communityPostList;
    }


    /**
     * Bucket variant of the rename: when no label exists, the author's current name is written
     * back, so names are never blanked.
     */
    private List<BucketModel> changeChannelNameInBucket(List<BucketModel> bucketModelList) {
        if (!CollectionUtils.isEmpty(bucketModelList)) {
            for (BucketModel bucketModel : bucketModelList) {
                for (CommunityPost communityPost : bucketModel.getPostBuckets()) {
                    if (communityPost.getWho() != null && !TextUtils.isEmpty(communityPost.getWho().getId())) {
                        String tempChannelName = LabelHelper.getChannelName(communityPost.getWho().getId());
                        if (TextUtils.isEmpty(tempChannelName))
                            tempChannelName = communityPost.getWho().getName();
                        communityPost.getWho().setName(tempChannelName);
                    }
                }
            }
        }
        return bucketModelList;
    }

    /**
     * Copies the items while counting them into postCount, then deduplicates and appends them on a
     * FeedAppender. An empty batch only clears isFeedAppending and hides the footer loader.
     */
    public synchronized void displayFeed(int type, List<Object> feeds) {
        List<Object> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(feeds)) {
            for (Object feed : feeds) {
                list.add(feed);
                postCount++;
            }
        }

        if (!CollectionUtils.isEmpty(list)) {
            FeedAppender appender = new FeedAppender(type);
            appender.execute(list);
        } else {
            isFeedAppending = false;
            dismissBottomProgressBar();
        }
    }

    /**
     * Offline path: header, cached rows, then a notify starting at 0 with first-load semantics.
     */
    public void displayOfflineData() {
        refreshMasterList();
        addOfflineDataToMasterList();
        notifyAdapterOnInsert(0, 11);
    }

    /**
     * Direction is the sign of the change in first visible position since the last idle event. The
     * button logic runs when the direction changes, or whenever the list is near the top (first
     * visible below 8).
     */
    public void displayScrollToTop(RecyclerView recyclerView) {
        if (recyclerView != null && recyclerView.getChildCount() > 0) {
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int currentDirection = 0;
            // Calculating Scroll Direction
            if (firstVisibleItemPosition - previousFirstVisiblePosition > 0) {
                currentDirection = 1;
            } else if (firstVisibleItemPosition - previousFirstVisiblePosition < 0) {
                currentDirection = -1;
            }
            if (currentDirection != previousDirection || firstVisibleItemPosition < 8) {
                toggleScrollToTopButton(currentDirection, firstVisibleItemPosition);
            }
            previousDirection = currentDirection;
            previousFirstVisiblePosition = firstVisibleItemPosition;
        }
    }

    /**
     * Hook called from onCreate with the launch intent, which may be null.
     */
    public void BuildParcelData(Intent intent) {

    }

    /**
     * Hook called late in onCreate, after the ad settings are read.
     */
    public void addContentParams() {
    }

    /**
     * Hook called before the empty state is shown, on an empty first page or a failed
     * "video_detail" load.
     */
    public void addHeaderOnNoData() {
    }

    public int getAdInterval() {
        return Util.getDefaultListViewAdInterval();
    }

    public int getAdStartPosition() {
        return 3;
    }

    /**
     * The recycled view pool is cleared so views built for an earlier adapter are not reused. The
     * activity registers itself for item, poll, photo and location callbacks. mRecyclerView must
     * already be bound.
     */
    public MainFeedRecyclerViewAdapter getAdapter() {
        mRecyclerView.getRecycledViewPool().clear();
        MainFeedRecyclerViewAdapter adapter = new MainFeedRecyclerViewAdapter(this, masterList, getPageName(), this.toString());
        adapter.setNewsItemClickListener(this);
        adapter.setPollParticipationListener(this);
        adapter.setPhotoClickListener(this);
        adapter.setLocationChangeListner(this);
        adapter.setCardType(getCardType());
        adapter.setData(getViewHolderData());
        return adapter;
    }

    /**
     * One alternate item per interleave point by default.
     */
    public int getAlternateFeedList1ItemsPerBatch() {
        return 1;
    }

    /**
     * An empty buffer starts a refill and returns null, so nothing is interleaved this time.
     * Otherwise up to getAlternateFeedList1ItemsPerBatch items are removed from its head. Example:
     * count 1 with 3 buffered returns one item and leaves 2.
     */
    public List<Object> getAlternateFeedListPart() {
        if (CollectionUtils.isEmpty(alternateFeedList)) {
            refillAlternateFeedList(nextBatchIdOfAlternateFeedList);
            return null;
        }

        List<Object> list = new ArrayList<>();
        int count = getAlternateFeedList1ItemsPerBatch();
        int index = 0;
        while (index < count) {
            if (!CollectionUtils.isEmpty(alternateFeedList)) {
                list.add(alternateFeedList.remove(0));
                index++;
            } else {
                break;
            }
        }
        return list;
    }

    /**
     * null disables the alternate feed, because refillAlternateFeedList stops on an empty URL.
     */
    public String getAlternateFeedListUrl(final String nextBatchId) {
        return null;
    }

    public String getCardType() {
        return "default";
    }

    public int getInterleaveFeedList1Interval() {
        return 3;
    }

    public int getInterleaveFeedList1StartPosition() {
        return 3;
    }

    public String getLatestBatchIdOfMainFeed() {
        return latestBatchIdOfMainFeed;
    }

    /**
     * Query parameters are rebuilt each time with the current user id, etag and page name. The
     * batch id is passed to Util.buildUrl together with the base path built from the member id.
     */
    public String getMainFeedUrl(String nextBatchId) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.feeds.example/pvrest-2/restapi/vposts/latest/user/" + AppContext.getMemberId() + "/batch/";
        return Util.buildUrl(mainFeedUrl, nextBatchId, mainFeedQParams);
    }

    /**
     * At least two rows are required. A single row, such as the optional question header, does not
     * count as content for ads, interleaving or paging.
     */
    public boolean hasItemsInAdapter() {
        return mAdapter != null && mAdapter.getItemCount() > 1;
    }

    /**
     * "post" mode in reco-service style continues until a response returns 204. Other "post"
     * requests continue while nextBatchOfMainFeed has a non-empty id. "get" mode continues while
     * nextBatchIdOfMainFeed is non-null.
     */
    public boolean hasNextBatch() {
        if ("post".equals(getMainFeedRequestType())) {
            if (isRecoServiceMainFeedApi()){
                if(responseStatusCode == 204)
                    return false;
                else
                    return true;
            }
            else
                return nextBatchOfMainFeed == null ? false : TextUtils.isEmpty(nextBatchOfMainFeed.getId()) ? false : true;
        } else {
            return nextBatchIdOfMainFeed == null ? false : true;
        }
    }

    /**
     * Both null and the literal text "null" mean no more pages; "0" counts as a valid first page.
     */
    public boolean hasNextBatchId(String nextBatchId) {
        return nextBatchId == null ? false : (nextBatchId.equals("null") ? false : true);
    }

    /**
     * Example: 20 items with a look-ahead of 3 is true once the last visible index reaches 17, so
     * the next page is requested a few rows before the end.
     */
    public boolean hasReachedBottomOfLayout(int lookAheadItemCount) {
        int itemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        return lastVisibleItemPosition >= itemCount - lookAheadItemCount;
    }

    /**
     * Out-of-range positions are ignored. The whole list is redrawn because the rows after the
     * removed one shift.
     */
    @Override
    public void hidePost(int position) {
        if (!CollectionUtils.isEmpty(masterList) && position < masterList.size()) {
            masterList.remove(position);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Interval is raised to at least 3. Example with start 3 and interval 3: the first slot is
     * index 3 or later, and after 3 the next needs a difference above 3, so index 7. A position
     * beyond the list size is refused.
     */
    public boolean isRequiredPosition(int position, int previousPosition, int startPosition, int interval) {
        if (interval <= 3) {
            interval = 3;
        }
        int size = masterList.size();
        if (size < position) {
            return false;
        }
        if (previousPosition == 0) {
            if (position >= startPosition) {
                return true;
            }
        } else {
            if (position - previousPosition > interval) {
                return true;
            }
        }
        return false;
    }

    /**
     * Width in dp is at least 320 with a fixed height of 50. The view is added to bannerAdLayout
     * before loading, and the layout is revealed only from onAdLoaded.
     */
    public void loadAdmobBannerAd() {
        int width = (int) DisplayUtils.getInstance().getScreenWidthInDp();
        if (width < 320) {
            width = 320;
        }
        if ("admob".equals(Util.getGoogleAdsType())) {
            adBannerView = new AdView(this);
            AdSize bannerSize = new AdSize(width, 50);
            adBannerView.setAdSize(bannerSize);
            adBannerView.setAdUnitId(Util.getAdmobLiteBannerAd());
            AdRequest adRequest = new AdRequest.Builder().build();
            AdView view = adBannerView;
            bannerAdLayout.addView(adBannerView);
            adBannerView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdLoaded() {
                    bannerAdLayout.setVisibility(View.VISIBLE);
                }
            });
            adBannerView.loadAd(adRequest);
        }
    }

    /**
     * Order matters: loaders and the empty state are reset, the list and cursors are cleared, and
     * then either offline rows are shown or the first page of both feeds is requested with batch
     * "0".
     */
    public void loadInitialMainFeed() {
        if (progressbar != null) {
            progressbar.setVisibility(View.VISIBLE);
        }
        if (noPostsData != null)
            noPostsData.setVisibility(View.GONE);

        clearMasterList();
        resetData();
        if (isOfflineFeed()) {
            displayOfflineData();
        } else {
            clearInterleavingFeeds();
            refillMainFeed("0");
            refillAlternateFeedList("0");
        }
    }

    /**
     * Triggered by downward scrolls. It leaves early while a page is pending, before the last 3
     * rows are visible, when no next batch exists, when the adapter has fewer than two rows, or in
     * offline mode.
     */
    public void loadNextBatch() {
        if (isFeedAppending)
            return;
        if (!hasReachedBottomOfLayout(3))
            return;
        if (!hasNextBatch())
            return;
        if (!hasItemsInAdapter())
            return;
        if (isOfflineFeed()) {
            return;
        }
        showBottomProgressBar();
        refillMainFeed(nextBatchIdOfMainFeed);
    }

    /**
     * Test-series pages use their own empty text; every other page uses the news text.
     */
    public void noPostsAvailable() {
        if ("test_series".equalsIgnoreCase(getPageName()) || "ca_test_series".equalsIgnoreCase(getPageName())) {
            noPostsData.setText(R.string.no_test_found);
        } else {
            noPostsData.setText(R.string.no_news_found);
        }
    }

    /**
     * A new adapter gets a full redraw. A refresh reports every row from position as changed,
     * since the list was rebuilt. Otherwise the rows appended since position are inserted:
     * position 10 with a size of 25 reports 15, interleaved and custom rows included.
     */
    public void notifyAdapterOnInsert(int position, int type) {
        if (mAdapter == null) {
            mAdapter = getAdapter();
            mAdapter.notifyDataSetChanged();
        } else {
            if (type == 17) {
                mAdapter.notifyItemRangeChanged(position, masterList.size());
            } else {
                mAdapter.notifyItemRangeInserted(position, masterList.size() - position);
            }
        }
        dismissBottomProgressBar();
    }

    /**
     * Builds the adapter if needed so an empty first page still has one, then redraws.
     */
    public void notifyEmptyAdapter() {
        if (mAdapter == null) {
            mAdapter = getAdapter();
        }
        mAdapter.notifyDataSetChanged();
        dismissBottomProgressBar();
    }

    /**
     * When the screen came from a notification or from source "unknown", a fresh HomeActivity task
     * is started first. redirectionPage selects the tab: "videos" opens notification.tab, "news"
     * opens news.tab, "wow" opens trends.tab. When Utils.isValidActivityRedirection rejects the
     * page, vibe.tab is used and the result is set.
     */
    @Override
    public void onBackPressed() {
        if (notificationId != 0 || (!TextUtils.isEmpty(sourcePage) && sourcePage.equalsIgnoreCase("unknown"))) {
            if (Utils.isValidActivityRedirection(redirectionPage)) {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                if (redirectionPage.equalsIgnoreCase("videos")) {
                    intent.putExtra("tab.selection", "notification.tab");
                } else if (redirectionPage.equalsIgnoreCase("news")) {
                    intent.putExtra("tab.selection", "news.tab");
                } else if (redirectionPage.equalsIgnoreCase("wow")) {
                    intent.putExtra("tab.selection", "trends.tab");
                }
                intent.putExtra("origin_previous", getPageName());
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("tab.selection", "vibe.tab");
                intent.putExtra("origin_previous", getPageName());
                setResult(RESULT_OK, intent);
                startActivity(intent);
            }
        }
        finish();
        // Custom exit animation is applied only on devices without a notch.
        if (!Util.isNotchDevice(DefaultRecyclerViewActivity.this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
        super.onBackPressed();
    }

    /**
     * Every view click routed to this listener acts as back navigation.
     */
    @Override
    public void onClick(View view) {
        onBackPressed();
        if (!Util.isNotchDevice(DefaultRecyclerViewActivity.this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
    }

    /**
     * masterList and the interleave settings are prepared before any hook runs. Intent extras are
     * read inside a try so a bad extra does not stop creation. The ad settings are read after the
     * subclass onCreate() hook, so overrides can depend on state that hook sets up.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        masterList = new ArrayList<>();
        interleavingFeedList1StartPosition = getInterleaveFeedList1StartPosition();
        interleaveFeedInterval = getInterleaveFeedList1Interval();
        Intent intent = getIntent();
        if (intent != null) {
            try {
                notificationId = intent.getLongExtra("notification.id", 0);
                sourcePage = intent.getStringExtra("source.page");
                redirectionPage = intent.getStringExtra("activity.name");
                pushNotification = (PushNotification) getIntent().getSerializableExtra("notification.obj");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        BuildParcelData(intent);
        onCreate();
        adInterval = getAdInterval();
        adStartPosition = getAdStartPosition();
        isAdsEnabled = Util.isAdsEnabled();
        addContentParams();
        if (isBannerAdsEnabledOnPage())
            loadAdmobBannerAd();
    }

    /**
     * Subclass setup hook, called from onCreate(Bundle) after BuildParcelData.
     */
    public void onCreate() {

    }

    /**
     * Bus unregistration has its own try, so a failure there does not skip releasing the
     * listeners, adapter, banner views and location listener.
     */
    @Override
    protected void onDestroy() {

        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
            Log.e(TAG, "Exception in unregistering from BUS " + e);
        }
        try {
            if (mRecyclerView != null)
                mRecyclerView.clearOnScrollListeners();
            if (mAdapter != null) {
                mAdapter.destroy();
                mAdapter = null;
            }
            if (adBannerView != null) {
                adBannerView.removeAllViews();
                adBannerView.destroy();
            }
            if (adxBannerView != null) {
                adxBannerView.removeAllViews();
                adxBannerView.destroy();
            }
            LocationRefreshHandler.getInstance(DefaultRecyclerViewActivity.this).removeListener(this);
        } catch (Exception e) {
            Log.e(TAG, "Exception destroying the adapter " + e);
        }
        super.onDestroy();
    }

    /**
     * Releases the guard that belongs to the failed request type. Only a failed first page shows
     * the API-failure toast, and the empty state appears only for "video_detail" when nothing is
     * listed.
     */
    @Override
    public void onErrorResponse(Throwable error, int type) {
        if (type == 11 || type == 12 ||
                type == 17) {
            isMainFeedAPIRunning = false;
            isFeedAppending = false;
        } else if (type == 601) {
            isAlternateFeedListAPIRunning = false;
        }
        if (verticleSwipeRefreshLayout != null)
            verticleSwipeRefreshLayout.setRefreshing(false);
        if (progressbar != null && (type == 11 || type == 17))
            progressbar.setVisibility(View.GONE);
        dismissBottomProgressBar();
        if (11 == type) {
            Util.displayApiFailureToast(this);
            if ("video_detail".equalsIgnoreCase(getPageName()) && CollectionUtils.isEmpty(masterList)) {
                noResponseFlag = true;
                if (progressbar != null)
                    progressbar.setVisibility(View.GONE);
                addHeaderOnNoData();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                noPostsData.setVisibility(View.VISIBLE);
                noPostsAvailable();
                dismissBottomProgressBar();
            }
        }
    }

    /**
     * Opening a post fills the shared ViewPagerDataSet with this feed's cursor, URL, parameters
     * and rows under feed type 600, so the pager can keep paging. The "duplicates" source fills it
     * with the post's duplicates instead. Clicks on "read_and_earn" or out-of-range rows are
     * ignored.
     */
    @Override
    public void onItemClicked(int position, String source, String id) {
        if (CollectionUtils.isEmpty(masterList) || position >= masterList.size())
            return;
        if ("read_and_earn".equalsIgnoreCase(id))
            return;
        Object object = masterList.get(position);
        if (object instanceof CommunityPost) {
            if ("duplicates".equals(source)) {
                try {
                    CommunityPost post = (CommunityPost) object;
                    setDuplicatesToViewPager(post);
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
        } else if (object instanceof BucketModel) {
            if ("duplicates".equals(source)) {
                try {
                    BucketModel bucketModel = (BucketModel) object;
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
        }
        // Tags the shared data with this instance; updatePaginationFromViewPager reads the pager's
        // progress back only when this tag matches.
        ViewPagerDataSet.getInstance().setClassInstance(this.toString());
    }

    /**
     * Redraws the affected row, then unregisters, so each registration serves a single location
     * update.
     */
    @Override
    public void onLocationChanged(double lat, double lng, int position) {
        if (mAdapter != null)
            mAdapter.notifyItemChanged(position);
        LocationRefreshHandler.getInstance(DefaultRecyclerViewActivity.this).removeListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
    }
    @Override
    public void onPollParticipation(String postid, CommunityPost communityPost) {
    }

    @Override
    protected void onPause() {
        isResumed = false;
        super.onPause();
    }

    /**
     * Keeps the picked image and, when the row exists, the object behind it.
     */
    @Override
    public void onPhotoClicked(String localImageId, Uri localImageUri, int adapterPosition) {

        if (!TextUtils.isEmpty(localImageId) && localImageUri != null) {
            localImage = new LocalImage(localImageId, localImageUri);
            if (!CollectionUtils.isEmpty(masterList) && masterList.size() > adapterPosition) {
                localImage.setObject(masterList.get(adapterPosition));
            }
        }
    }

    /**
     * Only applies when the adapter already exists; an adapter created later gets the source page
     * in setupAdapter.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && mAdapter != null) {
            mAdapter.setSourcePage(bundle.getString("source.page"));
        }
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && mAdapter != null) {
            mAdapter.setSourcePage(bundle.getString("source.page"));
        }
    }

    @Override
    public void onRefresh() {
        if (Util.isConnectedToNetwork(this)) {
            refreshFeed();
        } else {
            if (verticleSwipeRefreshLayout != null)
                verticleSwipeRefreshLayout.setRefreshing(false);
            Toast.makeText(this, R.string.no_network, Toast.LENGTH_SHORT).show();
        }
    }

    public void onRefreshDataChange() {

    }

    /**
     * Responses without a status code are treated as 200.
     */
    @Override
    public void onResponse(Object response, int type) {
        onResponseAction(response, type, 200);
    }

    @Override
    public void onResponse(Object response, int type, int responseCode) {
        onResponseAction(response, type, responseCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        updatePaginationFromViewPager();
    }

    /**
     * Skips when a request is pending, no next page exists, or the buffer still holds more than 2
     * items. The base URL getter returns null, so nothing is fetched unless a subclass provides
     * one.
     */
    public void refillAlternateFeedList(String nextBatchId) {
        if (isAlternateFeedListAPIRunning)
            return;
        if (!hasNextBatchId(nextBatchId))
            return;
        if (!shouldRefillFeed(alternateFeedList, 2))
            return;
        String url = getAlternateFeedListUrl(nextBatchId);
        if (TextUtils.isEmpty(url))
            return;
        // The running flag is set before the connectivity check. When offline it is cleared here,
        // otherwise onResponseAction or onErrorResponse with type 601 clears it.
        isAlternateFeedListAPIRunning = true;
        NetworkResponseHandler handler = new NetworkResponseHandler();
        handler.setClazz(Util.getResponseType(url));
        handler.setListener(this);
        handler.setType(601);
        handler.setFindStats(true);
        if (Util.isConnectedToNetwork(this))
            handler.makeRequest(url);
        else
            isAlternateFeedListAPIRunning = false;
    }

    /**
     * Batch "0" is tagged type 11 and any other batch type 12. Reco-service mode takes its URL
     * from getRecoMainFeedUrl and ignores nextBatchId for the URL. An empty URL ends loading at
     * once.
     */
    public void refillMainFeed(String nextBatchId) {
        if (isMainFeedAPIRunning)
            return;
        String url;
        if(isRecoServiceMainFeedApi()){
            url = getRecoMainFeedUrl();
        }
        else{
            url = getMainFeedUrl(nextBatchId);
        }
        if (TextUtils.isEmpty(url)) {
            dismissProgressBarsAndDisplayNoPosts("0".equals(nextBatchId) ? 11 : 12);
            return;
        }
        // Both flags are set before the connectivity check. When offline, a toast is shown and
        // the flags and loaders are cleared.
        isFeedAppending = true;
        isMainFeedAPIRunning = true;
        PostResponseHandler handler = new PostResponseHandler();
        // The response class comes from Util.getResponseType, given the URL and the subclass's
        // getResponseType().
        handler.setClazz(Util.getResponseType(url, getResponseType()));
        handler.setListener(this);
        handler.setType("0".equals(nextBatchId) ? 11 : 12);
        handler.setFindStats(true);
        handler.setRequestType(getMainFeedRequestType());
        if(isRecoServiceMainFeedApi())
            handler.setPayload(getMainFeedAPIPayload(nextBatchV2, false));
            else
            handler.setPayload(getMainFeedAPIPayload(nextBatchOfMainFeed));
        if (Util.isConnectedToNetwork(this)) {
            handler.makeRequest(url);
            mainFeedAPIRequestCount++;
        } else {
            dismissProgressBarsAndDisplayNoPosts("0".equals(nextBatchId) ? 11 : 12);
            Util.displayNoNetworkToast(this);
        }
    }

    /**
     * list must be non-null because its size is read first. With no hidden ids every post is
     * copied. An exception returns only the posts kept so far.
     */
    public List<CommunityPost> removeHiddenPosts(List<CommunityPost> list) {
        List<CommunityPost> postList = new ArrayList<>(list.size());
        try {
            List<String> hiddenPostIds = getDetailedDBProvider().getHiddenPosts();
            if (!CollectionUtils.isEmpty(hiddenPostIds)) {
                for (CommunityPost communityPost : list) {
                    if (!hiddenPostIds.contains(communityPost.getPostId())) {
                        postList.add(communityPost);
                    }
                }
            } else {
                postList.addAll(list);
            }
        } catch (Exception e) {
        }
        return postList;
    }

    public void resetAtomicBooleans() {
        hasTopTrendingCompanies.set(false);
        hasTopTrendingProducts.set(false);
        hasTopTrendingMediaSources.set(false);
        hasTopTrendingAspects.set(false);
        hasTopTrendingNewsPapers.set(false);
        hasTopTrendingCompetitors.set(false);
        hasTopTrendingNewspaperPages.set(false);
        hasProductCarousel.set(false);
        hasCompanyCarousel.set(false);
        hasSpaceTopicCarousel.set(false);
        hasProductCompetitorsCarousel.set(false);
    }

    /**
     * Resets main-feed paging, the interleave position and the custom-view flags. The alternate
     * feed is reset separately by clearInterleavingFeeds.
     */
    public void resetData() {
        mainFeedAPIRequestCount = 0;
        nextBatchIdOfMainFeed = "0";
        etagOfMainFeed = "0";
        nextBatchOfMainFeed = null;
        previousInterleaveFeedList1Position = 0;
        resetAtomicBooleans();
        clearFeeds();
    }

    public void scrollStateIdleFunction(RecyclerView recyclerView) {
        loadAd();
        displayScrollToTop(recyclerView);
        scrollStateIdleCount++;
    }

    /**
     * Jumps straight to the first row and hides the button until displayScrollToTop shows it
     * again.
     */
    @OnClick(R.id.scrolltotop)
    public void scrollToTopBtnClicked(View bnt) {
        mRecyclerView.getLayoutManager().scrollToPosition(0);
        bnt.setVisibility(View.GONE);
    }

    public void setLatestBatchIdOfMainFeed(String batchId) {
        latestBatchIdOfMainFeed = batchId;
    }

    /**
     * Must run after the views are bound. The idle state drives ads and the scroll-to-top button,
     * and any downward scroll (dy > 0) checks for the next page. The scroll listener calls
     * mAdapter directly, so the adapter has to exist by the first scroll.
     */
    public void setRecyclerView() {
        layoutManager = new WrapContentLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(false);
        noPostsData.setText(getNoPostText());
        noPostsData.setVisibility(View.GONE);

        verticleSwipeRefreshLayout.setOnRefreshListener(this);

        TypefaceUtils.setFontRegular(scrolltotop, this, AppContext.getInstance().getLanguageId());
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
                if (dy > 0) {
                    loadNextBatch();
                }
            }
        });
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * The adapter is created once, but it is attached again whenever the RecyclerView has none.
     */
    public void setupAdapter() {
        if (mAdapter == null) {
            mAdapter = getAdapter();
            Bundle bundle = getIntent().getExtras();
            if (bundle != null)
                mAdapter.setSourcePage(bundle.getString("source.page"));
        }
        if (mRecyclerView != null && mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Hides the button near the top (first visible below 8) or when scrolling down; shows it when
     * scrolling up past row 8. At exactly row 8 neither the first nor the third branch applies.
     */
    public void toggleScrollToTopButton(int currentDirection, int firstVisibleItemPosition) {
        if (firstVisibleItemPosition < 8 && scrolltotop.getVisibility() == View.VISIBLE) {
            scrolltotop.setVisibility(View.GONE);
        } else if (currentDirection == 1 && scrolltotop.getVisibility() == View.VISIBLE) {
            scrolltotop.setVisibility(View.GONE);
        } else if (currentDirection == -1 && scrolltotop.getVisibility() == View.GONE && firstVisibleItemPosition > 8) {
            scrolltotop.setVisibility(View.VISIBLE);
        }
    }

    public boolean isAdsEnabledOnPage() {
        return true;
    }

    public boolean isBannerAdsEnabledOnPage() {
        return false;
    }

    public boolean isOfflineFeed() {
        return false;
    }

    public boolean isRecoServiceMainFeedApi(){return false;}

    public void startHeadlineRefreshService() {

    }

    public void startVideoPreloadingService(int tabId, List<Object> masterList, int count) {

    }

    /**
     * The event's post carries the row index it came from, and the update applies only if the row
     * at that index has the same post id, ignoring case. Recommendation headers get the whole post
     * replaced. Plain posts get answers, reactions, "you", options and rating copied onto the
     * existing object.
     */
    public void updatePost(final PostInfoChangedEvent postInfoChangedEvent) {
        if (postInfoChangedEvent == null) {
            return;
        }
        CommunityPost post = postInfoChangedEvent.getCommunityPost();
        if (post == null)
            return;
        int adapterPosition = post.getPosition();
        CommunityPost postInItem = null;
        if (masterList != null && adapterPosition < masterList.size() && masterList.get(adapterPosition) != null) {
            if (masterList.get(adapterPosition) instanceof CommunityPost) {
                postInItem = (CommunityPost) masterList.get(adapterPosition);
            } else if (masterList.get(adapterPosition) instanceof RecommendationHeader) {
                final RecommendationHeader recHeader = (RecommendationHeader) masterList.get(adapterPosition);
                postInItem = recHeader.getPost();
                if (postInItem.getPostId().equalsIgnoreCase(post.getPostId())) {
                    recHeader.setPost(post);
                    masterList.set(adapterPosition, recHeader);
                    if (null != mAdapter) {
                        mAdapter.notifyItemChanged(adapterPosition);
                    }
                    return;
                }
            }
        }
        if (null == postInItem) {
            return;
        }
        if (postInItem.getPostId().equalsIgnoreCase(post.getPostId())) {
            postInItem.setAnswers(postInfoChangedEvent.getCommunityPost().getAnswers());
            postInItem.setReactions(postInfoChangedEvent.getCommunityPost().getReactions());
            postInItem.setYou(postInfoChangedEvent.getCommunityPost().getYou());
            postInItem.setOptions(postInfoChangedEvent.getCommunityPost().getOptions());
            postInItem.setOverallRating(postInfoChangedEvent.getCommunityPost().getOverallRating());
            masterList.set(adapterPosition, postInItem);
            if (null != mAdapter) {
                mAdapter.notifyItemChanged(adapterPosition);
            }
        }
    }

    public int getNoPostText() {
        return R.string.no_news_found_2;
    }

    public boolean shouldLoadNextBatchOnPullToRefresh(){return false;}

    /**
     * -1 keeps this carousel out of the list, because addCustomViews accepts only 0..size; the
     * other position getters below follow the same rule.
     */
    public int getCompanyCarouselPosition() {
        return -1;
    }

    public String getHeaderTitle() {
        return "";
    }

    public int getProductCarouselPosition() {
        return -1;
    }

    public int getProductCompetitorsPosition() {
        return -1;
    }

    public Object getQuestionPostHeader() {
        return null;
    }

    public int getSpaceTopicCarouselPosition() {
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

    public int getTopTrendingNewspaperPagesPosition() {
        return -1;
    }

    public int getTopTrendingProductsPosition() {
        return -1;
    }

    /**
     * Returning null makes refreshFeed stop the spinner without sending a request.
     */
    public String getPullToRequestUrl(String etagOfMainFeed,String nextBatchIdOfMainFeed){return null;}

    public String getRecoMainFeedUrl(){return null;}

    public String getPullToRequestRecoUrl(){return null;}

    /**
     * Payload for "post" requests; null in the base class.
     */
    public JSONObject getMainFeedAPIPayload(NextBatch nextBatch) {
        return null;
    }

    public JSONObject getMainFeedAPIPayload(com.sylalix.mobile.recoservice.model.NextBatch nextBatch, boolean pullToRefresh){return null;}

    public List<Object> getOfflineData() {
        return null;
    }

    public ViewHolderData getViewHolderData() {
        return null;
    }

    public Class getResponseType() {
        return null;
    }

    @Override
    public String getPageName() {
        return "default_list";
    }

    /**
     * "post" switches hasNextBatch to the cursor or status-code checks.
     */
    public String getMainFeedRequestType() {
        return "get";
    }

    // Drops posts already present among the last 20 items of the master list, then appends the rest on the UI thread.
    private class FeedAppender extends AsyncTask<List<Object>, Void, List<Object>> {
        /**
         * Request type (11, 12 or 17) passed on to addItemsToAdapter.
         */
        private int type;
        /**
         * Snapshot of masterList taken on the UI thread, so the background pass never reads the
         * live list.
         */
        private List<Object> existingItems;

        public FeedAppender(int type) {
            this.type = type;
        }

        /**
         * Each incoming post is compared with the posts among the last 20 rows of the snapshot.
         * Example: a snapshot of 50 rows scans indexes 49 down to 30. Non-post items, buckets
         * included, always pass, and an empty snapshot (first page) skips the check.
         */
        @Override
        protected List<Object> doInBackground(List<Object>... lists) {
            List<Object> feeds = lists[0];
            if (CollectionUtils.isEmpty(feeds) || CollectionUtils.isEmpty(existingItems))
                return feeds;
            List<Object> uniqueFeeds = new ArrayList<>(feeds);
            for (Object feed : feeds) {
                if (feed instanceof CommunityPost) {
                    CommunityPost post = (CommunityPost) feed;
                    if (post != null && !TextUtils.isEmpty(post.getPostId())) {
                        int size = existingItems.size();
                        int startIndex = size - 20;
                        if (startIndex < 0) {
                            startIndex = 0;
                        }
                        for (int i = size - 1; i >= startIndex; i--) {
                            Object existingObj = existingItems.get(i);
                            if (existingObj instanceof CommunityPost) {
                                CommunityPost existingPost = (CommunityPost) existingObj;
                                if (existingPost != null && !TextUtils.isEmpty(existingPost.getPostId()) && post.getPostId().equals(existingPost.getPostId()))
                                    uniqueFeeds.remove(feed);
                            }
                        }
                    }
                }
            }
            return uniqueFeeds;
        }

        /**
         * A finishing activity gets no rows. Otherwise the appending flag is cleared before the
         * rows are added.
         */
        @Override
        protected void onPostExecute(List<Object> feeds) {
            if (isFinishing())
                return;
            isFeedAppending = false;
            addItemsToAdapter(feeds, type);
        }

        /**
         * Runs on the UI thread before doInBackground, which is why the copy is taken here.
         */
        @Override
        protected void onPreExecute() {
            existingItems = masterList == null ? null : new ArrayList<>(masterList);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

}
