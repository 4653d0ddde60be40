// Stand-in for the MoEngage SDK (not served by any registry): FCM settings.
package com.moengage.core.config;

public class FcmConfig {

    private final boolean registrationEnabled;

    public FcmConfig(boolean registrationEnabled) {
        this.registrationEnabled = registrationEnabled;
    }
}
