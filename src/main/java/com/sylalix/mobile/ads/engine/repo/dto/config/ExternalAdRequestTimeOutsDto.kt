/*
 * Carries three ad request timeout values that Gson reads from the adsTimeoutGood,
 * adsTimeoutAverage and adsTimeoutSlow keys.
 */
package com.sylalix.mobile.ads.engine.repo.dto.config

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject

data class ExternalAdRequestTimeOutsDto ( @SerializedName("adsTimeoutGood")
                                 val adsTimeoutGood: Int,
                                 @SerializedName("adsTimeoutAverage")
                                 val adsTimeoutAverage: Int,
                                 @SerializedName("adsTimeoutSlow")
    val adsTimeoutSlow: Int) : DataTransferObject() {


    /**
     * Always returns adsTimeoutGood, whatever the average and slow values are.
     */
    fun timeOut(): Int {
        return adsTimeoutGood
    }
}
