package com.sylalix.mobile.capturephonenumber.core

import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Truncates both calendars to midnight in place, so the caller's instances are modified.
 */
fun Calendar.diffInDays(other: Calendar): Int {
    setTimeTo12am()
    other.setTimeTo12am()
    // abs makes the order of the two calendars irrelevant.
    val diff: Long = abs(this.timeInMillis - other.timeInMillis)
    // diff is in milliseconds; divide by the milliseconds in a day, rounding to the nearest day
    return ((TimeUnit.DAYS.toDays(diff) + 43200000L) / 86400000L).toInt()
}

private fun Calendar.setTimeTo12am() {
    this.set(Calendar.HOUR_OF_DAY, 0)
    this.set(Calendar.MINUTE, 0)
    this.set(Calendar.SECOND, 0)
    this.set(Calendar.MILLISECOND, 0)
}
