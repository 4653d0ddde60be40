/*
 * Callback that hands a single string result back to its caller.
 */
package com.sylalix.mobile.community.interfaces;

public interface FbGoogleCallBack {
    public void callback(String callback);
}
