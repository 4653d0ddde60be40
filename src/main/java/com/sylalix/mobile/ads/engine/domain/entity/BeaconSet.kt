/*
 * Holds an optional Beacon for each ad lifecycle event: response, fallback request, creation,
 * impression, click, time spent on the call-to-action page and error. Equality and hashing compare
 * all seven beacons, and toString reports only which beacons are present.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.core.Entity

data class BeaconSet(
    val responded: Beacon? = null,
    val fallbackAdRequested: Beacon? = null,
    val created: Beacon? = null,
    val impression: Beacon? = null,
    val click: Beacon? = null,
    val ctaPageTimeSpent: Beacon? = null,
    val error: Beacon? = null
) : Entity() {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as BeaconSet

    if (fallbackAdRequested != other.fallbackAdRequested) return false
    if (impression != other.impression) return false
    if (created != other.created) return false
    if (error != other.error) return false
    if (click != other.click) return false
    if (ctaPageTimeSpent != other.ctaPageTimeSpent) return false
    if (responded != other.responded) return false

    return true
  }

  /**
   * Folds the seven beacon hashes in the same order equals checks them, using 0 for each absent
   * beacon, so equal sets always hash alike.
   */
  override fun hashCode(): Int {
    var result = fallbackAdRequested?.hashCode() ?: 0
    result = 31 * result + (impression?.hashCode() ?: 0)
    result = 31 * result + (created?.hashCode() ?: 0)
    result = 31 * result + (error?.hashCode() ?: 0)
    result = 31 * result + (click?.hashCode() ?: 0)
    result = 31 * result + (ctaPageTimeSpent?.hashCode() ?: 0)
    result = 31 * result + (responded?.hashCode() ?: 0)
    return result
  }

    /**
     * Prints presence flags instead of beacon contents; a set holding only click gives click=true
     * and false for the other six.
     */
    override fun toString() = buildString {
      append("BeaconSet")
      append("(responded=").append(responded != null)
      append(", fallbackAdRequested=").append(fallbackAdRequested != null)
      append(", created=").append(created != null)
      append(", impression=").append(impression != null)
      append(", click=").append(click != null)
      append(", ctaPageTimeSpent=").append(ctaPageTimeSpent != null)
      append(", error=").append(error != null)
      append(")")
    }
}
