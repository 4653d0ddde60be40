/*
 * Turns the system's close-system-dialogs broadcast into home and recent-apps callbacks.
 * setOnHomePressedListener must run first: it stores the listener and builds the receiver once,
 * and startWatch and stopWatch do nothing while that receiver is null. startWatch registers the
 * receiver for that single action and stopWatch unregisters it. Broadcasts with any other reason
 * are ignored.
 */
package com.sylalix.mobile.video.exoplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells its listener when the user presses home (or long-presses it for the recent apps), from
 * the system's close-system-dialogs broadcast.
 */
public class HomeWatcher {

    public interface OnHomePressedListener {
        void onHomePressed();

        void onHomeLongPressed();
    }

    /**
     * Extra under which the broadcast says why dialogs are closing; only the two reason values
     * below trigger a callback.
     */
    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

    private final Context context;
    private final IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    /**
     * Read by the receiver at each broadcast, so replacing or clearing it takes effect without
     * re-registering.
     */
    private OnHomePressedListener listener;
    private BroadcastReceiver receiver;

    public HomeWatcher(Context context) {
        this.context = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        this.listener = listener;
        // Only one receiver is ever built; a later call only swaps the listener that the existing,
        // possibly registered, receiver reads.
        if (this.receiver != null) {
            return;
        }
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                // A broadcast with no reason, or one arriving after the listener was cleared, is
                // dropped.
                if (reason == null || HomeWatcher.this.listener == null) {
                    return;
                }
                if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
                    HomeWatcher.this.listener.onHomePressed();
                } else if (SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
                    HomeWatcher.this.listener.onHomeLongPressed();
                }
            }
        };
    }

    public void startWatch() {
        if (receiver != null) {
            // Registers with the filter built at construction, which matches only
            // ACTION_CLOSE_SYSTEM_DIALOGS.
            context.registerReceiver(receiver, filter);
        }
    }

    public void stopWatch() {
        if (receiver != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered, so stopWatch before startWatch, or twice in a row, is tolerated.
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // not registered
            }
        }
    }
}
