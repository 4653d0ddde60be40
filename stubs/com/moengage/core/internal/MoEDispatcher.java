// Stand-in for the MoEngage SDK (not served by any registry): the SDK's dispatcher.
package com.moengage.core.internal;

import android.content.Context;

public class MoEDispatcher {

    private static MoEDispatcher instance;

    private final DeviceAddManager deviceAddManager = new DeviceAddManager();

    private MoEDispatcher() {
    }

    public static synchronized MoEDispatcher getInstance(Context context) {
        if (instance == null) {
            instance = new MoEDispatcher();
        }
        return instance;
    }

    public DeviceAddManager getDeviceAddManager() {
        return deviceAddManager;
    }
}
