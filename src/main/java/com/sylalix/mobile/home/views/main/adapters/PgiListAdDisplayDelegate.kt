/*
 * Puts PGI ads into the feed's backing list and tells the adapter what changed. show is the entry
 * point and does nothing without a current view holder. A refresh-only result swaps in, or just
 * reports, the ad entity already at its position. Otherwise a real ad is inserted at or below the
 * current card, while an EmptyAdEntity is only bound to a detached view holder and never enters
 * the list.
 */
package com.sylalix.mobile.home.views.main.adapters

import android.widget.FrameLayout

import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.EmptyAdEntity
import com.sylalix.mobile.ads.view.AdLoader
import com.sylalix.mobile.ads.view.pgi.AdViewHolder
import com.sylalix.mobile.ads.view.pgi.PgiEmptyAdViewHolder
import com.sylalix.mobile.home.views.main.viewholders.other.BaseViewHolder

import java.util.ArrayList

class PgiListAdDisplayDelegate(private val adapter: MainFeedRecyclerViewAdapter) {

    fun getAdapter() = adapter

    private fun refreshPgiAdPosition(dataList: ArrayList<Any>, nextAdResult: AdLoader.NextAdResult) {
        val ad = nextAdResult.ad
        val adPosition = nextAdResult.position

        val currentItem = dataList[adPosition]
        // An ad already sitting at the position is replaced in place; any other item means the
        // slot is new and the ad gets inserted.
        if (currentItem is AdEntity) {
            // Identity check: the same ad object needs no list change or notify, only the
            // callback.
            if (currentItem !== ad) {
                ad.consumedPosition = adPosition
                dataList.removeAt(adPosition)
                dataList.add(adPosition, ad)
                nextAdResult.nextAdConsidered.invoke(adPosition)
                adapter.notifyItemChanged(adPosition)
            } else {
                nextAdResult.nextAdConsidered.invoke(adPosition)
            }
        } else {
            renderPgiNewAd(dataList, nextAdResult)
        }
    }

    private fun renderPgiNewAd(dataList: ArrayList<Any>, nextAdResult: AdLoader.NextAdResult) {
        val adPosition = nextAdResult.position
        // Positions at or past the list end are dropped with no callback, so an ad is never
        // appended to the tail.
        if (adPosition >= dataList.size) {
            return
        }
        val ad = nextAdResult.ad
        ad.consumedPosition = adPosition
        dataList.add(adPosition, ad)
        nextAdResult.nextAdConsidered.invoke(adPosition)
        adapter.notifyItemInserted(adPosition)
    }

    private fun renderPgiNewEmptyAd(
        currentVh: BaseViewHolder<*>, source: String,
        simulated: Boolean, nextAdResult: AdLoader.NextAdResult
    ) {
        val adPosition = nextAdResult.position
        val ad = nextAdResult.ad as EmptyAdEntity
        ad.consumedPosition = adPosition
        nextAdResult.nextAdConsidered.invoke(adPosition)
        // The empty ad gets a throwaway parent and holder that are never added to the list; bind,
        // attach and visible are called in that order to run its lifecycle callbacks.
        val parent = FrameLayout(currentVh.itemView.context)
        val vh: AdViewHolder<EmptyAdEntity> = PgiEmptyAdViewHolder(parent)
        vh.bind(ad, adPosition)
        vh.onViewAttached(source, simulated)
        vh.onViewVisible()
    }

    fun show(
        dataList: ArrayList<Any>,
        currentVh: BaseViewHolder<*>?,
        nextAdResult: AdLoader.NextAdResult,
        source: String,
        simulated: Boolean
    ) {
        if (currentVh == null) return

        val ad = nextAdResult.ad
        val adPosition = nextAdResult.position
        // Example: a current card at data position 4 gives 5, so an ad at position 3 is skipped
        // and one at 5 is inserted.
        val cardBottomPosition = currentVh.dataPosition + 1

        if (nextAdResult.refreshOnly) {
            refreshPgiAdPosition(dataList, nextAdResult)
        } else {
            if (ad is EmptyAdEntity) {
                renderPgiNewEmptyAd(currentVh, source, simulated, nextAdResult)
            } else if (adPosition >= cardBottomPosition) {
                renderPgiNewAd(dataList, nextAdResult)
            }
        }
    }
}
