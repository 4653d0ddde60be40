/*
 * Maps each AppBarLayout offset change to expanded, collapsed or idle, and calls onStateChanged
 * only when that state differs from the last one seen.
 */
package com.sylalix.mobile.customviews;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout State Change Listener
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts as IDLE, so a first offset between the two ends reports nothing, while a first offset
     * of 0 reports EXPANDED.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // With a total scroll range of 300, offsets of -300 or -350 give COLLAPSED, -120 gives
        // IDLE and 0 gives EXPANDED.
        if (i == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            mCurrentState = State.IDLE;
        }
    }

    /**
     * To callback currentScroll state
     *
     * @param appBarLayout app bar layout
     * @param state        current scroll state
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    /**
     * Scroll state enum class
     */
    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
}
