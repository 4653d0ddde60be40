/*
 * Groups three nested Gson objects read from the keys FS_CIRCULAR_LOCATION, FS_INTERLEAVED_1 and
 * FS_INTERLEAVED_2, and each of them wraps a single "lu" string. Any of the three is null when its
 * key is missing, so a caller must check the outer object before calling getLu() on it.
 */
package com.sylalix.mobile.recoservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Fsm {

    @SerializedName("FS_CIRCULAR_LOCATION")
    @Expose
    private FsCircularLocation fsCircularLocation;
    @SerializedName("FS_INTERLEAVED_1")
    @Expose
    private FsInterleaved1 fsInterleaved1;
    @SerializedName("FS_INTERLEAVED_2")
    @Expose
    private FsInterleaved2 fsInterleaved2;

    public FsCircularLocation getFsCircularLocation() {
        return fsCircularLocation;
    }

    public FsInterleaved1 getFsInterleaved1() {
        return fsInterleaved1;
    }

    public FsInterleaved2 getFsInterleaved2() {
        return fsInterleaved2;
    }

    public void setFsCircularLocation(FsCircularLocation fsCircularLocation) {
        this.fsCircularLocation = fsCircularLocation;
    }

    public void setFsInterleaved1(FsInterleaved1 fsInterleaved1) {
        this.fsInterleaved1 = fsInterleaved1;
    }

    public void setFsInterleaved2(FsInterleaved2 fsInterleaved2) {
        this.fsInterleaved2 = fsInterleaved2;
    }

}
