/*
 * Polls one match's summary on a timer and hands each summary of a match not yet completed to
 * registered listeners. start stores the match id, resets the etag and posts a runnable that
 * requests the summary with the current etag through a ResponseHandler and then reposts itself.
 * The callbacks store the returned etag and set the next delay. While the match is live, that
 * delay is the server's hint capped at 10 seconds. It becomes two minutes once the match is
 * completed or a response is empty, and five minutes after an error.
 */
package com.sylalix.mobile.cricket.handlers;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.cricket.summarybean.CricketMatchSummary;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.http.NameValuePair;

public class CricketMatchSummaryHandler implements ResponseHandler.ResponseHandlerListener {

	private static final String TAG = "CricketMatchSummaryHandler";

	public String etag = "0";

	public String matchId;

	public boolean running;

    private static CricketMatchSummaryHandler instance;

	/**
	 * Bound to the Looper of the thread that first builds the instance, so the runnable runs on
	 * that thread.
	 */
	private Handler handler = new Handler();

	private long refreshDelay = 5L * 1000L;

    private Context context;

	// Other refresh listeners who are interested on changes to
	// This match summary
	private List<Listener> listeners = new CopyOnWriteArrayList<>();

	private Runnable runnable = new Runnable() {
		public void run() {
			refresh();
			handler.postDelayed(this, refreshDelay);
		}
	};

	/**
	 * The application context of the context passed on the first call is stored. Later calls ignore it.
	 */
	public static CricketMatchSummaryHandler getInstance(Context context) {
		// context must be non-null on the first call, since getApplicationContext is called on it.
		if (instance == null) {
			instance = new CricketMatchSummaryHandler();
			instance.setContext(context.getApplicationContext());
		}

		return instance;
	}

	public CricketMatchSummaryHandler() {

	}


	private void refresh() {
		try {
			List<NameValuePair> params = new ArrayList<>();
			params.add(Util.getNameValuePair("etag", etag));
			
			String url = Util.buildUrl("https://api.feedhub.example/ndadrest/restapi/cricket/matchsummary/"
					+ getMatchId(), params);
			ResponseHandler rs = new ResponseHandler(getContext());
			rs.setClazz(CricketMatchSummary.class);
			rs.setListener(this);
			rs.setType(13);
			rs.makeRequest(url);
		} catch (Throwable t) {

		}
	}

	private void schedule() {
		if (this.handler != null) {
			this.handler.postDelayed(this.runnable, getRefreshDelay());
		}
	}

	private void updateListeners(final CricketMatchSummary summary) {

		if (summary == null) {
			return;
		}
		// Iterate and inform the listeners
		for (Listener listener : listeners) {
			// A throwing listener is logged and the rest are still called; iteration is over a
			// snapshot of the list.
			try {
				listener.onSummaryUpdate(summary);
			} catch (Exception e) {
				Log.e(TAG, "Listener threw exception!", e);
			}
		}
	}

	/**
	 * Add a listener who wants to be informed of match summary changes
	 * 
	 * @param listener
	 */
	public void addListener(final Listener listener) {
		// With no duplicate check, a listener added twice is notified twice per update and needs
		// two removeListener calls.
		listeners.add(listener);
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
		return context;
	}

	public String getEtag() {
		return etag;
	}

	public String getMatchId() {
		return matchId;
	}

	public long getRefreshDelay() {
		return refreshDelay;
	}

	public boolean isRunning() {
		return running;
	}

	@Override
	public void onErrorResponse(VolleyError error, int type) {
		// This delay holds until a later response sets a new one.
		setRefreshDelay(5L * 60000L);
	}

	@Override
	public void onResponse(Object obj, int type) {
		CricketMatchSummary summary = null;
		try {
			if (obj != null) {
				summary = (CricketMatchSummary) obj;
			} else {
				// An empty response slows polling to two minutes and notifies no one.
				setRefreshDelay(2L * 60000L);
			}
			if (summary != null) {
				// Only a status equal to completed, ignoring case, ends notifications; any other
				// status, null included, counts as live.
				this.setEtag(summary.getEtag());

				// Check match status
				if (!("completed".equalsIgnoreCase(summary.getStatus()))) {
					// Inform the activities
					updateListeners(summary);
					// Refresh
					long delay = Long.valueOf(summary.getSecondsToRefresh()) > 10L ? 10L : Long
							.valueOf(summary.getSecondsToRefresh());
					// A hint of 30 seconds gives 10000 ms, and a hint of 3 gives 3000 ms.
					setRefreshDelay(delay * 1000L);
				} else {
					// Match completed. Poll less often
					setRefreshDelay(120000L);
				}
			} else {
				setRefreshDelay(2L * 60000L);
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

	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}

	public void setRefreshDelay(long refreshDelay) {
		this.refreshDelay = refreshDelay;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	/**
	 * start does not check running, and each call posts one more self-reposting runnable, so call
	 * stop before switching to another match.
	 */
	public void start(String matchId) {
		setRunning(true);
		setMatchId(matchId);
		setEtag("0");
		setRefreshDelay(5000L);

		schedule();
	}

	public void stop() {
		setRunning(false);
		if (this.handler != null && this.runnable != null) {
			this.handler.removeCallbacks(this.runnable);
			// Clears the pending runnable and any message with what 0; listeners stay registered.
			this.handler.removeMessages(0);
		}
	}

	public interface Listener {

		void onSummaryUpdate(CricketMatchSummary summary);

	}
}
