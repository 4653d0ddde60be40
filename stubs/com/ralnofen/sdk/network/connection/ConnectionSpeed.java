// Stand-in for the ralnofen network SDK (proprietary, not served by any registry): the quality of the current connection, by its downstream bandwidth.
package com.ralnofen.sdk.network.connection;

public enum ConnectionSpeed {
    SLOW,
    AVERAGE,
    GOOD,
    FAST;

    /** Upper bounds in kbit/s: up to 200 slow, up to 2000 average, up to 4000 good, above that fast. */
    static ConnectionSpeed fromKbps(int kbps) {
        if (kbps <= 200) {
            return SLOW;
        } else if (kbps <= 2000) {
            return AVERAGE;
        } else if (kbps <= 4000) {
            return GOOD;
        }
        return FAST;
    }
}
