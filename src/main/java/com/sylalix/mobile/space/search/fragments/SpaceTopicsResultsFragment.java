/*
 * Shows topic search results for one keyword on the shared recycler-view base. It calls the tags
 * batch search endpoint, parses replies as TopicListResponse and shows topic list cards, with
 * pull-to-refresh disabled. onCreateView reads the keyword, prepares the list and adapter, starts
 * the first load and then registers on the Otto bus so PostInfoChangedEvent reaches updatePost.
 * Hiding or destroying the view unregisters the fragment. Each URL builder overwrites the
 * inherited mainFeedQParams and mainFeedUrl.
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
import com.sylalix.mobile.space.model.TopicListResponse;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class SpaceTopicsResultsFragment extends DefaultRecyclerViewFragment {

    /**
     * Sent as pagename in each request and passed to the analytics calls.
     */
    public static final String PAGE_NAME = "topics_search_results";
    private static final String TAG = SpaceTopicsResultsFragment.class.getSimpleName();

    /**
     * Null if the no-argument newInstance created the fragment, since it sets no arguments; q is
     * then built from null.
     */
    public String searchKeyword;

    public static SpaceTopicsResultsFragment newInstance(){
        return new SpaceTopicsResultsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.space_default_small_card_fragment, container, false);
        // Bound before any view field is touched below.
        ButterKnife.bind(this, view);

        // Has to precede loadInitialMainFeed, since the URL builders read this field for q.
        if (getArguments() != null) {
            searchKeyword = getArguments().getString("search.keyword");
        }
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        resetAtomicBooleans();
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        // Done last; undone in onDestroyView and onHiddenChanged.
        BusHandler.getInstance().getBus().register(this);
        return view;
    }


    /**
     * False, so pull-to-refresh does not fetch the next batch as well.
     */
    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
    }

    @Override
    public String getCardType() {
        return CardType.SPACE_TOPIC_LIST_CARD.toString();
    }

    @Override
    public boolean isPullToRefreshEnabled() {
        return false;
    }

    /**
     * Identical to getMainFeedUrl except that the etag is the url argument, not etagOfMainFeed.
     * Query order is etag, q, userid, pagename, and position is passed to Util.buildUrl.
     */
    @Override
    public String getPullToRequestUrl(String url, String position) {
        // A new list per call, so no stale parameters remain.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", url));
        mainFeedQParams.add(Util.getNameValuePair("q", searchKeyword));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.feedsite.example/pvrest-2/restapi/v3/search/tags/batch/";
        return Util.buildUrl(mainFeedUrl, position,
                mainFeedQParams);
    }

    /**
     * Topic results come from the tags path. For the keyword "solar", q is solar, with the stored
     * etagOfMainFeed and pagename topics_search_results.
     */
    @Override
    public String getMainFeedUrl(String position) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("q", searchKeyword));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.feedsite.example/pvrest-2/restapi/v3/search/tags/batch/";
        return Util.buildUrl(mainFeedUrl, position,
                mainFeedQParams);
    }

    @Override
    public Class getResponseType() {
        return TopicListResponse.class;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    /**
     * No header feed and no slider feed here; both return null regardless of url.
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
     * A parameterless base-class hook, not onCreate(Bundle); it logs an event named from the page
     * name, then a screen view.
     */
    @Override
    public void onCreate() {
        AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(getPageName()), null);
        AnalyticsHelper.getInstance().logScreenView(getPageName(), null);
    }

    /**
     * Returns the simple class name rather than PAGE_NAME.
     */
    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Otto calls this only while the fragment is registered.
     */
    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent postInfoChangedEvent) {
        updatePost(postInfoChangedEvent);
    }


    @Override
    public void onDestroyView() {
        // Otto throws IllegalArgumentException on unregistering an object that is not registered,
        // for example after hiding. The catch logs it so super.onDestroyView still runs.
        try {
            BusHandler.getInstance().getBus().unregister(this);

        } catch (Exception e) {
            Log.e(TAG, "Exception in unregistering from BUS " + e);
        }

        super.onDestroyView();
    }

    /**
     * Unregisters on hide and registers on show, so events arrive only while the fragment is
     * visible.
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
     * Saves the keyword under "search.keyword", the key onCreateView reads, in arguments that
     * persist across recreation.
     */
    public static SpaceTopicsResultsFragment newInstance(String searchKeyword) {
        Bundle bundle = new Bundle();
        bundle.putString("search.keyword", searchKeyword);
        SpaceTopicsResultsFragment spaceTopicsResultsFragment = new SpaceTopicsResultsFragment();
        spaceTopicsResultsFragment.setArguments(bundle);
        return spaceTopicsResultsFragment;
    }
}
