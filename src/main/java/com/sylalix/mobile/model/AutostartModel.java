/*
 * Holds a list of ComponentDetails entries, each pairing a class name with a component string.
 */
package com.sylalix.mobile.model;

import java.util.List;

public class AutostartModel {

    List<ComponentDetails> components;

    public List<ComponentDetails> getComponents() {
        return components;
    }

    public void setComponents(List<ComponentDetails> components) {
        this.components = components;
    }
}
