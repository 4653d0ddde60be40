/*
 * Supplies the creators tab's settings to the list behaviour inherited from TagsFragment: its card
 * type, page name, screen name and trending-profiles address. Loading the first page and
 * pull-to-refresh go through one builder, which takes an etag and a start index.
 */
package com.sylalix.mobile.home.navigation.community;

import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;

/**
 * Creators tab: the trending profiles, listed like the trending topics of TagsFragment.
 */
public class CreatorsFragment extends TagsFragment {

    public static final String PAGE_NAME = "creators_tab";
    private static final String FEED_URL = "https://api.localnews.example/rest-2/restapi/dimlabels/trendingprofiles/batch/";

    public static CreatorsFragment newInstance() {
        return new CreatorsFragment();
    }

    @Override
    public String getCardType() {
        return CardType.CREATORS.toString();
    }

    @Override
    public String getMainFeedUrl(String pageIdentifier) {
        // The stored etag of the main feed is handed to the refresh builder, so the first page and
        // refreshes share one query shape.
        return getPullToRequestUrl(etagOfMainFeed, pageIdentifier);
    }

    @Override
    public String getPullToRequestUrl(String etag, String startIndex) {
        // A new list on every call replaces the shared mainFeedQParams field, so each request
        // carries one etag and one pagename pair.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        return Util.buildUrl(FEED_URL, startIndex, mainFeedQParams);
    }

    @Override
    public String getScreenName() {
        return CreatorsFragment.class.getSimpleName();
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
