/*
 * Plain bean of device and app details: identifiers, OS type and version, app version code and
 * name, theme, network type and speed, maker, an app-open count and a debug flag. Unlike the other
 * model classes here, it carries no Gson annotations.
 */
package com.sylalix.mobile.recoservice.model;

public class DeviceData {

    private String id;
    private String deviceOsType;
    private String deviceType;
    private String deviceOsVer;
    private String ver;
    private String verName;
    private String theme;
    private String networkType;
    private String networkSpeed;
    private String make;
    /**
     * A primitive int, so it reads 0 until it is set and can never be null.
     */
    private int appOpenCount;
    /**
     * The field is named isDebug, so the getter is isDebug() and the setter is setDebug(); it is
     * false until set.
     */
    private boolean isDebug;

    public int getAppOpenCount() {
        return appOpenCount;
    }

    public String getDeviceOsType() {
        return deviceOsType;
    }

    public String getDeviceOsVer() {
        return deviceOsVer;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getId() {
        return id;
    }

    public String getMake() {
        return make;
    }

    public String getNetworkSpeed() {
        return networkSpeed;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getTheme() {
        return theme;
    }

    public String getVer() {
        return ver;
    }

    public String getVerName() {
        return verName;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public void setAppOpenCount(int appOpenCount) {
        this.appOpenCount = appOpenCount;
    }

    /**
     * Assigns the field directly; the parameter is named debug, so it does not hide the field and
     * needs no this qualifier.
     */
    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public void setDeviceOsType(String deviceOsType) {
        this.deviceOsType = deviceOsType;
    }

    public void setDeviceOsVer(String deviceOsVer) {
        this.deviceOsVer = deviceOsVer;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setNetworkSpeed(String networkSpeed) {
        this.networkSpeed = networkSpeed;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void setVerName(String verName) {
        this.verName = verName;
    }
}
