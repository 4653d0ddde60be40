/*
 * Describes an ad unit from an external ad source: an optional id, an optional list of sizes and a
 * list of extra key-value strings. Two units are equal when all three of these match.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.core.Entity

data class ExternalAdSourceAdUnit(
    val adUnitId : String? = null,
    val adSizes : ArrayList<Size>? = null,
    val extraKeyValuePairs: List<String> = listOf()
): Entity() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ExternalAdSourceAdUnit

        if (adUnitId != other.adUnitId) return false
        if (adSizes != other.adSizes) return false
        if (extraKeyValuePairs != other.extraKeyValuePairs) return false

        return true
    }

    /**
     * Starts from the Entity hash and folds in each field with the usual multiply-by-31 step,
     * where a null id or a null size list adds 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (adUnitId?.hashCode() ?: 0)
        result = 31 * result + (adSizes?.hashCode() ?: 0)
        result = 31 * result + extraKeyValuePairs.hashCode()
        return result
    }
}
