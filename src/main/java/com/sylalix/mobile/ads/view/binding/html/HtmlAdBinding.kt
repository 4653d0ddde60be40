/*
 * Declares the view handles that an HTML ad layout exposes and the inflate call that fills them.
 * Release, inherited from Releasable, lets callers drop those handles.
 */
package com.sylalix.mobile.ads.view.binding.html

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.common.api.Releasable
import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.utils.EnglishFontTextView

interface HtmlAdBinding : Releasable {
    val root: ConstraintLayout
    val adReport: EnglishFontTextView
    val adClose: ImageView
    val adHtmlView: WebView
    val wvRoot: RelativeLayout
    /**
     * Builds the layout and fills the view properties. adContext may be null.
     */
    fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup, attachToParent: Boolean, adContext: AdContext?)
}
