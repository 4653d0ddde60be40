// Stand-in for the MoEngage SDK (not served by any registry): registers this device with the MoEngage server; there is none, so nothing is sent.
package com.moengage.core.internal;

import android.content.Context;

public class DeviceAddManager {

    public void registerOemPushToken(Context context) {
    }
}
