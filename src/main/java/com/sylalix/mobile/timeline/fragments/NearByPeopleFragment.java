/*
 * Shows a list of nearby people on top of the shared recycler-view feed base class, which drives
 * loading and calls back into this fragment for URLs and settings. newInstance stores latitude and
 * longitude in the argument bundle, and onCreateView copies them into fields before asking for the
 * first load. Both URL builders send the coordinates as query parameters along with the etag,
 * current user id and page name, and return null when either coordinate is missing. While the
 * fragment is shown it is registered on the Otto bus, and PostInfoChangedEvent changes are passed
 * to the base class's updatePost.
 */
package com.sylalix.mobile.timeline.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.PeopleResponse;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class NearByPeopleFragment extends DefaultRecyclerViewFragment {

    private static final String TAG = NearByPeopleFragment.class.getSimpleName();
    public static final String PAGE_NAME = "people";
    /**
     * Kept as strings exactly as received; a null or empty value makes both URL builders return
     * null.
     */
    public String latitude;
    public String longitude;


    /**
     * The bundle keys must match the ones onCreateView reads back; a null coordinate is stored as
     * given and later treated as missing.
     */
    public static NearByPeopleFragment newInstance(String latitude, String longitude) {
        Bundle args = new Bundle();
        args.putString("latitude", latitude);
        args.putString("longitude", longitude);
        NearByPeopleFragment fragment = new NearByPeopleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.default_small_card_fragment, container, false);
        ButterKnife.bind(this, view);
        // The coordinates have to be in place before loadInitialMainFeed runs, because the URL
        // builders read them.
        if (getArguments() != null) {
            latitude = getArguments().getString("latitude");
            longitude = getArguments().getString("longitude");
        }
        // Order matters: flags are reset and the recycler view and adapter are set up before the
        // first feed request is made.
        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        BusHandler.getInstance().getBus().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Otto throws IllegalArgumentException when unregistering an object that is not
        // registered, which can happen if onHiddenChanged already unregistered this fragment.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
            Log.e(TAG, "Exception in unregistering from BUS " + e);
        }
        super.onDestroyView();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Bus events are received only while the fragment is shown.
        if (hidden) {
            BusHandler.getInstance().getBus().unregister(this);
        } else {
            BusHandler.getInstance().getBus().register(this);
        }
    }

    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        updatePost(event);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public String getHeaderFeedUrl(String subUrl) {
        return null;
    }

    @Override
    public String getMainFeedUrl(String subUrl) {
        // Without both coordinates no query parameters are built and no URL is returned.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude))
            return null;
        // The shared mainFeedQParams list is replaced on each call, so parameters from an earlier
        // request do not pile up.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("latitude", latitude));
        mainFeedQParams.add(Util.getNameValuePair("longitude", longitude));
        // etagOfMainFeed comes from the base class; the pull-to-refresh builder uses the etag
        // passed by its caller instead.
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        // mainFeedUrl keeps only the endpoint; Util.buildUrl appends subUrl and the query
        // parameters to form the returned URL.
        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/member/search/nearby/batch/";
        return Util.buildUrl("https://api.newsfeed.example/pvrest-2/restapi/member/search/nearby/batch/", subUrl, mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(String eTag, String subUrl) {
        // Unlike getMainFeedUrl, a refresh without coordinates also shows a long toast asking the
        // user to turn on GPS.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            Toast.makeText(getActivity(), R.string.turn_on_gps, Toast.LENGTH_LONG).show();
            return null;
        }
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("latitude", latitude));
        mainFeedQParams.add(Util.getNameValuePair("longitude", longitude));
        mainFeedQParams.add(Util.getNameValuePair("etag", eTag));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/member/search/nearby/batch/";
        return Util.buildUrl("https://api.newsfeed.example/pvrest-2/restapi/member/search/nearby/batch/", subUrl, mainFeedQParams);
    }

    @Override
    public void addCustomViews(int subUrlCode, int positionInList) {
    }

    /**
     * The base class is given PeopleResponse as the response class for this feed.
     */
    @Override
    public Class getResponseType() {
        return PeopleResponse.class;
    }

    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
    }

    @Override
    public String getAlternateFeedSliderUrl(final String subUrl) {
        return null;
    }

    @Override
    public String getAlternateFeedListUrl(String subUrl) {
        return null;
    }

    @Override
    public boolean isAdsEnabledOnPage() {
        return false;
    }

    @Override
    public String getCardType() {
        return "people";
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public void noPostsAvailable() {
        // Only latitude is checked, so an empty longitude with a latitude present shows the
        // people-not-found text rather than the GPS hint.
        if (TextUtils.isEmpty(latitude))
            noPostsData.setText(R.string.turn_on_gps);
        else noPostsData.setText(R.string.peoples_not_found);
    }
}
