/*
 * A topic list screen built on SimpleRecyclerViewActivity, configured through overrides: card
 * type, header title, empty-list text, page name, response type TopicResponse and the feed URLs.
 * Both URL methods store the base URL in the inherited mainFeedUrl and put the query parameters
 * etag, userid and pagename into mainFeedQParams, then join them with Util.buildUrl. Post change
 * events from the Otto bus go to updatePost. The activity unregisters from the bus when it is
 * destroyed.
 */
package com.sylalix.mobile.community;

import android.text.TextUtils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.TopicResponse;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.other.SimpleRecyclerViewActivity;
import com.sylalix.mobile.utils.Util;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class TopicDetailPageActivity extends SimpleRecyclerViewActivity{

    /**
     * Sent as the "pagename" query parameter and logged as the analytics screen name on each
     * resume.
     */
    public final static String PAGE_NAME = "topics";
    private static final String TAG = TopicDetailPageActivity.class.getSimpleName();

    @Override
    public String getCardType() {
        return "topic_detail";
    }

    @Override
    public String getHeaderTitle() {
        return getString(R.string.topics);
    }

    @Override
    public int getNoPostText() {
        return R.string.no_topics_found;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getMainFeedUrl(String feedUrl) {
        // The list is rebuilt on every call, so etagOfMainFeed and the current user id are read
        // fresh each time.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/dimlabels/localtopics/batch/";
        feedUrl = Util.buildUrl(mainFeedUrl, feedUrl, mainFeedQParams);
        return feedUrl;
    }

    @Override
    public String getPullToRequestUrl(String url, String feedUrl) {
        // Returns null while mainFeedUrl is still empty, that is, before getMainFeedUrl has stored
        // it.
        if (TextUtils.isEmpty(mainFeedUrl)) {
            return null;
        }
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/dimlabels/localtopics/batch/";
        feedUrl = Util.buildUrl(mainFeedUrl, feedUrl, mainFeedQParams);
        return feedUrl;
    }

    @Override
    public Class getResponseType() {
        return TopicResponse.class;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onDestroy() {
        // Any exception from unregister, such as Otto's error for an instance that was never
        // registered, is ignored so that super.onDestroy still runs.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Otto delivers the event only while this instance is registered on the bus.
     */
    @Subscribe
    @Override
    public void onPostInfoChanged(PostInfoChangedEvent postInfoChangedEvent) {
        updatePost(postInfoChangedEvent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so each return to the screen counts as a new view.
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }

}
