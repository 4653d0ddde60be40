/*
 * Shows the list of companies for one space as a recycler feed on top of
 * DefaultRecyclerViewFragment, with ads and pull-to-refresh turned off. newInstance stores the
 * space id in the arguments under "space.id", and onCreateView reads it back before starting the
 * first feed load, so both URL builders can put it in the spaceid query parameter. Both builders
 * overwrite the shared mainFeedQParams and mainFeedUrl fields and send the same four parameters to
 * the same batch endpoint. The fragment gets post-change events from the Otto bus from
 * onCreateView until it is hidden or its view is destroyed, and again whenever it is shown.
 */
package com.sylalix.mobile.space.industry.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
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

public class SpaceCompanyFragment extends DefaultRecyclerViewFragment {

    private static final String TAG = SpaceCompanyFragment.class.getSimpleName();

    private String spaceId;
    private static final String PAGE_NAME = "space_companies";
    @BindView(R.id.header_title)
    TextView headerTitle;

    public SpaceCompanyFragment() {
    }

    /**
     * The parameter is called name, but it is stored as the space id that onCreateView reads back
     * under the same "space.id" key.
     */
    public static SpaceCompanyFragment newInstance(String name) {
        Bundle args = new Bundle();
        args.putString("space.id", name);
        SpaceCompanyFragment fragment = new SpaceCompanyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getCardType() {
        return CardType.SPACE_COMPANY_LIST_CARD.toString();
    }

    @Override
    public boolean isAdsEnabledOnPage() {
        return false;
    }

    /**
     * Builds the first-load URL from the stored etagOfMainFeed and the given batch id; each call
     * replaces mainFeedQParams and mainFeedUrl, so earlier values are lost.
     */
    @Override
    public String getMainFeedUrl(String mBatchId) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("spaceid", spaceId));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/v3/spaces/companies/list/batch/";
        return Util.buildUrl(mainFeedUrl, mBatchId, mainFeedQParams);
    }

    /**
     * Uses the same endpoint and parameters as getMainFeedUrl, except that the etag comes from the
     * caller instead of the etagOfMainFeed field.
     */
    @Override
    public String getPullToRequestUrl(String etag, String mNextBatchId) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("spaceid", spaceId));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/v3/spaces/companies/list/batch/";
        return Util.buildUrl(mainFeedUrl, mNextBatchId, mainFeedQParams);
    }

    /**
     * Returns null for the alternate list, header and slider URLs, so this page gives no URL for
     * those feeds.
     */
    @Override
    public String getAlternateFeedListUrl(String mBatchIdAlternateFeed) {
        return null;
    }

    @Override
    public String getHeaderFeedUrl(String mBatchAPIResponseHeader) {
        return null;
    }

    @Override
    public String getAlternateFeedSliderUrl(String mBatchAPIResponseHeader) {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.space_default_small_card_fragment, container, false);
        ButterKnife.bind(this, view);
        // Without arguments spaceId keeps its previous value, and the URLs are built with whatever
        // it holds.
        if (getArguments() != null) {
            spaceId = getArguments().getString("space.id");
        }
        // View setup, the adapter and the first load all come before the bus registration, so no
        // event reaches updatePost before the adapter exists.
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
        // Otto throws when unregistering an object that is not registered, as after the fragment
        // was hidden; catching and logging the error keeps super.onDestroyView running.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception ex) {
            Log.e(TAG, "Exception in unregistering from BUS " + ex);
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden fragment stops getting PostInfoChangedEvent and starts getting it again when
        // shown.
        if (hidden) {
            BusHandler.getInstance().getBus().unregister(this);
        } else {
            BusHandler.getInstance().getBus().register(this);
        }


    }

    @Override
    public boolean isPullToRefreshEnabled() {
        return false;
    }

    @Override
    public Class getResponseType() {
        return CompanyListResponse.class;
    }

    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
    }
    @Override
    public String getScreenName() {
        return TAG;
    }
    @Override
    public void onCreate() {
        // Logs the page's analytics event and a screen view, both keyed by PAGE_NAME.
        AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(getPageName()), null);
        AnalyticsHelper.getInstance().logScreenView(getPageName(), null);
    }
    /**
     * Otto calls this for each post change while the fragment is registered; the event goes
     * unchanged to updatePost in the base class.
     */
    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        updatePost(event);
    }
}
