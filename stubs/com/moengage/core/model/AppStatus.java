// Stand-in for the MoEngage SDK (not served by any registry): install or update status.
package com.moengage.core.model;

public enum AppStatus {
    INSTALL,
    UPDATE
}
