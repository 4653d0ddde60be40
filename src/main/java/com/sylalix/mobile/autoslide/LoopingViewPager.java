/*
 * Turns pages on a main-thread timer and, for looping adapters, jumps silently from the copy pages
 * to the matching real pages once a scroll settles. The timer is one runnable that reschedules
 * itself; attach, detach, touch, adapter and interval changes cancel or restart it through
 * scheduleAutoScroll. Scroll progress is mapped to real item indexes before it reaches the
 * indicator callback.
 */
package com.sylalix.mobile.autoslide;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.sylalix.mobile.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * ViewPager that loops through the pages of an infinite LoopingPagerAdapter (whose first and last
 * pages are copies of the last and first items) and turns the page on its own every interval
 * milliseconds while it is shown and not touched.
 */
public class LoopingViewPager extends ViewPager {

    private static final int DEFAULT_INTERVAL = 5000;

    /**
     * XML attributes, when present, replace these defaults.
     */
    private boolean autoScroll = true;
    private int interval = DEFAULT_INTERVAL;
    private Function2<Integer, Float, Unit> onIndicatorProgress;
    /**
     * Bound to the main looper so page changes run on the UI thread.
     */
    private final Handler autoScrollHandler = new Handler(Looper.getMainLooper());
    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With fewer than 2 pages the chain stops here and is not rescheduled until
            // scheduleAutoScroll runs again.
            if (adapter == null || adapter.getCount() < 2)
                return;
            int next = getCurrentItem() + 1;
            // Past the last page it snaps back to 0 without animation; every other turn is
            // animated.
            if (next >= adapter.getCount()) {
                setCurrentItem(0, false);
            } else {
                setCurrentItem(next, true);
            }
            scheduleAutoScroll();
        }
    };

    public LoopingViewPager(Context context) {
        this(context, null);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoopingViewPager);
            autoScroll = a.getBoolean(R.styleable.LoopingViewPager_pagerAutoScroll, true);
            interval = a.getInt(R.styleable.LoopingViewPager_pagerInterval, DEFAULT_INTERVAL);
            a.recycle();
        }
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Sends the real item index, not the adapter position.
                if (onIndicatorProgress != null && getIndicatorCount() > 0) {
                    onIndicatorProgress.invoke(toRealPosition(position), positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // With 5 pages (copies at 0 and 4), settling on 4 jumps to 1 and settling on 0
                // jumps to 3, the real page each copy shows.
                if (state == SCROLL_STATE_IDLE && isInfinite()) {
                    int count = getAdapter().getCount();
                    if (getCurrentItem() == 0) {
                        setCurrentItem(count - 2, false);
                    } else if (getCurrentItem() == count - 1) {
                        setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (isInfinite()) {
            // A looping adapter starts on position 1, the first real item, not on the copy at 0.
            setCurrentItem(1, false);
        }
        // Restarts the timer so a new adapter gets a full interval before its first turn.
        scheduleAutoScroll();
    }

    /** Milliseconds between automatic page turns. */
    public void setInterval(int interval) {
        this.interval = interval;
        // A pending turn is dropped and waits the new interval from now.
        scheduleAutoScroll();
    }

    /** Called while scrolling with the real item index of the left page and the offset (0..1). */
    public void setOnIndicatorProgress(Function2<Integer, Float, Unit> onIndicatorProgress) {
        this.onIndicatorProgress = onIndicatorProgress;
    }

    /** Number of real items, without the looping copies. */
    public int getIndicatorCount() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof LoopingPagerAdapter) {
            return ((LoopingPagerAdapter<?>) adapter).getListCount();
        }
        // Non-looping adapters count every page as real.
        return adapter == null ? 0 : adapter.getCount();
    }

    private boolean isInfinite() {
        PagerAdapter adapter = getAdapter();
        // Adapters with 2 or fewer pages count as non-looping, so no copy jumps are made and
        // positions are reported as they are.
        return adapter instanceof LoopingPagerAdapter && ((LoopingPagerAdapter<?>) adapter).isInfinite()
                && adapter.getCount() > 2;
    }

    private int toRealPosition(int position) {
        int count = getIndicatorCount();
        if (!isInfinite())
            return position;
        if (position == 0)
            return count - 1;
        return (position - 1) % count;
    }

    private void scheduleAutoScroll() {
        // Removed first so at most one turn is ever pending.
        autoScrollHandler.removeCallbacks(autoScrollRunnable);
        // Posts only when auto-scroll is on, the view is attached and there are at least 2 pages.
        if (autoScroll && isAttachedToWindow() && getAdapter() != null && getAdapter().getCount() > 1) {
            autoScrollHandler.postDelayed(autoScrollRunnable, interval);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A finger down pauses the timer; lifting or cancelling restarts a full interval.
        if (action == MotionEvent.ACTION_DOWN) {
            autoScrollHandler.removeCallbacks(autoScrollRunnable);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scheduleAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops turns while detached; onAttachedToWindow schedules them again.
        autoScrollHandler.removeCallbacks(autoScrollRunnable);
        super.onDetachedFromWindow();
    }
}
