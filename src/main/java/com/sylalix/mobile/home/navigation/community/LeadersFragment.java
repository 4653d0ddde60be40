/*
 * Shows the community leaders tab as a recycler feed by filling in the hooks of
 * DefaultRecyclerViewFragment: request URLs, response type, card type and the offline cache.
 * onAttach takes id from the arguments, then onCreateView inflates and binds the layout, sets up
 * the list and adapter, and either shows cached data or loads the first page depending on
 * connectivity. The optional startTs and endTs window, set through the setters, is added to every
 * URL built afterwards. The fragment listens on the event bus for post changes only while visible.
 */
package com.sylalix.mobile.home.navigation.community;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.PostResponse;
import com.sylalix.mobile.community.util.CommunitySharedPref;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment;
import com.sylalix.mobile.home.views.main.adapters.ViewHolderData;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.model.MetricsResponse;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class LeadersFragment extends DefaultRecyclerViewFragment {

    public static final String PAGE_NAME = "leaders_tab";
    private static final String TAG = LeadersFragment.class.getSimpleName();
    /**
     * Filled from the "extra.lang.id" argument and passed on as the industry of each
     * ViewHolderData; stays null when the no-argument factory is used.
     */
    public String id;
    /**
     * When set and non-empty, sent as startdt; it must be set before a URL is built to affect that
     * request.
     */
    public String startTs;
    /**
     * When set and non-empty, sent as enddt, independently of startTs.
     */
    public String endTs;
    /**
     * Sets no arguments, so onAttach leaves id unchanged.
     */
    public static LeadersFragment newInstance(){
        return new LeadersFragment();
    }

    @Override
    public String getCardType() {
        return CardType.LEADERS.toString();
    }

    public String getEndTs() {
        return endTs;
    }


    /**
     * Replaces the shared mainFeedQParams list and mainFeedUrl on every call. For example, with
     * startTs "100" and endTs empty, the query holds userid, etag, industry, ordertype, pagename
     * and startdt but no enddt. pageIdentifier goes to Util.buildUrl together with the batch path.
     */
    @Override
    public String getMainFeedUrl(String pageIdentifier) {


        // A fresh list, so parameters from an earlier request never leak into this one.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("industry", "17"));
        mainFeedQParams.add(Util.getNameValuePair("ordertype", "desc"));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        if (!TextUtils.isEmpty(startTs))
            mainFeedQParams.add(Util.getNameValuePair("startdt", startTs));
        if (!TextUtils.isEmpty(endTs))
            mainFeedQParams.add(Util.getNameValuePair("enddt", endTs));
        mainFeedUrl = "https://api.localnews.example/pvrest-2/restapi/marketresearch/products/batch/";
        return Util.buildUrl(mainFeedUrl, pageIdentifier, mainFeedQParams);
    }


    /**
     * Reads the cached JSON back into a PostResponse; if nothing is cached Gson gets null and
     * returns null.
     */
    @Override
    public PostResponse getOfflineData() {
        return new Gson().fromJson(CommunitySharedPref.getInstance().getLatestNewsOfflineData(), PostResponse.class);
    }

    /**
     * Builds the same query as the main feed, but takes the etag from the caller and puts
     * startIndex where the page identifier would go.
     */
    @Override
    public String getPullToRequestUrl(String etagOfPull, String startIndex) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfPull));
        mainFeedQParams.add(Util.getNameValuePair("industry", "17"));
        mainFeedQParams.add(Util.getNameValuePair("ordertype", "desc"));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        // Unlike the main feed, this request uses the products path without the batch suffix.
        mainFeedUrl ="https://api.localnews.example/pvrest-2/restapi/marketresearch/products";
        if (!TextUtils.isEmpty(startTs))
            mainFeedQParams.add(Util.getNameValuePair("startdt", startTs));
        if (!TextUtils.isEmpty(endTs))
            mainFeedQParams.add(Util.getNameValuePair("enddt", endTs));
        return Util.buildUrl(mainFeedUrl, startIndex, mainFeedQParams);
    }


    @Override
    public Class getResponseType() {
        return MetricsResponse.class;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    public String getStartTs() {
        return startTs;
    }

    /**
     * Each call returns a new holder with id as its industry, so a later change to id shows up on
     * the next call.
     */
    @Override
    public ViewHolderData getViewHolderData() {
        ViewHolderData viewHolderData = new ViewHolderData();
        viewHolderData.setIndustry(id);
        return viewHolderData;
    }

    @Override
    public boolean isAdsEnabledOnPage() {
        return false;
    }


    /**
     * Tells the base class not to request the next batch as part of a pull-to-refresh on this tab.
     */
    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getString falls back to the current id when the key is absent, so an existing value is
        // not cleared.
        if (getArguments() != null)
            id = getArguments().getString("extra.lang.id", id);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.default_small_card_fragment, container, false);
        // Binding must come first because the font and recycler setup below use bound views such
        // as scrolltotop.
        ButterKnife.bind(this, view);
        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        setRecyclerView();
        setupAdapter();
        // Without a network the cached feed is shown; otherwise the first page is requested.
        if(!Util.isConnectedToNetwork(getActivity()))
        {
            displayOfflineData();
        }else {
            loadInitialMainFeed();
        }
        // Registered last, after the feed is set up; onHiddenChanged later unregisters and
        // re-registers as visibility changes.
        BusHandler.getInstance().getBus().register(this);

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding unregisters the fragment so no post updates reach it while it is not shown;
        // showing it registers it again.
        if (hidden) {
            BusHandler.getInstance().getBus().unregister(this);
        } else {
            BusHandler.getInstance().getBus().register(this);
        }
    }

    /**
     * Called by the bus while registered; hands the event to updatePost from the base class.
     */
    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent postInfoChangedEvent) {
        updatePost(postInfoChangedEvent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Caches the response as JSON for displayOfflineData and records that the first-time request
     * has been made.
     */
    @Override
    public void saveOfflineData(PostResponse postResponse) {
        String json = new Gson().toJson(postResponse);
        CommunitySharedPref.getInstance().putLatestNewsOfflineData(json);
        CountrySharedPreference.getInstance().setIsFirstTimeRequest(false);
    }
    public void setEndTs(String endTs) {
        this.endTs = endTs;
    }

    public void setStartTs(String startTs) {
        this.startTs = startTs;
    }

    /**
     * Stores id under "extra.lang.id", the key onAttach reads back.
     */
    public static Fragment newInstance(String id){
        Bundle bundle = new Bundle();
        bundle.putString("extra.lang.id", id);
        Fragment fragment = new LeadersFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
