/*
 * Lists topics in a RecyclerView and loads them page by page from a POST endpoint. onCreate picks
 * a day or night theme, binds the views and calls loadInitialTopicsFeed, which clears masterList,
 * resets the paging cursor and calls refillMainFeed. refillMainFeed sends the cursor (id, seqId,
 * rank) as the JSON body; on success it stores the next cursor and passes the topics to
 * addItemsToAdapter, which appends them to masterList and notifies the adapter. A scroll listener
 * asks for the next page when the user scrolls down near the end, and isMainFeedAPIRunning allows
 * only one request at a time. Pressing back opens HomeActivity when the activity was started with
 * "unknown" as its source page.
 */
package com.sylalix.mobile.topics;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.sylalix.mobile.BaseActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class AllTopicsActivity extends BaseActivity {

    private static final String TAG = AllTopicsActivity.class.getSimpleName();
    public static final String PAGE_NAME = "all_topics";
    // Request types passed through the feed loading methods
    private static final int REQUEST_TYPE_GET_MAIN_FEED = 11;
    /**
     * Chosen by refillMainFeed when the cursor already has an id, that is, for every page after
     * the first.
     */
    private static final int REQUEST_TYPE_GET_MAIN_FEED_CONTINUED = 12;
    /**
     * notifyAdapterOnInsert reports this type as a range change instead of an insertion.
     */
    private static final int REQUEST_TYPE_GET_MAIN_FEED_REFRESH = 17;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.progressBarBottom)
    View bottomProgressBar;
    @BindView(R.id.child_progressbar)
    ProgressBar progressBarView;
    @BindView(R.id.tv_no_postData)
    TextView noPostsData;

    private LinearLayoutManager linearLayoutManager;
    private String mainFeedUrl;
    private List<Object> mainFeed;
    /**
     * Paging cursor sent with each request; a null cursor or an empty id means there is no further
     * page to ask for.
     */
    private NextBatch nextBatchOfMainFeed;
    private List<NameValuePair> topicsQParams = new ArrayList<>();
    private SubTopicsRecyclerViewAdapter adapter;
    /**
     * Holds every topic shown; getAdapter passes this list to the adapter, and addItemsToAdapter
     * appends to it before notifying the adapter.
     */
    private List<Object> masterList;
    /**
     * Set when a request starts and cleared in the response and error listeners; while it is true,
     * refillMainFeed returns without sending anything.
     */
    private boolean isMainFeedAPIRunning;
    /**
     * Read from the "source.page" intent extra; onBackPressed compares it with "unknown".
     */
    private String sourcePage;


    public AllTopicsActivity() {
        mainFeed = new ArrayList<>();
    }

    /**
     * Creates the list on first use; the adapter is notified only when an existing list was
     * emptied.
     */
    private void clearMasterList() {
        if (masterList == null) masterList = new ArrayList<>();
        else {
            masterList.clear();
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    private void dismissBottomProgressBar() {
        bottomProgressBar.setVisibility(View.GONE);
    }

    private SubTopicsRecyclerViewAdapter getAdapter() {
        // Clearing the recycled view pool before building a new adapter drops view holders created
        // for an earlier adapter.
        mRecyclerView.getRecycledViewPool().clear();
        return new SubTopicsRecyclerViewAdapter(this, masterList, getPageName());
    }

    private String getTopicsUrl() {
        // The etag is always "0"; paging state travels in the POST body, not in these query
        // parameters.
        topicsQParams = new ArrayList<>();
        topicsQParams.add(Util.getNameValuePair("etag", "0"));
        topicsQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/dimlabels/topics";
        return Util.buildUrl("https://api.newsfeed.example/pvrest-2/restapi/dimlabels/topics", topicsQParams);
    }

    private void loadTopicsNextBatch() {
        // All four conditions must hold. The scroll listener calls this on every downward scroll,
        // so the guard keeps a second page request from starting while one is still running.
        if (!isMainFeedAPIRunning && hasReachedBottomOfLayout(2) && hasNextBatch() && hasItemsInAdapter()) {
            showBottomProgressBar();
            refillMainFeed();
        }
    }

    private void setUpRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    private void showBottomProgressBar() {
        bottomProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Adds the given objects to the master list and notifies the adapter
     *
     * @param type        request type of the feed load
     * @param dataOfPosts objects to be added in master list
     */
    public synchronized void addItemsToAdapter(int type, List<Object> dataOfPosts) {
        // The first page makes sure an adapter exists and is attached to the RecyclerView before
        // any items are added.
        if (type == REQUEST_TYPE_GET_MAIN_FEED)
            setupAdapter();

        // An empty page still notifies the adapter, so the bottom progress bar is hidden even when
        // nothing was added.
        if (CollectionUtils.isEmpty(dataOfPosts))
            notifyEmptyAdapter();
        else {
            if (masterList == null)
                masterList = new ArrayList<>();
            // For example, with 10 items already present and 5 arriving, previousSize is 10 and
            // notifyAdapterOnInsert reports 5 items inserted starting at position 10.
            int previousSize = masterList.size();
            masterList.addAll(dataOfPosts);
            notifyAdapterOnInsert(previousSize, type);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        String locale_s = Util.getLocalizationString();
        // The stored localization string becomes the default locale and is applied as an override
        // configuration; this must happen before super.attachBaseContext.
        Locale locale = new Locale(locale_s);
        Locale.setDefault(locale);
        Configuration configuration = AppContext.getInstance().getResources().getConfiguration();
        configuration.setLocale(locale);
        applyOverrideConfiguration(configuration);
        super.attachBaseContext(newBase);
    }

    @OnClick(R.id.back_btn)
    public void backButtonClick() {
        onBackPressed();
    }

    public void clearFeeds() {
        if (mainFeed != null)
            mainFeed.clear();
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    public boolean hasItemsInAdapter() {
        // Needs more than one item; an adapter holding a single item does not count.
        return adapter != null && adapter.getItemCount() > 1;
    }

    public boolean hasNextBatch() {
        return nextBatchOfMainFeed != null && !TextUtils.isEmpty(nextBatchOfMainFeed.getId());
    }

    public boolean hasReachedBottomOfLayout(int lastItem) {
        // For example, with 20 items and lastItem 2, a last visible position of 18 or more returns
        // true (18 >= 20 - 2).
        return linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.getItemCount() - lastItem;
    }

    public void loadInitialTopicsFeed() {
        if (progressBarView != null)
            progressBarView.setVisibility(View.VISIBLE);
        // Resetting the cursor to an empty NextBatch makes refillMainFeed treat the next request
        // as a first-page load.
        clearMasterList();
        resetData();
        refillMainFeed();
    }

    public void noPostsAvailable() {
        noPostsData.setText(R.string.no_news_found);
    }

    public void notifyAdapterOnInsert(int previousSize, int type) {
        if (adapter == null) {
            // With no adapter yet, one is created over the whole list and a full refresh is sent
            // instead of a ranged notification.
            adapter = getAdapter();
            adapter.notifyDataSetChanged();
        } else {
            if (type == REQUEST_TYPE_GET_MAIN_FEED_REFRESH) {
                adapter.notifyItemRangeChanged(previousSize, masterList.size());
            } else {
                // The count is only the new items: the list size minus previousSize.
                adapter.notifyItemRangeInserted(previousSize, masterList.size() - previousSize);
            }
        }

        dismissBottomProgressBar();
    }

    public void notifyEmptyAdapter() {
        if (adapter == null) {
            adapter = getAdapter();
        }
        adapter.notifyDataSetChanged();
        dismissBottomProgressBar();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // When the source page is "unknown", HomeActivity is started in a fresh task with the tab
        // and origin extras, then this activity finishes.
        if (!TextUtils.isEmpty(sourcePage) && sourcePage.equalsIgnoreCase("unknown")) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("tab.selection", "vibe.tab");
            intent.putExtra("origin_previous", getPageName());
            startActivity(intent);
        }
        finish();
        // The custom transition is applied only on devices that Util.isNotchDevice reports as
        // having no notch.
        if (!Util.isNotchDevice(AllTopicsActivity.this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int themeName = CountrySharedPreference.getInstance().getNightMode();
        // A night mode of 0 selects the day theme and any other value selects the night theme;
        // both are set before setContentView so the inflated views use them.
        if (themeName == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }

        setContentView(R.layout.activity_all_topics);
        ButterKnife.bind(this);
        masterList = new ArrayList<>();
        setUpRecyclerView();
        // The first request starts before sourcePage is read and before the scroll listener is
        // attached; results arrive later through the Volley listeners.
        loadInitialTopicsFeed();
        // The empty-state text stays hidden until a first page turns out empty or null.
        noPostsData.setVisibility(View.GONE);
        if (getIntent() != null)
            sourcePage = getIntent().getStringExtra("source.page");
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (positive dy) can trigger the next page.
                if (dy > 0) {
                    loadTopicsNextBatch();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(getPageName(), null);
    }

    public void refillMainFeed() {
        try {
            if (isMainFeedAPIRunning)
                return;
            isMainFeedAPIRunning = true;

            // A fresh cursor has null fields, and JSONObject.put with a null value stores no key,
            // so a first request sends an empty JSON body.
            if (nextBatchOfMainFeed == null)
                nextBatchOfMainFeed = new NextBatch();
            JSONObject queryObj = new JSONObject();
            queryObj.put("id", nextBatchOfMainFeed.getId());
            queryObj.put("seqId", nextBatchOfMainFeed.getSeqId());
            queryObj.put("rank", nextBatchOfMainFeed.getRank());
            // An empty cursor id selects the first-page type, which the listener uses to reset the
            // list and show the empty state.
            final int type = TextUtils.isEmpty(nextBatchOfMainFeed.getId()) ? REQUEST_TYPE_GET_MAIN_FEED : REQUEST_TYPE_GET_MAIN_FEED_CONTINUED;
            String url = Util.appendApiKey(getTopicsUrl());
            Response.Listener<JSONObject> mainFeedResponseListener = new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // A null response clears the running flag and hides the spinner; only a first
                    // page also shows the no-news text.
                    if (response == null) {
                        if (type == REQUEST_TYPE_GET_MAIN_FEED || type == REQUEST_TYPE_GET_MAIN_FEED_CONTINUED) {
                            isMainFeedAPIRunning = false;
                            if (null != progressBarView)
                                progressBarView.setVisibility(View.GONE);
                            if (type == REQUEST_TYPE_GET_MAIN_FEED) {
                                noPostsData.setVisibility(View.VISIBLE);
                                noPostsData.setText(R.string.no_news_found);
                            }
                        }
                        return;
                    }
                    if (type == REQUEST_TYPE_GET_MAIN_FEED ||
                            type == REQUEST_TYPE_GET_MAIN_FEED_CONTINUED) {
                        isMainFeedAPIRunning = false;
                        // The parsed response replaces the cursor, and a null or id-less next
                        // batch stops further paging through hasNextBatch.
                        TopicsResponse topicsResponse = new Gson().fromJson(response.toString(), TopicsResponse.class);
                        if (topicsResponse != null) {
                            nextBatchOfMainFeed = topicsResponse.getNextBatch();
                            if (null != progressBarView)
                                progressBarView.setVisibility(View.GONE);
                            if (type == REQUEST_TYPE_GET_MAIN_FEED) {
                                // The list is cleared again for a first page, so entries from an
                                // earlier load are not kept.
                                clearMasterList();
                                if (Util.isEmpty(topicsResponse)) {
                                    if (progressBarView != null)
                                        progressBarView.setVisibility(View.GONE);
                                    if (adapter != null)
                                        adapter.notifyDataSetChanged();
                                    noPostsData.setVisibility(View.VISIBLE);
                                    noPostsAvailable();

                                }
                            }
                            List<Object> filteredObjectList = new ArrayList<>();
                            // Topics are copied only when Util.isEmpty reports the response as
                            // non-empty; otherwise an empty list is passed, and addItemsToAdapter
                            // treats it as an empty page.
                            if (!Util.isEmpty(topicsResponse)) {
                                filteredObjectList.addAll(topicsResponse.getTopics());
                            }
                            addItemsToAdapter(type, filteredObjectList);
                        }
                        dismissBottomProgressBar();
                    }
                }
            };
            Response.ErrorListener mainFeedErrorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Clearing the flag on error lets a later scroll try the same page again,
                    // because the cursor is unchanged.
                    isMainFeedAPIRunning = false;
                    if (null != progressBarView)
                        progressBarView.setVisibility(View.GONE);
                    dismissBottomProgressBar();
                }
            };
            VolleyJsonObjectRequest volleyJsonObjectRequest = new VolleyJsonObjectRequest(Request.Method.POST, url, queryObj, mainFeedResponseListener, mainFeedErrorListener);
            volleyJsonObjectRequest.fireOneTime();
        } catch (JSONException e) {
        }
    }

    public void resetData() {
        // A new, empty cursor makes the next refillMainFeed request the first page.
        nextBatchOfMainFeed = new NextBatch();
        clearFeeds();
    }

    public void setupAdapter() {
        if (adapter == null) {
            adapter = getAdapter();
        }
        // set the adapter on the recycler view if it has none yet
        if (mRecyclerView != null) {
            // The adapter is attached only if the RecyclerView has none yet, so later calls leave
            // the existing adapter in place.
            if (mRecyclerView.getAdapter() == null) {
                mRecyclerView.setAdapter(adapter);
            }
        }
    }
}
