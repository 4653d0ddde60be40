package com.sylalix.mobile.home.views.main.adapters

import android.annotation.SuppressLint

import com.sylalix.mobile.ads.view.AdLoader
import com.sylalix.mobile.ads.view.AstonBandAdContainerEntity
import com.sylalix.mobile.ads.view.AstonBandListAdLoader
import com.sylalix.mobile.community.model.CommunityPost
import com.sylalix.mobile.home.views.main.viewholders.other.PostViewHolder
import com.sylalix.mobile.home.views.main.viewholders.post.PlayerViewHolder

import java.util.ArrayList

/**
 * Puts an aston band ad either on the post of a usable view holder or on the container entity at
 * the ad's data position.
 */
class AstonListAdDisplayDelegate(
    private val loader: AstonBandListAdLoader,
    private val adapter: MainFeedRecyclerViewAdapter
) {

    fun getAdapter() = adapter

    fun getLoader() = loader

    // picks the view holder that should host the ad at the result position, if any
    private fun determineVh(
        requestTimeVh: PostViewHolder?,
        resultTimeVh: PostViewHolder?,
        nextAdResult: AdLoader.NextAdResult
    ): PostViewHolder? {
        var currentVh: PostViewHolder? = null
        val adPosition = nextAdResult.position
        // An exact match uses the result-time holder. If the ad sits above it, the request-time
        // holder is preferred while visible. For example, ad 3 with result holder 5 gives the
        // request holder.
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

    @SuppressLint("BinaryOperationInTimber")
    fun show(
        dataList: ArrayList<Any>,
        requestTimeVh: PostViewHolder?,
        resultTimeVh: PostViewHolder?,
        nextAdResult: AdLoader.NextAdResult, // todo: do I even need the entire wrapper object anymore?
        treat0thPositionAsReverse: Boolean
    ) {
        val currentVh = determineVh(requestTimeVh, resultTimeVh, nextAdResult)
        val adPosition = nextAdResult.position
        val ad = nextAdResult.ad
        // Set before branching, so the position is recorded even when the ad ends up attached
        // nowhere.
        ad.consumedPosition = adPosition
        if (currentVh == null || currentVh.isDetached || !(currentVh.item as CommunityPost).canShowAstonBandAd()) {
            // refresh adapter position so that the next ad shows up at that position,
            // unless the ad item doesn't exist
            if (adPosition < dataList.size) {
                val item = dataList[adPosition]
                // todo: do I really need this entity item? Why not directly find the anchor
                val listAdEntity: AstonBandAdContainerEntity? = item as? AstonBandAdContainerEntity

                listAdEntity?.let {
                    listAdEntity.astonBandAd = ad
                    nextAdResult.nextAdConsidered.invoke(adPosition)
                }
            }
        } else {
            val item = currentVh.item as CommunityPost
            item.astonBandAd = ad
            ad.containerEntity = item

            var scrollReverse = nextAdResult.reverseScroll

            // treat a0th position reverse scroll as reverse scroll always
            if (currentVh.dataPosition == 0) {
                // TODO: Debug log request and result data position item view type
                if (scrollReverse || treat0thPositionAsReverse) {
                    scrollReverse = true
                }
            }

            // Binding goes through currentVh, the holder whose post received the ad, and needs it
            // to be a PlayerViewHolder.
            val holder: PlayerViewHolder = currentVh as PlayerViewHolder
            holder.setAstonBandAdLoader(loader)
            // The position is reported before binding.
            nextAdResult.nextAdConsidered.invoke(adPosition)
            holder.bindAstonAd(nextAdResult, scrollReverse)
        }
    }
}
