/*
 * Navigation event that pairs a NavigationEnum destination with a flag for an offline post. Both
 * values are set in the constructor.
 */
package com.sylalix.mobile.messaging.event;

public class NavigationEventOffline {
    private NavigationEnum navigationEnum;
    /**
     * The constructor always overwrites this default, so only setOfflinePost can change the flag
     * afterwards.
     */
    private boolean isOfflinePost = false;

    public NavigationEventOffline(NavigationEnum navigationEnum, boolean offlinePost) {
        this.navigationEnum = navigationEnum;
        this.isOfflinePost = offlinePost;
    }

    public NavigationEnum getNavigationEnum() {
        return navigationEnum;
    }

    public boolean isOfflinePost() {
        return isOfflinePost;
    }

    public void setOfflinePost(boolean offlinePost) {
        isOfflinePost = offlinePost;
    }

    public void setTabEnum(NavigationEnum navigationEnum) {
        this.navigationEnum = navigationEnum;
    }
}
