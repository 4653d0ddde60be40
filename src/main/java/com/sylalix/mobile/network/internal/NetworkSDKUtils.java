/*
 * Returns the current connection type string from ConnectionInfoHelper; the Application argument
 * is accepted but never read.
 */
package com.sylalix.mobile.network.internal;

import android.app.Application;

import com.sylalix.mobile.bwutil.helper.info.ConnectionInfoHelper;

import org.jetbrains.annotations.NotNull;

public class NetworkSDKUtils {

    @NotNull
    public static String getActiveNetworkInfoStr(@NotNull Application application) {
        return ConnectionInfoHelper.getConnectionType();
    }

}
