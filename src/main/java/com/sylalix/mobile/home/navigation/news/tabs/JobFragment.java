/*
 * Shows a list of job posts for one job type, fetched in batches through the shared recycler-view
 * fragment. The type comes from the "type" argument set by newInstance, or from setType, and is
 * placed in the request path. The same path is built for the first load, for later pages and for
 * pull-to-refresh. Ads, the header position and large cards are configured through base-class
 * overrides. Post-change events update the list while the tab is visible.
 */
package com.sylalix.mobile.home.navigation.news.tabs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class JobFragment extends DefaultRecyclerViewFragment {

    private static final String TAG = JobFragment.class.getSimpleName();

    public static final String PAGE_NAME = "other_jobs";

    /**
     * Inserted into the feed URL path each time a URL is built, so a change through setType
     * affects the next request.
     */
    public String type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.default_small_card_fragment, container, false);
        ButterKnife.bind(this, view);
        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());

        // The type stays null unless the fragment was created with arguments, for example through
        // newInstance(String).
        if(getArguments() != null) {
            type = getArguments().getString("type");
        }

        setRecyclerView();
        setupAdapter();
        // Always loads from the network; unlike the personalized tab, there is no offline cache
        // branch here.
        loadInitialMainFeed();
        BusHandler.getInstance().getBus().register(this);
        return view;
    }

    public static JobFragment newInstance() {
        return new JobFragment();
    }

    public static JobFragment newInstance(String type) {
        JobFragment fragment = new JobFragment();

        Bundle args = new Bundle();
        args.putString("type", type);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Unregisters from the bus while hidden and registers again when shown, so post updates
        // arrive only while the tab is visible.
        if (hidden) {
            // hide
            BusHandler.getInstance().getBus().unregister(this);
        } else {
            // show
            BusHandler.getInstance().getBus().register(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
    }

    @Override
    public int getAdInterval() {
        return Util.getNewsListViewAdInterval();
    }

    @Override
    public int getAdStartPosition() {
        return 3;
    }


    @Override
    public String getMainFeedUrl(String nextUrl) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        // For type "it" the path ends in jobs/it/batch/, and nextUrl is handed to Util.buildUrl
        // along with the etag and page name.
        mainFeedUrl = "https://api.newsapp.example/pvrest-2/restapi/jobs/" + type + "/batch/";
        return Util.buildUrl(mainFeedUrl, nextUrl, mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(String etag, String nextUrl) {
        mainFeedQParams = new ArrayList<>();
        // Uses the etag passed in by the caller rather than etagOfMainFeed; otherwise it builds
        // the same path as getMainFeedUrl.
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.newsapp.example/pvrest-2/restapi/jobs/" + type + "/batch/";
        return Util.buildUrl(mainFeedUrl, nextUrl, mainFeedQParams);
    }


    @Override
    public int getHeaderPosition() {
        return 0;
    }


    @Override
    public String getScreenName() {
        return TAG;
    }

    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        updatePost(event);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getCardType() {
        return "large";
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
