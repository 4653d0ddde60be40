/*
 * Provides the local notifications tab, a small-card feed that requests nearby notifications for
 * the current member. Fetching, paging and the coordinates come from the parent fragment. This
 * class only supplies the page name, card type and two URLs built from the same parameters.
 */
package com.sylalix.mobile.home.navigation.notifications.tabs;

import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;

public class NotificationLocalFragment extends NotificationRecyclerViewFragment {
    private static final String TAG = NotificationLocalFragment.class.getSimpleName();
    public static final String PAGE_NAME = "notifications_local";

    /**
     * Takes no arguments, so every instance is configured the same way.
     */
    public static NotificationLocalFragment newInstance() {
        return new NotificationLocalFragment();
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getCardType() {
        return "small";
    }

    /**
     * Rebuilds the inherited parameter list each time and points mainFeedUrl at the nearby
     * endpoint for this member. The latitude and longitude fields come from the parent class and
     * may be null if it set none.
     */
    @Override
    public String getMainFeedUrl(String additionalParams) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("latitude", latitude));
        mainFeedQParams.add(Util.getNameValuePair("longitude", longitude));
        mainFeedUrl = "https://api.newsfeed.example/rest-2/restapi/notifications/nearby/member/" + AppContext.getMemberId() + "/batch/";
        return Util.buildUrl(mainFeedUrl, additionalParams, mainFeedQParams);
    }

    /**
     * Same as getMainFeedUrl except the etag is supplied by the caller rather than read from
     * etagOfMainFeed.
     */
    @Override
    public String getPullToRequestUrl(String etag, String additionalParams) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("latitude", latitude));
        mainFeedQParams.add(Util.getNameValuePair("longitude", longitude));
        mainFeedUrl = "https://api.newsfeed.example/rest-2/restapi/notifications/nearby/member/" + AppContext.getMemberId() + "/batch/";
        return Util.buildUrl(mainFeedUrl, additionalParams, mainFeedQParams);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onResume() {
        // Only calls the parent. Unlike the activities, this fragment logs no screen view of its
        // own here.
        super.onResume();
    }
}
