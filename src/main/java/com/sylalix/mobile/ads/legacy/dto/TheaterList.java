/*
 * Holds a titled list of Theater entries plus an etag string, filled one item at a time through
 * addItem or replaced whole with setList.
 */
package com.sylalix.mobile.ads.legacy.dto;

import java.util.LinkedList;
import java.util.List;

public class TheaterList {
    public String etag;
    String title;
    /**
     * Starts as an empty LinkedList. After setList, addItem appends to whatever list was passed
     * in, and a null list makes addItem throw.
     */
    List<Theater> list = new LinkedList<Theater>();

    public void addItem(Theater t) {
        this.list.add(t);
    }

    public String getEtag() {
        return etag;
    }

    public List<Theater> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setList(List<Theater> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
