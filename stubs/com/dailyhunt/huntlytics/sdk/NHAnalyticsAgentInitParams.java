// Stand-in for the huntlytics analytics agent (proprietary, not served by any registry): the agent's start-up settings.
package com.dailyhunt.huntlytics.sdk;

public class NHAnalyticsAgentInitParams {

    private final String url;
    private final int maxQueueSize;
    private final int maxSizeForRetroactiveUpdate;
    private final boolean sendEnabled;

    public NHAnalyticsAgentInitParams(String url, int maxQueueSize, int maxSizeForRetroactiveUpdate, boolean sendEnabled) {
        this.url = url;
        this.maxQueueSize = maxQueueSize;
        this.maxSizeForRetroactiveUpdate = maxSizeForRetroactiveUpdate;
        this.sendEnabled = sendEnabled;
    }
}
