/*
 * Holds the string keys under which user properties are set for analytics. They cover member
 * identity and region, stored and current coordinates, a default UTM source, and device, app,
 * locale and notification details. Every value is a lowercase snake_case literal.
 */
package com.sylalix.mobile.analytics;

/**
 * User Properties
 * Alphanumeric, underscore, cannot start with number
 */
public class UserProperties {
    public static final String MEMBER_ID = "member_id";
    public static final String MEMBER_DISTRICT = "member_district";
    public static final String MEMBER_CONSTITUENCY = "member_constituency";
    public static final String MEMBER_STATE = "member_state";
    public static final String MEMBER_MANDAL = "member_mandal";


    public static final String MEMBER_COMMUNITY_ID = "member_community_id";
    public static final String MEMBER_COMMUNITY_TYPE_ID = "member_community_type_id";
    public static final String MEMBER_ROLE_ID = "member_role_id";
    public static final String MEMBER_LATITUDE = "member_latitude";
    public static final String MEMBER_LONGITUDE = "member_longitude";
    /**
     * The current latitude and longitude have their own keys, separate from the member coordinates
     * above, so both pairs can be set side by side.
     */
    public static final String MEMBER_CURRENT_LATITUDE = "member_current_latitude";
    public static final String MEMBER_CURRENT_LONGITUDE = "member_current_longitude";

    /**
     * Any key added here should follow the same literal style as the rest, with the value matching
     * the constant's name in lowercase.
     */
    public static final String DEFAULT_UTM_SOURCE = "default_utm_source";

    public static final String DEVICE_ID = "device_id";
    public static final String DEVICE_APP_ID = "device_app_id";
    public static final String DEVICE_APP_VERSION = "device_app_version";
    public static final String DEVICE_LOCATION = "device_location";
    public static final String DEVICE_LANGUAGE_ID = "device_language_id";
    public static final String DEVICE_COUNTRY = "device_country";

    public static final String DEVICE_ANDROID_OS = "device_android_os";
    public static final String DEVICE_ANDROID_VERSION = "device_android_version";

    public static final String DEVICE_MANUFACTURER = "device_manufacturer";
    public static final String DEVICE_TIMEZONE = "device_timezone";
    public static final String DEVICE_NOTIF_STATUS = "device_notif_status";



}
