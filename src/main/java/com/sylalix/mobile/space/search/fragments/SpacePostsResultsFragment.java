/*
 * Shows post search results for one keyword on the shared recycler-view base, using the posts
 * batch search endpoint. It does not override getCardType, getResponseType or
 * isPullToRefreshEnabled, so the base class decides those. onCreateView reads the keyword from the
 * arguments, prepares the list and adapter, starts the first load and then joins the Otto bus,
 * where PostInfoChangedEvent goes to updatePost. Hiding the fragment or destroying its view leaves
 * the bus. Each URL builder rebuilds the inherited mainFeedQParams and mainFeedUrl from scratch.
 */
package com.sylalix.mobile.space.search.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class SpacePostsResultsFragment extends DefaultRecyclerViewFragment {

    public static final String PAGE_NAME = "posts_search_results";
    private static final String TAG = SpacePostsResultsFragment.class.getSimpleName();

    /**
     * Null when the no-argument newInstance created the fragment, because no arguments bundle
     * exists; q is then built from null.
     */
    public String searchKeyword;

    public static SpacePostsResultsFragment newInstance(){
        return new SpacePostsResultsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.space_default_small_card_fragment, container, false);
        ButterKnife.bind(this, view);

        // Must run before loadInitialMainFeed, since both URL builders read searchKeyword for q.
        if (getArguments() != null) {
            searchKeyword = getArguments().getString("search.keyword");
        }
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        resetAtomicBooleans();
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        // The last setup step; onDestroyView and onHiddenChanged remove it.
        BusHandler.getInstance().getBus().register(this);
        return view;
    }


    /**
     * Returning false tells the base class that a pull-to-refresh should not also request the next
     * batch.
     */
    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
    }

    /**
     * Differs from getMainFeedUrl only in the etag, which comes from the url argument rather than
     * etagOfMainFeed. The query order is etag, q, userid, pagename, with position passed to
     * Util.buildUrl on its own.
     */
    @Override
    public String getPullToRequestUrl(String url, String position) {
        // A new list each time, so no parameter survives from an earlier request.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", url));
        mainFeedQParams.add(Util.getNameValuePair("q", searchKeyword));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.feedsite.example/pvrest-2/restapi/v3/search/posts/batch/";
        return Util.buildUrl(mainFeedUrl, position,
                mainFeedQParams);
    }

    /**
     * For the keyword "budget", q is set to budget, next to the stored etagOfMainFeed, the current
     * user id and pagename posts_search_results.
     */
    @Override
    public String getMainFeedUrl(String position) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("q", searchKeyword));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.feedsite.example/pvrest-2/restapi/v3/search/posts/batch/";
        return Util.buildUrl(mainFeedUrl, position,
                mainFeedQParams);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getHeaderFeedUrl(String url) {
        return null;
    }

    @Override
    public String getAlternateFeedSliderUrl(String url) {
        return null;
    }

    @Override
    public boolean isAdsEnabledOnPage() {
        return false;
    }

    /**
     * A base-class hook taking no Bundle; it logs an event whose name comes from the page name,
     * then a screen view.
     */
    @Override
    public void onCreate() {
        AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(getPageName()), null);
        AnalyticsHelper.getInstance().logScreenView(getPageName(), null);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Called by Otto only while registered, so changes posted while hidden are not applied.
     */
    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent postInfoChangedEvent) {
        updatePost(postInfoChangedEvent);
    }


    @Override
    public void onDestroyView() {
        // Otto throws IllegalArgumentException when unregistering an object that is not
        // registered, such as a hidden fragment. The failure is logged so super.onDestroyView is
        // still reached.
        try {
            BusHandler.getInstance().getBus().unregister(this);

        } catch (Exception e) {
            Log.e(TAG, "Exception in unregistering from BUS " + e);
        }

        super.onDestroyView();
    }

    /**
     * Hidden means unregistered and shown means registered again, which keeps event handling
     * limited to visible periods.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            BusHandler.getInstance().getBus().unregister(this);
        } else {
            BusHandler.getInstance().getBus().register(this);
        }
    }

    /**
     * Uses the same "search.keyword" key that onCreateView reads back.
     */
    public static SpacePostsResultsFragment newInstance(String searchKeyword) {
        Bundle bundle = new Bundle();
        bundle.putString("search.keyword", searchKeyword);
        SpacePostsResultsFragment spacePostsResultsFragment = new SpacePostsResultsFragment();
        spacePostsResultsFragment.setArguments(bundle);
        return spacePostsResultsFragment;
    }
}
