/*
 * Shows a list of daily doses in a RecyclerView pager, one WebView page per dose, and routes
 * link-click responses into navigation. The adapter creates each DailyDosePagerViewHolder and
 * passes itself as that holder's listener, so link handling in the holder reports back through
 * onResponse or onErrorResponse. The activity is held weakly, and a view event is logged each time
 * the adapter is attached.
 */
package com.sylalix.mobile.home.dailydose.presentation.view.pager

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.VolleyError
import com.google.android.gms.common.util.CollectionUtils
import com.sylalix.mobile.R
import com.sylalix.mobile.analytics.AnalyticsHelper
import com.sylalix.mobile.home.dailydose.domain.DailyDose
import com.sylalix.mobile.home.dailydose.presentation.view.navigate
import com.sylalix.mobile.other.ResponseHandler
import com.sylalix.mobile.preferences.EventsSharedPreference
import com.sylalix.mobile.utils.SourceOriginResolver
import java.lang.ref.WeakReference
import timber.log.Timber

class DailyDosePagerAdapter(
    activity: Activity,
    private var dailyDoses: List<DailyDose>,
    private val pageName: String
) : RecyclerView.Adapter<DailyDosePagerViewHolder>(),
    ResponseHandler.ResponseHandlerListener {
    /**
     * Weakly held so the adapter does not keep the activity alive; get() returns null once it is
     * collected, and that null is passed on to navigate.
     */
    private val activity: WeakReference<Activity> = WeakReference<Activity>(activity)

    /**
     * Builds the bundle from the page name, two values resolved from the RecyclerView's context
     * and the stored actual source, then logs it under one event name.
     */
    private fun trackDailyDoseViewed(recyclerView: RecyclerView) {
        val params = Bundle()
        params.putString("origin", pageName)
        params.putString("source_click", SourceOriginResolver.getSourceClick(recyclerView.context))
        params.putString("origin_previous", SourceOriginResolver.getOriginPrevious(recyclerView.context))
        params.putString("source_actual", EventsSharedPreference.getInstance().actualSource)
        AnalyticsHelper.getInstance().logEvent("trk_daily_dose_view", params)
    }

    override fun getItemCount(): Int {
        return dailyDoses.size
    }

    /**
     * Logs once per attach to a RecyclerView, not once per page shown, so swiping between doses
     * adds no events.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        trackDailyDoseViewed(recyclerView)
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onErrorResponse(error: VolleyError, type: Int) {
        Timber.e(error.toString())
    }

    /**
     * Every successful response goes to navigate, whatever its requestType.
     */
    override fun onResponse(response: Any, requestType: Int) {
        navigate(
            response,
            activity.get(),
            pageName
        )
    }

    fun update(dailyDoses: List<DailyDose>) {
        this.dailyDoses = dailyDoses
        notifyDataSetChanged()
    }

    /**
     * Skips binding when the list is empty or the position is past its end, so the holder keeps
     * whatever it last showed.
     */
    override fun onBindViewHolder(holder: DailyDosePagerViewHolder, position: Int) {
        if (!CollectionUtils.isEmpty(dailyDoses) && position < dailyDoses.size) {
            val dailyDose = dailyDoses[position]
            holder.bind(dailyDose)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyDosePagerViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.daily_dose_pager_item_layout, parent, false)
        return DailyDosePagerViewHolder(view, pageName, this)
    }
}
