/*
 * Points the shared notification list at the member's news notifications endpoint, adds the etag,
 * page name and location as query values, and asks for small cards.
 */
package com.sylalix.mobile.home.navigation.notifications.tabs;

import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;

public class NotificationNewsFragment extends NotificationRecyclerViewFragment {


    private static final String TAG = NotificationNewsFragment.class.getSimpleName();
    public static final String PAGE_NAME = "notifications_news";


    public static NotificationNewsFragment newInstance() {
        return new NotificationNewsFragment();
    }

    @Override
    public String getMainFeedUrl(String nextBatchId) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        // The base onCreateView sets latitude and longitude; they may still be null if no location
        // source had a value.
        mainFeedQParams.add(Util.getNameValuePair("latitude", latitude));
        mainFeedQParams.add(Util.getNameValuePair("longitude", longitude));
        mainFeedUrl = "https://api.newsapp.example/pvrest-2/restapi/notifications/news/member/"
                + AppContext.getMemberId() + "/batch/";

        return Util.buildUrl(mainFeedUrl, nextBatchId, mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(String etagAtFirst, String nextBatchId) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagAtFirst));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("latitude", latitude));
        mainFeedQParams.add(Util.getNameValuePair("longitude", longitude));
        mainFeedUrl = "https://api.newsapp.example/pvrest-2/restapi/notifications/news/member/"
                + AppContext.getMemberId() + "/batch/";
        return Util.buildUrl(mainFeedUrl, nextBatchId, mainFeedQParams);
    }

    @Override
    public String getCardType() {
        return "small";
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
    public void onResume() {
        super.onResume();
    }
}
