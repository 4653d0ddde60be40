/*
 * Shows the "popular" feed as a flip-style pager, loading posts and buckets in batches from a REST
 * endpoint through ResponseHandler and mixing in ads and blocks from a second, interleaved feed.
 * onCreateView binds the views, wires the listeners and adapter, then shows either the cached
 * offline copy or requests the first batch. onResponse dispatches on the response type: 11 is the
 * first main batch, 12 a later batch, 17 a pull-to-refresh, and 601 the alternate feed. Each
 * main-feed branch stores the returned etag and next batch id and appends to masterList, the list
 * the adapter renders. Whenever the pager goes idle, loadAd, loadAlternateFeedList and
 * loadNextBatch run in that order, each inserting into that same list. First-batch responses are
 * saved as JSON in shared preferences so they can be shown when offline.
 */
package com.sylalix.mobile.home.navigation.popular.tabs;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.legacy.AdBuffer;
import com.sylalix.mobile.ads.legacy.dto.Ad;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.DetailedDBProvider;
import com.sylalix.mobile.cache.ViewPagerDataSet;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.PostResponse;
import com.sylalix.mobile.community.util.CommunitySharedPref;
import com.sylalix.mobile.customviews.CustomSwipeToRefresh;
import com.sylalix.mobile.customviews.viewflip.FlipView;
import com.sylalix.mobile.detailed.BucketModel;
import com.sylalix.mobile.detailed.BucketResponse;
import com.sylalix.mobile.home.common.fragments.MainFragment;
import com.sylalix.mobile.home.views.wowheaderview.adapters.PopularHeaderFeedRecyclerViewAdapter;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.ToastMaster;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.joda.time.DateTime;
import org.joda.time.Seconds;

import timber.log.Timber;

/**
 * Acts as listener for network results (onResponse/onErrorResponse), item clicks from the adapter,
 * and swipe-to-refresh, routing each into the shared masterList and paging state below.
 */
public class WowNewsFragment extends MainFragment implements ResponseHandler.ResponseHandlerListener, OnNewsItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Returned by getPageName, so it is also the pagename query value sent with both the main and
     * the alternate feed requests.
     */
    public static final String PAGE_NAME = "popular";

    /**
     * Argument key under which newInstance(String) stores the language id.
     */
    private static final String EXTRA_LANG_ID = "extra.lang.id";

    public static final String TAG = WowNewsFragment.class.getSimpleName();

    @BindView(R.id.tv_no_postData)
    TextView noPostsData;

    @BindView(R.id.flip_view)
    FlipView recyclerView;

    @BindView(R.id.scrolltotop)
    public Button scrolltotop;

    @BindView(R.id.swipe_refresh_layout)
    CustomSwipeToRefresh verticleSwipeRefreshLayout;

    @BindView(R.id.child_progressbar)
    ProgressBar progressBarView;

    private DetailedDBProvider detailedDBProvider;

    /**
     * True while a type 601 request is in flight; refillAlternateFeedList sets it only when it
     * actually sends, and the 601 response or error clears it.
     */
    private boolean isAlternateFeedListAPIRunning;

    /**
     * Mixed list of main-feed entries, interleaved alternate-feed entries and Ad objects; indexes
     * here are the adapter positions used in every notify call.
     */
    private List<Object> masterList;

    private int scrollingUpCount;

    /**
     * Direction of the last page change as -1, 0 or 1, compared on the next idle to decide whether
     * the scroll-to-top button needs toggling.
     */
    private int previousDirection;

    private int previousFirstVisiblePosition;

    private PopularHeaderFeedRecyclerViewAdapter mAdapter;

    /**
     * Earliest index the first ad may take; read once in onCreate from getAdStartPosition.
     */
    private int adStartPosition;

    /**
     * Produces the 14-digit localts value sent with refresh requests; Locale.US keeps the digits
     * ASCII whatever the device locale.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

    /**
     * Etag of the last type 11 response; pull-to-refresh sends it. It stays "0" until a first
     * batch arrives.
     */
    private String firstETagForMainFeed = "0";

    /**
     * Etag of the latest main-feed response, sent by getMainFeedUrl with the next batch request;
     * resetData puts it back to "0".
     */
    private String etagOfMainFeed = "0";

    /**
     * Next page to request; "0" means the first batch. A null from the server stops loadNextBatch
     * via hasNextBatch, and the string "null" is rejected by hasNextBatchId.
     */
    private String nextBatchIdOfMainFeed = "0";

    private String mainFeedUrl;

    private int adInterval;

    private boolean isAdsEnabled;

    private int mCurrentVisibleItem;

    /**
     * Rebuilt on every main-feed or refresh URL build, so after a refresh it holds the refresh
     * parameters including localts; onItemClicked hands whichever set is current to
     * ViewPagerDataSet.
     */
    private List<NameValuePair> mainFeedQParams = new ArrayList<>();

    /**
     * True while a main-feed batch request is outstanding, so idle events do not request the same
     * batch twice.
     */
    private boolean isFeedAppending = false;

    /**
     * Index of the last inserted ad; 0 means none yet, which makes isAdPosition fall back to the
     * adStartPosition rule.
     */
    private int previousAdPosition = 0;

    /**
     * Index just past the last inserted alternate-feed block, the base for the next interleave
     * gap.
     */
    private int previousInterleavePosition = 0;

    /**
     * Current page of the flip view, updated by the position listener and read by the loaders, the
     * refresh check and hasReachedBottomOfLayout.
     */
    private int flipPosition;

    public int postCount;

    /**
     * Time of the last refresh that refreshPage let through; null until the first one.
     */
    private DateTime pullToRefreshTs;

    /**
     * Minimum gap, in positions, between interleaved blocks; zero or less turns interleaving off.
     */
    public int interleaveFeedInterval;

    /**
     * Buffer of alternate-feed items waiting to be shown; 601 responses append to it and
     * getAlternateFeedListPart drains it from the front.
     */
    public List<Object> alternateFeedList = new ArrayList<>();

    public String alternateFeedListUrl;

    public String etagOfAlternateFeedList = "0";

    public String nextBatchIdOfAlternateFeedList = "0";

    public List<NameValuePair> alternateFeedListQParams = new ArrayList<>();

    public static WowNewsFragment newInstance() {
        return new WowNewsFragment();
    }

    /**
     * Builds a fragment carrying the language id in its arguments bundle.
     */
    public static Fragment newInstance(String langId){
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_LANG_ID, langId);
        Fragment fragment = new WowNewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }


    /**
     * Empties the list in place rather than replacing the reference held here; the adapter is
     * notified only when a list already existed.
     */
    private void clearMasterList(){
        if(masterList == null)
            masterList = new ArrayList<>();
        else {
            masterList.clear();
            if(mAdapter != null)
                mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns 1 for any index, so loadAd targets the page right after the current one.
     */
    private int getOffset(int index) {
        return 1;
    }

    /**
     * Derives the scroll direction from the change in page since the last call, squashed to -1, 0
     * or 1. The button is only re-evaluated when the direction changes or the page is below 3.
     * Example: previous page 10, now 7, giving -1; if the last direction was 1,
     * toggleScrollToTopButton runs and leaves the button hidden because 7 is not above 8.
     */
    private void displayScrollToTop(FlipView flipView) {
        if (flipView != null && flipView.getChildCount() > 0) {

            int currentFirstVisiblePosition = flipView.getPosition();

            int currentDirection;

            currentDirection = currentFirstVisiblePosition - previousFirstVisiblePosition;

            if (currentDirection > 0) {
                currentDirection = 1;
            } else if (currentDirection < 0) {
                currentDirection = -1;
            }

            if (currentDirection != previousDirection || currentFirstVisiblePosition < 3) {
                toggleScrollToTopButton(currentDirection, currentFirstVisiblePosition);
            }

            previousDirection = currentDirection;
            previousFirstVisiblePosition = currentFirstVisiblePosition;
        }
    }

    /**
     * Creates a fresh adapter over masterList on every call and attaches it to the flip view, so
     * callers check mAdapter for null first to avoid replacing a live one.
     */
    private PopularHeaderFeedRecyclerViewAdapter getAdapter() {
        mAdapter = new PopularHeaderFeedRecyclerViewAdapter(getActivity(), masterList, getPageName(), getPageName(), toString());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewsItemClickListener(this);
        return mAdapter;

    }

    /**
     * Also stores the base URL and a new parameter list in the public fields; Util.buildUrl
     * combines them with the batch id.
     */
    private   String getAlternateFeedListUrl(String positionId) {
        alternateFeedListUrl = "https://api.feedhost.example/pvrest-2/restapi/v3/vposts/il1/batch/";
        alternateFeedListQParams = new ArrayList<>();
        alternateFeedListQParams.add(Util.getNameValuePair("pagename", getPageName()));
        return Util.buildUrl(alternateFeedListUrl, positionId, alternateFeedListQParams);
    }

    private DetailedDBProvider getDetailedDBProvider() {
        if (detailedDBProvider == null) {
            detailedDBProvider = new DetailedDBProvider();
        }
        return detailedDBProvider;
    }

    /**
     * Sends the current etagOfMainFeed and puts the member id from AppContext into the path; the
     * base URL is also stored in mainFeedUrl for onItemClicked.
     */
    private String getMainFeedUrl(String batchId) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("type", "pv"));
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.feedhost.example/pvrest-2/restapi/v3/vposts/pvtopics/member/" + AppContext.getMemberId() + "/batch/";
        return Util.buildUrl(mainFeedUrl, batchId, mainFeedQParams);
    }

    /**
     * Position may equal the list size (an append) but not exceed it. Example: with no ad yet and
     * adStartPosition 2, position 2 passes. After an ad at 2 with adInterval 5, position 7 fails
     * (7-2 is not above 5) and 8 passes.
     */
    private boolean isAdPosition(int position) {
        if (masterList.size() < position ) return false;
        if (previousAdPosition != 0) {
            return (position - previousAdPosition >  adInterval);
        } else if (position >= adStartPosition) {
            return true;
        }
        return false;
    }

    /**
     * Uses a strict gap just like isAdPosition. Example: previous block ended at 6 with interval
     * 4, so position 10 fails and 11 passes.
     */
    private boolean isInterleavePosition(int position) {
        if (masterList.size() < position) return false;
        return (position - previousInterleavePosition  > interleaveFeedInterval);
    }

    /**
     * Inserts at most one ad per idle event. It needs ads enabled, a positive interval, more than
     * one adapter item, a qualifying position, and a buffered ad that carries a native ad.
     */
    private void loadAd() {
        if (!isAdsEnabled) return;
        if (adInterval <= 0 || !hasItemsInAdapter() || !isAdsEnabledOnPage())
            return;
        // Example: on page 0 with adStartPosition 2, max(0+1, 2) places the ad at index 2.
        int position = Math.max(this.flipPosition + getOffset(this.flipPosition), adStartPosition);

        if (!isAdPosition(position)) return;

        Ad ad = AdBuffer.getInstance().getAd(getAdPlacement());

        if (ad == null || ad.getNativeAd() == null) return;
        masterList.add(position, ad);
        mAdapter.notifyItemInserted(position);
        // Remembering the index makes the next ad wait until the list has moved more than
        // adInterval past it.
        previousAdPosition = position;

    }

    /**
     * Inserts a block of buffered alternate items starting at the page after the current one.
     * Example: on page 4 with a block of 3, they land at 5, 6 and 7; position ends at 8, the range
     * (5, 3) is notified, and 8 becomes previousInterleavePosition.
     */
    private void loadAlternateFeedList() {
        if (interleaveFeedInterval <= 0 || !hasItemsInAdapter()) return;
        int position = this.flipPosition + 1;
        if (!isInterleavePosition(position)) {
            return;
        }
        // When the buffer is empty this call starts a fetch and returns null, so nothing is
        // inserted on this idle event.
        List<Object> objectList = getAlternateFeedListPart();
        if(CollectionUtils.isEmpty(objectList)) return;

        for(Object object : objectList) {
            masterList.add(position, object);
            position++;
        }

        mAdapter.notifyItemRangeInserted(position - objectList.size(), objectList.size());
        previousInterleavePosition = position;
        // Asks for more alternate items; refillAlternateFeedList only fetches once the buffer is
        // down to two items or fewer.
        refillAlternateFeedList(nextBatchIdOfAlternateFeedList);
    }

    /**
     * Pages the main feed forward once the user is within three pages of the end, provided a next
     * batch exists, the adapter has content, and the network is up; offline, a toast is shown
     * instead.
     */
    private void loadNextBatch() {
        // A main-feed request is in flight. The flag is set in refillMainFeed and cleared when
        // its response or error arrives.
        if (isFeedAppending) return;
        if (!hasReachedBottomOfLayout(3)) return;
        if (!hasNextBatch()) return;
        if (!hasItemsInAdapter()) return;
        if (!Util.isConnectedToNetwork(getActivity())) {
            Util.displayNoNetworkToast(getActivity());
            return;
        }
        refillMainFeed(nextBatchIdOfMainFeed);
    }

    /**
     * Requests batch "0" with the first-batch etag and a localts stamp as type 17. It does not set
     * isFeedAppending. If no URL is built, it just stops the spinner.
     */
    private void refreshMainFeed() {
        String url = getPullToRequestUrl(firstETagForMainFeed, "0");

        if (TextUtils.isEmpty(url)) {
            if (verticleSwipeRefreshLayout != null) {
                verticleSwipeRefreshLayout.setRefreshing(false);
            }
            return;
        }
        ResponseHandler responseHandler = new ResponseHandler(getActivity());
        responseHandler.setClazz(Util.getResponseType(url));
        responseHandler.setListener(this);
        responseHandler.setType(17);
        responseHandler.setFindStats(true);
        responseHandler.makeRequest(url);
    }

    /**
     * Throttles pull-to-refresh to one request per Util.getPullToRefreshWaitTimeSeconds().
     * Example: the last refresh was 30 seconds ago and the wait is 60, so the spinner is stopped
     * and no request is sent.
     */
    private void refreshPage() {
        DateTime currentTs = new DateTime();
        // Seeding with 600 lets the very first refresh through whenever the configured wait is
        // below 600 seconds.
        int seconds = 600;
        if (pullToRefreshTs != null) {
            seconds = Seconds.secondsBetween(pullToRefreshTs, currentTs).getSeconds();
        }
        if (seconds > Util.getPullToRefreshWaitTimeSeconds()) {
            refreshMainFeed();
            pullToRefreshTs = new DateTime();
        } else {
            if (verticleSwipeRefreshLayout != null) {
                verticleSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Rebuilds every bucket with only its non-hidden posts, keeping buckets even when they end up
     * empty; the new buckets receive only the posts. If the hidden-post lookup throws, the buckets
     * built so far are returned.
     */
    private List<BucketModel> removeHiddenPostsFromBucket(List<BucketModel> bucketModels) {
        List<BucketModel> hiddenPostRemovedBuckets = new ArrayList<>();
        if (CollectionUtils.isEmpty(bucketModels)) {
            return hiddenPostRemovedBuckets;
        }

        try {
            List<String> hiddenPostIdList = getDetailedDBProvider().getHiddenPosts();

            if (!CollectionUtils.isEmpty(hiddenPostIdList)) {

                for(BucketModel model : bucketModels) {
                    BucketModel newBucketModel = new BucketModel();
                    for(CommunityPost post : model.getPostBuckets()){
                        if(!hiddenPostIdList.contains(post.getPostId())){
                            newBucketModel.addPostBucket(post);
                        }
                    }
                    hiddenPostRemovedBuckets.add(newBucketModel);
                }
            } else {
                hiddenPostRemovedBuckets.addAll(bucketModels);
            }
        } catch (Exception ex) {
        }

        return hiddenPostRemovedBuckets;
    }

    /**
     * Resets only main-feed paging and ad spacing; firstETagForMainFeed and the interleave state
     * keep their values.
     */
    private void resetData() {
        nextBatchIdOfMainFeed = "0";
        etagOfMainFeed = "0";
        previousAdPosition = 0;
    }

    /**
     * Example with minimumItems 2: a null list or one of size 2 returns true, and size 3 returns
     * false.
     */
    private boolean shouldRefillFeed(List<Object> list, int minimumItems) {
        if (list == null || list.size() <= minimumItems) {
            return true;
        }
        return false;
    }

    /**
     * Hides the button at the top or when moving forward; it shows it only when moving back while
     * past page 8.
     */
    private void toggleScrollToTopButton(int calculatedDirection, int currentFirstVisiblePosition) {
        if (currentFirstVisiblePosition < 1 && scrolltotop.getVisibility() == View.VISIBLE) {
            scrolltotop.setVisibility(View.GONE);
        } else if (calculatedDirection == 1 && scrolltotop.getVisibility() == View.VISIBLE) {
            scrolltotop.setVisibility(View.GONE);
        } else if (calculatedDirection == -1 && scrolltotop.getVisibility() == View.GONE) {
            if (currentFirstVisiblePosition > 8) {
                scrolltotop.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Types 11, 12 and 17 hide the progress bar and empty message and make sure an adapter exists.
     * Items are then appended and notified from the old size; an empty batch only triggers a full
     * refresh of the adapter.
     */
    public synchronized void addItemsToAdapter(List<Object> items, int responseType) {
        if(responseType == 11
                || responseType == 12
                || responseType == 17){
            if (progressBarView != null) {
                progressBarView.setVisibility(View.GONE);
                // Nested under the progress bar check, so the empty message is hidden only when
                // the progress bar view is bound.
                noPostsData.setVisibility(View.GONE);
            }
            setupAdapter();
        }

        if (CollectionUtils.isEmpty(items)) {
            notifyEmptyAdapter();
        } else {
            if(masterList == null){
                masterList = new ArrayList<>();
            }
            int positionStart = masterList.size();
            masterList.addAll(items);
            notifyAdapterOnInsert(positionStart, responseType);
        }
    }

    /**
     * Appends the cached posts without notifying; the caller does that, and masterList must
     * already exist, as displayOfflineData ensures.
     */
    public void addOfflineDataToMasterList() {
        PostResponse postResponse = getOfflineData();
        if (postResponse == null || CollectionUtils.isEmpty(postResponse.getPosts())) {
            return;
        }
        masterList.addAll(postResponse.getPosts());
    }

    public synchronized void displayFeed(int responseType, List<Object> responseItems) {
        addItemsToAdapter(responseItems, responseType);
        // Cleared after the items are added, so a new batch request can start on the next idle
        // event.
        isFeedAppending = false;
    }

    /**
     * Notifying from 0 with type 11 creates the adapter if needed, otherwise it reports every
     * cached item as inserted.
     */
    public void displayOfflineData() {
        clearMasterList();
        addOfflineDataToMasterList();
        notifyAdapterOnInsert(0, 11);
    }

    public int getAdInterval() {
        return Util.getDefaultWoWAdInterval();
    }

    public int getAdPlacement() {
        return 9;
    }

    public int getAdStartPosition() {
        return 2;
    }

    public int getAlternateFeedListItemsPerBatch() {
        return Util.getAlternateNewsFeedListItemsPerBatch();
    }

    /**
     * Takes up to the per-batch count from the front of the buffer. Example: a count of 3 with 5
     * buffered returns 3 and leaves 2; with 2 buffered it returns both.
     */
    public List<Object> getAlternateFeedListPart() {
        if (CollectionUtils.isEmpty(alternateFeedList)) {
            refillAlternateFeedList(nextBatchIdOfAlternateFeedList);
            return null;
        }
        List<Object> alternateFeedPart = new ArrayList<>();
        for (int i = 0; i < getAlternateFeedListItemsPerBatch() && !CollectionUtils.isEmpty(alternateFeedList); i++) {
            Object feed = alternateFeedList.remove(0);
            alternateFeedPart.add(feed);
        }
        return alternateFeedPart;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    /**
     * Gson returns null when nothing was saved, which addOfflineDataToMasterList checks before
     * using the result.
     */
    public PostResponse getOfflineData() {
        String response = CommunitySharedPref.getInstance().getPopularOfflineData();
        Gson gson = new Gson();
        return gson.fromJson(response, PostResponse.class);
    }

    /**
     * Builds the same endpoint as getMainFeedUrl but with the given etag plus a localts stamp, and
     * replaces mainFeedQParams and mainFeedUrl as it does so.
     */
    public String getPullToRequestUrl(String etag, String nextBatch) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("type", "pv"));
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        String currentTS = format.format(new Date());
        mainFeedQParams.add(Util.getNameValuePair("localts", currentTS));
        mainFeedUrl = "https://api.feedhost.example/pvrest-2/restapi/v3/vposts/pvtopics/member/" + AppContext.getMemberId() + "/batch/";
        return Util.buildUrl(mainFeedUrl, nextBatch, mainFeedQParams);
    }

    /**
     * Needs more than one item, so a single entry still counts as empty for the ad, interleave and
     * paging loaders.
     */
    public boolean hasItemsInAdapter() {
        if (mAdapter == null || mAdapter.getItemCount() <= 1) {
            return false;
        }
        return true;
    }

    /**
     * Checks only for null; the string "null" is caught later by hasNextBatchId inside
     * refillMainFeed.
     */
    public boolean hasNextBatch() {
        if (nextBatchIdOfMainFeed == null) {
            return false;
        }
        return true;
    }

    public boolean hasNextBatchId(String batchId) {
        if (batchId == null || batchId.equals("null")) {
            return false;
        }
        return true;
    }

    /**
     * Example: with 20 items and a threshold of 3, this is true from page 17 onward.
     */
    public boolean hasReachedBottomOfLayout(int threshold) {
        return flipPosition >= recyclerView.layoutManager.getItemCount() - threshold;
    }

    private void hideScrollToTop() {
        scrolltotop.setVisibility(View.GONE);
    }

    public boolean isAdsEnabledOnPage() {
        return true;
    }

    /**
     * Clearing the list and paging state before requesting batch "0" means the type 11 response
     * fills a fresh list.
     */
    public void loadInitialMainFeed() {
        clearMasterList();
        resetData();
        refillMainFeed("0");
        hideScrollToTop();
    }

    /**
     * Creating the adapter triggers a full refresh. Type 17 reports the span from positionStart as
     * changed; other types report only the new tail as inserted. Example: start 10 with 25 items
     * gives 15 inserted.
     */
    public void notifyAdapterOnInsert(int positionStart, int apiType) {
        if (mAdapter == null) {
            mAdapter = getAdapter();
            mAdapter.notifyDataSetChanged();
        } else {
            if (apiType == 17) {
                mAdapter.notifyItemRangeChanged(positionStart, masterList.size());
            } else {
                mAdapter.notifyItemRangeInserted(positionStart, masterList.size() - positionStart);
            }
        }
    }

    public void notifyEmptyAdapter() {
        if (mAdapter == null) {
            mAdapter = getAdapter();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Ad and interleave settings are read once here, so changes take effect only for a newly
     * created fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        masterList = new ArrayList<>();

        adInterval = getAdInterval();
        adStartPosition = getAdStartPosition();
        isAdsEnabled = Util.isAdsEnabled();
        interleaveFeedInterval = Util.getWoWInterleaveFeedInterval();
    }


    /**
     * Views are bound before setRecyclerView and setupAdapter, which both use them, and the
     * adapter exists before either data path fills masterList. The load timestamp set here is what
     * onHiddenChanged measures the tab timeout against.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shot_news_fragment, container, false);
        ButterKnife.bind(this, view);
        setRecyclerView();
        setupAdapter();
        if (!Util.isConnectedToNetwork(getActivity())) {
            displayOfflineData();
        } else {
            loadInitialMainFeed();
        }
        CommunitySharedPref.getInstance().putWoWOptions(true);
        setPreviousLoadTs(new DateTime());
        return view;

    }

    /**
     * Unregisters from the bus, destroys and detaches the adapter, then unbinds drawables; any
     * failure is only logged so super.onDestroyView still runs.
     */
    @Override
    public void onDestroyView() {
        try {
            BusHandler.getInstance().getBus().unregister(this);
            if (mAdapter != null) {
                mAdapter.destroy();
                mAdapter = null;
                if(recyclerView != null)
                    recyclerView.setAdapter(null);
            }
            Utils.unbindDrawables(getView());

        } catch (Exception e) {
            try {
                Log.e(TAG, "Exception in unregistering from BUS " + e);
            } catch (Exception e1) {
                Timber.e(e1,"Exception destroying the adapter");
            }
        }
        super.onDestroyView();
    }

    /**
     * Releases the flag of the failed request type and stops the spinner; types 11 and 17 also
     * hide the progress bar.
     */
    @Override
    public void onErrorResponse(VolleyError error, int responseType) {
        if (responseType == 11 || responseType == 12) {
            isFeedAppending = false;
        } else if (responseType == 601) {
            isAlternateFeedListAPIRunning = false;
        }
        if (verticleSwipeRefreshLayout != null) {
            verticleSwipeRefreshLayout.setRefreshing(false);
        }
        if(responseType == 11
                || responseType == 17){
            if (progressBarView != null) {
                progressBarView.setVisibility(View.GONE);
            }
            if (verticleSwipeRefreshLayout != null) {
                verticleSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void hidePost(int position) {
    }

    /**
     * When the tab is shown, it registers on the bus and logs analytics. It refreshes the feed if
     * more than Util.getTabSessionTimeOut() seconds passed since the last load, then restamps that
     * time. Hiding the tab unregisters from the bus.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden == false) {
            DateTime currentTime = null;
            BusHandler.getInstance().getBus().register(this);
            AnalyticsHelper.getInstance().logEvent("trk_popular", null);
            AnalyticsHelper.getInstance().logScreenView(getPageName(), null);
            if (getPreviousLoadTs() != null) {
                currentTime = new DateTime();
                if (Seconds.secondsBetween(getPreviousLoadTs(), currentTime).getSeconds() > Util.getTabSessionTimeOut()) {
                    try {
                        refreshMainFeed();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                setPreviousLoadTs(new DateTime());
            }
        } else {
            BusHandler.getInstance().getBus().unregister(this);
        }
    }

    /**
     * For an in-range CommunityPost, publishes the current main-feed paging state to the
     * ViewPagerDataSet singleton; the instance string is set for any in-range item.
     */
    @Override
    public void onItemClicked(int index, String actionString, String isAutoClick) {
        if (!CollectionUtils.isEmpty(masterList) && masterList.size() > index) {
            Object object = masterList.get(index);
            if (object instanceof CommunityPost) {
                ViewPagerDataSet.getInstance().setNextBatchId(nextBatchIdOfMainFeed);
                ViewPagerDataSet.getInstance().setUrl(mainFeedUrl);
                ViewPagerDataSet.getInstance().setPosts(masterList);
                ViewPagerDataSet.getInstance().setqParams(mainFeedQParams);
                ViewPagerDataSet.getInstance().setFeedTypeId(600);
            }
            ViewPagerDataSet.getInstance().setClassInstance(this.toString());
        }
    }

    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
    }

    /**
     * A refresh runs only on the first page and when online; otherwise the spinner is cancelled,
     * with a toast shown when offline.
     */
    @Override
    public void onRefresh() {
        if (Util.isConnectedToNetwork(getActivity())) {
            if (flipPosition == 0) {
                refreshPage();
            } else {
                if (verticleSwipeRefreshLayout != null)
                    verticleSwipeRefreshLayout.setRefreshing(false);
            }
        } else {
            if (verticleSwipeRefreshLayout != null)
                verticleSwipeRefreshLayout.setRefreshing(false);
            Toast.makeText(getActivity(), R.string.no_network, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ignores results once detached or with a null body. The main-feed etag and batch locals
     * shadow the fields, which are only overwritten after the empty check, so an empty response
     * leaves paging untouched.
     */
    @Override
    public void onResponse(Object object, int responseType) {
        if (getActivity() == null || object == null || !isAdded()) return;
        PostResponse communityResponseObjectPost = null;
        BucketResponse detailedNewsResponseObjectPost = null;
        switch (responseType) {
            case 11:
            case 12:
            case 17:
                // A refresh never sets the flag, so only batch responses clear it here;
                // displayFeed clears it again after adding items.
                if (responseType != 17) {
                    isFeedAppending = false;
                }
                String etagOfMainFeed = null;
                String nextBatchIdOfMainFeed = null;
                if (object instanceof BucketResponse) {
                    detailedNewsResponseObjectPost = (BucketResponse) object;
                    etagOfMainFeed = detailedNewsResponseObjectPost.getEtag();
                    nextBatchIdOfMainFeed = detailedNewsResponseObjectPost.getNextBatchId();
                } else if (object instanceof PostResponse) {
                    communityResponseObjectPost = (PostResponse) object;
                    etagOfMainFeed = communityResponseObjectPost.getEtag();
                    nextBatchIdOfMainFeed = communityResponseObjectPost.getNextBatchId();
                }

                if (verticleSwipeRefreshLayout != null) {
                    verticleSwipeRefreshLayout.setRefreshing(false);
                }

                // Both responses counting as empty ends handling. The "no news" message appears
                // only for a first batch while the list is still empty.
                if (Util.isEmpty(communityResponseObjectPost) && Util.isEmpty(detailedNewsResponseObjectPost)) {
                    if (responseType == 11 && CollectionUtils.isEmpty(masterList)) {
                        if (progressBarView != null)
                            progressBarView.setVisibility(View.GONE);
                        if (mAdapter != null)
                            mAdapter.notifyDataSetChanged();
                        noPostsData.setVisibility(View.VISIBLE);
                        noPostsData.setText(R.string.no_news_found);
                    }
                    return;
                }

                if (responseType == 11) {
                    firstETagForMainFeed = etagOfMainFeed;
                }

                // A refresh replaces the feed: paging and ad spacing are reset and the list
                // cleared before the new items are appended.
                if (responseType == 17) {
                    noPostsData.setVisibility(View.GONE);
                    resetData();
                    clearMasterList();
                }

                this.nextBatchIdOfMainFeed = nextBatchIdOfMainFeed;
                this.etagOfMainFeed = etagOfMainFeed;

                if (responseType == 11) {
                    if (!Util.isEmpty(communityResponseObjectPost)) {
                        saveOffileData(communityResponseObjectPost);
                    } else if (!Util.isEmpty(detailedNewsResponseObjectPost)) {
                        saveOffileData(Util.getPostResponseFromDetailedData(detailedNewsResponseObjectPost));
                    }
                }

                // Hidden posts are dropped first, then channel names are filled in through Utils,
                // for whichever response shape arrived.
                List<Object> items = new ArrayList<>();

                if (!Util.isEmpty(detailedNewsResponseObjectPost)) {
                    //appending channel name to bucket from channel map
                    items.addAll(Utils.updateChannelNameInBucket(removeHiddenPostsFromBucket(detailedNewsResponseObjectPost.getBuckets())));
                } else if (!Util.isEmpty(communityResponseObjectPost)) {
                    items.addAll(Utils.updateChannelName(removeHiddenPosts(communityResponseObjectPost.getPosts())));
                }

                if (responseType == 11) {
                    if (!Util.isEmpty(communityResponseObjectPost)) {
                        saveOffileData(communityResponseObjectPost);
                    } else if (!Util.isEmpty(detailedNewsResponseObjectPost)) {
                        saveOffileData(Util.getPostResponseFromDetailedData(detailedNewsResponseObjectPost));
                    }
                }
                if (!CollectionUtils.isEmpty(items)) {
                    displayFeed(responseType, items);
                }
                break;

            // Alternate-feed results only go into the buffer; they reach masterList when
            // loadAlternateFeedList runs on a later idle event.
            case 601:
                this.isAlternateFeedListAPIRunning = false;
                BucketResponse detailedPostResponse = null;
                PostResponse postResponse = null;

                String etagOfAlternateFeed =  null;
                String nextBatchIdOfAlternateFeed =  null;

                if (object instanceof BucketResponse) {
                    detailedPostResponse = (BucketResponse) object;
                    etagOfAlternateFeed = detailedPostResponse.getEtag();
                    nextBatchIdOfAlternateFeed = detailedPostResponse.getNextBatchId();
                }else if (object instanceof PostResponse) {
                    postResponse = (PostResponse) object;
                    etagOfAlternateFeed = postResponse.getEtag();
                    nextBatchIdOfAlternateFeed = postResponse.getNextBatchId();
                }

                // Stored even when the object matched neither type; a null batch id then makes
                // hasNextBatchId stop further refills.
                this.nextBatchIdOfAlternateFeedList = nextBatchIdOfAlternateFeed;
                this.etagOfAlternateFeedList = etagOfAlternateFeed;

                if (!Util.isEmpty(detailedPostResponse)) {
                    //appending channel name to bucket from channel map
                    alternateFeedList.addAll(Utils.updateChannelNameInBucket(removeHiddenPostsFromBucket(detailedPostResponse.getBuckets())));
                }else if (!Util.isEmpty(postResponse)) {
                    alternateFeedList.addAll(Utils.updateChannelName(removeHiddenPosts(postResponse.getPosts())));
                }
                break;
        }
    }

    /**
     * Fetches only when no request is running, the batch id is usable, and the buffer holds two
     * items or fewer. Offline, nothing is sent and no toast is shown.
     */
    public void refillAlternateFeedList(String positionId) {
        if (this.isAlternateFeedListAPIRunning
                || !hasNextBatchId(positionId) || !shouldRefillFeed(alternateFeedList, 2)) {
            return;
        }

        String url = getAlternateFeedListUrl(positionId);

        if (TextUtils.isEmpty(url)) return;

        // The flag is set before the request is sent and cleared by the type 601 response or its error.
        ResponseHandler responseHandler = new ResponseHandler(getActivity());
        responseHandler.setClazz(Util.getResponseType(url));
        responseHandler.setListener(this);
        responseHandler.setType(601);
        responseHandler.setFindStats(true);
        if (Util.isConnectedToNetwork(getActivity())) {
            this.isAlternateFeedListAPIRunning = true;
            responseHandler.makeRequest(url);
        }
    }

    /**
     * Batch "0" is sent as type 11 with the progress bar shown; any other id is type 12. The
     * appending flag is set before the connectivity check.
     */
    public void refillMainFeed(String batchId) {

        if (!hasNextBatchId(batchId)) return;

        String url = getMainFeedUrl(batchId);
        if (TextUtils.isEmpty(url)) return;

        isFeedAppending = true;
        ResponseHandler responseHandler = new ResponseHandler(getActivity());
        responseHandler.setClazz(Util.getResponseType(url, PostResponse.class));
        responseHandler.setListener(this);
        responseHandler.setType(("0".equals(batchId)) ? 11
                : 12);
        responseHandler.setFindStats(true);

        if ("0".equals(batchId)) progressBarView.setVisibility(View.VISIBLE);

        if (Util.isConnectedToNetwork(getActivity())) {
            responseHandler.makeRequest(url);
        }else {
            Util.displayNoNetworkToast(getActivity());
        }
    }

    /**
     * Keeps the input order and drops posts whose id is in the hidden list; if the lookup throws,
     * the posts collected so far are returned.
     */
    public List<CommunityPost> removeHiddenPosts(List<CommunityPost> posts) {
        List<CommunityPost> allPosts = new ArrayList<>(posts.size());
        try {
            List<String> hiddenPostIds = getDetailedDBProvider().getHiddenPosts();
            if (!CollectionUtils.isEmpty(hiddenPostIds)) {
                for (CommunityPost post : posts) {
                    if (!hiddenPostIds.contains(post.getPostId())) {
                        allPosts.add(post);
                    }
                }
            } else {
                allPosts.addAll(posts);
            }
        } catch (Exception ex) {
        }
        return allPosts;
    }

    /**
     * Stores the response as JSON for offline display and records that the first request has
     * completed.
     */
    public void saveOffileData(PostResponse data) {
        String response = new Gson().toJson(data);
        CommunitySharedPref.getInstance().putPopularOfflineData(response);
        CountrySharedPreference.getInstance().setIsFirstTimeRequest(false);
    }

    @OnClick(R.id.scrolltotop)
    public void scrollToTopBtnClicked(View v) {
        recyclerView.scrollToPosition(0);
        v.setVisibility(View.GONE);
    }

    /**
     * Swipe-to-refresh is enabled only on page 0. Each idle state runs the ad, interleave and
     * next-batch loaders in that order, then updates the scroll-to-top button.
     */
    public void setRecyclerView() {
        noPostsData.setVisibility(View.GONE);
        recyclerView.addOnPositionChangeListener(new FlipView.OnPositionChangeListener() {

            @Override
            public void onPositionChange(FlipView flipView, int position) {
                flipPosition = position;
                if (position == 0) {
                    verticleSwipeRefreshLayout.setEnabled(true);
                } else {
                    verticleSwipeRefreshLayout.setEnabled(false);
                }
            }
        });

        recyclerView.addOnScrollListener(new FlipView.OnScrollListener() {
            @Override
            public void onScrolled(FlipView flipView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(FlipView flipView, int newState) {
                mAdapter.setScrollState(newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadAd();
                    loadAlternateFeedList();
                    loadNextBatch();

                    displayScrollToTop(recyclerView);
                }
            }
        });

        verticleSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Only builds an adapter when none exists and reattaches it if the flip view lost it, so
     * calling it again keeps the current adapter.
     */
    public void setupAdapter(){
        if(mAdapter == null) {
            mAdapter = getAdapter();
        }
        if(recyclerView != null && recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(mAdapter);
        }
    }

    public void showToastMsg(String message) {
        ToastMaster.showToast(getActivity(), message, Toast.LENGTH_SHORT);
    }

}
