/*
 * Shows live channels in a two-column grid. It takes them from the local labels database when that
 * holds any, and otherwise requests them from the server. onCreateView sets up the grid and the
 * scroll-to-top button, then calls latestNewsReload, which either shows the offline layout or goes
 * on to latestFirstRequest. A server reply arrives in onResponse, which saves the items to the
 * database, refills latestItems and builds a fresh adapter. latestItems is the list every adapter
 * reads, and it is cleared before each refill.
 */
package com.sylalix.mobile.live;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.facebook.FacebookSdk;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.customviews.ItemOffsetDecoration;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.home.common.fragments.MainFragment;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveChannelsFragment extends MainFragment implements ResponseHandler.ResponseHandlerListener {

	private static final String TAG = LiveChannelsFragment.class.getSimpleName();
	/**
	 * Holds the database read from latestFirstRequest. A non-empty result is shown without any
	 * network request.
	 */
	List<Channel> detailedData;

	private LiveChannelsRecyclerViewAdapter mAdapter;
	private View view;
	public static final String PAGE_NAME="live";

	@BindView(R.id.tv_no_postData)
	TextView noPostsData;

	@BindView(R.id.child_progressbar)
	ProgressBar customprogress;

	@BindView(R.id.scrolltotop)
	Button scrolltotop;

	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerview;

	private LinearLayoutManager layoutManager;

	/**
	 * Backing list handed to each adapter built in setAdapter. It is cleared and refilled in
	 * place, and is replaced only when it is null.
	 */
	private List<Channel> latestItems = new ArrayList<Channel>();

	private LinearLayout offlinelayout;
	/**
	 * Last first-visible grid position seen by showStartButton. Both fields are always assigned
	 * together, so they hold the same value.
	 */
	private int mFirstVisibleItem, mCurrentVisibleItem;
	/**
	 * Count of upward scroll steps. It is lowered on each downward step and reset to zero whenever
	 * it would go negative.
	 */
	private int scrollingUpCount;
	public boolean show;

	/**
	 * Shows the stored live channels, or requests them from the server when none are stored.
	 */
	private void latestFirstRequest() {

		try {
			detailedData = LabelsDatabase.getInstance().getLiveChannels();
			if (detailedData != null && !detailedData.isEmpty()) {
				offlinelayout.setVisibility(View.GONE);
				latestItems.clear();
				storeListBuckets(detailedData);
				setAdapter();
			} else {
				if (detailedData.isEmpty() || detailedData.size() <= 0) {
					detailedData.clear();
					latestItems.clear();
					// The spinner is shown again only if a connection is detected below. The
					// request is sent either way, and its result goes to onResponse or
					// onErrorResponse.
					customprogress.setVisibility(View.GONE);
					String url = "https://api.newsfeed.example/pvrest-2/restapi/dimlabels/livechannels?" + getParams();
					ResponseHandler responseHandler = new ResponseHandler(getActivity());
					responseHandler.setClazz(LiveChannels.class);
					responseHandler.setListener(this);
					// onResponse fills the grid only when the reply carries this same type value,
					// 11.
					responseHandler.setType(11);
					responseHandler.makeRequest(url);
					if (Util.isConnectedToNetwork(getActivity())) {
						customprogress.setVisibility(View.VISIBLE);
					} else {
						Toast.makeText(getActivity(), getResources().getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
					}
				}
			}
		} catch (Exception e) {
			// Any failure here, including the database read or the request setup, is only logged,
			// and the screen keeps its current state.
			Log.e(TAG, "Exception making the rest " + e);
		}
	}

	/**
	 * Without a connection, empties the grid and shows the offline layout without reading the
	 * database. With a connection, defers to latestFirstRequest, which may still serve stored
	 * channels.
	 */
	private void latestNewsReload() {

		if (!Util.isConnectedToNetwork(getActivity())) {
			latestItems.clear();
			notifyAdapter();
			offlinelayout.setVisibility(View.VISIBLE);
		} else {

			latestFirstRequest();
		}
	}

	public static LiveChannelsFragment newInstance() {
		return new LiveChannelsFragment();
	}

	private void notifyAdapter() {
		if (mAdapter != null)
			mAdapter.notifyDataSetChanged();
	}

	/**
	 * Builds a new adapter on each call instead of notifying the old one. The adapter keeps a
	 * reference to latestItems, so later clears show up after notifyAdapter.
	 */
	private void setAdapter() {
		if (latestItems == null) {
			latestItems = new ArrayList<>();
		}
		mAdapter = new LiveChannelsRecyclerViewAdapter(getActivity(), latestItems, "live_news_channels_page");
		mRecyclerview.setAdapter(mAdapter);
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup mContainer, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_live_channels, mContainer, false);
		ButterKnife.bind(this, view);
		offlinelayout = (LinearLayout) view.findViewById(R.id.home_pocket_offline);
		layoutManager = new GridLayoutManager(FacebookSdk.getApplicationContext(), 2);
		ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.genre_gridspacing);
		mRecyclerview.addItemDecoration(itemOffsetDecoration);
		noPostsData.setText(R.string.live_channels_no_news_found);
		noPostsData.setVisibility(View.GONE);
		mRecyclerview.setLayoutManager(layoutManager);
		mRecyclerview.setHasFixedSize(true);
		TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
		// Checks the position only when the scroll state changes, not on every scrolled pixel. The
		// child count check skips an empty grid.
		mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				if (recyclerView != null && recyclerView.getChildCount() > 0) {
					showStartButton(layoutManager.findFirstVisibleItemPosition());
				}
			}
		});
		scrolltotop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Jumps to the top without animation and hides the button immediately, without
				// waiting for showStartButton.
				mRecyclerview.getLayoutManager().scrollToPosition(0);
				scrolltotop.setVisibility(View.GONE);
			}
		});
		// Runs last, so every view and the layout manager exist before any data is applied.
		latestNewsReload();
		return view;
	}

	@Override
	public void onDestroyView() {
		try {
			if (mRecyclerview != null) {
				mRecyclerview.clearOnScrollListeners();
			}
			Utils.unbindDrawables(view);
		} catch (Exception e) {
			Log.e(TAG, "Exception destroying the adapter " + e);
		}
		super.onDestroyView();
	}

	@Override
	public void onErrorResponse(VolleyError error, int type) {
		// A reply can arrive after the fragment has detached. Returning early then avoids touching
		// views and resources.
		if (getActivity() == null) {
			return;
		}
		customprogress.setVisibility(View.GONE);
		// The empty message appears only when nothing is shown, so a failed refresh leaves
		// existing channels on screen.
		if(latestItems.size()<=0) {
			noPostsData.setText(R.string.live_channels_no_news_found);
			noPostsData.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onResponse(Object object, int requestType) {
		if (getActivity() == null) {
			return;
		}
		if (object != null) {
			LiveChannels channelList = (LiveChannels) object;
			if(channelList.getItems()!=null){
				// These database calls run for any non-null item list, including an empty one, and
				// before requestType is checked.
				LabelsDatabase.getInstance().removeLiveChannel();
				LabelsDatabase.getInstance().saveLiveChannels(channelList.getItems());

              // With type 11, an empty list shows the empty message, hides the spinner and returns
              // early.
              if (requestType == 11 && (channelList.getItems() == null || channelList.getItems().isEmpty() || channelList.getItems().size() <= 0)) {
                latestItems.clear();
                noPostsData.setVisibility(View.VISIBLE);
                noPostsData.setText(R.string.live_channels_no_news_found);
                customprogress.setVisibility(View.GONE);
                return;
            } else if (requestType == 11 && channelList.getItems() != null && !channelList.getItems().isEmpty()) {
                latestItems.clear();
                storeListBuckets(channelList.getItems());
                setAdapter();
            }
			}



		}
		// Also reached for null replies and other request types, so the spinner is hidden after
		// each of them.
		if (customprogress != null) {
			customprogress.setVisibility(View.GONE);
		}
	}

	@Override
	public String getScreenName() {
		return TAG;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString("abcd", "abcd");
		super.onSaveInstanceState(outState);
	}

	public String getParams() {
		return Util.getDefaultParamsOld();
	}

	/**
	 * Shows the button only after an upward scroll that leaves the first visible position above 8.
	 * Hides it on any downward move, and whenever position 4 or less is first visible. Example:
	 * moving from 20 to 12 raises the count, and 12 > 8 shows the button. A later move to 14 hides
	 * it and lowers the count. Stopping at 3 hides it again through the final check.
	 */
	private void showStartButton(int firstVisibleItem) {
		if (mFirstVisibleItem != firstVisibleItem) {
			if (firstVisibleItem < mCurrentVisibleItem) {
				scrollingUpCount++;
				if (firstVisibleItem > 8 && scrollingUpCount > 0) {
					scrolltotop.setVisibility(View.VISIBLE);
				}

			} else {
				if (scrollingUpCount-- <= 0) {
					scrollingUpCount = 0;
				}
				scrolltotop.setVisibility(View.GONE);
			}
			mCurrentVisibleItem = mFirstVisibleItem = firstVisibleItem;
		}
		if (firstVisibleItem <= 4) {
			scrolltotop.setVisibility(View.GONE);
		}
	}

	/**
	 * Appends rather than replaces, so callers clear latestItems first. Null or empty input leaves
	 * the list untouched.
	 */
	private void storeListBuckets(List<Channel> postList) {
		if (postList == null || postList.size() == 0) {
			return;
		}
		latestItems.addAll(postList);
	}

	@Override
	public String getPageName() {
		return PAGE_NAME;
	}

}
