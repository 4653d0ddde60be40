/*
 * Contract the overlay uses to fetch the next post and to report how the countdown ended.
 */
package com.sylalix.mobile.video.exoplayer.inplayeroverlay

import com.sylalix.mobile.community.model.CommunityPost

interface InPlayerOverlayListener {
    val pageNameForShare: String
    val nextCommunityPost: CommunityPost
    fun onCountdownCompleted()
    fun onNextCommunityPostNotFound()
}
