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

/**
 * Extension form of ThrowableX.printStackTraceIfDebug, for catch blocks in Kotlin.
 */
fun Throwable?.printStackTraceIfDebug() = ThrowableX.printStackTraceIfDebug(this)
