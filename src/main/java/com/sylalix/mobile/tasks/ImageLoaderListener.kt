/*
 * Callbacks through which ImageCall.loadBitmap reports a loaded bitmap or a failure.
 */
package com.sylalix.mobile.tasks

import android.graphics.Bitmap

interface ImageLoaderListener {

    fun onLoadingComplete(url: String?, bitmap: Bitmap?)

    fun onLoadingFailed(url: String?, error: Throwable?)
}
