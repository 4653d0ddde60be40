/*
 * Groups a list of HomeCricketCard match cards with an etag string, a boolean service status and a
 * refresh interval held as a String; it is built through its only constructor and changed
 * afterwards through setters.
 */
package com.sylalix.mobile.cricket;

import android.annotation.SuppressLint;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * Silences the lint warning about a missing CREATOR field.
 */
@SuppressLint("ParcelCreator")
public class HomeCricketResponse implements MyParcel {
    /**
     * The constructor always replaces this empty list with its argument, so matches holds whatever
     * the caller passed, including null.
     */
    private List<HomeCricketCard> matches = new ArrayList<>();
    private String etag;
    private boolean serviceStatus;
    private String secondsToRefresh;

    public HomeCricketResponse(String etag, boolean serviceStatus,
                               String secondsToRefresh, List<HomeCricketCard> matches) {
        this.etag = etag;
        this.serviceStatus = serviceStatus;
        this.secondsToRefresh = secondsToRefresh;
        this.matches = matches;
    }

    public String getEtag() {
        return etag;
    }

    public List<HomeCricketCard> getMatches() {
        return matches;
    }

    public String getSecondsToRefresh() {
        return secondsToRefresh;
    }

    public boolean isServiceStatus() {
        return serviceStatus;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setMatches(List<HomeCricketCard> matches) {
        this.matches = matches;
    }

    public void setSecondsToRefresh(String secondsToRefresh) {
        this.secondsToRefresh = secondsToRefresh;
    }

    public void setServiceStatus(boolean serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
