/*
 * Wraps the "fsm" object of a reply; getFsm returns null when the JSON had no "fsm" key.
 */
package com.sylalix.mobile.recoservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Markers {

    @SerializedName("fsm")
    @Expose
    private Fsm fsm;

    public Fsm getFsm() {
        return fsm;
    }

    public void setFsm(Fsm fsm) {
        this.fsm = fsm;
    }

}
