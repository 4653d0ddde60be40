/*
 * Holds one float ValueAnimator. Callers must call setValueAnimator first, then attach listeners,
 * then call startAnimator. Update listeners receive each animated value, and end listeners receive
 * the finished Animator.
 */
package com.sylalix.mobile.customviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/** Small wrapper over a float ValueAnimator with progress and end callbacks. */
public class AnimUtil {

    private ValueAnimator valueAnimator;

    public interface UpdateListener {
        void progress(float progress);
    }

    public interface EndListener {
        void endUpdate(Animator animator);
    }

    /**
     * Replaces any earlier animator, so listeners attached before a second call are lost. The add
     * methods dereference this field and fail if it has not been called first.
     */
    public void setValueAnimator(float start, float end, long duration) {
        valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.setDuration(duration);
    }

    public void addUpdateListener(final UpdateListener listener) {
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The cast holds because ofFloat produces Float animated values.
                listener.progress((float) animation.getAnimatedValue());
            }
        });
    }

    public void addEndListner(final EndListener listener) {
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.endUpdate(animation);
            }
        });
    }

    public void startAnimator() {
        // Does nothing if setValueAnimator was never called.
        if (valueAnimator != null) {
            valueAnimator.start();
        }
    }
}
