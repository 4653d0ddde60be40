/*
 * Declares a process-wide singleton object that has no state or members.
 */
package com.sylalix.mobile.quiz.presentation.statemanager

object QuizStateManager {

}
