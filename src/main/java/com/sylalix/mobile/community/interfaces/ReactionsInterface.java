/*
 * Callback that reports a chosen reaction value with its resource id.
 */
package com.sylalix.mobile.community.interfaces;

public interface ReactionsInterface {
    public void getReaction(int mReaction,int resId);
}
