/*
 * Entertainment news list built on DefaultRecyclerViewFragment. It requests the latest-posts batch
 * endpoint for articles of genre "3" and uses small cards with no buffer and no header feed.
 * onCreateView binds views, resets the base flags and sets the font, then sets up the recycler,
 * then the adapter, then the initial load, and only then registers on the Otto bus. While
 * registered, PostInfoChangedEvents update the list. The fragment unregisters when hidden or when
 * its view is destroyed, and registers again when shown.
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

public class EntertainmentNewsFragment extends DefaultRecyclerViewFragment {

    private static final String TAG = EntertainmentNewsFragment.class.getSimpleName();

    public static final String PAGE_NAME = "news_entertainment";

    public static EntertainmentNewsFragment newInstance() {
        return new EntertainmentNewsFragment();
    }

    /**
     * Creates a fresh mainFeedQParams list on each call, overwriting the one held by the base
     * class, and passes the stored etagOfMainFeed with nextBatchId to buildUrl. pagename is fixed
     * at "news-home", unlike the pull-to-refresh URL, which sends "news_entertainment".
     */
    @Override
    public String getMainFeedUrl(String nextBatchId) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("newstype", "article"));
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("genre", "3"));
        mainFeedQParams.add(Util.getNameValuePair("pagename", "news-home"));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));

        mainFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/posts/latest/batch/";

        return Util.buildUrl(mainFeedUrl, nextBatchId, mainFeedQParams);
    }

    /**
     * Uses the same genre and article filter as the main feed, but takes the etag and batch id
     * from the caller.
     */
    @Override
    public String getPullToRequestUrl(String etag, String batchId) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("newstype", "article"));
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("genre", "3"));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));

        mainFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/posts/latest/batch/";

        return Util.buildUrl(mainFeedUrl, batchId, mainFeedQParams);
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.default_small_card_fragment, container, false);
        ButterKnife.bind(this, view);

        resetAtomicBooleans();

        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();

        // Events posted before this registration, including any raised during the initial load,
        // are not received.
        BusHandler.getInstance().getBus().register(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Catches the IllegalArgumentException Otto throws if the fragment was already
        // unregistered by being hidden before its view was destroyed.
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
        // These calls are not caught. Registering twice or unregistering while not registered
        // makes Otto throw, so hide and show events must alternate.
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

    /**
     * The language id goes into the arguments under "extra.lang.id". The no-argument overload
     * creates the fragment with no arguments.
     */
    public static Fragment newInstance(String languageId) {
        Bundle args = new Bundle();
        args.putString("extra.lang.id", languageId);
        Fragment fragment = new EntertainmentNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void addCustomViews(int viewType, int position) {

    }

    @Override
    public boolean loadFromBuffer() {
        return false;
    }

    @Override
    public String getHeaderFeedUrl(String memberId) {
        return null;
    }


    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    /**
     * False means a pull-to-refresh reloads only the top of the feed and does not request the next
     * batch.
     */
    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
    }

    @Override
    public String getCardType() {
        return "small";
    }
}
