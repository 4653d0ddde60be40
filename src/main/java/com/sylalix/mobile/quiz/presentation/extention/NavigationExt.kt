package com.sylalix.mobile.quiz.presentation.extention

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigate to direction if its action is defined on the current destination
 */
fun NavController.safeNavigate(direction: NavDirections) {
    // If there is no current destination, the call also does nothing and raises no error.
    currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
}
