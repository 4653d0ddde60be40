/*
 * Supplies DefaultRecyclerViewFragment with a news list that uses the latest-posts endpoint
 * narrowed with genre "2", small cards only, no header feed and no custom views. onCreateView
 * always starts a network load, with no offline branch. It then registers on the Otto bus
 * unconditionally. The bus registration is undone in onDestroyView and when the fragment is
 * hidden, each time inside a try/catch that logs the exception. It is redone when the fragment is
 * shown, with no flag tracking the current state.
 */
package com.sylalix.mobile.home.navigation.news.tabs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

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

public class PoliticsNewsFragment extends DefaultRecyclerViewFragment {
    private final static String TAG = PoliticsNewsFragment.class.getSimpleName();
    public final static String PAGE_NAME = "news_politics";

    public static PoliticsNewsFragment newInstance() {
        return new PoliticsNewsFragment();
    }

    public static Fragment newInstance(String languageId) {
        Bundle args = new Bundle();
        args.putString("extra.lang.id", languageId);
        Fragment fragment = new PoliticsNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.default_small_card_fragment, container, false);
        ButterKnife.bind(this, view);
        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        setRecyclerView();
        setupAdapter();
        // There is no network check here: the load is started whether or not the device is online.
        loadInitialMainFeed();
        BusHandler.getInstance().getBus().register(this);
        return view;
    }

    @Override
    public boolean loadFromBuffer() {
        return false;
    }

    /**
     * The main-feed query adds genre "2" and sends pagename "news-home", while getPullToRequestUrl
     * sends PAGE_NAME. mainFeedQParams is recreated on each call.
     */
    @Override
    public String getMainFeedUrl(String nextBatchId) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("newstype", "article"));
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("genre", "2"));
        mainFeedQParams.add(Util.getNameValuePair("pagename", "news-home"));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/posts/latest/batch/";
        return Util.buildUrl(mainFeedUrl, nextBatchId, mainFeedQParams);
    }

    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
    }

    @Override
    public String getCardType() {
        return "small";
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    /**
     * Differs from getMainFeedUrl in two ways: the etag comes from the argument, and pagename
     * comes from getPageName().
     */
    @Override
    public String getPullToRequestUrl(String etag, String nextBatchId) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("newstype", "article"));
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("genre", "2"));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/posts/latest/batch/";
        return Util.buildUrl(mainFeedUrl, nextBatchId, mainFeedQParams);
    }

    /**
     * Left empty, so this tab adds no custom views whatever the two counts are.
     */
    @Override
    public void addCustomViews(int alternateCount, int originalCount) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        updatePost(event);
    }

    /**
     * Returns null for every baseId, so this tab supplies no header feed URL.
     */
    @Override
    public String getHeaderFeedUrl(String baseId) {
        return null;
    }

    /**
     * Unregisters before super.onDestroyView. The catch only logs, so an exception from Otto's
     * unregister, for example after the fragment was already hidden, does not stop view teardown.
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
     * Hiding unregisters inside the same log-and-continue guard as onDestroyView. Showing
     * registers again outside any try block.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            try {
                BusHandler.getInstance().getBus().unregister(this);
            } catch (Exception e) {
                Log.e(TAG, "Exception in unregistering from BUS " + e);
            }
        } else {
            BusHandler.getInstance().getBus().register(this);
        }
    }

    @Override
    public String getScreenName() {
        return TAG;
    }
}
