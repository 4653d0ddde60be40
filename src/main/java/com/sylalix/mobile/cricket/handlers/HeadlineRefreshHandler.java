/*
 * Polls for headlines newer than the last batch seen and passes each new set of posts to
 * registered listeners. start sets an interval of at least 10 seconds. If not already running, it
 * also resets the etag and posts a runnable that requests headlines after latestBatchId through a
 * ResponseHandler and reposts itself. onResponse stores the etag and, when the response carries a
 * batch id and posts, advances latestBatchId and notifies listeners, so the next request starts
 * after that batch. stop cancels the pending run; destroy also clears the listeners.
 */
package com.sylalix.mobile.cricket.handlers;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.community.model.HeadlineItem;
import com.sylalix.mobile.community.model.HeadlinesResponse;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.http.NameValuePair;

public class HeadlineRefreshHandler implements ResponseHandler.ResponseHandlerListener {

	private static HeadlineRefreshHandler instance;

	private static final String TAG = "HeadlineRefreshHandler";

	public String etag = "0";

	private Handler handler = new Handler();

	/**
	 * Null until a response has both a batch id and posts; start and stop keep it, so a restart
	 * resumes after the last batch seen.
	 */
	public String latestBatchId;

	/**
	 * Stored as passed; getContext converts it on each call, so it must be non-null before the
	 * first refresh.
	 */
	private Context context;

	private boolean running;

	/**
	 * Successful responses never change this; only start and onErrorResponse do.
	 */
	private long refreshDelay = 10000L;

	// Other refresh listeners who are interested on changes to
	// This headline
	private List<Listener> listeners = new CopyOnWriteArrayList<Listener>();

	private Runnable runnable = new Runnable() {
		public void run() {
			refresh();
			// The repost uses the interval current at this moment; a failed request inside refresh
			// is swallowed, so polling continues until stop.
			handler.postDelayed(this, refreshDelay);
		}
	};

	public HeadlineRefreshHandler() {

	}

	public static HeadlineRefreshHandler getInstance(Context context) {
		if (instance == null) {
			instance = new HeadlineRefreshHandler();
			instance.setContext(context);
		}

		return instance;
	}

	private void refresh() {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(Util.getNameValuePair("etag", etag));

			String url = Util.buildUrl("https://api.feedhub.example/pvrest-2/restapi/headlines/after/batch/",
					getLatestBatchId(), params);
			ResponseHandler rs = new ResponseHandler(getContext());
			rs.setClazz(HeadlinesResponse.class);
			rs.setListener(this);
			rs.setType(17);
			rs.makeRequest(url);

		} catch (Throwable t) {

		}
	}

	private void schedule() {
		if (this.handler != null) {
			this.handler.postDelayed(this.runnable, getRefreshDelay());
		}
	}

	private void updateListeners(final HeadlinesResponse response) {
		if (response == null || CollectionUtils.isEmpty(response.getPosts())) {
			// Nothing to update
			return;
		}
		// Iterate and inform the listeners
		for (Listener listener : listeners) {
			// Each listener runs in its own try, and the copy-on-write list iterates a snapshot,
			// so listeners may unregister during the callback.
			try {
				listener.onUpdate(response.getPosts());
			} catch (Exception e) {
				Log.e(TAG, "Listener threw exception!", e);
			}
		}
	}

	/**
	 * Add a listener who wants to be informed of post summary changes
	 * 
	 * @param listener
	 */
	public void addListener(final Listener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void destroy() {
		this.stop();
		if (!CollectionUtils.isEmpty(listeners)) {
			for (Listener listener : listeners) {
				listeners.remove(listener);
			}
		}
	}

	public Context getContext() {
		return context.getApplicationContext();
	}

	public String getEtag() {
		return etag;
	}

	public String getLatestBatchId() {
		return latestBatchId;
	}

	public int getListenerCount() {
		if (listeners == null) {
			return 0;
		}
		return listeners.size();
	}

	public long getRefreshDelay() {
		return refreshDelay;
	}

	public boolean isRunning() {
		return running;
	}

	@Override
	public void onErrorResponse(VolleyError error, int type) {
		// This 30-second interval persists through later successes until start is called again.
		setRefreshDelay(30L * 1000L);
	}

	@Override
	public void onResponse(Object obj, int type) {
		HeadlinesResponse response = null;
		try {
			if (obj != null) {
				response = (HeadlinesResponse) obj;
			}
			if (response != null) {
				this.setEtag(response.getEtag());
				String batchId = response.getLatestBatchId();
				// Without both, latestBatchId stays put and the next poll asks from the same batch
				// again.
				if (!TextUtils.isEmpty(batchId)
						&& !CollectionUtils.isEmpty(response.getPosts())) {
					// Update the latest stored batch id
					this.setLatestBatchId(response.getLatestBatchId());
					// Inform the activities
					updateListeners(response);
				}
			}

		} catch (Exception e) {
		}
	}

	/**
	 * Remove the given listener
	 * 
	 * @param listener
	 */
	public void removeListener(Listener listener) {
		listeners.remove(listener);
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setEtag(String etag) {
		this.etag = etag;
	}

	public void setLatestBatchId(String latestBatchId) {
		this.latestBatchId = latestBatchId;
	}

	public void setRefreshDelay(long refreshDelay) {
		this.refreshDelay = refreshDelay;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	public boolean start(long delay) {
		// Sets a floor of 10 seconds: start(3000) and start(10000) give 10000 ms, and start(20000)
		// gives 20000 ms.
		if (delay <= 10L * 1000L) {
			delay = 10L * 1000L;
		}
		setRefreshDelay(delay);

		// The interval is set before this check, so start on a running poller changes its rate
		// without rescheduling; the new value applies at the next repost.
		if (isRunning()) {
			return false;
		}

		setEtag("0");

		setRunning(true);
		schedule();
		return true;
	}

	public void stop() {
		setRunning(false);
		if (this.handler != null && this.runnable != null) {
			this.handler.removeCallbacks(this.runnable);
			this.handler.removeMessages(0);
		}
	}

	public interface Listener {

		void onUpdate(List<HeadlineItem> feeds);

	}
}
