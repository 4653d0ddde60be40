// Stand-in for the MoEngage SDK (not served by any registry): the attributes of a tracked event.
package com.moengage.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class Properties {

    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private boolean interactive = true;

    public Properties addAttribute(String name, Object value) {
        if (name != null) {
            attributes.put(name, value);
        }
        return this;
    }

    public Properties setNonInteractive() {
        interactive = false;
        return this;
    }

    @Override
    public String toString() {
        return "Properties" + attributes + (interactive ? "" : " (non-interactive)");
    }
}
