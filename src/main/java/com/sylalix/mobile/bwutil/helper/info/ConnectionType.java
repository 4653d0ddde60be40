package com.sylalix.mobile.bwutil.helper.info;

/**
 * Information about User Connection type
 */
public enum ConnectionType {
    WI_FI("w"),
    TWO_G("2G"),
    TWO_C("2C"),
    THREE_C("3C"),
    THREE_G("3G"),
    FOUR_G("4G"),
    NO_CONNECTION("0");

    private String connectionType;

    ConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    /**
     * Returns enum type for connection type string, or NO_CONNECTION if none matches
     */
    public static ConnectionType fromName(String name) {
        // Comparison ignores case, so "4g" matches FOUR_G and "W" matches WI_FI.
        for (ConnectionType type : ConnectionType.values()) {
            if (type.connectionType.equalsIgnoreCase(name)) {
                return type;
            }
        }

        // Reached for null or unknown names, since equalsIgnoreCase(null) returns false.
        return NO_CONNECTION;
    }
    /**
     *
     * @return  w, 2G, 2C, 3C, 3G, 4G or 0, depending on what type of Network the user is connected to
     */
    public String getConnectionType() {
        return connectionType;
    }
}
