/*
 * Binds the quiz card introduction page layout, giving typed access to its ConstraintLayout root,
 * a Button, two CustomFontTextViews and an ImageView. inflate builds the view tree from the layout
 * resource and passes it to bind, which finds the four children by ID and throws if any is absent.
 * QuizCardIntroductionPageFullBinding uses the same four IDs and types, but each class inflates
 * its own layout resource.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class QuizCardIntroductionPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPlayQuiz;

  @NonNull
  public final CustomFontTextView headingQuizText;

  @NonNull
  public final ImageView quizImageView;

  @NonNull
  public final CustomFontTextView txtViewDashboad;

  private QuizCardIntroductionPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPlayQuiz, @NonNull CustomFontTextView headingQuizText,
      @NonNull ImageView quizImageView, @NonNull CustomFontTextView txtViewDashboad) {
    this.rootView = rootView;
    this.btnPlayQuiz = btnPlayQuiz;
    this.headingQuizText = headingQuizText;
    this.quizImageView = quizImageView;
    this.txtViewDashboad = txtViewDashboad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizCardIntroductionPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root comes back detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizCardIntroductionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; parent, when given, supplies
    // layout parameters only.
    View root = inflater.inflate(R.layout.quiz_card_introduction_page, parent, false);
    // A true attachToParent with a null parent reaches addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizCardIntroductionPageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the first missing child, and
    // the lookups after it are skipped.
    missingId: {
      id = R.id.btn_play_quiz;
      Button btnPlayQuiz = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayQuiz == null) {
        break missingId;
      }

      id = R.id.heading_quiz_text;
      CustomFontTextView headingQuizText = ViewBindings.findChildViewById(rootView, id);
      if (headingQuizText == null) {
        break missingId;
      }

      id = R.id.quizImageView;
      ImageView quizImageView = ViewBindings.findChildViewById(rootView, id);
      if (quizImageView == null) {
        break missingId;
      }

      id = R.id.txt_view_dashboad;
      CustomFontTextView txtViewDashboad = ViewBindings.findChildViewById(rootView, id);
      if (txtViewDashboad == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new QuizCardIntroductionPageBinding((ConstraintLayout) rootView, btnPlayQuiz,
          headingQuizText, quizImageView, txtViewDashboad);
    }
    // The exception text carries the resource name of that first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
