/*
 * A tap flips the liked state, swaps the icon and reports the new state to the OnLikeListener.
 * Only when the result is liked does it play a burst, which animates the circle view's outer and
 * inner radius progress, the dots view's progress and the icon's scale together in one
 * AnimatorSet. The set is kept in a field so a later tap can cancel it. Its listener puts every
 * part back to rest on cancel or end, and tells the OnAnimationEndListener on end. setLiked
 * changes the state quietly, and the constructor uses it to apply the styled liked attribute.
 */
package com.sylalix.mobile.customviews.animationbutton;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.sylalix.mobile.R;
import com.sylalix.mobile.databinding.LikeviewBinding;

/**
 * Like toggle: a tap switches between the liked and unliked icon, tells the OnLikeListener, and
 * on like plays a burst (growing ring, flying dots, bouncing icon), then tells the
 * OnAnimationEndListener.
 */
public class LikeButton extends FrameLayout implements View.OnClickListener {

    /**
     * Duration in milliseconds of each animator in the burst; the start delays below are fractions
     * of it.
     */
    private static final long DURATION = 400;

    private final LikeviewBinding binding;
    private final Drawable likeDrawable;
    private final Drawable unLikeDrawable;
    private boolean isChecked;
    private OnLikeListener likeListener;
    private OnAnimationEndListener animationEndListener;
    private AnimatorSet animatorSet;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        binding = LikeviewBinding.inflate(LayoutInflater.from(context), this);
        // The ring and the dots fill the whole frame, so their drawing is centred on the icon,
        // which is centred on top of them.
        binding.circle.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        binding.dots.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutParams iconParams = (LayoutParams) binding.icon.getLayoutParams();
        iconParams.gravity = android.view.Gravity.CENTER;
        binding.icon.setLayoutParams(iconParams);
        // The likeDrawable, unlikeDrawable and likeButtonLiked attributes are read from XML, and
        // the array is recycled once they are read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LikeButton, defStyle, 0);
        Drawable like = a.getDrawable(R.styleable.LikeButton_likeDrawable);
        Drawable unlike = a.getDrawable(R.styleable.LikeButton_unlikeDrawable);
        boolean liked = a.getBoolean(R.styleable.LikeButton_likeButtonLiked, false);
        a.recycle();
        // Without an XML drawable, the platform's filled and empty star icons are used.
        likeDrawable = like != null ? like : ContextCompat.getDrawable(context, android.R.drawable.star_big_on);
        unLikeDrawable = unlike != null ? unlike : ContextCompat.getDrawable(context, android.R.drawable.star_big_off);
        setOnClickListener(this);
        // Applies the initial state without any notification, since no listener is set yet and
        // setLiked never calls one.
        setLiked(liked);
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public void setOnAnimationEndListener(OnAnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    /** Shows the liked or unliked icon without animation and without telling the listener. */
    public void setLiked(Boolean status) {
        // A null status counts as unliked.
        isChecked = Boolean.TRUE.equals(status);
        binding.icon.setImageDrawable(isChecked ? likeDrawable : unLikeDrawable);
    }

    @Override
    public void onClick(View v) {
        // A disabled button ignores taps entirely.
        if (!isEnabled())
            return;
        // The state is flipped before the listener runs, so the liked or unLiked call matches what
        // isChecked now holds.
        setLiked(!isChecked);
        if (likeListener != null) {
            if (isChecked) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
        // Cancelling a running set fires onAnimationCancel and then onAnimationEnd. The views are
        // therefore reset, and the end listener is told, even when a burst is cut short. An unlike
        // stops the burst and starts nothing new.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        if (isChecked) {
            playBurst();
        }
    }

    private void playBurst() {
        // The icon is shrunk now because its scale animators only start after half the duration.
        // Until then it stays small.
        binding.icon.setScaleX(0.2f);
        binding.icon.setScaleY(0.2f);
        ValueAnimator outer = ValueAnimator.ofFloat(0.1f, 1f);
        outer.addUpdateListener(an -> binding.circle.setOuterCircleRadiusProgress((float) an.getAnimatedValue()));
        ValueAnimator inner = ValueAnimator.ofFloat(0.1f, 1f);
        // With DURATION 400 the timeline is: outer ring 0 to 400 ms, dots 100 to 500 ms, inner
        // ring and icon 200 to 600 ms. A full burst therefore lasts 600 ms.
        inner.setStartDelay(DURATION / 2);
        inner.addUpdateListener(an -> binding.circle.setInnerCircleRadiusProgress((float) an.getAnimatedValue()));
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.icon, View.SCALE_X, 0.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.icon, View.SCALE_Y, 0.2f, 1f);
        scaleX.setStartDelay(DURATION / 2);
        scaleY.setStartDelay(DURATION / 2);
        // An overshoot tension of 4 makes the icon grow past full size and then settle back to 1.
        scaleX.setInterpolator(new OvershootInterpolator(4f));
        scaleY.setInterpolator(new OvershootInterpolator(4f));
        ValueAnimator dots = ValueAnimator.ofFloat(0f, 1f);
        dots.setStartDelay(DURATION / 4);
        dots.addUpdateListener(an -> binding.dots.setCurrentProgress((float) an.getAnimatedValue()));

        animatorSet = new AnimatorSet();
        // The set's duration replaces each child's duration but leaves the start delays set above
        // unchanged.
        animatorSet.setDuration(DURATION);
        DecelerateInterpolator decelerate = new DecelerateInterpolator();
        outer.setInterpolator(decelerate);
        inner.setInterpolator(decelerate);
        dots.setInterpolator(decelerate);
        animatorSet.playTogether(outer, inner, scaleX, scaleY, dots);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                resetBurst();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                resetBurst();
                if (animationEndListener != null) {
                    animationEndListener.onAnimationEnd(LikeButton.this);
                }
            }
        });
        animatorSet.start();
    }

    /**
     * Returns everything to rest: both ring progresses and the dots go to 0, which stops the dots
     * drawing, and the icon returns to full size.
     */
    private void resetBurst() {
        binding.circle.setInnerCircleRadiusProgress(0f);
        binding.circle.setOuterCircleRadiusProgress(0f);
        binding.dots.setCurrentProgress(0f);
        binding.icon.setScaleX(1f);
        binding.icon.setScaleY(1f);
    }
}
