/*
 * Holds an ordered list of ExploreItem entries with its etag and offers a membership test that
 * matches on id alone.
 */
package com.sylalix.mobile.other;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.LinkedList;
import java.util.List;

public class ExploreList {
    static final long serialVersionUID = 9223372036854775806L;
    List<ExploreItem> list = new LinkedList<ExploreItem>();
    public String etag;

    public void addItem(ExploreItem item) {
        this.list.add(item);
    }

    /**
     * Returns false for an empty or null list, a null item, or an item whose id is empty.
     * Otherwise it scans the entries in order, so an item with id "7" matches any entry whose id
     * is "7", whatever its name.
     */
    public boolean contains(ExploreItem item) {
        if (CollectionUtils.isEmpty(list) || item == null || TextUtils.isEmpty(item.getId()))
            return false;

        for (ExploreItem i : list) {
            if (item.getId().equals(i.getId()))
                return true;

        }
        return false;
    }

    public String getEtag() {
        return etag;
    }

    public List<ExploreItem> getList() {
        return list;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setList(List<ExploreItem> list) {
        this.list = list;
    }
}
