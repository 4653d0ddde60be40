/*
 * A profile feed tab that narrows the feed to one genre. newInstance with arguments stores the
 * member id, genre id and a member flag in a Bundle, and loadArguments reads them back into
 * fields. The two URL methods build the same path from memberId, with etag, genre, pagename and
 * userid query parameters, and differ only in where the etag comes from.
 */
package com.sylalix.mobile.profile.user;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;

public class ProfileCustomTabFragment extends ProfileDefaultTabFragment {

    /**
     * Bundle key for the genre, written by newInstance and read by loadArguments.
     */
    public static final String GENRE_ID = "genre.id";

    public String genreId;

    private static final String TAG = ProfileCustomTabFragment.class.getSimpleName();
    public static final String PAGE_NAME = "news_trending";

    /**
     * Sets no arguments, so loadArguments leaves memberId, genreId and isMember unchanged.
     */
    public static ProfileCustomTabFragment newInstance() {
        return new ProfileCustomTabFragment();
    }

    /**
     * Uses the stored etagOfMainFeed. The path takes memberId from the arguments, while the userid
     * parameter comes from AppContext. Each call to either URL method also overwrites the
     * inherited mainFeedQParams and mainFeedUrl.
     */
    @Override
    public String getMainFeedUrl(String batchId) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("genre", genreId));
        mainFeedQParams.add(Util.getNameValuePair("pagename", "news-home"));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        mainFeedUrl = "https://api.newsservice.example/pvrest-2/restapi/vposts/latest/user/" + memberId + "/batch/";
        return Util.buildUrl(mainFeedUrl, batchId, mainFeedQParams);
    }

    /**
     * Builds the same URL as getMainFeedUrl, but with the etag the caller passes in.
     */
    @Override
    public String getPullToRequestUrl(String etag, String batchId) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("genre", genreId));
        mainFeedQParams.add(Util.getNameValuePair("pagename", "news-home"));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        mainFeedUrl = "https://api.newsservice.example/pvrest-2/restapi/vposts/latest/user/" + memberId  + "/batch/";
        return Util.buildUrl(mainFeedUrl, batchId, mainFeedQParams);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void loadArguments() {

        // Keys must match the ones newInstance writes; a missing key gives null for the strings
        // and false for the boolean.
        if (getArguments() != null) {
            memberId = getArguments().getString("member.id");
            genreId = getArguments().getString(GENRE_ID);
            isMember = getArguments().getBoolean("is.member");
        }
    }

    public static Fragment newInstance(String memberId, String genreId, boolean isMember) {

        Bundle bundle = new Bundle();
        bundle.putString("member.id", memberId);
        bundle.putString(GENRE_ID, genreId);
        bundle.putBoolean("is.member", isMember);
        Fragment fragment = new ProfileCustomTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
