package com.sylalix.mobile.video.listener;

/**
 * Told when the user changes a reaction on the item shown.
 */
public interface ReactionsChangeListener {

    void onReactionChanged();
}
