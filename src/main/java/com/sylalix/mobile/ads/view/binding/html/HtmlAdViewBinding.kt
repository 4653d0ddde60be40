/*
 * Wraps one of two generated layout bindings behind the HtmlAdBinding view handles, and picks the
 * large or small layout each time inflate runs. The companion inflate creates the wrapper and
 * inflates it in one step. Later inflate calls release the current inner binding and replace it.
 * Every view property forwards to the inner binding, so reading one before inflate or after
 * release throws. The two private inner classes copy the views out of their generated binding and
 * clear those copies on release.
 */
package com.sylalix.mobile.ads.view.binding.html

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.common.api.Releasable
import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacementType
import com.sylalix.mobile.databinding.EmbeddedHtmlAdLayoutBinding
import com.sylalix.mobile.databinding.EmbeddedLargeHtmlAdLayoutBinding
import com.sylalix.mobile.preferences.CountrySharedPreference
import com.sylalix.mobile.utils.EnglishFontTextView

@SuppressLint("StaticFieldLeak")
class HtmlAdViewBinding private constructor(
) : HtmlAdBinding {

    /**
     * Inner binding picked by the last inflate. It is null before the first inflate and after
     * release.
     */
    private var binding: HtmlAdBinding? = null

    /**
     * Read from the shared preference singleton on every inflate, so a later inflate can pick a
     * different layout.
     */
    @SuppressLint("VisibleForTests")
    private fun isLengthDevice(): Boolean {
        return CountrySharedPreference.getInstance().isLengthyDevice
    }

    /**
     * Each getter uses !!, so it throws NullPointerException when no inner binding is held.
     */
    override val root: ConstraintLayout
        get() = binding!!.root
    override val adReport: EnglishFontTextView
        get() = binding!!.adReport
    override val adClose: ImageView
        get() = binding!!.adClose

    override val adHtmlView: WebView
        get() = binding!!.adHtmlView
    override val wvRoot: RelativeLayout
        get() = binding!!.wvRoot

    /**
     * Can be called again on the same wrapper to re-inflate with a new context.
     */
    override fun inflate(
        inflater: LayoutInflater,
        viewGroup: ViewGroup,
        attachToParent: Boolean,
        adContext: AdContext?
    ) {
        // Releases the old inner binding first, so its view copies are cleared before the field is
        // overwritten.
        binding?.release()
        // The safe calls turn a null adContext or placement into a null type. For example, inflate
        // with adContext null goes to the small layout.
        val placement = adContext?.placement
        val placType: AdPlacementType?=placement?.type()
        // Embedded placements on lengthy devices use the large layout
        binding =
            if (placType== AdPlacementType.EMBEDDED && isLengthDevice()) {
                LargeHtmlAdBinding().apply {
                    inflate(inflater, viewGroup, attachToParent,adContext)
                }
            } else {
                // Any other case lands here, including a null type, a non-embedded type or a
                // non-lengthy device.
                SmallHtmlAdBinding().apply {
                    inflate(
                        inflater,
                        viewGroup,
                        attachToParent,
                        adContext
                    )
                }
            }
    }

    /**
     * Nulls the field so later getters throw. Calling release twice is harmless because both steps
     * tolerate null.
     */
    override fun release() {
        binding?.release()
        binding = null
    }

    companion object {
        /**
         * The only way to get an instance from outside, since the constructor is private.
         */
        fun inflate(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            attachToParent: Boolean,
            adContext: AdContext?
        ): HtmlAdViewBinding {
            return HtmlAdViewBinding().apply {
                inflate(inflater, viewGroup, attachToParent, adContext)
            }
        }
    }

    /**
     * Small layout. It keeps nullable copies of the generated binding's views so that release can
     * drop them.
     */
    private class SmallHtmlAdBinding : HtmlAdBinding {

        private var mutableRoot: ConstraintLayout? = null
        private var mutableAdReport: EnglishFontTextView? = null
        private var mutableAdClose: ImageView? = null
        private var mutableAdHtmlView: WebView?=null
        private var mutableWvRoot: RelativeLayout?=null

        private lateinit var binding: EmbeddedHtmlAdLayoutBinding

        override val root: ConstraintLayout
            get() = mutableRoot!!
        override val adReport: EnglishFontTextView
            get() = mutableAdReport!!
        override val adClose: ImageView
            get() = mutableAdClose!!
        override val adHtmlView: WebView
            get() = mutableAdHtmlView!!
        override val wvRoot: RelativeLayout
            get() = mutableWvRoot!!

        override fun release() {
            mutableRoot = null
            mutableAdReport = null
            mutableAdClose = null
            mutableAdHtmlView = null
            mutableWvRoot = null
        }

        override fun inflate(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            attachToParent: Boolean,
            adContext: AdContext?
        ) {
            // Inflates unattached. viewGroup only supplies layout parameters, and root is not
            // added to it here.
            binding = EmbeddedHtmlAdLayoutBinding.inflate(inflater, viewGroup, false)
            mutableRoot = binding.root
            mutableAdReport = binding.adReport
            mutableAdClose = binding.adClose
            mutableAdHtmlView = binding.adHtmlView
            mutableWvRoot = binding.wvRoot
        }
    }

    /**
     * Same structure as the small variant, built from the large embedded layout.
     */
    private class LargeHtmlAdBinding : HtmlAdBinding {

        private var mutableRoot: ConstraintLayout? = null
        private var mutableAdReport: EnglishFontTextView? = null
        private var mutableAdClose: ImageView? = null
        private var mutableAdHtmlView: WebView?=null
        private var mutableWvRoot: RelativeLayout?=null

        private lateinit var binding: EmbeddedLargeHtmlAdLayoutBinding

        override val root: ConstraintLayout
            get() = mutableRoot!!
        override val adReport: EnglishFontTextView
            get() = mutableAdReport!!
        override val adClose: ImageView
            get() = mutableAdClose!!
        override val adHtmlView: WebView
            get() = mutableAdHtmlView!!
        override val wvRoot: RelativeLayout
            get() = mutableWvRoot!!
        override fun release() {
            mutableRoot = null
            mutableAdReport = null
            mutableAdClose = null
            mutableAdHtmlView = null
            mutableWvRoot = null
        }

        override fun inflate(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            attachToParent: Boolean,
            adContext: AdContext?
        ) {
            // Inflates unattached like the small variant, so root is not added to viewGroup here.
            binding = EmbeddedLargeHtmlAdLayoutBinding.inflate(inflater, viewGroup, false)
            mutableRoot = binding.root
            mutableAdReport = binding.adReport
            mutableAdClose = binding.adClose
            mutableAdHtmlView = binding.adHtmlView
            mutableWvRoot = binding.wvRoot
        }
    }
}
