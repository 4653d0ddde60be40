/*
 * Configures a news feed on top of DefaultRecyclerViewFragment by supplying the URLs, list
 * positions and flags the base class asks for. onCreateView reads the stored language id and
 * prepares the list and adapter. It then either shows offline data when there is no network or
 * starts the first main-feed load. Responses saved through saveOfflineData are stored as Gson JSON
 * and read back by getOfflineData. The language id decides whether a header feed exists and
 * whether slot 0 holds the header or the explore item. busRegistered tracks the Otto bus
 * subscription so hide/show toggling does not register or unregister twice in a row.
 */
package com.sylalix.mobile.home.navigation.news.tabs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class LatestNewsFragment extends DefaultRecyclerViewFragment {
    private final static String TAG = LatestNewsFragment.class.getSimpleName();
    public final static String PAGE_NAME = "news_latest";
    /**
     * Mirrors whether this instance is subscribed on the bus: set true after the register in
     * onCreateView and flipped by onHiddenChanged.
     */
    private boolean busRegistered;
    /**
     * Null until onCreateView fills it from CountrySharedPreference. Until then the "2" checks in
     * getHeaderFeedUrl, getHeaderPosition and getExplorePosition take their other branch.
     */
    private String languageId = null;

    public static LatestNewsFragment newInstance() {
        return new LatestNewsFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The id goes into the arguments under "extra.lang.id", but onCreateView in this class fills
     * languageId from CountrySharedPreference, not from this argument.
     */
    public static Fragment newInstance(String languageId) {
        Bundle args = new Bundle();
        args.putString("extra.lang.id", languageId);
        Fragment fragment = new LatestNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.default_small_card_fragment, container, false);
        ButterKnife.bind(this, view);
        // Set here, before the first load is started, so the language checks in the header and
        // explore methods see the current stored value.
        languageId = CountrySharedPreference.getInstance().getMultiAppLanguageId();
        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        setRecyclerView();
        setupAdapter();
        // Without a network connection it falls back to displayOfflineData and starts no main-feed
        // request here.
        if (!Util.isConnectedToNetwork(getActivity())) {
            displayOfflineData();
        } else {
            loadInitialMainFeed();
        }
        // busRegistered records this registration so onHiddenChanged can keep the subscription in
        // step.
        BusHandler.getInstance().getBus().register(this);
        busRegistered = true;
        return view;
    }

    /**
     * Builds a new mainFeedQParams list on every call, so parameters from an earlier call are not
     * carried over. The etag comes from the base-class field etagOfMainFeed, and nextBatchId is
     * passed to Util.buildUrl with the fixed latest-posts endpoint.
     */
    @Override
    public String getMainFeedUrl(String nextBatchId) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("newstype", "article"));
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/posts/latest/batch/";
        return Util.buildUrl(mainFeedUrl, nextBatchId, mainFeedQParams);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public int getTopicsPosition() {
        return 3;
    }

    /**
     * Decided on each call from Util.isSmallCardNews(), so the card style follows that setting
     * instead of being fixed as in the other tabs.
     */
    @Override
    public String getCardType() {
        if (Util.isSmallCardNews()) {
            return "small";
        } else
            return "large";
    }

    /**
     * Same query as getMainFeedUrl except that the etag is the caller's argument rather than
     * etagOfMainFeed. It overwrites the shared mainFeedQParams and mainFeedUrl fields.
     */
    @Override
    public String getPullToRequestUrl(String etag, String nextBatchId) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("newstype", "article"));
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/posts/latest/batch/";
        return Util.buildUrl(mainFeedUrl, nextBatchId, mainFeedQParams);
    }

    /**
     * Deserializes the JSON string that saveOfflineData wrote back into a PostResponse.
     */
    @Override
    public PostResponse getOfflineData() {
        Gson gson = new Gson();
        String data = CommunitySharedPref.getInstance().getLatestNewsOfflineData();
        return gson.fromJson(data, PostResponse.class);
    }

    @Override
    public void saveOfflineData(PostResponse response) {
        Gson gson = new Gson();
        String data = gson.toJson(response);
        CommunitySharedPref.getInstance().putLatestNewsOfflineData(data);
        // Saving a response also clears the first-time-request flag in CountrySharedPreference.
        CountrySharedPreference.getInstance().setIsFirstTimeRequest(false);
    }

    @Override
    public int getAdStartPosition() {
        return 3;
    }

    @Override
    public int getAdInterval() {
        return Util.getNewsListViewAdInterval();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean loadFromBuffer() {
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Hiding drops the bus subscription and showing restores it. The busRegistered checks skip any
     * call that would repeat the current state.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (busRegistered) {
                BusHandler.getInstance().getBus().unregister(this);
                busRegistered = false;
            }
        } else {
            if (!busRegistered) {
                BusHandler.getInstance().getBus().register(this);
                busRegistered = true;
            }
        }
    }

    /**
     * Otto delivers PostInfoChangedEvent here only while registered, and updatePost in the base
     * class applies it to the list.
     */
    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        updatePost(event);
    }

    /**
     * The alternate feed request uses a fixed endpoint with only the page name as query, and
     * baseId as the batch segment.
     */
    @Override
    public String getAlternateFeedListUrl(String baseId) {
        alternateFeedListUrl = "https://api.newsfeed.example/pvrest-2/restapi/vposts/il1/batch/";
        alternateFeedListQParams = new ArrayList<>();
        alternateFeedListQParams.add(Util.getNameValuePair("pagename", getPageName()));
        return Util.buildUrl(alternateFeedListUrl, baseId, alternateFeedListQParams);
    }

    @Override
    public String getHeaderFeedUrl(String baseId) {
        // No header feed for language "2"
        if ("2".equals(languageId)) {
            return null;
        }
        // The header query uses AppContext.getCurrentUserId() rather than getMemberId. It always
        // requests batch "0", whatever baseId is.
        headerFeedQParams = new ArrayList<>();
        headerFeedQParams.add(Util.getNameValuePair("etag", etagOfHeaderFeed));
        headerFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        headerFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        headerFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/vposts/toppicks/batch/";
        return Util.buildUrl(headerFeedUrl, "0", headerFeedQParams);
    }


    @Override
    public int getBreakingNewsPosition() {
        return 1;
    }

    @Override
    public int getTrendingTopicsPosition() {
        return 5;
    }

    /**
     * Example: languageId "2" gives -1 here and 0 from getExplorePosition. Any other value,
     * including null, gives 0 here and -1 there.
     */
    @Override
    public int getHeaderPosition() {
        if ("2".equals(languageId)) {
            return -1;
        }
        return 0;
    }

    /**
     * Mirror of getHeaderPosition: for any languageId exactly one of the two returns 0.
     */
    @Override
    public int getExplorePosition() {
        if ("2".equals(languageId)) {
            return 0;
        }
        return -1;
    }

    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return true;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }
}
