// Stand-in for the MoEngage SDK (not served by any registry): whether MoEngage.initialise has run.
package com.moengage.core;

public final class MoESdkStateHelper {

    static volatile boolean initialised;

    private MoESdkStateHelper() {
    }

    public static boolean isSdkInitialised() {
        return initialised;
    }
}
