/*
 * Shows a horizontal carousel of daily doses inside a recycler row and keeps it in step with the
 * request handler's live list. bind reads the current list and registers a single observer. It
 * then either collapses the row when the list is empty or builds or refreshes the carousel
 * adapter. Each non-empty emission calls bind again. The observer is dropped on detach or recycle
 * and re-added on attach, so the live list only drives the row between those calls.
 */
package com.sylalix.mobile.home.dailydose.presentation.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.util.CollectionUtils
import com.sylalix.mobile.R
import com.sylalix.mobile.home.dailydose.data.DailyDoseRequestHandler
import com.sylalix.mobile.home.dailydose.domain.DailyDose
import com.sylalix.mobile.home.dailydose.presentation.view.pager.DailyDosePagerAdapter
import java.lang.ref.WeakReference

class DailyDoseViewHolder constructor(activity: Activity, var view: View,
                                      var pageName: String, var isFullScreen: Boolean): RecyclerView.ViewHolder(view) {
    private val dailyDoseCarousel = view.findViewById(R.id.daily_dose_recycler_view) as RecyclerView
    /**
     * Held weakly so the holder does not keep the activity alive; initRecyclerView skips setup if
     * it has been collected.
     */
    private val activityRef: WeakReference<Activity>
    /**
     * Set only after the adapter is attached; while false, a non-empty bind builds the carousel
     * instead of refreshing it.
     */
    private var isPagerInitialized = false
    private var observer: Observer<List<DailyDose>>? = null
    /**
     * Created on first access with whatever list is current at that moment; later data goes
     * through update.
     */
    private val dailyDosePagerAdapter by lazy {
        DailyDosePagerAdapter(activity, dailyDoses, pageName)
    }

    fun bind() {
        dailyDoses = DailyDoseRequestHandler.getDailyDoseList()
        initObserver()
        handleViewUI()
    }

    private fun handleViewUI() {
        // Resetting the flag on empty makes the next non-empty bind run the full setup again.
        if (CollectionUtils.isEmpty(dailyDoses)) {
            handleVisibility(false)
            isPagerInitialized = false
        } else {
            if (isPagerInitialized) {
                refresh()
            } else {
                initRecyclerView()
            }
            handleVisibility(true)
        }
    }

    private fun handleVisibility(shouldVisible: Boolean) {
        val height: Int = if (isFullScreen) ViewGroup.LayoutParams.MATCH_PARENT else
            ViewGroup.LayoutParams.WRAP_CONTENT
        val itemViewParams: ViewGroup.LayoutParams
        if (shouldVisible) {
            itemViewParams = itemView.layoutParams
            itemViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            itemViewParams.height = height
            itemView.layoutParams = itemViewParams
            itemView.visibility = View.VISIBLE
        } else {
            // Zero size plus GONE collapses the row so it leaves no gap in the parent list; the
            // visible branch fills the width and uses full or wrapped height.
            itemViewParams = itemView.layoutParams
            itemViewParams.width = 0
            itemViewParams.height = 0
            itemView.layoutParams = itemViewParams
            itemView.visibility = View.GONE
        }
    }

    private fun initObserver() {
        // Keeps one registration per holder; bind called from inside the observer reaches here and
        // returns early.
        if (observer != null) return
        // The emitted list is only checked for emptiness; bind then re-reads the list from the
        // request handler.
        observer = Observer { dailyDoses ->
            if (dailyDoses.isNotEmpty()) {
                bind()
            }
        }
        // Assumes the item view's context is a LifecycleOwner; the cast throws otherwise.
        DailyDoseRequestHandler.dailyDoses.observe(itemView.context as LifecycleOwner, observer!!)
    }

    private fun initRecyclerView() {
        val activity = activityRef.get()
        if (activity != null) {
            dailyDoseCarousel.setPadding(activity.resources.getDimension(R.dimen.daily_dose_pager_paddingLeft).toInt(), 0,
                    activity.resources.getDimension(R.dimen.daily_dose_pager_paddingRight).toInt(), 0)
            dailyDoseCarousel.clipToPadding = false
            val linearLayoutManager = LinearLayoutManager(activity)
            linearLayoutManager.orientation = RecyclerView.HORIZONTAL
            dailyDoseCarousel.layoutManager = linearLayoutManager
            dailyDoseCarousel.adapter = dailyDosePagerAdapter
            dailyDosePagerAdapter.update(dailyDoses)
            isPagerInitialized = true
        }
    }

    private fun refresh() {
        dailyDosePagerAdapter.update(dailyDoses)
    }

    fun onViewAttached() {
        initObserver()
    }

    fun onViewDetachedFromWindow() {
        removeObserver()
    }

    fun onViewRecycled() {
        removeObserver()
    }

    private fun removeObserver() {
        if (observer != null) {
            DailyDoseRequestHandler.dailyDoses.removeObserver(observer as Observer<List<DailyDose>>)
        }
        observer = null
    }

    var dailyDoses: List<DailyDose> = emptyList()

    init {
        activityRef = WeakReference(activity)
    }
}
