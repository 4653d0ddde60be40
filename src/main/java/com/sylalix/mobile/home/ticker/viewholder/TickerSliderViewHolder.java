/*
 * Fetches ticker items over the network and shows them in an auto-looping pager inside a recycler
 * row, then keeps them fresh through a shared refresh handler. A bind call posts the fetch to the
 * shared worker thread, the response callbacks either bind items on the UI thread or ask the host
 * adapter to drop the row, and a successful load starts polling whose results arrive in onUpdate.
 * The isFetching flag keeps a second bind from starting another fetch while one is pending. Attach
 * and detach callbacks add and remove this holder as a refresh listener, gated by
 * didBindAtleastOnce.
 */
package com.sylalix.mobile.home.ticker.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.autoslide.AutoLoopingViewPager;
import com.sylalix.mobile.autoslide.indicator.CustomShapePagerIndicator;
import com.sylalix.mobile.home.ticker.PublicVibeHandlerThread;
import com.sylalix.mobile.home.ticker.TickerRefreshHandler;
import com.sylalix.mobile.home.ticker.model.TickerDataResponse;
import com.sylalix.mobile.home.ticker.model.TickerItemObj;
import com.sylalix.mobile.home.ticker.model.TickerResponse;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.utils.Util;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public class TickerSliderViewHolder extends RecyclerView.ViewHolder implements ResponseHandler.ResponseHandlerListener, TickerRefreshHandler.Listener {
    /**
     * Default poll period in milliseconds (10 000), used when the response carries no positive
     * poll interval.
     */
    public static final long TICKER_REFRESH_INTERVAL = 10 * 1000;
    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.viewPager)
    AutoLoopingViewPager autoLoopingViewPager;
    @BindView(R.id.indicator)
    CustomShapePagerIndicator customShapePagerIndicator;

    private TickerInfiniteSlideAdapter tickerInfiniteSlideAdapter;
    private Activity activity;
    private String pageName;
    private int position;
    /**
     * Set before a request is posted and cleared in both response callbacks, so bind calls made
     * while a request is in flight are ignored.
     */
    private AtomicBoolean isFetching = new AtomicBoolean(false);
    /**
     * Set only after a successful bind, so onViewAttachedToWindow re-subscribes to refreshes only
     * for rows that actually show data.
     */
    private boolean didBindAtleastOnce;
    private PublicVibeHandlerThread worker;
    /**
     * Holds the runnable posted to the worker, recorded from inside its own run method, so
     * onViewAttachedToWindow can remove it from the worker.
     */
    private Runnable workerRunnable;
    private TickerSliderHostAdapter hostAdapter;
    /**
     * Lets the hosting adapter drop the ticker row when the fetch fails or returns nothing to
     * show.
     */
    public interface TickerSliderHostAdapter{
        void notifyTickerSliderRemoved();
    }


    public TickerSliderViewHolder(Activity activity, View view, String pageName, TickerSliderHostAdapter hostAdapter) {
        super(view);
        ButterKnife.bind(this, view);
        this.activity = activity;
        this.pageName = pageName;
        this.hostAdapter = hostAdapter;
        this.worker = AppContext.getInstance().worker;
    }

    /**
     * Does nothing for a null or empty list; the pager adapter gets true for several items and
     * false for a single item, and only the multi-item case shows and wires the indicator.
     */
    private void bindData(List<TickerItemObj> obj) {
        if (!CollectionUtils.isEmpty(obj)) {
            if (obj.size() > 1) {
                customShapePagerIndicator.setVisibility(View.VISIBLE);
                tickerInfiniteSlideAdapter = new TickerInfiniteSlideAdapter(activity, obj, true, pageName);
                autoLoopingViewPager.setAdapter(tickerInfiniteSlideAdapter);

                // Both dot delegates build a square dot from dimen_7 with slider_circlemargin on
                // every side, so selected and unselected dots line up and differ only in drawable
                // and alpha.
                customShapePagerIndicator.setHighlighterViewDelegate(new Function1<FrameLayout, View>() {
                    @Override
                    public View invoke(FrameLayout parent) {
                        ImageView highlightedDot = new ImageView(activity);
                        LinearLayout.LayoutParams highlightedDotParams = new LinearLayout.LayoutParams
                                ((int) activity.getResources().getDimension(R.dimen.dimen_7), (int) activity
                                        .getResources().getDimension(R.dimen.dimen_7));
                        highlightedDotParams.setMargins((int) activity.getResources().getDimension(R.dimen.slider_circlemargin),
                                (int) activity.getResources().getDimension(R.dimen.slider_circlemargin), (int) activity.getResources().getDimension(R.dimen.slider_circlemargin),
                                (int) activity.getResources().getDimension(R.dimen.slider_circlemargin));
                        highlightedDot.setLayoutParams(highlightedDotParams);
                        highlightedDot.setBackgroundResource(R.drawable.ticker_card_selected_circle);
                        return highlightedDot;
                    }
                });
                customShapePagerIndicator.setUnselectedViewDelegate(new Function1<LinearLayout, View>() {
                    @Override
                    public View invoke(LinearLayout linearLayout) {
                        ImageView unselectedDot = new ImageView(activity);
                        LinearLayout.LayoutParams unselectedDotParams = new LinearLayout.LayoutParams((int) activity
                                .getResources().getDimension(R.dimen.dimen_7), (int) activity
                                .getResources().getDimension(R.dimen.dimen_7));
                        unselectedDotParams.setMargins((int) activity.getResources().getDimension(R.dimen.slider_circlemargin),
                                (int) activity.getResources().getDimension(R.dimen.slider_circlemargin), (int) activity.getResources().getDimension(R.dimen.slider_circlemargin),
                                (int) activity.getResources().getDimension(R.dimen.slider_circlemargin));
                        unselectedDot.setLayoutParams(unselectedDotParams);
                        unselectedDot.setBackgroundResource(R.drawable.ticker_unselect_circle);
                        // Unselected dots are drawn at 40% opacity to set them apart from the
                        // highlighted one.
                        unselectedDot.setAlpha(0.4f);
                        return unselectedDot;
                    }
                });
                // Forwards the pager's scroll progress to the indicator so the highlighted dot
                // follows the swipe instead of jumping on page change.
                autoLoopingViewPager.setOnIndicatorProgress(new Function2<Integer, Float, Unit>() {
                    @Override
                    public Unit invoke(Integer currentIndex, Float progress) {
                        customShapePagerIndicator.onPageScrolled(currentIndex, progress);
                        return Unit.INSTANCE;
                    }
                });
                // The count comes from the pager after its adapter is set, so this call must
                // follow setAdapter.
                customShapePagerIndicator.updateIndicatorCounts(autoLoopingViewPager.getIndicatorCount());
            }else{
                // With one item there is nothing to page through, so the indicator is hidden.
                customShapePagerIndicator.setVisibility(View.GONE);
                tickerInfiniteSlideAdapter = new TickerInfiniteSlideAdapter(activity, obj, false, pageName);
                autoLoopingViewPager.setAdapter(tickerInfiniteSlideAdapter);
            }
        }
    }

    /**
     * The server interval is taken as seconds: a poll interval of 15 starts the handler at 15 *
     * 1000 = 15 000 ms, while 0 or a negative value falls back to 10 000 ms.
     */
    private void registerUpdates(long interval) {
        TickerRefreshHandler handler = TickerRefreshHandler.getInstance();
        if (interval > 0) {
            handler.start(interval * 1000);
        } else {
            handler.start(TICKER_REFRESH_INTERVAL);
        }
        // A detached row is not subscribed here; onViewAttachedToWindow adds the listener later
        // because didBindAtleastOnce is set right after this call.
        if (itemView.isAttachedToWindow()) {
            handler.addListener(this);
        }
    }

    /**
     * Runs the request on the shared worker thread instead of the caller's thread.
     */
    private void startLoadTickerData() {
        worker.post(new Runnable() {
            public void run() {
                workerRunnable = this;
                loadTickerData();
            }
        });
    }

    /**
     * The position is always stored, but a fetch starts only when none is pending; the progress
     * bar stays visible until a response callback hides it.
     */
    public void bind(int position, int pageNo) {
        this.position = position;
        if (!isFetching.get()) {
            isFetching.set(true);
            if (progress_bar != null) {
                progress_bar.setVisibility(View.VISIBLE);
            }
            startLoadTickerData();
        }
    }

    public boolean isDidBindAtleastOnce() {
        return didBindAtleastOnce;
    }

    /**
     * The parsed TickerResponse and any error come back through onResponse or onErrorResponse on
     * this holder; exceptions while building the request are only logged, leaving isFetching set.
     */
    public void loadTickerData() {
        try {
            String url = Util.buildUrl("https://api.tickerfeed.example/pvrest-2/restapi/v3/vposts/tickers");
            ResponseHandler responseHandler = new ResponseHandler(activity);
            responseHandler.setClazz(TickerResponse.class);
            responseHandler.setListener(this);
            responseHandler.setType(644);
            responseHandler.makeRequest(url);
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e(e, "Exception fetching ticker data");
        }
    }

    /**
     * Clears the fetch flag so a later bind can retry, then asks the host to remove the row.
     */
    @Override
    public void onErrorResponse(VolleyError error, int type) {
        isFetching.set(false);
        if (this.hostAdapter != null) {
            this.hostAdapter.notifyTickerSliderRemoved();
        }
        if (progress_bar != null) {
            progress_bar.setVisibility(View.GONE);
        }
    }

    /**
     * A null response removes the row; an empty data list changes nothing beyond hiding the
     * progress bar and clearing the flag.
     */
    @Override
    public void onResponse(Object response, int type) {
        if (progress_bar != null) {
            progress_bar.setVisibility(View.GONE);
        }
        isFetching.set(false);

        if (response == null) {
            if (this.hostAdapter != null) {
                this.hostAdapter.notifyTickerSliderRemoved();
            }
        } else {
            TickerResponse tickerResponse = (TickerResponse) response;
            if (!CollectionUtils.isEmpty(tickerResponse.getData())) {
                // Only the first data block is read; any further blocks are ignored.
                TickerDataResponse tickerData = tickerResponse.getData().get(0);
                if (tickerData != null && !CollectionUtils.isEmpty(tickerData.getItems())) {
                    bind(tickerData.getItems());
                    // Polling starts only after a successful bind, using that block's poll
                    // interval.
                    registerUpdates(tickerData.getPollInterval());
                    setDidBindAtleastOnce(true);
                } else {
                    if (this.hostAdapter != null) {
                        this.hostAdapter.notifyTickerSliderRemoved();
                    }
                }
            }
        }
    }

    /**
     * Called by the refresh handler with new items; empty lists are ignored, and so are updates
     * that arrive before the first bind has created the adapter.
     */
    @Override
    public void onUpdate(List<TickerItemObj> obj) {
        try {
            if (!CollectionUtils.isEmpty(obj) && tickerInfiniteSlideAdapter != null) {
                // The current page is read before the list is replaced so the same index can be
                // restored afterwards.
                int current = autoLoopingViewPager.getCurrentItem();
                // Pin the current height so the pager doesn't jump while its list is replaced
                FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) autoLoopingViewPager.getLayoutParams();
                param.height = autoLoopingViewPager.getHeight();
                autoLoopingViewPager.setLayoutParams(param);

                tickerInfiniteSlideAdapter.setList(obj, autoLoopingViewPager);
                // The old index is restored only if it still exists: showing page 4 and receiving
                // 3 items leaves the pager where setList put it.
                if (current < obj.size()) {
                    autoLoopingViewPager.setCurrentItem(current);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onViewAttachedToWindow() {
        // Drops the runnable recorded by the last worker run from the worker queue.
        worker.remove(workerRunnable);
        if(isDidBindAtleastOnce()){
            TickerRefreshHandler.getInstance().addListener(this);
        }

    }

    /**
     * Unsubscribes so a detached or recycled row no longer receives ticker refreshes.
     */
    public void onViewDetachedFromWindow(){
        TickerRefreshHandler.getInstance().removeListener(this);
    }

    public void setDidBindAtleastOnce(boolean didBindAtleastOnce) {
        this.didBindAtleastOnce = didBindAtleastOnce;
    }

    /**
     * bindData sets adapters and visibility on views, so it is run through runOnUiThread; an empty
     * list here removes the row instead.
     */
    private void bind(List<TickerItemObj> chartsList) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (CollectionUtils.isEmpty(chartsList)) {
                    if (hostAdapter != null) {
                        hostAdapter.notifyTickerSliderRemoved();
                    }
                } else {
                    bindData(chartsList);
                }
            }
        });
    }
}
