// Stand-in for the ralnofen network SDK (proprietary, not served by any registry): the kind of the current network connection.
package com.ralnofen.sdk.network.connection;

public enum ConnectionType {
    WI_FI,
    TWO_G,
    TWO_C,
    THREE_G,
    THREE_C,
    FOUR_G,
    FIVE_G,
    UNKNOWN,
    NO_CONNECTION
}
