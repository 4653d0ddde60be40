/*
 * Shows a feed of trending topics as "topic" cards, parsed as TopicResponse, relying on
 * DefaultRecyclerViewFragment for paging, list and adapter logic. It asks the same endpoint as
 * TrendingAllTopicsFragment but sends the pagename "trending_topics". onCreateView sets up the
 * list and adapter, starts the first load and then registers on the event bus. busRegistered
 * tracks that registration, so onHiddenChanged unregisters or registers only when the state
 * actually changes. Buffer loading, ads and loading the next batch on pull-to-refresh are
 * disabled.
 */
package com.sylalix.mobile.home.common.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.TopicResponse;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class TrendingTopicsFragment extends DefaultRecyclerViewFragment {


    public static final String PAGE_NAME = "trending_topics";

    private static final String TAG =  TrendingTopicsFragment.class.getSimpleName();
    /**
     * True between a register and the next unregister; it keeps onHiddenChanged from registering
     * twice or unregistering when not registered.
     */
    private boolean busRegistered;


    public TrendingTopicsFragment() {
    }

    @Override
    public boolean loadFromBuffer() {
        return false;
    }



    public static TrendingTopicsFragment newInstance() {

        TrendingTopicsFragment fragment = new TrendingTopicsFragment();

        return fragment;
    }



    @Override
    public String getCardType() {
        return  "topic";
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getMainFeedUrl(String offsetParams) {
        // A new list on each call, so the parameters never build up across requests.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        return Util.buildUrl("https://api.feedhost.example/rest-2/restapi/dimlabels/trendingtopics/batch/", offsetParams, mainFeedQParams);
    }

    /**
     * Same URL as getMainFeedUrl; only the etag comes from the argument rather than the field.
     */
    @Override
    public String getPullToRequestUrl(String etagOfMainFeed, String offsetParams) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        return Util.buildUrl("https://api.feedhost.example/rest-2/restapi/dimlabels/trendingtopics/batch/", offsetParams, mainFeedQParams);
    }

    @Override
    public boolean isAdsEnabledOnPage() {
        return false;
    }

    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
    }

    @Override
    public Class getResponseType() {
        return TopicResponse.class;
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

        View view = inflater.inflate(R.layout.default_small_card_fragment, container, false);
        // Runs first so that view fields are injected from the inflated layout before the steps
        // below use them.
        ButterKnife.bind(this, view);

        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());

        setRecyclerView();

        setupAdapter();

        // The first batch is requested after setupAdapter so the loaded items can be shown.
        loadInitialMainFeed();

        BusHandler.getInstance().getBus().register(this);
        // Marks the registration so onHiddenChanged can undo it when the fragment is hidden.
        busRegistered = true;

        return view;
    }




    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            if (busRegistered) {
                BusHandler.getInstance().getBus().unregister(this);
                busRegistered = false;
            }
        } else {
            // Showing the fragment again re-registers it only if an earlier hide unregistered it.
            if (!busRegistered) {
                BusHandler.getInstance().getBus().register(this);
                busRegistered = true;
            }
        }
    }

    @Subscribe
    public void onPostInfoChanged( PostInfoChangedEvent event) {
        // Each PostInfoChangedEvent received while registered is passed to updatePost.
        updatePost(event);
    }


    @Override
    public void onResume() {
        super.onResume();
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
    public String getScreenName() {
        return TAG;
    }

    /**
     * Stores the language id under "extra.lang.id" in the fragment's arguments.
     */
    public static Fragment newInstance(String param1) {
        Fragment fragment = new TrendingTopicsFragment();
        Bundle args = new Bundle();
        args.putString("extra.lang.id", param1);
        fragment.setArguments(args);
        return fragment;
    }
}
