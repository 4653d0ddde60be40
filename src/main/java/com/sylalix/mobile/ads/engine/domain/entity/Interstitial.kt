/*
 * Marker interface with no members, implemented by GoogleInterstitialAdEntity to tag interstitial
 * entities.
 */
package com.sylalix.mobile.ads.engine.domain.entity

interface Interstitial
