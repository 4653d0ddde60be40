// Stand-in for the huntlytics analytics agent (proprietary, not served by any registry): events are accepted and dropped; the client id is the device id the agent was started with.
package com.dailyhunt.huntlytics.sdk;

import android.content.Context;

import java.util.Map;

public final class NHAnalyticsAgent {

    private static volatile String clientId;

    private NHAnalyticsAgent() {
    }

    public static void init(Context context, String deviceId, String userId, NHAnalyticsAgentInitParams params) {
        clientId = deviceId;
    }

    /** The last two arguments (the agent's optional callbacks) are not used by this stand-in. */
    public static void initSynchronously(Context context, String deviceId, String userId,
                                         NHAnalyticsAgentInitParams params, Object listener, Object extras) {
        clientId = deviceId;
    }

    public static void activateSend(String deviceId) {
    }

    public static void activateSendSynchronously(String deviceId) {
    }

    public static void logEvent(String eventName, String section, Map<String, Object> params) {
    }

    public static String getClientId() {
        return clientId;
    }
}
