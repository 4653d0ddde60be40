/*
 * Formats millisecond durations as zero-padded hours, minutes and seconds, runs a one-second
 * countdown that reports each tick through a callback, and maps a quiz state to a display string;
 * the timer formats every tick with getHourMinuteSecondTime.
 */
package com.sylalix.mobile.quiz.presentation.view.helper

import android.content.Context
import android.os.CountDownTimer
import com.sylalix.mobile.R
import com.sylalix.mobile.quiz.domain.state.QuizState
import java.util.concurrent.TimeUnit

/**
 * Uses integer division and remainders, for example 3725000 ms gives 1 hour, then 2 minutes from
 * the 125000 left, then 5 seconds from the 5000 left, so "01:02:05"; hours are not wrapped at 24.
 */
fun getHourMinuteSecondTime(timeFinished: Long): String {
    val timeMillis = TimeUnit.SECONDS.toMillis(UNIT_TIME)

    val hours = TimeUnit.HOURS.toMillis(UNIT_TIME)
    val minute = TimeUnit.MINUTES.toMillis(UNIT_TIME)
    val hourRemainder = timeFinished / hours
    val minuteRemainder = (timeFinished % hours) / minute
    val secRemainder = ((timeFinished % hours) % minute) / timeMillis
    val remainingDiff = ((timeFinished % hours) % minute) % timeMillis
    return String.format("%02d:%02d:%02d", hourRemainder, minuteRemainder, secRemainder)
}

fun getCountDownTimer(
    expirationTime: Long,
    onTickCallback: (timeTxt: String, milliSecTime: Int) -> Unit
): CountDownTimer {
    // Ticks every second and is already running when returned.
    return object : CountDownTimer(
        expirationTime,
        TimeUnit.SECONDS.toMillis(
            UNIT_TIME
        )
    ) {
        override fun onTick(timeFinished: Long) {
            val timerText = getHourMinuteSecondTime(timeFinished)
            // toSeconds on SECONDS leaves the value unchanged, so dividing by 1000 gives whole
            // seconds, e.g. 5999 ms gives 5.
            val timeFinal = TimeUnit.SECONDS.toSeconds(timeFinished) / 1000
            onTickCallback(timerText, timeFinal.toInt())
        }

        override fun onFinish() {
            onTickCallback(getHourMinuteSecondTime(0), 0)
        }
    }.apply {
        start()
    }
}

fun getQuizStatusLabel(context: Context, quizState: QuizState?): String {
    // A null state and any unlisted state fall through to quiz_started.
    return when (quizState) {
        QuizState.READY -> context.resources.getString(R.string.start_quiz_now)
        QuizState.DISCONTINUED -> context.resources.getString(R.string.continue_quiz)
        QuizState.COMPLETED -> context.resources.getString(R.string.quiz_completed)
        QuizState.EXPIRED -> context.resources.getString(R.string.quiz_expired)
        QuizState.NOT_STARTED -> context.resources.getString(R.string.quiz_starts_in)
        else -> context.resources.getString(R.string.quiz_started)
    }
}

const val UNIT_TIME = 1L
