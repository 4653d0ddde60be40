/*
 * Sponsored content for an alternate-people ad, adding value equality to SponsoredAdContent: two
 * instances match only when the superclass agrees and their cta and sponsorable are equal.
 */
package com.sylalix.mobile.ads.pv.entity

import com.sylalix.mobile.ads.engine.domain.entity.BaseAdContentCta
import com.sylalix.mobile.ads.engine.domain.entity.Sponsorable
import com.sylalix.mobile.ads.engine.domain.entity.SponsoredAdContent

class AlternatePeopleAdContent(cta: BaseAdContentCta? = null, sponsorableId: String,override var sponsorable: Sponsorable? = null): SponsoredAdContent(cta, sponsorableId, sponsorable = sponsorable) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match means a subclass instance is never equal to this one, even with
        // identical fields.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as AlternatePeopleAdContent

        if (cta != other.cta) return false
        if (sponsorable != other.sponsorable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Null fields add 0; cta and sponsorable, the fields equals checks, are folded in with the
        // 31 multiplier so that equal objects hash alike.
        result = 31 * result + (cta?.hashCode() ?: 0)
        result = 31 * result + (sponsorable?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AlternatePeopleAdContent(cta=$cta, sponsorable=$sponsorable,  ${super.toString()})"
    }
}
