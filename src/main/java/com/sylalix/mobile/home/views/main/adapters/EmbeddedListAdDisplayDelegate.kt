package com.sylalix.mobile.home.views.main.adapters

import com.sylalix.mobile.ads.view.AdLoader
import com.sylalix.mobile.ads.view.EmbeddedAdContainerEntity
import com.sylalix.mobile.community.model.CommunityPost
import com.sylalix.mobile.home.views.main.viewholders.other.PostViewHolder

import java.util.ArrayList

/**
 * Places an embedded ad either on the post of a usable view holder or on the container entity at
 * the ad's data position.
 */
class EmbeddedListAdDisplayDelegate(private val adapter: MainFeedRecyclerViewAdapter) {

    fun getAdapter() = adapter

    // picks the view holder that should host the ad at the result position, if any
    private fun determineVh(
        requestTimeVh: PostViewHolder?,
        resultTimeVh: PostViewHolder?,
        nextAdResult: AdLoader.NextAdResult
    ): PostViewHolder? {
        var currentVh: PostViewHolder? = null
        val adPosition = nextAdResult.position
        // An exact match uses the result-time holder. An ad above it prefers the visible
        // request-time holder. With no result-time holder, -1 keeps this false for positions of -1
        // or more.
        if (resultTimeVh != null && adPosition == resultTimeVh.dataPosition) {
            currentVh = resultTimeVh
        } else if (adPosition < (resultTimeVh?.dataPosition ?: -1)) {
            currentVh = if (requestTimeVh != null && requestTimeVh.isVisible) {
                requestTimeVh
            } else {
                resultTimeVh
            }
        }
        return currentVh
    }

    fun show(
        dataList: ArrayList<Any>,
        requestTimeVh: PostViewHolder?,
        resultTimeVh: PostViewHolder?,
        nextAdResult: AdLoader.NextAdResult,
        treat0thPositionAsReverse: Boolean
    ) {
        val currentVh = determineVh(requestTimeVh, resultTimeVh, nextAdResult)
        val adPosition = nextAdResult.position
        val ad = nextAdResult.ad
        // Recorded before branching, even if the ad is attached nowhere.
        ad.consumedPosition = adPosition
        if (currentVh == null || currentVh.isDetached || !currentVh.item.canShowEmbeddedAd()) {
            // refresh adapter position so that the next ad shows up at that position,
            // unless the ad item doesn't exist
            if (adPosition < dataList.size) {
                val item = dataList[adPosition]
                val listAdEntity: EmbeddedAdContainerEntity? = item as? EmbeddedAdContainerEntity

                listAdEntity?.let {
                    listAdEntity.embeddedAd = ad
                    nextAdResult.nextAdConsidered.invoke(adPosition)
                }
            }
        } else {
            val item = currentVh.item
            (item as CommunityPost).embeddedAd = ad
            ad.containerEntity = item

            var scrollReverse = nextAdResult.reverseScroll

            // treat a0th position reverse scroll as reverse scroll always
            if (currentVh.dataPosition == 0) {
                // TODO: Debug log request and result data position item view type
                if (scrollReverse || treat0thPositionAsReverse) {
                    scrollReverse = true
                }
            }

            // The position is reported before binding.
            nextAdResult.nextAdConsidered.invoke(adPosition)
            currentVh.bindEmbeddedAd(ad, scrollReverse)
        }
    }
}
