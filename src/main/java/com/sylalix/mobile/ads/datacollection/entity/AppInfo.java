package com.sylalix.mobile.ads.datacollection.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One app installed on the device. Apps are the same app when their package names match; the
 * version tells an update apart.
 */
public class AppInfo {
    @SerializedName("packageName")
    @Expose
    private String packageName;

    @SerializedName("versionName")
    @Expose
    private String versionName;

    public AppInfo(String packageName, String versionName) {
        this.packageName = packageName;
        this.versionName = versionName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(packageName, ((AppInfo) o).packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(packageName);
    }
}
