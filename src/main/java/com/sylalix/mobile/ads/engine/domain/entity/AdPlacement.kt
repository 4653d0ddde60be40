package com.sylalix.mobile.ads.engine.domain.entity

interface AdPlacement {
    /**
     * Implementations that don't override get an empty name and a default-config flag of true.
     */
    val name
        get() = ""

    val isDefaultConfig
        get() = true


    fun config(): AdPlacementConfig

    fun type(): AdPlacementType
}
