package com.sylalix.mobile.ads.engine.domain.entity

/**
 * The content type that a loaded creative's aspect ratio (width / height) shows: wider than high
 * is landscape, higher than wide is portrait, equal sides are square. An unknown ratio (0 or
 * less) keeps the ad's current type.
 */
fun aspectRatioToExternalAdContentType(ad: ExternalAdEntity, aspectRatio: Float): ExternalAdContentType? =
    when {
        aspectRatio <= 0f -> ad.externalContentType
        aspectRatio > 1f -> ExternalAdContentType.LANDSCAPE_MEDIA
        aspectRatio < 1f -> ExternalAdContentType.PORTRAIT_MEDIA
        else -> ExternalAdContentType.SQUARE_MEDIA
    }
