/*
 * Callback that delivers a new latitude and longitude plus an integer locationSuccess value.
 */
package com.sylalix.mobile.location;

public interface LocationChangeListener {
    public void onLocationChanged(double latitude, double longitude, int locationSuccess);
}
