/*
 * Holds one entry of a report-ad menu as a mutable data class whose fields are all nullable and
 * default to null.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.core.Entity

data class ReportAdMenuItemEntity(
        var id: String? = null,
        var label: VernacularMessage? = null,
        var iconUrl: String? = null,
        var showWebForm: Boolean? = null,
        var collapseOnSubmit: Boolean? = null,
        var dataToSend: String? = null,
        var thankYouMessage: VernacularMessage? = null
) : Entity()
