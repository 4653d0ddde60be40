// Stand-in for the MoEngage SDK (not served by any registry): the SDK's key-value storage, kept in SharedPreferences.
package com.moengage.core.internal.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.moengage.core.model.DevicePreferences;
import com.moengage.core.model.FeatureStatus;
import com.moengage.core.model.PushTokens;

/**
 * Always reports the SDK as enabled, where MoEngage's repository reads that from stored state; the
 * push token and opt-out come from preferences.
 */
public class CoreRepository {

    private static final String KEY_OEM_TOKEN = "mi_push_token";
    private static final String KEY_PUSH_SERVICE = "push_service";
    private static final String KEY_PUSH_OPTED_OUT = "push_opted_out";

    private final SharedPreferences preferences;

    CoreRepository(Context context) {
        preferences = context.getSharedPreferences("moengage_stand_in", Context.MODE_PRIVATE);
    }

    public FeatureStatus getFeatureStatus() {
        return new FeatureStatus(true);
    }

    public PushTokens getPushTokens() {
        return new PushTokens(preferences.getString(KEY_OEM_TOKEN, ""));
    }

    public DevicePreferences getDevicePreferences() {
        return new DevicePreferences(preferences.getBoolean(KEY_PUSH_OPTED_OUT, false));
    }

    public void storePushToken(String key, String token) {
        preferences.edit().putString(key, token).apply();
    }

    public void storePushService(String serviceName) {
        preferences.edit().putString(KEY_PUSH_SERVICE, serviceName).apply();
    }
}
