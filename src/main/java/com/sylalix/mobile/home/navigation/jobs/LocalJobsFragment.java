/*
 * Shows the jobs feed for the user's saved location, using the list machinery of
 * DefaultRecyclerViewFragment. onCreateView reads the saved community location once, into either a
 * state id or a district id, before it starts the first load. Both URL builders pick the state
 * endpoint when a state id is set and the district endpoint otherwise, so those ids must be
 * settled before loadInitialMainFeed runs. Bus registration follows the fragment's visibility so
 * that post changes reach updatePost.
 */
package com.sylalix.mobile.home.navigation.jobs;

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
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class LocalJobsFragment extends DefaultRecyclerViewFragment {

    private static final String TAG = LocalJobsFragment.class.getSimpleName();

    public static final String PAGE_NAME = "local_jobs";
    /**
     * Set in onCreateView, and defaults to "1" when the saved location provides none.
     */
    String districtId = null;
    /**
     * Stays null unless the location's type id is "2"; when set, it takes priority over districtId
     * in both URLs.
     */
    String stateId = null;
    public static LocalJobsFragment newInstance(){
        return new LocalJobsFragment();
    }

    @Override
    public int getAdInterval() {
        return Util.getNewsListViewAdInterval();
    }

    @Override
    public String getMainFeedUrl(String pageId) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));

        if (!TextUtils.isEmpty(stateId)) {
            mainFeedUrl = "https://api.newsapp.example/pvrest-2/restapi/jobs/latest/state/" + stateId + "/batch/";
        } else {
            mainFeedUrl = "https://api.newsapp.example/pvrest-2/restapi/jobs/latest/district/" + districtId + "/batch/";
        }

        return Util.buildUrl(mainFeedUrl, pageId, mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(String etag, String pageId) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));

        if (!TextUtils.isEmpty(stateId)) {
            mainFeedUrl = "https://api.newsapp.example/pvrest-2/restapi/jobs/latest/state/" + stateId + "/batch/";
        } else {
            mainFeedUrl = "https://api.newsapp.example/pvrest-2/restapi/jobs/latest/district/" + districtId + "/batch/";
        }

        return Util.buildUrl(mainFeedUrl, pageId, mainFeedQParams);
    }

    @Override
    public int getHeaderPosition() {
        return 0;
    }

    @Override
    public String getCardType() {
        return "large";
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
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
    }

    @Override
    public int getAdStartPosition() {
        return 3;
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

        // Type "10" uses the location's own id as the district and type "2" uses it as the state.
        // Any other type uses the location's district id when it is not empty.
        CommunityLocation communityLocation = UserSharedPref.getInstance().getCommunityLocation();
        if (communityLocation != null) {

            if ("10".equals(communityLocation.getCommunityTypeId())) {
                districtId = communityLocation.getId();
            } else if ("2".equals(communityLocation.getCommunityTypeId())) {
                stateId = communityLocation.getId();
            } else if (!TextUtils.isEmpty(communityLocation.getDistrictId())) {
                districtId = communityLocation.getDistrictId();
            }
        }

        // This also runs when stateId was set, but in that case districtId is never used in the
        // URL.
        if (TextUtils.isEmpty(districtId))
            districtId = "1";

        // The location ids are settled above this point because loadInitialMainFeed builds its URL
        // from them.
        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();

        BusHandler.getInstance().getBus().register(this);

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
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
     * Puts the language id into the arguments under "extra.lang.id". The location is still read
     * from the saved user preferences, not from these arguments.
     */
    public static Fragment newInstance(String langId){
        Bundle args = new Bundle();
        args.putString("extra.lang.id", langId);
        Fragment fragment = new LocalJobsFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
