/*
 * Fetches daily-dose department cards over the network and publishes them through a LiveData.
 * fetchDailyDoses builds a URL from the district, visible content height, night-mode flag and
 * current page, then passes it to a ResponseHandler with this object as listener. Valid
 * departments from a response tagged 645 are published to dailyDoses, and the response's refresh
 * settings are stored for callers. As a Kotlin object, all of this state is shared process-wide.
 */
package com.sylalix.mobile.home.dailydose.data

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.android.volley.VolleyError
import com.google.android.gms.common.util.CollectionUtils
import com.sylalix.mobile.facebook.DisplayUtilsSharedPreferences
import com.sylalix.mobile.facebook.UserSharedPref
import com.sylalix.mobile.home.dailydose.domain.DailyDose
import com.sylalix.mobile.other.ResponseHandler
import com.sylalix.mobile.preferences.CountrySharedPreference
import com.sylalix.mobile.utils.Util
import java.util.concurrent.TimeUnit
import timber.log.Timber

object DailyDoseRequestHandler: ResponseHandler.ResponseHandlerListener {
    private const val PAGE_PARAM = "pagename"
    private const val THEME_PARAM = "theme"
    private const val HEIGHT_PARAM = "height"
    private val validPages = listOf("discover")
    private var currentPage = "discover"
    /**
     * Created lazily and kept for the life of the process, so errors and empty responses leave the
     * last published list in place.
     */
    val dailyDoses by lazy { MutableLiveData<List<DailyDose>>() }
    /**
     * 24 * 60 = 1440 seconds, which getDailyDoseRefreshInterval returns as 1,440,000 milliseconds
     * until a response overrides it.
     */
    private var refreshInterval = 24 * 60L // seconds
    private var isRefreshEnabled = false

    private fun buildUrl(): String {
        val districtId = UserSharedPref.getInstance().communityLocation.districtId
        val contentHeight = getDailyDoseContentHeight()
        val nightMode = CountrySharedPreference.getInstance().nightMode
        val path = currentPage
        val params = HashMap<String, String>()
        params[HEIGHT_PARAM] = contentHeight
        params[THEME_PARAM] = nightMode.toString()
        params[PAGE_PARAM] = path
        // The district id becomes the last path segment, and height, theme and page name are
        // passed as query parameters.
        return Util.buildUrl("https://api.dailyfeed.example/pvrest-2/restapi/v3/vposts/dailydosefeed/$districtId", params)
    }

    private fun getDailyDoseContentHeight(): String {
        return DisplayUtilsSharedPreferences.getInstance().getVisibleContentHeight().toString()
    }

    fun isPageSupportsDailyDose(page: String): Boolean {
        return validPages.contains(page)
    }

    /**
     * Each setting is overwritten only when the response carries it, so a missing value keeps the
     * previous or default one.
     */
    private fun getRefreshInfo(response: DailyDoseResponse) {
        if (response.refreshEnabled != null) {
            isRefreshEnabled = java.lang.Boolean.valueOf(response.refreshEnabled)
        }

        if (response.refreshInterval != null) {
            refreshInterval = response.refreshInterval.toLong()
        }
    }

    private fun processResponse(response: DailyDoseResponse?) {
        val dailyDoseList = mutableListOf<DailyDose>()
        if (response != null) {
            getRefreshInfo(response)
            // Only a non-empty list replaces the published value; an empty or absent list still
            // updates the refresh settings.
            if (CollectionUtils.isEmpty(response.list).not()) {
                for (dailyDose in response.list) {
                    dailyDose as DailyDoseResponse.Department
                    // Departments that fail isValid are dropped, so the published list can be
                    // shorter than the response list, or even empty.
                    if (dailyDose.isValid()) {
                        dailyDoseList.add(
                            DailyDose(
                                dailyDose.deptId,
                                dailyDose.deptName,
                                dailyDose.htmlTemplate,
                                dailyDose.imageUrl
                            )
                        )
                    }
                }
                dailyDoses.value = dailyDoseList
            }
        }
    }

    fun fetchDailyDoses(context: Context) {
        try {
            val url = buildUrl()
            val responseHandler = ResponseHandler(context)
            responseHandler.setClazz(DailyDoseResponse::class.java)
            responseHandler.setListener(this)
            // This tag is echoed back to onResponse, which processes only responses tagged 645.
            responseHandler.setType(645)
            responseHandler.makeRequest(url)
        } catch (e: Exception) {
            Timber.e(e, "Exception fetching DailyDoses")
        }
    }

    override fun onResponse(response: Any?, type: Int) {
        if (response is DailyDoseResponse) {
            when (type) {
                645 -> {
                    processResponse(response)
                }
            }
        }
    }

    override fun onErrorResponse(volleyError: VolleyError?, type: Int) {
        Timber.e("Error while fetching DailyDose Response")
    }

    fun getDailyDoseList(): List<DailyDose> {
        // Returns an empty list before any successful fetch.
        return if(dailyDoses.value != null) dailyDoses.value!! else emptyList()
    }

    fun isDailyDoseRefreshEnabled(): Boolean {
        return isRefreshEnabled
    }

    fun getDailyDoseRefreshInterval(): Long {
        return TimeUnit.SECONDS.toMillis(refreshInterval)
    }
}
