/*
 * Builds the navigation action that reopens the answered-question screen on itself with a
 * questionNo argument. The static factory returns an action whose questionNo is unset.
 * setQuestionNo stores the value in a map, and getArguments turns the map into a Bundle, writing
 * -1 when nothing was set. Equality and hash use both the argument and the action id.
 */
package com.sylalix.mobile.quiz.presentation.view.fragment;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.sylalix.mobile.R;

import java.util.HashMap;

public class AnswerReviewQuizFragmentDirections {
  private AnswerReviewQuizFragmentDirections() {
  }

  @NonNull
  public static ActionQuestionAnsweredFragmentSelf actionQuestionAnsweredFragmentSelf() {
    return new ActionQuestionAnsweredFragmentSelf();
  }

  public static class ActionQuestionAnsweredFragmentSelf implements NavDirections {
    /**
     * The only key is questionNo; an absent key means -1 to both getArguments and getQuestionNo.
     */
    private final HashMap arguments = new HashMap();

    private ActionQuestionAnsweredFragmentSelf() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionQuestionAnsweredFragmentSelf setQuestionNo(int questionNo) {
      this.arguments.put("questionNo", questionNo);
      return this;
    }

    @Override
    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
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
      // Resource id of the self action in the navigation graph, the same for every instance.
      return R.id.action_questionAnsweredFragment_self;
    }

    @SuppressWarnings("unchecked")
    public int getQuestionNo() {
      if (!arguments.containsKey("questionNo")) {
        return -1;
      }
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
      ActionQuestionAnsweredFragmentSelf that = (ActionQuestionAnsweredFragmentSelf) object;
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
      // For questionNo 2 and action id A the hash is 31 * (31 * 1 + 2) + A = 1023 + A.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionQuestionAnsweredFragmentSelf(actionId=" + getActionId() + "){"
          + "questionNo=" + getQuestionNo()
          + "}";
    }
  }
}
