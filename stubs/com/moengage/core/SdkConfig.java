// Stand-in for the MoEngage SDK (not served by any registry): the SDK configuration that MoEngage.initialise fills in.
package com.moengage.core;

import com.moengage.core.config.MiPushConfig;
import com.moengage.core.config.PushConfig;

public class SdkConfig {

    private static final SdkConfig CONFIG = new SdkConfig();

    String appId;
    PushConfig pushConfig = new PushConfig(new MiPushConfig("", "", false));

    private SdkConfig() {
    }

    public static SdkConfig getConfig() {
        return CONFIG;
    }

    public PushConfig getPush() {
        return pushConfig;
    }
}
