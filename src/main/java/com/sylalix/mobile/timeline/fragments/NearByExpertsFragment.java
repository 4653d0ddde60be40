/*
 * Lists experts near a location given as latitude and longitude strings, with an experts header
 * and a people response type. newInstance stores the coordinates as arguments, and onCreateView
 * copies them into fields before the first feed load. The URL builders return null unless both
 * coordinates are present. When the feed is empty and a latitude is known, the fragment shows a
 * panel whose button opens the follow-experts web page. The fragment receives post-change events
 * from the Otto bus while its view exists and it is not hidden.
 */
package com.sylalix.mobile.timeline.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.PeopleResponse;
import com.sylalix.mobile.customviews.chromecustomtabs.CustomTabActivityHelper;
import com.sylalix.mobile.customviews.chromecustomtabs.WebviewFallback;
import com.sylalix.mobile.headers.ExpertsHeader;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class NearByExpertsFragment extends DefaultRecyclerViewFragment{
    private static final String TAG = NearByExpertsFragment.class.getSimpleName();
    public static final String PAGE_NAME = "experts";

    /**
     * Null until onCreateView copies them from the arguments.
     */
    public String latitude;
    public String longitude;
    /**
     * The panel shown in place of the empty-list text, and the button inside it. Both are bound by
     * NearByExpertsFragment_ViewBinding.
     */
    @BindView(R.id.enable_experts_layout)
    public LinearLayout enableExpertsLayout;
    @BindView(R.id.enable_button)
    public RelativeLayout enableButtonView;

    public static NearByExpertsFragment newInstance(String latitude, String longitude) {
        Bundle args = new Bundle();
        args.putString("latitude", latitude);
        args.putString("longitude", longitude);
        NearByExpertsFragment fragment = new NearByExpertsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Returns null unless both coordinates are non-empty. Otherwise it rebuilds the query list
     * with the coordinates, the stored etagOfMainFeed, the current user id and the page name, and
     * passes the etag argument to Util.buildUrl.
     */
    @Override
    public String getMainFeedUrl(String etag) {
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            mainFeedQParams = new ArrayList<>();
            mainFeedQParams.add(Util.getNameValuePair("latitude", latitude));
            mainFeedQParams.add(Util.getNameValuePair("longitude", longitude));
            mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
            mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
            mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
            mainFeedUrl = "https://api.newsapp.example/pvrest-2/restapi/experts/search/nearby/batch/";
            return Util.buildUrl(mainFeedUrl, etag, mainFeedQParams);
        } else {
            return null;
        }
    }

    @Override
    public String getAlternateFeedSliderUrl(String etag) {
        return null;
    }

    @Override
    public String getHeaderFeedUrl(String etag) {
        return null;
    }

    @Override
    public String getAlternateFeedListUrl(String etag) {
        return null;
    }

    /**
     * Puts the etag argument in the query list and passes the cursor to Util.buildUrl. Without
     * both coordinates it shows a long GPS toast and returns null.
     */
    @Override
    public String getPullToRequestUrl(String etag, String cursor) {
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            mainFeedQParams = new ArrayList<>();
            mainFeedQParams.add(Util.getNameValuePair("latitude", latitude));
            mainFeedQParams.add(Util.getNameValuePair("longitude", longitude));
            mainFeedQParams.add(Util.getNameValuePair("etag", etag));
            mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
            mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
            // Refresh requests use the same experts search path as the first load.
            mainFeedUrl = "https://api.newsapp.example/pvrest-2/restapi/experts/search/nearby/batch/";
            return Util.buildUrl(mainFeedUrl, cursor, mainFeedQParams);
        } else {
            Toast.makeText(getActivity(),R.string.turn_on_gps, Toast.LENGTH_LONG).show();
            return null;
        }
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
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
    }

    /**
     * "people" card type, paired with getResponseType so each item is parsed as PeopleResponse.
     */
    @Override
    public String getCardType() {
        return "people";
    }

    /**
     * Each view is null-checked because this can run when the views are not bound. A missing
     * latitude shows the GPS prompt. With a latitude, the text is hidden and the enable-experts
     * panel is shown instead.
     */
    @Override
    public void noPostsAvailable() {
        if(TextUtils.isEmpty(latitude)){
            if (noPostsData != null)
                noPostsData.setText(R.string.turn_on_gps);
        }else {
            if (noPostsData != null)
                noPostsData.setVisibility(View.GONE);
            if (enableExpertsLayout != null) {
                enableExpertsLayout.setVisibility(View.VISIBLE);
                // The button opens the follow-experts URL, tagged with this page name, in a Chrome
                // custom tab; WebviewFallback handles the case where no custom tab can be shown.
                enableButtonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                        CustomTabActivityHelper.openCustomTab(getActivity(), customTabsIntent,
                                Uri.parse(Utils.deriveWebviewUrl(Util.getFollowExpertsUrl(), null, getPageName())),
                                new WebviewFallback());
                    }
                });
            }
        }
    }

    @Override
    public void addCustomViews(int startPosition, int parentCount) {
    }

    /**
     * The experts header object placed above the list.
     */
    @Override
    public Object getQuestionPostHeader() {
        return new ExpertsHeader();
    }

    @Override
    public Class getResponseType() {
        return PeopleResponse.class;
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
        // Binding runs before the argument read, and the arguments are read before
        // loadInitialMainFeed, so the panel views and coordinates exist when the first load and
        // the empty-state check happen.
        View v = inflater.inflate(R.layout.default_small_card_fragment, container, false);
        ButterKnife.bind(this, v);
        if (getArguments() != null) {
            latitude = getArguments().getString("latitude");
            longitude = getArguments().getString("longitude");
        }
        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        BusHandler.getInstance().getBus().register(this);
        return v;
    }

    /**
     * Unregistering throws when the fragment was hidden and is already off the bus; the exception
     * is logged so that super.onDestroyView still runs.
     */
    @Override
    public void onDestroyView() {
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
            Log.e(TAG, "Exception in unregistering from BUS " + e);
        }
        super.onDestroyView();
    }

    /**
     * Keeps bus membership in step with visibility: unregister when hidden, register again when
     * shown.
     */
    @Override
    public void onHiddenChanged(boolean isHidden){
        super.onHiddenChanged(isHidden);
        if(isHidden){
            BusHandler.getInstance().getBus().unregister(this);
        }else{
            BusHandler.getInstance().getBus().register(this);
        }
    }

    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        updatePost(event);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
