/*
 * Shows a reviewed quiz as one flat list of question rows and answer rows, each answer styled as
 * correct, incorrect or not selected. Each item's own type number picks the layout: 0 inflates the
 * question layout into QuestionVH, and any other value inflates the answer layout into AnswerVH.
 * Binding then dispatches on the holder class and, for answer rows, on the item's runtime class,
 * so an item's type number and its class must agree or the cast in onBindViewHolder fails.
 */
package com.sylalix.mobile.quiz.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sylalix.mobile.R
import com.sylalix.mobile.customviews.sankbar.ThemeResolver
import com.sylalix.mobile.databinding.ItemAnsweredQuestionBinding
import com.sylalix.mobile.databinding.QuizQuestionAnsweredItemViewBinding
import com.sylalix.mobile.quiz.presentation.model.QuizAnsweredItem
import com.sylalix.mobile.quiz.presentation.model.QuizCorrectAnswerItem
import com.sylalix.mobile.quiz.presentation.model.QuizInCorrectAnswerItem
import com.sylalix.mobile.quiz.presentation.model.QuizQuestionItem
import com.sylalix.mobile.quiz.presentation.model.QuizUnSelectedAnswerItem

/**
 * The list is held as given and not changed by this adapter, so the view type at a position is
 * fixed by the item at that position.
 */
class QuizAnswerReviewAdapter(private val context: Context, private val list: List<QuizAnsweredItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int): Int = list[position].type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is QuestionVH -> holder.bind(list[position] as QuizQuestionItem)
            is AnswerVH -> {
                // Answer rows pick their styling by the item's class, not its type number; an
                // answer item of any other class is left unbound, and the row keeps whatever a
                // recycled holder last showed.
                when (list[position]) {
                    is QuizCorrectAnswerItem -> holder.bindCorrectAnswer(list[position] as QuizCorrectAnswerItem)
                    is QuizInCorrectAnswerItem -> holder.bindInCorrectAnswer(list[position] as QuizInCorrectAnswerItem)
                    is QuizUnSelectedAnswerItem -> holder.bindUnSelectedAnswer(list[position] as QuizUnSelectedAnswerItem)
                    else -> {}
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // view type 0 is the question row, every other type is an answer row
            0 -> {
                // Inflates with the adapter's own context and takes layout params from the parent
                // without attaching the view, which RecyclerView adds itself.
                val binding = QuizQuestionAnsweredItemViewBinding.inflate(LayoutInflater.from(context), parent, false)
                QuestionVH(binding)
            }

            else -> {
                val binding = ItemAnsweredQuestionBinding.inflate(LayoutInflater.from(context), parent, false)
                AnswerVH(binding)
            }
        }
    }

    class AnswerVH(val binding: ItemAnsweredQuestionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each answer bind sets text, background, icon and text colour together, so a recycled row
         * never keeps styling from another state.
         */
        fun bindCorrectAnswer(correctAnswerData: QuizCorrectAnswerItem) {
            binding.root.context?.let {
                binding.tvAnswer.text = correctAnswerData.answer
                binding.root.background = ContextCompat.getDrawable(it, R.drawable.bg_answer_correct)
                binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_check_circle))
                binding.tvAnswer.setTextColor(ContextCompat.getColor(it, R.color.color_correct_answer))
            }
        }

        fun bindInCorrectAnswer(inCorrectAnswerData: QuizInCorrectAnswerItem) {
            binding.root.context?.let {
                binding.tvAnswer.text = inCorrectAnswerData.answer
                binding.root.background = ContextCompat.getDrawable(it, R.drawable.bg_answer_incorrect)
                binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_check_wrong))
                binding.tvAnswer.setTextColor(ContextCompat.getColor(it, R.color.color_incorrect_answer))
            }
        }

        fun bindUnSelectedAnswer(unSelectedAnswerData: QuizUnSelectedAnswerItem) {
            binding.root.context?.let {
                binding.tvAnswer.text = unSelectedAnswerData.answer
                binding.root.background = ContextCompat.getDrawable(it, R.drawable.bg_answer_unselected)
                binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_unselected_answer))
                // Unlike the other two states, this text colour comes from a theme attribute, so
                // it follows the active theme rather than a fixed colour resource.
                binding.tvAnswer.setTextColor(ThemeResolver.getColor(it, R.attr.color_quiz_answer))
            }
        }
    }

    class QuestionVH(val binding: QuizQuestionAnsweredItemViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(question: QuizQuestionItem) {
            binding.tvQuestion.text = question.question
        }
    }
}
