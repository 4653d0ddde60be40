/*
 * Builds the navigation action from the score summary to the answered-question screen, carrying an
 * int questionNo. The factory returns an action with no argument set. setQuestionNo fills a map,
 * and getArguments converts the map to a Bundle, using -1 when the key is absent. Equality and
 * hash combine the argument with the fixed action id.
 */
package com.sylalix.mobile.quiz.presentation.view.fragment;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.sylalix.mobile.R;

import java.util.HashMap;

public class SummaryQuizFragmentDirections {
  private SummaryQuizFragmentDirections() {
  }

  @NonNull
  public static ActionScoreSummaryFragmentToQuestionAnsweredFragment actionScoreSummaryFragmentToQuestionAnsweredFragment(
      ) {
    return new ActionScoreSummaryFragmentToQuestionAnsweredFragment();
  }

  public static class ActionScoreSummaryFragmentToQuestionAnsweredFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionScoreSummaryFragmentToQuestionAnsweredFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionScoreSummaryFragmentToQuestionAnsweredFragment setQuestionNo(int questionNo) {
      // Overwrites any earlier value and returns this for chaining.
      this.arguments.put("questionNo", questionNo);
      return this;
    }

    @Override
    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset questionNo reaches the destination as -1, which matches the default
      // AnswerReviewQuizFragmentArgs uses when the key is missing.
      if (arguments.containsKey("questionNo")) {
        int questionNo = (int) arguments.get("questionNo");
        __result.putInt("questionNo", questionNo);
      } else {
        __result.putInt("questionNo", -1);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_scoreSummaryFragment_to_questionAnsweredFragment;
    }

    @SuppressWarnings("unchecked")
    public int getQuestionNo() {
      // Returns the value stored by setQuestionNo, unboxed from the map.
      return (int) arguments.get("questionNo");
    }

    @Override
    @SuppressWarnings({"rawtypes", "EqualsReplaceableByObjectsCall"})
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionScoreSummaryFragmentToQuestionAnsweredFragment that = (ActionScoreSummaryFragmentToQuestionAnsweredFragment) object;
      // Actions differ when only one has questionNo set, before values or action ids are compared.
      if (arguments.containsKey("questionNo") != that.arguments.containsKey("questionNo")) {
        return false;
      }
      if (getQuestionNo() != that.getQuestionNo()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getQuestionNo();
      // With questionNo 3 and action id A the hash is 31 * 34 + A = 1054 + A.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionScoreSummaryFragmentToQuestionAnsweredFragment(actionId=" + getActionId() + "){"
          + "questionNo=" + getQuestionNo()
          + "}";
    }
  }
}
