/*
 * Binds the quiz screen layout: a ConstraintLayout root with a fragment container and an included
 * toolbar that gets its own nested binding. bind finds both views by ID and hands the toolbar view
 * to QuizToolbarLayoutBinding.bind, so callers reach the toolbar's views through quizToolbar
 * rather than through direct fields.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;

public final class ActivityQuizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView quizNavHostFragment;

  /**
   * A nested binding rather than a raw view; its root is the view found under quiz_toolbar.
   */
  @NonNull
  public final QuizToolbarLayoutBinding quizToolbar;

  private ActivityQuizBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView quizNavHostFragment,
      @NonNull QuizToolbarLayoutBinding quizToolbar) {
    this.rootView = rootView;
    this.quizNavHostFragment = quizNavHostFragment;
    this.quizToolbar = quizToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind works on the new root; attachToParent true needs a non-null parent
    // for the addView call.
    View root = inflater.inflate(R.layout.activity_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quiz_nav_host_fragment;
      FragmentContainerView quizNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (quizNavHostFragment == null) {
        break missingId;
      }

      id = R.id.quiz_toolbar;
      // Looked up as a plain View, because only the nested binding needs the included layout's
      // concrete types.
      View quizToolbar = ViewBindings.findChildViewById(rootView, id);
      if (quizToolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a non-null view; anything
      // it throws passes out of this method unchanged.
      QuizToolbarLayoutBinding binding_quizToolbar = QuizToolbarLayoutBinding.bind(quizToolbar);

      return new ActivityQuizBinding((ConstraintLayout) rootView, quizNavHostFragment,
          binding_quizToolbar);
    }
    // Only the two IDs above can be reported here; failures inside the nested bind do not reach
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
