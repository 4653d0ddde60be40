/*
 * Records the x position where each gesture starts. If a move drifts horizontally past the touch
 * slop, the gesture is marked declined and interception is refused for the rest of it. Otherwise
 * SwipeRefreshLayout's own logic decides.
 */
package com.sylalix.mobile.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout that leaves horizontal drags to its children (pagers, carousels), so only a
 * mostly vertical pull starts a refresh.
 */
public class CustomSwipeToRefresh extends SwipeRefreshLayout {

    /**
     * The system's scaled touch slop: the horizontal distance beyond which a drag counts as
     * sideways.
     */
    private final int touchSlop;
    private float startX;
    /**
     * Set on the first sideways move and cleared on each ACTION_DOWN, so the refusal lasts for
     * exactly one gesture.
     */
    private boolean declined;

    public CustomSwipeToRefresh(Context context) {
        // Delegates to the two-argument constructor so touchSlop is always initialised.
        this(context, null);
    }

    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                declined = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once declined, later moves are refused even if the finger comes back near
                // startX.
                if (declined || Math.abs(event.getX() - startX) > touchSlop) {
                    declined = true;
                    return false;
                }
                break;
        }
        // DOWN and UP events, and moves still within the slop, fall through to the superclass.
        return super.onInterceptTouchEvent(event);
    }
}
