// Stand-in for the ralnofen network SDK (proprietary, not served by any registry): rates the current connection from the platform's network capabilities.
package com.ralnofen.sdk.network.connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

public final class ConnectionManager {

    private static final ConnectionManager INSTANCE = new ConnectionManager();

    private ConnectionManager() {
    }

    public static ConnectionManager getInstance() {
        return INSTANCE;
    }

    /** The active network's downstream bandwidth as a ConnectionSpeed; SLOW with no network. */
    public ConnectionSpeed getCurrentConnectionSpeed(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm != null ? cm.getActiveNetwork() : null;
        NetworkCapabilities capabilities = network != null ? cm.getNetworkCapabilities(network) : null;
        return speedOf(capabilities);
    }

    static ConnectionSpeed speedOf(NetworkCapabilities capabilities) {
        if (capabilities == null) {
            return ConnectionSpeed.SLOW;
        }
        return ConnectionSpeed.fromKbps(capabilities.getLinkDownstreamBandwidthKbps());
    }

    static ConnectionType typeOf(Context context, NetworkCapabilities capabilities) {
        if (capabilities == null) {
            return ConnectionType.NO_CONNECTION;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return ConnectionType.WI_FI;
        }
        if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return ConnectionType.UNKNOWN;
        }
        if (context == null) {
            return ConnectionType.UNKNOWN;
        }
        int networkType;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            networkType = tm != null ? tm.getDataNetworkType() : TelephonyManager.NETWORK_TYPE_UNKNOWN;
        } catch (SecurityException e) {
            // Reading the radio type needs READ_PHONE_STATE.
            return ConnectionType.UNKNOWN;
        }
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return ConnectionType.TWO_G;
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return ConnectionType.TWO_C;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return ConnectionType.THREE_G;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return ConnectionType.THREE_C;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return ConnectionType.FOUR_G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return ConnectionType.FIVE_G;
            default:
                return ConnectionType.UNKNOWN;
        }
    }
}
