/*
 * Picks one of two banner ad layouts, holds it, and forwards every view getter to it. The
 * companion inflate creates the wrapper and inflates it in one step, so a caller never gets an
 * empty one. The large layout is chosen only for embedded placements on a lengthy device, and the
 * small one otherwise. Each private holder inflates its generated view binding without attaching
 * it and caches its views in nullable fields. After release, the wrapper's getters throw
 * NullPointerException until inflate runs again.
 */
package com.sylalix.mobile.ads.view.binding.external

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacementType
import com.sylalix.mobile.ads.engine.repo.helper.AdsUtil
import com.sylalix.mobile.databinding.EmbeddedGoogleBannerAdLayoutBinding
import com.sylalix.mobile.databinding.EmbeddedGoogleLargeBannerAdLayoutBinding
import com.sylalix.mobile.utils.EnglishFontTextView

/**
 * The constructor is private so that instances come only from the companion inflate, which always
 * sets the delegate.
 */
class GoogleBannerAdViewBinding private constructor() : GoogleBannerAdBinding {
    /**
     * The current layout holder; it is null until inflate runs and again after release.
     */
    private var binding: GoogleBannerAdBinding? = null

    fun isLengthyDevice(): Boolean {
        return AdsUtil.isLengthyDevice()
    }

    override fun release() {
        if (binding != null) {
            binding!!.release()
            binding = null
        }
    }

    /**
     * Inflating view for google banner ad based on it's placement and screen size.
     * for embedded ad, we are having different ad layout for lengthy screen device.
     */
    override fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup, attachToParent: Boolean, adContext: AdContext?) {
        // Re-inflating releases the old holder first, so its cached views are dropped before the
        // field is replaced.
        if (binding != null) {
            binding!!.release()
        }
        // A null context or placement gives a null type, which falls through to the small layout.
        val type = adContext?.placement?.type()
        // Example: an EMBEDDED placement on a lengthy device gets the large layout; the same
        // placement on any other device, or any other placement type, gets the small one.
        binding = if (type === AdPlacementType.EMBEDDED && isLengthyDevice()) {
            LargeGoogleBannerAdBinding().apply { inflate(inflater, viewGroup, attachToParent, adContext) }
        } else {
            SmallGoogleBannerAdBinding().apply { inflate(inflater, viewGroup, attachToParent, adContext) }
        }
    }

    override fun getAdGrandParent(): ConstraintLayout {
        // Throws NullPointerException when no holder is set, that is, before inflate or after
        // release; the other getters behave the same way.
        return binding?.getAdGrandParent() ?: throw NullPointerException()
    }

    override fun getAdParent(): RelativeLayout {
        return binding?.getAdParent() ?: throw NullPointerException()
    }

    override fun getAdReport(): EnglishFontTextView {
        return binding?.getAdReport() ?: throw NullPointerException()
    }

    override fun getAdClose(): ImageView {
        return binding?.getAdClose() ?: throw NullPointerException()
    }

    override fun getGoogleBannerAdViewHost(): FrameLayout {
        return binding?.getGoogleBannerAdViewHost() ?: throw NullPointerException()
    }

    /**
     * Holder for the large embedded layout. Its fields are filled by inflate and read with !!, so
     * the getters throw if called before inflate.
     */
    private class LargeGoogleBannerAdBinding : GoogleBannerAdBinding {
        private lateinit var binding: EmbeddedGoogleLargeBannerAdLayoutBinding
        private var mutableRoot: ConstraintLayout? = null
        private var mutableAdReport: EnglishFontTextView? = null
        private var mutableAdClose: ImageView? = null
        private var mutableGoogleBannerAdViewHost: FrameLayout? = null
        private var mutableAdParent: RelativeLayout? = null
        override fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup, attachToParent: Boolean, adContext: AdContext?) {
            // Always inflates with attach set to false, whatever attachToParent says, so the root
            // is not added to viewGroup here.
            binding = EmbeddedGoogleLargeBannerAdLayoutBinding.inflate(inflater, viewGroup, false)
            mutableRoot = binding.root
            mutableAdReport = binding.adReport
            mutableAdClose = binding.adClose
            mutableGoogleBannerAdViewHost = binding.adGoogleBannerView
            mutableAdParent = binding.rlRoot
        }

        /**
         * Clears the root, report, close and host references; their getters then throw.
         */
        override fun release() {
            mutableRoot = null
            mutableAdReport = null
            mutableAdClose = null
            mutableGoogleBannerAdViewHost = null
        }

        override fun getAdGrandParent(): ConstraintLayout {
            return mutableRoot!!
        }

        override fun getAdParent(): RelativeLayout {
            return mutableAdParent!!
        }

        override fun getAdReport(): EnglishFontTextView {
            return mutableAdReport!!
        }

        override fun getAdClose(): ImageView {
            return mutableAdClose!!
        }

        override fun getGoogleBannerAdViewHost(): FrameLayout {
            return mutableGoogleBannerAdViewHost!!
        }
    }

    /**
     * Holder for the standard embedded banner layout, used whenever the large one is not chosen;
     * its fields and getters follow the same rules as the large holder.
     */
    private class SmallGoogleBannerAdBinding : GoogleBannerAdBinding {
        private lateinit var binding: EmbeddedGoogleBannerAdLayoutBinding
        private var mutableRoot: ConstraintLayout? = null
        private var mutableAdReport: EnglishFontTextView? = null
        private var mutableAdClose: ImageView? = null
        private var mutableAdGoogleBannerView: FrameLayout? = null
        private var mutableRlRoot: RelativeLayout? = null
        override fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup, attachToParent: Boolean, adContext: AdContext?) {
            binding = EmbeddedGoogleBannerAdLayoutBinding.inflate(inflater, viewGroup, false)
            mutableRoot = binding.root
            mutableAdReport = binding.adReport
            mutableAdClose = binding.adClose
            mutableAdGoogleBannerView = binding.adGoogleBannerView
            mutableRlRoot = binding.rlRoot
        }

        /**
         * Drops the cached views so the inflated layout is no longer referenced after release.
         */
        override fun release() {
            mutableRoot = null
            mutableAdReport = null
            mutableAdClose = null
            mutableAdGoogleBannerView = null
        }

        override fun getAdGrandParent(): ConstraintLayout {
            return mutableRoot!!
        }

        override fun getAdParent(): RelativeLayout {
            return mutableRlRoot!!
        }

        override fun getAdReport(): EnglishFontTextView {
            return mutableAdReport!!
        }

        override fun getAdClose(): ImageView {
            return mutableAdClose!!
        }

        override fun getGoogleBannerAdViewHost(): FrameLayout {
            return mutableAdGoogleBannerView!!
        }
    }

    companion object {
        /**
         * The only way to build the wrapper: it constructs and inflates in one step, so the
         * delegate is set when this returns.
         */
        fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup, attachToParent: Boolean, adContext: AdContext?): GoogleBannerAdViewBinding {
            val binding = GoogleBannerAdViewBinding()
            binding.inflate(inflater, viewGroup, attachToParent, adContext)
            return binding
        }
    }
}
