// Stand-in for the MoEngage SDK (not served by any registry): the user's device-level opt-outs.
package com.moengage.core.model;

public class DevicePreferences {

    private final boolean pushOptedOut;

    public DevicePreferences(boolean pushOptedOut) {
        this.pushOptedOut = pushOptedOut;
    }

    public boolean isPushOptedOut() {
        return pushOptedOut;
    }
}
