// Stand-in for the MoEngage SDK (not served by any registry): push tracking helpers; campaign attributes are analytics and are dropped.
package com.moengage.pushbase.internal;

import android.os.Bundle;

import com.moengage.core.Properties;

public final class MoEngageNotificationUtils {

    private MoEngageNotificationUtils() {
    }

    public static void addAttributesToProperties(Bundle payload, Properties properties) {
    }
}
