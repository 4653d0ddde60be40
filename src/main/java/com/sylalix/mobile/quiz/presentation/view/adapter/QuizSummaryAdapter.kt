/*
 * Shows a quiz's results as a list of question cells, each marked with its question number and a
 * correct or wrong badge. The list pairs each question's answer record with a layout setting that
 * says which divider lines and which number to show. The view holder draws one pair, and the
 * adapter makes a tap on a number cell report that question's position to the listener.
 */
package com.sylalix.mobile.quiz.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sylalix.mobile.R
import com.sylalix.mobile.databinding.QuizSummaryItemLayoutBinding
import com.sylalix.mobile.quiz.domain.entity.QuestionAnswerTriplet
import com.sylalix.mobile.quiz.presentation.model.ScoreSummaryUIConfig
import java.util.ArrayList

class QuizSummaryAdapter(
    private val context: Context,
    private val list: ArrayList<Pair<QuestionAnswerTriplet, ScoreSummaryUIConfig>>,
    private val questionTapListener: Companion.QuestionTapListener,
) : RecyclerView.Adapter<QuizSummaryAdapter.ScoreItemVH>() {


    class ScoreItemVH(
        val binding: QuizSummaryItemLayoutBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(scoreSummaryUIConfig: Pair<QuestionAnswerTriplet, ScoreSummaryUIConfig>) {
            // The visibility values come straight from the layout setting, so it must hold View
            // visibility constants such as View.VISIBLE or View.GONE.
            binding.lineRight.visibility = scoreSummaryUIConfig.second.showRightLineVisibility
            binding.lineBottom.visibility = scoreSummaryUIConfig.second.showBottomLineVisibility
            // A question id of "-1" hides the number cell
            if (scoreSummaryUIConfig.first.questionId == "-1") {
                binding.tvQuestionNo.visibility = View.INVISIBLE
            } else {
                binding.tvQuestionNo.visibility = View.VISIBLE
                // The number shown is the question's real position, not the list index, padded to
                // two digits: 7 shows as "07", while 12 stays "12".
                binding.tvQuestionNo.text = scoreSummaryUIConfig.second.actualQuestionPosition
                    .toString()
                    .padStart(2, padChar = '0')
            }
            // The badge follows whether the given answer id equals the expected one, and it is set
            // even when the number cell is hidden.
            if (scoreSummaryUIConfig.first.givenAnswerId
                == scoreSummaryUIConfig.first.expectedAnswerId
            ) {
                binding.tvQuestionNo.background =
                    ContextCompat.getDrawable(
                        binding.tvQuestionNo.context,
                        R.drawable.ic_correct_answer
                    )
            } else {
                binding.tvQuestionNo.background =
                    ContextCompat.getDrawable(
                        binding.tvQuestionNo.context,
                        R.drawable.ic_wrong_answer
                    )
            }
        }
    }

    companion object {
        interface QuestionTapListener {
            fun onQuestionTap(questionNo: Int)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ScoreItemVH {
        return ScoreItemVH(
            binding = QuizSummaryItemLayoutBinding.inflate(
                LayoutInflater.from(
                    context
                ),
                parent,
                false
            ),
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(
        holder: ScoreItemVH,
        position: Int,
    ) {
        holder.bind(list[position])
        holder.binding.tvQuestionNo.setOnClickListener {
            // The row is looked up again with bindingAdapterPosition when tapped, so the reported
            // number follows the item's current place rather than the position it was bound at.
            questionTapListener.onQuestionTap(list[holder.bindingAdapterPosition].second.actualQuestionPosition)
        }
    }
}
