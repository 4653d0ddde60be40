/*
 * Declares an empty class whose only member is a no-argument constructor.
 */
package com.sylalix.mobile.home.ticker.other;

public class TickerSlider {

    public TickerSlider() {

    }
}
