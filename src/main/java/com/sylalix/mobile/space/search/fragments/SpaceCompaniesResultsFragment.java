/*
 * Shows company search results for one keyword on the shared recycler-view base. It builds the
 * companies batch search URL from that keyword, parses replies as CompanyListResponse and draws
 * them as company list cards. onCreateView sets things up in a fixed order: read the keyword,
 * prepare the list and adapter, start the first load, then join the Otto bus so
 * PostInfoChangedEvent reaches updatePost. Bus membership is dropped while hidden and when the
 * view is torn down. Both URL builders overwrite the inherited mainFeedQParams and mainFeedUrl
 * fields on every call.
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
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.space.model.CompanyListResponse;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class SpaceCompaniesResultsFragment extends DefaultRecyclerViewFragment {

    /**
     * Sent as the pagename query value and used for both analytics calls in onCreate.
     */
    public static final String PAGE_NAME = "companies_search_results";
    private static final String TAG = SpaceCompaniesResultsFragment.class.getSimpleName();

    /**
     * Stays null when the no-argument newInstance built the fragment, since no arguments bundle is
     * set; the URL builders then pass that null as q.
     */
    public String searchKeyword;

    public static SpaceCompaniesResultsFragment newInstance(){
        return new SpaceCompaniesResultsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.space_default_small_card_fragment, container, false);
        // Binding runs first so the view fields are set before anything below uses them.
        ButterKnife.bind(this, view);

        // The keyword must be read before loadInitialMainFeed, because both URL builders take q
        // from this field.
        if (getArguments() != null) {
            searchKeyword = getArguments().getString("search.keyword");
        }
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        resetAtomicBooleans();
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        // Registered only after the first load has started; onDestroyView and onHiddenChanged undo
        // this registration.
        BusHandler.getInstance().getBus().register(this);
        return view;
    }


    @Override
    public String getCardType() {
        return CardType.SPACE_COMPANY_LIST_CARD.toString();
    }

    @Override
    public boolean isPullToRefreshEnabled() {
        return false;
    }

    /**
     * Same query as getMainFeedUrl, except the etag comes from the url argument instead of
     * etagOfMainFeed. Parameters go in the order etag, q, userid, pagename, and position is handed
     * to Util.buildUrl separately.
     */
    @Override
    public String getPullToRequestUrl(String url, String position) {
        // A fresh list on each call, so parameters from an earlier request never leak into this
        // one.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", url));
        mainFeedQParams.add(Util.getNameValuePair("q", searchKeyword));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.feedsite.example/pvrest-2/restapi/v3/search/companies/batch/";
        return Util.buildUrl(mainFeedUrl, position,
                mainFeedQParams);
    }

    /**
     * Uses the stored etagOfMainFeed. For example, the keyword "steel" yields q set to steel
     * beside the current user id and pagename companies_search_results.
     */
    @Override
    public String getMainFeedUrl(String position) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("q", searchKeyword));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.feedsite.example/pvrest-2/restapi/v3/search/companies/batch/";
        return Util.buildUrl(mainFeedUrl, position,
                mainFeedQParams);
    }

    @Override
    public Class getResponseType() {
        return CompanyListResponse.class;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    /**
     * This page has no header feed URL and no slider feed URL; both return null whatever url is
     * passed.
     */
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

    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
    }

    /**
     * A base-class hook, not Android's onCreate(Bundle). It logs an event named from the page
     * name, then a screen view under that name.
     */
    @Override
    public void onCreate() {
        AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(getPageName()), null);
        AnalyticsHelper.getInstance().logScreenView(getPageName(), null);
    }

    /**
     * The simple class name, which differs from the PAGE_NAME used in analytics and the query.
     */
    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Otto delivers this only while the fragment is registered, so changes posted while it is
     * hidden or after teardown are not applied here.
     */
    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent postInfoChangedEvent) {
        updatePost(postInfoChangedEvent);
    }


    @Override
    public void onDestroyView() {
        // Otto's unregister throws IllegalArgumentException when the object is not registered, for
        // example after hiding has already unregistered it. The catch logs that and still lets
        // super.onDestroyView run.
        try {
            BusHandler.getInstance().getBus().unregister(this);

        } catch (Exception e) {
            Log.e(TAG, "Exception in unregistering from BUS " + e);
        }

        super.onDestroyView();
    }

    /**
     * Ties bus membership to visibility: hiding unregisters and showing registers again, so events
     * are handled only while the fragment is visible.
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
     * Stores the keyword under "search.keyword", the key onCreateView reads; the framework keeps
     * fragment arguments when the fragment is recreated.
     */
    public static SpaceCompaniesResultsFragment newInstance(String searchKeyword) {
        Bundle bundle = new Bundle();
        bundle.putString("search.keyword", searchKeyword);
        SpaceCompaniesResultsFragment spaceCompaniesResultsFragment = new SpaceCompaniesResultsFragment();
        spaceCompaniesResultsFragment.setArguments(bundle);
        return spaceCompaniesResultsFragment;
    }
}
