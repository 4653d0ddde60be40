/*
 * Rates the device's active network in kbps from fixed per-type figures and answers whether it
 * meets a caller's threshold. Both static methods read the active NetworkInfo from
 * ConnectivityManager and then branch on its type. Wi-Fi uses the current link speed reported by
 * WifiManager, and mobile uses a table keyed by the TelephonyManager subtype. The two methods each
 * carry their own copy of the same table, so changing one figure needs the matching change in the
 * other. They keep no state and need no call order.
 */
package com.sylalix.mobile.other;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class Connectivity {

    /**
     * Estimates the speed of the active network in kbps.
     *
     * @param context
     * @return estimated speed in kbps, or 0 if not connected or the type is not rated
     */
    public static int getNetworkSpeed(Context context) {
        // Stays 0 when there is no connected network, when the type is neither Wi-Fi nor mobile,
        // or when the mobile subtype has no case below.
        int nwType = 0;
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nwInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // must come before isConnected.
        if (nwInfo != null && nwInfo.isConnected()) {
            int subType = nwInfo.getSubtype();
            int type = nwInfo.getType();
            if(type==ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();

                // getLinkSpeed reports Mbps, and multiplying by 1024 gives kbps; for example, a 54
                // Mbps link yields 55296.
                nwType = wifiInfo.getLinkSpeed()*1024;
            } else if(type==ConnectivityManager.TYPE_MOBILE) {
                // Fixed kbps estimate per radio technology, e.g. UMTS gives 400 and LTE gives
                // 10240; subtypes not listed leave the result at 0.
                switch (subType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        nwType = 100;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        nwType = 50;
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        nwType = 400;
                        break;
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        nwType = 14;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        nwType = 400;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        nwType = 600;
                        break;
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        nwType = 50;
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        nwType = 2048;
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        nwType = 700;
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        nwType = 1024;
                        break;
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        nwType = 25;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        nwType = 5120;
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        nwType = 10240;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        nwType = 1024;
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        nwType = 10240;
                        break;
                }
            }
        }
        return nwType;
    }

    /**
     * Checks for connectivity and Network speed
     *
     * @param kbits speed in kilobits per second
     * @param context Activity context
     * @return true if connected at kbits or faster, or connected on a network type that is not rated
     */
    public static boolean isConnectedFast(Context context,int kbits) {

        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nwInfo = cm.getActiveNetworkInfo();

        // Fetched before the connection check but only read in the Wi-Fi branch.
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (nwInfo != null && nwInfo.isConnected()) {
            int subType = nwInfo.getSubtype();
            int type = nwInfo.getType();
            if(type==ConnectivityManager.TYPE_WIFI) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // Wi-Fi passes only when the link speed in kbps is strictly above kbits, whereas
                // the mobile cases below accept equality; e.g. a 1 Mbps link (1024) against kbits
                // of 1024 returns false.
                if( ( wifiInfo.getLinkSpeed()*1024 ) > kbits) {
                    return true;
                } else {
                    return false;
                }
            } else if(type==ConnectivityManager.TYPE_MOBILE) {
                // Each case compares the same figure that getNetworkSpeed assigns; for kbits of
                // 500, UMTS (400) returns false and HSDPA (2048) returns true.
                switch (subType) {

                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        return (50 >= kbits);
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        return (14 >= kbits);
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        return (50 >= kbits);
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        return (400 >= kbits);
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        return (600 >= kbits);
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        return (100 >= kbits);
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        return (2048 >= kbits);
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        return (700 >= kbits);
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        return (1024 >= kbits);
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        return (400 >= kbits);

                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        return (1024 >= kbits);
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        return (5120 >= kbits);
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return (10240 >= kbits);
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return (25 >= kbits);
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return (10240 >= kbits);
                    // Unknown
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    default:
                        return true;
                }
            }
        } else {
            // With no active network, or one that is not connected, the answer is always false.
            return false;
        }

        // Reached for a connected network that is neither Wi-Fi nor mobile, which counts as fast.
        return true;
    }
}
