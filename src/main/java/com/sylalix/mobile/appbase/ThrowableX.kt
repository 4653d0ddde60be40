package com.sylalix.mobile.appbase

import kotlin.jvm.JvmStatic

object ThrowableX {

    /**
     * Takes a nullable Throwable so failure hooks can forward their argument unchecked.
     */
    @JvmStatic
    fun printStackTraceIfDebug(t: Throwable?) {
    }

}
