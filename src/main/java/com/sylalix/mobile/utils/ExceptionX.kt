package com.sylalix.mobile.utils

import android.app.ForegroundServiceStartNotAllowedException
import android.os.Build

/**
 * True when the system refused to start a foreground service from the background (Android S
 * and later).
 */
fun Exception.isFgStartNotAllowed(): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && this is ForegroundServiceStartNotAllowedException
