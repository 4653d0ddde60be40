/*
 * Declares the view handles an image ad layout exposes, along with inflating into a parent and
 * releasing them through Releasable.
 */
package com.sylalix.mobile.ads.view.binding.image

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.common.api.Releasable
import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.utils.EnglishFontTextView

interface ImageAdBinding : Releasable {

    /**
     * Fills the handles below from a layout inflated against viewGroup; adContext may be null.
     */
    fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup, attachToParent: Boolean, adContext: AdContext?)

    val root : ConstraintLayout

    val adReport : EnglishFontTextView

    val adClose : ImageView

    val adImageView : ImageView

    val ivRoot : RelativeLayout
}
