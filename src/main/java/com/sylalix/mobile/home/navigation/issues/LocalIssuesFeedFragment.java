/*
 * Loads a paged feed of issues into the inherited recycler view, filtered by the user's state when
 * one is stored and by an optional date range. onCreateView sets stateId from the saved community
 * location and reads the range from the arguments before the first load, because buildFeedUrl
 * reads both fields. Subclasses replace only the base address and the page name. While it is
 * shown, the fragment receives post-change events from the Otto bus, and it registers and
 * unregisters as it is shown and hidden.
 */
package com.sylalix.mobile.home.navigation.issues;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * Feed of the issues raised around the user (their state, when one is known), optionally within a
 * date range ("start.ts" to "end.ts"). LatestIssuesFeedFragment and TrendingIssuesFeedFragment
 * show the latest and the trending issues, ImpactFragment the issues' impact.
 */
public class LocalIssuesFeedFragment extends DefaultRecyclerViewFragment {

    public static final String PAGE_NAME = "local_issues";
    /**
     * These are the date-range bounds from the "start.ts" and "end.ts" arguments. A null or empty
     * value leaves that bound out of the query.
     */
    public String startTs;
    public String endTs;
    protected String stateId;
    /**
     * This records the current registration, so a hide after a hide, or a show after a show,
     * doesn't repeat the bus call.
     */
    protected boolean busRegistered;

    public static LocalIssuesFeedFragment newInstance(String startTs, String endTs) {
        return withRange(new LocalIssuesFeedFragment(), startTs, endTs);
    }

    /**
     * The method is generic so that each subclass factory gets its own type back. It stores both
     * bounds, null ones included, under the keys that onCreateView reads.
     */
    static <T extends LocalIssuesFeedFragment> T withRange(T fragment, String startTs, String endTs) {
        Bundle bundle = new Bundle();
        bundle.putString("start.ts", startTs);
        bundle.putString("end.ts", endTs);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** The feed's address, by state when one is known. */
    protected String getIssuesFeedUrl() {
        // A non-empty stateId adds a state segment to the address; without one the feed covers all
        // states. The subclasses override this and don't use stateId.
        return !TextUtils.isEmpty(stateId)
                ? "https://api.feedservice.example/rest-2/restapi/issues/latest/state/" + stateId + "/batch/"
                : "https://api.feedservice.example/rest-2/restapi/issues/latest/batch/";
    }

    @Override
    public String getMainFeedUrl(String offset) {
        return buildFeedUrl(etagOfMainFeed, offset);
    }

    @Override
    public String getPullToRequestUrl(String etag, String offset) {
        return buildFeedUrl(etag, offset);
    }

    private String buildFeedUrl(String etag, String offset) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        // Each bound is added only when it is non-empty. For example, startTs "100" with endTs
        // empty gives etag, pagename and startdt=100, with no enddt.
        if (!TextUtils.isEmpty(startTs)) {
            mainFeedQParams.add(Util.getNameValuePair("startdt", startTs));
        }
        if (!TextUtils.isEmpty(endTs)) {
            mainFeedQParams.add(Util.getNameValuePair("enddt", endTs));
        }
        // mainFeedUrl keeps the bare base address; only the returned string carries the offset and
        // query.
        mainFeedUrl = getIssuesFeedUrl();
        return Util.buildUrl(mainFeedUrl, offset, mainFeedQParams);
    }

    @Override
    public String getCardType() {
        return "large";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.default_small_card_fragment, container, false);
        ButterKnife.bind(this, rootView);
        // For a community whose type id is "2", the community's own id becomes stateId; for any
        // other type, its getStateId value does. With no stored location, stateId keeps its
        // previous value.
        CommunityLocation communityLocation = UserSharedPref.getInstance().getCommunityLocation();
        if (communityLocation != null) {
            stateId = "2".equals(communityLocation.getCommunityTypeId()) ? communityLocation.getId() : communityLocation.getStateId();
        }
        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        // The range must be read before loadInitialMainFeed below, because the first request takes
        // startdt and enddt from these fields.
        if (getArguments() != null) {
            startTs = getArguments().getString("start.ts");
            endTs = getArguments().getString("end.ts");
        }
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        // Registration comes after the first load is started. The flag lets onHiddenChanged pair
        // its register and unregister calls.
        BusHandler.getInstance().getBus().register(this);
        busRegistered = true;
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding stops post-change events and showing resumes them; the flag limits each direction
        // to one bus call.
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

    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent postInfoChangedEvent) {
        // The event is handed to the inherited updatePost.
        updatePost(postInfoChangedEvent);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
