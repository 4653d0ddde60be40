/*
 * Declares one callback, onTick, taking no arguments and returning nothing.
 */
package com.sylalix.mobile.cricket.cricketviews;

public interface CounterListener {
    public void onTick();
}
