// Stand-in for the MoEngage SDK (not served by any registry): the stored push tokens.
package com.moengage.core.model;

public class PushTokens {

    private final String oemToken;

    public PushTokens(String oemToken) {
        this.oemToken = oemToken;
    }

    public String getOemToken() {
        return oemToken;
    }
}
