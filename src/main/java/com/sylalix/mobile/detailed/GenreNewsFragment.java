/*
 * Base fragment for a genre's news tab, which the local, experts and videos tabs extend.
 * onCreateView reads the genre id from the "id" argument and the selected communities from
 * UserSharedPref before it sets up the list and calls loadInitialMainFeed, so every URL builder
 * sees both values. Each builder rebuilds an inherited query list field and returns Util.buildUrl
 * of an endpoint, a time value and that list. The main and pull-to-refresh builders share
 * mainFeedQParams and mainFeedUrl. While visible, the fragment is registered on the Otto bus and
 * passes each PostInfoChangedEvent to updatePost.
 */
package com.sylalix.mobile.detailed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import java.util.List;

public class GenreNewsFragment extends DefaultRecyclerViewFragment {

    public static final String PAGE_NAME = "genre_home";
    private static final String TAG = GenreNewsFragment.class.getSimpleName();
    /**
     * Set from the "id" argument in onCreateView. It stays null when the no-argument newInstance
     * was used.
     */
    public String genreId;
    public static final int HEADER_FEED_POSITION = 0;
    /**
     * Starts empty and is replaced in onCreateView with the stored community selection. Subclasses
     * read it to add location parameters.
     */
    public List<CommunityLocation> communities = new ArrayList<>();

    public static GenreNewsFragment newInstance() {
        return new  GenreNewsFragment();
    }

    @Override
    public String getAlternateFeedListUrl(String lastPostTime) {
        alternateFeedListUrl = "https://api.localnews.example/pvrest-2/restapi/v3/vposts/il1/batch/";
        alternateFeedListQParams = new ArrayList<>();
        alternateFeedListQParams.add(Util.getNameValuePair("genre", genreId));
        alternateFeedListQParams.add(Util.getNameValuePair("pagename", getPageName()));
        return Util.buildUrl(alternateFeedListUrl, lastPostTime, alternateFeedListQParams);
    }

    @Override
    public String getAlternateFeedSliderUrl(String lastPostTime) {
        alternateFeedSliderUrl = "https://api.localnews.example/pvrest-2/restapi/vposts/interleaveslider/batch/";
        alternateFeedSliderQParams = new ArrayList<>();
        alternateFeedSliderQParams.add(Util.getNameValuePair("genre", genreId));
        alternateFeedSliderQParams.add(Util.getNameValuePair("pagename", getPageName()));
        return Util.buildUrl(alternateFeedSliderUrl, lastPostTime, alternateFeedSliderQParams);
    }

    @Override
    public String getHeaderFeedUrl(String tsHeaderFeed) {
        headerFeedQParams = new ArrayList<>();
        headerFeedQParams.add(Util.getNameValuePair("newstype", "article,video"));
        headerFeedQParams.add(Util.getNameValuePair("genre", genreId));
        headerFeedQParams.add(Util.getNameValuePair("etag", etagOfHeaderFeed));
        headerFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        headerFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));

        headerFeedUrl = "https://api.localnews.example/pvrest-2/restapi/posts/trending/batch/";
        return Util.buildUrl(headerFeedUrl, HEADER_FEED_POSITION + "", headerFeedQParams);
    }
    @Override
    public String getMainFeedUrl(String tsMainFeed){
        // genreId is added even when it is null or empty, unlike the local and experts tabs, which
        // skip it.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("genre", genreId));
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        // This main feed sends getMemberId() as userid, while the header feed and the local and
        // expert tabs send getCurrentUserId().
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));

        mainFeedUrl = "https://api.localnews.example/pvrest-2/restapi/posts/latest/batch/";
        return Util.buildUrl(mainFeedUrl, tsMainFeed, mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(String etag,String currenttime) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("genre", genreId));
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));

        mainFeedUrl = "https://api.localnews.example/pvrest-2/restapi/posts/latest/batch/";
        return Util.buildUrl(mainFeedUrl, currenttime, mainFeedQParams);
    }

    @Override
    public boolean loadFromBuffer(){
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
    public void noPostsAvailable() {
        // Does nothing when the message view is absent.
        if (noPostsData != null) {
            noPostsData.setText(R.string.no_news_found);
        }
    }

    @Override
    public int getHeaderPosition() {
        return HEADER_FEED_POSITION;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind runs first, so fields bound from this layout are set before the setup
        // calls below use them.
        View layout = inflater.inflate(R.layout.default_small_card_fragment, container, false);
        ButterKnife.bind(this, layout);
        // genreId and communities must be set before loadInitialMainFeed, because the URL builders
        // read them. Without arguments, genreId keeps its current value.
        Bundle bundle =  getArguments();
        if(bundle!= null)
          genreId = bundle.getString("id");
        communities = UserSharedPref.getInstance().getSelectedCommunities();
        clearBottomSpace();
        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        BusHandler.getInstance().getBus().register(this);
        return layout;
    }

    @Override
    public void onDestroyView() {
        try {
            // The unregister call is wrapped because onHiddenChanged(true) may already have
            // unregistered this fragment, and Otto throws when asked to unregister an object that
            // is not registered.
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception ex) {
            Log.e(TAG, "Exception in unregistering from BUS " + ex);
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden fragment stops receiving bus events; showing it again registers it again.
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

    public static GenreNewsFragment newInstance(String gerneId) {
        Bundle args = new Bundle();
        args.putString("id", gerneId);
        GenreNewsFragment fragment = new GenreNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
