/*
 * Lists trending article posts as small cards. Main and pull-to-refresh URLs target the trending
 * endpoint, and the fragment also supplies URLs for an alternate list feed and an alternate slider
 * feed. Unlike the other tabs here, it returns true from loadFromBuffer, and it declares no header
 * feed by returning null. onCreateView builds the list, starts the first load and registers on the
 * Otto bus. onDestroyView unregisters, and onHiddenChanged unregisters or re-registers as the tab
 * is hidden or shown, so PostInfoChangedEvent updates are applied only while the tab is visible.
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

public class TrendingNewsFragment extends DefaultRecyclerViewFragment {
    private static final String TAG = TrendingNewsFragment.class.getSimpleName();
    public static final String PAGE_NAME = "news_trending";

    public static TrendingNewsFragment newInstance() {
        return new TrendingNewsFragment();
    }

    @Override
    public String getHeaderFeedUrl(String etagOfHeaderFeed) {
        // Returns null, so this tab declares no header feed URL.
        return null;
    }

    @Override
    public void addCustomViews(int topHeaderHeight, int bottomHeaderHeight) {

    }

    @Override
    public String getCardType() {
        return "small";
    }

    @Override
    public String getMainFeedUrl(String etag) {
        // A new list is made on each call, so nothing from an earlier request is carried over.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("newstype", "article"));
        // The query etag comes from the inherited etagOfMainFeed, while the etag argument goes to
        // buildUrl.
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        // pagename is fixed here, whereas the pull-to-refresh request uses getPageName().
        mainFeedQParams.add(Util.getNameValuePair("pagename", "news-home"));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/posts/trending/batch/";

        return Util.buildUrl("https://api.newsfeed.example/pvrest-2/restapi/posts/trending/batch/", etag,
                mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(String oldetag, String newetag) {
        // Same parameters as the main feed, except that the query etag is the old one and pagename
        // is "news_trending"; the new etag goes to buildUrl.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("newstype", "article"));
        mainFeedQParams.add(Util.getNameValuePair("etag", oldetag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/posts/trending/batch/";

        return Util.buildUrl("https://api.newsfeed.example/pvrest-2/restapi/posts/trending/batch/", newetag,
                mainFeedQParams);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getAlternateFeedListUrl(String etagOfMainFeed) {
        // Alternate list feed: the inherited alternateFeedListUrl and alternateFeedListQParams are
        // replaced on each call, and pagename is the only query parameter, with the etag passed to
        // buildUrl.
        alternateFeedListUrl = "https://api.newsfeed.example/pvrest-2/restapi/v3/vposts/il1/batch/";
        alternateFeedListQParams = new ArrayList<>();

        alternateFeedListQParams.add(Util.getNameValuePair("pagename", getPageName()));
        return Util.buildUrl(alternateFeedListUrl, etagOfMainFeed, alternateFeedListQParams);
    }


    @Override
    public String getAlternateFeedSliderUrl(String etagOfAlternateFeed) {
        // Alternate slider feed, built the same way in the inherited alternateFeedSlider fields,
        // with pagename as its only query parameter.
        alternateFeedSliderUrl = "https://api.newsfeed.example/pvrest-2/restapi/vposts/interleaveslider/batch/";
        alternateFeedSliderQParams = new ArrayList<>();

        alternateFeedSliderQParams.add(Util.getNameValuePair("pagename", getPageName()));

        return Util.buildUrl(alternateFeedSliderUrl, etagOfAlternateFeed,
                alternateFeedSliderQParams);
    }

    @Override
    public boolean loadFromBuffer() {
        // Returns true, whereas the sports, tag and topic tabs return false.
        return true;
    }

    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        // A pull-to-refresh does not also ask for the next batch.
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.default_small_card_fragment, container, false);
        // ButterKnife must fill the bound fields before scrolltotop is styled.
        ButterKnife.bind(this, rootView);
        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        // Registration comes after the list and adapter are set up, so incoming post updates have
        // a list to act on.
        BusHandler.getInstance().getBus().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        try {
            // Otto throws if this object is not registered, for example after the tab was hidden;
            // the exception is only logged.
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
            Log.e(TAG, "Exception in unregistering from BUS " + e);
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding drops the bus subscription and showing restores it, so a hidden tab skips post
        // updates.
        if (hidden) {
            BusHandler.getInstance().getBus().unregister(this);
        }
        else {
            BusHandler.getInstance().getBus().register(this);
        }
    }

    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        // Called by Otto for each posted PostInfoChangedEvent while registered; the event is
        // passed to the inherited updatePost.
        updatePost(event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Attaches the language id as a fragment argument under "extra.lang.id", which Android keeps
     * when the fragment is re-created.
     */
    public static Fragment newInstance(String langId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra.lang.id", langId);
        Fragment fragment = new TrendingNewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result unchanged to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
