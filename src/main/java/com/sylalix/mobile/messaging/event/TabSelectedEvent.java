/*
 * Event carrying the TabEnum of a selected tab.
 */
package com.sylalix.mobile.messaging.event;

import com.sylalix.mobile.other.TabEnum;

public class TabSelectedEvent {
    private TabEnum tabEnum;

    public TabSelectedEvent(TabEnum tabEnum) {
        this.tabEnum = tabEnum;
    }

    public TabEnum getTabEnum() {
        return tabEnum;
    }

    public void setTabEnum(TabEnum tabEnum) {
        this.tabEnum = tabEnum;
    }
}
