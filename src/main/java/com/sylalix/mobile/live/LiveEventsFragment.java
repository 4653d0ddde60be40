/*
 * Feeds the live events tab through the shared recycler fragment. It supplies only the main feed
 * URL and the pull-to-refresh URL, both built on the same batch endpoint with etag, page name and
 * member id parameters. The alternate list, header and slider URLs are null, and pull-to-refresh
 * does not ask for a next batch. While the fragment is shown and its view exists, it listens on
 * the event bus for post changes and passes them to updatePost.
 */
package com.sylalix.mobile.live;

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
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class LiveEventsFragment extends DefaultRecyclerViewFragment {
	private static final String TAG = LiveEventsFragment.class.getSimpleName();
	public static final String PAGE_NAME="live_events";

	public static LiveEventsFragment newInstance() {
		return new LiveEventsFragment();
	}
	@Override
	public String getMainFeedUrl(String etagOfMainFeed) {
		// Rebuilds the shared query list on each call. The etag query value comes from the
		// inherited field, while the etagOfMainFeed argument goes separately to buildUrl, so the
		// two can differ.
		mainFeedQParams = new ArrayList<>();
		mainFeedQParams.add(Util.getNameValuePair("etag", this.etagOfMainFeed));
		mainFeedQParams.add(Util.getNameValuePair("pagename",getPageName()));
		mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
		// The base class keeps mainFeedUrl as the endpoint without parameters.
		mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/posts/live/batch/";
		return Util.buildUrl("https://api.newsfeed.example/pvrest-2/restapi/posts/live/batch/",etagOfMainFeed, mainFeedQParams);
	}

	@Override
	public String getAlternateFeedListUrl(String etag) {
		return null;
	}

	@Override
	public String getHeaderFeedUrl(String etag) {
		return null;
	}

	@Override
	public String getAlternateFeedSliderUrl(String etag) {
		return null;
	}

	@Override
	public void addCustomViews(int sectionIndex, int herdrsectionBucketSize) {

	}
	@Override
	public String getPullToRequestUrl(String etag, String etagPaging) {
		mainFeedQParams = new ArrayList<>();
		// Here the etag argument fills the query parameter, and etagPaging goes to buildUrl.
		mainFeedQParams.add(Util.getNameValuePair("etag", etag));
		mainFeedQParams.add(Util.getNameValuePair("pagename",getPageName()));
		mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
		mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/posts/live/batch/";
		return Util.buildUrl("https://api.newsfeed.example/pvrest-2/restapi/posts/live/batch/", etagPaging, mainFeedQParams);
	}

	@Override
	public boolean shouldLoadNextBatchOnPullToRefresh() {
		// Tells the base fragment not to load a further batch after a pull-to-refresh.
		return false;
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
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.default_fragment,container,false);

		ButterKnife.bind(this,view);
		// These calls run in this order, so the recycler view and adapter are set up before
		// loadInitialMainFeed starts.
		clearBottomSpace();
		resetAtomicBooleans();

		TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
		setRecyclerView();
		setupAdapter();
		loadInitialMainFeed();
		// Registered last, once the view is ready for updatePost. onHiddenChanged and
		// onDestroyView undo or redo this registration.
		BusHandler.getInstance().getBus().register(this);
		return view;
	}



	@Override
    public void onDestroyView() {
        // Unregistering throws if the fragment is not currently registered, for example after it
        // was hidden. The catch logs this so super.onDestroyView still runs.
        try {		
	        BusHandler.getInstance().getBus().unregister(this);
        }
        catch (Exception e) {
			Log.e(TAG, "Exception in unregistering from BUS " + e);
		}
        
        super.onDestroyView();
    }
    
    @Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// A hidden fragment stops receiving post changes, and showing it again re-registers it.
		if (hidden) {
			BusHandler.getInstance().getBus().unregister(this);
		} 
		else {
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
}
