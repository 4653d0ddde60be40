package com.sylalix.mobile.remoteconfig;

/**
 * String constants for remote config values: ad network types, list ad layout styles and app
 * update levels.
 */
public class RemoteConfigParamValues {
    /**
     * Names of ad networks.
     */
    public static final String AD_NETWORK_TYPE_ADMOB = "admob";
    public static final String AD_NETWORK_TYPE_ADMOB_ADVANCED = "admob_advanced";
    public static final String AD_NETWORK_TYPE_AMPIRI = "ampiri";

    /**
     * Names of layout styles for list ads.
     */
    public static final String LIST_ADS_LAYOUT_STYLE_LITE = "lite";
    public static final String LIST_ADS_LAYOUT_STYLE_ULTRA = "ultra";

    /**
     * Levels of app update requirement.
     */
    public static final String APP_UPDATE_MANDATORY = "mandatory";
    public static final String APP_UPDATE_NOT_REQUIRED = "notrequired";
    public static final String APP_UPDATE_OPTIONAL = "optional";
}
