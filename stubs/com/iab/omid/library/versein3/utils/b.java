// Stand-in for the partner build of the IAB Open Measurement SDK (not served by any registry): JSON helpers used by the in-tree walking.async tasks.
package com.iab.omid.library.versein3.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

public final class b {

    private b() {
    }

    /** Deep equality of two JSON trees; two nulls are equal. */
    public static boolean g(JSONObject first, JSONObject second) {
        if (first == null || second == null) {
            return first == second;
        }
        if (first.length() != second.length()) {
            return false;
        }
        Iterator<String> keys = first.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!second.has(key) || !valuesEqual(first.opt(key), second.opt(key))) {
                return false;
            }
        }
        return true;
    }

    private static boolean valuesEqual(Object first, Object second) {
        if (first instanceof JSONObject && second instanceof JSONObject) {
            return g((JSONObject) first, (JSONObject) second);
        }
        if (first instanceof JSONArray && second instanceof JSONArray) {
            JSONArray a = (JSONArray) first;
            JSONArray b = (JSONArray) second;
            if (a.length() != b.length()) {
                return false;
            }
            for (int i = 0; i < a.length(); i++) {
                if (!valuesEqual(a.opt(i), b.opt(i))) {
                    return false;
                }
            }
            return true;
        }
        return first == null ? second == null : first.equals(second);
    }
}
