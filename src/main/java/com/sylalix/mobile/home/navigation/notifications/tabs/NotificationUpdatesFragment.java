/*
 * The notifications-updates tab builds the member's updates feed address for the inherited
 * notification list, which shows small cards. The first load and pull-to-refresh share buildUrl
 * and differ only in where the etag comes from: etagOfMainFeed or the caller.
 */
package com.sylalix.mobile.home.navigation.notifications.tabs;

import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;

/**
 * Tab for the member's update notifications: the same query as the news tab, on the member's
 * updates endpoint.
 */
public class NotificationUpdatesFragment extends NotificationRecyclerViewFragment {
    private static final String TAG = NotificationUpdatesFragment.class.getSimpleName();
    public static final String PAGE_NAME = "notifications_updates";

    public static NotificationUpdatesFragment newInstance() {
        return new NotificationUpdatesFragment();
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getCardType() {
        return "small";
    }

    @Override
    public String getMainFeedUrl(String additionalParams) {
        return buildUrl(etagOfMainFeed, additionalParams);
    }

    @Override
    public String getPullToRequestUrl(String etag, String additionalParams) {
        return buildUrl(etag, additionalParams);
    }

    private String buildUrl(String etag, String additionalParams) {
        // A new parameter list on each call keeps etag and pagename to one pair each in the shared
        // field.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        // The member id is read on every call, so a change of member applies to the next request.
        // mainFeedUrl holds the address before Util.buildUrl adds additionalParams and the query.
        mainFeedUrl = "https://api.newsapp.example/pvrest-2/restapi/notifications/updates/member/" + AppContext.getMemberId() + "/batch/";
        return Util.buildUrl(mainFeedUrl, additionalParams, mainFeedQParams);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }
}
