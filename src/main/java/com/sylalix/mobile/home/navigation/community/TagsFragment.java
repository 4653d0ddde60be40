/*
 * Shows the trending-topics tab as a recycler feed by filling in the hooks of
 * DefaultRecyclerViewFragment: request URLs, TopicResponse as the response type, the tags card
 * type, and switches that turn off ads, buffered loading and next-batch loading on refresh.
 * onCreateView inflates and binds the layout, sets up the list and adapter, then shows offline
 * data or requests the first page depending on connectivity. The fragment listens on the event bus
 * for post changes while it is visible and forwards them to updatePost.
 */
package com.sylalix.mobile.home.navigation.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class TagsFragment extends DefaultRecyclerViewFragment {

    public static final String PAGE_NAME = "tags_tab";

    private static final String TAG = TagsFragment.class.getSimpleName();



    public static TagsFragment newInstance(){
        return new TagsFragment();
    }

    @Override
    public String getCardType() {
        return CardType.TAGS.toString();
    }


    /**
     * The query carries only etag and pagename, and mainFeedQParams is replaced on each call, so
     * earlier parameters never carry over.
     */
    @Override
    public String getMainFeedUrl(String pageIdentifier) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        return Util.buildUrl("https://api.localnews.example/pvrest-2/restapi/dimlabels/trendingtopics/batch/", pageIdentifier, mainFeedQParams);
    }


    /**
     * Uses the same batch path as the main feed; only the etag comes from the caller and
     * startIndex takes the page identifier's place.
     */
    @Override
    public String getPullToRequestUrl(String etagOfPull, String startIndex) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfPull));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        return Util.buildUrl("https://api.localnews.example/pvrest-2/restapi/dimlabels/trendingtopics/batch/", startIndex, mainFeedQParams);
    }


    @Override
    public Class getResponseType() {
        return TopicResponse.class;
    }

    @Override
    public String getScreenName() {

        return TAG;
    }

    @Override
    public boolean isAdsEnabledOnPage() {
        return false;
    }

    /**
     * Returns false, telling the base class not to load this tab from its buffer.
     */
    @Override
    public boolean loadFromBuffer() {
        return false;
    }


    /**
     * Tells the base class not to request the next batch as part of a pull-to-refresh here.
     */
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.default_small_card_fragment, container, false);
        // Binding must come before the font and recycler setup, which use bound views such as
        // scrolltotop.
        ButterKnife.bind(this, view);
        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        setRecyclerView();
        setupAdapter();
        // Without a network the base class's offline data is shown; otherwise the first page is
        // requested.
        if(!Util.isConnectedToNetwork(getActivity()))
        {
            displayOfflineData();
        }else {
            loadInitialMainFeed();
        }
        // Registered after setup; onHiddenChanged unregisters and re-registers as visibility
        // changes.
        BusHandler.getInstance().getBus().register(this);

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding unregisters the fragment so no post updates arrive while it is not shown.
        if (hidden) {
            BusHandler.getInstance().getBus().unregister(this);
        } else {
            BusHandler.getInstance().getBus().register(this);
        }
    }

    /**
     * Called by the bus while registered; passes the event to updatePost from the base class.
     */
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
     * Stores id under the "extra.lang.id" argument key.
     */
    public static Fragment newInstance(String id){
        Bundle bundle = new Bundle();
        bundle.putString("extra.lang.id", id);
        Fragment fragment = new TagsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
