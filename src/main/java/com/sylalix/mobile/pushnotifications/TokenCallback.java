package com.sylalix.mobile.pushnotifications;

/**
 * Receives the push token once it has been fetched.
 */
public interface TokenCallback {

    void retrieveToken(String token);
}
