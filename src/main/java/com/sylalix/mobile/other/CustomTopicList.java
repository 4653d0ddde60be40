/*
 * Holds an etag together with an ordered list of CustomTopic entries.
 */
package com.sylalix.mobile.other;

import java.util.LinkedList;
import java.util.List;

public class CustomTopicList {

    static final long serialVersionUID = 9223372036854775806L;

    public String etag;

    /**
     * Starts empty so addItem works at once; setList replaces the reference, and passing null
     * there makes a later addItem throw NullPointerException.
     */
    public List<CustomTopic> list = new LinkedList<CustomTopic>();

    public void addItem(CustomTopic item) {
        list.add(item);
    }

    public String getEtag() {
        return etag;
    }

    public List<CustomTopic> getList() {
        return list;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setList(List<CustomTopic> list) {
        this.list = list;
    }
}
