/*
 * Event asking for content to be refreshed. It carries a TabEnum and an integer status whose
 * meaning is decided by the code that sends and handles it.
 */
package com.sylalix.mobile.messaging.event;

import com.sylalix.mobile.other.TabEnum;

public class RefreshContentEvent {
    private TabEnum tabEnum;
    private int status;

    public RefreshContentEvent(TabEnum tabEnum, int status) {
        this.tabEnum = tabEnum;
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public TabEnum getTabEnum() {
        return tabEnum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTabEnum(TabEnum tabEnum) {
        this.tabEnum = tabEnum;
    }
}
