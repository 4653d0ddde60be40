/*
 * Holds the mutable state for rotating cricket sponsors: the switch delay (3000 ms by default),
 * the next sponsor index, two optional switch listeners and a scheduler-running flag.
 */
package com.sylalix.mobile.livescore.sponsorswitcher

import com.sylalix.mobile.livescore.LiveScoreRefreshHandler

data class SponsorSwitchHelper(var sponsorSwitchDelayMilli: Long = 3000L,
                          var nextSponsorPosition: Int = 0,
                          var sponsorSwitchListener: LiveScoreRefreshHandler.CricketSponsorSwitchListener? = null,
                          var tempSponsorSwitchListener: LiveScoreRefreshHandler.CricketSponsorSwitchListener? = null,
                          var isSponsorSchedulerRunning:Boolean = false)
