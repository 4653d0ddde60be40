/*
 * Supplies the request settings for a genre's people tab. It keeps the parent's view setup and bus
 * wiring, changes the card type to "people", turns ads off and reports PeopleResponse as its
 * response type. Both URL builders rebuild the shared mainFeedQParams list from the current user,
 * etag, page name, optional genre and the selected communities' coordinates, radius and locations.
 * They then take the endpoint from getMainFeedUrl(), so the communities list filled in the
 * parent's onCreateView must be set before either builder runs.
 */
package com.sylalix.mobile.detailed;

import android.os.Bundle;
import android.text.TextUtils;

import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.PeopleResponse;
import com.sylalix.mobile.timeline.fragments.NearByPeopleFragment;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;

public class GenreExpertsFragment extends GenreNewsFragment {

    public static final String PAGE_NAME = "experts";
    private static final String TAG = NearByPeopleFragment.class.getSimpleName();
    public String  latitude,longitude;

    /**
     * Stores the id under the "id" key, which the parent's onCreateView reads back into genreId.
     * The no-argument newInstance leaves genreId null, so the genre parameter is left out of the
     * query.
     */
    public static GenreExpertsFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id",id);
        GenreExpertsFragment fragment = new GenreExpertsFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public String getHeaderFeedUrl(String timeStamp) {
        return null;
    }

    public static GenreExpertsFragment newInstance() {
        return new  GenreExpertsFragment();
    }

    // Null when neither a location based nor a radius based community is selected
    public String getMainFeedUrl() {
        // A location based selection wins even when a radius based community is also present,
        // because that check runs first.
        if (Util.isLocationBasedCommunity(communities)) {
            return "https://api.localnews.example/pvrest-2/restapi/experts/unifiedlocation/latest/batch/";
        } else if (Util.isRadiusBasedCommunity(communities)) {
            return "https://api.localnews.example/pvrest-2/restapi/experts/search/nearby/batch/";
        }
        return null;
    }

    @Override
    public String getCardType()
    {
        return "people";
    }


    @Override
    public boolean isAdsEnabledOnPage() {
        return false;
    }

    @Override
    public String getMainFeedUrl(String tsMainFeed) {
        // A new list is made on each call, so parameters from an earlier request never carry over;
        // getPullToRequestUrl overwrites the same field.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        if (!TextUtils.isEmpty(genreId)) {
            mainFeedQParams.add(Util.getNameValuePair("genre", genreId));
        }
        // Coordinates and radius come only from the first radius based community, whichever
        // endpoint is chosen below. When there is none, both blocks are skipped.
        CommunityLocation communityLocation = Util.getFirstRadiusBasedCommunity(communities);
        if (communityLocation != null) {
            if (!TextUtils.isEmpty(communityLocation.getLatitude()) && !TextUtils.isEmpty(communityLocation.getLongitude())) {
                mainFeedQParams.add(Util.getNameValuePair("latitude", communityLocation.getLatitude()));
                mainFeedQParams.add(Util.getNameValuePair("longitude", communityLocation.getLongitude()));
            }
            // Latitude and longitude are added only as a pair. A radius of "0" is dropped like an
            // empty one, so "5" is sent but "0" is not.
            if (!TextUtils.isEmpty(communityLocation.getRadius()) && !communityLocation.getRadius().equals("0")) {
                mainFeedQParams.add(Util.getNameValuePair("radius", communityLocation.getRadius()));
            }
        }
        String locations = Util.getConcatenatedLocations(communities);
        if (!TextUtils.isEmpty(locations)) {
            mainFeedQParams.add(Util.getNameValuePair("locations", locations));
        }

        // The chosen endpoint is kept in the shared mainFeedUrl field before the URL is built.
        // With no matching community it is null.
        mainFeedUrl = getMainFeedUrl();
        return Util.buildUrl(mainFeedUrl, tsMainFeed, mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(String etag,String ts) {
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
        return Util.buildUrl(mainFeedUrl, ts, mainFeedQParams);
    }

    @Override
    public Class getResponseType() {
        return PeopleResponse.class;
    }

    @Override
    public Object getQuestionPostHeader() {
        return null;
    }



}
