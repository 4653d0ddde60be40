/*
 * Shows a space's topics as a list through the hooks of DefaultRecyclerViewFragment, using
 * SPACE_TOPIC_LIST_CARD and TopicListResponse. newInstance puts the space id into the arguments,
 * and onCreateView reads it before starting the first load, so the batch URLs built in
 * getMainFeedUrl and getPullToRequestUrl include it. Pull to refresh, ads and the header and
 * alternate feeds are disabled. Bus registration follows whether the view exists and is shown, and
 * post change events are passed to updatePost.
 */
package com.sylalix.mobile.space.industry.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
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

public class SpaceTopicsFragment extends DefaultRecyclerViewFragment {
    private static final String TAG = SpaceTopicsFragment.class.getSimpleName();
    /**
     * Comes from the "space.id" argument. It remains null when no arguments were supplied, and
     * null is then sent as the "spaceid" value.
     */
    private String spaceId;
    private static final String PAGE_NAME = "space_topics";

    @BindView(R.id.header_title)
    TextView headerTitle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.space_default_small_card_fragment, container, false);
        ButterKnife.bind(this, view);
        // This must happen before loadInitialMainFeed, because the URL built during that load
        // reads spaceId.
        Bundle bundle = getArguments();
        if (bundle != null) {
            spaceId = bundle.getString("space.id");
        }
        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance()
                .getLanguageId());
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        // Registration comes after the first load has started. It is balanced by the unregister in
        // onDestroyView and by the toggling in onHiddenChanged.
        BusHandler.getInstance().getBus().register(this);
        return view;
    }

    /**
     * The id goes into an arguments Bundle under "space.id", which onCreateView reads back.
     */
    public static SpaceTopicsFragment newInstance(String spaceId){
        Bundle args = new Bundle();
        args.putString("space.id",spaceId);
        SpaceTopicsFragment fragment = new SpaceTopicsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These two methods give the base fragment SPACE_TOPIC_LIST_CARD as the card type and
     * TopicListResponse as the model class for the list.
     */
    @Override
    public String getCardType() {
        return CardType.SPACE_TOPIC_LIST_CARD.toString();
    }

    @Override
    public Class getResponseType() {
        return TopicListResponse.class;
    }

    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
    }

    @Override
    public String getHeaderFeedUrl(String lastBatchUuid) {
        return null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The fragment leaves the bus while hidden and rejoins when it is shown, so events only
        // arrive while it is visible.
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
    public void onDestroyView() {
        // Otto throws when unregistering an object that is not registered, which happens if the
        // fragment was hidden first. Catching this keeps super.onDestroyView reachable.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
            Log.e(TAG, "Exception in unregistering from BUS " + e);
        }
        super.onDestroyView();
    }

    @Override
    public String getMainFeedUrl(String lastBatchUuid) {
        // The parameter list is recreated on each call so that values do not build up across
        // requests. mainFeedUrl is shared with getPullToRequestUrl and is overwritten by both.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("spaceid", this.spaceId));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/v3/spaces/topics/list/batch/";
        return Util.buildUrl(mainFeedUrl ,lastBatchUuid,mainFeedQParams);
    }

    @Override
    public boolean isPullToRefreshEnabled() {
        return false;
    }

    @Override
    public String getAlternateFeedSliderUrl(String lastBatchUuid) {
        return null;
    }

    @Override
    public String getAlternateFeedListUrl(String lastBatchUuid) {
        return null;
    }

    @Override
    public boolean isAdsEnabledOnPage() {
        return false;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onCreate() {
        // The event name is derived from the page name "space_topics". The screen view uses that
        // same page name.
        AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(getPageName()), null);
        AnalyticsHelper.getInstance().logScreenView(getPageName(), null);
    }

    @Override
    public String getPullToRequestUrl(String etag,String lastBatchUuid) {
        // This is the same topics list URL, but the etag is taken from the argument instead of the
        // etagOfMainFeed field.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("spaceid", this.spaceId));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/v3/spaces/topics/list/batch/";
        return Util.buildUrl(mainFeedUrl, lastBatchUuid, mainFeedQParams);
    }
}
