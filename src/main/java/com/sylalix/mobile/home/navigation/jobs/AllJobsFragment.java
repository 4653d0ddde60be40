/*
 * Shows the unfiltered jobs feed as a list screen by plugging job-specific settings into
 * DefaultRecyclerViewFragment. The base fragment asks this class for feed URLs, ad placement, card
 * type and page name, and this class answers with fixed values. onCreateView inflates and binds
 * the layout, prepares the list and adapter, and starts the first load. It then joins the event
 * bus so post changes made elsewhere reach updatePost, and onHiddenChanged keeps that bus
 * membership in step with the fragment's visibility.
 */
package com.sylalix.mobile.home.navigation.jobs;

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
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class AllJobsFragment extends DefaultRecyclerViewFragment {

    private static final String TAG = AllJobsFragment.class.getSimpleName();

    public static final String PAGE_NAME = "all_jobs";

    public static AllJobsFragment newInstance(){
        return new AllJobsFragment();
    }

    @Override
    public int getAdInterval() {
        return Util.getNewsListViewAdInterval();
    }

    /**
     * Builds the first-page URL from the etag last stored for the main feed plus the page name.
     * mainFeedQParams and mainFeedUrl are replaced on each call, so they always describe the most
     * recent request.
     */
    @Override
    public String getMainFeedUrl(String pageId) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));

        mainFeedUrl = "https://api.newsapp.example/pvrest-2/restapi/jobs/latest/batch/";

        return Util.buildUrl("https://api.newsapp.example/pvrest-2/restapi/jobs/latest/batch/", pageId, mainFeedQParams);
    }

    /**
     * Uses the same endpoint and page name as the main feed, but takes the etag from the caller
     * instead of the stored field.
     */
    @Override
    public String getPullToRequestUrl(String etag, String pageId) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));

        mainFeedUrl = "https://api.newsapp.example/pvrest-2/restapi/jobs/latest/batch/";

        return Util.buildUrl("https://api.newsapp.example/pvrest-2/restapi/jobs/latest/batch/", pageId, mainFeedQParams);
    }

    @Override
    public int getHeaderPosition() {
        return 0;
    }

    @Override
    public String getCardType() {
        return "large";
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Returning false means a pull-to-refresh does not also fetch the following batch.
     */
    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
    }

    /**
     * Ads begin at list position 3 and then repeat at the interval returned by getAdInterval.
     */
    @Override
    public int getAdStartPosition() {
        return 3;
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
        // ButterKnife.bind must run right after inflation because the setup steps below use bound
        // views such as scrolltotop.
        View view = inflater.inflate(R.layout.default_small_card_fragment, container, false);
        ButterKnife.bind(this, view);


        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        setRecyclerView();
        setupAdapter();
        // The first load starts only after the list and adapter exist, so its results have
        // somewhere to go.
        loadInitialMainFeed();

        BusHandler.getInstance().getBus().register(this);

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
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


    /**
     * Puts the language id into the fragment arguments under "extra.lang.id", then returns the new
     * fragment typed as a plain Fragment.
     */
    public static Fragment newInstance(String langId){
        Bundle args = new Bundle();
        args.putString("extra.lang.id", langId);
        Fragment fragment = new AllJobsFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
