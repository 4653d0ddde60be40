/*
 * Click and navigation helpers for daily dose items. handleHrefClick routes a link by scheme. App
 * deep-link schemes go to a server lookup whose RedirectionActivity result goes to the caller's
 * listener, web links open in a custom tab, and every non-empty link is logged. navigate turns
 * such a result into a Navigator call, filling in the title and logging campaign data from its
 * parameters.
 */
package com.sylalix.mobile.home.dailydose.presentation.view

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.browser.customtabs.CustomTabsIntent
import com.sylalix.mobile.analytics.AnalyticsHelper
import com.sylalix.mobile.analytics.AnalyticsUtil
import com.sylalix.mobile.appbase.AppContext
import com.sylalix.mobile.customviews.chromecustomtabs.CustomTabActivityHelper
import com.sylalix.mobile.customviews.chromecustomtabs.WebviewFallback
import com.sylalix.mobile.home.dailydose.presentation.view.Constants.HTTPS_DOMAIN
import com.sylalix.mobile.home.dailydose.presentation.view.Constants.HTTP_DOMAIN
import com.sylalix.mobile.home.dailydose.presentation.view.Constants.NEWS_DISTILL_DOMAIN
import com.sylalix.mobile.home.dailydose.presentation.view.Constants.PUBLIC_VIBE_DOMAIN
import com.sylalix.mobile.home.dailydose.presentation.view.Constants.TITLE
import com.sylalix.mobile.home.dailydose.presentation.view.Constants.URL
import com.sylalix.mobile.home.dailydose.presentation.view.Constants.UTM_CAMPAIGN
import com.sylalix.mobile.home.dailydose.presentation.view.Constants.UTM_MEDIUM
import com.sylalix.mobile.home.dailydose.presentation.view.Constants.UTM_SOURCE
import com.sylalix.mobile.home.navigation.Navigator
import com.sylalix.mobile.other.ResponseHandler
import com.sylalix.mobile.utils.RedirectionActivity
import com.sylalix.mobile.utils.Util
import com.sylalix.mobile.utils.Utils
import org.apache.http.NameValuePair
import java.lang.ref.WeakReference
import java.util.Locale

fun handleHrefClick(context: Context, url: String, pageName: String, listener: ResponseHandler.ResponseHandlerListener) {
    // Empty links return before anything is opened or logged.
    if (url.isEmpty()) {
        return
    }
    // Requires an Activity context; any other Context throws here.
    val activityRef = WeakReference(context as Activity)
    // Deep-link schemes are matched case-insensitively, while the http and https checks below are
    // case-sensitive.
    if (url.lowercase(Locale.ROOT).startsWith(PUBLIC_VIBE_DOMAIN)) {
        processDeepLinkUrl(url, listener)
    } else if (url.lowercase(Locale.ROOT).startsWith(NEWS_DISTILL_DOMAIN)) {
        processDeepLinkUrl(url, listener)
    } else if (url.startsWith(HTTP_DOMAIN) || url.startsWith(HTTPS_DOMAIN)) {
        // open in chrome custom tab
        val customTabsIntent = CustomTabsIntent.Builder().build()
        CustomTabActivityHelper.openCustomTab(activityRef.get(),
                customTabsIntent, Uri.parse(Utils.deriveWebviewUrl(url, null)), WebviewFallback())
    }
    // Logged for any non-empty link, including schemes that matched no branch and opened nothing.
    val bundle = Bundle()
    bundle.putString(URL, url)
    bundle.putString("origin", pageName)
    AnalyticsHelper.getInstance().logEvent("trk_daily_dose_click", bundle)
}

fun navigate(obj: Any?, current: Activity?, pageName: String) {
    if (current == null) return
    // Any object that is not a RedirectionActivity falls back to a default one built with the
    // other marker.
    val redirectionActivity = if (obj is RedirectionActivity) {
        obj
    } else {
        RedirectionActivity(Constants.OTHER)
    }
    var title = redirectionActivity.activityTitle
    if (!TextUtils.isEmpty(redirectionActivity.activityParams)) {
        val args = Utils.stringToParams(redirectionActivity.activityParams)
        // A title already on the redirection wins; otherwise the title parameter is used.
        title = if (TextUtils.isEmpty(title)) {
            args[TITLE]
        } else {
            title
        }
        // Campaign analytics fire only when utm_campaign is present; medium and source may be null
        // in the bundle.
        if (args != null && args.isNotEmpty() && args[UTM_CAMPAIGN] != null) {
            val bundle = Bundle()
            bundle.putString("dim1", args[UTM_CAMPAIGN])
            bundle.putString("dim2", args[UTM_MEDIUM])
            bundle.putString("dim3", args[UTM_SOURCE])
            bundle.putString("origin", pageName)
            AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("trk_deep_link"), bundle)
        }
    }
    // pageName is passed in two argument positions of the Navigator.
    Navigator(current, redirectionActivity.activityName, title, redirectionActivity.activityParams,
            redirectionActivity.webUrl, pageName, null, pageName).navigate()
}

private fun processDeepLinkUrl(deepLinkUrl: String, listener: ResponseHandler.ResponseHandlerListener) {
    try {
        val params = ArrayList<NameValuePair>()
        // The whole deep link is sent as the single url query parameter of the lookup request.
        val pair = Util.getNameValuePair(URL, deepLinkUrl)
        params.add(pair)
        val url = Util.buildUrl("https://api.app.example/pvrest-2/restapi/utils/activity?", params)
        val responseHandler = ResponseHandler(AppContext.getInstance())
        // The handler is set up with the RedirectionActivity class and the caller's listener
        // before the request is made.
        responseHandler.setClazz(RedirectionActivity::class.java)
        responseHandler.setListener(listener)
        responseHandler.setType(1)
        responseHandler.makeRequest(url)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}
