/*
 * Pages through the local trending video feed in the auto-playing snapping list of its base
 * activity. BuildParcelData settles the header title. Both the first-load and pull-to-refresh
 * paths end in getPullToRequestUrl, which builds the batch URL with the etag, the current user id
 * and the page name. Otto post-change events go to updatePost, and each resume logs a screen view.
 */
package com.sylalix.mobile.search;

import android.content.Intent;
import android.text.TextUtils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.constants.PageNameConstants;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.other.AutoPlaySnapperSimpleRecyclerViewActivity;
import com.sylalix.mobile.utils.Util;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * The full list of local trending videos, from the same batch endpoint as the discover carousel's
 * "see all".
 */
public class TrendingVideosActivity extends AutoPlaySnapperSimpleRecyclerViewActivity {

    public static final String PAGE_NAME = PageNameConstants.PAGE_TRENDING_VIDEOS_LIST;
    private static final String TAG = TrendingVideosActivity.class.getSimpleName();
    private static final String TRENDING_VIDEOS_URL = "https://api.newsfeed.example/pvrest-2/restapi/v3/vposts/localtrendingfeed/batch/";

    @Override
    public void BuildParcelData(Intent intent) {
        // A missing or empty "key.title" extra falls back to the trending tab label.
        title = intent.getStringExtra("key.title");
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.tab_trending);
        }
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getHeaderTitle() {
        return title;
    }

    @Override
    public String getMainFeedUrl(String batchId) {
        // The main feed reuses the refresh builder with the stored main-feed etag, so both kinds
        // of request carry the same parameters.
        return getPullToRequestUrl(etagOfMainFeed, batchId);
    }

    @Override
    public String getPullToRequestUrl(String etag, String batchId) {
        // The query list and mainFeedUrl are set again on each call, so the shared fields hold the
        // latest request's values.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = TRENDING_VIDEOS_URL;
        return Util.buildUrl(mainFeedUrl, batchId, mainFeedQParams);
    }

    @Override
    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        updatePost(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }
}
