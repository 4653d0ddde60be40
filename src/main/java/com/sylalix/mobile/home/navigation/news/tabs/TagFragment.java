/*
 * Shows the posts for one tag as large cards, optionally limited by a start time, an end time and
 * a language. onCreateView reads the tag and these filters from the fragment arguments and only
 * then builds the list and starts the first load, so the arguments must be set before the view is
 * created. Both URL builders return null when there is no tag or tag id; otherwise they fill the
 * shared mainFeedQParams with the same parameters, adding a filter only when its value is
 * non-empty. The fragment registers on the Otto bus in onCreateView and unregisters in
 * onDestroyView, so PostInfoChangedEvent updates reach the list while the view exists.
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
import com.sylalix.mobile.community.model.Tag;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class TagFragment extends DefaultRecyclerViewFragment {
    private static final String TAG = TagFragment.class.getSimpleName();
    public static final String PAGE_NAME = "tag_feed";

    /**
     * Set only from the parcelable "tag" argument; while it is null or has no id, no feed URL is
     * produced.
     */
    private Tag tag;

    /**
     * Optional filters sent as startdt, enddt and language. Null or empty values are left out of
     * the query.
     */
    public String startTs;
    public String endTs;
    public String languageId;

    public static TagFragment newInstance() {
        return new TagFragment();
    }

    public String getEndTs() {
        return endTs;
    }

    public String getLanguageId() {
        return languageId;
    }

    @Override
    public String getMainFeedUrl(String etag) {
        // Returns null instead of a URL when the tag or its id is missing or empty.
        if(tag != null && !TextUtils.isEmpty(tag.getId())) {
            mainFeedQParams = new ArrayList<>();
            // The query etag comes from the inherited etagOfMainFeed; the etag argument goes to
            // buildUrl.
            mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
            mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
            mainFeedQParams.add(Util.getNameValuePair("id", tag.getId()));

            // Example: with an id set, startTs empty, endTs set and languageId null, the list ends
            // up holding only etag, pagename, id and enddt.
            if(!TextUtils.isEmpty(startTs)) {
                mainFeedQParams.add(Util.getNameValuePair("startdt", startTs));
            }

            if(!TextUtils.isEmpty(endTs)) {
                mainFeedQParams.add(Util.getNameValuePair("enddt", endTs));
            }

            if(!TextUtils.isEmpty(languageId)) {
                mainFeedQParams.add(Util.getNameValuePair("language", languageId));
            }

            // Keeps the bare endpoint in the inherited mainFeedUrl; the query parameters are added
            // only to the returned string.
            mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/vposts/tagged/batch/";
            return Util.buildUrl("https://api.newsfeed.example/pvrest-2/restapi/vposts/tagged/batch/", etag,
                    mainFeedQParams);
        }

        return null;
    }

    @Override
    public String getPullToRequestUrl(String oldetag, String newetag) {
        // Same guard and filters as getMainFeedUrl, except that the old etag goes into the query
        // and the new one goes to buildUrl.
        if(tag != null && !TextUtils.isEmpty(tag.getId())) {
            mainFeedQParams = new ArrayList<>();
            mainFeedQParams.add(Util.getNameValuePair("etag", oldetag));
            mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
            mainFeedQParams.add(Util.getNameValuePair("id", tag.getId()));

            if(!TextUtils.isEmpty(startTs)) {
                mainFeedQParams.add(Util.getNameValuePair("startdt", startTs));
            }

            if(!TextUtils.isEmpty(endTs)) {
                mainFeedQParams.add(Util.getNameValuePair("enddt", endTs));
            }

            if(!TextUtils.isEmpty(languageId)) {
                mainFeedQParams.add(Util.getNameValuePair("language", languageId));
            }

            mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/vposts/tagged/batch/";
            return Util.buildUrl("https://api.newsfeed.example/pvrest-2/restapi/vposts/tagged/batch/", newetag,
                    mainFeedQParams);
        }

        return null;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    public String getStartTs() {
        return startTs;
    }

    @Override
    public boolean loadFromBuffer() {
        return false;
    }

    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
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
        // When arguments exist, all four fields are overwritten, and each becomes null if its key
        // is absent, which replaces values set earlier through the setters. With no arguments, tag
        // stays null and no URL can be built.
        if(getArguments() != null) {
            tag = getArguments().getParcelable("tag");
            startTs = getArguments().getString("start.ts");
            endTs = getArguments().getString("end.ts");
            languageId = getArguments().getString("language.id");
        }
        // Binding happens after the arguments are read but before scrolltotop is styled, because
        // ButterKnife fills that field.
        ButterKnife.bind(this, rootView);
        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        setRecyclerView();
        setupAdapter();
        // The tag and filters are already in place when the first load starts.
        loadInitialMainFeed();
        BusHandler.getInstance().getBus().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        try {
            // Otto throws if this object is not registered; the exception is logged so the view
            // teardown still runs.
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
    public String getCardType() {
        // Large cards, where the sports and trending tabs use small ones.
        return "large";
    }

    /**
     * Setters change the filters for URLs built later, but onCreateView overwrites them whenever
     * the fragment has arguments.
     */
    public void setEndTs(String endTs) {
        this.endTs = endTs;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setStartTs(String startTs) {
        this.startTs = startTs;
    }

    /**
     * Stores the language under "language.id", the key onCreateView reads into languageId, so the
     * first request is filtered by that language.
     */
    public static Fragment newInstance(String langId) {
        Bundle bundle = new Bundle();
        bundle.putString("language.id", langId);
        Fragment fragment = new TagFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
