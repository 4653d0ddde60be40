/*
 * Shows one image ad as a carousel card: it inflates a card layout, loads the ad image with Glide
 * and reports ad events to a tracker and to AdEngine. bind is the entry point. It moves a READY ad
 * to CONSIDERED, stores the ad, the listener and the flags, and fires create. When the ad has
 * content it rebuilds the card, binds the title, the redirect icon and the image, and fires seen
 * and impression; without content only seen runs. The Glide callbacks on this holder report load
 * errors and draw the image into both the image view and a blurred background. Taps on the image
 * or the redirect icon go through handleUrl, which records the click after trying to open the
 * link.
 */
package com.sylalix.mobile.ads.view.pgi.nativ

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.browser.customtabs.CustomTabsIntent

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sylalix.mobile.R
import com.sylalix.mobile.ads.engine.AdEngine
import com.sylalix.mobile.ads.engine.core.Releasable
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.ImageAdEntity
import com.sylalix.mobile.ads.engine.domain.track.AdTracker
import com.sylalix.mobile.ads.engine.repo.helper.cleanCacheEntry
import com.sylalix.mobile.ads.view.AdViewOps
import com.sylalix.mobile.ads.view.binding.nativ.PgiCarouselItemListener
import com.sylalix.mobile.customviews.chromecustomtabs.AdWebviewFallback
import com.sylalix.mobile.customviews.chromecustomtabs.CustomTabActivityHelper
import com.sylalix.mobile.databinding.FullPageCarouselAdItemBinding
import com.sylalix.mobile.databinding.InterleavefeedSliderImageItemBinding
import com.sylalix.mobile.home.views.main.viewholders.other.BaseViewHolder
import com.sylalix.mobile.preferences.CountrySharedPreference
import com.sylalix.mobile.utils.DisplayUtils
import com.sylalix.mobile.utils.Utils

import java.util.HashMap

class PgiNativeCarouselItemAdViewHolder(view: View?) : BaseViewHolder<ImageAdEntity>(view!!),
    RequestListener<Drawable>,
    Releasable {

    /**
     * Set in createView; bindTitle, handleRedirection and bindAd read it, so createView must run
     * first or the lateinit access throws.
     */
    private lateinit var binding: FullPageCarouselAdItemBinding
    /**
     * Assigned only when view is non-null, yet bindAd and the Glide callbacks read it without a
     * check.
     */
    private lateinit var imageBinding: InterleavefeedSliderImageItemBinding
    private var tracker: AdTracker<ImageAdEntity>? =
        AdTracker<ImageAdEntity>()
    private var ad: ImageAdEntity? = null
    private var itemListener: PgiCarouselItemListener? = null
    /**
     * When true, trackSeen and trackImpression return at once; create and click events are still
     * sent.
     */
    private var suppressUniqueObservations = false
    var view: View? = null

    /**
     * Keeps the constructor view so that createView can inflate into it and handleUrl can use its
     * context.
     */
    init {
        this.view = view
    }

    private fun setImageBinding(view: View?) {
        view?.let {
            val inflater = LayoutInflater.from(view.context)
            val parent: ViewGroup = view as ViewGroup
            // Inflated with the parent only for layout params and not attached; bindAd adds its
            // root to imageAttachment as its last step.
            this.imageBinding = InterleavefeedSliderImageItemBinding.inflate(inflater, parent, false)
        }
    }

    private fun bindAd() {
        setImageBinding(view)
        val displayUtils = DisplayUtils.getInstance()
        // A zero height means no cached metrics, so they are refilled from preferences; if the
        // height is still zero, the inflated layout params are kept.
        if(displayUtils.getHeightPx() == 0){
            displayUtils.RefillFromSharedPreferences()
        }
        if(displayUtils.getHeightPx() > 0){
            setImageLayoutParams(displayUtils)
        }

        // nightMode 0 picks the light placeholder and any other value picks the dark one; it is
        // shown as the error image.
        val placeholderResource = if (CountrySharedPreference.getInstance().nightMode == 0)
            R.drawable.placeholder_community_cards
        else
            R.drawable.placeholder_community_cards_dark_mode

        ad?.content?.imageInfo?.let { imageInfo ->
            if (Utils.isValidContextForGlide(imageBinding.root.context)) {
                val url = imageInfo.url
                // The request for the url goes through cleanCacheEntry before the error image and
                // this holder, as listener, are attached.
                cleanCacheEntry(
                    Glide.with(imageBinding.root.context)
                        .setDefaultRequestOptions(Utils.getDisplayListPlaceHolder())
                        .load(url),
                    url
                )
                    .error(placeholderResource)
                    .listener(this)
                    .into(imageBinding.imageView)
            }
        }

        // The image and the redirect icon share the same path: the CTA url and browser go to
        // handleUrl, and nothing happens when the url is null.
        imageBinding.imageView.setOnClickListener {
            ad?.content?.cta?.url?.let { url ->
                handleUrl(url, ad?.content?.cta?.browser)
            }
        }
        // bind clears imageAttachment before calling this, so rebinding replaces the image instead
        // of stacking a second one.
        binding.imageAttachment.addView(imageBinding.root)
    }

    private fun bindTitle() {
        val adTitle = ad?.content?.title
        adTitle?.let {
            binding.adTitle.text =it.text

        }

    }


    private fun createView(viewGroup: ViewGroup) {
        val inflater = LayoutInflater.from(viewGroup.context)
        binding = FullPageCarouselAdItemBinding.inflate(inflater, viewGroup, false)
        // Clears the holder's root so that each bind replaces the previous card rather than adding
        // another.
        viewGroup.removeAllViews()
        viewGroup.addView(binding.root)
    }

    private fun handleRedirection() {
        binding.redirectIcon.setOnClickListener {
            ad?.content?.cta?.url?.let { url ->
                handleUrl(url, ad?.content?.cta?.browser)
            }
        }
    }

    /**
     * "INTERNAL" for a link that is not a deep link opens a custom tab, with view's context cast
     * to Activity. Any other case sends an ACTION_VIEW intent and adds NEW_TASK only for links
     * that are not deep links; launch exceptions are printed. defaultCtaClick runs in every case,
     * so a click is recorded even when nothing opened.
     */
    fun handleUrl(url: String, browserType: String? = null) {

        var handledUrl = false
        val isDL = isDeepLink(url)
        if (browserType != null && browserType == "INTERNAL" && !isDL) {
            handledUrl = true
            val builder = CustomTabsIntent.Builder()
            val customTabsIntent = builder.build()
            CustomTabActivityHelper.openCustomTab(
                view!!.context as Activity, customTabsIntent, Uri.parse(url),
                AdWebviewFallback()
            )
        }
        if (!handledUrl) {
            try {
                val i = Intent(Intent.ACTION_VIEW)
                i.setData(Uri.parse(url))
                if (!isDL) {
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                view?.context?.startActivity(i)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        defaultCtaClick()

    }

    /**
     * Returns false when AdEngine.properties or its linkResolver is null.
     */
    private fun isDeepLink(url: String): Boolean {
        AdEngine.properties?.let {
            it.linkResolver?.let { res ->
                return res.isDeepLink(url)
            }
        }
        return false
    }

    fun bind(
        ad: ImageAdEntity?,
        position: Int,
        itemListener: PgiCarouselItemListener,
        suppressUniqueObservations: Boolean
    ) {
        // Only a READY ad moves to CONSIDERED; an ad in any other state keeps it.
        if (ad?.state() === AdEntity.AdState.READY)
            ad?.setState(AdEntity.AdState.CONSIDERED)
        super.bind(itemView.context as Activity, ad, position, HashMap())
        this.ad = ad
        this.itemListener = itemListener
        this.suppressUniqueObservations = suppressUniqueObservations
        // release nulls the tracker, so a fresh one is made here before trackCreate needs it.
        if (tracker == null) tracker = AdTracker<ImageAdEntity>()
        trackCreate(ad)

        // With no content the card is not rebuilt, but trackSeen still runs.
        ad?.content?.let { content ->
            createView(view as ViewGroup)
            binding.run {
                imageAttachment.removeAllViews()
                bindTitle()
                handleRedirection()
                bindAd()
                trackSeen()
                trackImpression()
            }
        } ?: trackSeen()


    }


    private fun trackSeen() {
        if (suppressUniqueObservations) return
        // An ad already at or past VISITED is not reported again; a null ad or state counts as
        // ordinal 0 and passes this check.
        if ((ad?.state()?.ordinal ?: 0) >= AdEntity.AdState.VISITED.ordinal) return
        ad?.let {
            AdEngine.notifyVisited(it)
        }
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Reports MEDIA_DOWNLOAD_ERROR with the exception message; returning false lets Glide
        // still show the error placeholder.
        ad?.let {
            tracker?.onError(
                it,
                AdTracker.extrasWith(AdTracker.ErrorReason.MEDIA_DOWNLOAD_ERROR, e?.message)
            )
            e?.printStackTrace()
        }
        return false
    }

    /**
     * Release happens before the base recycle, so a recycled holder has no tracker or listener
     * until its next bind.
     */
    override fun onViewRecycled() {
        release()
        super.onViewRecycled()
    }

    override fun release() {
        // tracker is created again on the next bind, so a rebound holder sends create,
        // impression, error and click events again.
        tracker = null
        itemListener = null
    }

    override fun fireViewAttached() {
    }

    override fun fireViewDetached(timeSpent: Long) {
    }

    private fun trackCreate(ad: ImageAdEntity?) {
        // Create is skipped for an ad whose firedPrematureObservations is already true.
        if (ad != null && !ad.firedPrematureObservations) tracker?.onCreate(ad)
    }


    private fun trackImpression() {
        if (suppressUniqueObservations) return
        ad?.let {
            // The same flag skips the impression; return@let leaves only the let block.
            if ((it).firedPrematureObservations) return@let
            tracker?.onImpression(it)

        }
    }

    /**
     * Sends the click to the tracker and to the listener with dataPosition, then always runs
     * viewOut, even when ad is null.
     */
    fun defaultCtaClick() {
        ad?.let {
            tracker?.onClick(it)
            itemListener?.onItemClick(it, dataPosition)
        }
        viewOut()
    }

    fun viewOut() {
        ad?.let {
            AdViewOps.handleAppWentToBackgroundWhenAdIs(it)
        }

    }

    /**
     * Sets the drawable on both views itself, with blur 10 on the background; returning false also
     * lets Glide deliver it to the target.
     */
    override fun onResourceReady(
        resource: Drawable?,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        resource?.let {
            imageBinding.imageView.setImageDrawable(resource)
            imageBinding.blurBackgroundView.setImageDrawable(resource)
            imageBinding.blurBackgroundView.setBlur(10)
        }
        return false
    }


    private fun setImageLayoutParams(
        displayInstance: DisplayUtils,
    ) {
        // The frame is square in dp. Example: a screen height of 800 dp gives (800 - 100) * 0.7 =
        // 490 dp; with scaleDensity 2 the height is 980 px and the width is 490 * 9 / 16 * 2 = 551
        // px.
        val frameWidthDp = ((displayInstance.getScreenHeightInDp() - 100) * 0.7).toFloat()
        val frameHeightDp = frameWidthDp
        val finalHeight: Int = (frameHeightDp * (displayInstance.scaleDensity)).toInt()

        // Calculate viewDimension dynamically
        val viewDimension =
            (frameWidthDp * 9 / 16 * (displayInstance.scaleDensity)).toInt()

        val composeRootParams = LinearLayout.LayoutParams(
            viewDimension, finalHeight,
        )

        imageBinding.root.layoutParams = composeRootParams
        imageBinding.root.requestLayout()
        // The image and the blur view get the same pixel size as the root, so the blurred
        // background fills exactly the image area.
        imageBinding.imageView.layoutParams.width = viewDimension
        imageBinding.imageView.layoutParams.height = finalHeight
        imageBinding.blurBackgroundView.layoutParams.height = finalHeight
        imageBinding.blurBackgroundView.layoutParams.width = viewDimension

    }


}
