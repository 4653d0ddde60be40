/*
 * Binds the comment item layout, whose root is a CardView, to one object with a summary
 * RelativeLayout and five CustomFontTextView children as public final fields. Both inflate methods
 * inflate the layout and pass its root to bind. bind finds the six children in a fixed order and
 * throws a NullPointerException naming the first id it cannot find, so a returned object has no
 * null field.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ProfileCommentItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout profileQuestionSummaryLayout;

  @NonNull
  public final CustomFontTextView questionAuthor;

  @NonNull
  public final CustomFontTextView resposeQuestion;

  @NonNull
  public final CustomFontTextView resposeTo;

  @NonNull
  public final CustomFontTextView shortAnswer;

  @NonNull
  public final CustomFontTextView tvReadMore;

  private ProfileCommentItemBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout profileQuestionSummaryLayout,
      @NonNull CustomFontTextView questionAuthor, @NonNull CustomFontTextView resposeQuestion,
      @NonNull CustomFontTextView resposeTo, @NonNull CustomFontTextView shortAnswer,
      @NonNull CustomFontTextView tvReadMore) {
    this.rootView = rootView;
    this.profileQuestionSummaryLayout = profileQuestionSummaryLayout;
    this.questionAuthor = questionAuthor;
    this.resposeQuestion = resposeQuestion;
    this.resposeTo = resposeTo;
    this.shortAnswer = shortAnswer;
    this.tvReadMore = tvReadMore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the card unattached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off here so inflate returns the card itself; the parent, if any, still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.profile_comment_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, as the parent is dereferenced only
      // on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCommentItemBinding bind(@NonNull View rootView) {
    // Last id tried; read by getResourceName after a failed lookup.
    int id;
    missingId: {
      id = R.id.profile_question_summary_layout;
      RelativeLayout profileQuestionSummaryLayout = rootView.findViewById(id);
      if (profileQuestionSummaryLayout == null) {
        break missingId;
      }

      id = R.id.questionAuthor;
      CustomFontTextView questionAuthor = rootView.findViewById(id);
      if (questionAuthor == null) {
        break missingId;
      }

      id = R.id.respose_question;
      CustomFontTextView resposeQuestion = rootView.findViewById(id);
      if (resposeQuestion == null) {
        break missingId;
      }

      id = R.id.respose_to;
      CustomFontTextView resposeTo = rootView.findViewById(id);
      if (resposeTo == null) {
        break missingId;
      }

      id = R.id.short_answer;
      CustomFontTextView shortAnswer = rootView.findViewById(id);
      if (shortAnswer == null) {
        break missingId;
      }

      id = R.id.tvReadMore;
      CustomFontTextView tvReadMore = rootView.findViewById(id);
      if (tvReadMore == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a CardView.
      return new ProfileCommentItemBinding((CardView) rootView, profileQuestionSummaryLayout,
          questionAuthor, resposeQuestion, resposeTo, shortAnswer, tvReadMore);
    }
    // Example: with tvReadMore missing, id still holds R.id.tvReadMore from the final step, and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
