package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.core.Entity

/**
 * Report Ad Menu Details
 * All fields are optional
 * @property options List of [ReportAdMenuItemEntity]
 * @property [title] title bar text value of the report ad dialog
 * @property [reportPageUrl] report page url
 */
data class ReportAdMenuEntity(
  var options : List<ReportAdMenuItemEntity>? = null,
  var title : String? = null,
  var reportPageUrl : String? = null,
) : Entity()
