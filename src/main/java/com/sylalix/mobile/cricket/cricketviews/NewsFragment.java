/*
 * Shows cricket news as a paged RecyclerView feed inside a tab fragment, loading batches from a
 * REST search endpoint through ResponseHandler. The first page is request type 15; it replaces the
 * list, and it is cached in DetailedDBProvider under a projection id built from the filter
 * preferences. Each later page is type 16; it is requested when scrolling nears the end and is
 * appended. nextBatchId carries the paging cursor between responses and requests, and the urls set
 * stops the same batch URL from being sent twice. The list and cursor are lent to ViewPagerDataSet
 * on item click and taken back in onResume.
 */
package com.sylalix.mobile.cricket.cricketviews;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.DetailedDBProvider;
import com.sylalix.mobile.cache.ViewPagerDataSet;
import com.sylalix.mobile.core.Post;
import com.sylalix.mobile.detailed.BucketModel;
import com.sylalix.mobile.detailed.BucketResponse;
import com.sylalix.mobile.filters.FilterSharedPreferences;
import com.sylalix.mobile.home.views.main.adapters.MainFeedRecyclerViewAdapter;
import com.sylalix.mobile.other.CommonBucket;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.pagination.PaginationPreferences;
import com.sylalix.mobile.pagination.URLHelper;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NewsFragment extends CricketScoreBaseFragment implements ResponseHandler.ResponseHandlerListener, OnNewsItemClickListener {
    private static final String TAG = NewsFragment.class.getSimpleName();
    int typeIdPref = 1;
    public String MATCH_ID;
    public String MATCH_START_DATE;
    public String MATCH_STATUS;
    public static final String PAGE_NAME = "cricket_news";
    /**
     * Holds offline-built CommonBucket wrappers from callOffline; the adapter is fed from
     * mBucketList, not this list.
     */
    private List<CommonBucket> mContentItems;
    private LinearLayoutManager layoutManager;
    private MainFeedRecyclerViewAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * URLs already requested since the last refresh; Set.add returning false is what blocks a
     * duplicate request.
     */
    private Set<String> urls;
    /**
     * The most recent type 16 URL sent, removed from urls on error so that batch can be requested
     * again.
     */
    private String lastNextUrl;
    private String title;
    /**
     * Paging cursor taken from each response; "0" asks for the first batch, and null stops further
     * paging.
     */
    private String nextBatchId = "0";
    private String latestBatchId = "0";
    private String genreid = "1";
    public String status = null;
    private FilterSharedPreferences filterPreferences;
    int i = 0;
    private View bottomProgressBar;
    /**
     * The single list shared by reference with every adapter built in callAdapter and with
     * ViewPagerDataSet, so clearing or appending here changes what they see.
     */
    private List<Object> mBucketList;

    private List<Post> freshBreakingNews;
    private DetailedDBProvider detailData;
    private TextView cricketNewsNotFound;
    private Button scrolltotop;
    private CricketNewsHeaderView cricketNewsHeaderView;
    private View view;
    private int genreIdPref = 0;
    private int countryIdPref;
    private int channelIdPref;
    private String languageIdPref;
    private int dateIdPref;
    /**
     * Count of in-flight requests, incremented when a request is sent and decremented on response
     * or error, clamped at zero.
     */
    private int reqCount;
    private int mFirstVisibleItem;
    private int scrollingUpCount;
    private int mCurrentVisibleItem; // TO get the current visible item in the recyclerview

    /**
     * The lists and the DB provider exist before any view does, so refresh and the response
     * callbacks can use them at once.
     */
    public NewsFragment() {
        mContentItems = new ArrayList<>();
        mBucketList = new ArrayList<>();
        detailData = new DetailedDBProvider();
    }

    /**
     * bottomProgressBar is only assigned in onCreateView; the activity check skips the call once
     * the fragment is detached.
     */
    private void DismissProgressBar() {
        if (getActivity() != null) {
            bottomProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the type 15 response: a non-empty bucket list replaces mBucketList, gets a new
     * adapter and is cached; a null or empty one clears the feed and shows the "no news" text.
     */
    private void appendFirstResponse(int requestType, BucketResponse response) {
        // Stores the cursor first so the next scroll-triggered request asks for the batch after
        // this page.
        nextBatchId = response.getNextBatchId();
        List<BucketModel> genreBuckets = response
                .getBuckets();
        if ((requestType == 15)) {
            if (genreBuckets != null && !genreBuckets.isEmpty()) {
                if (genreBuckets.size() > 0) {
                    cricketNewsNotFound.setVisibility(View.GONE);
                    mBucketList.clear();
                    storeListBuckets(genreBuckets);
                    callAdapter();

                    detailData.insert(response, getProjectionId()); // caching of first page of news

                }
            } else {
                mBucketList.clear();
                callAdapter();
                cricketNewsNotFound.setText(R.string.no_news_found);
                cricketNewsNotFound.setVisibility(View.VISIBLE); // text view is set no news found
            }
        }
    }

    /**
     * Appends a type 16 page without rebuilding the adapter; for example, with 20 items shown and
     * 10 new buckets, the range 20 to 29 is reported as inserted.
     */
    private void appendSecondResponse(int requestType, BucketResponse response) {
        nextBatchId = response.getNextBatchId();

        int index = 0;
        if (layoutManager != null) {
            // Read before storeListBuckets so the index is the first position of the new items.
            index = layoutManager.getItemCount();
        }

        List<BucketModel> genreBuckets = response
                .getBuckets();
        storeListBuckets(genreBuckets);
        mAdapter.notifyItemRangeInserted(index, genreBuckets.size());
    }

    /**
     * Builds a fresh adapter over mBucketList each time, so callers must fill or clear the list
     * before calling; the "small" card type and this fragment's toString() are passed to it.
     */
    private void callAdapter() {

        if (!Util.isConnectedToNetwork(getActivity())) {
            callOffline();
        }

        mAdapter = new MainFeedRecyclerViewAdapter(getActivity(), mBucketList, PAGE_NAME, toString());
        mAdapter.setNewsItemClickListener(this);
        mAdapter.setCardType("small");
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Wraps the cached buckets for the current projection and places a bucket of cached breaking
     * news at position 0.
     */
    private void callOffline() {
        mContentItems = getCommonList(detailData.getCricketNews(getProjectionId()));
        freshBreakingNews = detailData.getNewslistitems(getProjectionId());
        CommonBucket breakingNewsBucket = new CommonBucket();
        breakingNewsBucket.setList(freshBreakingNews);

        if (!mContentItems.isEmpty()) {
            mContentItems.add(0, breakingNewsBucket);
        } else {
            mContentItems.add(breakingNewsBucket);
        }
    }

    /**
     * Wraps each BucketModel in a CommonBucket of type 1, keeping order; an empty input gives an
     * empty list.
     */
    private List<CommonBucket> getCommonList(List<BucketModel> list) {
        List<CommonBucket> commonBuckets = new ArrayList<>();
        for (int index = 0; index < list.size(); index++) {
            CommonBucket innerObj = new CommonBucket();
            innerObj.setList(list.get(index));
            innerObj.setType(1);
            commonBuckets.add(innerObj);
        }
        return commonBuckets;
    }

    /**
     * Reloads the filter preferences into the fields and combines them with genreid ("1" gives 1)
     * into the key used for both reading and writing the news cache.
     */
    private long getProjectionId() {
        filterPreferences = FilterSharedPreferences.getInstance();
        countryIdPref = filterPreferences.getCountry();
        channelIdPref = filterPreferences.getChannel();
        languageIdPref = filterPreferences.getLanguage();
        typeIdPref = filterPreferences.getType();
        genreIdPref = Integer.valueOf(genreid);
        return Util.getProjectionIds(countryIdPref, genreIdPref,
                channelIdPref, languageIdPref, typeIdPref);
    }

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity's "key.title" extra becomes part of the search parameters in every
        // request URL.
        title = getActivity().getIntent().getStringExtra("key.title");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.cricket_detail_page, container, false);
        scrolltotop = (Button) view.findViewById(R.id.scrolltotop);
        cricketNewsNotFound = (TextView) view.findViewById(R.id.cricketNewsNotFound);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        bottomProgressBar = view.findViewById(R.id.progressBarBottom);

        TypefaceUtils.setFontRegular(scrolltotop, getActivity(),
                AppContext.getInstance().getLanguageId());

        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // The list is laid out through layoutManager, which the paging and scroll-to-top checks
        // below query for positions.
        mRecyclerView.setHasFixedSize(true);
        cricketNewsNotFound.setVisibility(View.GONE);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only checked when scrolling settles and rows are attached, since
                // findFirstVisibleItemPosition has no valid position otherwise.
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    int firstVisibleItem = layoutManager
                            .findFirstVisibleItemPosition();
                    showStartButton(firstVisibleItem);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Fires when the last visible row is within five rows of the end; with 20 items,
                // last visible position 15 gives 15 <= 15 and triggers. It fires on every scroll
                // step, and the urls set stops the repeats.
                if (layoutManager.getItemCount() - 5 <= layoutManager
                        .findLastVisibleItemPosition()) {
                    if (nextBatchId != null && mAdapter.getItemCount() > 1) {
                        nextRequest();
                    }
                }
            }
        });

        scrolltotop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRecyclerView.getLayoutManager().scrollToPosition(0);
                view.setVisibility(View.GONE);
            }
        });
        return view;
    }

    /**
     * Called when the tab is shown: reads the match extras into the header view, then builds an
     * empty adapter and reloads from the start; any exception is swallowed.
     */
    @Override
    public void callTabFragement() {
        cricketNewsNotFound.setVisibility(View.GONE);
        try {
            Intent intent = getActivity().getIntent();
            if (intent != null) {
                try {
                    MATCH_ID = intent.getStringExtra("matchid");
                    MATCH_STATUS = intent.getStringExtra("m_status");
                    MATCH_START_DATE = intent.getStringExtra("match_startDate");
                    cricketNewsHeaderView = new CricketNewsHeaderView(getActivity(), MATCH_ID, MATCH_START_DATE, MATCH_STATUS);
                } catch (Exception e) {

                }
            }
            callAdapter();
            refresh();

        } catch (Exception ex) {

        }
    }

    /**
     * Builds the query string from the current filters and the title; the channel parameter is
     * added only when a channel is set, so channel 0 leaves it out.
     */
    public String getParams() {
        FilterSharedPreferences filterPreferences = FilterSharedPreferences.getInstance();
        countryIdPref = filterPreferences.getCountry();
        channelIdPref = filterPreferences.getChannel();
        languageIdPref = filterPreferences.getLanguage();
        dateIdPref = filterPreferences.getDate1();
        typeIdPref = filterPreferences.getType();
        String channel = "";
        if (channelIdPref != 0) {
            channel = "&channel=" + channelIdPref;
        }
        String searchParam = Util.getSearchParams(title, typeIdPref, dateIdPref);
        return searchParam + "&" + Util.getDefaultParamsOld() + channel;
    }


    /**
     * Given to ViewPagerDataSet on item click so the receiver can build further batch URLs with
     * the same filters as this feed.
     */
    private URLHelper urlHelper = new URLHelper() {
        @Override
        public String getParams() {
            FilterSharedPreferences filterPreferences = FilterSharedPreferences.getInstance();
            countryIdPref = filterPreferences.getCountry();
            channelIdPref = filterPreferences.getChannel();
            languageIdPref = filterPreferences.getLanguage();
            dateIdPref = filterPreferences.getDate1();
            typeIdPref = filterPreferences.getType();
            String channel = "";
            if (channelIdPref != 0) {
                channel = "&channel=" + channelIdPref;
            }
            String searchParam = Util.getSearchParams(title, typeIdPref, dateIdPref);
            return searchParam + "&" + Util.getDefaultParamsOld() + channel;
        }

        @Override
        public String getUrl() {
            // Uses the cursor held by ViewPagerDataSet rather than nextBatchId, so the URL follows
            // whatever batch the singleton holds when called.
            String nextId = ViewPagerDataSet.getInstance().getNextBatchId();
            String lastId = ViewPagerDataSet.getInstance().getLatestBatchId();
            return "https://api.newsportal.example/pvrest-2/restapi/posts/searchhighlights/batch/" + nextId + "?userid=" + AppContext.getCurrentUserId() + "&" + getParams() + "&pagename=cricket";
        }
    };

    @Override
    public void onDestroyView() {
        // Listeners are cleared and the adapter destroyed before the view is released, so no
        // scroll callback can reach a null adapter; failures are logged, and super still runs.
        try {
            if (mRecyclerView != null) {
                mRecyclerView.clearOnScrollListeners();
            }
            if (mAdapter != null) {
                mAdapter.destroy();
                mAdapter = null;
            }
            Utils.unbindDrawables(view);
        } catch (Exception ex) {
            Log.e(TAG, "Exception destroying the adapter " + ex);
        }
        super.onDestroyView();
    }

    @Override
    public void onErrorResponse(VolleyError error, int reqType) {
        try {
            if (getActivity() != null) {
                // Clamped back to zero below if more replies than requests arrive.
                reqCount--;
                if (reqType == 16 && urls != null) {
                    // Only type 16 URLs are released; a failed first-page URL stays in urls until
                    // the next refresh resets the set.
                    urls.remove(lastNextUrl);
                }
                DismissProgressBar();
                hideProgress();
                if (reqCount < 0) {
                    reqCount = 0;
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onItemClicked(int index, String contentClicked, String title) {

        // Hands the cursor, URL helper and the shared list itself to the singleton, tagged with
        // this instance's toString() so onResume can tell its own handoff from another fragment's.
        ViewPagerDataSet.getInstance().setNextBatchId(nextBatchId);
        ViewPagerDataSet.getInstance().setLatestBatchId(latestBatchId);
        ViewPagerDataSet.getInstance().setUrlHelper(urlHelper);
        ViewPagerDataSet.getInstance().setPosts(mBucketList);
        ViewPagerDataSet.getInstance().setClassInstance(toString());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Acts only when this fragment is visible and it stored the current handoff, then takes
        // back the cursors and clears the singleton so the state is not reused.
        if (getUserVisibleHint() && toString().equals(ViewPagerDataSet.getInstance().getClassInstance())) {
            latestBatchId = ViewPagerDataSet.getInstance().getLatestBatchId();
            nextBatchId = ViewPagerDataSet.getInstance().getNextBatchId();
            ViewPagerDataSet.getInstance().setClassInstance(null);
            ViewPagerDataSet.getInstance().setUrlHelper(null);
            ViewPagerDataSet.getInstance().setLatestBatchId(null);
            ViewPagerDataSet.getInstance().setNextBatchId(null);
            ViewPagerDataSet.getInstance().setBuckets(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the paging cursor and genre so they outlive the fragment; the latest-batch value
        // is reset to null.
        PaginationPreferences.getInstance().putLateastBatch(null);
        PaginationPreferences.getInstance().putNextBatch(
                nextBatchId);
        PaginationPreferences.getInstance().setGenreId(genreid);
    }

    @Override
    public void onResponse(Object response, int reqType) {
        if (getActivity() != null) {
            reqCount--;
            if (reqCount < 0) {
                reqCount = 0;
            }
            DismissProgressBar();
            try {
                // A response of another type throws here and is dropped silently by the catch
                // below.
                BucketResponse res = (BucketResponse) response;
                hideProgress();
                if (res == null) {
                    return;
                }
                // Dispatches on the type set in requestFirst (15) or nextRequest (16); any other
                // type is ignored.
                if (reqType == 15) {
                    appendFirstResponse(reqType, res);
                } else if (reqType == 16) {
                    appendSecondResponse(reqType, res);
                }
            } catch (Exception ex) {

            }
        }
        // Runs even when the activity is gone, so the base-class progress is hidden in every case.
        hideProgress();
    }

    @Override
    public void hidePost(int position) {
        // Position must be valid in mBucketList or remove throws; the whole list is then redrawn.
        mBucketList.remove(position);
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    /**
     * Restarts the feed: reads the cache first, empties the shared list and its views, and resets
     * both cursors to "0"; offline it shows the cached page with a toast, and online it requests
     * batch 0.
     */
    public void refresh() {
        // A new set lets batch URLs requested before the refresh be sent again.
        urls = new HashSet<>();
        List<BucketModel> models = detailData.getCricketNews(getProjectionId());
        if (mBucketList != null) {
            mBucketList.clear();
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
            mRecyclerView.getLayoutManager().removeAllViews();
        }
        nextBatchId = "0";
        latestBatchId = "0";

        if (!Util.isConnectedToNetwork(getActivity())) {
            mBucketList.addAll(models);
            Toast.makeText(getActivity(), getResources().getString(R.string.no_network), Toast.LENGTH_LONG).show();
            callAdapter();
        } else {
            requestFirst(genreid, nextBatchId, nextBatchId.equals("0"));
        }
    }

    /**
     * Shows the scroll-to-top button only while the user scrolls up past item 8, and hides it when
     * scrolling down or within the first five rows. For example, first visible moving 12 to 10
     * shows it; then 10 to 11 hides it.
     */
    private void showStartButton(int firstVisibleItem) {

        if (mFirstVisibleItem != firstVisibleItem) {
            if (firstVisibleItem < mCurrentVisibleItem) {
                scrollingUpCount++;
                if (firstVisibleItem > 8 && scrollingUpCount > 0) {
                    scrolltotop.setVisibility(View.VISIBLE);
                }
            } else {
                scrollingUpCount--;
                if (scrollingUpCount <= 0) {
                    scrollingUpCount = 0;
                }
                scrolltotop.setVisibility(View.GONE);
            }
            // Both fields always hold the same last-seen position, which is the baseline for the
            // next direction check.
            mCurrentVisibleItem = mFirstVisibleItem = firstVisibleItem;
        }
        if (firstVisibleItem <= 4) {
            scrolltotop.setVisibility(View.GONE);
        }
    }

    private void showProgressBar() {
        bottomProgressBar.setVisibility(View.VISIBLE);

    }

    private void nextRequest() {
        try {

            filterPreferences = FilterSharedPreferences.getInstance();
            countryIdPref = filterPreferences.getCountry();
            channelIdPref = filterPreferences.getChannel();
            languageIdPref = filterPreferences.getLanguage();
            dateIdPref = filterPreferences.getDate1();
            typeIdPref = filterPreferences.getType();

            String channel = "";
            if (channelIdPref != 0) {
                channel = "&channel=" + channelIdPref;
            }

            // A null cursor means the server returned no further batch, so paging stops here.
            if (nextBatchId == null) {
                return;
            }

            String searchParam = Util.getSearchParams(title, typeIdPref, dateIdPref);
            String genreUrl = "https://api.newsportal.example/pvrest-2/restapi/posts/searchhighlights/batch/" + nextBatchId + "?userid=" + AppContext.getCurrentUserId() + "&" + getParams() + "&pagename=cricket";

            ResponseHandler mResponseHandler = new ResponseHandler(getActivity());
            mResponseHandler.setClazz(BucketResponse.class);
            mResponseHandler.setListener(this);
            mResponseHandler
                    .setType(16);

            if (Util.isConnectedToNetwork(getActivity())) {
                // The URL is added to urls before the cursor is checked, so a blank or "null"
                // cursor marks that URL as tried and later calls for it do nothing.
                if (urls.add(genreUrl)) {
                    if (nextBatchId != null
                            && !nextBatchId.trim().isEmpty()
                            && !nextBatchId.trim().toLowerCase().equals("null")) {
                        reqCount++;
                        // Remembered so onErrorResponse can release exactly this URL for a retry.
                        lastNextUrl = genreUrl;
                        mResponseHandler.makeRequest(genreUrl);
                        showProgressBar();
                    }
                }

            }

        } catch (Exception e) {
            Log.e(TAG, "Exception in nextRequest" + e);
        }
    }

    /**
     * The nextBatchId parameter hides the field; refresh passes "0". Unlike nextRequest, the URL
     * is registered in urls before the network check, so an offline attempt still blocks a repeat
     * until the next refresh.
     */
    private void requestFirst(String genreid, String nextBatchId,
                              boolean isFirstTime) {
        filterPreferences = FilterSharedPreferences.getInstance();

        try {

            filterPreferences = FilterSharedPreferences.getInstance();
            countryIdPref = filterPreferences.getCountry();
            channelIdPref = filterPreferences.getChannel();
            languageIdPref = filterPreferences.getLanguage();
            dateIdPref = filterPreferences.getDate1();
            typeIdPref = filterPreferences.getType();

            String channel = "";

            if (channelIdPref != 0) {
                channel = "&channel=" + channelIdPref;
            }
            if (nextBatchId == null) {
                return;
            }
            String searchParam = Util.getSearchParams(title, typeIdPref, dateIdPref);
            // Builds the same query as getParams inline, so the first page and later pages share
            // filters.
            String genreUrl = "https://api.newsportal.example/pvrest-2/restapi/posts/searchhighlights/batch/" + nextBatchId + "?userid=" + AppContext.getCurrentUserId() + "&" + searchParam + "&" + Util.getDefaultParamsOld() + channel + "&pagename=cricket";

            ResponseHandler mResponseHandler = new ResponseHandler(getActivity());
            mResponseHandler.setClazz(BucketResponse.class);
            mResponseHandler.setListener(this);
            mResponseHandler
                    .setType(15);
            if (urls.add(genreUrl)) {
                if (Util.isConnectedToNetwork(getActivity())) {
                    if (nextBatchId != null
                            && !nextBatchId.trim().isEmpty()
                            && !nextBatchId.trim().toLowerCase().equals("null")) {
                        reqCount++;
                        // The first page shows the base-class progress rather than the bottom bar
                        // used for later pages.
                        showProgress();
                        mResponseHandler.makeRequest(genreUrl);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Appends in server order; a null or empty list is a no-op, so callers can pass a response's
     * buckets unchecked.
     */
    private void storeListBuckets(List<BucketModel> buckets) {
        if (buckets == null || buckets.size() == 0) {
            return;
        }

        for (int index = 0; index < buckets.size(); index++) {
            mBucketList.add(buckets.get(index));
        }
    }
}
