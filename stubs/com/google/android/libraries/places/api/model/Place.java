// Stand-in for the Places SDK (places, not served by any registry at the version the code needs): a place picked in the autocomplete screen (none can be picked here).
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {

    public abstract String getId();

    public abstract String getName();

    public abstract LatLng getLatLng();

    public enum Field {
        ID,
        NAME,
        LAT_LNG
    }
}
