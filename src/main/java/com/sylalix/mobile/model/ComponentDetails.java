/*
 * Plain holder of two strings, a class name and a component, with no JSON annotations and no
 * Parcel support.
 */
package com.sylalix.mobile.model;

public class ComponentDetails {
    private String className;
    private String component;

    public String getClassName() {
        return className;
    }

    public String getComponent() {
        return component;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setComponent(String component) {
        this.component = component;
    }
}
