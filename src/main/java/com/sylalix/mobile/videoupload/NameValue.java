/*
 * Immutable name and value pair; HurlStack's setHeaders sends each pair as a request property, in
 * list order.
 */
package com.sylalix.mobile.videoupload;

/**
 * A request header or form parameter.
 */
public class NameValue {

    private final String name;
    private final String value;

    public NameValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
