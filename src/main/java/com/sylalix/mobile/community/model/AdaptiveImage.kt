/*
 * Holds one image's small, medium and large URLs; each may be null.
 */
package com.sylalix.mobile.community.model

data class AdaptiveImage(
	val smallImageUrl: String?,
	val mediumImageUrl: String?,
	val largeImageUrl: String?
)
