/*
 * Provides the base for live-score cards, where callers configure a holder through setters before
 * asking it for a view. setContainerView and setData must come before getView. getView then
 * inflates the subclass layout with the container's context and lets onBindView fill it. The
 * result is stored as itemView. Subclass click handlers use the stored data's webLink to open a
 * page, either in-app or in a Custom Tab. They call sendClickEvent for analytics, which also needs
 * setAdapterListener to have run first.
 */
package com.sylalix.mobile.livescore.views

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import com.sylalix.mobile.R
import com.sylalix.mobile.analytics.AnalyticsHelper
import com.sylalix.mobile.customviews.chromecustomtabs.CustomTabActivityHelper
import com.sylalix.mobile.customviews.chromecustomtabs.WebviewFallback
import com.sylalix.mobile.detailed.WebViewActivity
import com.sylalix.mobile.livescore.LiveScoreAdapterListener
import com.sylalix.mobile.livescore.dto.ScoreDetails
import com.sylalix.mobile.utils.Util
import com.sylalix.mobile.utils.Utils

abstract class BaseLiveScoreViewHolder {
    protected abstract fun getParentLayoutRes(): Int
    protected abstract fun onBindView(view: View, scoreData: ScoreDetails): View

    private var itemView: View? = null
    private var mContainer: ViewGroup? = null
    private var scoreData: ScoreDetails? = null
    private var mSourcePage: String? = null
    var isLiveMatch: Boolean = false
        private set
    private var listener: LiveScoreAdapterListener? = null

    /**
     * Throws if setContainerView or setData has not been called, because of the !! dereferences.
     * Passing false for attachToRoot means the container only supplies layout params, and the
     * returned view is not added to it here.
     */
    fun getView(): View {
        val view = LayoutInflater.from(mContainer!!.context)
            .inflate(getParentLayoutRes(), mContainer, false)
        val boundView = onBindView(view, scoreData!!)
        itemView = boundView
        return boundView
    }

    /**
     * Does nothing when no data or webLink is set. The view's context is cast to
     * AppCompatActivity, so a view hosted in any other context type throws ClassCastException. The
     * link is passed through Utils.deriveWebviewUrl before parsing.
     */
    protected fun openCustomChromeTab(view: View) {
        if (scoreData != null && scoreData!!.webLink != null) {
            val customTabsIntent = CustomTabsIntent.Builder().build()
            val activity = view.context as AppCompatActivity
            CustomTabActivityHelper.openCustomTab(
                activity, customTabsIntent,
                Uri.parse(Utils.deriveWebviewUrl(scoreData!!.webLink, null)),
                WebviewFallback()
            )
        }
    }

    /**
     * Skipped entirely without a webLink. It opens WebViewActivity only when Util reports a
     * WebView installed, and otherwise falls back to openCustomChromeTab. The source page goes out
     * under both "source.page" and "origin_previous".
     */
    protected fun openWebViewActivity(view: View, title: String) {
        if (scoreData != null && scoreData!!.webLink != null) {
            val activity = view.context as AppCompatActivity
            if (Util.isWebViewInstalled(activity)) {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("key.title", title)
                intent.putExtra("link", scoreData!!.webLink)
                intent.putExtra("source.page", mSourcePage)
                intent.putExtra("type", true)
                intent.putExtra("origin_previous", mSourcePage)
                activity.startActivity(intent)
                // The custom open/close animation is applied only on devices that Util does not
                // report as having a notch.
                if (!Util.isNotchDevice(activity)) {
                    activity.overridePendingTransition(
                        R.anim.activity_open_translate,
                        R.anim.activity_close_scale
                    )
                }
            } else {
                openCustomChromeTab(view)
            }
        }
    }

    /**
     * Requires both setData and setAdapterListener beforehand. The sponsor flag is added only for
     * the CRICKET and CRICKET_IPL categories. Any other category logs just the item type and
     * position.
     */
    protected fun sendClickEvent() {
        val params = Bundle()
        params.putString("item_type", scoreData!!.category)
        params.putString("post_position", listener!!.getPostPosition().toString())
        if (scoreData!!.category.equals("CRICKET")) {
            params.putBoolean("is_sponsor_present", scoreData!!.displaySponsors)
        } else if (scoreData!!.category.equals("CRICKET_IPL")) {
            params.putBoolean("is_sponsor_present", scoreData!!.displaySponsors)
        }
        AnalyticsHelper.getInstance().logEvent("trk_snackbar_item_click", params)
    }

    fun setIsLiveMatch(isLive: Boolean) {
        isLiveMatch = isLive
    }

    fun setContainerView(containerView: ViewGroup) {
        mContainer = containerView
    }

    fun setAdapterListener(adapterListener: LiveScoreAdapterListener) {
        this.listener = adapterListener
    }

    fun setData(data: ScoreDetails) {
        this.scoreData = data
    }

    fun setSourcePageParam(sourcePage: String) {
        mSourcePage = sourcePage
    }

    /**
     * Null until getView or setItemView has run.
     */
    fun getItemView(): View? {
        return itemView
    }

    fun setItemView(view: View) {
        this.itemView = view
    }
}
