/*
 * Picks the view binder for an ad from two facts: where the ad is placed and what kind of content
 * it carries. The public newBinder first splits on placement. EMBEDDED and ASTON_BAND placements
 * get compact binders, and every other placement gets the Pgi full-page binders. Within each
 * branch the content type either picks a binder directly or hands off to a private nested factory,
 * which refines the choice by native layout, by concrete entity class or by external layout. No
 * state is kept between calls, each call builds a fresh binder around the given view, and
 * unmatched cases end in UnsupportedAdBinder.
 */
package com.sylalix.mobile.ads.view.binding

import android.view.View
import com.sylalix.mobile.ads.engine.domain.entity.AdContentType
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacementType
import com.sylalix.mobile.ads.engine.domain.entity.ExternalAdContentType
import com.sylalix.mobile.ads.engine.domain.entity.FacebookBannerAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.FacebookNativeAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.GoogleBannerAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.GoogleNativeAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.NativeAdContentType
import com.sylalix.mobile.ads.engine.domain.entity.NativeAdEntity
import com.sylalix.mobile.ads.pv.entity.CommunityPostAdEntity
import com.sylalix.mobile.ads.view.binding.empty.EmptyAdBinder
import com.sylalix.mobile.ads.view.binding.empty.UnsupportedAdBinder
import com.sylalix.mobile.ads.view.binding.external.FacebookBannerAdBinder
import com.sylalix.mobile.ads.view.binding.external.FacebookNativeAdBinder
import com.sylalix.mobile.ads.view.binding.external.GoogleBannerAdBinder
import com.sylalix.mobile.ads.view.binding.external.GoogleNativeAdBinder
import com.sylalix.mobile.ads.view.binding.external.PgiFacebookLandscapeMediaAdBinder
import com.sylalix.mobile.ads.view.binding.external.PgiFacebookPortraitMediaAdBinder
import com.sylalix.mobile.ads.view.binding.external.PgiFacebookSquareMediaAdBinder
import com.sylalix.mobile.ads.view.binding.external.PgiFacebookTextAdBinder
import com.sylalix.mobile.ads.view.binding.external.PgiGoogleLandscapeMediaAdBinder
import com.sylalix.mobile.ads.view.binding.external.PgiGooglePortraitMediaAdBinder
import com.sylalix.mobile.ads.view.binding.external.PgiGoogleSquareMediaAdBinder
import com.sylalix.mobile.ads.view.binding.external.PgiGoogleTextAdBinder
import com.sylalix.mobile.ads.view.binding.html.HtmlAdBinder
import com.sylalix.mobile.ads.view.binding.html.PgiHtmlAdBinder
import com.sylalix.mobile.ads.view.binding.image.ImageAdBinder
import com.sylalix.mobile.ads.view.binding.image.PgiImageAdBinder
import com.sylalix.mobile.ads.view.binding.nativ.NativeTextAdBinder
import com.sylalix.mobile.ads.view.binding.nativ.PgiNativeCarouselAdBinder
import com.sylalix.mobile.ads.view.binding.nativ.PgiNativeLandscapeImageAdBinder
import com.sylalix.mobile.ads.view.binding.nativ.PgiNativeLandscapeVideoAdBinder
import com.sylalix.mobile.ads.view.binding.nativ.PgiNativePortraitImageAdBinder
import com.sylalix.mobile.ads.view.binding.nativ.PgiNativePortraitVideoAdBinder
import com.sylalix.mobile.ads.view.binding.nativ.PgiNativeSquareImageAdBinder
import com.sylalix.mobile.ads.view.binding.nativ.PgiNativeSquareVideoAdBinder
import com.sylalix.mobile.ads.view.binding.nativ.PgiNativeTextAdBinder
import com.sylalix.mobile.ads.view.binding.sponsored.PgiCommunityPostAdBinder
import timber.log.Timber

object AdBinderFactory {

    /**
     * Returns AdBinder<*> because the concrete entity type differs per branch. For example, a
     * NATIVE ad in an EMBEDDED placement always gets NativeTextAdBinder whatever its layout, while
     * the same ad in any other placement goes on to FullPageNativeAdBinderFactory.
     */
    fun newBinder(ad: AdEntity, view: View): AdBinder<*> {
        // Only the content type name is logged under a fixed tag; the placement and the binder
        // chosen are not.
        Timber.tag("AdBinderFactory").d(ad.contentType.name)
        // Any placement type other than these two takes the full-page branch, including types this
        // check does not name.
        return if (ad.context.placement.type() == AdPlacementType.EMBEDDED || ad.context.placement.type() == AdPlacementType.ASTON_BAND) {
            when (ad.contentType) {
                AdContentType.IMAGE -> ImageAdBinder(view)
                AdContentType.NATIVE -> NativeTextAdBinder(view)
                AdContentType.HTML -> HtmlAdBinder(view)
                AdContentType.EXTERNAL -> EmbeddedExternalAdBinderFactory.newBinder(ad, view)
                // EMPTY has a dedicated binder only in this branch; in the full-page branch it
                // falls to the else case. VIDEO and SPONSORED reach the else case here.
                AdContentType.EMPTY -> EmptyAdBinder(view)
                else -> UnsupportedAdBinder(view)
            }
        } else {
            when (ad.contentType) {
                AdContentType.IMAGE -> PgiImageAdBinder(view)
                AdContentType.NATIVE -> FullPageNativeAdBinderFactory.newBinder(ad, view)
                AdContentType.HTML -> PgiHtmlAdBinder(view)
                AdContentType.EXTERNAL -> FullPageExternalAdBinderFactory.newBinder(ad, view)
                // VIDEO is listed explicitly but gives the same result as the else branch.
                AdContentType.VIDEO -> UnsupportedAdBinder(view)
                AdContentType.SPONSORED -> FullPageSponsoredAdBinderFactory.newBinder(ad, view)
                else -> UnsupportedAdBinder(view)
            }
        }
    }

    /**
     * Chooses a full-page binder from the layout of a native ad, covering text, carousel and image
     * or video in three orientations.
     */
    private object FullPageNativeAdBinderFactory {

        /**
         * Precondition: a NATIVE ad must be a NativeAdEntity. The unchecked cast throws
         * ClassCastException otherwise, rather than falling back to UnsupportedAdBinder.
         */
        fun newBinder(ad: AdEntity, view: View): AdBinder<*> =
            newFullPageNativeAdBinder(ad as NativeAdEntity, view)

        private fun newFullPageNativeAdBinder(ad: NativeAdEntity, view: View): AdBinder<out AdEntity> =
            when (ad.nativeContentType) {
                NativeAdContentType.CAROUSEL -> PgiNativeCarouselAdBinder(view)
                NativeAdContentType.TEXT -> PgiNativeTextAdBinder(view)
                NativeAdContentType.LANDSCAPE_IMAGE -> PgiNativeLandscapeImageAdBinder(view)
                NativeAdContentType.PORTRAIT_IMAGE -> PgiNativePortraitImageAdBinder(view)
                NativeAdContentType.SQUARE_IMAGE -> PgiNativeSquareImageAdBinder(view)
                NativeAdContentType.LANDSCAPE_VIDEO -> PgiNativeLandscapeVideoAdBinder(view)
                NativeAdContentType.PORTRAIT_VIDEO -> PgiNativePortraitVideoAdBinder(view)
                NativeAdContentType.SQUARE_VIDEO -> PgiNativeSquareVideoAdBinder(view)
                else -> UnsupportedAdBinder(view)
            }
    }

    /**
     * Embedded external ads are matched on their concrete entity class, not on
     * externalContentType, so layout plays no part in this branch.
     */
    private object EmbeddedExternalAdBinderFactory {

        fun newBinder(ad: AdEntity, view: View): AdBinder<*> {
            // The checks run in order and the first match wins. Any other external entity class
            // gets UnsupportedAdBinder.
            return if (ad is GoogleNativeAdEntity) {
                GoogleNativeAdBinder(view)
            } else if (ad is GoogleBannerAdEntity) {
                GoogleBannerAdBinder(view)
            } else if (ad is FacebookBannerAdEntity) {
                FacebookBannerAdBinder(view)
            } else if (ad is FacebookNativeAdEntity) {
                FacebookNativeAdBinder(view)
            } else {
                UnsupportedAdBinder(view)
            }
        }
    }

    /**
     * Only the two native entity classes are supported full-page. Google and Facebook banner
     * entities, which have binders in the embedded branch, end in UnsupportedAdBinder here.
     */
    private object FullPageExternalAdBinderFactory {

        fun newBinder(ad: AdEntity, view: View): AdBinder<*> =
            if (ad is GoogleNativeAdEntity) {
                // The is-check smart-casts ad, so the Google-specific factory receives a
                // GoogleNativeAdEntity without an explicit cast.
                FullPageGoogleNativeAdBinderFactory.newBinder(ad, view)
            } else if (ad is FacebookNativeAdEntity) {
                FullPageFacebookNativeAdBinderFactory.newBinder(ad, view)
            } else {
                UnsupportedAdBinder(view)
            }
    }

    private object FullPageGoogleNativeAdBinderFactory {

        /**
         * Maps the four external layouts to Google Pgi binders; any other externalContentType
         * value yields UnsupportedAdBinder.
         */
        fun newBinder(ad: GoogleNativeAdEntity, view: View): AdBinder<*> =
            when (ad.externalContentType) {
                ExternalAdContentType.TEXT -> PgiGoogleTextAdBinder(view)
                ExternalAdContentType.LANDSCAPE_MEDIA -> PgiGoogleLandscapeMediaAdBinder(view)
                ExternalAdContentType.PORTRAIT_MEDIA -> PgiGooglePortraitMediaAdBinder(view)
                ExternalAdContentType.SQUARE_MEDIA -> PgiGoogleSquareMediaAdBinder(view)
                else -> UnsupportedAdBinder(view)
            }
    }

    private object FullPageFacebookNativeAdBinderFactory {

        /**
         * Mirrors the Google mapping with Facebook Pgi binders, using the same four layouts and
         * the same fallback.
         */
        fun newBinder(ad: FacebookNativeAdEntity, view: View): AdBinder<*> =
            when (ad.externalContentType) {
                ExternalAdContentType.TEXT -> PgiFacebookTextAdBinder(view)
                ExternalAdContentType.LANDSCAPE_MEDIA -> PgiFacebookLandscapeMediaAdBinder(view)
                ExternalAdContentType.PORTRAIT_MEDIA -> PgiFacebookPortraitMediaAdBinder(view)
                ExternalAdContentType.SQUARE_MEDIA -> PgiFacebookSquareMediaAdBinder(view)
                else -> UnsupportedAdBinder(view)
            }
    }

    private object FullPageSponsoredAdBinderFactory {

        /**
         * Only CommunityPostAdEntity is handled; any other entity with contentType SPONSORED gets
         * UnsupportedAdBinder, so the content type alone does not guarantee a real binder.
         */
        fun newBinder(ad: AdEntity, view: View): AdBinder<*> =
            if (ad is CommunityPostAdEntity) {
                PgiCommunityPostAdBinder(view)
            } else {
                UnsupportedAdBinder(view)
            }
    }
}
