/*
 * Gson target with a single string taken from the JSON key "lu"; it is null if the key is missing.
 */
package com.sylalix.mobile.recoservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FsInterleaved1 {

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
