package com.sylalix.mobile.remoteconfig.model;

/**
 * One remote config entry: a config key, the language it applies to, and its value held as a
 * RemoteConfigValuePair.
 */
public class RemoteConfig {

    private String key;
    private String language;
    private RemoteConfigValuePair value;

    public String getKey() {
        return key;
    }

    public String getLanguage() {
        return language;
    }

    public RemoteConfigValuePair getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setValue(RemoteConfigValuePair value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Builds a readable form of the entry for logging; the value part relies on
        // RemoteConfigValuePair's own toString.
        return "RemoteConfig{" +
                "key='" + key + '\'' +
                ", language='" + language + '\'' +
                ", value=" + value +
                '}';
    }
}
