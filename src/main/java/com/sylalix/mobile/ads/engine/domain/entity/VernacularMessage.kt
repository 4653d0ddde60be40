/*
 * Holds thirteen optional mutable strings, all null by default. Because the properties are var and
 * feed the generated equals and hashCode, changing one changes the hash.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.core.Entity

data class VernacularMessage(
    var hi: String? = null,
    var kn: String? = null,
    var or: String? = null,
    var mr: String? = null,
    var en: String? = null,
    var bn: String? = null,
    var ta: String? = null,
    var gu: String? = null,
    var te: String? = null,
    var pa: String? = null,
    var ar: String? = null,
    var ur: String? = null,
    var ml: String? = null
) : Entity()
