/*
 * Shows a feed of posts near a location given as latitude and longitude strings. newInstance puts
 * the coordinates in the fragment arguments, and onCreateView copies them into fields before it
 * starts the first feed load. The URL builders return null unless both coordinates are present,
 * and noPostsAvailable then points the user to GPS. The fragment receives post-change events from
 * the Otto bus while its view exists and it is not hidden.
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
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class NearByCommunityFragment extends DefaultRecyclerViewFragment{
    private static final String TAG = NearByCommunityFragment.class.getSimpleName();
    public static final String PAGE_NAME = "nearby_news";

    /**
     * Null until onCreateView copies them from the arguments.
     */
    public String latitude;
    public String longitude;

    /**
     * Keeps the coordinates in the arguments bundle, which the framework restores when it
     * recreates the fragment, rather than in the fields directly.
     */
    public static NearByCommunityFragment newInstance(String latitude, String longitude) {
        Bundle args = new Bundle();
        args.putString("latitude", latitude);
        args.putString("longitude", longitude);
        NearByCommunityFragment fragment = new NearByCommunityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Returns null when either coordinate is null or empty; for example, latitude "12.9" with an
     * empty longitude gives no URL. Otherwise it rebuilds the query list with the coordinates, the
     * stored etagOfMainFeed and the page name.
     */
    @Override
    public String getMainFeedUrl(String etag) {
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            mainFeedQParams = new ArrayList<>();
            mainFeedQParams.add(Util.getNameValuePair("latitude", latitude));
            mainFeedQParams.add(Util.getNameValuePair("longitude", longitude));
            mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
            mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
            mainFeedUrl = "https://api.newsapp.example/pvrest-2/restapi/v3/vposts/nearbycommunity/batch/";
            return Util.buildUrl(mainFeedUrl, etag, mainFeedQParams);
        } else {
            return null;
        }
    }

    /**
     * Returns no header feed URL for this page; the two alternate feed URLs below also return
     * null.
     */
    @Override
    public String getHeaderFeedUrl(String etag) {
        return null;
    }

    @Override
    public String getAlternateFeedListUrl(String etag) {
        return null;
    }

    /**
     * Puts the etag argument in the query list and passes the cursor to Util.buildUrl. Without
     * both coordinates it shows a long GPS toast before returning null, whereas getMainFeedUrl
     * returns null silently.
     */
    @Override
    public String getPullToRequestUrl(String etag, String cursor) {
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            mainFeedQParams = new ArrayList<>();
            mainFeedQParams.add(Util.getNameValuePair("latitude", latitude));
            mainFeedQParams.add(Util.getNameValuePair("longitude", longitude));
            mainFeedQParams.add(Util.getNameValuePair("etag", etag));
            mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
            mainFeedUrl = "https://api.newsapp.example/pvrest-2/restapi/v3/vposts/nearbycommunity/batch/";
            return Util.buildUrl(mainFeedUrl, cursor, mainFeedQParams);
        } else {
            Toast.makeText(getActivity(),R.string.turn_on_gps, Toast.LENGTH_LONG).show();
            return null;
        }
    }

    @Override
    public String getAlternateFeedSliderUrl(String etag) {
        return null;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    /**
     * A pull to refresh here does not also request the next batch.
     */
    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
    }

    @Override
    public String getCardType() {
        return "large";
    }

    /**
     * Only latitude is checked: a missing latitude asks the user to turn on GPS, and any latitude
     * leads to the no-news message.
     */
    @Override
    public void noPostsAvailable() {
        if(TextUtils.isEmpty(latitude)){
            noPostsData.setText(R.string.turn_on_gps);
        }else {
            noPostsData.setText(R.string.no_news_found);
        }
    }

    @Override
    public void addCustomViews(int startPosition, int parentCount) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound first. The coordinates are copied from the arguments before
        // loadInitialMainFeed so that the URL builders see them. The bus is registered last, once
        // the feed is in place.
        View v = inflater.inflate(R.layout.default_small_card_fragment, container, false);
        ButterKnife.bind(this, v);
        if (getArguments() != null) {
            latitude = getArguments().getString("latitude");
            longitude = getArguments().getString("longitude");
        }
        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        BusHandler.getInstance().getBus().register(this);
        return v;
    }

    /**
     * Unregisters from the bus when the view goes. This throws when the fragment is not
     * registered, for example when it was hidden before the view was destroyed; the exception is
     * logged and super.onDestroyView still runs.
     */
    @Override
    public void onDestroyView() {
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
            Log.e(TAG, "Exception in unregistering from BUS " + e);
        }
        super.onDestroyView();
    }

    /**
     * Hiding the fragment unregisters it from the bus and showing it registers it again, so a
     * hidden page does not apply post changes.
     */
    @Override
    public void onHiddenChanged(boolean isHidden){
        super.onHiddenChanged(isHidden);
        if(isHidden){
            BusHandler.getInstance().getBus().unregister(this);
        }else{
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

}
