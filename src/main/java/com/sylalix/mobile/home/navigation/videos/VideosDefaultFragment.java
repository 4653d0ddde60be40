/*
 * Shows a feed of video posts for one selected tab and hands the base list fragment every URL and
 * data hook it needs. onCreateView reads the tab from the arguments into selectedTab. It then
 * either shows cached JSON or starts the main feed load. The URL builders branch on selectedTab to
 * pick the endpoint and an optional genre parameter, and they store their results in inherited
 * fields. The instance also subscribes to the Otto bus to apply post changes, and it drops off the
 * bus while hidden or once its view is destroyed.
 */
package com.sylalix.mobile.home.navigation.videos;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.PostResponse;
import com.sylalix.mobile.community.util.CommunitySharedPref;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment;
import com.sylalix.mobile.home.navigation.community.FragmentType;
import com.sylalix.mobile.home.views.main.adapters.MainFeedRecyclerViewAdapter;
import com.sylalix.mobile.home.views.main.viewholders.post.CommunityPostVideoPlayer;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.sylalix.mobile.video.IFragmentManager;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * Each override fills a hook declared by DefaultRecyclerViewFragment or IFragmentManager, and the
 * same instance is also passed to the adapter as its fragment manager and click listener.
 */
public class VideosDefaultFragment extends DefaultRecyclerViewFragment implements IFragmentManager {
    public static final String PAGE_NAME = "videos";
    private static final String TAG = VideosDefaultFragment.class.getSimpleName();
    /**
     * Set once in onCreateView from the "tab.selection" argument and null when that argument is
     * absent; it decides the page name, the feed endpoint, the genre filter and whether offline
     * data is read or written.
     */
    private String selectedTab;

    /**
     * Passes no arguments, so selectedTab stays null: the page name falls back to PAGE_NAME, there
     * is no header feed, and offline caching never applies.
     */
    public static VideosDefaultFragment newInstance() {
        return new VideosDefaultFragment();
    }

    /**
     * Clearing the recycled view pool first stops view holders built for an earlier adapter from
     * being reused with this one; the adapter gets the inherited masterList and the current page
     * name.
     */
    public MainFeedRecyclerViewAdapter getAdapter(IFragmentManager fragmentManager) {
        mRecyclerView.getRecycledViewPool().clear();
        MainFeedRecyclerViewAdapter adapter = new MainFeedRecyclerViewAdapter(getActivity(), masterList, getPageName(),
                this.toString(), fragmentManager, FragmentType.FRAGMENT_VID_DEFAULT);
        adapter.setNewsItemClickListener(this);
        adapter.setCardType(getCardType());
        return adapter;
    }

    @Override
    public int getAdPlacement() {
        return 7;
    }

    @Override
    public String getAlternateFeedListUrl(String etag) {
        // Assigning the inherited URL and parameter fields, rather than locals, leaves them
        // holding the last request built; only the page name is sent as a query parameter.
        alternateFeedListUrl = "https://api.feedservice.example/pvrest-2/restapi/v3/vposts/il1/batch/";
        alternateFeedListQParams = new ArrayList<>();
        alternateFeedListQParams.add(Util.getNameValuePair("pagename", getPageName()));
        return Util.buildUrl(alternateFeedListUrl, etag, alternateFeedListQParams);
    }

    @Override
    public String getAlternateFeedSliderUrl(String etag) {
        alternateFeedSliderUrl = "https://api.feedservice.example/pvrest-2/restapi/vposts/interleaveslider/batch/";
        alternateFeedSliderQParams = new ArrayList<>();
        alternateFeedSliderQParams.add(Util.getNameValuePair("pagename", getPageName()));
        return Util.buildUrl(alternateFeedSliderUrl, etag, alternateFeedSliderQParams);
    }

    @Override
    public String getHeaderFeedUrl(String etag) {
        // Any tab other than "videos_latest", including a null tab, gets no header feed.
        if (!"videos_latest".equals(selectedTab)) {
            return null;
        }
        headerFeedQParams = new ArrayList<>();
        headerFeedQParams.add(Util.getNameValuePair("newstype", "video"));
        // The header etag goes in as a query parameter while the path etag is always "0". The user
        // id comes from getCurrentUserId, not getMemberId as in the main feed.
        headerFeedQParams.add(Util.getNameValuePair("etag", etagOfHeaderFeed));
        headerFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        headerFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        headerFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/posts/trending/batch/";
        return Util.buildUrl(headerFeedUrl, "0",  headerFeedQParams);
    }

    @Override
    public int getHeaderPosition() {
        return Util.getNewsHeaderFeedPosition();
    }

    /**
     * Example: "videos_sports" gives the latest endpoint plus genre=6, and "videos_trending" gives
     * the trending endpoint with no genre. Any other value, including null or "videos_latest",
     * keeps the default latest endpoint with no genre. The etag argument goes into the path, while
     * the query "etag" comes from the etagOfMainFeed field.
     */
    @Override
    public String getMainFeedUrl(String etag) {

        // A fresh list on each call keeps parameters from an earlier tab or call from piling up.
        mainFeedQParams = new ArrayList<>();

        mainFeedQParams.add(Util.getNameValuePair("newstype", "video"));
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        mainFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/posts/latest/batch/";
        if ("videos_trending".equals(selectedTab)) {
            mainFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/posts/trending/batch/";
        } else if ("videos_lol".equals(selectedTab)) {
            mainFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/posts/latest/batch/";
            mainFeedQParams.add(Util.getNameValuePair("genre", "26"));
        } else if ("videos_politics".equals(selectedTab)) {
            mainFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/posts/latest/batch/";
            mainFeedQParams.add(Util.getNameValuePair("genre", "2"));
        } else if ("videos_entertainment".equals(selectedTab)) {
            mainFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/posts/latest/batch/";
            mainFeedQParams.add(Util.getNameValuePair("genre", "3"));
        } else if ("videos_technology".equals(selectedTab)) {
            mainFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/posts/latest/batch/";
            mainFeedQParams.add(Util.getNameValuePair("genre", "5"));
        } else if ("videos_sports".equals(selectedTab)) {
            mainFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/posts/latest/batch/";
            mainFeedQParams.add(Util.getNameValuePair("genre", "6"));
        }

        return Util.buildUrl(mainFeedUrl, etag, mainFeedQParams);
    }

    @Override
    public PostResponse getOfflineData() {
        // Reads the JSON written by saveOfflineData; if nothing has been stored, Gson returns null
        // for a null string.
        String offlineData = CommunitySharedPref.getInstance().getVideosOfflineData();
        Gson gson = new Gson();
        return gson.fromJson(offlineData, PostResponse.class);
    }

    @Override
    public String getPageName() {
        // An empty tab string is treated the same as null.
        if (!TextUtils.isEmpty(selectedTab)) {
            return selectedTab;
        }
        return PAGE_NAME;
    }

    /**
     * Builds the same tab-dependent request as getMainFeedUrl. Here, though, the parameters shadow
     * the fields of the same names, so the query "etag" is the etagOfMainFeed argument and the
     * path etag is etagOfHeaderFeed. It also overwrites mainFeedQParams and mainFeedUrl.
     */
    @Override
    public String getPullToRequestUrl(String etagOfMainFeed, String etagOfHeaderFeed) {
        mainFeedQParams = new ArrayList<>();

        mainFeedQParams.add(Util.getNameValuePair("newstype", "video"));
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        mainFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/posts/latest/batch/";
        if ("videos_trending".equals(selectedTab)) {
            mainFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/posts/trending/batch/";
        } else if ("videos_lol".equals(selectedTab)) {
            mainFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/posts/latest/batch/";
            mainFeedQParams.add(Util.getNameValuePair("genre", "26"));
        } else if ("videos_politics".equals(selectedTab)) {
            mainFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/posts/latest/batch/";
            mainFeedQParams.add(Util.getNameValuePair("genre", "2"));
        } else if ("videos_entertainment".equals(selectedTab)) {
            mainFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/posts/latest/batch/";
            mainFeedQParams.add(Util.getNameValuePair("genre", "3"));
        } else if ("videos_technology".equals(selectedTab)) {
            mainFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/posts/latest/batch/";
            mainFeedQParams.add(Util.getNameValuePair("genre", "5"));
        } else if ("videos_sports".equals(selectedTab)) {
            mainFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/posts/latest/batch/";
            mainFeedQParams.add(Util.getNameValuePair("genre", "6"));
        }

        return Util.buildUrl(mainFeedUrl, etagOfHeaderFeed, mainFeedQParams);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public androidx.fragment.app.FragmentManager getSupportFragmentManager() {
        // Returns the manager this fragment is currently attached to, which is null when it is not
        // attached.
        return getFragmentManager();
    }

    @Override
    public CommunityPostVideoPlayer getVideoPlayer() {
        // Every instance returns the same shared player from CommunityPostVideoPlayer.get().
        return CommunityPostVideoPlayer.get();
    }

    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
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
        // Views must be bound before setRecyclerView and setupAdapter use them. selectedTab must
        // be read before setupAdapter, because getAdapter asks for the page name.
        View view = inflater.inflate(R.layout.videos_default_fragment, container, false);
        ButterKnife.bind(this, view);
        resetAtomicBooleans();
        if (getArguments() != null) {
            selectedTab = getArguments().getString("tab.selection");
        }
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        setRecyclerView();
        setupAdapter(this);
        // Cached data is shown only for the latest tab with no network; every other tab tries a
        // network load even when offline.
        if (!Util.isConnectedToNetwork(getActivity()) && "videos_latest".equals(selectedTab)) {
            displayOfflineData();
        } else {
            loadInitialMainFeed();
        }
        // This registration is matched by the unregister in onDestroyView and by the hide/show
        // toggling in onHiddenChanged.
        BusHandler.getInstance().getBus().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Otto throws when unregistering an object that is not registered, which is the case if
        // the fragment was hidden before its view was destroyed.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
            Log.e(TAG, "Exception in unregistering from BUS " +  e);
        }

        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden fragment stops receiving PostInfoChangedEvent, and it registers again when it
        // is shown.
        if (hidden) {
            BusHandler.getInstance().getBus().unregister(this);
        } else {
            BusHandler.getInstance().getBus().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe
    public void onPostInfoChanged(final PostInfoChangedEvent event) {
        // Passes the event to the inherited updatePost.
        updatePost(event);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void saveOfflineData(PostResponse postResponse) {
        // Only the latest tab is cached, which matches the only case where onCreateView reads the
        // cache; saving also clears the first-time-request flag.
        if ("videos_latest".equals(selectedTab)) {
            Gson gson = new Gson();
            String postResponseData = gson.toJson(postResponse);
            CommunitySharedPref.getInstance().putVideosOfflineData(postResponseData);
            CountrySharedPreference.getInstance().setIsFirstTimeRequest(false);
        }
    }

    /**
     * Can be called more than once: an existing adapter is reused, and it is attached only when
     * the RecyclerView has none yet.
     */
    public void setupAdapter(IFragmentManager fragmentManager) {
        if (mAdapter == null) {
            mAdapter = getAdapter(fragmentManager);
        }
        if (mRecyclerView != null) {
            if (mRecyclerView.getAdapter() == null) {
                mRecyclerView.setAdapter(mAdapter);
            }
        }
    }

    /**
     * The bundle holds only "extra.lang.id", which this class never reads, so selectedTab stays
     * null just as with the no-argument factory.
     */
    public static Fragment newInstance(String languageId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra.lang.id", languageId);
        Fragment fragment = new VideosDefaultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
