/*
 * Gson model of a weather reply: text, icon, vendor logo and mobile link strings plus a nested
 * temperature. The temperature sits two levels deep, so reading the number goes
 * getTemperature().getMetric().getValue(), and each step may be null when the JSON lacks that
 * object.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeatherReport {
    @Expose
    @SerializedName("weatherText")
    private String weatherText;
    @Expose
    @SerializedName("weatherIcon")
    private String weatherIcon;
    @Expose
    @SerializedName("vendorLogo")
    private String vendorLogo;
    @Expose
    @SerializedName("mobileLink")
    private String mobileLink;
    @Expose
    @SerializedName("temperature")
    private Temperature temperature;

    public String getWeatherText() {
        return weatherText;
    }

    public void setWeatherText(String weatherText) {
        this.weatherText = weatherText;
    }

    public String getWeatherIcon() {
        return weatherIcon;
    }

    public void setWeatherIcon(String weatherIcon) {
        this.weatherIcon = weatherIcon;
    }

    public String getVendorLogo() {
        return vendorLogo;
    }

    public void setVendorLogo(String vendorLogo) {
        this.vendorLogo = vendorLogo;
    }

    public String getMobileLink() {
        return mobileLink;
    }

    public void setMobileLink(String mobileLink) {
        this.mobileLink = mobileLink;
    }

    public Temperature getTemperature() {
        return temperature;
    }

    public void setTemperature(Temperature temperature) {
        this.temperature = temperature;
    }

    /**
     * The nested classes are static so Gson can create them without an outer WeatherReport
     * instance; they offer getters only.
     */
    public static class Temperature {
        @Expose
        @SerializedName("metric")
        private Metric metric;

        public Metric getMetric() {
            return metric;
        }
    }

    public static class Metric {
        @Expose
        @SerializedName("value")
        private double value;

        public double getValue() {
            return value;
        }
    }
}
