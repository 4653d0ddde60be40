/*
 * Carries the single int argument questionNo for the answer review screen, stored in a raw HashMap
 * under the key "questionNo". fromBundle and fromSavedStateHandle read the value and store -1 when
 * the key is absent. toBundle and toSavedStateHandle write it back with the same -1 fallback, so
 * the value survives a round trip through either form. The nested Builder fills its own map and
 * hands it to the private map constructor, which copies it.
 */
package com.sylalix.mobile.quiz.presentation.view.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AnswerReviewQuizFragmentArgs implements NavArgs {
  /**
   * Holds the arguments by key as boxed Integers, which the getters unbox.
   */
  @SuppressWarnings("unused")
  private final HashMap arguments = new HashMap();

  private AnswerReviewQuizFragmentArgs() {
  }

  /**
   * Copies the given map with putAll, so later changes to a Builder's map do not reach this
   * instance.
   */
  @SuppressWarnings("unused")
  private AnswerReviewQuizFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AnswerReviewQuizFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AnswerReviewQuizFragmentArgs __result = new AnswerReviewQuizFragmentArgs();
    // The class loader is set before any value is read, so parcelled values unpack with this
    // class's loader.
    bundle.setClassLoader(AnswerReviewQuizFragmentArgs.class.getClassLoader());
    // A bundle without the key yields questionNo -1, so an instance made here always holds the
    // key.
    if (bundle.containsKey("questionNo")) {
      int questionNo;
      questionNo = bundle.getInt("questionNo");
      __result.arguments.put("questionNo", questionNo);
    } else {
      __result.arguments.put("questionNo", -1);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AnswerReviewQuizFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AnswerReviewQuizFragmentArgs __result = new AnswerReviewQuizFragmentArgs();
    // Uses the same -1 fallback as fromBundle, but reads from the saved state handle.
    if (savedStateHandle.contains("questionNo")) {
      int questionNo;
      questionNo = savedStateHandle.get("questionNo");
      __result.arguments.put("questionNo", questionNo);
    } else {
      __result.arguments.put("questionNo", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getQuestionNo() {
    return (int) arguments.get("questionNo");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("questionNo")) {
      int questionNo = (int) arguments.get("questionNo");
      __result.putInt("questionNo", questionNo);
    } else {
      __result.putInt("questionNo", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("questionNo")) {
      int questionNo = (int) arguments.get("questionNo");
      __result.set("questionNo", questionNo);
    } else {
      __result.set("questionNo", -1);
    }
    return __result;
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
    AnswerReviewQuizFragmentArgs that = (AnswerReviewQuizFragmentArgs) object;
    // Instances differ when one holds questionNo and the other does not, before the values are
    // compared.
    if (arguments.containsKey("questionNo") != that.arguments.containsKey("questionNo")) {
      return false;
    }
    if (getQuestionNo() != that.getQuestionNo()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With questionNo 4 the hash is 31 * 1 + 4 = 35, and equal arguments give equal hashes.
    result = 31 * result + getQuestionNo();
    return result;
  }

  @Override
  public String toString() {
    return "AnswerReviewQuizFragmentArgs{"
        + "questionNo=" + getQuestionNo()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("unused")
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of another instance's arguments, so single values can be changed without
     * touching that instance.
     */
    public Builder(@NonNull AnswerReviewQuizFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public AnswerReviewQuizFragmentArgs build() {
      AnswerReviewQuizFragmentArgs result = new AnswerReviewQuizFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setQuestionNo(int questionNo) {
      this.arguments.put("questionNo", questionNo);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getQuestionNo() {
      return (int) arguments.get("questionNo");
    }
  }
}
