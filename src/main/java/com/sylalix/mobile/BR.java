/*
 * Holds a single zero-valued constant, _all, and no other state.
 */
package com.sylalix.mobile;

public class BR {
    public BR() {
    }

    public static final int _all = 0;
}
