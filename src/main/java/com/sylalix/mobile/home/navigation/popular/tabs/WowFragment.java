/*
 * Shows the "popular" feed as a horizontally swiping card carousel, loaded from a batched REST
 * endpoint through ResponseHandler. Request type 11 fetches the first batch, 12 fetches a later
 * batch and 17 is a pull-to-refresh. onResponse handles all three: it records the etag and next
 * batch id, drops posts the local database marks as hidden, and hands the items to
 * addItemsToAdapter. That method appends them to masterList, the list shared with the adapter.
 * First-batch responses are saved as JSON in shared preferences so displayOfflineData can rebuild
 * the list without a network, and two buttons share the centred card or open a dialog of explore
 * items for this tab.
 */
package com.sylalix.mobile.home.navigation.popular.tabs;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.DetailedDBProvider;
import com.sylalix.mobile.cache.ViewPagerDataSet;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.PostResponse;
import com.sylalix.mobile.community.util.CommunitySharedPref;
import com.sylalix.mobile.customviews.CustomSwipeToRefresh;
import com.sylalix.mobile.customviews.ItemOffsetDecoration;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.detailed.BucketModel;
import com.sylalix.mobile.detailed.BucketResponse;
import com.sylalix.mobile.detailed.NewsShareOthers;
import com.sylalix.mobile.headers.SeeAllCard;
import com.sylalix.mobile.home.common.fragments.MainFragment;
import com.sylalix.mobile.home.navigation.popular.ExploreRecyclerViewAdapter;
import com.sylalix.mobile.home.views.scrollview.transform.ScaleTransformer;
import com.sylalix.mobile.home.views.scrollview.viewholders.DSVOrientation;
import com.sylalix.mobile.home.views.scrollview.viewholders.DiscreteScrollView;
import com.sylalix.mobile.home.views.wowheaderview.adapters.PopularHeaderFeedRecyclerViewAdapter;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.other.ExploreItem;
import com.sylalix.mobile.other.ExploreList;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.ToastMaster;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.joda.time.DateTime;
import org.joda.time.Seconds;

import timber.log.Timber;

public class WowFragment extends MainFragment implements ResponseHandler
        .ResponseHandlerListener, OnNewsItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = WowFragment.class.getSimpleName();
    private static final String EXTRA_LANG_ID = "extra.lang.id";
    /**
     * Time of the last pull-to-refresh that actually sent a request; refreshPage compares against
     * it to throttle refreshes, and null means no refresh has happened yet.
     */
    private DateTime pullToRefreshTs;
    /**
     * Produces the 14-digit localts query value (year through seconds) for pull-to-refresh URLs;
     * Locale.US keeps the digits ASCII regardless of device locale.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
    /**
     * Etag taken only from type 11 (first batch) responses and sent by refreshMainFeed; it stays
     * "0" until the first batch has arrived.
     */
    private String firstETagForMainFeed = "0";
    /**
     * Etag and next batch id are overwritten on every accepted response and set back to "0" by
     * resetData; the batch id is later handed to ViewPagerDataSet on a card click.
     */
    private String etagOfMainFeed = "0";
    private String nextBatchIdOfMainFeed = "0";
    /**
     * Both URL builders overwrite this field and mainFeedQParams, so onItemClicked passes on
     * whichever URL and parameters were built last, which may include the localts parameter from a
     * refresh.
     */
    private String mainFeedUrl;
    /**
     * Lower-cased activity names filled in onCreate; filterExploreListByTab keeps an explore item
     * only if its activity is in here or it has a web URL.
     */
    private List<String> supportedActivities;
    private List<NameValuePair> mainFeedQParams = new ArrayList<>();
    @BindView(R.id.child_progressbar)
    ProgressBar progressBarView;
    @BindView(R.id.recyclerview)
    DiscreteScrollView recyclerView;
    @BindView(R.id.tv_no_postData)
    TextView noPostsData;
    @BindView(R.id.swipe_refresh_layout)
    CustomSwipeToRefresh verticleSwipeRefreshLayout;
    @BindView(R.id.more_button)
    ImageView moreButtonView;
    @BindView(R.id.share_button)
    ImageView shareButtonView;
    private PopularHeaderFeedRecyclerViewAdapter mAdapter;
    /**
     * Handed to the adapter when it is created, so any change to this list has to be followed by
     * an adapter notify call to keep positions in step.
     */
    private List<Object> masterList;
    private DetailedDBProvider detailedDBProvider;
    public static final String PAGE_NAME = "popular";

    /**
     * Lazily creates the list, or empties it and tells an existing adapter so it does not bind
     * positions that no longer exist.
     */
    private void clearMasterList() {
        if (masterList == null) {
            masterList = new ArrayList<>();
        } else {
            masterList.clear();
            if(mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns a new list holding only items whose position id equals this page's tab id ("3" for
     * "popular") and that are either a supported activity or carry a web URL. Null input gives
     * null. The activity check is case-sensitive against the lower-cased names, so an item with
     * activity "Memes" and no web URL is dropped.
     */
    private ExploreList filterExploreListByTab(ExploreList exploreList) {
        if (exploreList == null || exploreList.getList() == null) {
            return null;
        }
        String tabId = getExploreTabId(PAGE_NAME);
        ExploreList newList = new ExploreList();
        for (ExploreItem exploreItem : exploreList.getList()) {
            if (tabId.equals(exploreItem.getPositionId())) {
                if ((supportedActivities.contains(exploreItem.getActivity()) || !TextUtils.isEmpty(exploreItem.getWebUrl()))) {
                    newList.addItem(exploreItem);
                }
            }
        }
        return newList;
    }

    /**
     * Builds a fresh adapter and attaches it each time it is called, so callers guard with
     * mAdapter == null. The this.toString() identifier passed in is the same value onItemClicked
     * stores with setClassInstance.
     */
    private PopularHeaderFeedRecyclerViewAdapter getAdapter() {
        mAdapter = new PopularHeaderFeedRecyclerViewAdapter(getActivity(), masterList, getPageName(), getPageName(), this.toString());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewsItemClickListener(this);
        return mAdapter;
    }

    private DetailedDBProvider getDetailedDBProvider() {
        if (detailedDBProvider == null) {
            detailedDBProvider = new DetailedDBProvider();
        }
        return detailedDBProvider;
    }

    /**
     * Maps a page name to its explore tab id; an empty or unknown name falls back to "0".
     */
    private String getExploreTabId(String pageName) {
        if (TextUtils.isEmpty(pageName)) {
            return "0";
        }
        String tabId;
        switch (pageName) {
            case "vibe":
                tabId = "1";
                break;
            case "news_latest":
                tabId = "2";
                break;
            case "popular":
                tabId = "3";
                break;
            case "videos":
                tabId = "4";
                break;
            default:
                tabId = "0";
                break;
        }
        return tabId;
    }

    /**
     * Builds the batch URL: member id in the path, batch id appended by Util.buildUrl, and type,
     * current etag and page name as query parameters. Unlike the refresh URL it has no localts.
     */
    private String getMainFeedUrl(String batchId) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("type", "pv"));
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.newsapp.example/pvrest-2/restapi/v3/vposts/pvtopics/member/"
                + AppContext.getMemberId() + "/batch/";
        return Util.buildUrl(mainFeedUrl, batchId, mainFeedQParams);
    }

    public static WowFragment newInstance() {
        return new WowFragment();
    }

    /**
     * Asks for batch "0" with the etag of the first batch and tags the request as type 17. If no
     * URL can be built, the spinner is stopped here because no response will ever arrive to stop
     * it.
     */
    private void refreshMainFeed() {
        String url = getPullToRequestUrl(firstETagForMainFeed, "0");
        if (TextUtils.isEmpty(url)) {
            if (verticleSwipeRefreshLayout != null) {
                verticleSwipeRefreshLayout.setRefreshing(false);
            }
            return;
        }

        ResponseHandler handler = new ResponseHandler(getActivity());
        handler.setClazz(Util.getResponseType(url));
        handler.setListener(this);
        handler.setType(17);
        handler.setFindStats(true);
        handler.makeRequest(url);
    }

    /**
     * pulls the API No need to cache the results. We need to cache only the results which
     * are called like load more or to get next batch.
     */
    private void refreshPage() {
        DateTime nowDate = new DateTime();
        // With no earlier refresh the elapsed time is taken as 600 seconds, so the first refresh
        // passes whenever the configured wait is under that. For example, with a 300-second wait,
        // a pull 120 seconds after the last one is ignored and just stops the spinner.
        int seconds = (pullToRefreshTs != null) ? Seconds.secondsBetween(pullToRefreshTs, nowDate).getSeconds() : 600;
        if (seconds > Util.getPullToRefreshWaitTimeSeconds()) {
            refreshMainFeed();
            // The timestamp moves only when a request is sent, so ignored pulls do not extend the
            // waiting period.
            pullToRefreshTs = new DateTime();
        } else {
            if (verticleSwipeRefreshLayout != null) {
                verticleSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Returns a new list and leaves the input untouched. When hidden ids exist, each bucket is
     * rebuilt with only its surviving posts added through addPostBucket, and buckets left empty
     * are still kept. If the database lookup or the loop throws, whatever had been collected so
     * far is returned.
     */
    private List<BucketModel> removeHiddenPostsFromBucket(List<BucketModel> bucketModelList) {
        List<BucketModel> newBucketModelList = new ArrayList<>();
        if (CollectionUtils.isEmpty(bucketModelList)) {
            return newBucketModelList;
        }
        try {
            List<String> hiddenPosts = getDetailedDBProvider().getHiddenPosts();
            if (!CollectionUtils.isEmpty(hiddenPosts)) {
                for (BucketModel bucketModel : bucketModelList) {
                    BucketModel newBucketModel = new BucketModel();
                    for (CommunityPost post : bucketModel.getPostBuckets()) {
                        if (!hiddenPosts.contains(post.getPostId())) {
                            newBucketModel.addPostBucket(post);
                        }
                    }
                    newBucketModelList.add(newBucketModel);
                }
            } else {
                newBucketModelList.addAll(bucketModelList);
            }
        } catch (Exception e) {
        }
        return newBucketModelList;
    }

    /**
     * Resets only the paging state; firstETagForMainFeed is kept so later refreshes can still send
     * it.
     */
    private void resetData() {
        nextBatchIdOfMainFeed = "0";
        etagOfMainFeed = "0";
    }

    /**
     * Opens a cancellable dialog listing the explore items for this tab in a three-column grid.
     */
    private void showExploreDialog() {
        View dialogLayout = LayoutInflater.from(getActivity()).inflate(R.layout
                .explore_selection, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setView(dialogLayout);

        RecyclerView recyclerView = (RecyclerView) dialogLayout.findViewById(R.id.recycler_view);
        ImageView closeButton = (ImageView) dialogLayout.findViewById(R.id.close_button);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.addItemDecoration(new ItemOffsetDecoration(getActivity(), R.dimen
                .item_offsetone));
        ExploreList exploreList = LabelsDatabase.getInstance().getExploreList();
        exploreList = filterExploreListByTab(exploreList);
        final ExploreRecyclerViewAdapter exploreRecyclerViewAdapter = new ExploreRecyclerViewAdapter
                (getActivity(), exploreList, getPageName());
        recyclerView.setAdapter(exploreRecyclerViewAdapter);
        dialogBuilder.setCancelable(true);
        // show() both creates and displays the dialog; the click listeners are attached afterwards
        // because they need this dialog instance to dismiss it.
        final AlertDialog dialog = dialogBuilder.show();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        exploreRecyclerViewAdapter.setOnItemClickListener(new ExploreRecyclerViewAdapter.OnItemSelectedListener() {
            @Override
            public void onItemClick(int position) {
                // Picking an item only closes the dialog here; any further action is left to the
                // adapter.
                dialog.dismiss();
            }
        });
    }

    /**
     * For a first batch or a refresh this hides the progress bar and empty text, shows the share
     * and more buttons, and makes sure an adapter exists. Non-empty items are appended, and types
     * 11 and 17 also get a SeeAllCard at the end. Example: an empty list plus 5 items of type 11
     * becomes 6 entries, then notifyAdapterOnInsert(0, 11).
     */
    public synchronized void addItemsToAdapter(List<Object> bucketModelList, int reqType) {
        if (reqType == 11
                || reqType == 17) {
            if (progressBarView != null) {
                progressBarView.setVisibility(View.GONE);
                noPostsData.setVisibility(View.GONE);
                shareButtonView.setVisibility(View.VISIBLE);
                moreButtonView.setVisibility(View.VISIBLE);
            }
            setupAdapter();
        }
        if(CollectionUtils.isEmpty(bucketModelList)) {
            notifyEmptyAdapter();
        } else {
            if (masterList == null) {
                masterList = new ArrayList<>();
            }
            int size = masterList.size();
            masterList.addAll(bucketModelList);
            if (reqType == 11
                    || reqType == 17) {
                masterList.add(new SeeAllCard());
            }
            notifyAdapterOnInsert(size, reqType);
        }
    }

    /**
     * Appends the saved posts without notifying the adapter; masterList must already exist, which
     * onCreate ensures.
     */
    public void addOfflineDataToMasterList() {
        PostResponse postResponse = getOfflineData();
        if (postResponse != null && !CollectionUtils.isEmpty(postResponse.getPosts())) {
            masterList.addAll(postResponse.getPosts());
        }
    }

    public synchronized void displayFeed(int reqType, List<Object> bucketModels) {
        addItemsToAdapter(bucketModels, reqType);
    }

    /**
     * Rebuilds the list from the saved first batch and notifies as a first-batch insert at
     * position 0; unlike a network load, no SeeAllCard is added.
     */
    public void displayOfflineData() {
        clearMasterList();
        addOfflineDataToMasterList();
        notifyAdapterOnInsert(0, 11);
    }

    /**
     * Deserialises the stored JSON; if the stored string is null, Gson returns null, which
     * addOfflineDataToMasterList checks.
     */
    public PostResponse getOfflineData() {
        Gson gson = new Gson();
        return gson.fromJson(CommunitySharedPref.getInstance().getPopularOfflineData(), PostResponse.class);
    }

    /**
     * Same endpoint and parameters as getMainFeedUrl but with the caller's etag and a localts
     * timestamp from format.
     */
    public String getPullToRequestUrl(String firstEtag, String nextBatchId) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("type", "pv"));
        mainFeedQParams.add(Util.getNameValuePair("etag", firstEtag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("localts", format.format(new Date())));
        mainFeedUrl = "https://api.newsapp.example/pvrest-2/restapi/v3/vposts/pvtopics/member/"
                + AppContext.getMemberId() + "/batch/";
        return Util.buildUrl(mainFeedUrl, nextBatchId, mainFeedQParams);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Clears the list and paging state, then requests the first batch, which is tagged type 11.
     */
    public void loadInitialHeaderFeed() {
        clearMasterList();
        resetData();
        refillMainFeed("0");
    }

    /**
     * With no adapter yet, one is created and fully refreshed. A refresh (17) marks positions from
     * the given position through masterList.size() as changed. Any other load inserts only the new
     * tail; for example, 10 old entries plus 6 new ones gives notifyItemRangeInserted(10, 6).
     */
    public void notifyAdapterOnInsert(int position, int reqType) {
        if (mAdapter == null) {
            mAdapter = getAdapter();
            mAdapter.notifyDataSetChanged();
        } else if(reqType == 17) {
            mAdapter.notifyItemRangeChanged(position, masterList.size());
        } else {
            mAdapter.notifyItemRangeInserted(position, masterList.size() - position);
        }
    }

    /**
     * Even with nothing to add, the adapter is created if needed and refreshed so the view
     * reflects the current list.
     */
    public void notifyEmptyAdapter() {
        if (mAdapter == null) {
            mAdapter = getAdapter();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before any view exists, so the offline path in onCreateView can append to
        // it.
        masterList = new ArrayList<Object>();
        // The comma list is lower-cased and split; a repeated entry does no harm because the list
        // is only used with contains.
        supportedActivities = Arrays.asList(
                "wow,news,vibe,menu,channel,channels,cricket,currentaffairs,donors,epapers,feedback,genre,group,groups,l2genre,list-large,list-small,livechannels,lol,map1,memes,photos,polls,popular,timeline,topics,trailers,webview,youtube,people,feedback,member,tag,alltopics,testseries,topicsearch,jobs,issues,customtabview,dynamictabs,classifieds,nearby,news_foryou,news_foryou_2,industry,company,product,leaders,localtv".toLowerCase().split(","));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.wow_fragment, container, false);
        // Binding must come first because setRecyclerView and setupAdapter use the bound views.
        // Loading starts only after the adapter is in place, from saved data when offline and from
        // the network otherwise.
        ButterKnife.bind(this, v);
        setRecyclerView();
        setupAdapter();
        if (!Util.isConnectedToNetwork(getActivity())) {
            displayOfflineData();
        } else {
            loadInitialHeaderFeed();
        }
        moreButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExploreDialog();
            }
        });
        shareButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Shares the card currently centred in the carousel, and only when that entry
                    // is a CommunityPost; a SeeAllCard or an out-of-range index shares nothing.
                    // Empty fields are passed on as null.
                    int currentItemPosition = 0;

                    if (recyclerView != null) {
                        currentItemPosition = recyclerView.getCurrentItem();
                    }
                    CommunityPost post = null;
                    if ((currentItemPosition < masterList.size())
                            && (masterList.get(currentItemPosition) instanceof CommunityPost)) {
                        post = (CommunityPost) masterList.get(currentItemPosition);
                    }
                    if (post != null) {
                        String title = null;
                        String postId = null;
                        String link = null;
                        String webtoOpenFromApp = null;
                        String img = null;
                        if (!TextUtils.isEmpty(post.getTitle())) {
                            title = post.getTitle();
                        }
                        if (!TextUtils.isEmpty(post.getPostId())) {
                            postId = post.getPostId();
                        }
                        if (!TextUtils.isEmpty(post.getLink())) {
                            link = post.getLink();
                        }

                        if (!TextUtils.isEmpty(post.getPVLink())) {
                            webtoOpenFromApp = post.getPVLink();
                        }

                        // Only the first image of the large-card image list is shared.
                        List<String> resources = Util.getImagesForLargeCard(post);
                        if (!CollectionUtils.isEmpty(resources)) {
                            img = resources.get(0);
                        }
                        // Direct-link posts use their own share helper. Posts with a title and a
                        // news type id other than "96" use the "community" share path, and all
                        // others use the second NewsShareOthers constructor.
                        if (post.isDirectLink()) {
                            Utils.shareIsDirectPostLink(getActivity(), post);
                        } else if (!TextUtils.isEmpty(title) && !"96".equals(post.getNewsTypeId())) {
                            new NewsShareOthers((Activity) context, "community").execute(title,
                                    link, img, postId, webtoOpenFromApp, String.valueOf
                                            (post.getStatus()));
                        } else {
                            new NewsShareOthers(getActivity(), true).execute(title, link, img, postId, webtoOpenFromApp, String.valueOf
                                    (post.getStatus()));
                        }

                    }

                } catch (Exception e) {
                    // Any failure while reading the post or starting the share is logged and the
                    // click is ignored.
                    Timber.e(e, "Exception sharing the current card");
                }
            }
        });
        return v;
    }

    @Override
    public void onDestroyView() {
        // Tears down view-bound state: bus registration, scroll listeners and the adapter. The
        // adapter is detached from the view and set to null, so the next onCreateView builds a new
        // one for the new RecyclerView. Failures are logged and super is still called.
        try {
            BusHandler.getInstance().getBus().unregister(this);
            if (recyclerView != null) {
                recyclerView.clearOnScrollListeners();
            }
            if (mAdapter != null) {
                mAdapter.destroy();
                mAdapter = null;
                if (recyclerView != null) {
                    recyclerView.setAdapter(null);
                }

            }
            Utils.unbindDrawables(getView());
        } catch (Exception e) {
            try {
                Log.e(TAG, "Exception in unregistering from BUS " + e);
            } catch (Exception ex) {
                Timber.e(ex, "Exception destroying the adapter");
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onErrorResponse(VolleyError errorResponse, int reqType) {
        if (verticleSwipeRefreshLayout != null) {
            verticleSwipeRefreshLayout.setRefreshing(false);
        }
        if (reqType == 11 || reqType == 17) {
            if (progressBarView != null) {
                progressBarView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            BusHandler.getInstance().getBus().unregister(this);
        } else {
            BusHandler.getInstance().getBus().register(this);
        }
    }

    @Override
    public void onItemClicked(int clickPosition, String clickTag, String title) {
        if (!CollectionUtils.isEmpty(masterList) && masterList.size() > clickPosition) {
            if (masterList.get(clickPosition) instanceof CommunityPost) {
                ViewPagerDataSet.getInstance().setNextBatchId(nextBatchIdOfMainFeed);
                ViewPagerDataSet.getInstance().setUrl(mainFeedUrl);
                ViewPagerDataSet.getInstance().setPosts(masterList);
                ViewPagerDataSet.getInstance().setqParams(mainFeedQParams);
                ViewPagerDataSet.getInstance().setFeedTypeId(600);
            }
            ViewPagerDataSet.getInstance().setClassInstance(this.toString());
        }
    }

    @Override
    public void onRefresh() {
        if (Util.isConnectedToNetwork(getActivity())) {
            refreshPage();
        } else {
            if (verticleSwipeRefreshLayout != null) {
                verticleSwipeRefreshLayout.setRefreshing(false);
            }
            Toast.makeText(getActivity(), R.string.no_network, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Object object, int type) {
        if (getActivity() == null || object == null || !isAdded()) {
            return;
        }

        String firstETag = null;
        String nextBatchId = null;
        BucketResponse bucketResponse = null;
        PostResponse postResponse = null;
        if (type == 11 || type == 12
                || type == 17) {
            if (object instanceof BucketResponse) {
                bucketResponse = (BucketResponse) object;
                firstETag = bucketResponse.getEtag();
                nextBatchId = bucketResponse.getNextBatchId();
            } else if (object instanceof PostResponse) {
                postResponse = (PostResponse) object;
                firstETag = postResponse.getEtag();
                nextBatchId = postResponse.getNextBatchId();
            }
        } else {
            return;
        }
        if (verticleSwipeRefreshLayout != null) {
            verticleSwipeRefreshLayout.setRefreshing(false);
        }
        // An empty response changes nothing, except that an empty first batch on an empty list
        // shows the "no news" text and hides both buttons.
        if (Util.isEmpty(postResponse) && Util.isEmpty(bucketResponse)) {
            if (type == 11 && CollectionUtils.isEmpty(masterList)) {
                if (progressBarView != null) {
                    progressBarView.setVisibility(View.GONE);
                }
                if(mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                noPostsData.setVisibility(View.VISIBLE);
                noPostsData.setText(R.string.no_news_found);
                moreButtonView.setVisibility(View.GONE);
                shareButtonView.setVisibility(View.GONE);
            }
            return;
        }
        // Only the first batch sets the etag that later pull-to-refresh requests send.
        if (type == 11) {
            firstETagForMainFeed = firstETag;
        }
        // A refresh replaces the feed: paging state is reset and the list is cleared before the
        // new items are added.
        if (type == 17) {
            noPostsData.setVisibility(View.GONE);
            shareButtonView.setVisibility(View.VISIBLE);
            moreButtonView.setVisibility(View.VISIBLE);
            resetData();
            clearMasterList();
        }

        // Stored after the refresh reset so the new values replace the zeros it set.
        nextBatchIdOfMainFeed = nextBatchId;
        etagOfMainFeed = firstETag;

        // Only first batches are cached offline, and bucket responses are converted to a
        // PostResponse first; the cached copy is taken before hidden posts are filtered out.
        if (type == 11) {
            if (!Util.isEmpty(postResponse)) {
                saveOffileData(postResponse);
            } else if (!Util.isEmpty(bucketResponse)) {
                saveOffileData(Util.getPostResponseFromDetailedData(bucketResponse));
            }
        }
        List<Object> items = new ArrayList<>();

        if (!Util.isEmpty(bucketResponse)) {
            List<BucketModel> bucketModels = bucketResponse.getBuckets();
            List<BucketModel> bucketWithoutHiddenPosts = removeHiddenPostsFromBucket(bucketModels);
            items.addAll(Utils.updateChannelNameInBucket(bucketWithoutHiddenPosts));
        } else if (!Util.isEmpty(postResponse)) {
            List<CommunityPost> postWithoutHiddenPosts = removeHiddenPosts(postResponse.getPosts());
            items.addAll(Utils.updateChannelName(postWithoutHiddenPosts));
        }

        // If filtering leaves nothing, displayFeed is not called; for a refresh, the list has
        // already been cleared by this point.
        if (!CollectionUtils.isEmpty(items)) {
            displayFeed(type, items);
        }
    }

    /**
     * A null batch id stops paging. Batch "0" is sent as type 11 and shows the progress bar, while
     * any other id is sent as type 12. Without a network only a toast is shown and no request is
     * made.
     */
    public void refillMainFeed(String nextBatchId) {
        if (nextBatchId == null) {
            return;
        }
        String url = getMainFeedUrl(nextBatchId);

        if (TextUtils.isEmpty(url)) {
            return;
        }
        ResponseHandler handler = new ResponseHandler(getActivity());
        handler.setClazz(Util.getResponseType(url, PostResponse.class));
        handler.setListener(this);
        handler.setType("0".equals(nextBatchId) ? 11 : 12);
        handler.setFindStats(true);

        if ("0".equals(nextBatchId)) {
            progressBarView.setVisibility(View.VISIBLE);
        }
        if (Util.isConnectedToNetwork(getActivity())) {
            handler.makeRequest(url);
        } else {
            Util.displayNoNetworkToast(getActivity());
        }
    }

    /**
     * posts must be non-null, because its size is read before the try block. Hidden ids are loaded
     * from the local database and matching posts are skipped. If no ids are hidden every post is
     * kept, and on an exception the posts copied so far are returned.
     */
    public List<CommunityPost> removeHiddenPosts(List<CommunityPost> posts) {
        List<CommunityPost> newPosts = new ArrayList<>(posts.size());
        try {
            List<String> hiddenPosts = getDetailedDBProvider().getHiddenPosts();
            if (!CollectionUtils.isEmpty(hiddenPosts)) {
                for (CommunityPost post : posts) {
                    if (!hiddenPosts.contains(post.getPostId())) {
                        newPosts.add(post);
                    }
                }
            } else {
                newPosts.addAll(posts);
            }
        } catch (Exception e) {
        }
        return newPosts;
    }

    /**
     * Stores the response as JSON for displayOfflineData and clears the country preference's
     * first-time-request flag.
     */
    public void saveOffileData(PostResponse postResponse) {
        String objString = new Gson().toJson(postResponse);
        CommunitySharedPref.getInstance().putPopularOfflineData(objString);
        CountrySharedPreference.getInstance().setIsFirstTimeRequest(false);

    }

    public void setRecyclerView() {
        // Cards move horizontally and side cards shrink to 95% of full size; the scroll listener
        // only forwards to the base class.
        recyclerView.setOrientation(DSVOrientation.HORIZONTAL);
        recyclerView.setItemTransitionTimeMillis(100);
        recyclerView.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1f)
                .setMinScale(0.95f)
                .build());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The swipe layout reports pulls to onRefresh, and the empty text starts hidden.
        verticleSwipeRefreshLayout.setOnRefreshListener(this);
        noPostsData.setVisibility(View.GONE);
    }

    /**
     * Reuses an existing adapter but reattaches it if the view currently has none.
     */
    public void setupAdapter() {
        if (mAdapter == null) {
            mAdapter = getAdapter();
        }
        if (recyclerView != null && recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(mAdapter);
        }

    }

    public void showToastMsg(String msg) {
        ToastMaster.showToast(getActivity(), msg, Toast.LENGTH_SHORT);
    }

    /**
     * Stores the language id in the fragment arguments under EXTRA_LANG_ID.
     */
    public static Fragment newInstance(String langId) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_LANG_ID, langId);
        Fragment fragment = new WowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Intentionally empty: this page does not remove cards when a post is hidden.
     */
    @Override
    public void hidePost(int position) {
        // we do not need tis in this case
    }

    /**
     * Always false, so pull-to-refresh never asks for the next batch on this page.
     */
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
    }

    /**
     * "popular" is sent as the pagename query parameter and selects explore tab "3".
     */
    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
