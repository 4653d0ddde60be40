/*
 * Polls a live-update feed on a background looper and delivers the filtered score entries to
 * registered listeners on the main thread. One shared instance posts a runnable which, while live
 * score is enabled and the user has not opted out, sends a request carrying the last etag and then
 * posts itself again after the current refresh delay. Each non-empty response updates the etag,
 * the visibility index and the delay, or stops polling when the server's interval is zero or less.
 * Listeners must be added before start can succeed.
 */
package com.sylalix.mobile.livescore;

import android.os.Handler;
import android.util.Log;

import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.livescore.dto.LiveScoreResponse;
import com.sylalix.mobile.livescore.dto.ScoreDetails;
import com.sylalix.mobile.livescore.dto.cricket.CricketSponsorData;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.http.NameValuePair;

public class LiveScoreRefreshHandler implements ResponseHandler.ResponseHandlerListener {

    public static final long ON_ERROR_REFRESH_DELAY = 120 * 1000;
    private static final String TAG = LiveScoreRefreshHandler.class.getSimpleName();
    private static final LiveScoreRefreshHandler instance = new LiveScoreRefreshHandler();
    /**
     * Floor applied by start(long), 5000 ms; refreshDelay begins at twice that, 10000 ms, until
     * start or a response replaces it.
     */
    private long minRefreshDelay = 5 * 1000;
    private long refreshDelay = 2 * minRefreshDelay;

    // etag from latest response
    private String etag = "0";
    /**
     * Set by start(long) and cleared by stop(); while it is true, start calls return false, so a
     * second schedule is never posted.
     */
    private boolean running;

    /**
     * Copy-on-write, so listeners can be added or removed while updateListeners iterates on the
     * main thread.
     */
    private List<Listener> listeners = new CopyOnWriteArrayList<>();

    // visibility index from the latest response
    private int visibilityIndex = 0;

    /**
     * fgHandler delivers listener updates on the main thread; bgHandler runs the polling runnable
     * on the app's worker looper.
     */
    private Handler fgHandler, bgHandler;

    /**
     * Each run requests an update and then posts itself again after refreshDelay, so polling
     * continues until stop removes it; if the feature is off or opted out, destroy runs instead,
     * which also drops every listener.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (Util.isLiveScoreEnabled() && !SessionCache.getInstance().isLiveScoreOptedOutByUser()) {
                refresh();
                bgHandler.postDelayed(this, getRefreshDelay());
            } else {
                destroy();
            }
        }
    };

    /**
     * Runs when the static instance is created at class load, so AppContext's main-thread handler
     * and worker must already exist then.
     */
    public LiveScoreRefreshHandler() {
        fgHandler = AppContext.getInstance().mainThreadHandler;
        bgHandler = new Handler(AppContext.getInstance().worker.getLooper());
    }

    public static LiveScoreRefreshHandler getInstance() {
        return instance;
    }

    /**
     * Sends an asynchronous request whose result arrives in onResponse. The first request sends
     * etag "0", later ones the etag saved from the last non-empty response. Failures are only
     * printed, and the runnable still reschedules.
     */
    private void refresh() {
        try {
            List<NameValuePair> params = new ArrayList<>();
            params.add(Util.getNameValuePair("etag", getEtag()));
            params.add(Util.getNameValuePair("pagename", "live_match_handler"));
            String url = Util.buildUrl("https://api.livefeed.example/rest/v3/liveupdates/list", params);
            ResponseHandler req = new ResponseHandler(AppContext.getInstance());
            req.setClazz(LiveScoreResponse.class);
            req.setListener(this);
            req.setType(648);
            req.makeRequest(url);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A null response or an empty entry list returns early, leaving etag, delay and visibility
     * index unchanged. Otherwise the server interval in seconds becomes the delay in milliseconds,
     * 30 giving 30000, with no 5000 ms floor here. Exceptions, including a failed cast, are
     * printed and ignored.
     */
    @Override
    public void onResponse(Object response, int method) {
        if (response == null) return;
        try {
            LiveScoreResponse lsResponse = (LiveScoreResponse)response;
            if (lsResponse == null || CollectionUtils.isEmpty(lsResponse.getResponse())) {
                // nothing more to do here
                return;
            }

            // Filtering runs after the emptiness check, so a response whose entries are all
            // filtered out still updates etag and delay, but listeners are not called.
            LiveScoreResponse result = getFilteredData(lsResponse);

            // honour the server's refresh interval
            if (result.getRefreshInterval() <= 0) {
                // stop LiveScore updates
                stop();
            } else if (result.getRefreshInterval() > 0) {
                // A new delay only affects posts made after this point; a run that is already
                // posted keeps its earlier delay.
                setRefreshDelay(result.getRefreshInterval() * 1000L);
            }

            // save the etag to use in the next refresh
            setEtag(result.getEtag());

            setVisibilityIndex(result.getVisibilityIndex());

            // update all the listeners
            fgHandler.post(() -> updateListeners(result.getResponse()));
        } catch (Exception e) {
            // log the exception
            e.printStackTrace();
        }
    }

    /**
     * Keeps only CRICKET, ELECTION_COUNTING and ELECTION_EXITPOLL entries, in their original
     * order, and drops entries whose category is null. The object passed in is changed in place
     * and returned. Example: [CRICKET, FOOTBALL, null, ELECTION_EXITPOLL] becomes [CRICKET,
     * ELECTION_EXITPOLL].
     */
    public LiveScoreResponse getFilteredData(LiveScoreResponse result) {
        List<ScoreDetails> responses = new ArrayList<>();
        for (ScoreDetails response : result.response) {
            if (response.category != null && (response.category.equals("CRICKET") ||
                    response.category.equals("ELECTION_COUNTING") ||
                    response.category.equals("ELECTION_EXITPOLL"))) {
                responses.add(response);
            }
        }
        result.setResponse(responses);
        return result;
    }

    @Override
    public void onErrorResponse(VolleyError error, int method) {

    }

    private void schedule() {
        if (bgHandler != null) {
            bgHandler.postDelayed(runnable, getRefreshDelay());
        }
    }

    /**
     * An empty list is not delivered, and a listener that throws is logged so the remaining
     * listeners still get the data.
     */
    private void updateListeners(List<ScoreDetails> data) {
        if (CollectionUtils.isEmpty(data)) return;

        String message = listeners.size() + " listeners";
        for (Listener listener : listeners) {
            try {
                listener.onUpdate(data);
            } catch (Exception e) {
                Log.e(TAG, "Listener threw exception!", e);
            }
        }
    }

    /**
     * Skips a listener that is already registered, so each one is notified at most once per
     * update.
     */
    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * After this, start returns false until a listener is added again, because start(long) needs
     * at least one.
     */
    public void destroy() {
        stop();
        if (!CollectionUtils.isEmpty(listeners)) {
            for (Listener listener : listeners) {
                listeners.remove(listener);
            }
        }
    }

    public String getEtag() {
        return etag;
    }

    public int getListenerCount() {
        return listeners == null ? 0 : listeners.size();
    }

    public long getRefreshDelay() {
        return refreshDelay;
    }

    public int getVisibilityIndex() {
        return visibilityIndex;
    }

    public boolean hasListener(Listener listener) {
        if (listeners.contains(listener)) {
            return true;
        }
        return false;
    }

    public boolean isRunning() {
        return running;
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setRefreshDelay(long refreshDelay) {
        this.refreshDelay = refreshDelay;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void setVisibilityIndex(int visibilityIndex) {
        this.visibilityIndex = visibilityIndex;
    }


    /**
     * Applies the same feature and opt-out checks as the runnable, then starts with the current
     * refreshDelay.
     */
    public boolean start() {
        if(Util.isLiveScoreEnabled() && !SessionCache.getInstance().isLiveScoreOptedOutByUser()) {
            start(getRefreshDelay());
            return true;
        }
        return false;
    }

    /**
     * Removes any pending run and clears running so start can schedule again; listeners stay
     * registered.
     */
    public void stop() {
        if (bgHandler != null && runnable != null) {
            bgHandler.removeCallbacks(runnable);
            bgHandler.removeMessages(0);
        }
        setRunning(false);
    }

    /**
     * The delay is raised to at least minRefreshDelay, so 3000 becomes 5000 while 12000 stays
     * 12000. The first request goes out only after that delay.
     */
    public boolean start(long delay) {
        if (!isRunning() && getListenerCount() > 0) {
            setRunning(true);
            setRefreshDelay(delay <= minRefreshDelay ? minRefreshDelay : delay);
            schedule();
            return true;
        }
        return false;
    }

    public interface Listener {
        void onUpdate(List<ScoreDetails> responses);
    }

    /**
     * Called on each sponsor switch with the sponsor to show next.
     */
    public interface CricketSponsorSwitchListener {
        void onNextIntervalTick(CricketSponsorData cricketSponsorData);
    }
}
