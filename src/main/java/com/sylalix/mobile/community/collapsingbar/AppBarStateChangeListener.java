package com.sylalix.mobile.community.collapsingbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns an AppBarLayout's offset into a state (expanded, collapsed or in between) and a collapse
 * fraction from 0 (expanded) to 1 (collapsed). The state is reported only when it changes; the
 * fraction on every move.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private State mCurrentState = State.IDLE;
    private float mCurrentOffset;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        mCurrentOffset = range == 0 ? 0f : Math.abs(verticalOffset) / (float) range;
        State state = verticalOffset == 0 ? State.EXPANDED
                : Math.abs(verticalOffset) >= range ? State.COLLAPSED : State.IDLE;
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
        onOffsetChanged(state, mCurrentOffset);
    }

    public float getCurrentOffset() {
        return mCurrentOffset;
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public void onOffsetChanged(State state, float offset) {
    }
}
