/*
 * Wraps the default_question_item_view layout, a CardView holding an image and two text views, in
 * typed fields. The inflate methods inflate the layout and hand it to bind, which finds the three
 * children by id and builds the binding, or throws naming the first id it could not find.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class DefaultQuestionItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView questionTypeImage;

  @NonNull
  public final CustomFontTextView questionTypeTitle;

  @NonNull
  public final CustomFontTextView writeYourAnswer;

  /**
   * Reached only from bind, so all three children are already known to be non-null.
   */
  private DefaultQuestionItemViewBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView questionTypeImage,
      @NonNull CustomFontTextView questionTypeTitle,
      @NonNull CustomFontTextView writeYourAnswer) {
    this.rootView = rootView;
    this.questionTypeImage = questionTypeImage;
    this.questionTypeTitle = questionTypeTitle;
    this.writeYourAnswer = writeYourAnswer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultQuestionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultQuestionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it in the next step, and only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.default_question_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs rootView to be a CardView and to contain all three ids. A view of the wrong class under
   * an id throws ClassCastException at its assignment.
   */
  @NonNull
  public static DefaultQuestionItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.question_type_image;
      AppCompatImageView questionTypeImage = rootView.findViewById(id);
      if (questionTypeImage == null) {
        break missingId;
      }

      id = R.id.question_type_title;
      CustomFontTextView questionTypeTitle = rootView.findViewById(id);
      if (questionTypeTitle == null) {
        break missingId;
      }

      id = R.id.write_your_answer;
      CustomFontTextView writeYourAnswer = rootView.findViewById(id);
      if (writeYourAnswer == null) {
        break missingId;
      }

      return new DefaultQuestionItemViewBinding((CardView) rootView, questionTypeImage,
          questionTypeTitle, writeYourAnswer);
    }
    // Example: if question_type_image is found but question_type_title is not, the second check
    // breaks with id still set to R.id.question_type_title, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
