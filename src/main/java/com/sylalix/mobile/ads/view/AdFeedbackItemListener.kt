/*
 * Callback contract used to report which feedback item id was chosen on an ad view.
 */
package com.sylalix.mobile.ads.view

interface AdFeedbackItemListener {
    fun onAdFeedbackItemClick(view: AdView, itemId: String)
}
