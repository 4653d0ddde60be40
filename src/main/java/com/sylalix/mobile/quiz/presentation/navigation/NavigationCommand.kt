/*
 * Defines a closed set of navigation commands, each an argument-free singleton object that carries
 * no data.
 */
package com.sylalix.mobile.quiz.presentation.navigation

/**
 * Sealed, so a when over these commands can be exhaustive without an else branch.
 */
sealed class NavigationCommand {
    object GoToAccount : NavigationCommand()
    object GoToBack : NavigationCommand()
    object GoToDashboard : NavigationCommand()
    object GoToQuiz : NavigationCommand()
    object GoToInstruction : NavigationCommand()
    object GoToQuestion : NavigationCommand()
    object GoToQuitAlert : NavigationCommand()
    object GoToSummary : NavigationCommand()
    object GoToReview : NavigationCommand()
    object GoToInvite : NavigationCommand()
    object GoToCongratulation : NavigationCommand()
}
