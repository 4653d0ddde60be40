/*
 * Setter-only holder that pairs an untyped list object with an int type code.
 */
package com.sylalix.mobile.other;

public class CommonBucket {
    private Object list;
    private int type;

    public void setList(Object list) {
        this.list = list;
    }

    public void setType(int type) {
        this.type = type;
    }
}
