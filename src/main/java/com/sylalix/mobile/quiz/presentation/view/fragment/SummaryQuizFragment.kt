/*
 * Shows a finished quiz's title, description and a grid of question results, and opens the answer
 * screen for a tapped question. onViewCreated binds the view, reads the quiz result from the view
 * model and only builds the UI if a result was present. The grid uses a centred row Flexbox layout
 * whose column count is worked out from the screen width in dp. That count decides how
 * SummaryQuizHelper arranges the summary list and whether side padding is added.
 */
package com.sylalix.mobile.quiz.presentation.view.fragment

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.sylalix.mobile.R
import com.sylalix.mobile.databinding.FragmentQuizSummaryBinding
import com.sylalix.mobile.quiz.domain.entity.QuestionAnswerTriplet
import com.sylalix.mobile.quiz.domain.entity.QuizResult
import com.sylalix.mobile.quiz.presentation.model.ScoreSummaryUIConfig
import com.sylalix.mobile.quiz.presentation.view.adapter.QuizSummaryAdapter
import com.sylalix.mobile.quiz.presentation.view.helper.SummaryQuizHelper
import com.sylalix.mobile.quiz.presentation.viewmodel.QuizResultViewModel
import com.sylalix.mobile.utils.DisplayUtils
import kotlin.math.floor

class SummaryQuizFragment: Fragment(R.layout.fragment_quiz_summary) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so binding throws if read outside that
     * window.
     */
    private var _binding: FragmentQuizSummaryBinding? = null
    private val binding get() = _binding!!

    private val quizResultViewModel: QuizResultViewModel by viewModels()

    private lateinit var navController: NavController
    private lateinit var quizResult: QuizResult
    /**
     * Pairs each question's triplet with its UI config, built from the performance summary before
     * it is reformatted for the column count.
     */
    private lateinit var scoreSummaryList: ArrayList<Pair<QuestionAnswerTriplet, ScoreSummaryUIConfig>>

    private fun addPaddingToRecyclerView(columnCount: Int, widthDp: Float) {
        //Add padding to recycler view only if screen size is large enough to hold 5 column
        if(columnCount == 5){
            // Centres the grid by splitting the spare width over both sides, e.g. a 400dp screen
            // gets (400 - 362) / 2 = 19dp per side.
            val paddingDp = ((widthDp - 362)/2).toInt()
            val paddingPx = DisplayUtils.convertDpToPx(paddingDp)

            binding.summaryRv.setPaddingRelative(paddingPx, 0, paddingPx, 0)
        }
    }

    /**
     * Also applies side padding to the list as a side effect, so it must run after binding is set.
     */
    private fun getOptimisedColumnCountForQuestions(context: Context): Int {
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        val widthDp = displayMetrics.widthPixels/displayMetrics.density

        val columnCount = when {
            (widthDp < 346f) -> {
                //Fit as many 66dp items as the width allows, plus one if a narrower last item still fits
                var columnCount = floor((widthDp - 32)/66).toInt()

                val sumEachRvItemDp = (columnCount * 66 + 50)
                // Adds a column when the leftover width beats a 50dp item, e.g. 290dp: floor(258 /
                // 66) = 3, and 3 * 66 + 50 = 248 < 258, so 4 columns.
                if(sumEachRvItemDp < (widthDp - 32)){
                    columnCount += 1
                }
                columnCount
            }
            else ->{
                // Below 346dp the count never reaches 5, so only widths of 346dp or more get
                // padding.
                5
            }
        }

        addPaddingToRecyclerView(columnCount, widthDp)

        return columnCount
    }

    private fun initData() {
        //Navigate back if cannot continue with null
        quizResult = quizResultViewModel.quizResultLiveData.value ?: run {
            navController.navigateUp()
            return
        }
    }

    private fun initUi() {
        context?.let {
            binding.apply {
                txtQuizTitle.text = quizResult.quiz.title
                txtQuizDescription.text = quizResult.quiz.description

                summaryRv.layoutManager = FlexboxLayoutManager(it, FlexDirection.ROW).apply {
                    justifyContent = JustifyContent.CENTER
                }

                //optimised column count
                val optimisedColumnCount = getOptimisedColumnCountForQuestions(it)
                scoreSummaryList = SummaryQuizHelper.getInitialSummaryList(quizResult.performance.summary)

                // Formats the list with the column count found above, so that count must be worked
                // out before the adapter is created.
                binding.summaryRv.adapter = QuizSummaryAdapter(
                    context = it,
                    list = SummaryQuizHelper.getFormattedSummaryList(scoreSummaryList, optimisedColumnCount),
                    object: QuizSummaryAdapter.Companion.QuestionTapListener{
                        override fun onQuestionTap(questionNo: Int) {
                            navigateToAnswerScreen(questionNo)
                        }
                    }
                )
            }
        }

    }

    private fun navigateToAnswerScreen(questionNo: Int){
        navController.navigate(
            SummaryQuizFragmentDirections.actionScoreSummaryFragmentToQuestionAnsweredFragment().apply {
                // Passes the tapped question number to the answer screen as a navigation argument.
                this.questionNo = questionNo
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentQuizSummaryBinding.bind(view)
        navController = findNavController()

        initData()
        // Skips UI setup after navigateUp, since initUi reads quizResult and would throw if it
        // were never assigned.
        if (::quizResult.isInitialized) {
            initUi()
        }
    }

}
