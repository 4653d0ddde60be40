/*
 * Carries an encryption key's version and key strings, both optional, and maps them to the domain
 * PublicEncryptionKey.
 */
package com.sylalix.mobile.ads.engine.repo.dto.config

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject
import com.sylalix.mobile.ads.engine.domain.entity.PublicEncryptionKey

/**
 * Data Transfer object for encryption key
 * */
data class EncryptionConfigDto(
    @SerializedName("version")
    val version: String? = null,
    @SerializedName("key")
    val key: String? = null
) : DataTransferObject() {
    /**
     * Passes version and key in that order, nulls included, to the PublicEncryptionKey
     * constructor.
     */
    fun toEncryptionConfig(): PublicEncryptionKey = PublicEncryptionKey(version, key)
}
