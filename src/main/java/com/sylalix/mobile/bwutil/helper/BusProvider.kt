package com.sylalix.mobile.bwutil.helper

import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer

/**
 * The UI event bus (events posted and handled on the main thread).
 */
object BusProvider {
    private val uiBus = Bus(ThreadEnforcer.MAIN)

    fun getUIBusInstance(): Bus = uiBus
}
