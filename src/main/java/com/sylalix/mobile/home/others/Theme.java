/*
 * Names the two display themes, day and dark.
 */
package com.sylalix.mobile.home.others;

public enum Theme {
    DAY,
    DARK
}
