/*
 * Maps full-page ad entities to integer view types and maps those types back to inflated view
 * holders, for an adapter that picks views by type. Each type constant is a small sequence number
 * taken from counter in declaration order, and every public value is shifted up by
 * MainFeedRecyclerViewAdapter.VIEW_TYPE_COUNT. getType turns an entity into a shifted type.
 * getViewHolder undoes the shift to choose a layout and holder class. isAdType tests whether a
 * shifted type falls inside this factory's range. A type passed to getViewHolder should come from
 * getType, since values outside the range throw.
 */
package com.sylalix.mobile.ads.view.pgi

import android.view.LayoutInflater
import android.view.ViewGroup
import com.sylalix.mobile.R
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.EmptyAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.FacebookNativeAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.GoogleNativeAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.HtmlAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.ImageAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.NativeCarouselAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.NativeLandscapeImageAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.NativeLandscapeVideoAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.NativePortraitImageAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.NativePortraitVideoAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.NativeSquareImageAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.NativeSquareVideoAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.NativeTextAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.SponsoredAdEntity
import com.sylalix.mobile.ads.view.pgi.external.PgiExternalGoogleAdViewHolder
import com.sylalix.mobile.ads.view.pgi.external.PgiFacebookLandscapeMediaAdViewHolder
import com.sylalix.mobile.ads.view.pgi.external.PgiFacebookPortraitMediaAdViewHolder
import com.sylalix.mobile.ads.view.pgi.external.PgiFacebookSquareMediaAdViewHolder
import com.sylalix.mobile.ads.view.pgi.external.PgiFacebookTextAdViewHolder
import com.sylalix.mobile.ads.view.pgi.external.PgiGoogleLandscapeMediaAdViewHolder
import com.sylalix.mobile.ads.view.pgi.external.PgiGooglePortraitMediaAdViewHolder
import com.sylalix.mobile.ads.view.pgi.external.PgiGoogleSquareMediaAdViewHolder
import com.sylalix.mobile.ads.view.pgi.nativ.PgiNativeCarouselAdViewHolder
import com.sylalix.mobile.ads.view.pgi.nativ.PgiNativeLandscapeImageAdViewHolder
import com.sylalix.mobile.ads.view.pgi.nativ.PgiNativeLandscapeVideoAdViewHolder
import com.sylalix.mobile.ads.view.pgi.nativ.PgiNativePortraitImageAdViewHolder
import com.sylalix.mobile.ads.view.pgi.nativ.PgiNativePortraitVideoAdViewHolder
import com.sylalix.mobile.ads.view.pgi.nativ.PgiNativeSquareImageAdViewHolder
import com.sylalix.mobile.ads.view.pgi.nativ.PgiNativeSquareVideoAdViewHolder
import com.sylalix.mobile.ads.view.pgi.nativ.PgiNativeTextAdViewHolder
import com.sylalix.mobile.ads.view.pgi.sponsored.PgiCommunityPostAdViewHolder
import com.sylalix.mobile.home.views.main.adapters.MainFeedRecyclerViewAdapter

object PgiAdViewHolderFactory {
    /**
     * Base added to every type handed out. The first ad type is startingIndex + 1, so with a base
     * of 5 an empty ad is 6 and an image ad is 7.
     */
    private val startingIndex = MainFeedRecyclerViewAdapter.VIEW_TYPE_COUNT
    /**
     * Running sequence read only while the object initializes. Each ++counter below increments
     * before it reads, so the first constant gets 1 rather than 0.
     */
    private var counter = 0

    /**
     * Values follow declaration order: empty is 1, image is 2, and so on up to the sponsored post
     * at 20. Inserting or moving a line renumbers every constant after it.
     */
    private val VIEW_TYPE_FULL_PAGE_EMPTY_AD = ++counter
    private val VIEW_TYPE_FULL_PAGE_IMAGE_AD = ++counter
    private val VIEW_TYPE_FULL_PAGE_HTML_AD = ++counter
    private val VIEW_TYPE_FULL_PAGE_NATIVE_TEXT_AD = ++counter
    private val VIEW_TYPE_FULL_PAGE_NATIVE_CAROUSEL_AD = ++counter
    private val VIEW_TYPE_FULL_PAGE_NATIVE_LANDSCAPE_IMAGE_AD = ++counter
    private val VIEW_TYPE_FULL_PAGE_NATIVE_PORTRAIT_IMAGE_AD = ++counter
    private val VIEW_TYPE_FULL_PAGE_NATIVE_SQUARE_IMAGE_AD = ++counter
    private val VIEW_TYPE_FULL_PAGE_NATIVE_VIDEO_AD = ++counter
    private val VIEW_TYPE_FULL_PAGE_NATIVE_PORTRAIT_VIDEO_AD = ++counter
    private val VIEW_TYPE_FULL_PAGE_NATIVE_SQUARE_VIDEO_AD = ++counter

    /**
     * The external Google group takes 12 through 15, and the Facebook group below takes 16 through
     * 19.
     */
    private val VIEW_TYPE_FULL_PAGE_EXTERNAL_GOOGLE_TEXT_AD = ++counter
    private val VIEW_TYPE_FULL_PAGE_EXTERNAL_GOOGLE_LANDSCAPE_MEDIA_AD = ++counter
    private val VIEW_TYPE_FULL_PAGE_EXTERNAL_GOOGLE_PORTRAIT_MEDIA_AD = ++counter
    private val VIEW_TYPE_FULL_PAGE_EXTERNAL_GOOGLE_SQUARE_MEDIA_AD = ++counter

    private val VIEW_TYPE_FULL_PAGE_EXTERNAL_FACEBOOK_TEXT_AD = ++counter
    private val VIEW_TYPE_FULL_PAGE_EXTERNAL_FACEBOOK_LANDSCAPE_MEDIA_AD = ++counter
    private val VIEW_TYPE_FULL_PAGE_EXTERNAL_FACEBOOK_PORTRAIT_MEDIA_AD = ++counter
    private val VIEW_TYPE_FULL_PAGE_EXTERNAL_FACEBOOK_SQUARE_MEDIA_AD = ++counter

    /**
     * Declared last, so it holds the highest value, 20, which VIEW_TYPE_ADS_COUNT copies.
     */
    private val VIEW_TYPE_FULL_PAGE_SPONSORED_POST_AD = ++counter

    /**
     * Upper bound used by isAdType. A constant appended after the sponsored post would lie above
     * this bound unless this line is pointed at the new last constant.
     */
    private val VIEW_TYPE_ADS_COUNT = VIEW_TYPE_FULL_PAGE_SPONSORED_POST_AD

    fun getType(ad: AdEntity): Int {
        // Entities that cannot be shown full page are rejected with IllegalAccessException before
        // any class test runs.
        if (!ad.canShowAsFullPage()) throw IllegalAccessException("Wrong ad data for full page ads")
        // Class checks run top to bottom and the first match wins, so a class that also passes an
        // earlier check takes that earlier type. Unknown classes fall back to the empty ad type
        // rather than failing.
        val typeIndex: Int = if (ad is EmptyAdEntity) {
            VIEW_TYPE_FULL_PAGE_EMPTY_AD
        } else if (ad is ImageAdEntity) {
            VIEW_TYPE_FULL_PAGE_IMAGE_AD
        } else if (ad is HtmlAdEntity) {
            VIEW_TYPE_FULL_PAGE_HTML_AD
        } else if (ad is NativeTextAdEntity) {
            VIEW_TYPE_FULL_PAGE_NATIVE_TEXT_AD
        } else if (ad is NativeCarouselAdEntity) {
            VIEW_TYPE_FULL_PAGE_NATIVE_CAROUSEL_AD
        } else if (ad is NativeLandscapeImageAdEntity) {
            VIEW_TYPE_FULL_PAGE_NATIVE_LANDSCAPE_IMAGE_AD
        } else if (ad is NativePortraitImageAdEntity) {
            VIEW_TYPE_FULL_PAGE_NATIVE_PORTRAIT_IMAGE_AD
        } else if (ad is NativeSquareImageAdEntity) {
            VIEW_TYPE_FULL_PAGE_NATIVE_SQUARE_IMAGE_AD
        } else if (ad is NativeLandscapeVideoAdEntity) {
            // Landscape video entities use the plain native video constant, which getViewHolder
            // pairs with the landscape video layout and holder.
            VIEW_TYPE_FULL_PAGE_NATIVE_VIDEO_AD
        } else if (ad is NativePortraitVideoAdEntity) {
            VIEW_TYPE_FULL_PAGE_NATIVE_PORTRAIT_VIDEO_AD
        } else if (ad is NativeSquareVideoAdEntity) {
            VIEW_TYPE_FULL_PAGE_NATIVE_SQUARE_VIDEO_AD
        } else if (ad is GoogleNativeAdEntity) {
            // Every Google native entity gets the Google text type here, and every Facebook native
            // entity gets the Facebook text type.
            VIEW_TYPE_FULL_PAGE_EXTERNAL_GOOGLE_TEXT_AD
        } else if (ad is FacebookNativeAdEntity) {
            VIEW_TYPE_FULL_PAGE_EXTERNAL_FACEBOOK_TEXT_AD
        } else if (ad is SponsoredAdEntity) {
            VIEW_TYPE_FULL_PAGE_SPONSORED_POST_AD
        } else {
            VIEW_TYPE_FULL_PAGE_EMPTY_AD
        }

        // Shifts the local index by the base, so an HTML ad (index 3) becomes startingIndex + 3.
        return startingIndex + typeIndex
    }

    fun getViewHolder(type: Int, container: ViewGroup, inflater: LayoutInflater): AdViewHolder<*> {
        // Reverses the shift from getType. Only values from startingIndex + 1 through
        // startingIndex + 20 match a branch, and anything else reaches the throwing else.
        val typeIndex = type - startingIndex
        return when (typeIndex) {
            VIEW_TYPE_FULL_PAGE_EMPTY_AD -> {
                // Each branch inflates against the container with attachToRoot false, so the view
                // takes the parent's layout params but is left for the list to attach.
                val view = inflater.inflate(R.layout.full_page_empty_ad_layout, container, false)
                PgiEmptyAdViewHolder(view)
            }
            VIEW_TYPE_FULL_PAGE_IMAGE_AD -> {
                val view = inflater.inflate(R.layout.full_page_image_ad_layout, container, false)
                PgiImageAdViewHolder(view)
            }
            VIEW_TYPE_FULL_PAGE_HTML_AD -> {
                val view = inflater.inflate(R.layout.full_page_html_ad_layout, container, false)
                PgiHtmlAdViewHolder(view)
            }
            VIEW_TYPE_FULL_PAGE_NATIVE_TEXT_AD -> {
                val view = inflater.inflate(R.layout.full_page_native_fullscreen_text_ad_layout, container, false)
                PgiNativeTextAdViewHolder(view)
            }
            VIEW_TYPE_FULL_PAGE_NATIVE_CAROUSEL_AD -> {
                val view = inflater.inflate(R.layout.full_page_native_carousel_ad_layout, container, false)
                PgiNativeCarouselAdViewHolder(view)
            }
            VIEW_TYPE_FULL_PAGE_NATIVE_LANDSCAPE_IMAGE_AD -> {
                val view = inflater.inflate(R.layout.full_page_native_landscape_image_ad_layout, container, false)
                PgiNativeLandscapeImageAdViewHolder(view)
            }
            VIEW_TYPE_FULL_PAGE_NATIVE_PORTRAIT_IMAGE_AD -> {
                val view = inflater.inflate(R.layout.full_page_native_portrait_image_ad_layout, container, false)
                PgiNativePortraitImageAdViewHolder(view)
            }
            VIEW_TYPE_FULL_PAGE_NATIVE_SQUARE_IMAGE_AD -> {
                val view = inflater.inflate(R.layout.full_page_native_square_image_ad_layout, container, false)
                PgiNativeSquareImageAdViewHolder(view)
            }
            VIEW_TYPE_FULL_PAGE_NATIVE_VIDEO_AD -> {
                val view = inflater.inflate(R.layout.full_page_native_landscape_video_ad_layout, container, false)
                PgiNativeLandscapeVideoAdViewHolder(view)
            }
            // The square and portrait video branches appear in the opposite order to their
            // constants. The when matches by value, so this order has no effect.
            VIEW_TYPE_FULL_PAGE_NATIVE_SQUARE_VIDEO_AD -> {
                val view = inflater.inflate(R.layout.full_page_native_square_video_ad_layout, container, false)
                PgiNativeSquareVideoAdViewHolder(view)
            }
            VIEW_TYPE_FULL_PAGE_NATIVE_PORTRAIT_VIDEO_AD -> {
                val view = inflater.inflate(R.layout.full_page_native_portrait_video_ad_layout, container, false)
                PgiNativePortraitVideoAdViewHolder(view)
            }
            // The external branches use a separate layout for each network and shape, each paired
            // with its own holder class.
            VIEW_TYPE_FULL_PAGE_EXTERNAL_GOOGLE_TEXT_AD -> {
                val view =
                    inflater.inflate(R.layout.full_page_external_google_native_text_ad_layout, container, false)
                PgiExternalGoogleAdViewHolder(view)
            }
            VIEW_TYPE_FULL_PAGE_EXTERNAL_GOOGLE_LANDSCAPE_MEDIA_AD -> {
                val view =
                    inflater.inflate(R.layout.full_page_external_google_landscape_media_layout, container, false)
                PgiGoogleLandscapeMediaAdViewHolder(view)
            }
            VIEW_TYPE_FULL_PAGE_EXTERNAL_GOOGLE_PORTRAIT_MEDIA_AD -> {
                val view =
                    inflater.inflate(R.layout.full_page_external_google_portrait_media_layout, container, false)
                PgiGooglePortraitMediaAdViewHolder(view)
            }
            VIEW_TYPE_FULL_PAGE_EXTERNAL_GOOGLE_SQUARE_MEDIA_AD -> {
                val view =
                    inflater.inflate(R.layout.full_page_external_google_square_media_layout, container, false)
                PgiGoogleSquareMediaAdViewHolder(view)
            }
            VIEW_TYPE_FULL_PAGE_EXTERNAL_FACEBOOK_TEXT_AD -> {
                val view =
                    inflater.inflate(R.layout.full_page_external_facebook_native_text_ad_layout, container, false)
                PgiFacebookTextAdViewHolder(view)
            }
            VIEW_TYPE_FULL_PAGE_EXTERNAL_FACEBOOK_LANDSCAPE_MEDIA_AD -> {
                val view = inflater.inflate(R.layout.full_page_facebook_landscape_media_layout, container, false)
                PgiFacebookLandscapeMediaAdViewHolder(view)
            }
            VIEW_TYPE_FULL_PAGE_EXTERNAL_FACEBOOK_PORTRAIT_MEDIA_AD -> {
                val view = inflater.inflate(R.layout.full_page_facebook_portrait_media_layout, container, false)
                PgiFacebookPortraitMediaAdViewHolder(view)
            }
            VIEW_TYPE_FULL_PAGE_EXTERNAL_FACEBOOK_SQUARE_MEDIA_AD -> {
                val view = inflater.inflate(R.layout.full_page_facebook_square_media_layout, container, false)
                PgiFacebookSquareMediaAdViewHolder(view)
            }
            VIEW_TYPE_FULL_PAGE_SPONSORED_POST_AD -> {
                val view = inflater.inflate(R.layout.full_page_community_post_layout, container, false)
                PgiCommunityPostAdViewHolder(view)
            }
            else -> throw IllegalAccessException("invalid ad view type")
        }
    }

    fun isAdType(type: Int): Boolean {
        // Inclusive range check on the shifted value. With a base of 5, types 6 through 25 count
        // as ads, while 5 and 26 do not.
        return type <= (startingIndex + VIEW_TYPE_ADS_COUNT) && type >= (startingIndex + 1)
    }
}
