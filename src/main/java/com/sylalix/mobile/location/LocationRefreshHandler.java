package com.sylalix.mobile.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shared handler that reads the device's last known location and hands it to its listeners. A
 * found fix is also stored in LocationResults. Without permission or without a fix the listeners
 * get 0, 0, which they treat as "no location". The int passed on is the position set by the last
 * caller of setPosition.
 */
public class LocationRefreshHandler {

    private static LocationRefreshHandler instance;

    private final Context context;
    private final List<LocationChangeListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int position;

    private LocationRefreshHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized LocationRefreshHandler getInstance(Context context) {
        if (instance == null) {
            instance = new LocationRefreshHandler(context);
        }
        return instance;
    }

    public void addListener(LocationChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(LocationChangeListener listener) {
        listeners.remove(listener);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @SuppressLint("MissingPermission")
    public void getCurrentLocation() {
        Location best = null;
        boolean permitted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (permitted && locationManager != null) {
            // The newest fix among the enabled providers wins.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        }
        double latitude = 0;
        double longitude = 0;
        if (best != null && best.getLatitude() != 0 && best.getLongitude() != 0) {
            latitude = best.getLatitude();
            longitude = best.getLongitude();
            LocationResults.getInstance().setLatitude(String.valueOf(latitude));
            LocationResults.getInstance().setLongitude(String.valueOf(longitude));
        }
        // Listeners hear back on the main thread after the caller has returned, as with a live fix.
        final double lat = latitude;
        final double lng = longitude;
        final int requestPosition = position;
        mainHandler.post(() -> {
            for (LocationChangeListener listener : listeners) {
                listener.onLocationChanged(lat, lng, requestPosition);
            }
        });
    }
}
