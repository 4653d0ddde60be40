/*
 * Renders one daily dose as HTML inside a WebView and intercepts every link the page tries to
 * open. bind looks up the WebView, configures it once, then loads the dose's content directly as
 * data. The WebViewClient stops each navigation and hands the URL, the page name and the adapter
 * listener to handleHrefClick, so the WebView itself never navigates away from the loaded content.
 */
package com.sylalix.mobile.home.dailydose.presentation.view.pager

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import com.sylalix.mobile.R
import com.sylalix.mobile.home.dailydose.domain.DailyDose
import com.sylalix.mobile.home.dailydose.presentation.view.handleHrefClick
import timber.log.Timber

class DailyDosePagerViewHolder(
    var itemView: View,
    var pageName: String?,
    var listener: DailyDosePagerAdapter
) : RecyclerView.ViewHolder(itemView) {
    /**
     * One client per holder, attached during the first configuration and kept by the WebView
     * across later binds.
     */
    private val webClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {}

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            Timber.tag("Error").e(error.toString())
        }

        // Request-based overload for newer API levels; any exception from the hand-off is printed
        // and swallowed, and true is still returned.
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(
            view: WebView, request: WebResourceRequest
        ): Boolean {
            try {
                view.stopLoading()
                handleHrefClick(
                    view.context,
                    request.url.toString(),
                    pageName!!,
                    listener
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Returning true keeps the WebView from loading the URL itself.
            return true
        }

        // Older-API overload doing the same stop, hand-off and swallow with the raw URL string.
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            try {
                view.stopLoading()
                handleHrefClick(view.context, url, pageName!!, listener)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView(view: WebView) {
        // The tag marks the WebView as set up, so a recycled holder rebinding the same view skips
        // this block; any non-null tag has the same effect.
        if (view.tag == null) {
            view.setPadding(0, 0, 0, 0)
            view.settings.javaScriptEnabled = true
            view.settings.javaScriptCanOpenWindowsAutomatically = true
            view.settings.domStorageEnabled = true
            view.settings.setEnableSmoothTransition(true)
            // Software layer type renders the page without hardware acceleration.
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            view.isVerticalScrollBarEnabled = false
            view.isHorizontalScrollBarEnabled = false
            view.settings.setSupportZoom(false)
            view.tag = Constants.TAG_CONFIGURED
            view.webViewClient = webClient
        }
    }

    fun bind(dailyDose: DailyDose) {
        val wvDailyDose = itemView.findViewById<WebView>(R.id.wv_daily_dose)
        configureWebView(wvDailyDose)
        // Loads the dose's HTML as data with no base or history URL, replacing whatever the
        // recycled view showed before.
        wvDailyDose.loadDataWithBaseURL(
            null, dailyDose.content,
            Constants.TEXT_HTML_MIME_TYPE, Constants.UTF_8_ENCODING, null
        )
    }
}
