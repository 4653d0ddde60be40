/*
 * Gson model for one partner app entry: which package and intent action to start, in which app
 * sections, and the limits that stop a wake, namely a manufacturer block list, DND hours and a
 * minimum gap between wakes. Fields are boxed types, so any key missing from the JSON stays null.
 */
package com.sylalix.mobile.wakeuppartnerapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WakeupPartnerAppConfig {

    /**
     * Intent action used to start the partner's service.
     */
    @SerializedName("action")
    @Expose
    private String action;
    /**
     * Compared against Build.MANUFACTURER with an exact, case-sensitive contains; a match blocks
     * waking that partner on this device.
     */
    @SerializedName("disabledManufacturer")
    @Expose
    private List<String> disabledManufacturer = null;
    /**
     * Given in seconds; the helper divides by 3600 to get whole hours, so 79200 becomes 22, and a
     * value such as 81000 also becomes 22 because the minutes are cut off.
     */
    @SerializedName("dndEndTime")
    @Expose
    private Integer dndEndTime;
    @SerializedName("dndStartTime")
    @Expose
    private Integer dndStartTime;
    @SerializedName("foregroundServiceSupport")
    @Expose
    private Boolean foregroundServiceSupport;
    @SerializedName("minBatteryRequired")
    @Expose
    private Integer minBatteryRequired;
    /**
     * Used for the installed-app check, as the intent's target package and as the key of the
     * stored last wake time.
     */
    @SerializedName("packageName")
    @Expose
    private String packageName;
    /**
     * Milliseconds, compared with the difference between two millisecond clock readings; for
     * example 3600000 allows at most one wake per hour.
     */
    @SerializedName("wakeDelay")
    @Expose
    private Integer wakeDelay;
    /**
     * Section names matched exactly against the section string given to the helper, such as
     * "Splash".
     */
    @SerializedName("wakeupsections")
    @Expose
    private List<String> wakeupsections = null;


    public String getAction() {
        return action;
    }


    public List<String> getDisabledManufacturer() {
        return disabledManufacturer;
    }


    public Integer getDndEndTime() {
        return dndEndTime;
    }


    public Integer getDndStartTime() {
        return dndStartTime;
    }


    public Boolean getForegroundServiceSupport() {
        return foregroundServiceSupport;
    }


    public Integer getMinBatteryRequired() {
        return minBatteryRequired;
    }


    public String getPackageName() {
        return packageName;
    }


    public Integer getWakeDelay() {
        return wakeDelay;
    }


    public List<String> getWakeupsections() {
        return wakeupsections;
    }

    public void setAction(String action) {
        this.action = action;
    }


    public void setDisabledManufacturer(List<String> disabledManufacturer) {
        this.disabledManufacturer = disabledManufacturer;
    }


    public void setDndEndTime(Integer dndEndTime) {
        this.dndEndTime = dndEndTime;
    }


    public void setDndStartTime(Integer dndStartTime) {
        this.dndStartTime = dndStartTime;
    }


    public void setForegroundServiceSupport(Boolean foregroundServiceSupport) {
        this.foregroundServiceSupport = foregroundServiceSupport;
    }

    public void setMinBatteryRequired(Integer minBatteryRequired) {
        this.minBatteryRequired = minBatteryRequired;
    }


    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }


    public void setWakeDelay(Integer wakeDelay) {
        this.wakeDelay = wakeDelay;
    }


    public void setWakeupsections(List<String> wakeupsections) {
        this.wakeupsections = wakeupsections;
    }
}
