/*
 * Runs a paged, vertically scrolling feed screen. loadInitialMainFeed clears state and calls
 * refillMainFeed, which builds a URL and sends a ResponseHandler request tagged 11 for the first
 * page or 12 for a later page, while refreshFeed sends one tagged 17 for pull-to-refresh.
 * onResponse unpacks whichever response class arrives into one list, displayFeed hands it to
 * FeedAppender to drop recent duplicates off the main thread, and addItemsToAdapter appends it to
 * masterList and notifies the adapter. masterList is the adapter's backing list, and header cards
 * and native ads are inserted into it in place. Many hook methods return neutral defaults (null,
 * -1, false) so the base flow runs without a subclass supplying URLs, payloads, header positions
 * or offline data. setRecyclerView must run before anything reads layoutManager.
 */
package com.sylalix.mobile.home.common.activities;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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

import com.android.volley.VolleyError;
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
import com.sylalix.mobile.home.views.main.adapters.MainFeedRecyclerViewAdapter;
import com.sylalix.mobile.home.views.main.adapters.ViewHolderData;
import com.sylalix.mobile.interfaces.OnPollParticipationListener;
import com.sylalix.mobile.location.LocationChangeListener;
import com.sylalix.mobile.location.LocationRefreshHandler;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.model.MetricsResponse;
import com.sylalix.mobile.newspayu.PromoList;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.pagination.OnPhotoClickListener;
import com.sylalix.mobile.pushnotifications.Bucket;
import com.sylalix.mobile.pushnotifications.NotificationResponse;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.pushnotifications.moengage.MoEngageAdapter;
import com.sylalix.mobile.topics.NextBatch;
import com.sylalix.mobile.utils.DisplayUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * Implements the network, adapter, refresh, poll, photo and location listener interfaces, so
 * ResponseHandler results and the adapter's item callbacks all come back to this activity.
 */
@SuppressWarnings("ALL")
public class DefaultDiscoverRecyclerViewActivity extends BaseAppCompatActivity implements ResponseHandler.ResponseHandlerListener,
        OnNewsItemClickListener, View.OnClickListener, AppBarLayout.OnOffsetChangedListener, SwipeRefreshLayout.OnRefreshListener, OnPollParticipationListener, OnPhotoClickListener, LocationChangeListener {
    private static final String TAG = DefaultDiscoverRecyclerViewActivity.class.getSimpleName();
    /**
     * Created only in loadAdmobBannerAd when the Google ads type is "admob", and destroyed in
     * onDestroy.
     */
    public AdView adBannerView;
    private AdManagerAdView adxBannerView;
    /**
     * Assigned only in setRecyclerView, so it stays null until that runs; paging, ad insertion and
     * the scroll-to-top logic all read it.
     */
    public LinearLayoutManager layoutManager;

    /**
     * Minimum gap, in list positions, between inserted native ads. It is set in onCreate from
     * getAdInterval, and loadAd does nothing while it is zero or negative.
     */
    public int adInterval;
    /**
     * Earliest list index at which the first ad may go; loadAd also raises its target index to at
     * least this value.
     */
    public int adStartPosition;
    /**
     * Index where the last ad was inserted. Zero means no ad yet, which makes isAdPosition apply
     * the start-position rule instead of the interval rule.
     */
    public int previousAdPosition = 0;
    /**
     * Counts requests actually sent by refillMainFeed; resetData puts it back to 0.
     */
    public int mainFeedAPIRequestCount = 0;
    /**
     * Batch id for the next page request. "0" makes refillMainFeed tag the request 11 (first page)
     * instead of 12. After each non-empty response it takes the server's next id, which may be
     * null and then ends paging for non-"post" requests.
     */
    public String nextBatchIdOfMainFeed = "0";
    /**
     * Set by onPhotoClicked with the chosen image and, when the position is in range, the feed
     * item it was picked from.
     */
    public LocalImage localImage;


    /**
     * Container the banner view is added to; it is made visible only once a banner has loaded.
     */
    @BindView(R.id.sponsored_ads_layout)
    @Nullable
    public LinearLayout bannerAdLayout;

    ///////////////////////////////////////////////////////////////////////////
    // Main Feed variables
    ///////////////////////////////////////////////////////////////////////////
    private boolean isAdsEnabled;
    /**
     * Running total of items passed through displayFeed across pages; resetData leaves it
     * unchanged.
     */
    public int postCount;
    /**
     * Structured next-batch object taken from a PostResponse. hasNextBatch uses it for "post"
     * requests, and refillMainFeed passes it to getMainFeedAPIPayload.
     */
    private NextBatch nextBatchOfMainFeed;
    /**
     * True from the moment refillMainFeed sends a request until the page is appended or the
     * request fails. loadNextBatch checks it so a second page load does not start while one is
     * pending.
     */
    public boolean isFeedAppending = false;
    /**
     * Guards refillMainFeed against re-entry. It is cleared on a response, an error, an empty URL
     * or a missing network.
     */
    private boolean isMainFeedAPIRunning;

    /**
     * This and the next two fields come from the launching intent. onBackPressed uses them to
     * decide whether to relaunch HomeActivity; a notificationId of 0 means the intent carried no
     * notification id.
     */
    private String redirectionPage;
    private String sourcePage;
    private long notificationId;
    /**
     * Direction of the previous scroll (1 down, -1 up, 0 none) and the first visible index at that
     * time, kept between idle states for displayScrollToTop.
     */
    public int previousDirection;
    private int previousFirstVisiblePosition;

    /**
     * Shown by showBottomProgressBar while a later page loads, and hidden on every completion and
     * failure path through dismissBottomProgressBar.
     */
    @BindView(R.id.progressBarBottom)
    @Nullable
    View bottomProgressBar;
    @BindView(R.id.scrolltotop)
    @Nullable
    public Button scrolltotop;
    /**
     * Full-screen loading indicator for the first load; it is hidden on responses and on errors of
     * type 11 or 17.
     */
    @BindView(R.id.child_progressbar)
    public ProgressBar progressbar;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout verticleSwipeRefreshLayout;

    @BindView(R.id.tv_no_postData)
    @Nullable
    public TextView noPostsData;
    @BindView(R.id.no_data_sub_text)
    @Nullable
    public TextView noPostsDataSubText;
    public String cardType;

    //Main Feed
    public String mainFeedUrl;
    /**
     * Cleared by clearFeeds during resetData; the items on screen live in masterList instead.
     */
    public List<Object> mainFeed = new ArrayList<>();
    /**
     * Rebuilt on every getMainFeedUrl call and handed to ViewPagerDataSet on an item click, so the
     * detail pager can request further pages with the same parameters.
     */
    public List<NameValuePair> mainFeedQParams = new ArrayList<>();
    /**
     * Set from a headlines response on the first load or a refresh, right before
     * startHeadlineRefreshService is called.
     */
    public String latestBatchIdOfMainFeed = null;

    // Volley Response
    public String etagOfMainFeed = "0";
    /**
     * Etag of the first page, recorded on types 11 and 17. refreshFeed passes it to
     * getPullToRequestUrl.
     */
    public String firstETagForMainFeed = "0";

    /**
     * Backing list of the adapter: getAdapter passes this same reference to
     * MainFeedRecyclerViewAdapter, so every change to it must be followed by an adapter notify
     * call. Headers, ads and posts all share it.
     */
    public List<Object> masterList;
    public PushNotification pushNotification;


    /**
     * Created lazily by getAdapter through setupAdapter or the notify helpers, and set to null in
     * onDestroy after being destroyed.
     */
    public MainFeedRecyclerViewAdapter mAdapter;
    @BindView(R.id.recyclerView)
    @Nullable
    public RecyclerView mRecyclerView;

    /**
     * Each flag records whether its header card has been inserted since the last resetData, so
     * addCustomViews adds each header at most once per feed load.
     */
    public AtomicBoolean hasTopTrendingCompanies = new AtomicBoolean();
    public AtomicBoolean hasTopTrendingProducts = new AtomicBoolean();
    public AtomicBoolean hasTopTrendingMediaSources = new AtomicBoolean();
    public AtomicBoolean hasTopTrendingAspects = new AtomicBoolean();
    public AtomicBoolean hasTopTrendingNewsPapers = new AtomicBoolean();
    public AtomicBoolean hasTopTrendingCompetitors = new AtomicBoolean();
    public AtomicBoolean hasTopTrendingNewspaperPages = new AtomicBoolean();
    /**
     * Set true when the first page comes back empty, or fails on the "video_detail" page.
     */
    public boolean noResponseFlag = false;

    public int getAdInterval() {
        return Util.getDefaultListViewAdInterval();
    }

    private DetailedDBProvider detailedDBProvider;

    public String getCardType() {
        return "default";
    }

    public String getHeaderTitle() {
        return "";
    }

    /**
     * Creates the provider on first use and reuses it for every later hidden-post lookup.
     */
    private DetailedDBProvider getDetailedDBProvider() {
        if (detailedDBProvider == null) {
            detailedDBProvider = new DetailedDBProvider();
        }
        return detailedDBProvider;
    }

    /**
     * Clears the existing list in place rather than replacing it, so an adapter built on this
     * reference keeps seeing the live list; a null list is just created.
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

    /**
     * Sets the default locale and an override configuration from the language code returned by
     * Util before delegating to super, so this activity's resources resolve in that language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String localLanguageCode = Util.getLocalizationString();
        Locale locale = new Locale(localLanguageCode);
        Locale.setDefault(locale);
        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(locale);
        applyOverrideConfiguration(config);
        super.attachBaseContext(newBase);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Life cycle methods
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        masterList = new ArrayList<>();

        // Extras are read inside a try so a failed cast of the serializable notification object
        // does not stop onCreate; notificationId falls back to 0 when absent.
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
        // The BuildParcelData and onCreate() hooks run before the ad parameters and content params
        // are computed, so getAdInterval or getAdStartPosition overrides can depend on state those
        // hooks set.
        BuildParcelData(intent);
        onCreate();
        adInterval = getAdInterval();
        adStartPosition = getAdStartPosition();
        isAdsEnabled = Util.isAdsEnabled();
        addContentParams();
        // The banner loads only when isBannerAdsEnabledOnPage is overridden to return true.
        if(isBannerAdsEnabledOnPage()){
            loadAdmobBannerAd();
        }

    }
    public void BuildParcelData(Intent intent){

    }

    public void onCreate(){

    }
    public void addContentParams(){
    }

    public boolean isBannerAdsEnabledOnPage(){
        return false;
    }

    /**
     * Runs from onResume. When ViewPagerDataSet's class instance equals this instance's
     * toString(), the key onItemClicked stores, the detail pager has been paging this feed. For
     * feed type 600 its next batch id is copied back, so scrolling continues where the pager
     * stopped. The shared singleton fields are then nulled so no other screen picks them up.
     */
    private void updatePaginationFromViewPager() {
        String classInstance = ViewPagerDataSet.getInstance().getClassInstance();
        if (toString().equals(classInstance)) {
            String nextBatchId = ViewPagerDataSet.getInstance().getNextBatchId();
            int feedTypeId = ViewPagerDataSet.getInstance().getFeedTypeId();

            if (feedTypeId == 600) {
                nextBatchIdOfMainFeed = nextBatchId;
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

    public int getAdStartPosition() {
        return 3;
    }

    /**
     * Records the photo only when both a path and a URI are present, and attaches the feed item at
     * position when that index exists in masterList.
     */
    @Override
    public void onPhotoClicked(String chosenImagePath, Uri uriFromPath, int position) {
        if ((!TextUtils.isEmpty(chosenImagePath)) && (uriFromPath != null)) {
            localImage = new LocalImage(chosenImagePath, uriFromPath);
            if (!CollectionUtils.isEmpty(masterList) && masterList.size() > position) {
                localImage.setObject(masterList.get(position));
            }

        }
    }

    public boolean isAdsEnabledOnPage(){
        return true;
    }

    /**
     * Decides whether an ad may go at currentIndex. An index past the end of the list is rejected,
     * while an index equal to the size is allowed because List.add accepts it. Example with
     * adStartPosition 3 and adInterval 5: the first ad is allowed at any index of 3 or more; once
     * one sits at 4, the next needs currentIndex - 4 > 5, that is index 10 or later.
     */
    private boolean isAdPosition(int currentIndex) {
        if (masterList.size() < currentIndex) {
            return false;
        } else if (previousAdPosition == 0) {
            if (currentIndex >= adStartPosition) {
                return true;
            }
        } else if ((currentIndex - previousAdPosition) > adInterval) {
            return true;
        }
        return false;
    }


    /**
     * Requires at least two items in the adapter; a single item does not count as loaded content
     * for paging or ads.
     */
    public boolean hasItemsInAdapter() {
        if (mAdapter != null && mAdapter.getItemCount() > 1) {
            return true;
        }
        return false;
    }

    /**
     * For "post" requests paging continues only while the structured NextBatch has a non-empty id.
     * Other request types continue while the string id is non-null, so a response that leaves the
     * id null ends paging.
     */
    public boolean hasNextBatch() {
        if ("post".equals(getMainFeedRequestType())) {
            if (nextBatchOfMainFeed != null && !TextUtils.isEmpty(nextBatchOfMainFeed.getId())) {
                return true;
            }
        } else {
            if (nextBatchIdOfMainFeed != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Treats both null and the literal text "null" as having no batch id.
     */
    public boolean hasNextBatchId(String batchId) {
        if (batchId != null && !batchId.equals("null")) {
            return true;
        }
        return false;
    }

    /**
     * position is the list size after the latest append. Each header whose configured index is 0
     * or more and at most position is inserted at that index once. Example: with companies set to
     * 5, a first page of 3 items (size 3) skips it, and a second page bringing the size to 13
     * inserts it at 5, shifting later items down. Insertions run in a fixed order, so a later
     * header at a lower index pushes an earlier-inserted one down by one.
     */
    public void addCustomViews(final int position, int type) {
        int topTrendingCompaniesPosition = getTopTrendingCompaniesPosition();
        int topTrendingProductsPosition = getTopTrendingProductsPosition();
        int topTrendingMediaSourcesPosition = getTopTrendingMediaSourcesPosition();
        int topTrendingAspectsPosition = getTopTrendingAspectsPosition();
        int topTrendingNewsPapersPosition = getTopTrendingNewsPapersPosition();
        int topTrendingCompetitorsPosition = getTopTrendingCompetitorsPosition();
        int topTrendingNewspapersPages = getTopTrendingNewspaperPagesPosition();

        if (!hasTopTrendingCompanies.get() && topTrendingCompaniesPosition >= 0 && isValidPosition(topTrendingCompaniesPosition, position)) {
            masterList.add(topTrendingCompaniesPosition, new TopCompaines());
            hasTopTrendingCompanies.set(true);
        }
        if (!hasTopTrendingProducts.get() && topTrendingProductsPosition >= 0 && isValidPosition(topTrendingProductsPosition, position)) {
            masterList.add(topTrendingProductsPosition, new TopProducts());
            hasTopTrendingProducts.set(true);
        }
        if (!hasTopTrendingMediaSources.get() && topTrendingMediaSourcesPosition >= 0 && isValidPosition(topTrendingMediaSourcesPosition, position)) {
            masterList.add(topTrendingMediaSourcesPosition, new TopMediaSources());
            hasTopTrendingMediaSources.set(true);
        }

        if (!hasTopTrendingAspects.get() && topTrendingAspectsPosition >= 0 && isValidPosition(topTrendingAspectsPosition, position)) {
            masterList.add(topTrendingAspectsPosition, new TopAspects());
            hasTopTrendingAspects.set(true);
        }

        if (!hasTopTrendingCompetitors.get() && topTrendingCompetitorsPosition >= 0 && isValidPosition(topTrendingCompetitorsPosition, position)) {
            masterList.add(topTrendingCompetitorsPosition, new TopCompetitors());
            hasTopTrendingCompetitors.set(true);
        }

        if (!hasTopTrendingNewsPapers.get() && topTrendingNewsPapersPosition >= 0 && isValidPosition(topTrendingNewsPapersPosition, position)) {
            masterList.add(topTrendingNewsPapersPosition, new TopNewsPapers());
            hasTopTrendingNewsPapers.set(true);
        }

        if (!hasTopTrendingNewspaperPages.get() && topTrendingNewspapersPages >= 0 && isValidPosition(topTrendingNewspapersPages, position)) {
            masterList.add(topTrendingNewspapersPages, new TopPages());
            hasTopTrendingNewspaperPages.set(true);
        }
    }

    /**
     * Accepts indexes from 0 up to index inclusive, the range List.add permits when index is the
     * list size.
     */
    private boolean isValidPosition(int topHeaderPosition, int index) {
        return topHeaderPosition >= 0 && topHeaderPosition <= index;
    }

    /**
     * Returns 0, so loadAd targets the last visible item itself.
     */
    private int getOffset(int lastVisibleItem) {
        return 0;
    }

    // Inserts a buffered native ad near the last visible item when the ad spacing allows it
    private void loadAd() {
        // Ads need the global switch, a positive interval, at least two adapter items, and the
        // page-level isAdsEnabledOnPage hook.
        if (isAdsEnabled && adInterval > 0 && hasItemsInAdapter() && isAdsEnabledOnPage()) {
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            int offset = getOffset(lastVisibleItem);
            int currentIndex = lastVisibleItem + offset;
            // Raises the target so no ad goes above adStartPosition. Example: last visible 1 and
            // start 3 give index 3.
            currentIndex = Math.max(currentIndex, adStartPosition);

            if (isAdPosition(currentIndex)) {
                // Takes the buffered ad at slot 0; only an ad that carries native ad content is
                // inserted, otherwise nothing changes and previousAdPosition keeps its value.
                Ad ad = AdBuffer.getInstance().getAd(0);
                if (ad != null && ad.getNativeAd() != null) {
                    masterList.add(currentIndex, ad);
                    // A single-item insert notification keeps the rest of the list from rebinding
                    // and shifts the items below by one.
                    mAdapter.notifyItemInserted(currentIndex);
                    previousAdPosition = currentIndex;
                }
            }
        }
    }

    /**
     * Builds an adaptive-width banner 50 dp high, using the screen width in dp with a floor of
     * 320. The layout is revealed only in onAdLoaded, so a failed load leaves it hidden. Nothing
     * happens unless the configured Google ads type is "admob".
     */
    public void loadAdmobBannerAd() {
        int screenWidth = (int) DisplayUtils.getInstance().getScreenWidthInDp();
        if(screenWidth < 320 ){
            screenWidth = 320;
        }
        if ("admob".equals(Util.getGoogleAdsType())) {
            adBannerView = new AdView(this);
            AdSize adSize = new AdSize(screenWidth, 50);
            adBannerView.setAdSize(adSize);
            adBannerView.setAdUnitId(Util.getAdmobLiteBannerAd());
            AdRequest adRequestBuilder = new AdRequest.Builder().build();
            bannerAdLayout.addView(adBannerView);
            adBannerView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bannerAdLayout.setVisibility(View.VISIBLE);
                }
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {}

                @Override
                public void onAdOpened() {
                }
                @Override
                public void onAdClicked() {
                }
                @Override
                public void onAdClosed() {
                }
            });
            adBannerView.loadAd(adRequestBuilder);
        }
    }

    /**
     * This header-position hook and the six below return -1, which addCustomViews treats as "no
     * header"; an override returning an index of 0 or more enables that card.
     */
    public int getTopTrendingCompaniesPosition() {
        return -1;
    }

    public int getTopTrendingProductsPosition() {
        return -1;
    }

    public int getTopTrendingMediaSourcesPosition() {
        return -1;
    }

    public int getTopTrendingAspectsPosition() {
        return  -1;
    }

    public int getTopTrendingNewsPapersPosition() {
        return -1;
    }

    public int getTopTrendingCompetitorsPosition() {
        return -1;
    }

    public int getTopTrendingNewspaperPagesPosition() {
        return -1;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

    }

    /**
     * When the screen was opened from a notification or from source page "unknown", HomeActivity
     * is started on a cleared task before finishing. A valid redirectionPage maps "videos", "news"
     * and "wow" to their tab extras and other valid values get no tab. An invalid one selects
     * "vibe.tab" and also sets RESULT_OK. Otherwise the activity just finishes.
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
                setResult(RESULT_OK,intent);
                startActivity(intent);
            }
        }
        finish();
        // The custom exit transition is applied only on devices that Util reports as not having a
        // notch.
        if(!Util.isNotchDevice(this)){
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
        super.onBackPressed();
    }

    /**
     * Appends whatever getOfflineData returns. A null or empty result shows both empty-state texts
     * when both views are bound, and the loading indicator is hidden in every case.
     */
    public void addOfflineDataToMasterList(){
        List<Object> offlineData = getOfflineData();
        if(offlineData!=null && !CollectionUtils.isEmpty(offlineData)) {
            masterList.addAll(offlineData);
        }
        if(CollectionUtils.isEmpty(offlineData) && noPostsData!=null && noPostsDataSubText!=null){
            noPostsData.setVisibility(View.VISIBLE);
            noPostsDataSubText.setVisibility(View.VISIBLE);
        }
        if(progressbar!=null) {
            progressbar.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onPause(){
        super.onPause();
    }
    @Override
    public void onResume(){
        super.onResume();
        // Picks up the pagination position a detail pager may have advanced while this screen was
        // in the background.
        updatePaginationFromViewPager();
    }

    @Override
    protected void onDestroy() {
        // Each cleanup stage sits in its own try, so a failed bus unregister does not skip the
        // adapter, ad view and location-listener teardown.
        try{
            BusHandler.getInstance().getBus().unregister(this);
        }catch(Exception e){
            Log.e(TAG,"Exception in unregistering from BUS "+e);
        }
        try {
            if (mRecyclerView != null) {
                mRecyclerView.clearOnScrollListeners();
            }

            if (mAdapter != null) {
                mAdapter.destroy();
                mAdapter=null;
            }
            if(adBannerView !=null){
                adBannerView.removeAllViews();
                adBannerView.destroy();
            }

            if(adxBannerView != null){
                adxBannerView.removeAllViews();
                adxBannerView.destroy();
            }
            LocationRefreshHandler.getInstance(this).removeListener(this);
        } catch (Exception e) {
            Log.e(TAG, "Exception destroying the adapter "+e);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
        if(!Util.isNotchDevice(this)){
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
    }

    public void clearFeeds() {
        if (mainFeed != null) {
            mainFeed.clear();
        }
    }
    /**
     * Method to display the Headlines and the MainFeed in the
     * MainFeedRecyclerViewAdapter.
     *
     */
    public synchronized void displayFeed(int type, List<Object> posts) {
        List<Object> data = new ArrayList<>();
        if (!CollectionUtils.isEmpty(posts)) {
            for (Object post : posts) {
                data.add(post);
                postCount++;
            }
        }
        if (!CollectionUtils.isEmpty(data)) {
            new FeedAppender(type).execute(data);
        } else {
            isFeedAppending = false;
            dismissBottomProgressBar();
        }
    }

    public void noPostsAvailable() {
        if ("test_series".equalsIgnoreCase(getPageName()) || "ca_test_series".equalsIgnoreCase(getPageName())) {
            noPostsData.setText(R.string.no_test_found);
        } else {
            noPostsData.setText(R.string.no_news_found);
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // Async task of appending of the feeds
    ///////////////////////////////////////////////////////////////////////////
    private class FeedAppender extends AsyncTask<List<Object>, Void, List<Object>> {
        private int type;
        private List<Object> listSnapshot;

        public FeedAppender(final int type) {
            this.type = type;
        }

        @Override
        protected void onPreExecute() {
            listSnapshot = masterList == null ? null : new ArrayList<>(masterList);
        }

        @Override
        protected List<Object> doInBackground(List<Object>... feeds) {
            List<Object> data = feeds[0];
            if (!CollectionUtils.isEmpty(data)) {
                if (!CollectionUtils.isEmpty(listSnapshot)) {
                    List<Object> appendableFeeds = new ArrayList<>();
                    appendableFeeds.addAll(feeds[0]);
                    // Drop posts that already appear among the last 20 items of the list
                    for (Object feed : feeds[0]) {
                        if (feed instanceof CommunityPost) {
                            CommunityPost commPost = (CommunityPost) feed;
                            if (commPost!=null && !TextUtils.isEmpty(commPost.getPostId())) {
                                int size = listSnapshot.size();
                                int startIndex = size - 20;
                                if (startIndex < 0) {
                                    startIndex = 0;
                                }

                                for(int i = size - 1; i >= startIndex; i--){
                                    Object listItem = listSnapshot.get(i);
                                    if (listItem instanceof CommunityPost) {
                                        CommunityPost commListPost = (CommunityPost) listItem;
                                        if (commListPost!=null && !TextUtils.isEmpty(commListPost.getPostId()) &&
                                                commPost.getPostId().equals(commListPost.getPostId())) {
                                            if (!CollectionUtils.isEmpty(data)) {
                                                appendableFeeds.remove(feed);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return appendableFeeds;
                }
            }

            // When the snapshot is empty, as on a first load after clearMasterList, the incoming
            // page is returned unfiltered.
            return data;
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }

        @Override
        protected void onPostExecute(List<Object> posts) {
            // Skips touching views and the adapter once the activity is finishing.
            if (isFinishing()) {
                return;
            }
            isFeedAppending = false;
            addItemsToAdapter(posts, type);
        }

    }

    /**
     * Without an adapter one is created and fully refreshed. A refresh (type 17) reports a changed
     * range from firstBoundry. Any other type reports the appended items as inserted; example: 10
     * existing and 8 added give notifyItemRangeInserted(10, 8).
     */
    public void notifyAdapterOnInsert(int firstBoundry, int type) {
        if (mAdapter == null) {
            mAdapter = getAdapter();
            mAdapter.notifyDataSetChanged();
        } else {
            if (type == 17){
                mAdapter.notifyItemRangeChanged(firstBoundry, masterList.size());
            } else {
                mAdapter.notifyItemRangeInserted(firstBoundry, masterList.size() - firstBoundry);
            }
        }

        dismissBottomProgressBar();
    }

    public void notifyEmptyAdapter() {
        if (mAdapter == null) {
            mAdapter = getAdapter();
        }
        mAdapter.notifyDataSetChanged();
        dismissBottomProgressBar();
    }

    /**
     * Sends one feed request unless one is already running. Batch "0" tags it 11, and anything
     * else tags it 12 so the response appends instead of rebuilding. An empty URL ends loading,
     * and the empty state appears only for the first page. The payload is built from the
     * nextBatchOfMainFeed field rather than from the parameter.
     */
    public void refillMainFeed(String nextBatchIdOfMainFeed) {
        if (isMainFeedAPIRunning) {
            return;
        }
        String url = getMainFeedUrl(nextBatchIdOfMainFeed);
        if (TextUtils.isEmpty(url)) {
            dismissProgressBarsAndDisplayNoPosts(!"0".equals(nextBatchIdOfMainFeed)? 12 : 11);
            return;
        }
        isFeedAppending = true;
        isMainFeedAPIRunning = true;
        ResponseHandler handler = new ResponseHandler(this);
        handler.setClazz(Util.getResponseType(url, getResponseType()));
        handler.setListener(this);
        handler.setType(!"0".equals(nextBatchIdOfMainFeed) ? 12 : 11);
        handler.setFindStats(true);
        handler.setRequestType(getMainFeedRequestType());
        handler.setPayload(getMainFeedAPIPayload(nextBatchOfMainFeed));
        // Offline, both busy flags are cleared before the toast so a later scroll can retry; the
        // request count grows only when a request is actually sent.
        if (Util.isConnectedToNetwork(this)) {
            handler.makeRequest(url);
            mainFeedAPIRequestCount++;
        } else {
            isFeedAppending = false;
            isMainFeedAPIRunning = false;
            Util.displayNoNetworkToast(this);
        }
    }

    /**
     * Rebuilds the query parameters and base URL on every call as a side effect; onItemClicked
     * later hands both to ViewPagerDataSet. The parameters carry the user id, the last etag and
     * the page name, and the batch id is passed to Util.buildUrl.
     */
    public String getMainFeedUrl(String nextBatchIdOfMainFeed) {

        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/vposts/latest/user/" + AppContext.getMemberId() + "/batch/";
        return Util.buildUrl(mainFeedUrl, nextBatchIdOfMainFeed, mainFeedQParams);
    }

    /**
     * Example: 20 items and priorToBottom 3 give true once the last visible index reaches 17.
     */
    public boolean hasReachedBottomOfLayout(int priorToBottom) {
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - priorToBottom) {
            return true;
        }
        return false;
    }

    @Override
    public void hidePost(int position) {
        // Ignores empty lists and positions past the end, then removes the item and refreshes the
        // whole adapter, since indexes below it shift.
        if (!CollectionUtils.isEmpty(masterList) && position < masterList.size()) {
            masterList.remove(position);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Feed request types (11, 12, 17) release both busy flags so paging can retry. The full-screen
     * indicator is hidden only for 11 and 17, because a later page uses the bottom indicator. A
     * failed first page shows a failure toast, and on "video_detail" also the header hook and the
     * empty state.
     */
    @Override
    public void onErrorResponse(VolleyError error, int type) {
        if (type == 11 || type == 12 || type == 17) {
            isMainFeedAPIRunning = false;
            isFeedAppending = false;
        }
        if (verticleSwipeRefreshLayout != null) {
            verticleSwipeRefreshLayout.setRefreshing(false);
        }
        if (progressbar != null) {
            if (type == 11 || type == 17) {
                progressbar.setVisibility(View.GONE);
            }
        }
        dismissBottomProgressBar();
        hideKeyboard();
        if (type == 11) {
            Util.displayApiFailureToast(this);
            if ("video_detail".equalsIgnoreCase(getPageName())) {
                noResponseFlag = true;
                if (progressbar != null) {
                    progressbar.setVisibility(View.GONE);
                }
                addHeaderOnNoData();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                noPostsData.setVisibility(View.VISIBLE);
                noPostsDataSubText.setVisibility(View.VISIBLE);
                noPostsAvailable();
                dismissBottomProgressBar();
            }
            hideKeyboard();
        }

    }

    /**
     * Hook for adding a header when the first page has no data; it runs before the adapter refresh
     * in both the empty-response and the error path.
     */
    public void addHeaderOnNoData() {

    }

    private void dismissBottomProgressBar() {
        bottomProgressBar.setVisibility(View.GONE);
    }

    /**
     * The argument is the request type that would have been sent. Only 11 shows the empty state,
     * so a later page with no URL keeps the items already on screen.
     */
    private void dismissProgressBarsAndDisplayNoPosts(int mainFeed) {
        hideKeyboard();
        if (progressbar != null) {
            progressbar.setVisibility(View.GONE);
        }
        isMainFeedAPIRunning = false;
        isFeedAppending = false;
        if (verticleSwipeRefreshLayout != null) {
            verticleSwipeRefreshLayout.setRefreshing(false);
        }
        if (mainFeed == 11) {
            noPostsData.setVisibility(View.VISIBLE);
            noPostsDataSubText.setVisibility(View.VISIBLE);
            noPostsAvailable();
        }
        dismissBottomProgressBar();
    }

    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * For a screen opened from a notification, cancels the system notification, marks it seen and
     * viewed, broadcasts an icon-update intent, refreshes the unseen count and logs analytics and
     * push-library events. The inner tries keep one tracking failure from skipping the rest.
     */
    private void updateNotification() {
        try {
            if(notificationId != 0) {
                NotificationManager notifMgr = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
                // The long id is narrowed to int for NotificationManager.cancel, which keeps its
                // low 32 bits.
                int mNotificationId = (int) notificationId;
                notifMgr.cancel(mNotificationId);
                Utils.updateViewedUidString(String.valueOf(notificationId));
                PreferencesDB preferencesDB = PreferencesDB.getInstance();
                preferencesDB.updateNotifIsseen(notificationId);

                Intent updateIconIntent = new Intent("com.sylalix.A_CUSTOM_INTENT");
                sendBroadcast(updateIconIntent);

                Utils.updateNotificationCount(preferencesDB.getIsSeenCount());

                /*To log event when user launches a notification item */
                if (pushNotification != null) {
                    Bundle trackNotificationClickBundle = AnalyticsUtil.getNotificationBundle(pushNotification, this);
                    AnalyticsHelper.getInstance().logEvent("trk_notification_click", trackNotificationClickBundle);
                    try {
                        if (getIntent() != null) {
                            MoEPushHelper.getInstance().logNotificationClick(this, getIntent());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                try {
                    MoEngageAdapter.getInstance().trackMoEEvent(notificationId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Utils.trackNotificationAppLaunch(Long.valueOf(notificationId));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null result on a feed request ends loading through dismissProgressBarsAndDisplayNoPosts. A
     * non-feed type only stops the spinners in the else branch below.
     */
    @Override
    public void onResponse(Object object, int type) {
        if (object == null) {
            if (type == 11 || type == 12 || type == 17) {
                dismissProgressBarsAndDisplayNoPosts(type);
            }
            return;
        }
        if (type == 11 || type == 12 || type == 17) {
            hideKeyboard();
            isMainFeedAPIRunning = false;
            String nextBatchId = null;
            String etag = null;
            PostResponse postResponse = null;
            BucketResponse bucketResponse = null;
            CommentResponse commentResponse = null;
            HeadlinesResponse headlinesResponse = null;
            OOHResponse oohResponse = null;
            PromoList promoList = null;
            PeopleResponse peopleResponse = null;
            MetricsResponse metricsResponse = null;
            Bucket bucket = null;
            NextBatch nextBatch = null;
            TopicResponse topicResponse=null;
            NotificationResponse notificationResponse = null;
            // Pulls the etag and next batch id from whichever response class arrived. Bucket
            // carries no etag and PromoList no next batch id, so those stay null; only
            // PostResponse supplies the structured NextBatch.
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
            } else if (object instanceof HeadlinesResponse) {
                headlinesResponse = (HeadlinesResponse) object;
                etag = headlinesResponse.getEtag();
                nextBatchId = headlinesResponse.getNextBatchId();
            } else if (object instanceof OOHResponse) {
                oohResponse = (OOHResponse) object;
                if (oohResponse != null) {
                    etag = oohResponse.getEtag();
                    nextBatchId = oohResponse.getNextBatchId();
                }
            } else if (object instanceof PromoList) {
                promoList = (PromoList) object;
                if (promoList != null) {
                    etag = promoList.getEtag();
                }
            } else if (object instanceof MetricsResponse) {
                metricsResponse = (MetricsResponse) object;
                if (metricsResponse != null) {
                    etag = metricsResponse.getEtag();
                    nextBatchId = metricsResponse.getNextBatchId();
                }
            } else if (object instanceof Bucket) {
                bucket = (Bucket) object;
                if (bucket != null) {
                    nextBatchId = bucket.getNextBatchId();
                }
            } else if (object instanceof PeopleResponse) {
                peopleResponse = (PeopleResponse) object;
                etag = peopleResponse.getEtag();
                nextBatchId = peopleResponse.getNextBatchId();
            } else if (object instanceof TopicResponse) {
                topicResponse = (TopicResponse) object;
                etag = topicResponse.getEtag();
                nextBatchId = topicResponse.getNextBatchId();
            }
            if (verticleSwipeRefreshLayout != null) {
                verticleSwipeRefreshLayout.setRefreshing(false);
            }
            if (progressbar != null) {
                progressbar.setVisibility(View.GONE);
            }
            // When every candidate is empty, a first page shows the empty state and sets
            // noResponseFlag. The method returns before storing a new batch id or etag, so the
            // pagination state stays as it was.
            if (Util.isEmpty(postResponse) && Util.isEmpty(bucketResponse) && Util.isEmpty(commentResponse)
                    && Util.isEmpty(notificationResponse) && Util.isEmpty(headlinesResponse)
                    && Util.isEmpty(oohResponse) && Util.isEmpty(promoList) && Util.isEmpty(metricsResponse)
                    && Util.isEmpty(bucket) && Util.isEmpty(peopleResponse) && Util.isEmpty(topicResponse)) {
                if(type == 11) {
                    if(progressbar != null) {
                        progressbar.setVisibility(View.GONE);
                    }
                    addHeaderOnNoData();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    noPostsData.setVisibility(View.VISIBLE);
                    noPostsDataSubText.setVisibility(View.VISIBLE);
                    noPostsAvailable();
                    noResponseFlag = true;
                }
                isFeedAppending = false;
                dismissBottomProgressBar();
                return;
            }
            // A refresh resets the pagination state and header flags before the list is rebuilt
            // below.
            if (type == 17) {
                resetData();
                onRefreshDataChange();
            }
            // The first page and a refresh both restart masterList with the optional header and
            // record the etag later used for pull-to-refresh.
            if (type == 11 || type == 17) {

                refreshMasterList();
                firstETagForMainFeed = etag;
                if (headlinesResponse != null) {
                    if (!com.google.android.gms.common.util.CollectionUtils.isEmpty(headlinesResponse.getPosts())) {
                        String latestBatchId = headlinesResponse.getLatestBatchId();
                        if (!TextUtils.isEmpty(latestBatchId)) {
                            setLatestBatchIdOfMainFeed(latestBatchId);
                            startHeadlineRefreshService();
                        }
                    }
                }

            }
            // Stored after the emptiness check so only a page that carried data advances
            // pagination.
            nextBatchIdOfMainFeed = nextBatchId;
            etagOfMainFeed = etag;
            nextBatchOfMainFeed = nextBatch;
            // Only the first non-empty response in this order contributes items. Bucket and post
            // responses are first filtered against locally hidden posts and have their channel
            // names relabelled.
            List<Object> result = new ArrayList<>();
            if (!Util.isEmpty(bucketResponse)) {
                List<BucketModel> bucketList = removeHiddenPostsFromBucket(bucketResponse.getBuckets());
                bucketList = changeChannelNameInBucket(bucketList);
                result.addAll(bucketList);
            } else if (!Util.isEmpty(postResponse)) {
                List<CommunityPost> commPostList = removeHiddenPosts(postResponse.getPosts());
                commPostList= changeChannelName(commPostList);
                result.addAll(commPostList);
            } else if (!Util.isEmpty(commentResponse)) {
                result.addAll(commentResponse.getPosts());
            } else if (!Util.isEmpty(notificationResponse)) {
                result.addAll(notificationResponse.getNotifications());
            }  else if (!Util.isEmpty(headlinesResponse)) {
                result.addAll(headlinesResponse.getPosts());
            }  else if (!Util.isEmpty(oohResponse)) {
                result.addAll(oohResponse.getList());
            }  else if (!Util.isEmpty(promoList)) {
                result.addAll(promoList.getList());
            }  else if (!Util.isEmpty(metricsResponse)) {
                result.addAll(metricsResponse.getMetrics());
            }  else if (!Util.isEmpty(bucket)) {
                result.addAll(bucket.getPosts());
            } else if(!Util.isEmpty(peopleResponse)) {
                result.addAll(peopleResponse.getMembers());
            }  else if(!Util.isEmpty(topicResponse)) {
                result.addAll(topicResponse.getTopics());
            }
            displayFeed(type, result);
        } else {
            if (verticleSwipeRefreshLayout != null) {
                verticleSwipeRefreshLayout.setRefreshing(false);
            }
            dismissBottomProgressBar();
        }
    }

    /**
     * Empties masterList in place and puts the optional header from getQuestionPostHeader at index
     * 0, so feed items follow it.
     */
    private void refreshMasterList() {
        clearMasterList();
        Object postHeader = getQuestionPostHeader();
        if (postHeader != null) {
            masterList.add(postHeader);
        }

    }
    /**
     * Clears every header flag so addCustomViews can insert the cards again after a reload.
     */
    public void resetAtomicBooleans(){
        hasTopTrendingCompanies.set(false);
        hasTopTrendingProducts.set(false);
        hasTopTrendingMediaSources.set(false);
        hasTopTrendingAspects.set(false);
        hasTopTrendingNewsPapers.set(false);
        hasTopTrendingCompetitors.set(false);
        hasTopTrendingNewspaperPages.set(false);
    }
    /**
     * When hidden posts exist, each bucket is rebuilt as a new BucketModel that holds only its
     * non-hidden posts; otherwise the input buckets are returned as they are. An exception from
     * the lookup is swallowed and whatever was built so far is returned.
     */
    private List<BucketModel> removeHiddenPostsFromBucket(List<BucketModel> buckets) {
        List<BucketModel> rBucketModels = new ArrayList<>();
        if (com.google.android.gms.common.util.CollectionUtils.isEmpty(buckets)) {
            return rBucketModels;
        }
        try {
            DetailedDBProvider detailedDBProvider = getDetailedDBProvider();
            List<String> hiddenPosts = detailedDBProvider.getHiddenPosts();
            if (!com.google.android.gms.common.util.CollectionUtils.isEmpty(hiddenPosts)) {
                for (BucketModel bucketModel : buckets) {
                    BucketModel rBucket = new BucketModel();
                    for (CommunityPost post : bucketModel.getPostBuckets()) {

                        if (!hiddenPosts.contains(post.getPostId())) {
                            rBucket.addPostBucket(post);
                        }

                    }
                    rBucketModels.add(rBucket);
                }
            } else {
                rBucketModels.addAll(buckets);
            }
        } catch (Exception e) {
        }
        return rBucketModels;
    }

    /**
     * Returns a new list without posts whose id is in the hidden-post list; on an exception the
     * partly filled list is returned.
     */
    public List<CommunityPost> removeHiddenPosts(List<CommunityPost> postResponse) {
        List<CommunityPost> rComPost = new ArrayList<>(postResponse.size());
        try {
            DetailedDBProvider detailedDBProvider = getDetailedDBProvider();
            List<String> hiddenPosts = detailedDBProvider.getHiddenPosts();
            if (!CollectionUtils.isEmpty(hiddenPosts)) {
                for (CommunityPost post : postResponse) {
                    if (!hiddenPosts.contains(post.getPostId())) {
                        rComPost.add(post);
                    }
                }
            } else {
                rComPost.addAll(postResponse);
            }
        } catch (Exception e) {

        }
        return rComPost;
    }

    ///////////////////////////////////////////////////////////////////////////
    // API CALL
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onRefresh() {
        // Offline, the spinner is stopped at once because no request will end it.
        if (Util.isConnectedToNetwork(this)) {
            refreshFeed();
        } else {
            if (verticleSwipeRefreshLayout != null) {
                verticleSwipeRefreshLayout.setRefreshing(false);
            }
            Toast.makeText(this, R.string.no_network, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests the newest content using the first-page etag and batch "0", tagged 17 so onResponse
     * resets and rebuilds the list. The default getPullToRequestUrl returns null, so a screen that
     * does not override it just stops the spinner.
     */
    private void refreshFeed() {
        if (Util.isConnectedToNetwork(this)) {
            String url = getPullToRequestUrl(firstETagForMainFeed, "0");
            if (TextUtils.isEmpty(url)) {
                if (verticleSwipeRefreshLayout != null) {
                    verticleSwipeRefreshLayout.setRefreshing(false);
                }
                return;
            }
            ResponseHandler handler = new ResponseHandler(this);
            handler.setClazz(Util.getResponseType(url));
            handler.setListener(this);
            handler.setType(17);
            handler.setFindStats(true);
            handler.setRequestType(getMainFeedRequestType());
            handler.setPayload(getMainFeedAPIPayload(null));
            handler.makeRequest(url);
        } else {
            if (verticleSwipeRefreshLayout != null) {
                verticleSwipeRefreshLayout.setRefreshing(false);
            }
            Util.displayNoNetworkToast(this);
        }
    }

    /**
     * This and the following hooks return neutral defaults: no refresh URL, no header, "get"
     * requests, no payload and no fixed response class.
     */
    public String getPullToRequestUrl(String etag, String batchId) {
        return null;
    }

    public Object getQuestionPostHeader() {
        return null;
    }

    public String getMainFeedRequestType() {
        return "get";
    }

    public JSONObject getMainFeedAPIPayload(NextBatch nextBatchOfMainFeed) {
        return null;
    }

    public Class getResponseType() {
        return null;
    }

    /**
     * Shows the loading indicator and hides the empty state, then clears the list and pagination
     * state before choosing the source. An offline feed is shown from getOfflineData; otherwise
     * the first page is requested with batch "0".
     */
    public void loadInitialMainFeed() {
        if (progressbar != null) {
            progressbar.setVisibility(View.VISIBLE);
        }

        if(noPostsData!=null)
            noPostsData.setVisibility(View.GONE);
        if(noPostsDataSubText!=null)
            noPostsDataSubText.setVisibility(View.GONE);
        clearMasterList();
        resetData();
        if (isOfflineFeed()) {
            displayOfflineData();
            return;
        }
        refillMainFeed("0");
    }

    /**
     * Returns pagination to the first-page state ("0" batch, "0" etag, no NextBatch) and resets
     * the header flags; the next request is tagged 11.
     */
    public void resetData(){
        mainFeedAPIRequestCount = 0;
        nextBatchIdOfMainFeed = "0";
        etagOfMainFeed = "0";
        nextBatchOfMainFeed = null;
        resetAtomicBooleans();
        clearFeeds();
    }

    /**
     * Puts the header first, then the offline items, and notifies from index 0 as a first-page
     * insert.
     */
    public void displayOfflineData() {
        refreshMasterList();
        addOfflineDataToMasterList();
        notifyAdapterOnInsert(0, 11);

    }
    public List<Object> getOfflineData() {
        return null;
    }
    public boolean isOfflineFeed() {
        return false;
    }

    /**
     * Requires the bound views to be present, since they are used without null checks. The scroll
     * listener adds ads and updates the scroll-to-top button when scrolling stops, and tries to
     * page on every downward scroll; it reads mAdapter, so the adapter must exist before scrolling
     * starts.
     */
    public void setRecyclerView() {
        layoutManager = new WrapContentLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(false);
        noPostsData.setText(getNoPostText());
        noPostsData.setVisibility(View.GONE);
        noPostsDataSubText.setVisibility(View.GONE);
        verticleSwipeRefreshLayout.setOnRefreshListener(this);
        TypefaceUtils.setFontRegular(scrolltotop, this, AppContext.getInstance().getLanguageId());
        /*/Infinte Scroll*/
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mAdapter.setScrollState(newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadAd();
                    displayScrollToTop(recyclerView);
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

    public int getNoPostText(){
        return R.string.no_news_found_2;
    }

    /**
     * Pages only when no append is pending, the last visible item is within 3 of the end, more
     * batches exist, the adapter has content and the feed is not offline.
     */
    public void loadNextBatch(){
        if (!isFeedAppending && hasReachedBottomOfLayout(3) && hasNextBatch() && hasItemsInAdapter() &&
                !isOfflineFeed()) {
            showBottomProgressBar();
            refillMainFeed(nextBatchIdOfMainFeed);
        }
    }

    /**
     * The raw change in the first visible index is reduced to 1 (down), -1 (up) or 0. The button
     * is re-evaluated only when the direction changes or the list is near the top (first visible
     * under 8), and both values are saved for the next idle state.
     */
    public void displayScrollToTop(RecyclerView recyclerView){
        if ((recyclerView != null) && (recyclerView.getChildCount() > 0)) {
            int currentFirstVisible = layoutManager.findFirstVisibleItemPosition();
            int direction = currentFirstVisible - previousFirstVisiblePosition;
            if (direction > 0) {
                direction = 1; //moved_down
            } else if (direction < 0) {
                direction = -1; //moved_up
            }
            if ((direction != previousDirection) || (currentFirstVisible < 8)) {
                toggleScrollToTopButton(direction, currentFirstVisible);
            }
            previousDirection = direction;
            previousFirstVisiblePosition = currentFirstVisible;
        }
    }

    /**
     * Creates the adapter once, passing the "source.page" extra when present, and attaches it only
     * if the RecyclerView has none yet.
     */
    public void setupAdapter(){
        if (mAdapter == null) {
           mAdapter = getAdapter();
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                mAdapter.setSourcePage(extras.getString("source.page"));
            }
        }
        if (this.mRecyclerView!=null && mRecyclerView.getAdapter()==null) {
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * The first page and a refresh make sure an adapter exists. Items are appended after the
     * current end, headers are inserted, and the old size is passed on as the start of the
     * notified range.
     */
    public synchronized void addItemsToAdapter(List<Object> posts, int type) {
        if(type==11 || type == 17) {
            setupAdapter();
        }
        if (CollectionUtils.isEmpty(posts)) {
            notifyEmptyAdapter();
        } else {
            if (masterList == null) {
                masterList = new ArrayList<>();
            }
            int firstBoundry = masterList.size();
            masterList.addAll(posts);
            addCustomViews(masterList.size(), type);
            notifyAdapterOnInsert(firstBoundry, type);

        }
    }

    @Override
    public String getPageName(){
        return "default_list";
    }

    /**
     * Renames each post's author in place to the label LabelHelper returns for its id, and leaves
     * the name unchanged when the lookup is empty.
     */
    public List<CommunityPost> changeChannelName(List<CommunityPost> postList) {
        if (postList != null && postList.size() > 0) {
            for (int i = 0; i < postList.size(); i++) {
                if (postList.get(i) != null && postList.get(i).getWho() != null && !TextUtils.isEmpty(postList.get(i).getWho().getId())) {

                    // replace channel name to context name
                    String newChannelName = LabelHelper.getChannelName(postList.get(i).getWho().getId());
                    if (!TextUtils.isEmpty(newChannelName) && postList.get(i) != null && postList.get(i).getWho() != null) {
                        postList.get(i).getWho().setName(newChannelName);
                    }
                }
            }
        }
        return postList;
    }

    /**
     * Same relabelling for posts inside buckets; an empty lookup writes the existing name back, so
     * the name stays the same.
     */
    private List<BucketModel> changeChannelNameInBucket(List<BucketModel> bucketList) {
        if (!CollectionUtils.isEmpty(bucketList)) {
            for (BucketModel bucketModel : bucketList) {
                for (CommunityPost post : bucketModel.getPostBuckets()) {
                    if (post.getWho() != null && !TextUtils.isEmpty(post.getWho().getId())) {
                    String newChannelName = LabelHelper.getChannelName(post.getWho().getId());
                    if (TextUtils.isEmpty(newChannelName)) {
                        newChannelName = post.getWho().getName();
                    }
                    post.getWho().setName(newChannelName);
                    }
                }
            }
        }
        return bucketList;
    }

    /**
     * Clears the recycled view pool so holders from a previous adapter are not reused. The new
     * adapter shares masterList by reference and receives this instance's toString() as its
     * identity.
     */
    public MainFeedRecyclerViewAdapter getAdapter() {
        RecyclerView.RecycledViewPool recycledViewPool = mRecyclerView.getRecycledViewPool();
        recycledViewPool.clear();
        MainFeedRecyclerViewAdapter adapter = new MainFeedRecyclerViewAdapter(this, masterList, getPageName(), toString());
        adapter.setNewsItemClickListener(this);
        adapter.setPollParticipationListener(this);
        adapter.setPhotoClickListener(this);
        adapter.setLocationChangeListner(this);
        adapter.setCardType(getCardType());
        adapter.setData(getViewHolderData());
        return adapter;
    }

    public ViewHolderData getViewHolderData(){
        return null;
    }

    /**
     * Clicks with the "read_and_earn" bottom label, or outside the list, do nothing. A post or
     * bucket click shares the feed's paging state with ViewPagerDataSet under feed type 600. A
     * "duplicates" click instead replaces the pager's posts with the duplicates. The class
     * instance key is set for every in-range click so onResume can match it later.
     */
    @Override
    public void onItemClicked(int position, String clickName, String bottomLabel) {
        if (CollectionUtils.isEmpty(masterList)) {
            return;
        }

        else if (position < masterList.size() && !"read_and_earn".equalsIgnoreCase(bottomLabel)) {
            Object object = masterList.get(position);
            if(object instanceof CommunityPost) {
                 if("duplicates".equals(clickName)) {
                try {
                    setDuplicatesToViewPager((CommunityPost) object);
                }catch (Exception e) {
                    e.printStackTrace();
                }

            }else {
                     ViewPagerDataSet.getInstance().setNextBatchId(nextBatchIdOfMainFeed);
                     ViewPagerDataSet.getInstance().setUrl(mainFeedUrl);
                     ViewPagerDataSet.getInstance().setPosts(masterList);
                     ViewPagerDataSet.getInstance().setqParams(mainFeedQParams);
                     ViewPagerDataSet.getInstance().setFeedTypeId(600);
                 }
            } else if(object instanceof BucketModel) {
                if("duplicates".equals(clickName)) {
                    try {
                        BucketModel bucketModel = (BucketModel) object;
                        if(!CollectionUtils.isEmpty(bucketModel.getPostBuckets())) {
                            setDuplicatesToViewPager(bucketModel.getPostBuckets().get(0));
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }

                }else {
                    ViewPagerDataSet.getInstance().setNextBatchId(nextBatchIdOfMainFeed);
                    ViewPagerDataSet.getInstance().setUrl(mainFeedUrl);
                    ViewPagerDataSet.getInstance().setPosts(masterList);
                    ViewPagerDataSet.getInstance().setqParams(mainFeedQParams);
                    ViewPagerDataSet.getInstance().setFeedTypeId(600);
                }
            }

            ViewPagerDataSet.getInstance().setClassInstance(toString());
        }
    }

    @Override
    public void onPollParticipation(String postId, CommunityPost communityPost) {
    }

    /**
     * Builds bare CommunityPost objects holding only the duplicate post ids; nothing changes when
     * there are no duplicates.
     */
    private void setDuplicatesToViewPager(CommunityPost communityPost) {
        if (communityPost != null) {
            List<DuplicatePost> duplicatePostLists = communityPost.getDuplicates();
            if (!CollectionUtils.isEmpty(duplicatePostLists)) {
                List<Object> duplicatePost = new ArrayList<>();
                for (DuplicatePost duplicates : duplicatePostLists) {
                    CommunityPost communityPost1 = new CommunityPost();
                    communityPost1.setPostId(duplicates.getPostId());
                    duplicatePost.add(communityPost1);
                }
                ViewPagerDataSet.getInstance().setPosts(duplicatePost);
            }

        }
    }

    public void setLatestBatchIdOfMainFeed(String latestBatchIdOfMainFeed) {
        this.latestBatchIdOfMainFeed = latestBatchIdOfMainFeed;
    }

    public String getLatestBatchIdOfMainFeed() {
        return latestBatchIdOfMainFeed;
    }

    public void startHeadlineRefreshService(){

    }


    /**
     * Returns true when the list is null or has no item at index i.
     */
    private boolean shouldRefillFeed(List<Object> mainFeed, int i) {
        if (mainFeed == null || mainFeed.size() <= i) {
            return true;
        }
        return false;
    }

    public void onRefreshDataChange() {
    }

    /**
     * Finds the item at the position stored on the incoming post and updates it only if the post
     * ids match, copying answers, reactions, the user's own state, options and rating onto the
     * existing object. A RecommendationHeader instead gets the whole incoming post.
     */
    public void updatePost(PostInfoChangedEvent postINfo) {
        if (postINfo == null) {
            return;
        }
        CommunityPost iPost = postINfo.getCommunityPost();
        if (iPost == null) {
            return;
        }
        int position = iPost.getPosition();
        CommunityPost tempPost = null;
        if (masterList != null && position < masterList.size()) {
            if (masterList.get(position) == null){
                return;
            }
            if(masterList.get(position) instanceof CommunityPost) {
                tempPost = (CommunityPost) masterList.get(position);
            } else if(masterList.get(position) instanceof RecommendationHeader) {
                RecommendationHeader recommendationHeader = (RecommendationHeader) masterList.get(position);
                tempPost = recommendationHeader.getPost();
                if(tempPost.getPostId().equalsIgnoreCase(iPost.getPostId())) {
                    recommendationHeader.setPost(iPost);
                    masterList.set(0, recommendationHeader);
                    if (mAdapter != null) {
                        mAdapter.notifyItemChanged(position);
                    }
                    return;
                }
            }
        }
        if (tempPost == null){
            return;
        }
        if (tempPost.getPostId().equalsIgnoreCase(iPost.getPostId())) {
            tempPost.setAnswers(postINfo.getCommunityPost().getAnswers());
            tempPost.setReactions(postINfo.getCommunityPost().getReactions());
            tempPost.setYou(postINfo.getCommunityPost().getYou());
            tempPost.setOptions(postINfo.getCommunityPost().getOptions());
            tempPost.setOverallRating(postINfo.getCommunityPost().getOverallRating());
            masterList.set(position, tempPost);
            if (mAdapter != null) {
                mAdapter.notifyItemChanged(position);
            }
        }
    }

    private void showBottomProgressBar(){
        bottomProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Jumps straight to the first item and hides the button.
     */
    @OnClick(2131363819)
    public void scrollToTopBtnClicked(View v){
        mRecyclerView.getLayoutManager().scrollToPosition(0);
        v.setVisibility(View.GONE);
    }

    /**
     * Hides the button near the top (first visible under 8) or when scrolling down, and shows it
     * when scrolling up past index 8. Example: first visible 8 while scrolling up leaves it
     * hidden, while 9 shows it.
     */
    public void toggleScrollToTopButton(int direction, int currentFirstVisible){
        if ((currentFirstVisible < 8) && (scrolltotop.getVisibility() == View.VISIBLE)) {
            scrolltotop.setVisibility(View.GONE);
        } else if ((direction == 1) && (scrolltotop.getVisibility() == View.VISIBLE)) {
            scrolltotop.setVisibility(View.GONE);
        } else if ((direction == -1) && (scrolltotop.getVisibility() == View.GONE) && (currentFirstVisible > 8)) {
            scrolltotop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refreshes only the item that asked for the location, then unregisters so one update is
     * handled per registration.
     */
    @Override
    public void onLocationChanged(double latitude, double longitude, int position) {
        if(mAdapter != null) {
            mAdapter.notifyItemChanged(position);
        }
        LocationRefreshHandler.getInstance(this).removeListener(this);
    }
}
