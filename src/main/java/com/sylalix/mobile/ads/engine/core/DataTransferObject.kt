package com.sylalix.mobile.ads.engine.core

import java.io.Serializable

/**
 * Base type of the objects that Gson reads from and writes to the ad backend.
 */
abstract class DataTransferObject : Serializable {

    /**
     * Whether the parsed payload holds what its conversion needs; subclasses narrow this.
     */
    open fun isValid(): Boolean = true
}
