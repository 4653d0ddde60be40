/*
 * Calls reportFullyDrawn only on Android Q (API 29) and above.
 */
package com.sylalix.mobile

import android.app.Activity
import android.os.Build

fun Activity.reportFullyDrawnX() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        reportFullyDrawn()
    }
}
