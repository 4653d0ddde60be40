/*
 * Configures the shared recycler-feed fragment for the photos page. It supplies the page name, a
 * "large" card type, and the main-feed and pull-to-refresh URLs, and returns null for the
 * alternate, slider and header feeds. The photo type comes from the "photos.type" argument, read
 * in onCreateView before the list is set up and the first feed is loaded. The fragment stays
 * registered on the Otto bus while its view exists and it is not hidden, and it passes each
 * PostInfoChangedEvent to updatePost.
 */
package com.sylalix.mobile.photos;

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
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment;
import com.sylalix.mobile.home.common.fragments.MainFragment;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class PhotosTabFragment extends DefaultRecyclerViewFragment {
	private static final String TAG = PhotosTabFragment.class.getSimpleName();
	public static final String PAGE_NAME = "photos";
	private static final String PHOTOS_TYPE = "photos.type";

	/**
	 * Filter value for the feed. "all" drops the movietype parameter, and any other value, null
	 * included, is sent as movietype.
	 */
	private String photosType;

	/**
	 * Sets no arguments, so photosType stays null.
	 */
	public static PhotosTabFragment newInstance() {
		return new PhotosTabFragment();
	}

	@Override
	public void addCustomViews(int feedsInListSize, int unReadItemCount) {

	}

	@Override
	public String getAlternateFeedListUrl(String loginId) {
		return null;
	}

	@Override
	public String getAlternateFeedSliderUrl(String loginId) {
		return null;
	}

	@Override
	public String getCardType() {
		return "large";
	}

	@Override
	public String getHeaderFeedUrl(String position) {
		return null;
	}

	/**
	 * The list is rebuilt on each call so parameters never pile up from earlier requests. For
	 * example, with type "all", the query carries only etag, pagename and userid. The etag is the
	 * stored etagOfMainFeed.
	 */
	@Override
	public String getMainFeedUrl(String loginId) {
		mainFeedQParams = new ArrayList<>();
		if (!"all".equals(photosType)) {
			mainFeedQParams.add(Util.getNameValuePair("movietype", photosType));
		}
		mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
		mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
		mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
		mainFeedUrl = "https://api.photofeed.example/rest-2/restapi/posts/photos/batch/";
		return Util.buildUrl(mainFeedUrl, loginId, mainFeedQParams);
	}

	@Override
	public String getPageName() {
		return PAGE_NAME;
	}

	/**
	 * Builds the same query as getMainFeedUrl, but takes the etag from the caller instead of the
	 * stored main-feed etag.
	 */
	@Override
	public String getPullToRequestUrl(String etag, String loginId) {
		mainFeedQParams = new ArrayList<>();
		if (!"all".equals(photosType)) {
			mainFeedQParams.add(Util.getNameValuePair("movietype", photosType));
		}
		mainFeedQParams.add(Util.getNameValuePair("etag", etag));
		mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
		mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
		mainFeedUrl = "https://api.photofeed.example/rest-2/restapi/posts/photos/batch/";
		return Util.buildUrl(mainFeedUrl, loginId, mainFeedQParams);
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
		View view = inflater.inflate(R.layout.default_fragment, container, false);
		ButterKnife.bind(this, view);
		// The type is read on every view creation, before setup, so the URL builders see it.
		if (getArguments() != null) {
			photosType = getArguments().getString(PHOTOS_TYPE);
		}
		// Setup runs in a fixed order: reset state, build the recycler view and adapter, then
		// start the first load.
		clearBottomSpace();
		resetAtomicBooleans();
		TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
		setRecyclerView();
		setupAdapter();
		loadInitialMainFeed();
		// Registered per view, so each onCreateView call is paired with the unregister in
		// onDestroyView.
		BusHandler.getInstance().getBus().register(this);
		return view;
	}

	@Override
	public void onDestroyView() {
		// Otto throws when unregistering an object that is not registered, for example after
		// onHiddenChanged(true) already removed it, so that failure is logged and ignored.
		try {
			BusHandler.getInstance().getBus().unregister(this);
		} catch (Exception exception) {
			Log.e(TAG, "Exception in unregistering from BUS " + exception);
		}
		super.onDestroyView();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Hiding stops event delivery and showing resumes it, so posts update only while the tab
		// is visible.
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

	/**
	 * Stores the filter under PHOTOS_TYPE for onCreateView to read, and returns the base type
	 * expected by callers.
	 */
	public static MainFragment newInstance(String photosType) {
		Bundle args = new Bundle();
		args.putString(PHOTOS_TYPE, photosType);
		MainFragment fragment = new PhotosTabFragment();
		fragment.setArguments(args);
		return fragment;
	}

}
