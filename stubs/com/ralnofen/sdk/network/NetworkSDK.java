// Stand-in for the ralnofen network SDK (proprietary, not served by any registry): set-up and the event bus on which connection changes are posted.
package com.ralnofen.sdk.network;

import android.content.Context;

import com.squareup.otto.Bus;

import java.net.CookieManager;

public final class NetworkSDK {

    private static final Bus BUS = new Bus();

    private static volatile Context context;
    private static boolean logEnabled;

    private NetworkSDK() {
    }

    /**
     * Keeps the application context and the log switch. The cookie manager, config and the last
     * argument (extra SDK options) serve the SDK's own requests, which this stand-in does not make.
     */
    public static void init(Context appContext, CookieManager cookies, boolean enableLogs, Config sdkConfig, Object extra) {
        context = appContext.getApplicationContext();
        logEnabled = enableLogs;
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    /** Main-thread bus; DefaultNetworkCallback posts a ConnectionSpeedEvent on it when the network changes. */
    public static Bus bus() {
        return BUS;
    }
}
