/*
 * Event naming a single NavigationEnum destination.
 */
package com.sylalix.mobile.messaging.event;

public class NavigationEvent {
    private NavigationEnum navigationEnum;

    public NavigationEvent(NavigationEnum navigationEnum) {
        this.navigationEnum = navigationEnum;
    }

    public NavigationEnum getNavigationEnum() {
        return navigationEnum;
    }

    /**
     * Replaces the destination carried by the event.
     */
    public void setTabEnum(NavigationEnum navigationEnum) {
        this.navigationEnum = navigationEnum;
    }
}
