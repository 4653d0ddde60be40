/*
 * Adds page events to a LinearLayoutManager. A PagerSnapHelper attached with the RecyclerView
 * makes each swipe settle on one item, and that item is reported selected when scrolling goes
 * idle; on the first layout, the first child is selected instead. Each child that detaches is
 * reported as a released page, with the direction taken from the sign of the last scroll delta.
 * lastVisiblePosition keeps the last selected position and makes the first-layout selection happen
 * once.
 */
package com.sylalix.mobile.video.stories;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.video.listener.OnViewPagerListener;

/**
 * A linear layout manager that pages: one item snaps into place per swipe, and the listener hears
 * which page settled and which page left the screen.
 */
public class LinearManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    /** The position last selected (or last seen becoming visible). */
    public int lastVisiblePosition = RecyclerView.NO_POSITION;

    /**
     * Attached when the RecyclerView attaches to the window; it supplies the snapped view that
     * onScrollStateChanged reports.
     */
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener onViewPagerListener;
    /**
     * Last delta passed to a scroll; only its sign is used, as the release direction.
     */
    private int drift;

    public LinearManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.onViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        // Children's attach and detach events reach this manager from here until
        // onDetachedFromWindow removes the listener.
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // the first page is selected once it is laid out
        if (lastVisiblePosition == RecyclerView.NO_POSITION && getChildCount() > 0) {
            // Runs only while nothing has been selected yet; after that, selection comes only from
            // scroll idle.
            View first = getChildAt(0);
            if (first != null) {
                selectPage(getPosition(first));
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Only a settled scroll selects a page; findSnapView returns null when there is
            // nothing to snap to.
            View snapView = snapHelper.findSnapView(this);
            if (snapView != null) {
                selectPage(getPosition(snapView));
            }
        }
    }

    private void selectPage(int position) {
        lastVisiblePosition = position;
        if (onViewPagerListener != null) {
            // isBottom marks the last adapter position; with 10 items, position 9.
            onViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stored before the scroll is applied, so it is the requested delta.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (onViewPagerListener != null) {
            // A zero or positive delta counts as moving to the next item.
            onViewPagerListener.onPageRelease(drift >= 0, getPosition(view));
        }
    }
}
