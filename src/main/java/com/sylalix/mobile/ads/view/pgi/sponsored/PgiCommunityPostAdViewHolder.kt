/*
 * Shows a sponsored community post by placing a community post view holder, built by a
 * caller-supplied inflater, inside this holder's FrameLayout and forwarding binding and lifecycle
 * events to it. bind stores its arguments, makes sure a delegate exists, attaches the ad to the
 * post and binds the delegate before the base bind runs. dispatchRebind replays the stored
 * arguments. After a detach or release, a delegate that has been bound is dropped and inflated
 * again, so the next bind starts from a fresh one.
 */
package com.sylalix.mobile.ads.view.pgi.sponsored

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.sylalix.mobile.R
import com.sylalix.mobile.ads.pv.entity.CommunityPostAdEntity
import com.sylalix.mobile.ads.view.binding.sponsored.PgiCommunityPostAdBinder
import com.sylalix.mobile.ads.view.pgi.AdViewHolder
import com.sylalix.mobile.community.model.CommunityPost
import com.sylalix.mobile.home.navigation.community.FragmentType
import com.sylalix.mobile.home.views.main.viewholders.post.CommunityPostAdViewHolder
import java.lang.ref.WeakReference

class PgiCommunityPostAdViewHolder(view: View) : AdViewHolder<CommunityPostAdEntity>(view) {
    /**
     * DIRTY means no delegate has been added yet, CREATED means one sits in the container, and
     * BOUND means bind has handed it a post. Only a BOUND delegate is replaced.
     */
    private enum class DelegateVhState { DIRTY, CREATED, BOUND }

    /**
     * Assigning this tries to build a delegate at once. If a delegate already exists or the lambda
     * returns null, the assignment creates nothing.
     */
    var inflater: ((PgiCommunityPostAdViewHolder) -> CommunityPostAdViewHolder?)? = null
        set(value) {
            field = value
            createDelegate()
        }

    var delegate: CommunityPostAdViewHolder? = null
        private set

    /**
     * Kept so that dispatchRebind can repeat the last bind with the same arguments.
     */
    private var adjustedPosition = 0
    private var direction = 0;
    private var fragmentType: FragmentType? = null
    /**
     * Held weakly so this holder does not keep the activity alive. Once the activity is collected,
     * dispatchRebind passes null.
     */
    private var activityRef: WeakReference<Activity?>? = null


    private var delegateState = DelegateVhState.DIRTY

    private fun addDelegate(vh: CommunityPostAdViewHolder) {
        delegate = vh
        // If the container is missing, the delegate is still recorded and marked CREATED but is
        // not displayed.
        val container = view?.findViewById<FrameLayout>(R.id.pgi_community_post_ad_layout)
        container?.apply {
            // Clearing the container first keeps only one delegate view in it when a replacement
            // is added.
            removeAllViews()
            addView(vh.itemView)
        }
        delegateState = DelegateVhState.CREATED
    }

    private fun createDelegate() {
        if (delegate == null) {
            inflater?.invoke(this)?.let {
                addDelegate(it)
            }
        }
    }

    // Replaces a delegate that has already been bound with a freshly inflated one
    private fun recreateDelegateIfNeeded() {
        // A delegate that is only CREATED is kept, so a holder that was never bound does not
        // inflate again.
        if (delegate != null && delegateState == DelegateVhState.BOUND) {
            delegate = null
            createDelegate()
        }
    }

    fun bind(
        ad: CommunityPostAdEntity,
        position: Int,
        adjustedPosition: Int,
        direction: Int,
        fragmentType: FragmentType?,
        activity: Activity?,
        abData: Map<String, String>?,
        isDarkTheme: Boolean
    ) {
        this.adjustedPosition = adjustedPosition
        this.direction = direction
        this.fragmentType = fragmentType
        activityRef = WeakReference(activity)
        this.abData = abData;
        this.isDarkTheme = isDarkTheme;
        // With no view, nothing is delegated, but the ad still reaches the base bind below.
        view?.let {
            createDelegate()
            delegate?.let {
                // Marked BOUND before binding, so any later detach or release swaps in a fresh
                // delegate.
                delegateState = DelegateVhState.BOUND
                // The cast requires the sponsorable to be a CommunityPost. A null content or
                // sponsorable, or any other type, throws here.
                val post = ad.content?.sponsorable as CommunityPost
                post.sponsorableAd = ad
                it.setSponsoredAd(true)
                it.setSponsoredAdCta(ad.content?.cta)
                it.bind(
                    activity, post,
                    position, this.adjustedPosition, this.direction,
                    fragmentType, this.abData, this.isDarkTheme
                )
            }
        }
        super.bind(ad, position)
    }

    override fun dispatchRebind() {
        // Does nothing until an ad has been bound. Otherwise it reuses the base dataPosition
        // together with the stored arguments.
        ad?.let {
            bind(
                ad!!, dataPosition, adjustedPosition, direction,
                fragmentType, activityRef?.get(), abData, isDarkTheme,
            )
        }
    }

    override fun onPause() {
        (binder as? PgiCommunityPostAdBinder)?.handlePause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        (binder as? PgiCommunityPostAdBinder)?.handleResume()
    }

    override fun onViewAttached(source: String, simulated: Boolean) {
        delegate?.onViewAttached(source, simulated)
        super.onViewAttached(source, simulated)
    }

    override fun onViewDetachedFromWindow(source: String, simulated: Boolean) {
        delegate?.onViewDetachedFromWindow(source, simulated)
        super.onViewDetachedFromWindow(source, simulated)
        // Recreation runs last, so the old delegate sees the detach before it is dropped.
        recreateDelegateIfNeeded()
    }

    override fun onViewInvisible() {
        // Unlike the video holders, the base class handles invisibility here before the delegate
        // and the binder.
        super.onViewInvisible()
        this.delegate?.onViewInvisible()
        (binder as? PgiCommunityPostAdBinder)?.canPlay(false)
    }

    override fun onViewRecycled() {
        this.delegate?.onViewRecycled()
        super.onViewRecycled()
    }

    override fun onViewVisible() {
        super.onViewVisible()
        this.delegate?.onViewVisible()
        (binder as? PgiCommunityPostAdBinder)?.canPlay(true)
    }

    override fun rebind() {
        super.rebind()
        delegate?.rebind()
    }

    override fun release() {
        recreateDelegateIfNeeded()
        super.release()
    }

    override fun createBinder(ad: CommunityPostAdEntity) {
        super.createBinder(ad)
        (binder as? PgiCommunityPostAdBinder)?.initWith(
            delegate,
            delegate?.videoPlayerWithAdPlayback,
            delegate?.imagePlayButton,
            delegate?.progressBar,
            delegate
        )
    }

    /**
     * Runs the binder's default CTA action first. It then opens the CTA url with its browser
     * setting only when the content, the CTA and the url are all non-null. Nothing happens without
     * a binder.
     */
    fun handleCtaClick() {
        if (binder != null) {
            binder?.defaultCtaClick()
            if (ad?.content != null) {
                val adContent = ad!!.content
                val adContentCta = adContent?.cta
                val url = adContentCta?.url
                if (adContentCta != null && url != null) {
                    binder?.handleUrl(url, adContentCta.browser)
                }
            }
        }
    }
}
