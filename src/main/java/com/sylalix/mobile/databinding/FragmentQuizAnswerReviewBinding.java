/*
 * Binds the fragment_quiz_answer_review layout. Thirteen child views are looked up once and kept
 * as final public fields: a RecyclerView, paired previous and next buttons with their icon and
 * text views, two ConstraintLayout Groups and a Barrier. inflate creates the tree, using the
 * parent only for layout params, and hands it to bind. bind checks each child in a fixed order and
 * either builds the instance through the private constructor or throws, naming the first missing
 * ID. Callers reach the views through these fields and reach the root through getRoot.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class FragmentQuizAnswerReviewBinding implements ViewBinding {
  /**
   * The top-level view, cast to ConstraintLayout only after every child lookup succeeds; getRoot
   * returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions itself against the views it references.
   * It is looked up like any other child, so its ID must exist in the layout or bind fails.
   */
  @NonNull
  public final Barrier barrierButtons;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  /**
   * Groups are ConstraintLayout helpers whose visibility applies to every view they reference.
   * Toggling groupBtnNext or groupBtnPrevious therefore changes all of those views at once rather
   * than one field at a time.
   */
  @NonNull
  public final Group groupBtnNext;

  @NonNull
  public final Group groupBtnPrevious;

  @NonNull
  public final ImageView nextBtnIcon;

  @NonNull
  public final CustomFontTextView nextBtnText;

  @NonNull
  public final ImageView previousBtnIcon;

  @NonNull
  public final CustomFontTextView previousBtnText;

  /**
   * Only the RecyclerView instance is stored; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvAnswers;

  /**
   * Typed as an ImageView, not a Button, so any click handling has to be attached to the image
   * view itself.
   */
  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final CustomFontTextView txtQuestionNumber;

  private FragmentQuizAnswerReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierButtons, @NonNull Button btnNext, @NonNull Button btnPrevious,
      @NonNull Group groupBtnNext, @NonNull Group groupBtnPrevious, @NonNull ImageView nextBtnIcon,
      @NonNull CustomFontTextView nextBtnText, @NonNull ImageView previousBtnIcon,
      @NonNull CustomFontTextView previousBtnText, @NonNull RecyclerView rvAnswers,
      @NonNull ImageView shareBtn, @NonNull CustomFontTextView title,
      @NonNull CustomFontTextView txtQuestionNumber) {
    this.rootView = rootView;
    this.barrierButtons = barrierButtons;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.groupBtnNext = groupBtnNext;
    this.groupBtnPrevious = groupBtnPrevious;
    this.nextBtnIcon = nextBtnIcon;
    this.nextBtnText = nextBtnText;
    this.previousBtnIcon = previousBtnIcon;
    this.previousBtnText = previousBtnText;
    this.rvAnswers = rvAnswers;
    this.shareBtn = shareBtn;
    this.title = title;
    this.txtQuestionNumber = txtQuestionNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizAnswerReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizAnswerReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params; attachment is done by the addView
    // below, which runs only when attachToParent is true and so needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quiz_answer_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizAnswerReviewBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the view about to be checked, so a break leaves the first
    // missing ID of the thirteen in order. If group_btn_next and share_btn are both absent, the
    // message names group_btn_next, because it is checked fourth and the search stops there.
    missingId: {
      id = R.id.barrier_buttons;
      Barrier barrierButtons = ViewBindings.findChildViewById(rootView, id);
      if (barrierButtons == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.group_btn_next;
      Group groupBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (groupBtnNext == null) {
        break missingId;
      }

      id = R.id.group_btn_previous;
      Group groupBtnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (groupBtnPrevious == null) {
        break missingId;
      }

      id = R.id.next_btn_icon;
      ImageView nextBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextBtnIcon == null) {
        break missingId;
      }

      id = R.id.next_btn_text;
      CustomFontTextView nextBtnText = ViewBindings.findChildViewById(rootView, id);
      if (nextBtnText == null) {
        break missingId;
      }

      id = R.id.previous_btn_icon;
      ImageView previousBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (previousBtnIcon == null) {
        break missingId;
      }

      id = R.id.previous_btn_text;
      CustomFontTextView previousBtnText = ViewBindings.findChildViewById(rootView, id);
      if (previousBtnText == null) {
        break missingId;
      }

      id = R.id.rv_answers;
      RecyclerView rvAnswers = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswers == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_question_number;
      CustomFontTextView txtQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionNumber == null) {
        break missingId;
      }

      // Runs only after all thirteen checks pass. The root cast happens here, so a root that is
      // not a ConstraintLayout fails with ClassCastException rather than the missing-view error.
      return new FragmentQuizAnswerReviewBinding((ConstraintLayout) rootView, barrierButtons,
          btnNext, btnPrevious, groupBtnNext, groupBtnPrevious, nextBtnIcon, nextBtnText,
          previousBtnIcon, previousBtnText, rvAnswers, shareBtn, title, txtQuestionNumber);
    }
    // Turns the failing integer ID into its package:type/entry name for the exception text; a
    // missing child is reported as NullPointerException, not as a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
