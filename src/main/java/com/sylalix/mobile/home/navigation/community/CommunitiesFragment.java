/*
 * Supplies the communities tab's settings to the list behaviour inherited from TagsFragment: its
 * card type, page name, screen name and feed address. The first page and pull-to-refresh build the
 * address the same way, from an etag and a start index. The first page differs only in taking its
 * etag from the inherited etagOfMainFeed.
 */
package com.sylalix.mobile.home.navigation.community;

import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;

/**
 * Communities tab: the communities (local topics) around the user, listed like the trending topics of TagsFragment.
 */
public class CommunitiesFragment extends TagsFragment {

    public static final String PAGE_NAME = "communities_tab";
    private static final String FEED_URL = "https://api.localnews.example/pvrest-2/restapi/dimlabels/localtopics/batch/";

    public static CommunitiesFragment newInstance() {
        return new CommunitiesFragment();
    }

    @Override
    public String getCardType() {
        return CardType.COMMUNITIES.toString();
    }

    @Override
    public String getMainFeedUrl(String pageIdentifier) {
        // The first page reuses the refresh builder with the stored etag of the main feed, so both
        // requests carry the same query.
        return getPullToRequestUrl(etagOfMainFeed, pageIdentifier);
    }

    @Override
    public String getPullToRequestUrl(String etag, String startIndex) {
        // Replacing the shared mainFeedQParams list on each call, rather than adding to it, keeps
        // earlier etag and pagename pairs from piling up across repeated requests.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        return Util.buildUrl(FEED_URL, startIndex, mainFeedQParams);
    }

    @Override
    public String getScreenName() {
        return CommunitiesFragment.class.getSimpleName();
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
