/*
 * Times a carousel item across focus changes and trips to another screen. Gaps between attach and
 * detach are merged into one span by keeping the earliest attach and the latest detach. Values
 * come back through an activity result and are stored as lastAttachedAt and lastDetachedAt. A zero
 * in either of these means it is unset.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylalix.mobile.ActivityResultCallback;
import com.sylalix.mobile.BaseAppCompatActivity;

/**
 * Extend this view holder for an item in carousel. It tracks focus changes of the item and
 * the attach and detach times used to compute time spent.
 */
public abstract class PostCarouselItemViewHolder<T extends Object> extends BaseViewHolder<T> implements ActivityResultCallback {

    private static final String TAG = PostCarouselItemViewHolder.class.getSimpleName();

    protected boolean isFocused;
    protected long lastAttachedAt;
    protected long lastDetachedAt;
    protected long movedOutAt;
    protected long movedInAt;

    public PostCarouselItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    private void onMovedIn() {
        movedInAt = System.currentTimeMillis();
    }

    /**
     * Unset values are first filled with the current ones. For example, lastAttachedAt 500 and
     * lastDetachedAt 2000 from a result, with attach at 3000 and detach at 6000, gives 6000 minus
     * 500, which is 5500. With no result, attach 1000 and detach 4000 gives 3000.
     */
    @Override
    protected long calculateTimeSpent() {
        if (lastDetachedAt == 0) {
            lastDetachedAt = detachedAt;
        }

        if (lastAttachedAt == 0) {
            lastAttachedAt = attachedAt;
        }

        return Math.max(detachedAt, lastDetachedAt) - Math.min(attachedAt, lastAttachedAt);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (data != null) {
            // Missing extras fall back to the current attach and detach times.
            lastAttachedAt = data.getLongExtra("last_attached_at", attachedAt);
            lastDetachedAt = data.getLongExtra("last_detached_at", detachedAt);
            onMovedIn();
        }
    }

    protected void onMovedOut() {
        movedOutAt = System.currentTimeMillis();
    }

    public void onViewDefocused() {
        onViewDetachedFromWindow(TAG, false);
        isFocused = false;
        // Resetting lastDetachedAt to zero makes the next calculation use the next detach time.
        lastDetachedAt = 0;
    }

    @Override
    public void onViewDetachedFromWindow(String source, boolean isDataRefreshed) {
        if (isDetached) {
            return;
        }

        if (itemView != null && itemView.getContext() instanceof BaseAppCompatActivity) {
            BaseAppCompatActivity activity = (BaseAppCompatActivity) itemView.getContext();
            // Removes this callback from the hosting activity for request code 9001. The call is
            // skipped when the context is not a BaseAppCompatActivity.
            activity.unregisterActivityResultCallback(9001, this);
        }
        super.onViewDetachedFromWindow(source, isDataRefreshed);
    }

    /**
     * Ends the current span with isFocused false, clears lastAttachedAt, then re-attaches with
     * isFocused true so that a new span starts.
     */
    public void onViewFocused() {
        isFocused = false;
        onViewDetachedFromWindow(TAG, false);
        lastAttachedAt = 0;
        isFocused = true;
        onViewAttached(TAG, false);
    }
}
