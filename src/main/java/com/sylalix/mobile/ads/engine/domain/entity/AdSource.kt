package com.sylalix.mobile.ads.engine.domain.entity

/**
 * The entities name the ad's source by its short name.
 */
typealias AdSource = AdEntity.AdSource
