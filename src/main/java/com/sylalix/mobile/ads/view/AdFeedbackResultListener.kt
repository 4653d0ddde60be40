/*
 * Waits for the result of the feedback-option screen started with request code 1000, using the
 * host activity's result-callback registry. register attaches this object to the activity. An OK
 * result marks the ad BLOCKED and passes the selected option string to the listener. Any result
 * with the matching code then unregisters it. release unregisters it, clears the activity
 * reference and drops the listener.
 */
package com.sylalix.mobile.ads.view

import android.app.Activity
import android.content.Intent

import com.sylalix.mobile.ActivityResultCallback
import com.sylalix.mobile.BaseAppCompatActivity
import com.sylalix.mobile.ads.engine.core.Releasable
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.view.binding.AdBinder

import java.lang.ref.WeakReference

class AdFeedbackResultListener(
    activity: BaseAppCompatActivity,
    val ad: AdEntity,
    var adFeedbackItemListener: AdBinder.AdFeedbackItemListener?
) : ActivityResultCallback, Releasable {

    companion object {
        const val FEEDBACK_OPTION_REQUEST_CODE = 1000
    }

    /**
     * The weak reference does not keep the activity from being garbage-collected; once it is gone,
     * register and unregister do nothing.
     */
    private var activityWeakReference: WeakReference<BaseAppCompatActivity>? =
        WeakReference(activity)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes are ignored and leave the registration in place.
        if (requestCode != FEEDBACK_OPTION_REQUEST_CODE) {
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            ad.setState(AdEntity.AdState.BLOCKED)
            adFeedbackItemListener?.onAdFeedbackItemClick(
                data?.getStringExtra("ad_feedback_selected_option")!!
            )
        }
        // This also runs for cancelled results, so each register call covers exactly one matching
        // result.
        unregister()
    }

    private fun unregister() {
        activityWeakReference?.get()
            ?.unregisterActivityResultCallback(FEEDBACK_OPTION_REQUEST_CODE, this)
    }

    fun register() {
        activityWeakReference?.get()
            ?.registerActivityResultCallback(FEEDBACK_OPTION_REQUEST_CODE, this)
    }

    override fun release() {
        unregister()
        activityWeakReference?.clear()
        adFeedbackItemListener = null
    }
}
