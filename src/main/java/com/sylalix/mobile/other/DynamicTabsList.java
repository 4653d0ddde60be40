/*
 * Mutable holder for an ordered list of DynamicTab entries plus the etag that came with them.
 * addItem appends to the end, and setList stores the caller's list itself, so later changes
 * through either reference affect both.
 */
package com.sylalix.mobile.other;

import java.util.LinkedList;
import java.util.List;

public class DynamicTabsList {
    static final long serialVersionUID = 9223372036854775806L;
    List<DynamicTab> list = new LinkedList<DynamicTab>();
    public String etag;

    public void addItem(DynamicTab item) {
        this.list.add(item);
    }

    public String getEtag() {
        return etag;
    }

    public List<DynamicTab> getList() {
        return list;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setList(List<DynamicTab> list) {
        this.list = list;
    }
}
