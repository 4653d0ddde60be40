/*
 * Configures the current-affairs quiz list on top of DefaultRecyclerViewFragment. It builds only
 * the main-feed and pull-to-refresh URLs, both against the polls endpoint, and returns the ad and
 * card settings the base class reads. Optional start and end timestamps and a language id are read
 * from the arguments in onCreateView before the first load, and each becomes a query parameter
 * only when non-empty. While visible, the fragment is registered on the event bus and passes
 * post-change events to updatePost.
 */
package com.sylalix.mobile.home.navigation.ca;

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
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class CurrentAffairsQuizFragment extends DefaultRecyclerViewFragment {

    private static final String TAG =
            CurrentAffairsQuizFragment.class.getSimpleName();

    /**
     * Sent as the pagename parameter on every quiz request.
     */
    public static final String PAGE_NAME="ca_quiz";
    /**
     * Records whether this instance is on the bus, so hide and show toggle registration only once
     * each.
     */
    private boolean busRegistered;
    public static CurrentAffairsQuizFragment newInstance() {
        return new CurrentAffairsQuizFragment();
    }

    /**
     * onCreateView overwrites these from the arguments whenever a Bundle is present, so any setter
     * calls made before then are replaced, with null for missing keys.
     */
    public String startTs;
    public String endTs;
    public String languageId;


    @Override
    public int getAdInterval() {
        return Util.getNewsListViewAdInterval();
    }

    public String getEndTs() {
        return endTs;
    }

    public String getLanguageId() {
        return languageId;
    }

    @Override
    public String getMainFeedUrl(String lastItemId) {
        // Rebuilt on every call into the shared base-class field, in this order: genre, etag,
        // pagename, then the optional startdt, enddt and language; empty or null values are simply
        // skipped.
        mainFeedQParams = new ArrayList<>();

        //current affairs genere id
        mainFeedQParams.add(Util.getNameValuePair("genre","39"));
        mainFeedQParams.add(Util.getNameValuePair("etag"
                ,etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename",getPageName()));


        if(!TextUtils.isEmpty(startTs)){
            mainFeedQParams.add(Util.getNameValuePair("startdt",startTs));
        }

        if(!TextUtils.isEmpty(endTs)){
            mainFeedQParams.add(Util.getNameValuePair("enddt",endTs));
        }

        //set language qparam for language based news only
        if(!TextUtils.isEmpty(languageId)){
            mainFeedQParams.add(Util.getNameValuePair("language",languageId));
        }
        mainFeedUrl="https://api.newsfeed.example/pvrest-2/restapi/polls/latest/batch/";
        return Util.buildUrl(mainFeedUrl,lastItemId
                , mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(String refreshedEtag, String lastItemId) {
        // Matches getMainFeedUrl except that the etag is the refreshedEtag passed in, and it
        // overwrites the same mainFeedQParams and mainFeedUrl fields.
        mainFeedQParams = new ArrayList<>();

        mainFeedQParams.add(Util.getNameValuePair("genre","39"));
        mainFeedQParams.add(Util.getNameValuePair("etag"
                , refreshedEtag));
        mainFeedQParams.add(Util.getNameValuePair("pagename",getPageName()));

        if(!TextUtils.isEmpty(startTs)){
            mainFeedQParams.add(Util.getNameValuePair("startdt",startTs));
        }

        if(!TextUtils.isEmpty(endTs)){
            mainFeedQParams.add(Util.getNameValuePair("enddt",endTs));
        }

        //set language qparam for language based news only
        if(!TextUtils.isEmpty(languageId)){
            mainFeedQParams.add(Util.getNameValuePair("language",languageId));
        }
        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/polls/latest/batch/";
        return Util.buildUrl(mainFeedUrl,lastItemId
                , mainFeedQParams);
    }


    @Override
    public int getAdPlacement() {
        return 3;
    }


    @Override
    public int getAdStartPosition() {
        //start position where first ad will be shown
        return 3;
    }

    @Override
    public String getCardType() {
        return "large";//return view type for card to be used
    }

    @Override
    public int getHeaderPosition() {
        return 0;
    }

    @Override
    public String getPageName(){
        return PAGE_NAME;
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
        ButterKnife.bind(this, view);

        // Resets the base class's flags before this view starts any load.
        resetAtomicBooleans();

        TypefaceUtils.setFontRegular(scrolltotop,getActivity(), AppContext.getInstance().getLanguageId());

        // Read before setupAdapter and loadInitialMainFeed, so the first poll request already
        // includes the date range and language.
        if(getArguments()!=null){
            startTs = getArguments().getString("start.ts");
            endTs = getArguments().getString("end.ts");
            languageId = getArguments().getString("language.id");
        }

        setRecyclerView();
        setupAdapter();

        //load news feed after setup recyclerview
        loadInitialMainFeed();
        // Registration comes after the initial load starts, and the flag lets onHiddenChanged pair
        // its later calls.
        BusHandler.getInstance().getBus().register(this);
        busRegistered = true;
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // A hidden fragment leaves the bus and a shown one rejoins, and the flag keeps either step
        // from running twice in a row.
        if(hidden){
            if (busRegistered) {
                BusHandler.getInstance().getBus().unregister(this);
                busRegistered = false;
            }
        }else{
            if (!busRegistered) {
                BusHandler.getInstance().getBus().register(this);
                busRegistered = true;
            }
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
     * Only language.id is set, so both timestamps are read as null and are left out of the poll
     * URLs.
     */
    public static Fragment newInstance(String langId) {
        Bundle args = new Bundle();
        args.putString("language.id",langId);
        Fragment fragment = new CurrentAffairsQuizFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses the same argument keys that onCreateView reads.
     */
    public static CurrentAffairsQuizFragment newInstance(String startTs,String endTs,String langId) {
        Bundle args = new Bundle();
        args.putString("start.ts",startTs);
        args.putString("end.ts",endTs);
        args.putString("language.id",langId);
        CurrentAffairsQuizFragment fragment = new CurrentAffairsQuizFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
