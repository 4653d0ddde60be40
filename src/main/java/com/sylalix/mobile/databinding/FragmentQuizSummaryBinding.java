/*
 * Binds the quiz-summary layout and exposes its title and description text and the RecyclerView
 * for summary rows. Callers either inflate from R.layout.fragment_quiz_summary or pass an existing
 * view to bind. bind checks the three children in order and builds the binding only when all are
 * present.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class FragmentQuizSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view is handed over; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView summaryRv;

  @NonNull
  public final CustomFontTextView txtQuizDescription;

  @NonNull
  public final CustomFontTextView txtQuizTitle;

  private FragmentQuizSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView summaryRv, @NonNull CustomFontTextView txtQuizDescription,
      @NonNull CustomFontTextView txtQuizTitle) {
    this.rootView = rootView;
    this.summaryRv = summaryRv;
    this.txtQuizDescription = txtQuizDescription;
    this.txtQuizTitle = txtQuizTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. A given parent only supplies layout
    // parameters until the addView below.
    View root = inflater.inflate(R.layout.fragment_quiz_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.summary_rv;
      RecyclerView summaryRv = ViewBindings.findChildViewById(rootView, id);
      if (summaryRv == null) {
        break missingId;
      }

      id = R.id.txt_quiz_description;
      CustomFontTextView txtQuizDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizDescription == null) {
        break missingId;
      }

      id = R.id.txt_quiz_title;
      CustomFontTextView txtQuizTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root throws ClassCastException rather
      // than the missing-id exception.
      return new FragmentQuizSummaryBinding((ConstraintLayout) rootView, summaryRv,
          txtQuizDescription, txtQuizTitle);
    }
    // id is the last one assigned before the break, for example R.id.txt_quiz_description when the
    // RecyclerView was found but the description was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
