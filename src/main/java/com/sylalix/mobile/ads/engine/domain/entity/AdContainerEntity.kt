/*
 * Exposes a container's identifier and a Bundle of identifiers and types.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import android.os.Bundle

interface AdContainerEntity {
    fun containerIdentifier(): String

    fun identifiersAndTypes(): Bundle
}
