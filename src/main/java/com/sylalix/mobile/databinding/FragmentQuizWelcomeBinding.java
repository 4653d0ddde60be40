/*
 * Binds the quiz welcome screen: title and description text, a quiz icon, and four buttons for
 * invite, instructions, start and dashboard. inflate creates the tree from
 * R.layout.fragment_quiz_welcome, optionally adds it to a parent and passes it to bind. bind looks
 * up the seven children in a fixed order and throws on the first absent one, so a returned binding
 * has every field set.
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

/**
 * Holds view references only; this class sets no listeners or text on them.
 */
public final class FragmentQuizWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnInvite;

  @NonNull
  public final Button btnQuizInstructions;

  @NonNull
  public final Button btnStartQuiz;

  @NonNull
  public final Button btnViewDashboard;

  @NonNull
  public final ImageView imgQuizIcon;

  @NonNull
  public final CustomFontTextView txtQuestionDescription;

  @NonNull
  public final CustomFontTextView txtQuizTitle;

  private FragmentQuizWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnInvite, @NonNull Button btnQuizInstructions, @NonNull Button btnStartQuiz,
      @NonNull Button btnViewDashboard, @NonNull ImageView imgQuizIcon,
      @NonNull CustomFontTextView txtQuestionDescription,
      @NonNull CustomFontTextView txtQuizTitle) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.btnQuizInstructions = btnQuizInstructions;
    this.btnStartQuiz = btnStartQuiz;
    this.btnViewDashboard = btnViewDashboard;
    this.imgQuizIcon = imgQuizIcon;
    this.txtQuestionDescription = txtQuestionDescription;
    this.txtQuizTitle = txtQuizTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout root and not parent; attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_quiz_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id on the failing view. The four buttons are
    // checked first, so a layout that lacks only img_quiz_icon reports that id even though every
    // button resolved.
    missingId: {
      id = R.id.btn_invite;
      Button btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.btn_quiz_instructions;
      Button btnQuizInstructions = ViewBindings.findChildViewById(rootView, id);
      if (btnQuizInstructions == null) {
        break missingId;
      }

      id = R.id.btn_start_quiz;
      Button btnStartQuiz = ViewBindings.findChildViewById(rootView, id);
      if (btnStartQuiz == null) {
        break missingId;
      }

      id = R.id.btn_view_dashboard;
      Button btnViewDashboard = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDashboard == null) {
        break missingId;
      }

      id = R.id.img_quiz_icon;
      ImageView imgQuizIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgQuizIcon == null) {
        break missingId;
      }

      id = R.id.txt_question_description;
      CustomFontTextView txtQuestionDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionDescription == null) {
        break missingId;
      }

      id = R.id.txt_quiz_title;
      CustomFontTextView txtQuizTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizTitle == null) {
        break missingId;
      }

      // The final cast requires a ConstraintLayout root; otherwise ClassCastException is thrown
      // even though every child was found.
      return new FragmentQuizWelcomeBinding((ConstraintLayout) rootView, btnInvite,
          btnQuizInstructions, btnStartQuiz, btnViewDashboard, imgQuizIcon, txtQuestionDescription,
          txtQuizTitle);
    }
    // getResourceName gives the name for the message; an id unknown to these resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
