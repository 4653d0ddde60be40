/*
 * Callbacks that report when a custom tabs service connects, with its client, and when it later
 * disconnects.
 */
package com.sylalix.mobile.customviews.chromecustomtabs.shared;

import androidx.browser.customtabs.CustomTabsClient;

/**
 * Simple service connection callbacks.
 */
public interface ServiceConnectionCallback {
    void onServiceConnected(CustomTabsClient client);
    void onServiceDisconnected();
}
