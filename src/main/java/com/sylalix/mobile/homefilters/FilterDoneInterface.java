/*
 * Callbacks a filter screen uses to report done, clear or back.
 */
package com.sylalix.mobile.homefilters;

public interface FilterDoneInterface {
    void filterDone();
    void filterClear();
    void filterBack();
}
