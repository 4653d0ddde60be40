// Stand-in for the MoEngage SDK (not served by any registry): notification display settings.
package com.moengage.core.config;

public class NotificationConfig {

    private final int smallIcon;
    private final int largeIcon;
    private final int notificationColor;
    private final String tone;
    private final boolean multipleNotificationInDrawerEnabled;
    private final boolean buildingBackStackEnabled;
    private final boolean largeIconDisplayEnabled;

    public NotificationConfig(int smallIcon, int largeIcon, int notificationColor, String tone,
                              boolean multipleNotificationInDrawerEnabled, boolean buildingBackStackEnabled,
                              boolean largeIconDisplayEnabled) {
        this.smallIcon = smallIcon;
        this.largeIcon = largeIcon;
        this.notificationColor = notificationColor;
        this.tone = tone;
        this.multipleNotificationInDrawerEnabled = multipleNotificationInDrawerEnabled;
        this.buildingBackStackEnabled = buildingBackStackEnabled;
        this.largeIconDisplayEnabled = largeIconDisplayEnabled;
    }
}
