/*
 * Maps each NavigationCommand to a call on a NavController supplied by the caller, and holds the
 * latest requested command in LiveData. One side posts a command with setNavigationAction, and an
 * observer of navigationAction passes it to navigate. Storing a command does not move anything on
 * its own; navigation happens only when navigate runs.
 */
package com.sylalix.mobile.quiz.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.sylalix.mobile.R
import com.sylalix.mobile.quiz.presentation.extention.safeNavigate
import com.sylalix.mobile.quiz.presentation.navigation.NavigationCommand
import com.sylalix.mobile.quiz.presentation.view.fragment.WelcomeQuizFragmentDirections

class NavigationViewModel : ViewModel() {

    private val _navigationAction = MutableLiveData<NavigationCommand>()
    val navigationAction: MutableLiveData<NavigationCommand>
        get() = _navigationAction

    /**
     * A null command, or any command not listed, falls into the else branch and does nothing.
     * GoToQuestion, GoToInstruction and GoToInvite use actions generated for the welcome fragment,
     * so they resolve only while the NavController is on that destination.
     */
    fun navigate(command: NavigationCommand?, navController: NavController) {
        when (command) {
            NavigationCommand.GoToQuiz -> navController.navigate(R.id.welcomeFragment)
            NavigationCommand.GoToQuestion -> navController.navigate(WelcomeQuizFragmentDirections.actionWelcomeFragmentToQuestionFragment())
            NavigationCommand.GoToCongratulation -> navController.navigate(R.id.congratulationFragment)
            NavigationCommand.GoToDashboard -> navController.navigate(R.id.dashboardFragment)
            NavigationCommand.GoToSummary -> navController.navigate(R.id.scoreSummaryFragment)
            NavigationCommand.GoToReview -> navController.navigate(R.id.questionAnsweredFragment)
            NavigationCommand.GoToInstruction -> navController.safeNavigate(WelcomeQuizFragmentDirections.actionWelcomeFragmentToQuizInstructionsBottomSheetFragment())
            NavigationCommand.GoToInvite -> navController.safeNavigate(WelcomeQuizFragmentDirections.actionWelcomeFragmentToQuizInviteBottomSheetFragment())
            // This uses an action id that starts from the question fragment, so it expects that
            // fragment to be the current destination.
            NavigationCommand.GoToQuitAlert -> navController.navigate(R.id.action_questionFragment_to_quizAlertDialogFragment)
            // Pops one entry off the back stack instead of opening a destination; the Boolean
            // result of popBackStack is ignored.
            NavigationCommand.GoToBack -> navController.popBackStack()
            else -> {}
        }
    }

    fun setNavigationAction(command: NavigationCommand) {
        // Assigning value must happen on the main thread. LiveData keeps only the latest command
        // and hands it to any observer that attaches later.
        _navigationAction.value = command
    }
}
