// Stand-in for the ralnofen network SDK (proprietary, not served by any registry): the default-network callback that posts a ConnectionSpeedEvent on NetworkSDK.bus() at each change.
package com.ralnofen.sdk.network.connection;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import com.ralnofen.sdk.network.NetworkSDK;

public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {

    private static DefaultNetworkCallback instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DefaultNetworkCallback() {
    }

    public static synchronized DefaultNetworkCallback getInstance() {
        if (instance == null) {
            instance = new DefaultNetworkCallback();
        }
        return instance;
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        post(new ConnectionSpeedEvent(ConnectionManager.typeOf(NetworkSDK.getContext(), capabilities),
                ConnectionManager.speedOf(capabilities)));
    }

    @Override
    public void onLost(Network network) {
        post(new ConnectionSpeedEvent(ConnectionType.NO_CONNECTION, ConnectionSpeed.SLOW));
    }

    private void post(final ConnectionSpeedEvent event) {
        // Otto's bus is confined to the main thread; network callbacks arrive on a binder thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                NetworkSDK.bus().post(event);
            }
        });
    }
}
