/*
 * Moves a ShimmerTextView's shine by driving setGradientX from 0 to twice the view's width on a
 * repeating ValueAnimator. It also toggles setShimmering when the animation starts and ends. If
 * the view has no width yet, start waits for a layout change with a positive width and then runs
 * again. cancel clears both the pending wait and any running animator.
 */
package com.sylalix.mobile.customviews.shimmer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

/** Runs the shine of a ShimmerTextView across its width, over and over, until cancelled. */
public class Shimmer {

    private static final long DURATION = 1000;
    private static final long START_DELAY = 0;

    private ValueAnimator animator;
    private ShimmerTextView pendingView;
    private View.OnLayoutChangeListener pendingLayout;

    public void start(final ShimmerTextView view) {
        // Cancelling first means that calling start again replaces the previous run instead of
        // stacking animators or listeners.
        cancel();
        if (view.getWidth() == 0) {
            pendingView = view;
            pendingLayout = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                        int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (right - left > 0) {
                        // The restarted start calls cancel, which removes this listener, so it
                        // fires at most once.
                        start(view);
                    }
                }
            };
            view.addOnLayoutChangeListener(pendingLayout);
            return;
        }
        // The gradient spans [-width, 0], so a shift of 0 to 2×width moves the band from just left
        // of the text to just past its right edge. With width 200, the white centre travels from
        // -100 to 300.
        animator = ValueAnimator.ofFloat(0f, view.getWidth() * 2f);
        animator.setDuration(DURATION);
        animator.setStartDelay(START_DELAY);
        // Because the animation repeats forever, onAnimationEnd runs only after cancel, since
        // ValueAnimator.cancel also reports the end.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setGradientX((float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setShimmering(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The shader is dropped and the offset reset, so the text draws plainly after a
                // cancel.
                view.setShimmering(false);
                view.setGradientX(0f);
            }
        });
        animator.start();
    }

    public void cancel() {
        if (pendingLayout != null) {
            pendingView.removeOnLayoutChangeListener(pendingLayout);
            pendingLayout = null;
            pendingView = null;
        }
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
