// Stand-in for the ralnofen network SDK (proprietary, not served by any registry): a change of the network connection, posted on NetworkSDK.bus().
package com.ralnofen.sdk.network.connection;

public class ConnectionSpeedEvent {

    public final ConnectionType connectionType;
    public final ConnectionSpeed connectionSpeed;

    public ConnectionSpeedEvent(ConnectionType connectionType, ConnectionSpeed connectionSpeed) {
        this.connectionType = connectionType;
        this.connectionSpeed = connectionSpeed;
    }

    @Override
    public String toString() {
        return "ConnectionSpeedEvent(" + connectionType + ", " + connectionSpeed + ")";
    }
}
