/*
 * Turns a latitude and longitude from an intent into readable place text and broadcasts it.
 * doWorkContinue runs doWork when an intent is present, then signals the callback. doWork geocodes
 * one address into a comma list of sub-locality, locality and admin area, falling back to
 * digit-stripped address lines, and getCurrentLocationName picks the most specific single name.
 */
package com.sylalix.mobile.map;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylalix.mobile.appbase.AsyncServiceWorkCallback;
import com.sylalix.mobile.appbase.PVServiceDelegate;
import com.sylalix.mobile.appbase.ThrowableX;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AddressFetchServiceDelegate extends PVServiceDelegate {
    /**
     * Reused across calls; cleared only once the geocoder returns an address.
     */
    private final StringBuilder selectedLocationName = new StringBuilder();

    private void doWork(Context callingContext, @NonNull Intent intent) {
        double lat = intent.getDoubleExtra("latitude", 0);
        double lon = intent.getDoubleExtra("longitude", 0);
        // Missing extras default to 0, so (0, 0) is read as no coordinates and nothing is
        // broadcast; a real point at exactly 0, 0 is skipped too.
        if((lat==0.0) && (lon==0.0))
        {
            return;
        }
        String locationName=null;
        Geocoder geocoder= new Geocoder(callingContext, Locale.US);
        try {
            // Only the best match is asked for; an IOException from the lookup is caught below.
            List<Address> addresses = geocoder.getFromLocation(lat, lon, 1);
            if (addresses != null && addresses.size() > 0) {
                selectedLocationName.setLength(0);
                selectedLocationName.trimToSize();//clear the builder
                Address result=addresses.get(0);
                if (result != null) {
                    // Each part counts only if non-empty and not the literal text "null"; each
                    // kept part is followed by ", ".
                    if(!TextUtils.isEmpty(result.getSubLocality())&&
                            !result.getSubLocality().equalsIgnoreCase("null")){ // neighbourhood or village name
                        selectedLocationName.append(result.getSubLocality() + ", ");
                    }
                    if(!TextUtils.isEmpty(result.getLocality())&&
                            !result.getLocality().equalsIgnoreCase("null")){ // town name or city name
                        selectedLocationName.append(result.getLocality() + ", ");
                    }
                    if(!TextUtils.isEmpty(result.getAdminArea())&&
                            !result.getAdminArea().equalsIgnoreCase("null")){ // district or state name
                        selectedLocationName.append(result.getAdminArea()+", ");
                    }
                    // Fallback when none of the three parts was kept: digits are removed from
                    // address lines, so "12 Main St" becomes " Main St".
                    if(TextUtils.isEmpty(selectedLocationName.toString())){

                        selectedLocationName.append("Unknown location, ");
                        if(!TextUtils.isEmpty(result.getAddressLine(0))&&
                                !result.getAddressLine(0).equalsIgnoreCase("null")) {
                            selectedLocationName.append(result.getAddressLine(0).replaceAll("[0-9]","")+", ");
                        }
                        if(!TextUtils.isEmpty(result.getAddressLine(1))&& !result.getAddressLine(1).equalsIgnoreCase("null")) {
                            selectedLocationName.append(result.getAddressLine(1).replaceAll("[0-9]","")+", ");
                        }
                    }
                    locationName = getCurrentLocationName(result);
                    // The character class matches whitespace or commas, so the trailing run is
                    // stripped: "Downtown, Springfield, " becomes "Downtown, Springfield".
                    String formatedLocation = selectedLocationName.toString().replaceAll("[\\s,\\s]+$","");
                    // Receivers listening for this action read the full text from "result" and the
                    // short name from "name".
                    Intent resultIntent = new Intent("intentfilteraddressservice");
                    resultIntent.putExtra("result", formatedLocation);
                    resultIntent.putExtra("name", locationName);
                    callingContext.sendBroadcast(resultIntent);
                }
            }

        } catch (IOException e) {
            // On failure nothing is broadcast, so listeners get no reply for this request.
            ThrowableX.printStackTraceIfDebug(e);
            Log.e("AddressFetchService","address error "+e.getMessage());
        }
    }

    /**
     * Checks the same three parts with the same rules as doWork; with an empty sub-locality and a
     * locality of "Springfield" it returns "Springfield".
     */
    private String getCurrentLocationName(Address result) {
        String locationName;
        if(!TextUtils.isEmpty(result.getSubLocality())&&
                !result.getSubLocality().equalsIgnoreCase("null")){ // neighbourhood or village name
            locationName = result.getSubLocality(); // falls back to locality, then admin area
        }else if(!TextUtils.isEmpty(result.getLocality())&&
                !result.getLocality().equalsIgnoreCase("null")){ // town name or city name
            locationName = result.getLocality();
        }else if(!TextUtils.isEmpty(result.getAdminArea())&&
                !result.getAdminArea().equalsIgnoreCase("null")){ // district or state name
            locationName = result.getAdminArea();
        }else{
            locationName ="Unknown location";
        }
        return locationName;
    }

    @Override
    protected void doWorkContinue(@NonNull Context context, @Nullable Intent intent, @NonNull Map<String, Object> extraData, @NonNull AsyncServiceWorkCallback callback) {
        // doneWork is reached after a null intent and after doWork's early returns alike.
        if (intent != null) {
            doWork(context, intent);
        }
        //this should always be the last statement
        callback.doneWork();
    }

}
