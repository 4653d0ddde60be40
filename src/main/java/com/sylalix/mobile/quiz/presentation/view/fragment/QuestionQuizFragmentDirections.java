/*
 * Supplies argument-free navigation actions from the question screen to the congratulation screen,
 * to the quiz alert dialog, and back to the question screen itself. Each call returns a new
 * ActionOnlyNavDirections holding just the action id.
 */
package com.sylalix.mobile.quiz.presentation.view.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sylalix.mobile.R;

public class QuestionQuizFragmentDirections {
  private QuestionQuizFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionQuestionFragmentToCongratulationFragment() {
    return new ActionOnlyNavDirections(R.id.action_questionFragment_to_congratulationFragment);
  }

  @NonNull
  public static NavDirections actionQuestionFragmentToQuizAlertDialogFragment() {
    return new ActionOnlyNavDirections(R.id.action_questionFragment_to_quizAlertDialogFragment);
  }

  @NonNull
  public static NavDirections actionQuestionFragmentSelf() {
    return new ActionOnlyNavDirections(R.id.action_questionFragment_self);
  }
}
