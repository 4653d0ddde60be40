/*
 * Builds the impact page feed on top of the list, paging and ad handling in
 * LocalIssuesFeedFragment. onCreateView works out a state id from the user's saved community
 * location, reads an optional date range from the arguments, sets up the list and loads the first
 * batch, then registers with the Otto bus. Both URL builders send the same query: etag, page name,
 * a fixed genre, and startdt and enddt when present, against a state-specific path when a state id
 * exists. Bus registration follows the fragment's hidden state, so post updates arrive only while
 * it is shown.
 */
package com.sylalix.mobile.home.navigation.issues;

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

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class ImpactFragment extends LocalIssuesFeedFragment {

    public static final String PAGE_NAME = "impact";
    private static final String TAG = ImpactFragment.class.getSimpleName();
    /**
     * Start of the date filter as passed to newInstance(startTs, endTs), and an empty value leaves
     * the filter out.
     */
    public String startTs;
    /**
     * Stays null until onCreateView resolves it, and it decides between the state-specific and the
     * general feed path.
     */
    private String stateId;
    public String endTs;

    @Override
    public int getAdStartPosition() {
        // Ads start at list position 3 and then repeat at the interval that Util supplies.
        return 3;
    }

    @Override
    public int getAdInterval() {
        return Util.getNewsListViewAdInterval();
    }

    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
    }

    @Override
    public int getHeaderPosition() {
        return 0;
    }

    @Override
    public String getMainFeedUrl(String offset) {
        // The shared mainFeedQParams list is rebuilt on every call, so parameters from an earlier
        // request never carry over.
        mainFeedQParams = new ArrayList<>();

        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("genre", "28"));
        // Date bounds are sent only when set; for example, a set startTs with a null endTs adds
        // startdt alone.
        if (!TextUtils.isEmpty(startTs)) {
            mainFeedQParams.add(Util.getNameValuePair("startdt", startTs));
        }
        if (!TextUtils.isEmpty(endTs)) {
            mainFeedQParams.add(Util.getNameValuePair("enddt", endTs));
        }
         // With stateId 5 the path ends in state/5/batch/, and otherwise the general batch path is
         // used, with Util.buildUrl adding the offset and parameters.
         if (!TextUtils.isEmpty(stateId)) {
            mainFeedUrl = "https://api.feedservice.example/rest-2/restapi/impact/latest/state/" + stateId + "/batch/";
        }
        else {
             mainFeedUrl = "https://api.feedservice.example/rest-2/restapi/impact/latest/batch/";
        }
        return Util.buildUrl(mainFeedUrl, offset, mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(String etag, String offset) {
        // Same as getMainFeedUrl, except that the etag comes from the caller instead of
        // etagOfMainFeed.
        mainFeedQParams = new ArrayList<>();

        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("genre", "28"));
        if (!TextUtils.isEmpty(startTs)) {
            mainFeedQParams.add(Util.getNameValuePair("startdt", startTs));
        }
        if (!TextUtils.isEmpty(endTs)) {
            mainFeedQParams.add(Util.getNameValuePair("enddt", endTs));
        }

        if (!TextUtils.isEmpty(stateId)) {
            mainFeedUrl = "https://api.feedservice.example/rest-2/restapi/impact/latest/state/" + stateId + "/batch/";
        }
        else {
            mainFeedUrl = "https://api.feedservice.example/rest-2/restapi/impact/latest/batch/";
        }
        return Util.buildUrl(mainFeedUrl, offset, mainFeedQParams);
    }

    @Override
    public String getCardType() {
        return "large";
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
        ButterKnife.bind(this, rootView);

        // state id comes from the location itself for a state, otherwise from its parent state
        CommunityLocation communityLocation = UserSharedPref.getInstance().getCommunityLocation();
        // A null location leaves stateId null, so the general feed is used.
        if (communityLocation != null) {
            if ("2".equals(communityLocation.getCommunityTypeId())) {
                stateId = communityLocation.getId();
            }

            else if (!TextUtils.isEmpty(communityLocation.getStateId())) {
                    stateId = communityLocation.getStateId();
            }
        }
        resetAtomicBooleans();

        TypefaceUtils.setFontRegular(scrolltotop,getActivity(), AppContext.getInstance().getLanguageId());
        // Arguments are read before loadInitialMainFeed, because the first URL already needs
        // startTs and endTs.
        if (getArguments() != null) {
            startTs = getArguments().getString("start.ts");
            endTs = getArguments().getString("end.ts");
        }
        setRecyclerView();

        setupAdapter();
        // Loading starts only once stateId and the date range are known and the list and adapter
        // exist.
        loadInitialMainFeed();

        // busRegistered records the registration so that onHiddenChanged can keep register and
        // unregister calls paired.
        BusHandler.getInstance().getBus().register(this);
        busRegistered = true;
        return rootView;

    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden fragment leaves the bus and misses PostInfoChangedEvent until shown again, and
        // the flag prevents a second register or unregister.
        if (hidden) {
            //if is hidden, unregister from bus
            if (busRegistered) {
                BusHandler.getInstance().getBus().unregister(this);
                busRegistered = false;
            }
        } else {
            //resume, register the bus
            if (!busRegistered) {
                BusHandler.getInstance().getBus().register(this);
                busRegistered = true;
            }
        }
    }

    @Override
    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent postInfoChangedEvent) {
        updatePost(postInfoChangedEvent);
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

    /**
     * Stores the value under extra.lang.id and sets no start.ts or end.ts, so the feed has no date
     * range.
     */
    public static Fragment newInstance(String audioId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra.lang.id", audioId);
        Fragment f = new ImpactFragment();
        f.setArguments(bundle);
        return f;
    }
    public static ImpactFragment newInstance() {
        // There is no arguments bundle, so getArguments is null and the date range stays empty.
        return new ImpactFragment();
    }

    public static ImpactFragment newInstance(String startTs, String endTs) {
        // onCreateView reads start.ts and end.ts back, and a null or empty value drops the
        // matching query parameter.
        Bundle bundle = new Bundle();
        bundle.putString("start.ts", startTs);
        bundle.putString("end.ts", endTs);
        ImpactFragment f = new ImpactFragment();
        f.setArguments(bundle);
        return f;
    }



}
