/*
 * Models a text-only native ad on NativeAdEntity with in-house, native and text defaults; unlike
 * the video kinds, it takes plain NativeAdContent.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.AdContext

class NativeTextAdEntity(
   context: AdContext,
   instanceId : String,
   id: String?,
   campaignId: String?,
   source: AdEntity.AdSource = AdEntity.AdSource.IN_HOUSE,
   contentType: AdContentType = AdContentType.NATIVE,
   nativeContentType: NativeAdContentType = NativeAdContentType.TEXT,
   content: NativeAdContent?,
) : NativeAdEntity(context,instanceId,id,campaignId,source,contentType,nativeContentType,content){
    /**
     * A placement named FEED gives FEED-native-text-ad.
     */
    override fun flavour(): String {
        return "${context.placement.name}-native-text-ad"
    }
}
