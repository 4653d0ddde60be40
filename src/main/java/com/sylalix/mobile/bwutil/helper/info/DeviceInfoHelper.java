/*
 * Returns the cellular operator name by handing the given Application to a Utils lookup; it keeps
 * no state.
 */
package com.sylalix.mobile.bwutil.helper.info;

import android.app.Application;

import com.sylalix.mobile.utils.Utils;

import org.jetbrains.annotations.NotNull;

/**
 * Read out carrier information
 */
public class DeviceInfoHelper {

    @NotNull
    public static String getOperatorName(@NotNull Application application) {
        return Utils.getCellularOperatorName(application);
    }
}
