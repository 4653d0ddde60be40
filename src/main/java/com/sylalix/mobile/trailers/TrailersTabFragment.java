/*
 * Shows one trailers feed in a recycler list, optionally limited to a movie type passed in through
 * the fragment arguments. newInstance(String) stores the type. onCreateView reads it back, sets up
 * the list and adapter, starts the initial load and registers on the Otto bus. The URL methods
 * turn the type, an etag, the page name and the member id into a batch feed request. While
 * registered, PostInfoChangedEvent updates go to updatePost, and the fragment leaves the bus when
 * it is hidden or its view is destroyed.
 */
package com.sylalix.mobile.trailers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment;
import com.sylalix.mobile.home.common.fragments.MainFragment;
import com.sylalix.mobile.home.navigation.news.tabs.TrendingNewsFragment;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.utils.ApiUrls;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class TrailersTabFragment extends DefaultRecyclerViewFragment {
    private static final String TAG = TrailersTabFragment.class.getSimpleName();
    public static final String PAGE_NAME = "trailers";
    private static final String TRAILERS_TYPE = "trailers.type";
    private String trailersType;

    public static TrailersTabFragment newInstance() {
        return new TrailersTabFragment();
    }

    /**
     * The alternate list, slider and header feeds are not used by this fragment, so these three
     * hooks return null.
     */
    @Override
    public String getAlternateFeedListUrl(String path) {
        return null;
    }
    @Override
    public String getAlternateFeedSliderUrl(String path) {
        return null;
    }
    @Override
    public String getHeaderFeedUrl(String path) {
        return null;
    }
    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
    }

    @Override
    public void addCustomViews(int resId, int position) {

    }

    /**
     * The query list is rebuilt on every call in the order movietype, etag, pagename, userid, so
     * values from an earlier type or etag never carry over. Only the exact string "all" leaves the
     * movietype filter out. A type such as "bollywood" is sent as movietype=bollywood.
     */
    @Override
    public String getMainFeedUrl(String path) {
        mainFeedQParams = new ArrayList<>();
        if(!"all".equals(trailersType)) {
            mainFeedQParams.add(Util.getNameValuePair("movietype",trailersType));
        }
        // etagOfMainFeed is inherited state. This method uses the stored value, while
        // getPullToRequestUrl takes its etag as an argument.
        mainFeedQParams.add(Util.getNameValuePair("etag",etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename",getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        // Only the base endpoint, with no path or query, is stored in the inherited mainFeedUrl
        // field.
        mainFeedUrl = ApiUrls.BASE_URL+"posts/trailers/batch/";

        return Util.buildUrl(ApiUrls.BASE_URL+"posts/trailers/batch/",
                path,mainFeedQParams);
    }

    /**
     * This builds the same request as getMainFeedUrl except that the caller's etag replaces
     * etagOfMainFeed. Both methods overwrite the shared mainFeedQParams list, so it holds
     * whichever call ran last.
     */
    @Override
    public String getPullToRequestUrl(String etag, String path) {
        mainFeedQParams = new ArrayList<>();
        if(!"all".equals(trailersType)) {
            mainFeedQParams.add(Util.getNameValuePair("movietype",trailersType));
        }
        mainFeedQParams.add(Util.getNameValuePair("etag",etag));
        mainFeedQParams.add(Util.getNameValuePair("pagename",getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        mainFeedUrl = ApiUrls.BASE_URL+"posts/trailers/batch/";

        return Util.buildUrl(ApiUrls.BASE_URL+"posts/trailers/batch/",
                path,mainFeedQParams);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.default_fragment, container, false);
        // Views must be bound before scrolltotop is styled below.
        ButterKnife.bind(this, rootView);
        // trailersType stays null when the fragment was made through the no-argument
        // newInstance(). It is read here, before the feed load below, because the URL methods
        // depend on it.
        if (getArguments() != null) {
            trailersType = getArguments().getString(TRAILERS_TYPE);
        }

        clearBottomSpace();
        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());

        // The list is configured first, then the adapter is attached, then the first load starts,
        // so loaded items have somewhere to go.
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        // Registration happens last, so events posted before this line are not received.
        BusHandler.getInstance().getBus().register(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Otto throws when unregistering an object that is not registered. That happens if the
        // fragment was hidden before its view was destroyed, so the error is only logged.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
            Log.e(TAG, "Exception in unregistering from BUS " + e);
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden tab stops receiving PostInfoChangedEvent, and showing it again registers it
        // once more.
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

    /**
     * TRAILERS_TYPE is private, so this factory is the only way to give the fragment a type. It is
     * returned as MainFragment so callers can treat it like other tabs.
     */
    public static MainFragment newInstance(String trailersType) {
        Bundle bundle = new Bundle();
        bundle.putString(TRAILERS_TYPE, trailersType);
        TrailersTabFragment trailersTabFragment = new TrailersTabFragment();
        trailersTabFragment.setArguments(bundle);
        return trailersTabFragment;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
