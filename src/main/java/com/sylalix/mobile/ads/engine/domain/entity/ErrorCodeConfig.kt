/*
 * Holds one numeric code per ad error case, with a check for each that reports whether that code
 * has been set. Equality compares all seven fields.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.core.Entity

/*
    Configuration for Ad SDK error codes
    int value "0" means not configured
*/
data class ErrorCodeConfig(
    var OUT_STREAM_SKIP: Int = 0,
    var MALFORMED_CLICK_URL: Int = 0,
    var IN_STREAM_NO_SKIP: Int = 0,
    var AD_LOAD_TIME_OUT: Int = 0,
    var AD_LOAD_ERROR: Int = 0,
    var AD_NO_VAST_TAG_URL: Int = 0,
    var NO_INTERNET: Int = 0
) : Entity() {

    /**
     * Only exactly 0 counts as unset, so negative codes count as configured.
     */
    fun isOutStreamSkipConfigured(): Boolean = OUT_STREAM_SKIP != 0

    fun isMalformedClickUrlConfigured(): Boolean = MALFORMED_CLICK_URL != 0

    fun isInStreamNoSkipConfigured(): Boolean = IN_STREAM_NO_SKIP != 0

    fun isAdLoadTimeOutConfigured(): Boolean = AD_LOAD_TIME_OUT != 0

    fun isAdLoadErrorConfigured(): Boolean = AD_LOAD_ERROR != 0

    fun isAdNoVastTagUrlConfigured(): Boolean = AD_NO_VAST_TAG_URL != 0

    fun isNoInternetConfigured(): Boolean = NO_INTERNET != 0

    /**
     * The fields are var, so two configs that are equal now may stop being equal after one of them
     * is reassigned.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorCodeConfig) return false

        if (OUT_STREAM_SKIP != other.OUT_STREAM_SKIP) return false
        if (MALFORMED_CLICK_URL != other.MALFORMED_CLICK_URL) return false
        if (IN_STREAM_NO_SKIP != other.IN_STREAM_NO_SKIP) return false
        if (AD_LOAD_TIME_OUT != other.AD_LOAD_TIME_OUT) return false
        if (AD_LOAD_ERROR != other.AD_LOAD_ERROR) return false
        if (AD_NO_VAST_TAG_URL != other.AD_NO_VAST_TAG_URL) return false
        if (NO_INTERNET != other.NO_INTERNET) return false

        return true
    }

    /**
     * Folds the fields in order with multiplier 31: all zeros give 0, only NO_INTERNET = 5 gives
     * 5, and only AD_NO_VAST_TAG_URL = 1 gives 31.
     */
    override fun hashCode(): Int {
        var result = OUT_STREAM_SKIP
        result = 31 * result + MALFORMED_CLICK_URL
        result = 31 * result + IN_STREAM_NO_SKIP
        result = 31 * result + AD_LOAD_TIME_OUT
        result = 31 * result + AD_LOAD_ERROR
        result = 31 * result + AD_NO_VAST_TAG_URL
        result = 31 * result + NO_INTERNET
        return result
    }
}
