// Stand-in for the MoEngage SDK (not served by any registry): push part of the SDK configuration.
package com.moengage.core.config;

public class PushConfig {

    /** Seconds before a failed push-token registration is tried again. */
    private static final long TOKEN_RETRY_INTERVAL = 20;

    private final MiPushConfig miPush;

    public PushConfig(MiPushConfig miPush) {
        this.miPush = miPush;
    }

    public MiPushConfig getMiPush() {
        return miPush;
    }

    public long getTokenRetryInterval() {
        return TOKEN_RETRY_INTERVAL;
    }
}
