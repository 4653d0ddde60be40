/*
 * Parcelable display settings for one question: a position and two View visibility values that
 * default to GONE.
 */
package com.sylalix.mobile.quiz.presentation.model

import android.os.Parcelable
import android.view.View

import kotlinx.android.parcel.Parcelize

@Parcelize
class ScoreSummaryUIConfig(
    var actualQuestionPosition: Int = 0,
    var showRightLineVisibility: Int = View.GONE,
    var showBottomLineVisibility: Int = View.GONE
) : Parcelable
