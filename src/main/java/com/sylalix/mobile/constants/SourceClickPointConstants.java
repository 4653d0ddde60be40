/*
 * Fixed string labels for click origins: five bottom navigation bar tabs and the back button.
 */
package com.sylalix.mobile.constants;

/**
 * Fields in an interface are implicitly public static final, so these modifiers add nothing.
 */
public interface SourceClickPointConstants
{

    public static final String CLICK_NAV_HOME = "bottom_navbar_home";
    public static final String CLICK_NAV_FOLLOWING = "bottom_navbar_following";
    public static final String CLICK_NAV_SHORTS = "bottom_navbar_shorts";
    public static final String CLICK_NAV_DISCOVER = "bottom_navbar_discover";
    public static final String CLICK_NAV_NEARBY = "bottom_navbar_nearby";
    public static final String CLICK_BACK_BUTTON = "back_button";
}
