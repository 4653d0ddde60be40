/*
 * Gson maps the JSON splits array onto a list of SplitP. This class holds only that list and
 * cannot be written to a Parcel.
 */
package com.sylalix.mobile.detailed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DescriptionElements {
    @Expose
    @SerializedName("splits")
    private List<SplitP> splits;

    public List<SplitP> getSplits() {
        return splits;
    }

    public void setSplits(List<SplitP> splits) {
        this.splits = splits;
    }
}
