/*
 * Models a native ad with square video content, passing in-house source, native content type and
 * square-video native type as defaults up to NativeVideoAdEntity.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.AdContext

class NativeSquareVideoAdEntity(
   context: AdContext,
   instanceId : String,
   id: String?,
   campaignId: String?,
   source: AdEntity.AdSource = AdEntity.AdSource.IN_HOUSE,
   contentType: AdContentType = AdContentType.NATIVE,
   nativeContentType: NativeAdContentType = NativeAdContentType.SQUARE_VIDEO,
   content: NativeVideoAdContent?,
) : NativeVideoAdEntity(context,instanceId,id,campaignId,source,contentType,nativeContentType,content){
    /**
     * A placement named FEED gives FEED-native-square-video-ad.
     */
    override fun flavour(): String {
        return "${context.placement.name}-native-square-video-ad"
    }
}
