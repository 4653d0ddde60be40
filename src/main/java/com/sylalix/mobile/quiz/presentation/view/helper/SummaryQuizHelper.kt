/*
 * Reorders numbered quiz summary items into a snake layout for a fixed-column grid, so rows
 * alternate left-to-right and right-to-left, and sets each item's connector-line visibility flags.
 * getInitialSummaryList wraps raw triplets with position-numbered configs. getFormattedSummaryList
 * then fills rows by alternating insertForward and insertBackward, which share currentIndex and
 * the output list. It finally pads a short last row with placeholder cells whose triplet fields
 * are all "-1".
 */
package com.sylalix.mobile.quiz.presentation.view.helper

import android.view.View
import com.sylalix.mobile.quiz.domain.entity.QuestionAnswerTriplet
import com.sylalix.mobile.quiz.presentation.model.ScoreSummaryUIConfig

class SummaryQuizHelper {
    companion object {

        // min width for RecyclerView item in fixed dips
        const val RV_ITEM_WIDTH_DP = 50

        // Quiz summary item min width + right view width -> 50 + 2 + 2 + 4 + 8
        const val RV_ITEM_WIDTH_WITH_LINE_DP = 66

        // 8 + 8 + 8 + 8
        const val RV_TOTAL_HORIZONTAL_PADDING_DP = 32

        // Total line view width + margins
        const val QUESTION_ROW_MIN_WIDTH_DP = 346

        /**
         * Rounds up, so 7 items in 3 columns give 3 rows, and an empty list gives 0.
         */
        private fun getNumberOfRows(listSize: Int, optimisedColumnCountForQuestions: Int) =
            kotlin.math.ceil(listSize.toFloat() / optimisedColumnCountForQuestions).toInt()

        /**
         * Reordering the list from top to bottom . The view is kind of zig zag order.
         */
        fun getFormattedSummaryList(
            scoreSummaryList: ArrayList<Pair<QuestionAnswerTriplet, ScoreSummaryUIConfig>>,
            optimisedColumnCountForQuestions: Int
        ): ArrayList<Pair<QuestionAnswerTriplet, ScoreSummaryUIConfig>> {

            // With 5 items and 3 columns, row one adds items 0,1,2 and row two adds one
            // placeholder then items 4,3, giving [0,1,2,P,4,3], shown as 1 2 3 over P 5 4. The
            // column count must be nonzero, or the modulo in addEmptyCellsForForwardInsertion
            // throws.
            val summaryListTemp =
                ArrayList<Pair<QuestionAnswerTriplet, ScoreSummaryUIConfig>>()
            var currentIndex = 0
            val noOfRows =
                getNumberOfRows(scoreSummaryList.size, optimisedColumnCountForQuestions)
            var forward = true

            // Copies up to one row in order. The row's last item loses its right line and gets a
            // bottom line unless it is the final item overall. Flags are written onto the input's
            // config objects, so the caller's list changes too.
            fun insertForward(): Int {
                var noOfItemsToAdd = optimisedColumnCountForQuestions
                if ((currentIndex + noOfItemsToAdd) > scoreSummaryList.size) {
                    noOfItemsToAdd = if (optimisedColumnCountForQuestions > scoreSummaryList.size) {
                        scoreSummaryList.size
                    } else {
                        scoreSummaryList.size - currentIndex
                    }
                }
                (1..noOfItemsToAdd).forEach { loopIndex ->
                    val item = scoreSummaryList[currentIndex]
                    if (loopIndex == noOfItemsToAdd) {
                        if (currentIndex != scoreSummaryList.size - 1) {
                            item.second.showBottomLineVisibility = View.VISIBLE
                        }
                        item.second.showRightLineVisibility = View.GONE
                    } else if (currentIndex == scoreSummaryList.size - 1) {
                        item.second.showRightLineVisibility = View.GONE
                    } else {
                        item.second.showRightLineVisibility = View.VISIBLE
                    }
                    summaryListTemp.add(item)
                    currentIndex += 1
                }
                return currentIndex
            }

            // With 7 items in 3 columns the last row holds 1, so 2 placeholders follow. The last
            // real item's right line becomes INVISIBLE and the final placeholder's GONE. An empty
            // result needs no padding, so last() is never reached.
            fun addEmptyCellsForForwardInsertion() {
                // Remainder logic for forward list
                var remainingSpaces = if (summaryListTemp.size % optimisedColumnCountForQuestions == 0) {
                    0
                } else {
                    optimisedColumnCountForQuestions - summaryListTemp.size % optimisedColumnCountForQuestions
                }
                if(remainingSpaces > 0) {
                    summaryListTemp.last().second.showRightLineVisibility = View.INVISIBLE
                }
                while (remainingSpaces > 0) {
                    val item = Pair(
                        QuestionAnswerTriplet("-1", "-1", "-1"),
                        ScoreSummaryUIConfig().apply {
                            showRightLineVisibility = if(remainingSpaces==1) View.GONE else View.INVISIBLE
                        }
                    )
                    summaryListTemp.add(item)
                    remainingSpaces--
                }

            }

            // Placeholders go before the reversed items, so a short right-to-left row keeps its
            // real items at the right end, under the row above's end.
            fun addEmptyCellsForBackwardInsertion(noOfItemsToAdd: Int) {
                // Add circle items if incomplete row->
                if (noOfItemsToAdd < optimisedColumnCountForQuestions) {
                    var remainingTemp = optimisedColumnCountForQuestions - noOfItemsToAdd
                    while (remainingTemp > 0) {
                        val item = Pair(
                            QuestionAnswerTriplet("-1", "-1", "-1"),
                            ScoreSummaryUIConfig().apply {
                                showRightLineVisibility = View.INVISIBLE
                            }
                        )
                        summaryListTemp.add(item)
                        remainingTemp--
                    }
                }
            }

            // Adds one row in reverse. In a full row the highest index, added first, gets a right
            // line, plus a bottom line when more items follow; the row's first item, added last,
            // loses its right line. currentIndex advances by a full row even when fewer items
            // remain, which only happens on the last row.
            fun insertBackward(): Int {
                var noOfItemsToAdd = optimisedColumnCountForQuestions
                if ((currentIndex + noOfItemsToAdd) > scoreSummaryList.size) {
                    noOfItemsToAdd = scoreSummaryList.size - currentIndex
                }

                addEmptyCellsForBackwardInsertion(noOfItemsToAdd)

                (currentIndex + noOfItemsToAdd - 1 downTo currentIndex).forEach {
                    val item = scoreSummaryList[it]
                    if (it == currentIndex + optimisedColumnCountForQuestions - 1) {
                        if (currentIndex + optimisedColumnCountForQuestions != scoreSummaryList.size) {
                            item.second.showBottomLineVisibility = View.VISIBLE
                            item.second.showRightLineVisibility = View.VISIBLE
                        } else {
                            item.second.showRightLineVisibility = View.VISIBLE
                        }
                    } else if (it == currentIndex) {
                        item.second.showRightLineVisibility = View.GONE
                    } else {
                        item.second.showRightLineVisibility = View.VISIBLE
                    }
                    summaryListTemp.add(item)
                }
                currentIndex += optimisedColumnCountForQuestions
                return currentIndex
            }

            if (noOfRows > 0) {
                (1..noOfRows).forEach {
                    if (forward) {
                        currentIndex = insertForward()
                        forward = false
                    } else {
                        currentIndex = insertBackward()
                        forward = true
                    }
                }
            }

            // Only a forward final row can be short here, because insertBackward pads its own row
            // to the column count.
            addEmptyCellsForForwardInsertion()
            return summaryListTemp
        }

        /**
         * A null summary yields an empty list, and each config gets the item's 1-based position.
         */
        fun getInitialSummaryList(quizSummary: List<QuestionAnswerTriplet>?): ArrayList<Pair<QuestionAnswerTriplet, ScoreSummaryUIConfig>> {
            val scoreList = mutableListOf<Pair<QuestionAnswerTriplet, ScoreSummaryUIConfig>>()
            quizSummary?.forEachIndexed { index, item ->
                scoreList.add(
                    Pair(
                        item, ScoreSummaryUIConfig(index + 1)
                    )
                )
            }
            return ArrayList(scoreList)
        }
    }
}
