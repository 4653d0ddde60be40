package com.sylalix.mobile.ads.datacollection.utils;

import java.util.List;

public class CommonUtils {
    /**
     * Appends the item, then drops the oldest items until at most limit remain. For example, with
     * limit 2, adding c to [a, b] leaves [b, c].
     */
    public static <T> void addItemToListWithLimit(List<T> list, T item, int limit) {
        if (list == null) {
            return;
        }
        list.add(item);
        while (list.size() > Math.max(limit, 0)) {
            list.remove(0);
        }
    }
}
