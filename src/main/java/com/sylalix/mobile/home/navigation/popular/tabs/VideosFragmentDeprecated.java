/*
 * Drives a "videos" feed page on top of DefaultRecyclerViewFragment, following the same lifecycle
 * as the popular tab: bind views, build the list, then load either cached data (offline) or the
 * network feed, and join the Otto bus. Every request carries newstype=video and pagename=videos;
 * the header comes from the trending endpoint, while the main feed and pull-to-refresh both use
 * the latest endpoint. Offline data is stored under its own videos key, apart from the popular
 * cache. Unlike the popular tab, showing the page again logs no analytics; it only rejoins the
 * bus.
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

public class VideosFragmentDeprecated extends DefaultRecyclerViewFragment {

	/**
	 * Serves as log tag and, via getScreenName, as screen name.
	 */
	private static final String TAG = VideosFragmentDeprecated.class.getSimpleName();
	public static final String PAGE_NAME = "videos";
	private String tabSelcted;
	/**
	 * Tracks whether the fragment is currently on the bus so hide and show calls stay paired.
	 */
	private boolean busRegistered;

	public static VideosFragmentDeprecated newInstance() {
		return new VideosFragmentDeprecated();
	}

	/**
	 * Stores the language id under "extra.lang.id"; newInstance() without arguments leaves the
	 * arguments unset.
	 */
	public static Fragment newInstance(String languageId) {
		Bundle bundle = new Bundle();
		bundle.putString("extra.lang.id", languageId);
		Fragment fragment = new VideosFragmentDeprecated();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Uses default_fragment rather than the popular layout; bind before scrolltotop and list
		// setup, since both read bound fields.
		View rootView = inflater.inflate(R.layout.default_fragment, container, false);
		ButterKnife.bind(this, rootView);
		resetAtomicBooleans();
		TypefaceUtils.setFontRegular(scrolltotop,getActivity(), AppContext.getInstance().getLanguageId());
		setRecyclerView();
		setupAdapter();
		// Either cached data or a network load, never both.
		if (!Util.isConnectedToNetwork(getActivity())) {
			displayOfflineData();
		}else{
			loadInitialMainFeed();
		}
		// Set together with the registration so onHiddenChanged(false) does not register a second
		// time.
		BusHandler.getInstance().getBus().register(this);
		busRegistered = true;
		return rootView;
	}

	@Override
	public void onDestroyView() {
		try {
			// Otto throws if the object is not registered, as happens after the page was hidden;
			// the catch lets super.onDestroyView always run.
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
		// Hiding takes the page off the bus so it gets no post updates; showing it puts it back.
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
		}
	}

	/**
	 * Called by Otto for each PostInfoChangedEvent while registered; the inherited updatePost
	 * applies it.
	 */
	@Subscribe
	public void onPostInfoChanged(PostInfoChangedEvent postInfoChangedEvent) {
		updatePost(postInfoChangedEvent);
	}
	@Override
	public void saveOfflineData(PostResponse offlinePostResponse) {
		// The response goes to the videos key, so it never overwrites the popular cache; the
		// first-time-request flag is cleared after every save.
		Gson gson = new Gson();
		String json = gson.toJson(offlinePostResponse);
		CommunitySharedPref.getInstance().putVideosOfflineData(json);
		CountrySharedPreference.getInstance().setIsFirstTimeRequest(false);
	}


	@Override
	public String getAlternateFeedListUrl(String batchIndex) {
		alternateFeedListUrl = "https://api.feedservice.example/pvrest-2/restapi/v3/vposts/il1/batch/";
		alternateFeedListQParams = new ArrayList<>();
		alternateFeedListQParams.add(Util.getNameValuePair("pagename",getPageName()));
		return Util.buildUrl(alternateFeedListUrl, batchIndex, alternateFeedListQParams);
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
		// The header query sends getCurrentUserId as userid, while the main and pull-to-refresh feeds
		// send getMemberId.
		headerFeedQParams = new ArrayList<>();
		headerFeedQParams.add(Util.getNameValuePair("newstype", "video"));
		headerFeedQParams.add(Util.getNameValuePair("etag", etagOfHeaderFeed));
		headerFeedQParams.add(Util.getNameValuePair("pagename",getPageName()));
		headerFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
		headerFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/posts/trending/batch/";
		// Forcing "0" here means the header always loads its first batch, whatever index is passed
		// in.
		batchIndex = "0";
		return Util.buildUrl(headerFeedUrl,batchIndex, headerFeedQParams);

	}

	@Override
	public boolean shouldLoadNextBatchOnPullToRefresh() {
		return false;
	}

	@Override
	public int getHeaderPosition() {
		// The header row uses the news position, not the popular one.
		return Util.getNewsHeaderFeedPosition();
	}

	@Override
	public PostResponse getOfflineData() {
		// Reads back the videos cache; a null stored string gives a null response from Gson.
		Gson gson = new Gson();
		return  gson.fromJson(CommunitySharedPref.getInstance().getVideosOfflineData(), PostResponse.class);
	}

	@Override
	public String getMainFeedUrl(String batchIndex) {
		// Main feed sends the stored etagOfMainFeed; pull-to-refresh below builds the same URL but
		// with the etag passed by the caller, and both overwrite mainFeedUrl and mainFeedQParams.
		mainFeedQParams = new ArrayList<>();
		mainFeedQParams.add(Util.getNameValuePair("newstype", "video"));
		mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
		mainFeedQParams.add(Util.getNameValuePair("pagename",getPageName()));
		mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
		mainFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/posts/latest/batch/";
		return Util.buildUrl(mainFeedUrl,batchIndex, mainFeedQParams);
	}

	@Override
	public String getPullToRequestUrl(String etag, String batchIndex) {
		mainFeedQParams = new ArrayList<>();
		mainFeedQParams.add(Util.getNameValuePair("newstype", "video"));
		mainFeedQParams.add(Util.getNameValuePair("etag", etag));
		mainFeedQParams.add(Util.getNameValuePair("pagename",getPageName()));
		mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
		mainFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/posts/latest/batch/";
		return Util.buildUrl(mainFeedUrl,batchIndex, mainFeedQParams);
	}



	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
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
	 * "videos" is sent as pagename in every request this class builds.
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
