/*
 * Binds the row layout fragment_quiz_instructions_list_item to its Guideline and instruction text
 * view. Each call to inflate makes a fresh tree and a fresh binding, and bind fails with the first
 * missing ID.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class FragmentQuizInstructionsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout positioning helper, not visible content; it is kept only
   * because its ID is part of the required lookups.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final CustomFontTextView txtQuizInstructionItem;

  private FragmentQuizInstructionsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline4, @NonNull CustomFontTextView txtQuizInstructionItem) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.txtQuizInstructionItem = txtQuizInstructionItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizInstructionsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizInstructionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row the parent's layout params; the
    // view is added only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quiz_instructions_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizInstructionsListItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being searched, so if guideline4 is missing the error names it and
    // txt_quiz_instruction_item is not searched.
    missingId: {
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.txt_quiz_instruction_item;
      CustomFontTextView txtQuizInstructionItem = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizInstructionItem == null) {
        break missingId;
      }

      // Both children were found; the cast needs the row root to be a ConstraintLayout.
      return new FragmentQuizInstructionsListItemBinding((ConstraintLayout) rootView, guideline4,
          txtQuizInstructionItem);
    }
    // Resolves the failing integer ID to a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
