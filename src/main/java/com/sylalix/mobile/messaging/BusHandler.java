package com.sylalix.mobile.messaging;

import com.squareup.otto.Bus;

/**
 * Holds the single Otto Bus that these event classes are posted on.
 */
public class BusHandler {
    private static BusHandler mInstance;
    private Bus bus;

    public BusHandler() {
        // A default Otto Bus enforces the main thread for register and post.
        bus = new Bus();
    }

    /**
     * Get singleton instance of {@link BusHandler}.
     *
     * @return instance of {@link BusHandler}
     */
    public static BusHandler getInstance() {
        // Created lazily on the first call.
        if (mInstance == null) {
            mInstance = new BusHandler();
        }
        return mInstance;
    }

    /**
     * Return {@link Bus} object contained in this class instance.
     *
     * @return bus object
     */
    public Bus getBus() {
        return bus;
    }
}
