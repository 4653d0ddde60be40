/*
 * Gson model of one remote config entry: the JSON keys value and defaultValue map to two strings
 * holding the set value beside its default, and either is null when its key is absent.
 */
package com.sylalix.mobile.remoteconfig.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoteConfigValuePair {
    @Expose
    @SerializedName("value")
    private String value;
    @Expose
    @SerializedName("defaultValue")
    private String defaultValue;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }
}
