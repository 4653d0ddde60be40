/*
 * Loads a short feed from a URL and shows it as a vertical list inside a card, hiding the card on
 * error or when the data is empty. bind asks getUrl and getParams for the request. When a URL
 * exists, bind sets up the list, starts a background request and wires the read-more view to
 * navigate. onResponse converts a bucket or post response into a feed list and passes it to
 * bind(List), which updates the adapter on the UI thread. As written here, getUrl returns null, so
 * bind does no work.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.cache.ViewPagerDataSet;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.PostResponse;
import com.sylalix.mobile.detailed.BucketModel;
import com.sylalix.mobile.detailed.BucketResponse;
import com.sylalix.mobile.home.common.fragments.WrapContentLinearLayoutManager;
import com.sylalix.mobile.home.views.main.adapters.MainFeedRecyclerViewAdapter;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

import timber.log.Timber;

public class DefaultRecyclerViewHolder extends RecyclerView.ViewHolder implements ResponseHandler.ResponseHandlerListener,
		OnNewsItemClickListener {

	public String screenLocation;
	@Nullable
	@BindView(R.id.recyclerView) public RecyclerView mRecyclerView;
	@BindView(R.id.main_layout) public LinearLayout mainLayout;
	@BindView(R.id.read_more) public RelativeLayout readMoreView;
	@BindView(R.id.title) public TextView titleView;
	public String pageName;

	public Activity activity;

	public MainFeedRecyclerViewAdapter adapter;

	/**
	 * Replaced with a new list on every response. onItemClicked reads it to hand the whole feed
	 * on.
	 */
	List<Object> feed;

	public String apiUrl;
	public List<NameValuePair> apiParams;

	public DefaultRecyclerViewHolder(Activity activity, View itemView, OnNewsItemClickListener clickListener, String pageName, String screenLocation) {
		super(itemView);
		ButterKnife.bind(this, itemView);

		this.activity = activity;
		this.pageName = pageName;
		this.screenLocation = screenLocation;
	}

	public void bind(final int pos, int position) {
		// A position of -1 on a card that is already visible skips reloading and keeps the feed
		// already shown.
		if (position == -1 && mainLayout.getVisibility() == View.VISIBLE) {
			return;
		}
		setApiUrl(getUrl());
		setApiParams(getParams());
		// TextUtils.isEmpty treats null as empty, so with the null result of getUrl nothing is set
		// up or fetched.
		if (!TextUtils.isEmpty(getApiUrl())) {
			setupView(pos);
			startWorkOnNewThread();
			readMoreView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					navigate();
				}
			});
		}
	}

	public String getUrl() {
		return null;
	}

	public List<NameValuePair> getParams() {
		return null;
	}

	public void navigate() {
	}

	public List<NameValuePair> getApiParams() {
		return apiParams;
	}

	public String getApiUrl() {
		return apiUrl;
	}

	public void loadFeed() {
		try {
			// Both the request and its response type derive from the built URL. Any exception
			// while building or sending the request is logged, and the card keeps its current
			// visibility.
			String url = Util.buildUrl(getApiUrl(), "0", getApiParams());
			ResponseHandler responseHandler = new ResponseHandler(activity);
			responseHandler.setClazz(Util.getResponseType(url, null));
			responseHandler.setListener(this);
			responseHandler.setType(11);
			responseHandler.makeRequest(url);
		} catch (Exception e) {
			Timber.e(e, "Exception fetching custom topics");
		}
	}

	@Override
	public void onErrorResponse(VolleyError error, int msgType) {
		mainLayout.setVisibility(View.GONE);
	}

	@Override
	public void onItemClicked(int position, String title, String url) {
		// Guards against a null feed and out-of-range positions. For example, with a three-item
		// feed, position 3 does nothing.
		if (!CollectionUtils.isEmpty(feed) && feed.size() > position) {
			Object obj = feed.get(position);
			if (obj instanceof CommunityPost) {
				ViewPagerDataSet.getInstance().setPosts(feed);
			} else if (obj instanceof BucketModel) {
				ViewPagerDataSet.getInstance().setPosts(feed);
			}
			// Tags the stored feed with this holder's toString, the same string given to the
			// adapters in setupView and startWorkOnNewThread.
			ViewPagerDataSet.getInstance().setClassInstance(toString());
		}
	}

	@Override
	public void onResponse(Object response, int msgType) {
		if (response == null) {
			return;
		}
		String eTag = "";
		PostResponse postResponse = null;
		// A bucket response becomes posts only when it holds buckets. An empty bucket list leaves
		// postResponse null, so feed ends up empty and bind hides the card.
		if (response instanceof BucketResponse) {
			BucketResponse bucketResponse = (BucketResponse)response;
			if (!CollectionUtils.isEmpty(bucketResponse.getBuckets())) {
				postResponse = new PostResponse();
				postResponse.setPosts(Util.getPostListFromBucketList(bucketResponse.getBuckets()));
			}
			eTag = bucketResponse.getEtag();
		} else if (response instanceof PostResponse) {
			postResponse = (PostResponse)response;
			eTag = postResponse.getEtag();
		}
		feed = new ArrayList<>();
		if (postResponse != null) {
			feed.addAll(Utils.updateChannelName(postResponse.getPosts()));
		}
		bind(feed);
	}

	@Override
	public void hidePost(int position) {

	}

	public void setApiParams(List<NameValuePair> apiParams) {
		this.apiParams = apiParams;
	}

	public void setApiUrl(String apiUrl) {
		this.apiUrl = apiUrl;
	}

	public void setupView(int pos) {
		// Builds a fresh adapter over an empty list. In bind, startWorkOnNewThread then installs
		// another adapter before the request starts.
		WrapContentLinearLayoutManager categoryFeedLayoutManager = new WrapContentLinearLayoutManager(activity);

		mRecyclerView.setLayoutManager(categoryFeedLayoutManager);
		mRecyclerView.setHasFixedSize(false);
		mRecyclerView.removeAllViews();

		mRecyclerView.getItemAnimator().setChangeDuration(500);
		mRecyclerView.getRecycledViewPool().clear();
		List<Object> allPosts = new ArrayList<>();
		adapter = new MainFeedRecyclerViewAdapter(activity, allPosts, pageName, toString());
		adapter.setNewsItemClickListener(this);
		adapter.setCardType("nearbynews");
		mRecyclerView.setAdapter(adapter);
	}

	/**
	 * Detaches and destroys the adapter. A response arriving afterwards finds adapter null and is
	 * dropped by bind(List).
	 */
	public void onViewRecycled() {
		if (mRecyclerView != null) {
			mRecyclerView.clearOnScrollListeners();
			mRecyclerView.setAdapter(null);
		}
		if (adapter != null) {
			adapter.destroy();
			adapter = null;
		}
	}

	public void startWorkOnNewThread() {
		List<Object> allPosts = new ArrayList<>();

		WrapContentLinearLayoutManager categoryFeedLayoutManager = new WrapContentLinearLayoutManager(activity);

		mRecyclerView.setLayoutManager(categoryFeedLayoutManager);
		mRecyclerView.setHasFixedSize(false);

		adapter = new MainFeedRecyclerViewAdapter(activity, allPosts, pageName, toString());
		adapter.setNewsItemClickListener(this);
		adapter.setCardType("nearbynews");
		mRecyclerView.setAdapter(adapter);

		// loadFeed runs off the main thread. bind(List) posts its view changes with runOnUiThread,
		// so they happen on the main thread whichever thread delivers the response.
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				loadFeed();
			}
		});
		thread.start();
	}

	public void bind(List<Object> posts) {
		// Null or empty posts hide the card at once, on whatever thread calls this method.
		if (posts == null || CollectionUtils.isEmpty(posts)) {
			mainLayout.setVisibility(View.GONE);
			return;
		}
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// Checked again inside the runnable because onViewRecycled may have cleared the
				// adapter before it runs.
				if (adapter != null && mainLayout != null) {
					adapter.setPosts(posts);
					adapter.notifyDataSetChanged();
					if (mainLayout.getVisibility() == View.GONE) {
						mainLayout.setVisibility(View.VISIBLE);
					}
				}
			}
		};
		activity.runOnUiThread(r);
	}
}
