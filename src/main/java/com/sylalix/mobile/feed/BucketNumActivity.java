/*
 * Fills in the inputs of the shared recycler-view screen. BuildParcelData reads the bucket number
 * and title from the intent. getMainFeedUrl builds that bucket's batch URL with user id, etag and
 * page name as query parameters. Each resume logs a screen view under the bucket page name.
 */
package com.sylalix.mobile.feed;

import android.content.Intent;

import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.constants.PageNameConstants;
import com.sylalix.mobile.other.SimpleRecyclerViewActivity;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;

/**
 * The other posts of a story's bucket (the same news from more sources), under the story's title.
 */
public class BucketNumActivity extends SimpleRecyclerViewActivity {

    private static final String TAG = BucketNumActivity.class.getSimpleName();
    private String bucketNumber;

    @Override
    public void BuildParcelData(Intent intent) {
        // Must run before getMainFeedUrl, which puts this number into the URL path.
        bucketNumber = intent.getStringExtra("bucket.number");
        // title is an inherited field; getHeaderTitle returns it as read here.
        title = intent.getStringExtra("key.title");
    }

    @Override
    public String getHeaderTitle() {
        return title;
    }

    @Override
    public String getMainFeedUrl(String nextBatchId) {
        // The inherited params list and mainFeedUrl are rebuilt on every call, so each request
        // carries the current etag and the batch id passed in.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.feedapp.example/pvrest-2/restapi/vposts/bucket/" + bucketNumber + "/batch/";
        return Util.buildUrl(mainFeedUrl, nextBatchId, mainFeedQParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(getPageName(), null);
    }

    @Override
    public String getScreenName() {
        // The screen name is the class's simple name, distinct from the page name used for
        // analytics.
        return TAG;
    }

    @Override
    public String getPageName() {
        return PageNameConstants.PAGE_BUCKET;
    }
}
