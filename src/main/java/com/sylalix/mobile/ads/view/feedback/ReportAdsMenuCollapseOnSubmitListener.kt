/*
 * Receives a submitted web-form report, as JSON, when the chosen option collapses on submit.
 */
package com.sylalix.mobile.ads.view.feedback

import org.json.JSONObject

interface ReportAdsMenuCollapseOnSubmitListener {
    public fun onReportAdsMenuSubmit(dataToSend: JSONObject)
}
