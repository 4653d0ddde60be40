/*
 * Wraps the quiz_section_layout resource, a LinearLayout root with one Button found by id
 * btn_launch_quiz, so callers can reach the button and the root without their own lookups. Both
 * inflate forms end in bind. bind fails fast with a NullPointerException naming the id when the
 * button is absent.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;

public final class QuizSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLaunchQuiz;

  private QuizSectionLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnLaunchQuiz) {
    this.rootView = rootView;
    this.btnLaunchQuiz = btnLaunchQuiz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only shapes layout params. A true attachToParent then
    // calls addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.quiz_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizSectionLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at the one that was not found.
    int id;
    missingId: {
      id = R.id.btn_launch_quiz;
      Button btnLaunchQuiz = ViewBindings.findChildViewById(rootView, id);
      if (btnLaunchQuiz == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new QuizSectionLayoutBinding((LinearLayout) rootView, btnLaunchQuiz);
    }
    // With the button absent, the message becomes "Missing required view with ID:
    // com.sylalix.mobile:id/btn_launch_quiz".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
