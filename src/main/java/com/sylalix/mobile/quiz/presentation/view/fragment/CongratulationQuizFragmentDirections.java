/*
 * Supplies the two argument-free navigation actions that lead from the congratulation screen, one
 * to the dashboard and one to the score summary. Each action wraps only its action id from the
 * navigation graph.
 */
package com.sylalix.mobile.quiz.presentation.view.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sylalix.mobile.R;

public class CongratulationQuizFragmentDirections {
  private CongratulationQuizFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCongratulationFragmentToDashboardFragment() {
    return new ActionOnlyNavDirections(R.id.action_congratulationFragment_to_dashboardFragment);
  }

  @NonNull
  public static NavDirections actionCongratulationFragmentToScoreSummaryFragment() {
    return new ActionOnlyNavDirections(R.id.action_congratulationFragment_to_scoreSummaryFragment);
  }
}
