/*
 * Base for label DTOs. Its colour and data fields are marked @Transient so the serializer skips
 * them, and subclasses declare the serialized ones.
 */
package com.sylalix.mobile.ads.engine.repo.dto.ad

import com.sylalix.mobile.ads.engine.core.DataTransferObject

open class TransientThemeableLabelDto(
        @Transient
        open val color: String? = null,
        @Transient
        open val colorNight: String? = null,
        @Transient
        open val data: String? = null
) : DataTransferObject()
