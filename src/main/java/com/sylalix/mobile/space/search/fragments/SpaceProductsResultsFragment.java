/*
 * Shows product search results for one keyword on the shared recycler-view base. It calls the
 * products batch search endpoint, parses replies as ProductListResponse and renders product list
 * cards. Pull-to-refresh is disabled. onCreateView sets up in a fixed order: read the keyword, set
 * up the list and adapter, start the first load, register on the Otto bus so PostInfoChangedEvent
 * reaches updatePost. The fragment leaves the bus when hidden or when its view is destroyed, and
 * both URL builders replace the inherited mainFeedQParams and mainFeedUrl on every call.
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
import com.sylalix.mobile.space.model.ProductListResponse;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class SpaceProductsResultsFragment extends DefaultRecyclerViewFragment {

    /**
     * Used as the pagename query value and as the analytics page name.
     */
    public static final String PAGE_NAME = "products_search_results";
    private static final String TAG = SpaceProductsResultsFragment.class.getSimpleName();

    /**
     * Left null by the no-argument newInstance, which sets no arguments, so q is then built from
     * null.
     */
    public String searchKeyword;

    public static SpaceProductsResultsFragment newInstance(){
        return new SpaceProductsResultsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.space_default_small_card_fragment, container, false);
        // Binding comes first so view fields are ready for the steps below.
        ButterKnife.bind(this, view);

        // Read before loadInitialMainFeed, because the URL builders take q from this field.
        if (getArguments() != null) {
            searchKeyword = getArguments().getString("search.keyword");
        }
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        resetAtomicBooleans();
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        // Registration happens after the first load starts and is undone in onDestroyView and
        // onHiddenChanged.
        BusHandler.getInstance().getBus().register(this);
        return view;
    }


    @Override
    public String getCardType() {
        return CardType.SPACE_PRODUCT_LIST_CARD.toString();
    }

    @Override
    public boolean isPullToRefreshEnabled() {
        return false;
    }

    /**
     * False, so a refresh does not also pull the next batch.
     */
    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
    }

    /**
     * Mirrors getMainFeedUrl but takes the etag from the url argument instead of etagOfMainFeed.
     * Parameters are added as etag, q, userid, pagename; position goes separately to
     * Util.buildUrl.
     */
    @Override
    public String getPullToRequestUrl(String url, String position) {
        // Replaced on each call so no earlier parameter carries over.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", url));
        mainFeedQParams.add(Util.getNameValuePair("q", searchKeyword));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.feedsite.example/pvrest-2/restapi/v3/search/products/batch/";
        return Util.buildUrl(mainFeedUrl, position,
                mainFeedQParams);
    }

    /**
     * With the keyword "drill", q is drill, the etag is the stored etagOfMainFeed and pagename is
     * products_search_results.
     */
    @Override
    public String getMainFeedUrl(String position) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("q", searchKeyword));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.feedsite.example/pvrest-2/restapi/v3/search/products/batch/";
        return Util.buildUrl(mainFeedUrl, position,
                mainFeedQParams);
    }

    @Override
    public Class getResponseType() {
        return ProductListResponse.class;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    /**
     * This page has no header feed and no slider feed, so both URL methods return null.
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

    /**
     * A base-class hook rather than onCreate(Bundle); it logs an event named from the page name,
     * then a screen view.
     */
    @Override
    public void onCreate() {
        AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(getPageName()), null);
        AnalyticsHelper.getInstance().logScreenView(getPageName(), null);
    }

    /**
     * The simple class name, not PAGE_NAME.
     */
    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Runs only while the fragment is registered on the bus.
     */
    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent postInfoChangedEvent) {
        updatePost(postInfoChangedEvent);
    }


    @Override
    public void onDestroyView() {
        // Otto's unregister throws IllegalArgumentException if the fragment was never registered
        // or was already unregistered by hiding. Catching it keeps super.onDestroyView running.
        try {
            BusHandler.getInstance().getBus().unregister(this);

        } catch (Exception e) {
            Log.e(TAG, "Exception in unregistering from BUS " + e);
        }

        super.onDestroyView();
    }

    /**
     * Pairs bus registration with visibility so events are handled only while the fragment is
     * shown.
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
     * Puts the keyword under "search.keyword", which onCreateView reads; arguments survive
     * recreation of the fragment.
     */
    public static SpaceProductsResultsFragment newInstance(String searchKeyword) {
        Bundle bundle = new Bundle();
        bundle.putString("search.keyword", searchKeyword);
        SpaceProductsResultsFragment spaceProductsResultsFragment = new SpaceProductsResultsFragment();
        spaceProductsResultsFragment.setArguments(bundle);
        return spaceProductsResultsFragment;
    }
}
