/*
 * Shows the test-series tag list as a screen built on DefaultRecyclerViewFragment. The inherited
 * list code gets its endpoint, response class, ad positions and page name from the overrides here.
 * onCreateView inflates the layout, binds views, prepares the list and adapter, and starts the
 * first feed load. It then registers on the event bus so that PostInfoChangedEvent updates reach
 * the list. The busRegistered flag tracks that registration, and onHiddenChanged flips it so
 * events arrive only while the fragment is shown.
 */
package com.sylalix.mobile.home.navigation.ca;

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
import com.sylalix.mobile.community.model.CurrentAffairsTestSeriesResponse;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class CurrentAffairsTestSeriesFragment extends DefaultRecyclerViewFragment {

    private static final String TAG = CurrentAffairsTestSeriesFragment.class.getSimpleName();
    public static final String PAGE_NAME = "ca_test_series";
    private boolean busRegistered;

    public static CurrentAffairsTestSeriesFragment newInstance() {
        return new CurrentAffairsTestSeriesFragment();
    }

    @Override
    public int getAdInterval() {
        return Util.getNewsListViewAdInterval();
    }

    @Override
    public String getMainFeedUrl(String MaxId) {
        // The main-feed and pull-to-refresh builders both rebuild mainFeedQParams from scratch and
        // set the shared mainFeedUrl field. MaxId is not used, so this endpoint is requested
        // without a paging cursor.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        String url = "https://api.feedhub.example/pvrest-2/restapi/tags/testseries";
        mainFeedUrl = url;
        return Util.buildUrl(url, mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(String etagOfPullToRequest, String mainfeedResponseId) {
        // Asks for the same URL as the main feed. Only the etag differs: it comes from the
        // argument instead of etagOfMainFeed. mainfeedResponseId is not used.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfPullToRequest));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        String url = "https://api.feedhub.example/pvrest-2/restapi/tags/testseries";
        mainFeedUrl = url;
        return Util.buildUrl(url, mainFeedQParams);
    }

    @Override
    public int getAdPlacement() {
        return 3;
    }

    @Override
    public Class getResponseType() {
        return CurrentAffairsTestSeriesResponse.class;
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
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.default_small_card_fragment, container, false);
        ButterKnife.bind(this, v);
        // The list and adapter are set up before loadInitialMainFeed starts the first request.
        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        // Registration happens once the view exists. Setting busRegistered here lets
        // onHiddenChanged skip a second register call while the fragment is shown.
        BusHandler.getInstance().getBus().register(this);
        busRegistered = true;
        return v;
    }

    @Override
    public int getHeaderPosition() {
        return 0;
    }

    @Override
    public int getAdStartPosition() {
        return 3;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // busRegistered makes sure unregister and register are each called only when the state
        // actually changes. Hiding twice in a row therefore never unregisters an object that is no
        // longer registered.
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
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        // Hands the changed post to the inherited updatePost so the matching list entry can be
        // refreshed.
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

    /**
     * Stores the language id under "extra.lang.id" in the arguments. The no-argument newInstance
     * sets no arguments at all, and this class never reads that key.
     */
    public static Fragment newInstance(String langId) {
        Bundle args = new Bundle();
        args.putString("extra.lang.id", langId);
        Fragment fragment = new CurrentAffairsTestSeriesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
