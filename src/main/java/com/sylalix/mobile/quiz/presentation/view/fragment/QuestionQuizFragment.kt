/*
 * Shows one quiz question at a time from the activity-scoped QuizViewModel, with a countdown for
 * its time limit. On view creation it wires the Next button and then fills the question number,
 * title and answers for the model's current index, and creates the timer. When the Next button is
 * tapped or the timer runs out, it either marks the quiz COMPLETED and opens the congratulation
 * page, or advances the index and navigates to itself so that a new instance shows the next
 * question.
 */
package com.sylalix.mobile.quiz.presentation.view.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.RadioButton

import androidx.core.view.forEachIndexed
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.sylalix.mobile.R
import com.sylalix.mobile.databinding.FragmentQuizQuestionBinding
import com.sylalix.mobile.quiz.domain.entity.Question
import com.sylalix.mobile.quiz.domain.state.QuizState
import com.sylalix.mobile.quiz.presentation.extention.safeNavigate
import com.sylalix.mobile.quiz.presentation.view.helper.getCountDownTimer
import com.sylalix.mobile.quiz.presentation.viewmodel.QuizViewModel

class QuestionQuizFragment : Fragment(R.layout.fragment_quiz_question) {

    companion object {
        @JvmStatic
        fun newInstance(): QuestionQuizFragment {
            return QuestionQuizFragment()
        }
    }

    /**
     * The model is scoped to the activity, so the question index survives the self-navigation,
     * which replaces this fragment with a new instance that reads the advanced index.
     */
    private val model: QuizViewModel by activityViewModels()
    private lateinit var binding: FragmentQuizQuestionBinding
    private lateinit var navController: NavController
    /**
     * The timer is kept so that onDestroyView can cancel it; it stays null until a question is
     * bound.
     */
    private var questionTimer: CountDownTimer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentQuizQuestionBinding.bind(view)

        initUI()
        populateQuestionDetail()
    }

    private fun populateQuestionDetail() {
        // With an invalid index the screen stays unfilled and no timer is created. Otherwise
        // getCurrentQuestion must return non-null, or the !! throws.
        if (!model.isValidQuestionIndex()) return

        updateQuestionNumber(model.getCurrentQuestionIndex(), model.numOfQuestions)
        bindQuestion(model.getCurrentQuestion()!!)
    }

    private fun bindQuestion(question: Question) {
        binding.txtQuestionDescription.text = question.title

        // Every child of answerGroup must be a RadioButton, and question.answers needs at least as
        // many entries as there are children, or the cast or the indexing throws.
        binding.answerGroup.forEachIndexed { index, view ->
            val radioButton = view as RadioButton
            radioButton.text = question.answers[index].description
        }

        questionTimer =
            getCountDownTimer(question.expiresAfter.ticksInMillis, ::onQuestionTimerTick)
    }

    /**
     * The model index is zero-based, so index 2 of 5 questions shows as 3 and 5 in the format
     * string.
     */
    private fun updateQuestionNumber(currentQuestionTitle: Int, numOfQuestions: Int) {
        binding.txtQuestionNumber.text = getString(
            R.string.question_number_title, currentQuestionTitle + 1,
            numOfQuestions
        )
    }

    /**
     * This runs on every tick. Once countDown reaches zero or below, it takes the same
     * finish-or-advance path as the Next button.
     */
    private fun onQuestionTimerTick(time: String, countDown: Int) {
        setFormattedTime(time)
        if (countDown <= 0) {
            if (model.isLastQuestionDone()) {
                model.updateQuizState(QuizState.COMPLETED)
                navigateToCongratulationsPage()
            } else {
                model.updateQuestionIndex()
                navigateToNextQuestionFragment()
            }
        }
    }

    private fun setFormattedTime(time: String) {
        // The first three colon-separated parts are read, so "00:01:30" fills hours 00, minutes 01
        // and seconds 30.
        val timeParts = time.split(":")
        if (timeParts.isNotEmpty()) {
            binding.questionTimerLayout.apply {
                txtHourValue.text = timeParts[0]
                txtMinuteValue.text = timeParts[1]
                txtSecondValue.text = timeParts[2]
            }
        }
    }

    private fun initUI() {
        navController = findNavController()
        binding.btnNextQuestion.setOnClickListener {
            if (model.isLastQuestionDone()) {
                model.updateQuizState(QuizState.COMPLETED)
                navigateToCongratulationsPage()
            } else {
                model.updateQuestionIndex()
                navigateToNextQuestionFragment()
            }
        }

        binding.answerGroup.requestLayout()
    }

    private fun navigateToNextQuestionFragment() {
        navController.safeNavigate(QuestionQuizFragmentDirections.actionQuestionFragmentSelf())
    }

    private fun navigateToCongratulationsPage() {
        // Pop the back stack up to the welcome fragment.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.welcomeFragment, false)
            .build()
        // Because inclusive is false, the welcome fragment stays on the back stack, so Back from
        // the congratulation page returns there rather than to earlier questions.
        navController.navigate(
            R.id.congratulationFragment,
            null,
            navOptions
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops ticks once the view is gone, so the callback no longer touches the old
        // binding or starts another navigation.
        questionTimer?.cancel()
    }


}
