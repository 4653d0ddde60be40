/*
 * Parcelable summary cell for one question, holding its number as text and as an integer, an
 * answered flag, and two line visibilities that default to GONE.
 */
package com.sylalix.mobile.quiz.presentation.model

import android.os.Parcelable
import android.view.View

import kotlinx.android.parcel.Parcelize

@Parcelize
class SummaryItem(
    var showRightLineVisibility: Int = View.GONE,
    var showBottomLineVisibility: Int = View.GONE,
    var quesNumberText: String? = null,
    var quesNumber: Int = 0,
    var questionAnswered: Boolean = false
) : Parcelable
