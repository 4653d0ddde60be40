// Stand-in for the MoEngage SDK (not served by any registry): whether the SDK is enabled.
package com.moengage.core.model;

public class FeatureStatus {

    private final boolean sdkEnabled;

    public FeatureStatus(boolean sdkEnabled) {
        this.sdkEnabled = sdkEnabled;
    }

    public boolean isSdkEnabled() {
        return sdkEnabled;
    }
}
