/*
 * Caches remote config strings in one shared map whose keys join a language and a config key with
 * "~~". getConfigValue loads the map from NavDBProvider on first use. loadMapFromDb reloads it on
 * a handler's thread, and setConfigMap replaces it outright. Lookups fall back from a
 * language-specific entry to a generic one, and then to the caller's default.
 */
package com.sylalix.mobile.remoteconfig;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.sylalix.mobile.appdb.NavDBProvider;
import com.sylalix.mobile.appdb.SqlCallback;

import java.util.HashMap;

public class RemoteConfigHelper {
    private static final String TAG = RemoteConfigHelper.class.getSimpleName();
    private static RemoteConfigHelper mHelper;
    private HashMap<String, String> map;

    private RemoteConfigHelper() {

    }

    /**
     * Creates the single instance lazily on the first call.
     */
    public static RemoteConfigHelper getInstance() {
        if (mHelper == null)
            mHelper = new RemoteConfigHelper();

        return mHelper;
    }

    public String getConfigValue(String language, String key, String defaultValue) {
        try {
            // While the map stays null, every call tries the database again; a failure is only
            // logged.
            if (map == null) {
                map = new NavDBProvider().getRemoteConfigs();
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception in getting values from db " + e);
        }

        if (map == null)
            return defaultValue;

        // Example: language "en" and key "ads" look up "en~~ads" first, then "0~~ads"; an empty
        // value counts as missing.
        String val = map.get(language + "~~" + key);
        if (!TextUtils.isEmpty(val))
            return val;

        // if not found language specific rule, return generic
        val = map.get(0 + "~~" + key);
        if (!TextUtils.isEmpty(val))
            return val;

        return defaultValue;
    }

    /**
     * Reads the stored configs into the cache on the handler's thread, then calls back there.
     */
    public void loadMapFromDb(SqlCallback<Void> callback, Handler handler) {
        handler.post(() -> {
            map = new NavDBProvider().getRemoteConfigs();
            callback.onComplete(null);
        });
    }

    /**
     * Returns the cached map itself, which may be null before any load.
     */
    public HashMap<String, String> getMap() {
        return map;
    }

    public void setConfigMap(HashMap<String, String> map) {
        this.map = map;
    }
}
