// Stand-in for the MoEngage SDK (not served by any registry): the server-side feature switches; with no server nothing optional is switched on.
package com.moengage.core.internal.remoteconfig;

public class RemoteConfig {

    private final boolean miPushEnabled;

    public RemoteConfig(boolean miPushEnabled) {
        this.miPushEnabled = miPushEnabled;
    }

    public boolean isMiPushEnabled() {
        return miPushEnabled;
    }
}
