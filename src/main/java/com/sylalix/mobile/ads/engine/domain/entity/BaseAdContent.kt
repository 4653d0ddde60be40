/*
 * Open ad content carrying an optional call-to-action; equality, hash code and string form depend
 * only on that call-to-action.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.core.Entity

open class BaseAdContent(open val cta: BaseAdContentCta? = null) : Entity(), AdContent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime class must match, so a subclass never equals its base.
        if (javaClass != other?.javaClass) return false

        other as BaseAdContent

        if (cta != other.cta) return false

        return true
    }

    override fun hashCode(): Int {
        return cta?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "cta=$cta"
    }
}
