// Stand-in for the Places SDK (places, not served by any registry at the version the code needs): initialisation only; there is no Places service.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {

    private static volatile boolean initialized;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
