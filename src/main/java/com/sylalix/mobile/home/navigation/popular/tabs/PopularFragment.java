/*
 * Drives the "popular" feed tab on top of DefaultRecyclerViewFragment: it supplies the endpoint
 * URLs, query parameters and offline cache that the inherited list code works with, and it listens
 * on the Otto bus for post changes. onCreateView binds the views and builds the list, then either
 * shows the cached response when there is no network or starts the first network load. Every URL
 * method rebuilds the matching inherited url and params fields before calling Util.buildUrl, so
 * those fields hold whatever the most recent call set. busRegistered keeps bus registration paired
 * across view creation, hiding and destruction.
 */
package com.sylalix.mobile.home.navigation.popular.tabs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.PostResponse;
import com.sylalix.mobile.community.util.CommunitySharedPref;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Date;

public class PopularFragment extends DefaultRecyclerViewFragment {

	/**
	 * Used both as the log tag and, through getScreenName, as the screen name, so renaming the
	 * class changes both.
	 */
	private static final String TAG = PopularFragment.class.getSimpleName();
	public static final String PAGE_NAME = "popular";
	/**
	 * True between a register and the matching unregister; onHiddenChanged checks it so the
	 * fragment is not registered twice or unregistered while already off the bus.
	 */
	private boolean busRegistered;

	public static PopularFragment newInstance() {
		return new PopularFragment();
	}

	/**
	 * Puts the language id in the arguments under "extra.lang.id"; the no-argument newInstance
	 * sets no arguments at all.
	 */
	public static Fragment newInstance(String languageId) {
		Bundle bundle = new Bundle();
		bundle.putString("extra.lang.id", languageId);
		Fragment fragment = new PopularFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// ButterKnife.bind has to run before scrolltotop is styled and the list is set up, because
		// both use the bound fields.
		View rootView = inflater.inflate(R.layout.popluar_fragment, container, false);
		ButterKnife.bind(this, rootView);
		resetAtomicBooleans();
		TypefaceUtils.setFontRegular(scrolltotop,getActivity(), AppContext.getInstance().getLanguageId());
		setRecyclerView();
		setupAdapter();
		// Exactly one source is used: the stored response when offline, otherwise a fresh network
		// load.
		if (!Util.isConnectedToNetwork(getActivity())) {
			displayOfflineData();
		}else{
			loadInitialMainFeed();
		}
		// Registration comes after the first load starts, and the flag is set so a later
		// onHiddenChanged(false) does not register again.
		BusHandler.getInstance().getBus().register(this);
		busRegistered = true;
		return rootView;
	}

	@Override
	public void onDestroyView() {
		// Otto's unregister throws when the object is not registered, for example after
		// onHiddenChanged(true) already removed it; catching that lets super.onDestroyView still
		// run.
		try {
			BusHandler.getInstance().getBus().unregister(this);
		}catch (Exception e){
			Log.e(TAG, "Exception in unregistering from BUS "+ e );
		}
		busRegistered = false;
		super.onDestroyView();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// While hidden the fragment is off the bus and gets no PostInfoChangedEvent; each time it
		// is shown again it rejoins and logs both the "trk_popular" event and a screen view.
		if(hidden){
			if (busRegistered) {
				BusHandler.getInstance().getBus().unregister(this);
				busRegistered = false;
			}
		}else {
			if (!busRegistered) {
				BusHandler.getInstance().getBus().register(this);
				busRegistered = true;
			}
			AnalyticsHelper.getInstance().logEvent("trk_popular", null);
			AnalyticsHelper.getInstance().logScreenView(getPageName(), null);
		}
	}

	/**
	 * Otto delivers each PostInfoChangedEvent posted while registered; the inherited updatePost
	 * applies it to the list.
	 */
	@Subscribe
	public void onPostInfoChanged(PostInfoChangedEvent postInfoChangedEvent) {
		updatePost(postInfoChangedEvent);
	}
	@Override
	public void saveOfflineData(PostResponse offlinePostResponse) {
		// The whole response is stored as one JSON string under the popular key, then the
		// first-time-request flag is cleared, so after any save that flag reads false.
		Gson gson = new Gson();
		String json = gson.toJson(offlinePostResponse);
		CommunitySharedPref.getInstance().putPopularOfflineData(json);
		CountrySharedPreference.getInstance().setIsFirstTimeRequest(false);
	}


	@Override
	public String getAlternateFeedListUrl(String batchIndex) {
		// Only pagename is sent here; no etag or user id.
		alternateFeedListUrl = "https://api.feedservice.example/pvrest-2/restapi/v3/vposts/il1/batch/";
		alternateFeedListQParams = new ArrayList<>();
		alternateFeedListQParams.add(Util.getNameValuePair("pagename",getPageName()));
		return Util.buildUrl(alternateFeedListUrl, batchIndex, alternateFeedListQParams);
	}

	@Override
	public boolean shouldLoadNextBatchOnPullToRefresh() {
		return false;
	}

	@Override
	public String getAlternateFeedSliderUrl(String batchIndex) {
		alternateFeedSliderUrl = "https://api.feedservice.example/pvrest-2/restapi/vposts/interleaveslider/batch/";
		alternateFeedSliderQParams = new ArrayList<>();
		alternateFeedSliderQParams.add(Util.getNameValuePair("pagename",getPageName()));
		return Util.buildUrl(alternateFeedSliderUrl, batchIndex, alternateFeedSliderQParams);
	}

	@Override
	public String getHeaderFeedUrl(String batchIndex) {
		// The batchIndex argument is overwritten with "0", so a call with "3" still builds the
		// batch-0 URL: the header feed always loads its first batch, with the member id in the
		// path and the current user id as a parameter.
		headerFeedQParams = new ArrayList<>();
		headerFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
		headerFeedQParams.add(Util.getNameValuePair("etag", etagOfHeaderFeed));
		headerFeedQParams.add(Util.getNameValuePair("pagename",getPageName()));
		headerFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/vposts/trendingpvtopics/member/"+AppContext.getMemberId()+"/batch/";
		batchIndex = "0";
		return Util.buildUrl(headerFeedUrl,batchIndex, headerFeedQParams);

	}

	@Override
	public int getHeaderPosition() {
		return Util.getPopularHeaderFeedPosition();
	}

	@Override
	public PostResponse getOfflineData() {
		// Reverses saveOfflineData; if the stored string is null, Gson's fromJson returns null, so
		// callers get null rather than an exception.
		Gson gson = new Gson();
		return  gson.fromJson(CommunitySharedPref.getInstance().getPopularOfflineData(), PostResponse.class);
	}

	@Override
	public String getPullToRequestUrl(String etag, String batchIndex) {
		// Same endpoint as getMainFeedUrl, but it sends the caller's etag instead of
		// etagOfMainFeed and adds localts, the current time formatted by the inherited format
		// field; both methods overwrite mainFeedUrl and mainFeedQParams.
		mainFeedQParams = new ArrayList<>();
		mainFeedQParams.add(Util.getNameValuePair("type", "pv"));
		mainFeedQParams.add(Util.getNameValuePair("etag", etag));
		mainFeedQParams.add(Util.getNameValuePair("pagename",getPageName()));
		mainFeedQParams.add(Util.getNameValuePair("localts",format.format(new Date())));
		mainFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/v3/vposts/pvtopics/member/"+AppContext.getMemberId()+"/batch/";
		return Util.buildUrl(mainFeedUrl,batchIndex, mainFeedQParams);
	}

	@Override
	public String getMainFeedUrl(String batchIndex) {
		mainFeedQParams = new ArrayList<>();
		mainFeedQParams.add(Util.getNameValuePair("type", "pv"));
		mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
		mainFeedQParams.add(Util.getNameValuePair("pagename",getPageName()));
		mainFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/v3/vposts/pvtopics/member/"+AppContext.getMemberId()+"/batch/";
		return Util.buildUrl(mainFeedUrl,batchIndex, mainFeedQParams);
	}

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * This value is sent as pagename in every URL this class builds and is also the screen name
	 * logged in onHiddenChanged.
	 */
	@Override
	public String getPageName() {
		return PAGE_NAME;
	}

	@Override
	public String getScreenName() {
		return TAG;
	}
}
