/*
 * Shows the quiz welcome screen: the quiz title and description, and a start button whose label,
 * clickability and opacity follow the quiz view model. Both view models are scoped to the
 * activity, so quiz state and navigation requests are shared with the host activity and other
 * fragments. The click handlers post NavigationCommand values to the navigation view model and
 * never call the NavController. The cached state label lets countdown updates rebuild the start
 * button text.
 */
package com.sylalix.mobile.quiz.presentation.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.sylalix.mobile.R
import com.sylalix.mobile.databinding.FragmentQuizWelcomeBinding
import com.sylalix.mobile.quiz.domain.entity.Quiz
import com.sylalix.mobile.quiz.domain.state.QuizState
import com.sylalix.mobile.quiz.presentation.extention.observe
import com.sylalix.mobile.quiz.presentation.navigation.NavigationCommand
import com.sylalix.mobile.quiz.presentation.view.helper.getQuizStatusLabel
import com.sylalix.mobile.quiz.presentation.viewmodel.NavigationViewModel
import com.sylalix.mobile.quiz.presentation.viewmodel.QuizViewModel

class WelcomeQuizFragment : Fragment(R.layout.fragment_quiz_welcome) {

    companion object {
        @JvmStatic
        fun newInstance(): WelcomeQuizFragment {
            return WelcomeQuizFragment()
        }
    }

    private lateinit var binding: FragmentQuizWelcomeBinding
    private val quizViewModel: QuizViewModel by activityViewModels()
    private val navViewModel: NavigationViewModel by activityViewModels()
    lateinit var navController: NavController

    /**
     * Label for the latest quiz state. It stays empty until the first state arrives, so a timer
     * update before then shows only a space and the time.
     */
    private var quizStartLabel: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be set before the listeners and observers are added, because both read
        // it.
        binding = FragmentQuizWelcomeBinding.bind(view)
        navController = findNavController()
        addClickListeners()
        observeQuizInfo()
    }

    private fun addClickListeners() {
        binding.btnStartQuiz.setOnClickListener { onQuizStartClick() }
        binding.btnQuizInstructions.setOnClickListener { onQuizInstructionsClick() }
        binding.btnInvite.setOnClickListener { onQuizInviteClick() }
        binding.btnViewDashboard.setOnClickListener { onViewDashboardClick() }
    }

    private fun changeQuizStartButton(startBtnLabel: String) {
        val btnStartQuiz: Button = binding.btnStartQuiz
        // Clickability is re-read from the view model each time the label changes, so it follows
        // both state changes and timer ticks.
        btnStartQuiz.isClickable = quizViewModel.canStartQuiz()
        // Dim the button while the quiz cannot be started
        btnStartQuiz.alpha = if (btnStartQuiz.isClickable) 1.0f else 0.5f
        btnStartQuiz.text = startBtnLabel
    }

    private fun observeQuizInfo() {
        observe(quizViewModel.getQuiz(), this::onQuizChange)
        observe(quizViewModel.quizState, this::onQuizStateChange)
        observe(quizViewModel.timeToStartQuiz, this::onStartQuizTimer)
    }

    private fun onQuizChange(quiz: Quiz) = with(binding) {
        txtQuizTitle.text = quiz.title
        txtQuestionDescription.text = quiz.description
    }

    private fun onQuizInstructionsClick() {
        navViewModel.setNavigationAction(NavigationCommand.GoToInstruction)
    }

    private fun onQuizInviteClick() {
        navViewModel.setNavigationAction(NavigationCommand.GoToInvite)
    }

    private fun onQuizStartClick() {
        // Start and navigation run only when the view model allows it, whatever the button's
        // clickable flag says.
        if (!quizViewModel.canStartQuiz()) return
        quizViewModel.updateQuizState(QuizState.STARTED)
        navViewModel.setNavigationAction(NavigationCommand.GoToQuestion)
    }

    private fun onQuizStateChange(quizState: QuizState) {
        // Cached so that later timer updates can add the time to the current state label.
        quizStartLabel = getQuizStatusLabel(requireActivity(), quizState)
        changeQuizStartButton(quizStartLabel)
    }

    private fun onStartQuizTimer(timeToStart: String) {
        // While the state is NOT_STARTED the countdown is appended. For example, a label "Starts
        // in" and a time "02:15" give "Starts in 02:15". In any other state the timer value is
        // ignored.
        changeQuizStartButton(
            if (quizViewModel.getCurrentQuizState() == QuizState.NOT_STARTED) "$quizStartLabel $timeToStart" else quizStartLabel
        )
    }

    private fun onViewDashboardClick() {
        navViewModel.setNavigationAction(NavigationCommand.GoToDashboard)
    }
}
