/*
 * Binds the quiz_question_answered_item_view resource, a ConstraintLayout with a single
 * CustomFontTextView found by id tv_question, into a holder for that label and its root. inflate
 * creates the view tree and hands it to bind. bind either finds tv_question or throws. The result
 * keeps only references and no other state.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class QuizQuestionAnsweredItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView tvQuestion;

  private QuizQuestionAnsweredItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView tvQuestion) {
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizQuestionAnsweredItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizQuestionAnsweredItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for the root's layout params. Attaching is done separately
    // below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.quiz_question_answered_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizQuestionAnsweredItemViewBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at the one that was not found.
    int id;
    missingId: {
      id = R.id.tv_question;
      CustomFontTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Passing the root through a ConstraintLayout cast means a root of any other type throws
      // ClassCastException, even when tv_question was found.
      return new QuizQuestionAnsweredItemViewBinding((ConstraintLayout) rootView, tvQuestion);
    }
    // For example, a missing tv_question produces "Missing required view with ID:
    // com.sylalix.mobile:id/tv_question".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
