/*
 * Shows any AdEntity as the empty-banner layout, titled with the bound ad's runtime class name.
 * The layout replaces every child of the view, not only tagged ones, and trackSeen follows.
 * Without a view, only trackUnseen is called.
 */
package com.sylalix.mobile.ads.view.binding.empty

import android.view.View
import android.view.ViewGroup

import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.view.binding.AdBinder
import com.sylalix.mobile.databinding.EmptyAdBannerLayoutBinding

class UnsupportedAdBinder(view: View): AdBinder<AdEntity>(view) {

    private fun createView(viewGroup: ViewGroup) {
        val emptyBanner = EmptyAdBannerLayoutBinding.inflate(inflater(), viewGroup, false)
        viewGroup.removeAllViews()
        viewGroup.addView(emptyBanner.root)
        // ad is read from the base class and may be null, in which case the layout's own title
        // text stays.
        ad?.let {
            emptyBanner.emptyTitle.text = "Unsupported add " + it::class.java.simpleName
        }
    }

    override fun bindAd(ad: AdEntity) {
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
