/*
 * Supplies a shared recycler-feed base class with the URLs, offline cache and bus handling for a
 * feed of followed items. The main-feed and pull-to-refresh builders each start a fresh inherited
 * query-parameter list, then hand off to getUrl. getUrl picks one of two endpoints depending on
 * whether the local label database holds entries of type "14". When the last follow happened at
 * most five minutes ago, it also appends a comma-joined list of followed reference ids. Offline
 * results are kept as JSON in shared preferences, and follow, unfollow and post-change events
 * arrive over an Otto bus while the fragment is registered.
 */
package com.sylalix.mobile.home.navigation.news.tabs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.FollowResponse;
import com.sylalix.mobile.community.model.PostResponse;
import com.sylalix.mobile.community.model.RecentlyFollowed;
import com.sylalix.mobile.community.util.CommunitySharedPref;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.FollowEventChanged;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.messaging.event.UnFollowEventChanged;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.Minutes;

public class FollowFeedFragment extends DefaultRecyclerViewFragment {
    public static final String PAGE_NAME = "news_follows";

    private static final String TAG = FollowFeedFragment.class.getSimpleName();

    /**
     * Joins the getRefIds value of every FollowResponse stored for the given type string, which is
     * passed to the database unchanged. For example, entries "a" and "b" give "a,b", and an empty
     * list gives "", which the callers then skip.
     */
    private String getFollowingData(String topicTypeId)
    {
        StringBuilder followList = new StringBuilder();

        List<FollowResponse> responses  = LabelsDatabase.getInstance().getFollowingList(topicTypeId);
        for(FollowResponse response: responses)
        {
            // Adds a comma only before the second and later entries, so the result never starts
            // with a separator.
            if (followList.length() > 0) {
                followList.append(",");
            }
            followList.append(response.getRefIds());
        }
        return followList.toString();
    }

    /**
     * Adds to mainFeedQParams, so the caller must already have set that list. Both callers do
     * this. The method also overwrites the inherited mainFeedUrl field with the endpoint chosen
     * here.
     */
    private String getUrl(String batchID) {
        String url;
        if (hasFollowingTopics()) {
            mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/v3/vposts/latest/followingtopics/" + AppContext.getMemberId() + "/batch/";
            if (appMetricsInstance.getLastFollowedTs() != null) {
                // Parses the stored timestamp with pattern yyyyMMddHHmmss and measures whole
                // minutes up to now in UTC. For example, a follow 3 minutes ago gives 3, so the
                // list is sent, while 6 minutes skips it; a timestamp later than now gives a
                // negative count, which also passes.
                Minutes minutes = Minutes.minutesBetween(Util.toDateTime(appMetricsInstance.getLastFollowedTs(), "yyyyMMddHHmmss"), Util.getCurrentUTCDateTime());

                if (minutes.getMinutes() <= 5) // followed within the last five minutes: pass the followed ids
                {
                    // This branch looks up type "14" entries, while the else branch and the
                    // alternate list use "4,9". The list parameter is only added when the lookup
                    // yields a non-empty string.
                    String users = getFollowingData("14");
                    if (! TextUtils.isEmpty(users)) {
                        mainFeedQParams.add(Util.getNameValuePair("list", users));
                    }
                }
            }
            url = Util.buildUrl(mainFeedUrl, batchID, mainFeedQParams);
        } else {
            mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/vposts/latest/following/" + AppContext.getMemberId() + "/batch/";
            if (appMetricsInstance.getLastFollowedTs() != null) {
                Minutes minutes = Minutes.minutesBetween(Util.toDateTime(appMetricsInstance.getLastFollowedTs(), "yyyyMMddHHmmss"), Util.getCurrentUTCDateTime());

                if (minutes.getMinutes() <= 5) // followed within the last five minutes: pass the followed ids
                {
                    String users = getFollowingData("4,9");
                    if (! TextUtils.isEmpty(users)) {
                        mainFeedQParams.add(Util.getNameValuePair("list", users));
                    }
                }
            }
            url = Util.buildUrl(mainFeedUrl, batchID, mainFeedQParams);
        }
        return url;
    }

    /**
     * Returns false when the database returns a null or empty list for type "14", and true
     * otherwise. Each URL builder calls it, so every build runs a fresh database query.
     */
    private boolean hasFollowingTopics() {
        List<FollowResponse> indexEntries = LabelsDatabase.getInstance().getFollowingList("14");
        if (CollectionUtils.isEmpty(indexEntries)) {
            return false;
        }
        return true;
    }

    public FollowFeedFragment() {
    }

    public static FollowFeedFragment newInstance() {
        return new FollowFeedFragment();
    }

    @Override
    public void addHeaderOnNoData() {
        // getQuestionPostHeader here always returns a new RecentlyFollowed, so this check always
        // passes.
        if (getQuestionPostHeader() != null) {
            masterList.add(getQuestionPostHeader());
        }
    }

    @Override
    public int getAdInterval() {
        return Util.getNewsListViewAdInterval();
    }

    @Override
    public String getAlternateFeedListUrl(String batchID) {
        // Without type "14" entries no alternate list URL is built and null is returned. With
        // them, the parameter list is recreated on each call, so earlier list values are not
        // carried over.
        if (hasFollowingTopics()) {
            alternateFeedListUrl = "https://api.newsfeed.example/pvrest-2/restapi/v3/vposts/il1/batch/";
            alternateFeedListQParams = new ArrayList<>();
            alternateFeedListQParams.add(Util.getNameValuePair("pagename", getPageName()));
            if (appMetricsInstance.getLastFollowedTs() != null) {
                Minutes minutes = Minutes.minutesBetween(Util.toDateTime(appMetricsInstance.getLastFollowedTs(), "yyyyMMddHHmmss"), Util.getCurrentUTCDateTime());

                if (minutes.getMinutes() <= 5) // followed within the last five minutes: pass the followed ids
                {
                    String users = getFollowingData("4,9");
                    if (! TextUtils.isEmpty(users)) {
                        alternateFeedListQParams.add(Util.getNameValuePair("list", users));
                    }
                }
            }
            return Util.buildUrl(alternateFeedListUrl, batchID, alternateFeedListQParams);
        }
        return null;
    }

    @Override
    public String getAlternateFeedSliderUrl(String batchID) {
        // Unlike the list URL, the slider URL is built on every call, carrying only the page name.
        alternateFeedSliderUrl = "https://api.newsfeed.example/pvrest-2/restapi/vposts/interleaveslider/batch/";
        alternateFeedSliderQParams = new ArrayList<>();
        alternateFeedSliderQParams.add(Util.getNameValuePair("pagename",getPageName()));
        return Util.buildUrl(alternateFeedSliderUrl, batchID, alternateFeedSliderQParams);
    }

    @Override
    public int getAdStartPosition() {
        // Fixed value handed to the base class, with no dependence on feed state.
        return 3;
    }

    @Override
    public String getMainFeedUrl(String batchID) {
        // Replacing the list drops any list parameter from an earlier request before getUrl
        // appends its own.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename",getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid",AppContext.getMemberId()));
        return getUrl(batchID);
    }

    @Override
    public PostResponse getOfflineData() {
        Gson gson = new Gson();
        // Reads back the JSON that saveOfflineData wrote and maps it onto PostResponse.
        return gson.fromJson(CommunitySharedPref.getInstance().getLatestNewsOfflineData(), PostResponse.class);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getPullToRequestUrl(String etagOfPullToRefresh, String batchId) {
        // Same parameters as getMainFeedUrl, except that the etag comes from the caller's
        // pull-to-refresh value instead of etagOfMainFeed.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfPullToRefresh));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        return getUrl(batchId);
    }

    @Override
    public Object getQuestionPostHeader() {
        return new RecentlyFollowed();
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Otto invokes this only while the fragment is registered on the bus, so hidden fragments miss
     * follow changes.
     */
    @Subscribe
    public void isFollowChangeEvent(FollowEventChanged event) {
        updateFollowStatus(event);
    }

    @Subscribe
    public void isUnFollowChangeEvent(UnFollowEventChanged event)
    {
        updateUnfollow(event);
    }

    @Override
    public boolean isAdsEnabledOnPage() {
        return true;
    }

    @Override
    public boolean loadFromBuffer() {
        return true;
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
        View rootView = inflater.inflate(R.layout.default_small_card_fragment, container, false);
        // Binds the view fields before the typeface and recycler setup below, since those touch
        // bound views such as scrolltotop.
        ButterKnife.bind(this, rootView);
        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(scrolltotop,getActivity(), AppContext.getInstance().getLanguageId());
        setRecyclerView();
        setupAdapter();
        // Without a network connection the cached feed is shown, and the first batch is not
        // requested.
        if (!Util.isConnectedToNetwork(getActivity())) {
            displayOfflineData();
        } else {
            loadInitialMainFeed();
        }
        // Registration happens after the initial load starts. From then on onHiddenChanged
        // switches registration with visibility.
        BusHandler.getInstance().getBus().register(this);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            // Unregistering while hidden stops follow, unfollow and post updates from being
            // applied to a feed that is off screen.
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

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void saveOfflineData(PostResponse postResponse) {
        Gson gson = new Gson();
        String offlineData = gson.toJson(postResponse);
        // Overwrites the previous cache with the newest response serialized by Gson.
        CommunitySharedPref.getInstance().putLatestNewsOfflineData(offlineData);
        // Saving any response also clears the first-time-request flag in the country preferences.
        CountrySharedPreference.getInstance().setIsFirstTimeRequest(false);
    }

    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return true;
    }

    /**
     * Stores the language id under "extra.lang.id" in the arguments bundle. No code in this class
     * reads that argument back.
     */
    public static Fragment newInstance(String languageId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra.lang.id", languageId);
        FollowFeedFragment fragment = new FollowFeedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
