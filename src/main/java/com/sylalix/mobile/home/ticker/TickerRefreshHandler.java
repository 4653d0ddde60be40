/*
 * Polls a ticker endpoint on a background handler and hands the returned items to listeners on the
 * fgHandler thread; one shared instance serves the app. start(delay) marks the poller running,
 * raises the delay to at least minRefreshDelay and posts the runnable on bgHandler, and each run
 * sends one request and posts itself again. Replies come back through the ResponseHandlerListener
 * callbacks. onResponse passes the items of the first data entry to every listener, and
 * onErrorResponse sets the delay used by later cycles to 30 s. Adding a listener starts polling,
 * while removing the last listener or calling destroy stops it. running and the posting of the
 * runnable are guarded by the instance lock in start, stop and the runnable.
 */
package com.sylalix.mobile.home.ticker;

import android.os.Handler;
import android.util.Log;

import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.home.ticker.model.TickerDataResponse;
import com.sylalix.mobile.home.ticker.model.TickerItemObj;
import com.sylalix.mobile.home.ticker.model.TickerResponse;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.utils.Util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TickerRefreshHandler implements ResponseHandler.ResponseHandlerListener {

  /**
   * 1000 * 30 = 30000 ms.
   */
  public static final long ON_ERROR_REFRESH_DELAY = 1000 * 30;
  private static final String TAG = "TickerRefreshHandler";

  private static final TickerRefreshHandler instance = new TickerRefreshHandler();

  /**
   * 1 * 10 * 1000 = 10000 ms, the lowest delay start() accepts.
   */
  private long minRefreshDelay = 1 * 10 * 1000;
  private long refreshDelay = 1 * 10 * 1000;
  private Handler fgHandler;
  private Handler bgHandler;
  private boolean running;
  private List<Listener> listeners = new CopyOnWriteArrayList<>();

  /**
   * Each run sends one request and then, while running, re-posts itself, reading refreshDelay anew,
   * so a changed delay takes effect from the next cycle.
   */
  private Runnable runnable = new Runnable() {
    @Override
    public void run() {
      refresh();
      synchronized (TickerRefreshHandler.this) {
        if (running) {
          // A start() during this run may have posted it already; keep one loop.
          bgHandler.removeCallbacks(this);
          bgHandler.postDelayed(this, refreshDelay);
        }
      }
    }
  };

  public TickerRefreshHandler() {
    // Binds to the looper of the thread running the constructor, which for the shared instance is
    // the thread that first loads this class.
    fgHandler = new Handler();
    bgHandler = new Handler(AppContext.getInstance().worker.getLooper());
  }

  public static TickerRefreshHandler getInstance() {
    return instance;
  }

  private void refresh() {
    try {

      String url = Util.buildUrl("https://api.tickerapp.example/pvrest-2/restapi/v3/vposts/tickers");
      ResponseHandler responseHandler = new ResponseHandler(AppContext.getInstance());
      responseHandler.setClazz(TickerResponse.class);
      responseHandler.setListener(this);
      responseHandler.setType(644);
      responseHandler.makeRequest(url);
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * Posts without removing an earlier copy; start's running check keeps a second copy from being
   * added while polling.
   */
  private void schedule() {
    if (bgHandler != null) {
      bgHandler.postDelayed(runnable, getRefreshDelay());
    }
  }


  /**
   * A null or empty list reaches no listener. An exception from one listener is logged and the
   * rest are still called.
   */
  private void updateListeners(List<TickerItemObj> items) {

    if (CollectionUtils.isEmpty(items)) {
      return;
    }

    for (Listener listener : listeners) {
      try {
        listener.onUpdate(items);
      } catch (Exception e) {
        Log.e(TAG, "Listener threw exception!", e);
      }
    }
  }

  /**
   * Adding the same listener twice keeps one entry. While polling, start returns false and leaves
   * the delay unchanged; for example, after an error set 30000 ms, start(30000) changes nothing.
   */
  public void addListener(Listener listener) {
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
    start(getRefreshDelay());
  }

  /**
   * The copy-on-write list iterates over a snapshot, so removing entries inside the loop is
   * allowed.
   */
  public void destroy() {
    stop();
    if (!CollectionUtils.isEmpty(listeners)) {
      for (Listener listener : listeners) {
        listeners.remove(listener);
      }
    }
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

  @Override public void onErrorResponse(VolleyError volleyError, int type) {
    // The runnable reads refreshDelay on each repost, so the next cycle waits 30 s. The value
    // stays until setRefreshDelay or start changes it.
    setRefreshDelay(ON_ERROR_REFRESH_DELAY);
  }


  @Override
  public void onResponse(Object object, int type) {

    // A reply that is not a TickerResponse throws ClassCastException, which the catch prints.
    if (object == null) {
      return;
    }

    try {
      TickerResponse response = (TickerResponse) object;
      if (!CollectionUtils.isEmpty(response.getData())) {
        TickerDataResponse tickerDataResponse = response.getData().get(0);
        if (tickerDataResponse == null ||
                CollectionUtils.isEmpty(tickerDataResponse.getItems())) {
          return;
        }

        // The items list is captured now and handed to listeners later on the fgHandler thread.
        fgHandler.post(() -> updateListeners(tickerDataResponse.getItems()));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void removeListener(Listener listener) {
    listeners.remove(listener);
    if (getListenerCount() == 0) {
      stop();
    }
  }

  public void setRefreshDelay(long refreshDelay) {
    this.refreshDelay = refreshDelay;
  }

  public void setRunning(boolean running) {
    this.running = running;
  }

  /**
   * Returns false and does nothing if already running. Otherwise the delay is clamped: start(5000)
   * gives 5000 <= 10000, so 10000 ms is used; start(60000) keeps 60000 ms.
   */
  public synchronized boolean start(long delay) {

    if (isRunning()) {
      return false;
    }

    setRunning(true);

    if (delay <= minRefreshDelay) {
      delay = minRefreshDelay;
    }

    setRefreshDelay(delay);
    schedule();
    return true;
  }

  public void stop() {

    synchronized (this) {
      if (bgHandler != null && runnable != null) {
        bgHandler.removeCallbacks(runnable);
        bgHandler.removeMessages(0);
      }
      // Clearing running under the lock means a run already in progress sees false at its check
      // and does not post itself again.
      setRunning(false);
    }
  }

  /**
   * Restarts polling at the current refreshDelay, but only if listeners remain; while polling it
   * has no effect.
   */
  public void wakeup() {
    if (getListenerCount() > 0) {
      start(getRefreshDelay());
    }
  }

  public interface Listener {
     void onUpdate(List<TickerItemObj> items);
  }
}
