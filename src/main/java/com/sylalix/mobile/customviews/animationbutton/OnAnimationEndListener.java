package com.sylalix.mobile.customviews.animationbutton;

/** Told when the burst animation of a LikeButton has finished. */
public interface OnAnimationEndListener {
    void onAnimationEnd(LikeButton likeButton);
}
