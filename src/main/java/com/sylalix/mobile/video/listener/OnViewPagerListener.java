package com.sylalix.mobile.video.listener;

/**
 * Page events of a paging list (LinearManager): the page that left the screen and the page that
 * settled on it.
 */
public interface OnViewPagerListener {

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);
}
