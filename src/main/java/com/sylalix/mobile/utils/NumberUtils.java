package com.sylalix.mobile.utils;

import android.text.TextUtils;

import com.sylalix.mobile.community.model.MapPost;
import com.sylalix.mobile.community.model.MarkerItem;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NumberUtils {
    /**
     * Counts MapPost category ids and skips other objects. A null category id counts as a key.
     * Returns null when there is no MapPost. A tie goes to whichever key the HashMap iterates
     * first, which is unspecified.
     */
    public static String findMaxRepeatingNumber(Collection<MarkerItem> items) {
        int maxCount = 0;
        String maxRepletetiveValue = null;
        Map<String, Integer> map = new HashMap<>(items.size());
        for (MarkerItem markerItem : items) {
            Object object = markerItem.getObject();
            if (object instanceof MapPost) {
                MapPost mapPost = (MapPost) object;
                String categoryId = mapPost.getCategoryId();
                int count;
                if (map.containsKey(categoryId)) {
                    count = map.get(categoryId);
                } else {
                    count = 0;
                }
                count++;
                map.put(categoryId, count);
            }
        }

        Set<String> keySet = map.keySet();
        for (String key : keySet) {
            if (map.get(key) > maxCount) {
                maxCount = map.get(key);
                maxRepletetiveValue = key;
            }
        }

        return maxRepletetiveValue;
    }

    public static String increment(String count) {
        return increment(count, 1);
    }

    /**
     * Empty input yields delta, but non-numeric input yields 0. The sum can overflow and wrap.
     */
    public static int incrementByDelta(String count, int delta) {
        if (TextUtils.isEmpty(count)) {
            return delta;
        } else {
            int result;
            try {
                result = Integer.parseInt(count);
            } catch (Exception ex) {
                return 0;
            }
            return result + delta;
        }
    }

    /**
     * "5" with 2 gives "7". Empty input gives the delta as a string. Non-numeric input such as
     * "abc" is returned unchanged.
     */
    public static String increment(String count, int delta) {
        if (TextUtils.isEmpty(count)) {
            return String.valueOf(delta);
        } else {
            String result = count;
            try {
                int v = Integer.parseInt(result);
                result = String.valueOf(v + delta);
            } catch (Exception ex) {
                //ignore
            }
            return result;
        }
    }

    /**
     * Changes arr in place. Values must be non-negative and every arr[i] % k must be a valid
     * index. Adding k keeps each remainder, so updated cells still map correctly. Example:
     * {1,2,1}, n=3, k=3 becomes {1,8,4}, and 1, the index of 8, is returned.
     */
    public static int findMaxRepeatingNumber(int arr[], int n, int k) {
        // Iterate though input array, for every element
        // arr[i], increment arr[arr[i]%k] by k
        for (int i = 0; i < n; i++)
            arr[arr[i] % k] += k;

        // Find index of the maximum element
        int max = arr[0], result = 0;
        for (int i = 1; i < n; i++) {
            if (arr[i] > max) {
                max = arr[i];
                result = i;
            }
        }

        // Return the index of the maximum element, the most repeating number
        return result;
    }
}
