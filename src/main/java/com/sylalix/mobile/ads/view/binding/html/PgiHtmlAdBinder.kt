/*
 * Shows an HTML ad full-page: bindAd inflates the layout into the ad cell, sets up the WebView,
 * injects viewability scripts into the HTML and loads it, then wires the call-to-action, feedback,
 * timer and swipe-up views. Every navigation inside the WebView is stopped and sent through
 * handleUrl, which either puts the tapped URL into the CTA proxy URL or reports it as a link click
 * before opening it. A finished page reports media ready, and load errors report a render error.
 * release tears down the WebView and listeners only if a layout was inflated.
 */
package com.sylalix.mobile.ads.view.binding.html

import android.annotation.SuppressLint
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import com.sylalix.mobile.ads.engine.domain.entity.HtmlAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.ViewabilityMeasurementContext
import com.sylalix.mobile.ads.engine.domain.track.AdTracker
import com.sylalix.mobile.ads.view.binding.AdBinder
import com.sylalix.mobile.databinding.FullPageHtmlAdLayoutBinding
import java.net.URLEncoder

/**
 * Html ad binder.
 */
class PgiHtmlAdBinder(view: View) : AdBinder<HtmlAdEntity>(view) {

    /**
     * Assigned only in createView, which bindAd skips when the view or the HTML is null, so
     * release must check isInitialized before touching it.
     */
    private lateinit var binding: FullPageHtmlAdLayoutBinding

    /**
     * Web client of ad view.
     */
    private val webClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            trackMediaReady()
        }

        @RequiresApi(Build.VERSION_CODES.M)
        override fun onReceivedError(
            view: WebView?, request: WebResourceRequest?, error: WebResourceError?
        ) {
            // Errors are reported only while an ad is bound; info joins code and description, so
            // code -2 with description "timeout" gives "-2-timeout", and a null error gives
            // "null-null".
            ad?.let {
                tracker?.onError(
                    ad = it, extras = AdTracker.extrasWith(
                        reason = AdTracker.ErrorReason.CONTENT_RENDER_ERROR,
                        info = "${error?.errorCode}-${error?.description}"
                    )
                )
            }
        }

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(
            webView: WebView,
            request: WebResourceRequest
        ): Boolean {
            // The WebView never loads the URL itself because true is returned even when handleUrl
            // throws; the exception is only printed.
            try {
                webView.stopLoading()
                handleUrl(request.url.toString(), ad?.content?.cta?.browser)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return true
        }

        // Older-API overload with the same stop-and-route handling as the request-based one.
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            try {
                webView.stopLoading()
                handleUrl(url, ad?.content?.cta?.browser)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return true
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            ad?.let {
                tracker?.onError(
                    ad = it, extras = AdTracker.extrasWith(
                        reason = AdTracker.ErrorReason.CONTENT_RENDER_ERROR,
                        info = "$errorCode-$description"
                    )
                )
            }
        }
    }

    /**
     * Tells taps from drags: DOWN then UP calls defaultCtaClick, while DOWN, MOVE, UP only returns
     * to released without a click.
     */
    private val webViewOnTouchListener = object : View.OnTouchListener {
        var FINGER_RELEASED = 0
            private set
        val FINGER_TOUCHED = 1
        val FINGER_DRAGGING = 2
        val FINGER_UNDEFINED = 3
        private var fingerState = FINGER_RELEASED

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            // A DOWN that arrives when the state is not released, or any other action, leaves the
            // state undefined; a later UP from undefined still counts as a click.
            fingerState = when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (fingerState == FINGER_RELEASED) FINGER_TOUCHED
                    else FINGER_UNDEFINED
                }
                MotionEvent.ACTION_MOVE -> {
                    if (fingerState == FINGER_TOUCHED || fingerState == FINGER_DRAGGING) FINGER_DRAGGING
                    else FINGER_UNDEFINED
                }
                MotionEvent.ACTION_UP -> {
                    if (fingerState != FINGER_DRAGGING) {
                        defaultCtaClick()
                        FINGER_RELEASED
                    } else if (fingerState == FINGER_DRAGGING) FINGER_RELEASED
                    else FINGER_UNDEFINED
                }
                else -> {
                    FINGER_UNDEFINED
                }
            }
            // Returning false lets the WebView keep handling the touch itself.
            return false
        }
    }

    private fun bindCta() {
        val ad = ad ?: return
        val cta = ad.content?.cta ?: return
        // With no label text the CTA layout is hidden, but a click listener is still attached when
        // the CTA has a URL.
        cta.themedLabel?.text?.let {
            binding.adCtaButton.text = it
            binding.ctaLayout.visibility = View.VISIBLE
        } ?: run {
            binding.ctaLayout.visibility = View.GONE
        }
        val url = cta.url ?: return
        binding.ctaLayout.setOnClickListener { handleUrl(url, cta.browser) }
    }

    private fun bindWebView(
        htmlData: String,
        viewabilityMeasurementContext: ViewabilityMeasurementContext?
    ) {
        configureWebView()
        loadWebView(htmlData, viewabilityMeasurementContext)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        // The tag marks a WebView that is already set up, so repeated binds on the same view skip
        // the settings and client assignment.
        if (binding.adHtmlView.tag == null) {
            binding.adHtmlView.apply {
                setPadding(0, 0, 0, 0)
                settings.javaScriptEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                settings.domStorageEnabled = true
                setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
                settings.setSupportZoom(false)
                tag = Constants.TAG_CONFIGURED
                webViewClient = webClient
            }
        }
    }

    private fun createView(adCell: ViewGroup) {
        // Inflated without attaching, then every old child of the cell is removed, so only one ad
        // layout is ever in the cell.
        binding = FullPageHtmlAdLayoutBinding.inflate(inflater(), adCell, false)
        adCell.removeAllViews()
        adCell.addView(binding.root)
    }

    private fun loadWebView(
        htmlData: String,
        viewabilityMeasurementContext: ViewabilityMeasurementContext?
    ) {
        val htmlContent = injectViewabilityMeasurementJavaScriptsInHtml(
            htmlData = htmlData, viewabilityMeasurementContext = viewabilityMeasurementContext
        )
        // The HTML is loaded as a string with no base URL or history URL.
        binding.adHtmlView.loadDataWithBaseURL(
            null, htmlContent, Constants.TEXT_HTML_MIME_TYPE, Constants.UTF_8_ENCODING, null
        )
    }

    override fun handleUrl(url: String, browserType: String?) {
        // With proxy on, the tapped URL is encoded and put in place of the placeholder; for
        // example "a b&c" becomes "a+b%26c", so "X?u=--USER_CLICK_URL--" turns into "X?u=a+b%26c".
        // If the CTA has no URL, the raw tapped URL is used.
        val ctaUrl = if (ad?.content?.cta?.proxy == true) {
            val encodedUrl = URLEncoder.encode(url, Charsets.UTF_8.name())
            ad?.content?.cta?.url?.replace(Constants.USER_CLICK_URL_PLACEHOLDER, encodedUrl) ?: url
        } else {
            // Without proxy, the tapped URL is reported as the clicked link and opens unchanged.
            arbitraryLinkClick(url)
            url
        }
        // Every handled URL counts as a CTA click, whether it came from the CTA button or from
        // navigation inside the WebView.
        defaultCtaClick()
        super.handleUrl(ctaUrl, browserType)
    }

    override fun release() {
        if (::binding.isInitialized) {
            binding.ctaLayout.setOnClickListener(null)
            binding.adReport.setOnClickListener(null)
            // The WebView is paused and its listener, children and history are cleared before
            // destroy, because the instance cannot be used after it is destroyed.
            binding.adHtmlView.apply {
                onPause()
                setOnTouchListener(null)
                removeAllViews()
                clearHistory()
                destroyDrawingCache()
                destroy()
            }
        }
        super.release()
    }

    override fun bindAd(ad: HtmlAdEntity) {
        // The base binder stores the ad first; the helpers below read ad and tracker from it.
        super.bindAd(ad)
        val adCell = view
        if (adCell != null) {
            val htmlData = ad.content?.htmlData
            // Without HTML nothing is inflated, but the ad is still tracked as seen.
            if (htmlData != null) {
                createView(adCell as ViewGroup)
                bindWebView(htmlData, ad.viewabilityMeasurementContext)
                bindCta()
                bindFeedback(binding.adReport)
                bindTimerAndSwipeUpViews(binding.showTimer, binding.swipeUpArrow)
            }
            trackSeen()
        } else {
            // With no view to bind into, the ad is reported as unseen.
            trackUnseen()
        }
    }

    /**
     * Constants related to the HtmlAdBinder.
     */
    private object Constants {
        /**
         * Represents MIME type for HTML ad.
         */
        const val TEXT_HTML_MIME_TYPE = "text/html"

        /**
         * Placeholder for the URL clicked by the user.
         */
        const val USER_CLICK_URL_PLACEHOLDER = "--USER_CLICK_URL--"

        /**
         * UTF-8 encoding.
         */
        const val UTF_8_ENCODING = "UTF-8"

        /**
         * Tag to indicate that the WebView has been configured.
         */
        const val TAG_CONFIGURED = "configured"
    }
}
