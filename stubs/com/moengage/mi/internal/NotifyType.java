// Stand-in for the MoEngage SDK (not served by any registry): the kind of a non-MoEngage Mi push message (used by the in-tree mi.internal code).
package com.moengage.mi.internal;

public enum NotifyType {
    NOTIFICATION_CLICK,
    PASS_THROUGH_MESSAGE
}
