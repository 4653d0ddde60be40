package com.sylalix.mobile.remoteconfig.model;

import java.util.Arrays;

/**
 * Holds a response of remote config entries along with an etag string; toString shows the entries
 * but leaves out the etag.
 */
public class RemoteConfigResponse {

    private RemoteConfig[] configs;
    private String etag;

    public RemoteConfig[] getConfigs() {
        return configs;
    }

    public String getEtag() {
        return etag;
    }

    public void setConfigs(RemoteConfig[] configs) {
        this.configs = configs;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    @Override
    public String toString() {
        // Arrays.toString prints "null" when configs was never set.
        return "RemoteConfigResponse{" +
                "configs=" + Arrays.toString(configs) +
                '}';
    }
}
