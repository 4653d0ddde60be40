/*
 * Binds the quiz_summary_item_layout resource into a holder for its ConstraintLayout root, two
 * plain View lines and a question-number label. bind checks line_bottom, line_right and
 * tv_question_no in that order and throws on the first absent one. inflate only builds the tree
 * and delegates to bind. The field newsNotFound is the root itself, so it and getRoot return the
 * same object.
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

public final class QuizSummaryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup. Widget-specific
   * methods need a cast by the caller.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineRight;

  @NonNull
  public final ConstraintLayout newsNotFound;

  @NonNull
  public final CustomFontTextView tvQuestionNo;

  private QuizSummaryItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineBottom, @NonNull View lineRight,
      @NonNull ConstraintLayout newsNotFound, @NonNull CustomFontTextView tvQuestionNo) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.lineRight = lineRight;
    this.newsNotFound = newsNotFound;
    this.tvQuestionNo = tvQuestionNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizSummaryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizSummaryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but the inflater does not attach. A true attachToParent
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.quiz_summary_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizSummaryItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at the one that was not found.
    int id;
    missingId: {
      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_right;
      View lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      // newsNotFound needs no lookup and cannot be missing, since it is the root cast to
      // ConstraintLayout. id keeps line_right's value here until the next assignment.
      ConstraintLayout newsNotFound = (ConstraintLayout) rootView;

      id = R.id.tv_question_no;
      CustomFontTextView tvQuestionNo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNo == null) {
        break missingId;
      }

      return new QuizSummaryItemLayoutBinding((ConstraintLayout) rootView, lineBottom, lineRight,
          newsNotFound, tvQuestionNo);
    }
    // If both lines exist but tv_question_no does not, the message ends with "id/tv_question_no".
    // If line_bottom is also missing, line_bottom is reported instead, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
