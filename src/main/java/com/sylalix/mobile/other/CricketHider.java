/*
 * Declares one no-argument callback for implementers to supply, with no behaviour of its own.
 */
package com.sylalix.mobile.other;

public interface CricketHider {
    void hideCrcketCard();

}
