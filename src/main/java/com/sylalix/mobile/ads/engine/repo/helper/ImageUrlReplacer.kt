package com.sylalix.mobile.ads.engine.repo.helper

/**
 * Fills the size macros of an ad image URL, so the image host serves the image at the size of the
 * view that shows it: "{width}" and "{height}" become the given pixel sizes. A URL without
 * macros is returned as it is.
 */
object ImageUrlReplacer {

    private const val MACRO_WIDTH = "{width}"
    private const val MACRO_HEIGHT = "{height}"

    fun getQualifiedImageUrl(url: String?, width: Int, height: Int): String? =
        url?.replace(MACRO_WIDTH, width.toString(), ignoreCase = true)
            ?.replace(MACRO_HEIGHT, height.toString(), ignoreCase = true)
}
