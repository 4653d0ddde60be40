/*
 * Lists the topics under one master topic, whose id comes from the "id" argument and becomes part
 * of the request path rather than a query parameter. Responses are parsed as TopicResponse, cards
 * use the "topic" type, and the page reports ads as disabled. Both URL builders return null while
 * the id is empty, and otherwise rebuild the inherited mainFeedUrl and mainFeedQParams with only
 * the etag and pagename parameters. The Otto bus registration in onCreateView and removal in
 * onDestroyView let PostInfoChangedEvent updates reach the list while the view exists.
 */
package com.sylalix.mobile.home.navigation.news.tabs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.TopicResponse;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class TopicFragment extends DefaultRecyclerViewFragment  {
    private static final String TAG = TopicFragment.class.getSimpleName();
    public static final String PAGE_NAME = "topic_feed";

    /**
     * Path segment for every request; it is read from the arguments in onCreateView before the
     * first load starts.
     */
    private String id;

    public static TopicFragment newInstance() {
        return new TopicFragment();
    }

    @Override
    public String getMainFeedUrl(String etag) {
        // A null or empty id yields no URL, because the path cannot be formed without it.
        if(TextUtils.isEmpty(id)) {
            return null;
        }

        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        // Example: with id "42" the endpoint is .../mastertopic/42/topics/batch, and buildUrl then
        // adds the etag and query parameters.
        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/dimlabels/mastertopic/"+id+"/topics/batch";
        return Util.buildUrl(mainFeedUrl, etag,  mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(String oldEtag, String newEtag) {
        if(TextUtils.isEmpty(id)) {
            return null;
        }
        mainFeedQParams = new ArrayList<>();
        // For pull-to-refresh, the old etag goes into the query and the new etag goes to buildUrl.
        mainFeedQParams.add(Util.getNameValuePair("etag", oldEtag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/dimlabels/mastertopic/"+id+"/topics/batch/";
        return Util.buildUrl(mainFeedUrl, newEtag,  mainFeedQParams);
    }

    @Override
    public Class getResponseType() {
        // Makes the base class parse feed responses as TopicResponse instead of the type it would
        // otherwise use.
        return TopicResponse.class;
    }

    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public boolean loadFromBuffer() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tag_default_fragment, container, false);
        if(getArguments() != null) {
            // If there are no arguments or no "id" key, id stays null and both URL builders return
            // null.
            id = getArguments().getString("id");
        }
        ButterKnife.bind(this, rootView);
        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        BusHandler.getInstance().getBus().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        try {
            // Otto throws when unregistering an object that is not registered; the exception is
            // logged so super.onDestroyView still runs.
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
            Log.e(TAG, "Exception in unregistering from BUS " + e);
        }
        super.onDestroyView();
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
    public boolean isAdsEnabledOnPage() {
        // Reports ads as disabled for this page.
        return false;
    }

    @Override
    public String getCardType() {
        return "topic";
    }

    /**
     * The language goes under "extra.lang.id"; the id this class needs for its URLs has to come in
     * the "id" argument instead.
     */
    public static Fragment newInstance(String langId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra.lang.id", langId);
        Fragment fragment = new TopicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;

    }
}
