/*
 * Supplies the argument-free navigation actions from the welcome screen: to the first question, to
 * the instructions and invite bottom sheets, and to the dashboard. Each call builds a new
 * ActionOnlyNavDirections that holds only the graph's action id and no argument values.
 */
package com.sylalix.mobile.quiz.presentation.view.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sylalix.mobile.R;

public class WelcomeQuizFragmentDirections {
  private WelcomeQuizFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionWelcomeFragmentToQuestionFragment() {
    return new ActionOnlyNavDirections(R.id.action_welcomeFragment_to_questionFragment);
  }

  @NonNull
  public static NavDirections actionWelcomeFragmentToQuizInstructionsBottomSheetFragment() {
    return new ActionOnlyNavDirections(R.id.action_welcomeFragment_to_quizInstructionsBottomSheetFragment);
  }

  @NonNull
  public static NavDirections actionWelcomeFragmentToQuizInviteBottomSheetFragment() {
    return new ActionOnlyNavDirections(R.id.action_welcomeFragment_to_quizInviteBottomSheetFragment);
  }

  @NonNull
  public static NavDirections actionWelcomeFragmentToDashboardFragment() {
    return new ActionOnlyNavDirections(R.id.action_welcomeFragment_to_dashboardFragment);
  }
}
