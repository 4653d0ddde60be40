/*
 * Callback contract that passes a size and a current page number to its implementer.
 */
package com.sylalix.mobile.detailed;

public interface HomeViewPager {

    void sendPoToViewPager(int size, int curPage);
}
