/*
 * Inflates one of two image ad layouts and exposes its views through a single ImageAdBinding. The
 * companion inflate builds the wrapper and inflates it at once. The wrapper picks a large or small
 * inner binding from the ad placement and the screen height, then forwards every view getter to
 * that inner binding. Each inner binding copies view references from its generated layout binding
 * into nullable fields, and release nulls them, so the getters work only between inflate and
 * release.
 */
package com.sylalix.mobile.ads.view.binding.image

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacementType
import com.sylalix.mobile.ads.engine.repo.helper.AdsUtil
import com.sylalix.mobile.databinding.EmbeddedImageAdLayoutBinding
import com.sylalix.mobile.databinding.EmbeddedLargeImageAdLayoutBinding
import com.sylalix.mobile.utils.EnglishFontTextView

/**
 * The private constructor means instances come only from the companion inflate, which returns the
 * wrapper already inflated.
 */
class ImageAdViewBinding private constructor() : ImageAdBinding {

    /**
     * The active inner binding, which is null before the first inflate and after release.
     */
    private var binding : ImageAdBinding? = null

    private fun isLengthyDevice() = AdsUtil.isLengthyDevice()

    override fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup, attachToParent: Boolean, adContext: AdContext?) {
        // Any earlier inner binding is released first, so inflating again drops the old view
        // references before they are replaced.
        binding?.release()
        // Embedded placements on tall screens get the large layout
        binding = if(adContext?.placement?.type() == AdPlacementType.EMBEDDED && isLengthyDevice()) {
            LargeImageAdBinding().apply {
                inflate(inflater, viewGroup, attachToParent, adContext)

            }
        } else {
            // Every other case lands here, including a null adContext or placement, because the
            // safe call chain then yields null.
            SmallImageAdBinding().apply {
                inflate(inflater, viewGroup, attachToParent, adContext)

            }
        }
    }

    /**
     * Each getter throws NullPointerException when no inner binding is present, which is before
     * inflate or after release.
     */
    override val root get() = binding!!.root

    override val adReport get() = binding!!.adReport

    override val adClose get() = binding!!.adClose

    override val adImageView get() = binding!!.adImageView

    override val ivRoot get() = binding!!.ivRoot

    /**
     * After this, inflate can be called again on the same wrapper.
     */
    override fun release() {
        binding?.release()
        binding = null
    }

    companion object {

        fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup, attachToParent: Boolean, adContext: AdContext?) =
            ImageAdViewBinding().apply {
                inflate(inflater, viewGroup, attachToParent, adContext)
            }

    }

    /**
     * Backs the large embedded layout and holds its views in nullable fields so that release can
     * drop them.
     */
    private class LargeImageAdBinding : ImageAdBinding {

        private lateinit var binding: EmbeddedLargeImageAdLayoutBinding

        private var mutableRoot : ConstraintLayout? = null

        private var mutableAdReport : EnglishFontTextView? = null

        private var mutableAdClose : ImageView? = null

        private var mutableAdImageView : ImageView? = null

        private var mutableIvRoot : RelativeLayout? = null

        override fun inflate(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            attachToParent: Boolean,
            adContext: AdContext?) {
            binding = EmbeddedLargeImageAdLayoutBinding.inflate(inflater, viewGroup, false)
            mutableRoot = binding.root
            mutableAdImageView = binding.adImageView
            mutableAdReport = binding.adReport
            mutableAdClose = binding.adClose
            // The layout's rlRoot view serves as ivRoot.
            mutableIvRoot = binding.rlRoot
        }

        /**
         * These getters throw once release has nulled the fields.
         */
        override val root get() = mutableRoot!!

        override val adReport get() = mutableAdReport!!

        override val adClose get() = mutableAdClose!!

        override val adImageView get() = mutableAdImageView!!

        override val ivRoot get() = mutableIvRoot!!

        override fun release() {
            mutableRoot = null
            mutableAdReport = null
            mutableAdClose = null
            mutableAdImageView = null
            mutableIvRoot = null
        }
    }
    /**
     * Has the same shape as LargeImageAdBinding but inflates the standard embedded layout, and is
     * used in every case that is not an embedded placement on a tall device.
     */
    private class SmallImageAdBinding : ImageAdBinding {

        private lateinit var binding: EmbeddedImageAdLayoutBinding

        private var mutableRoot : ConstraintLayout? = null

        private var mutableAdReport : EnglishFontTextView? = null

        private var mutableAdClose : ImageView? = null

        private var mutableAdImageView : ImageView? = null

        private var mutableIvRoot : RelativeLayout? = null

        override fun inflate(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            attachToParent: Boolean,
            adContext: AdContext?) {
            binding = EmbeddedImageAdLayoutBinding.inflate(inflater, viewGroup, false)
            mutableRoot = binding.root
            mutableAdImageView = binding.adImageView
            mutableAdReport = binding.adReport
            mutableAdClose = binding.adClose
            // rlRoot is exposed as ivRoot here as well.
            mutableIvRoot = binding.rlRoot
        }

        override val root get() = mutableRoot!!

        override val adReport get() = mutableAdReport!!

        override val adClose get() = mutableAdClose!!

        override val adImageView get() = mutableAdImageView!!

        override val ivRoot get() = mutableIvRoot!!

        /**
         * Nulls every exposed view, so any getter call then throws until inflate runs again.
         */
        override fun release() {
            mutableRoot = null
            mutableAdReport = null
            mutableAdClose = null
            mutableAdImageView = null
            mutableIvRoot = null
        }
    }
}
