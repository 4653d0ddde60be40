/*
 * Serves as the base for native ads with video content: it narrows content to NativeVideoAdContent
 * and marks the entity as a VideoAdEntity, while subclasses choose nativeContentType.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.AdContext

abstract class NativeVideoAdEntity(
    context: AdContext,
    instanceId : String,
    id: String?,
    campaignId: String?,
    source: AdEntity.AdSource = AdEntity.AdSource.IN_HOUSE,
    contentType: AdContentType = AdContentType.NATIVE,
    nativeContentType: NativeAdContentType,
    override val content: NativeVideoAdContent?,
) : NativeAdEntity(context,instanceId,id,campaignId,source,contentType,nativeContentType,content),VideoAdEntity
