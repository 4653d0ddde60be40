package com.sylalix.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The phone's place for the start command (AppDriver), as the host gives it, which Robolectric leaves out: the GPS and
 * network providers' last fix is the point of {@code -Dlocation=LATITUDE,LONGITUDE} (a point in Secunderabad by
 * default), and the geocoder answers the address of {@code -Dlocation.address=SUB-LOCALITY,LOCALITY,ADMIN-AREA,
 * POSTAL-CODE,COUNTRY,COUNTRY-CODE} (Secunderabad's by default) for it. Use with
 * {@code @Config(shadows = PhoneLocation.class)}.
 */
@Implements(Geocoder.class)
public class PhoneLocation {

    /** The phone is at the position: the last fix of the GPS and network providers. */
    public static void place() {
        String[] point = System.getProperty("location", "17.4399,78.4983").split(",");
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location fix = new Location(provider);
            fix.setLatitude(Double.parseDouble(point[0].trim()));
            fix.setLongitude(Double.parseDouble(point[1].trim()));
            fix.setAccuracy(20);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).setLastKnownLocation(provider, fix);
        }
    }

    /** The host's geocoder: the setting's address, at the point asked for. */
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        String[] parts = System.getProperty("location.address", "Secunderabad,Hyderabad,Telangana,500003,India,IN")
                .split(",", -1);
        if (maxResults < 1) return Collections.emptyList();
        Address address = new Address(Locale.US);
        address.setSubLocality(part(parts, 0));
        address.setLocality(part(parts, 1));
        address.setAdminArea(part(parts, 2));
        address.setPostalCode(part(parts, 3));
        address.setCountryName(part(parts, 4));
        address.setCountryCode(part(parts, 5));
        List<String> line = new ArrayList<>();
        for (int i = 0; i < Math.min(parts.length, 5); i++) {
            if (!parts[i].trim().isEmpty()) line.add(parts[i].trim());
        }
        address.setAddressLine(0, String.join(", ", line));
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return Collections.singletonList(address);
    }

    private static String part(String[] parts, int index) {
        return index < parts.length && !parts[index].trim().isEmpty() ? parts[index].trim() : null;
    }
}
