package com.sylalix.mobile.bwutil.helper.info;

import com.sylalix.mobile.utils.Util;

import org.jetbrains.annotations.NotNull;

/**
 * Read out the type of network connection the device currently uses
 */
public class ConnectionInfoHelper {

    /**
     * Passes Util.getNetworkValue through unchanged, with no fallback here.
     */
    @NotNull
    public static String getConnectionType() {
    return Util.getNetworkValue();
    }
}
