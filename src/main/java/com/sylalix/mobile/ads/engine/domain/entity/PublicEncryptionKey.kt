/*
 * Holds an optional, mutable key together with its version string.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.core.Entity

data class PublicEncryptionKey(
    var version : String? = null,
    var key : String? = null,
) : Entity()
