/*
 * Pairs a device id with a list of external apps, read and written through plain getters and
 * setters.
 */
package com.sylalix.mobile.other;

import java.util.List;

public class AppsList {

    private String deviceId;

    private List<ExternalApp> apps;

    /**
     * Only the device id is set here; apps stays null until setApps is called.
     */
    public AppsList(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public List<ExternalApp> getApps() {
        return apps;
    }

    public void setApps(List<ExternalApp> apps) {
        this.apps = apps;
    }
}
