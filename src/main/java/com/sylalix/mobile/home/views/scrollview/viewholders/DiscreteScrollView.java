/*
 * Builds a snapping carousel on RecyclerView. The constructor installs a horizontal
 * LinearLayoutManager, then a PagerSnapHelper whose smooth scroller uses a set settle time, then a
 * scroll listener. Item scaling is recomputed from child positions after each scroll step, after
 * each layout and whenever a transformer is set. getCurrentItem also relies on the snap helper to
 * find the centred view.
 */
package com.sylalix.mobile.home.views.scrollview.viewholders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.home.views.scrollview.transform.ScaleTransformer;

/**
 * RecyclerView carousel that settles on one item at a time: a fling or drag always snaps the
 * nearest item to the centre, and an optional ScaleTransformer resizes the items by their
 * distance from the centre.
 */
public class DiscreteScrollView extends RecyclerView {

    private final PagerSnapHelper snapHelper;
    private ScaleTransformer itemTransformer;
    /**
     * Duration of each snap animation; it is read when a snap target is found, so a change affects
     * snaps that reach that point afterwards.
     */
    private int itemTransitionTimeMillis = 150;

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteScrollView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        snapHelper = new PagerSnapHelper() {
            @Override
            protected RecyclerView.SmoothScroller createScroller(@NonNull final RecyclerView.LayoutManager lm) {
                return new LinearSmoothScroller(getContext()) {
                    @Override
                    protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                        // Replaces the default timing: the scroller moves by the snap helper's
                        // distance to the centre, over itemTransitionTimeMillis with deceleration.
                        // A null distance leaves the default action unchanged.
                        int[] distance = calculateDistanceToFinalSnap(lm, targetView);
                        if (distance != null) {
                            action.update(distance[0], distance[1], itemTransitionTimeMillis, mDecelerateInterpolator);
                        }
                    }
                };
            }
        };
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                applyItemTransformation();
            }
        });
    }

    public void setOrientation(DSVOrientation orientation) {
        // If another layout manager has been set, the call does nothing.
        if (getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) getLayoutManager()).setOrientation(orientation.recyclerOrientation);
        }
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        itemTransformer = transformer;
        // Applied at once so current children are scaled without waiting for a scroll; null stops
        // later updates but keeps the present scales.
        applyItemTransformation();
    }

    public void setItemTransitionTimeMillis(int millis) {
        itemTransitionTimeMillis = millis;
    }

    public void setOverScrollEnabled(boolean enabled) {
        setOverScrollMode(enabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    /** Adapter position of the item nearest the centre, or 0 when there is none. */
    public int getCurrentItem() {
        // When there is no layout manager or no snap view, the result is 0, the same as a real
        // first item.
        View snapView = getLayoutManager() != null ? snapHelper.findSnapView(getLayoutManager()) : null;
        int position = snapView != null ? getChildAdapterPosition(snapView) : NO_POSITION;
        return position == NO_POSITION ? 0 : position;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Layout gives the children their final bounds, so the first display is scaled before any
        // scroll happens.
        applyItemTransformation();
    }

    private void applyItemTransformation() {
        if (itemTransformer == null)
            return;
        boolean horizontal = getLayoutManager() != null && getLayoutManager().canScrollHorizontally();
        float center = horizontal ? getWidth() / 2f : getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = horizontal ? child.getWidth() : child.getHeight();
            // Unmeasured children are skipped, since dividing by a zero size would give an
            // infinite or NaN position.
            if (size <= 0)
                continue;
            float childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2f
                    : (child.getTop() + child.getBottom()) / 2f;
            // Example: a view width of 1000 puts the centre at 500; a child 400 wide spanning 700
            // to 1100 has its centre at 900, so its position is (900 - 500) / 400 = 1.0 and it
            // gets minScale.
            itemTransformer.transformItem(child, (childCenter - center) / size);
        }
    }
}
