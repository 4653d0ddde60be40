// Stand-in for the MoEngage SDK (not served by any registry): geofence settings.
package com.moengage.core.config;

public class GeofenceConfig {

    private final boolean geofenceEnabled;
    private final boolean backgroundSyncEnabled;

    public GeofenceConfig(boolean geofenceEnabled, boolean backgroundSyncEnabled) {
        this.geofenceEnabled = geofenceEnabled;
        this.backgroundSyncEnabled = backgroundSyncEnabled;
    }
}
