/*
 * Builds the request URLs for a genre's local tab on top of the parent fragment. It sends the
 * current user id, etag, page name, optional genre and location details of the communities that
 * the parent loads in onCreateView. Both URL builders fill the shared mainFeedQParams list and
 * then set mainFeedUrl from getMainFeedUrl(), which picks the endpoint by the kind of community
 * selected. Unlike the experts tab, this endpoint choice always yields a URL.
 */
package com.sylalix.mobile.detailed;

import android.os.Bundle;
import android.text.TextUtils;

import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;

public class GenreLocalFragment extends GenreNewsFragment {

    public static final String PAGE_NAME = "genre_local";
    private static final String TAG = GenreLocalFragment.class.getSimpleName();

    public static GenreLocalFragment newInstance() {
        return new GenreLocalFragment();
    }
    @Override
    public String getMainFeedUrl(String timeStamp) {
        // A fresh list is made on each call. getPullToRequestUrl rebuilds the same field, so only
        // the most recent request's parameters stay in it.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        if (!TextUtils.isEmpty(genreId)) {
            mainFeedQParams.add(Util.getNameValuePair("genre", genreId));
        }
        // Only the first radius based community adds coordinates and radius. Latitude and
        // longitude go in as a pair, and an empty radius or "0" is dropped, so radius "10" is sent
        // while "0" is not.
        CommunityLocation communityLocation = Util.getFirstRadiusBasedCommunity(communities);
        if (communityLocation != null) {
            if (!TextUtils.isEmpty(communityLocation.getLatitude()) && !TextUtils.isEmpty(communityLocation.getLongitude())) {
                mainFeedQParams.add(Util.getNameValuePair("latitude", communityLocation.getLatitude()));
                mainFeedQParams.add(Util.getNameValuePair("longitude", communityLocation.getLongitude()));
            }
            if (!TextUtils.isEmpty(communityLocation.getRadius()) && !communityLocation.getRadius().equals("0")) {
                mainFeedQParams.add(Util.getNameValuePair("radius", communityLocation.getRadius()));
            }
        }
        // Skipped when the joined locations come back empty.
        String locations = Util.getConcatenatedLocations(communities);
        if (!TextUtils.isEmpty(locations)) {
            mainFeedQParams.add(Util.getNameValuePair("locations", locations));
        }

        mainFeedUrl = getMainFeedUrl();
        return Util.buildUrl(mainFeedUrl, timeStamp, mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(String etag,String currenttime) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        if (!TextUtils.isEmpty(genreId)) {
            mainFeedQParams.add(Util.getNameValuePair("genre", genreId));
        }
        CommunityLocation communityLocation = Util.getFirstRadiusBasedCommunity(communities);
        if (communityLocation != null) {
            if (!TextUtils.isEmpty(communityLocation.getLatitude()) && !TextUtils.isEmpty(communityLocation.getLongitude())) {
                mainFeedQParams.add(Util.getNameValuePair("latitude", communityLocation.getLatitude()));
                mainFeedQParams.add(Util.getNameValuePair("longitude", communityLocation.getLongitude()));
            }
            if (!TextUtils.isEmpty(communityLocation.getRadius()) && !communityLocation.getRadius().equals("0")) {
                mainFeedQParams.add(Util.getNameValuePair("radius", communityLocation.getRadius()));
            }
        }
        String locations = Util.getConcatenatedLocations(communities);
        if (!TextUtils.isEmpty(locations)) {
            mainFeedQParams.add(Util.getNameValuePair("locations", locations));
        }

        mainFeedUrl = getMainFeedUrl();
        return Util.buildUrl(mainFeedUrl, currenttime, mainFeedQParams);
    }

    /**
     * Puts the genre under "id", the key that onCreateView reads into genreId.
     */
    public static GenreLocalFragment newInstance(String genreId) {
        Bundle args = new Bundle();
      args.putString("id", genreId);
        GenreLocalFragment fragment = new GenreLocalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Location based selections win over radius based ones because they are checked first. With
     * neither, the empty check falls back to the plain latest endpoint, so this never returns
     * null. The local variable shadows the mainFeedUrl field, which the URL builders assign from
     * the result.
     */
    public String getMainFeedUrl()
    {
       String mainFeedUrl = null;
       if(Util.isLocationBasedCommunity(communities))
       {
           mainFeedUrl = "https://api.localnews.example/pvrest-2/restapi/v3/vposts/unifiedlocation/latest/batch/";
       }
       else if(Util.isRadiusBasedCommunity(communities))
       {
           mainFeedUrl = "https://api.localnews.example/pvrest-2/restapi/vposts/nearby/batch/";
       }
       if(TextUtils.isEmpty(mainFeedUrl))
       {
           mainFeedUrl = "https://api.localnews.example/pvrest-2/restapi/vposts/latest/batch/";
       }
       return mainFeedUrl;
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
