/*
 * Holds one untyped Object, read through getObject.
 */
package com.sylalix.mobile.community.model;

public class MarkerItem {
    private Object object;

    public Object getObject() {
        return object;
    }
}
