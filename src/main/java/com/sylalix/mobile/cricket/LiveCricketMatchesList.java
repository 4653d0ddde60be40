/*
 * Holds HomeCricketCard items in a LinkedList together with an etag string. addItem appends in
 * arrival order, and setList replaces the stored list reference instead of copying items.
 */
package com.sylalix.mobile.cricket;

import java.util.LinkedList;
import java.util.List;

public class LiveCricketMatchesList {
    List<HomeCricketCard> list = new LinkedList<>();

    public String etag;
    final static long serialVersionUID = 9223372036854775806L;

    public void addItem(HomeCricketCard match) {
        list.add(match);
    }

    public String getEtag() {
        return etag;
    }

    public List<HomeCricketCard> getList() {
        return list;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setList(List<HomeCricketCard> list) {
        this.list = list;
    }
}
