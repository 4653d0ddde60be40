/*
 * Shows a location-filtered feed of posts, optionally narrowed to one genre, in the superclass's
 * auto-playing recycler feed. BuildParcelData reads the title, the location ids and the genre id
 * from the intent. The title serves both as the header and as a tag parameter handed to the
 * adapter. Both URL builders fill the inherited mainFeedUrl and mainFeedQParams for the unified
 * location batch endpoint, and they differ only in where the etag comes from. Post changes from
 * the bus go to updatePost, and the bus registration is dropped on destroy.
 */
package com.sylalix.mobile.detailed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.other.AutoPlaySnapperSimpleRecyclerViewActivity;
import com.sylalix.mobile.utils.Util;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class LocationGenreActivity extends AutoPlaySnapperSimpleRecyclerViewActivity {


    private static final String TAG = LocationGenreActivity.class.getSimpleName();
    /**
     * Sent as the pagename query value and logged as the screen view on each resume.
     */
    public static final String PAGE_NAME = "genre_activity";

    String locationTypeId;
    String locationId;
    String genreId;

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public void BuildParcelData(Intent intent) {
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            title = bundle.getString("key.title");
            locationTypeId = bundle.getString("location.type.id");
            locationId = bundle.getString("location.id");
            genreId = bundle.getString("genreid");
        }
    }

    /**
     * Passes the intent's title to the adapter as a tag parameter.
     */
    @Override
    public void addContentParams() {
        mAdapter.addParams("tag=" + title);
    }

    @Override
    public String getHeaderTitle() {
        // A missing or empty title falls back to the localized topic string.
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        return getResources().getString(R.string.topic);
    }

    @Override
    public String getMainFeedUrl(String suffix) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename",getPageName()));
        // The genre filter is optional. With an empty genreId, the parameters are only etag,
        // pagename and locations, in that order.
        if(!TextUtils.isEmpty(genreId)) {
            mainFeedQParams.add(Util.getNameValuePair("genre", genreId));
        }
        mainFeedUrl = "https://api.feedhub.example/pvrest-2/restapi/v3/vposts/unifiedlocation/latest/batch/";
        // No user id is sent here; the location id alone selects the feed.
        mainFeedQParams.add(Util.getNameValuePair("locations", locationId));
        return Util.buildUrl(mainFeedUrl, suffix, mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(String pullToStamp, String suffix) {
        mainFeedQParams = new ArrayList<>();
        // Pull-to-refresh takes its etag from the caller instead of etagOfMainFeed; everything
        // else matches getMainFeedUrl.
        mainFeedQParams.add(Util.getNameValuePair("etag", pullToStamp));
        mainFeedQParams.add(Util.getNameValuePair("pagename",getPageName()));
        if(!TextUtils.isEmpty(genreId)) {
            mainFeedQParams.add(Util.getNameValuePair("genre", genreId));
        }
        mainFeedUrl = "https://api.feedhub.example/pvrest-2/restapi/v3/vposts/unifiedlocation/latest/batch/";
        mainFeedQParams.add(Util.getNameValuePair("locations", locationId));
        return Util.buildUrl(mainFeedUrl, suffix, mainFeedQParams);
    }

    @Override
    public void onDestroy() {
        // The catch lets super.onDestroy run even if unregister throws.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
            // not registered with the bus
        }
        super.onDestroy();
    }

    @Override
    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        updatePost(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(getPageName(), null);
    }
}
