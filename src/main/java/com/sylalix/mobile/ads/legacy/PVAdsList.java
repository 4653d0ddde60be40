/*
 * Container for one batch of PVAd records together with a next-batch id string. The list starts
 * empty.
 */
package com.sylalix.mobile.ads.legacy;

import java.util.ArrayList;
import java.util.List;

public class PVAdsList {

    private String etag;
    private List<PVAd> list = new ArrayList<>();
    private String nextBatchId;

    public List<PVAd> getList() {
        return list;
    }

    public String getNextBatchId() {
        return nextBatchId;
    }

    /**
     * The reference is stored as given, so passing null replaces the empty default and getList
     * then returns null.
     */
    public void setList(List<PVAd> list) {
        this.list = list;
    }

    public void setNextBatchId(String nextBatchId) {
        this.nextBatchId = nextBatchId;
    }
}
