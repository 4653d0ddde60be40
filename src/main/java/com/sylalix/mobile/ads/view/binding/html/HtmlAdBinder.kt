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
import com.sylalix.mobile.databinding.EmbeddedHtmlAdLayoutBinding
import java.net.URLEncoder

/**
 * Binds an [HtmlAdEntity] to a WebView that renders the HTML string
 * provided by the ad content.
 * <p>
 * Viewability measurement scripts are injected into the HTML payload
 * (via [ViewabilityMeasurementContext]) before it is loaded.
 */
class HtmlAdBinder(view: View) : AdBinder<HtmlAdEntity>(view) {
    /**
     * Assigned only in createView, so it stays uninitialized when an ad has no HTML data or the
     * binder has no view; release() checks for that before touching it.
     */
    private lateinit var binding: EmbeddedHtmlAdLayoutBinding

    /**
     * One client is shared by every load in this binder and is attached in configureWebView, so
     * its callbacks read the current ad and tracker when they fire, not when they were created.
     */
    private val webClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            trackMediaReady()
        }

        @RequiresApi(Build.VERSION_CODES.M)
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Errors are reported only when an ad is bound; the extra text joins code and
            // description with a dash, and either part prints as "null" if the error object is
            // missing.
            ad?.let {
                tracker?.onError(
                    it,
                    AdTracker.extrasWith(
                        AdTracker.ErrorReason.CONTENT_RENDER_ERROR,
                        "${error?.errorCode}-${error?.description}"
                    )
                )
            }
        }

        // stopLoading runs before handleUrl so the ad's own navigation halts first. Any exception
        // is printed and swallowed, and true is still returned, which by WebView rules stops the
        // WebView from loading the URL itself.
        override fun shouldOverrideUrlLoading(webView: WebView, request: WebResourceRequest): Boolean {
            try {
                webView.stopLoading()
                // handleUrl() fires the CLICK tracker before dispatching.
                handleUrl(request.url.toString(), ad?.content?.cta?.browser)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }

        @Suppress("OverridingDeprecatedMember")
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            // Unlike the request-based override, a failure here returns false, so WebView goes on
            // to load the URL itself.
            return try {
                webView.stopLoading()
                handleUrl(url, ad?.content?.cta?.browser)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        // Older error callback; it reports the same CONTENT_RENDER_ERROR reason with the same
        // "code-description" text as the request-based version.
        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            ad?.let {
                tracker?.onError(
                    it,
                    AdTracker.extrasWith(
                        AdTracker.ErrorReason.CONTENT_RENDER_ERROR,
                        "$errorCode-$description"
                    )
                )
            }
        }
    }

    /**
     * Tells taps from drags. DOWN then UP gives TOUCHED and a CTA click. DOWN, MOVE, UP gives
     * TOUCHED, DRAGGING and then RELEASED with no click. An UP in UNDEFINED also counts as a
     * click, because only DRAGGING suppresses it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val webViewOnTouchListener: View.OnTouchListener = object : View.OnTouchListener {
        val FINGER_RELEASED = 0
        val FINGER_TOUCHED = 1
        val FINGER_DRAGGING = 2
        val FINGER_UNDEFINED = 3

        private var fingerState: Int = FINGER_RELEASED

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A DOWN that arrives while the state is not RELEASED marks the gesture
                    // UNDEFINED instead of starting a new tap.
                    fingerState = if (fingerState == FINGER_RELEASED) FINGER_TOUCHED else FINGER_UNDEFINED
                }
                MotionEvent.ACTION_MOVE -> {
                    fingerState = if (fingerState == FINGER_TOUCHED || fingerState == FINGER_DRAGGING) FINGER_DRAGGING else FINGER_UNDEFINED
                }
                MotionEvent.ACTION_UP -> {
                    if (fingerState != FINGER_DRAGGING) {
                        // A tap without dragging counts as a CTA click.
                        defaultCtaClick()
                        fingerState = FINGER_RELEASED
                    } else if (fingerState == FINGER_DRAGGING) {
                        fingerState = FINGER_RELEASED
                    } else {
                        fingerState = FINGER_UNDEFINED
                    }
                }
                else -> fingerState = FINGER_UNDEFINED
            }
            // Returning false leaves the event unconsumed, so WebView still scrolls and handles
            // the touch itself.
            return false
        }
    }

    private fun bindWebView(htmlData: String, viewabilityMeasurementContext: ViewabilityMeasurementContext?) {
        configureWebView()
        loadWebView(htmlData, viewabilityMeasurementContext)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        // The tag marks a WebView as already set up, so settings and the client are applied at
        // most once per WebView instance; each createView inflates a new instance, which starts
        // untagged.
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

                tag = "configured"
                webViewClient = webClient
            }
        }
    }

    private fun createView(viewGroup: ViewGroup) {
        // The layout is inflated without attaching, then it replaces every existing child of the
        // container, so rebinding never stacks old ad views.
        binding = EmbeddedHtmlAdLayoutBinding.inflate(inflater(), viewGroup, false)
        viewGroup.removeAllViews()
        viewGroup.addView(binding.root)
    }

    private fun loadWebView(htmlData: String, viewabilityMeasurementContext: ViewabilityMeasurementContext?) {
        // Measurement scripts must be merged into the markup before loading, because the data is
        // handed to WebView as one string.
        val htmlWithJavaScripts: String = injectViewabilityMeasurementJavaScriptsInHtml(
            htmlData = htmlData,
            viewabilityMeasurementContext = viewabilityMeasurementContext
        )
        // With a null base URL, the page has no origin of its own, and its links reach
        // shouldOverrideUrlLoading.
        binding.adHtmlView.loadDataWithBaseURL(
            /* baseUrl = */ null,
            /* data = */ htmlWithJavaScripts,
            /* mimeType = */ Constants.TEXT_HTML_MIME_TYPE,
            /* encoding = */ Constants.UTF_8_ENCODING,
            /* historyUrl = */ null
        )
    }

    /**
     * With a proxy CTA, the clicked URL is form-encoded and put in place of the placeholder in the
     * CTA URL. For example, "a/b?c=d" becomes "a%2Fb%3Fc%3Dd". If the CTA URL is null, the raw URL
     * is used. With no CTA or no proxy, the link is reported through arbitraryLinkClick and opened
     * unchanged. Each path then records defaultCtaClick before the base class opens the result.
     */
    override fun handleUrl(url: String, browserType: String?) {
        var finalUrl = url
        ad?.content?.cta?.let {
            if (it.proxy) {
                // URLEncoder uses form encoding, so spaces become "+", not "%20".
                val encodedClickUrl = URLEncoder.encode(url, Charsets.UTF_8.name())
                finalUrl = ad?.content?.cta?.url?.replace(
                    Constants.USER_CLICK_URL_PLACEHOLDER,
                    encodedClickUrl
                ) ?: url
            } else {
                arbitraryLinkClick(url)
            }
        } ?: run {
            arbitraryLinkClick(url)
        }

        defaultCtaClick()
        super.handleUrl(finalUrl, browserType)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun release() {
        // The guard covers a release that happens before any HTML was bound.
        if (::binding.isInitialized) {
            binding.adReport.setOnClickListener(null)
            binding.adClose.setOnClickListener(null)
            binding.adHtmlView.apply {
                // The page is paused and the touch listener detached before destroy(), which must
                // come last because the WebView cannot be used after it.
                onPause()
                setOnTouchListener(null)
                removeAllViews()
                clearHistory()
                destroyDrawingCache()
                destroy()
            }
        }
        // Base cleanup runs after the WebView is torn down, whether or not a binding existed.
        super.release()
    }

    override fun bindAd(ad: HtmlAdEntity) {
        // The base binding runs before the view is built, and the click and error handlers read
        // the ad from it.
        super.bindAd(ad)
        if (view != null) {
            // Without HTML data, nothing is inflated, yet the ad is still tracked as seen.
            ad.content?.htmlData?.let {
                // The bound view must be a ViewGroup; any other view type makes this cast throw.
                createView(view as ViewGroup)
                bindWebView(it, ad.viewabilityMeasurementContext)
                bindFeedback(binding.adReport)
                bindAdCloseBtn(binding.adClose)
            }
            trackSeen()
        } else {
            trackUnseen()
        }
    }

    /**
     * Constants for the HTML ad binder.
     */
    private object Constants {
        /**
         * Token in a proxy CTA URL that handleUrl replaces with the encoded click URL.
         */
        const val USER_CLICK_URL_PLACEHOLDER = "--USER_CLICK_URL--"
        const val TEXT_HTML_MIME_TYPE = "text/html"
        const val UTF_8_ENCODING = "UTF-8"
        const val TAG_CONFIGURED = "configured"
    }
}
