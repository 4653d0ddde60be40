package com.sylalix.mobile.ads.datacollection.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The battery's current state and its recent history: low/okay times and charger events.
 */
public class BatteryUsageInfo {
    @SerializedName("batteryHealth") @Expose private int batteryHealth;
    @SerializedName("batteryLevel") @Expose private int batteryLevel;
    @SerializedName("batteryTemperature") @Expose private int batteryTemperature;
    @SerializedName("batteryTechnology") @Expose private String batteryTechnology;
    @SerializedName("batteryCapacity") @Expose private int batteryCapacity;
    @SerializedName("lowPowerTimestamps") @Expose private List<Long> lowPowerTimestamps = new ArrayList<>();
    @SerializedName("backToOkayTimeStamps") @Expose private List<Long> backToOkayTimeStamps = new ArrayList<>();
    @SerializedName("chargerConnectedEvents") @Expose private List<ChargingEvent> chargerConnectedEvents = new ArrayList<>();
    @SerializedName("chargerDisconnectedEvents") @Expose private List<ChargingEvent> chargerDisconnectedEvents = new ArrayList<>();

    public void setBatteryHealth(int batteryHealth) { this.batteryHealth = batteryHealth; }
    public void setBatteryLevel(int batteryLevel) { this.batteryLevel = batteryLevel; }
    public void setBatteryTemperature(int batteryTemperature) { this.batteryTemperature = batteryTemperature; }
    public void setBatteryTechnology(String batteryTechnology) { this.batteryTechnology = batteryTechnology; }
    public void setBatteryCapacity(int batteryCapacity) { this.batteryCapacity = batteryCapacity; }

    public List<Long> getLowPowerTimestamps() { return lowPowerTimestamps; }
    public List<Long> getBackToOkayTimeStamps() { return backToOkayTimeStamps; }
    public List<ChargingEvent> getChargerConnectedEvents() { return chargerConnectedEvents; }
    public List<ChargingEvent> getChargerDisconnectedEvents() { return chargerDisconnectedEvents; }

    /**
     * A charger plugged in or out: the battery level before and after, and when.
     */
    public static class ChargingEvent {
        @SerializedName("batteryLevelBefore") @Expose private int batteryLevelBefore;
        @SerializedName("batteryLevelAfter") @Expose private int batteryLevelAfter;
        @SerializedName("timestamp") @Expose private long timestamp;

        public ChargingEvent(int batteryLevelBefore, int batteryLevelAfter, long timestamp) {
            this.batteryLevelBefore = batteryLevelBefore;
            this.batteryLevelAfter = batteryLevelAfter;
            this.timestamp = timestamp;
        }
    }
}
