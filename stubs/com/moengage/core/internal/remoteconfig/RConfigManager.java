// Stand-in for the MoEngage SDK (not served by any registry): holder of the remote configuration.
package com.moengage.core.internal.remoteconfig;

public final class RConfigManager {

    private static final RemoteConfig CONFIG = new RemoteConfig(false);

    private RConfigManager() {
    }

    public static RemoteConfig getConfig() {
        return CONFIG;
    }
}
