/*
 * Lists article posts of one fixed genre as small cards, on top of DefaultRecyclerViewFragment,
 * which runs the loading and asks this class for request URLs and switches. onCreateView inflates
 * the layout, binds views, sets up the list and adapter, starts the first load, and then registers
 * on the Otto bus. onDestroyView unregisters from the bus, and onHiddenChanged unregisters when
 * the tab is hidden and registers again when it is shown, so PostInfoChangedEvent updates are
 * applied while the tab is visible. getMainFeedUrl and getPullToRequestUrl each rebuild the
 * inherited mainFeedQParams and mainFeedUrl before returning the full URL.
 */
package com.sylalix.mobile.home.navigation.news.tabs;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class SportsNewsFragment extends DefaultRecyclerViewFragment{
    private static final String TAG = SportsNewsFragment.class.getSimpleName();
    public static final String PAGE_NAME = "news_sports";

    public static SportsNewsFragment newInstance() {
        return new SportsNewsFragment();
    }

    /**
     * Empty body: this tab adds no views for the header heights the base class passes in.
     */
    @Override
    public void addCustomViews(int topHeaderHeight, int bottomHeaderHeight) {

    }

    @Override
    public String getCardType() {
        return "small";
    }

    @Override
    public String getMainFeedUrl(String etag) {
        // A new list is made on each call, so parameters from an earlier request never carry into
        // this one.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("newstype", "article"));
        // The etag query parameter is taken from the inherited etagOfMainFeed field, while the
        // etag argument is passed separately to Util.buildUrl.
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("genre", "6"));
        mainFeedQParams.add(Util.getNameValuePair("pagename", "news-home"));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        // Keeps the bare endpoint in the inherited mainFeedUrl; the returned string is that
        // endpoint plus the etag and query parameters.
        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/posts/latest/batch/";

        return Util.buildUrl("https://api.newsfeed.example/pvrest-2/restapi/posts/latest/batch/", etag,
                mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(String oldetag, String newetag) {
        // Same parameters as getMainFeedUrl, except that the query etag is the old one and
        // pagename comes from getPageName() instead of a fixed value; the new etag goes to
        // buildUrl.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("newstype", "article"));
        mainFeedQParams.add(Util.getNameValuePair("etag", oldetag));
        mainFeedQParams.add(Util.getNameValuePair("genre", "6"));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/posts/latest/batch/";

        return Util.buildUrl("https://api.newsfeed.example/pvrest-2/restapi/posts/latest/batch/", newetag,
                mainFeedQParams);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public boolean loadFromBuffer() {
        // Returns false, so the base class is told not to load this tab from its buffer.
        return false;
    }

    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        // Returns false, so a pull-to-refresh does not also ask for the next batch.
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.default_small_card_fragment, container, false);
        // ButterKnife fills the bound fields here, so scrolltotop can only be styled after this
        // line.
        ButterKnife.bind(this, rootView);
        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        // Registration comes after the list and adapter are set up, so post updates delivered
        // through onPostInfoChanged have a list to act on.
        BusHandler.getInstance().getBus().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Otto throws when unregistering an object that is not registered, which can happen here
        // after onHiddenChanged(true); the exception is only logged.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
            Log.e(TAG, "Exception in unregistering from BUS " + e);
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding drops the bus subscription and showing restores it, so a hidden tab receives no
        // post updates.
        if (hidden) {
            try {
                BusHandler.getInstance().getBus().unregister(this);
            } catch (Exception e) {
                Log.e(TAG, "Exception in unregistering from BUS " + e);
            }
        }
        else {
            BusHandler.getInstance().getBus().register(this);
        }
    }

    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        // Called by Otto for each posted PostInfoChangedEvent while registered; the event is
        // handed to the inherited updatePost.
        updatePost(event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Attaches the language id as a fragment argument, which Android keeps when the fragment is
     * re-created.
     */
    public static Fragment newInstance(String langId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra.lang.id", langId);
        Fragment fragment = new SportsNewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getPageName() {
        // Used as the pagename parameter in pull-to-refresh requests.
        return PAGE_NAME;
    }
}
