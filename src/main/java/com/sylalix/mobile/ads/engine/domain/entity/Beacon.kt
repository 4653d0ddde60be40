/*
 * Parcelable entity carrying a beacon's tracking URLs, one arbitrary URL plus internal and
 * external lists.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import android.os.Parcelable

import com.sylalix.mobile.ads.engine.core.Entity

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Beacon(
        val arbitraryUrl: String? = null,
        val internalUrls: List<String>? = null,
        val externalUrls: List<String>? = null
) : Entity(), Parcelable {
    /**
     * Only the two URL lists count, so beacons that differ only in arbitraryUrl are equal and
     * share a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Beacon

        if (internalUrls != other.internalUrls) return false
        if (externalUrls != other.externalUrls) return false

        return true
    }

    override fun hashCode(): Int {
        var result = internalUrls?.hashCode() ?: 0
        result = 31 * result + (externalUrls?.hashCode() ?: 0)
        return result
    }

}
