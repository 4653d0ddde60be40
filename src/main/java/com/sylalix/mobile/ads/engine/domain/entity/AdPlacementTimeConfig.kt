/*
 * Holds ad timing rules for a time span and counts how many ads fit in a given length.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.core.Entity

data class AdPlacementTimeConfig(val startTimeInMs: Long = 0, val intervalInMs: Long = 0,
                                 val displayTimeInMs: Long = 0, val maxNoOfAds: Int = 0) : Entity() {
    fun possibleNoOfAds(length: Long): Int {
        var noOfAds: Int = 0
        var possibleTimeBetweenTwoAds = 0L
        // Each pass adds one display-plus-interval slot. For example, start 1000, display 5000,
        // interval 10000, length 30000 and max 3 give 2 ads.
        while (possibleTimeBetweenTwoAds < length - startTimeInMs && noOfAds < maxNoOfAds) {
            possibleTimeBetweenTwoAds += displayTimeInMs + intervalInMs
            noOfAds += 1
        }
        return Math.min(noOfAds, maxNoOfAds)
    }
}
