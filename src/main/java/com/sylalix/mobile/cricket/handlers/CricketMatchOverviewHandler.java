/*
 * Keeps one shared poller that fetches the live-match list on a timer and passes each non-empty
 * result to registered listeners. start posts a runnable that requests the list with the last etag
 * through a ResponseHandler and then reposts itself. onResponse stores the new etag, records
 * whether matches exist, notifies listeners and sets the delay the next repost will use. stop
 * cancels the pending run, and destroy also empties the listener list.
 */
package com.sylalix.mobile.cricket.handlers;

import android.content.Context;
import android.os.Handler;

import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cricket.HomeCricketCard;
import com.sylalix.mobile.cricket.HomeCricketResponse;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.http.NameValuePair;

public class CricketMatchOverviewHandler implements ResponseHandler.ResponseHandlerListener {

	private static final String TAG = "CricketMatchOverviewHandler";

	public String etag = "0";

	/**
	 * The no-argument constructor binds this to the Looper of the thread that first builds the
	 * instance, so the runnable runs on that thread.
	 */
	private Handler handler = new Handler();

	public boolean matches;

	/**
	 * When this is "home", an invalid response stops polling instead of slowing it to 120 seconds.
	 */
	public String origin;

	/**
	 * Milliseconds, read each time the runnable reposts, so a change made by a response applies to
	 * the next post, not to one already pending.
	 */
	private long refreshDelay = 10000L;

	public boolean running;

    private static CricketMatchOverviewHandler instance;

	public static CricketMatchOverviewHandler getInstance(Context context) {
		// Returns null if no instance exists yet and context is null; once one exists, later
		// contexts are ignored.
		if (instance == null && context != null)  {
			instance = new CricketMatchOverviewHandler();
			instance.setContext(context.getApplicationContext());
		}

		return instance;
	}

    private Context context;

	// Other refresh listeners who are interested on changes to
	// overview
	private List<Listener> listeners = new CopyOnWriteArrayList<Listener>();

	private Runnable runnable = new Runnable() {
		public void run() {
			// Any failure while building or sending the request is swallowed inside
			// refreshOverView, so the repost below still happens and polling goes on until stop.
			refreshOverView();
			handler.postDelayed(this, refreshDelay);
		}
	};

	public CricketMatchOverviewHandler() {

	}


	private void refreshOverView() {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(Util.getNameValuePair("etag", etag));
			params.add(Util.getNameValuePair("pagename", "home-tab"));
			params.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));

			String url = Util.buildUrl("https://api.feedhub.example/ndadrest/restapi/cricket/livematches/", params);
			
			ResponseHandler rs = new ResponseHandler(getContext());
			rs.setClazz(HomeCricketResponse.class);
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

	private void updateListeners(final HomeCricketResponse response) {
		if (response == null || CollectionUtils.isEmpty(response.getMatches())) {
			// Nothing to update
			return;
		}
		// Iterate and inform the listeners
		for (Listener listener : listeners) {
			// Each listener gets its own try, so one that throws doesn't skip the rest; the
			// copy-on-write list iterates a snapshot, so listeners may unregister during the
			// callback.
			try {
				listener.onOverviewUpdate(response.getMatches());
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Add a listener who wants to be informed of match overview changes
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
				// Removing while iterating is allowed because the copy-on-write iterator walks a
				// snapshot.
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

	public int getListenerCount() {
		if (listeners == null) {
			return 0;
		}
		return listeners.size();
	}

	public String getOrigin() {
		return origin;
	}

	public long getRefreshDelay() {
		return refreshDelay;
	}

	public boolean hasMatches() {
		return matches;
	}

	public boolean isRunning() {
		return running;
	}

	/**
	 * Errors change nothing: the delay stays as the last response set it and polling continues.
	 */
	@Override
	public void onErrorResponse(VolleyError error, int type) {

	}

	@Override
	public void onResponse(Object obj, int type) {
		HomeCricketResponse rs = null;
		try {
			if (obj != null) {
				rs = (HomeCricketResponse) obj;
			}
			boolean valid = false;
			if (rs != null) {
				// The etag is kept from any non-null response, even one whose service status is
				// false.
				this.setEtag(rs.getEtag());
				valid = rs.isServiceStatus();
				if (valid) {
					if (!CollectionUtils.isEmpty(rs.getMatches())) {
						this.setMatches(true);
						this.updateListeners(rs);
					} else {
						this.setMatches(false);
					}
				}
			}

			// Reschedule
			if (valid) {
				if (hasMatches()) {
					// Caps the server's hint at 10 seconds: a hint of 30 gives 10000 ms, and a
					// hint of 4 gives 4000 ms.
					long delay = Long.valueOf(rs.getSecondsToRefresh()) > 10L ? 10L
							: Long.valueOf(rs.getSecondsToRefresh());
					setRefreshDelay(delay * 1000L);
				} else {
					setRefreshDelay(60000L);
				}
			} else {
				// No valid response. So stop if this was requested by home page
				if ("home".equals(this.origin)) {
					stop();
				} else {
					// If not home page, schedule to run after 120 seconds.
					setRefreshDelay(120L * 1000L);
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
	
	public void setContext(final Context context) {
		this.context = context;
	}

	public void setEtag(String etag) {
		this.etag = etag;
	}

	public void setMatches(boolean matches) {
		this.matches = matches;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public void setRefreshDelay(long refreshDelay) {
		this.refreshDelay = refreshDelay;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	public boolean start(String origin) {

		// A second start while running changes nothing, not even origin; after a real start the
		// first poll comes 10 seconds later.
		if (isRunning()) {
			return false;
		}

		setOrigin(origin);
		setRunning(true);
		setEtag("0");
		setRefreshDelay(10L * 1000L);

		schedule();
		return true;

	}

	public boolean stop() {
		setRunning(false);
		if (this.handler != null && this.runnable != null) {
			// Drops the pending runnable; removeMessages(0) also clears any message with what 0
			// queued on this handler.
			this.handler.removeCallbacks(this.runnable);
			this.handler.removeMessages(0);
		}
		return true;
	}

	public interface Listener {

		void onOverviewUpdate(List<HomeCricketCard> matches);

	}
}
