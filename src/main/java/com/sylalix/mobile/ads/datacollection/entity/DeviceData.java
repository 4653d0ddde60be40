package com.sylalix.mobile.ads.datacollection.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sylalix.mobile.ads.engine.repo.dto.config.ClientInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The device data sent for ads: the client's info with either all apps on the device (first
 * collection) or the apps installed, updated and uninstalled since the previous collection.
 */
public class DeviceData {
    @SerializedName("clientInfo")
    @Expose
    private ClientInfo clientInfo;

    @SerializedName("allApps")
    @Expose
    private List<AppInfo> allApps;

    @SerializedName("installedApps")
    @Expose
    private List<AppInfo> installedApps;

    @SerializedName("updatedApps")
    @Expose
    private List<AppInfo> updatedApps;

    @SerializedName("uninstalledApps")
    @Expose
    private List<AppInfo> uninstalledApps;

    public DeviceData(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    public void setAllApps(List<AppInfo> allApps) {
        this.allApps = allApps;
    }

    public void addInstalledApp(AppInfo appInfo) {
        if (installedApps == null) installedApps = new ArrayList<>();
        installedApps.add(appInfo);
    }

    public void addUpdatedApps(AppInfo appInfo) {
        if (updatedApps == null) updatedApps = new ArrayList<>();
        updatedApps.add(appInfo);
    }

    public void setUninstalledApps(Collection<AppInfo> uninstalledApps) {
        this.uninstalledApps = new ArrayList<>(uninstalledApps);
    }
}
