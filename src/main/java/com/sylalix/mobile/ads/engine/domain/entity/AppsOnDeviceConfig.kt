/*
 * Immutable data class holding a URL, a post delay, a sample size and a data-collection flag;
 * generated equality compares all four.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.core.Entity

data class AppsOnDeviceConfig constructor(
        val url: String? = null,
        val deviceDataPostDelayMin: Int = 0,
        val deviceDataSampleSize: Int = 0,
        val isEnableDataCollection: Boolean = false
) : Entity() {
    companion object {
        const val DEFAULT_DEVICE_DATA_POST_DELAY = 30
        const val DEFAULT_DEVICE_DATA_SAMPLE_SIZE = 1
    }
}
