/*
 * Shows a placeholder banner for an EmptyAdEntity inside the binder's view, which is cast to
 * ViewGroup. After super.bindAd, a null view leads to trackUnseen; otherwise the banner is
 * rebuilt, trackSeen is called, and PVAdEngineRemoteConfig.showEmptyAds() decides whether the
 * banner is VISIBLE or GONE.
 */
package com.sylalix.mobile.ads.view.binding.empty

import android.view.View
import android.view.ViewGroup

import com.sylalix.mobile.ads.engine.domain.entity.EmptyAdEntity
import com.sylalix.mobile.ads.pv.PVAdEngineRemoteConfig
import com.sylalix.mobile.ads.view.binding.AdBinder
import com.sylalix.mobile.databinding.EmptyAdBannerLayoutBinding

class EmptyAdBinder(view: View): AdBinder<EmptyAdEntity>(view) {

    private companion object {
        const val EMPTY_BANNER_TAG = "EmptyAdBinder.emptyBanner"
    }

    private fun createView(viewGroup: ViewGroup) {
        // Walks the children backwards so that removing a tagged child does not shift the index of
        // any child still to be checked. Repeated binds therefore never stack banners, and
        // untagged children are left in place.
        for (i in viewGroup.childCount - 1 downTo 0) {
            if (viewGroup.getChildAt(i).tag == EMPTY_BANNER_TAG) viewGroup.removeViewAt(i)
        }
        val emptyBanner = EmptyAdBannerLayoutBinding.inflate(inflater() , viewGroup, false)
        emptyBanner.root.tag = EMPTY_BANNER_TAG
        viewGroup.addView(emptyBanner.root)
        if (PVAdEngineRemoteConfig.showEmptyAds()) {
            emptyBanner.root.visibility = View.VISIBLE
        } else {
            emptyBanner.root.visibility = View.GONE
        }
    }

    override fun bindAd(ad: EmptyAdEntity) {
        super.bindAd(ad)
        val view = view

        if (view == null) {
            trackUnseen()
        } else {
            createView(view as ViewGroup)
            trackSeen()
        }

    }
}
