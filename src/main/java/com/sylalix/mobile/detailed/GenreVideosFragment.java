/*
 * Narrows a genre's news tab to video posts. Both URL builders send newstype "video" with the
 * genre, etag, page name and member id to the same latest-posts endpoint the parent uses. No
 * header feed is requested.
 */
package com.sylalix.mobile.detailed;

import android.os.Bundle;

import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;

public class GenreVideosFragment extends GenreNewsFragment {

    public static final String PAGE_NAME = "genre_videos";
    private static final String TAG = GenreVideosFragment.class.getSimpleName();

    public static GenreVideosFragment newInstance() {
        return new GenreVideosFragment();
    }
    @Override
    public String getMainFeedUrl(String tsMainFeed) {
        // As in the parent, genreId is added without an empty check. The main feed takes
        // etagOfMainFeed, while getPullToRequestUrl takes the caller's etag.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("newstype", "video"));
        mainFeedQParams.add(Util.getNameValuePair("genre", genreId));
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        mainFeedUrl = "https://api.localnews.example/pvrest-2/restapi/posts/latest/batch/";
        return Util.buildUrl(mainFeedUrl, tsMainFeed, mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(String etag,String timestamp) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("newstype", "video"));
        mainFeedQParams.add(Util.getNameValuePair("genre", genreId));
        mainFeedQParams.add(Util.getNameValuePair("etag",etag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        mainFeedUrl = "https://api.localnews.example/pvrest-2/restapi/posts/latest/batch/";
        return Util.buildUrl(mainFeedUrl, timestamp, mainFeedQParams);
    }

    /**
     * Stores the genre under "id", which the parent's onCreateView reads back into genreId.
     */
    public static GenreVideosFragment newInstance(String genreId) {
        Bundle args = new Bundle();
        args.putString("id", genreId);

        GenreVideosFragment fragment = new GenreVideosFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public  String getHeaderFeedUrl(String timeStamp) {
        return null;
    }

    @Override
    public Object getQuestionPostHeader() {
        return null;
    }
}
