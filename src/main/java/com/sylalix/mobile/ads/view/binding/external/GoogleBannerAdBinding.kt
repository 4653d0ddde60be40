/*
 * Contract for a banner ad layout holder. inflate builds the views, and the getters then return
 * the layout's root, the ad container, the report label, the close button and the frame that hosts
 * the Google banner view; release, from Releasable, drops those references.
 */
package com.sylalix.mobile.ads.view.binding.external

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.common.api.Releasable
import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.utils.EnglishFontTextView

interface GoogleBannerAdBinding : Releasable {
    fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup, attachToParent: Boolean, adContext: AdContext?)

    fun getAdGrandParent(): ConstraintLayout

    fun getAdParent(): RelativeLayout

    fun getAdReport(): EnglishFontTextView

    fun getAdClose(): ImageView

    fun getGoogleBannerAdViewHost(): FrameLayout
}
