/*
 * Callback for follow and unfollow taps, with item position and id.
 */
package com.sylalix.mobile.pagination;

public interface OnFollowChangeListener {
    void onFollowClicked(int position, String id);

    void onUnFollowClicked(int position, String id);
}
