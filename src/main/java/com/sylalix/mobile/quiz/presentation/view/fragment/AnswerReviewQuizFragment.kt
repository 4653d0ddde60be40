/*
 * Shows the review of one answered quiz question: the question title, then each answer marked as
 * correct, wrongly chosen or not chosen, with Previous and Next buttons to move between questions.
 * On view creation it reads the quiz result already held in the view model once. If that result is
 * missing, or its summary is empty, it navigates up instead of building the UI. The 1-based
 * question number comes from the navigation args, and each step creates another entry of this same
 * destination.
 */
package com.sylalix.mobile.quiz.presentation.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sylalix.mobile.R
import com.sylalix.mobile.databinding.FragmentQuizAnswerReviewBinding
import com.sylalix.mobile.quiz.domain.entity.Answer
import com.sylalix.mobile.quiz.domain.entity.QuizResult
import com.sylalix.mobile.quiz.presentation.model.QuizAnsweredItem
import com.sylalix.mobile.quiz.presentation.model.QuizCorrectAnswerItem
import com.sylalix.mobile.quiz.presentation.model.QuizInCorrectAnswerItem
import com.sylalix.mobile.quiz.presentation.model.QuizQuestionItem
import com.sylalix.mobile.quiz.presentation.model.QuizUnSelectedAnswerItem
import com.sylalix.mobile.quiz.presentation.view.adapter.QuizAnswerReviewAdapter
import com.sylalix.mobile.quiz.presentation.viewmodel.QuizResultViewModel

class AnswerReviewQuizFragment : Fragment(R.layout.fragment_quiz_answer_review) {


    // UI References
    private var _binding: FragmentQuizAnswerReviewBinding? = null
    /**
     * Valid only between bind in onViewCreated and onDestroyView; any use outside that window
     * throws.
     */
    private val binding get() = _binding!!
    private lateinit var navController: NavController

    // Lateinit var
    private lateinit var quizResult: QuizResult

    // ViewModel
    private val quizResultViewModel: QuizResultViewModel by viewModels()

    // Args
    val args: AnswerReviewQuizFragmentArgs by navArgs()

    /**
     * The args number is 1-based, so question 3 reads index 2 and must lie in 1..questions.size.
     * The title is inserted at index 0 so it renders above the answers.
     */
    private fun getListToDisplay(): MutableList<QuizAnsweredItem> {
        val questionPosition = args.questionNo - 1
        val question = quizResult.quiz.questions[questionPosition]
        val answerList = mapAnswersToUIModel(question.answers, questionPosition)
        answerList.add(0, QuizQuestionItem(question.title))
        return answerList
    }

    private fun handleButtonVisibility() {
        // With 5 questions, number 1 hides Previous and number 5 hides Next; a single-question
        // quiz hides both.
        binding.groupBtnPrevious.visibility = if (args.questionNo == 1) View.GONE else View.VISIBLE
        binding.groupBtnNext.visibility =
            if (args.questionNo == quizResult.quiz.questions.size) View.GONE else View.VISIBLE
    }

    /**
     * Takes the LiveData's current value without observing it. When it is null, quizResult stays
     * uninitialized, which onViewCreated checks before building the UI.
     */
    private fun initData() {
        val quizResult = quizResultViewModel.quizResultLiveData.value
        if (quizResult == null) {
            //Nothing to show without result
            findNavController().navigateUp()
        } else {
            this@AnswerReviewQuizFragment.quizResult = quizResult
        }
    }

    private fun initListeners() {
        binding.btnNext.setOnClickListener { onNextButtonPress() }
        binding.btnPrevious.setOnClickListener { onPreviousButtonPress() }
    }

    /**
     * Skipped entirely when the fragment has no context.
     */
    private fun initRv() {
        val context = context
        context?.let {
            binding.rvAnswers.layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            val adapter = QuizAnswerReviewAdapter(it, getListToDisplay())
            binding.rvAnswers.adapter = adapter
        }
    }




    private fun initUi() {
        navController = findNavController()
        // A null summary does not equal 0, so that case still builds the UI.
        if (quizResult.performance.summary?.size == 0) {
            //Nothing to show without Result List
            navController.navigateUp()
        } else {
            initRv()
            handleButtonVisibility()
            updateTexts()
            initListeners()
        }
    }

    /**
     * Each answer is checked against the summary entry at the same question index. Example: given
     * 2 and expected 4 gives answer 2 incorrect, answer 4 correct and the rest unselected. A given
     * answer that is also expected is marked correct. A null entry marks every answer unselected.
     */
    private fun mapAnswersToUIModel(answers: List<Answer>, questionPosition: Int): MutableList<QuizAnsweredItem> {
        return answers.mapTo(mutableListOf()) {
            val answerData = quizResult.performance.summary?.get(questionPosition)
            when {
                answerData?.givenAnswerId != it.id.id &&
                        answerData?.expectedAnswerId != it.id.id -> QuizUnSelectedAnswerItem(it.description)
                // Reaching this branch means the first test failed, so answerData is non-null
                // here.
                answerData.expectedAnswerId == it.id.id -> QuizCorrectAnswerItem(it.description)
                else -> QuizInCorrectAnswerItem(it.description)
            }
        }
    }

    /**
     * Pushes another entry of this destination, so Back walks through the questions already
     * reviewed.
     */
    private fun onNextButtonPress() {
        val action = AnswerReviewQuizFragmentDirections
            .actionQuestionAnsweredFragmentSelf()
            .apply {
                questionNo = args.questionNo + 1
            }
        navController.navigate(action)
    }

    private fun onPreviousButtonPress() {
        // When the entry below is this review destination, popping returns to the earlier
        // question. Otherwise it opens questionNo - 1 and pops down to scoreSummaryFragment,
        // keeping it, so the back stack does not grow.
        if (navController.previousBackStackEntry?.destination?.id == R.id.questionAnsweredFragment) {
            navController.navigateUp()
        } else {
            val action = AnswerReviewQuizFragmentDirections
                .actionQuestionAnsweredFragmentSelf()
                .apply {
                    questionNo = args.questionNo - 1
                }
            navController.navigate(
                action,
                NavOptions.Builder().setPopUpTo(R.id.scoreSummaryFragment, false).build()
            )
        }
    }

    private fun updateTexts() {
        binding.title.text = quizResult.quiz.title
        // Formats the current number and the total, for example 2 of 10.
        binding.txtQuestionNumber.text =
            getString(R.string.question_number_title, args.questionNo, quizResult.quiz.questions.size)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view inflated from the layout passed to the Fragment constructor.
        _binding = FragmentQuizAnswerReviewBinding.bind(view)
        initData()
        // Without a result the fragment is already leaving, so skip building the UI
        if (::quizResult.isInitialized) {
            initUi()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = AnswerReviewQuizFragment()
    }
}
