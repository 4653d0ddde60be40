/*
 * Binds the quiz-question layout: question number and description text, a radio group with four
 * option buttons, a next button, a time-left label and a nested binding for the included timer
 * layout. inflate builds the tree from R.layout.fragment_quiz_question and passes it to bind. bind
 * resolves each child by id in a fixed order, wraps the timer view in its own binding and only
 * then constructs this object. An absent view aborts with an exception naming it.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class FragmentQuizQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup answerGroup;

  @NonNull
  public final Button btnNextQuestion;

  /**
   * Holds a binding object rather than a view; it is the route into the views of the included
   * timer layout.
   */
  @NonNull
  public final QuestionTimerLayoutBinding questionTimerLayout;

  @NonNull
  public final RadioButton rbtnOption1;

  @NonNull
  public final RadioButton rbtnOption2;

  @NonNull
  public final RadioButton rbtnOption3;

  @NonNull
  public final RadioButton rbtnOption4;

  @NonNull
  public final CustomFontTextView txtQuestionDescription;

  @NonNull
  public final CustomFontTextView txtQuestionNumber;

  @NonNull
  public final CustomFontTextView txtQuizTimeLeft;

  /**
   * Private, so instances come only from bind after every required view has been found.
   */
  private FragmentQuizQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup answerGroup, @NonNull Button btnNextQuestion,
      @NonNull QuestionTimerLayoutBinding questionTimerLayout, @NonNull RadioButton rbtnOption1,
      @NonNull RadioButton rbtnOption2, @NonNull RadioButton rbtnOption3,
      @NonNull RadioButton rbtnOption4, @NonNull CustomFontTextView txtQuestionDescription,
      @NonNull CustomFontTextView txtQuestionNumber, @NonNull CustomFontTextView txtQuizTimeLeft) {
    this.rootView = rootView;
    this.answerGroup = answerGroup;
    this.btnNextQuestion = btnNextQuestion;
    this.questionTimerLayout = questionTimerLayout;
    this.rbtnOption1 = rbtnOption1;
    this.rbtnOption2 = rbtnOption2;
    this.rbtnOption3 = rbtnOption3;
    this.rbtnOption4 = rbtnOption4;
    this.txtQuestionDescription = txtQuestionDescription;
    this.txtQuestionNumber = txtQuestionNumber;
    this.txtQuizTimeLeft = txtQuizTimeLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the inflated view is added to it
   * directly.
   */
  @NonNull
  public static FragmentQuizQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; with true, inflate would return
    // parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_quiz_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizQuestionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it still identifies the view that was not
    // found.
    missingId: {
      id = R.id.answer_group;
      RadioGroup answerGroup = ViewBindings.findChildViewById(rootView, id);
      if (answerGroup == null) {
        break missingId;
      }

      id = R.id.btn_next_question;
      Button btnNextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnNextQuestion == null) {
        break missingId;
      }

      id = R.id.question_timer_layout;
      View questionTimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionTimerLayout == null) {
        break missingId;
      }
      // The timer view is found like the others and then wrapped by its own binding class; the
      // null check above only proves that the included root exists.
      QuestionTimerLayoutBinding binding_questionTimerLayout = QuestionTimerLayoutBinding.bind(questionTimerLayout);

      id = R.id.rbtn_option_1;
      RadioButton rbtnOption1 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnOption1 == null) {
        break missingId;
      }

      id = R.id.rbtn_option_2;
      RadioButton rbtnOption2 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnOption2 == null) {
        break missingId;
      }

      id = R.id.rbtn_option_3;
      RadioButton rbtnOption3 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnOption3 == null) {
        break missingId;
      }

      id = R.id.rbtn_option_4;
      RadioButton rbtnOption4 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnOption4 == null) {
        break missingId;
      }

      id = R.id.txt_question_description;
      CustomFontTextView txtQuestionDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionDescription == null) {
        break missingId;
      }

      id = R.id.txt_question_number;
      CustomFontTextView txtQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionNumber == null) {
        break missingId;
      }

      id = R.id.txt_quiz_time_left;
      CustomFontTextView txtQuizTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizTimeLeft == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout with another root type fails with
      // ClassCastException only after all lookups have succeeded.
      return new FragmentQuizQuestionBinding((ConstraintLayout) rootView, answerGroup,
          btnNextQuestion, binding_questionTimerLayout, rbtnOption1, rbtnOption2, rbtnOption3,
          rbtnOption4, txtQuestionDescription, txtQuestionNumber, txtQuizTimeLeft);
    }
    // For example, if rbtn_option_3 is absent, the lookups before it succeed, id holds
    // R.id.rbtn_option_3, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
