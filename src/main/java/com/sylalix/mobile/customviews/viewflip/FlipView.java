/*
 * FrameLayout that inflates flip_view and runs its FlipRecyclerView with a vertical
 * LinearLayoutManager and a PagerSnapHelper. Each fling therefore settles on a single card. On
 * every scroll it tilts the visible cards by their offset and forwards the event to the scroll
 * listeners. Only when scrolling goes idle, or after scrollToPosition, does it ask the snap helper
 * which card is shown. It notifies the position listeners only when that card's adapter position
 * differs from the stored one.
 */
package com.sylalix.mobile.customviews.viewflip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.databinding.FlipViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical pager of full-screen cards: a swipe flips exactly one card up or down (the cards
 * tilt as they leave). Listeners hear the scroll and each change of the shown position.
 */
public class FlipView extends FrameLayout {

    public interface OnPositionChangeListener {
        void onPositionChange(FlipView flipView, int position);
    }

    public interface OnScrollListener {
        void onScrolled(FlipView flipView, int dx, int dy);

        void onScrollStateChanged(FlipView flipView, int newState);
    }

    /**
     * Public so callers can query visible items, and shared with the snap helper to find the shown
     * card.
     */
    public final LinearLayoutManager layoutManager;
    private final FlipRecyclerView recyclerView;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnPositionChangeListener> positionListeners = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    /**
     * Starts at 0, so settling on card 0 for the first time notifies no listener.
     */
    private int position;

    public FlipView(Context context) {
        this(context, null);
    }

    public FlipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        recyclerView = FlipViewBinding.inflate(LayoutInflater.from(context), this, true).flipViewRecyclerView;
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                tiltCards();
                // Iterating over a copy lets a listener register another listener during dispatch
                // without a ConcurrentModificationException.
                for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                    listener.onScrolled(FlipView.this, dx, dy);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // The position changes only when scrolling stops, so getPosition still returns the
                // previous card during a drag or fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updatePosition();
                }
                for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                    listener.onScrollStateChanged(FlipView.this, newState);
                }
            }
        });
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return recyclerView.getAdapter();
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
        // scrollToPosition only lays out on the next pass, so the snap view can be found only in a
        // posted call.
        recyclerView.post(this::updatePosition);
    }

    /** Adapter position of the card now shown. */
    public int getPosition() {
        return position;
    }

    public void addOnPositionChangeListener(OnPositionChangeListener listener) {
        positionListeners.add(listener);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    private void updatePosition() {
        // With no children, such as an empty adapter, nothing is found and the stored position
        // stays as it was.
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null)
            return;
        int newPosition = layoutManager.getPosition(snapView);
        if (newPosition != position) {
            position = newPosition;
            for (OnPositionChangeListener listener : new ArrayList<>(positionListeners)) {
                listener.onPositionChange(this, position);
            }
        }
    }

    private void tiltCards() {
        int height = recyclerView.getHeight();
        if (height == 0)
            return;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View card = recyclerView.getChildAt(i);
            // The offset is the card's top in view heights. A card shown in full gives 0, and a
            // card half scrolled above gives -0.5.
            float offset = (float) card.getTop() / height;
            // Cards above hinge on their bottom edge and cards below hinge on their top edge, so
            // each tilts about the edge nearer the shown area.
            card.setPivotY(offset < 0 ? card.getHeight() : 0);
            // The offset is clamped to ±1 and scaled by -30°, so -0.5 gives 15°, 0.5 gives -15°,
            // and the tilt never passes 30°.
            card.setRotationX(Math.max(-1f, Math.min(1f, offset)) * -30f);
        }
    }
}
