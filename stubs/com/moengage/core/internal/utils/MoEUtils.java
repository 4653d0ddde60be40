// Stand-in for the MoEngage SDK (not served by any registry): small helpers.
package com.moengage.core.internal.utils;

import android.os.Build;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

public final class MoEUtils {

    private MoEUtils() {
    }

    public static boolean isEmptyString(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static String deviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public static Bundle convertMapToBundle(Map<String, String> map) {
        if (map == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

    public static Bundle jsonToBundle(JSONObject json) {
        if (json == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            bundle.putString(key, json.optString(key));
        }
        return bundle;
    }
}
