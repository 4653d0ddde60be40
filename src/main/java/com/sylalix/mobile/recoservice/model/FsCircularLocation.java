/*
 * Gson target holding one string read from the JSON key "lu"; the string stays null when that key
 * is absent.
 */
package com.sylalix.mobile.recoservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FsCircularLocation {

    @SerializedName("lu")
    @Expose
    private String lu;

    public String getLu() {
        return lu;
    }

    public void setLu(String lu) {
        this.lu = lu;
    }

}
