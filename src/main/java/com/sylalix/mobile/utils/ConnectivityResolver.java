/*
 * Maps the current connection to a short label. A speed event cached on the app context takes
 * precedence. Without one, ConnectivityManager is asked about Wi-Fi first and then mobile, whose
 * subtype picks the generation. The last label is kept in a static field, so later callers get an
 * answer at once while a fresh label is computed on the app context's worker.
 */
package com.sylalix.mobile.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import com.sylalix.mobile.analytics.CrashlyticsLogger;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appbase.ThrowableX;
import com.ralnofen.sdk.network.connection.ConnectionSpeedEvent;

import java.util.Locale;

/**
 * Resolves current connection type
 */

public class ConnectivityResolver {

    /**
     * Null until the first call; after that it holds the latest label, which the worker rewrites.
     */
    private static String cachedNetworkValue;

    /**
     * Returns current data connection type as one of 2g,3g,wifi,4g,5g or unknown
     */
    public static String getNetworkValue() {
        // Only the first call computes on the caller's thread. Later calls return the previous
        // label and queue a refresh, so a network change shows up one call late. After moving from
        // wifi to LTE, for example, the next call still returns wifi.
        if (cachedNetworkValue != null){
            AppContext.getInstance().worker.post(() -> {
                cachedNetworkValue = getNetworkValueInternal();
            });
        } else {
            cachedNetworkValue = getNetworkValueInternal();
        }

        return cachedNetworkValue;
    }

    @NonNull
    private static String getNetworkValueInternal() {
        ConnectionSpeedEvent connectionSpeedEvent = AppContext.getInstance().cachedConnectionSpeedEvent;
        if (connectionSpeedEvent != null) {
            switch (AppContext.getInstance().cachedConnectionSpeedEvent.connectionType) {
                // TWO_C and THREE_C map together with TWO_G and THREE_G; any other connection type
                // is logged and reported as unknown.
                case WI_FI:
                    return "wifi";
                case TWO_G:
                case TWO_C:
                    return "2g";
                case THREE_G:
                case THREE_C:
                    return "3g";
                case FOUR_G:
                    return "4g";
                case FIVE_G:
                    return "5g";
                default: {
                    CrashlyticsLogger.log(String.format(Locale.US, "Unknown network"));
                    return "unknown";
                }
            }
        } else {
            try {
                ConnectivityManager cm = (ConnectivityManager)AppContext.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
                // Wi-Fi is checked before mobile, so a device connected to both reports wifi.
                NetworkInfo activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo activeNetwork2G = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    return "wifi";
                } else if (activeNetwork2G != null && activeNetwork2G.isConnected()) {
                    switch (activeNetwork2G.getSubtype()) {

                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                            return "2g";

                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            return "3g";

                        case TelephonyManager.NETWORK_TYPE_LTE:
                            return "4g";

                        // Subtypes not listed here are logged with their numeric code and name and
                        // reported as unknown, so this path never yields 5g.
                        default:
                            CrashlyticsLogger.log(String.format(Locale.US, "Unknown network : type - %d name - %s", activeNetwork2G.getSubtype(), activeNetwork2G.getSubtypeName()));
                            return "unknown";
                    }
                } else {
                    return "unknown";
                }
            } catch (Exception e) {
                ThrowableX.printStackTraceIfDebug(e);
                return "unknown";
            }
        }
    }
}
