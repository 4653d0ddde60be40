/*
 * Binds the fragment_quiz_instructions layout: a start button, a CustomFontTextView, a Guideline
 * and a RecyclerView, plus the root itself exposed a second time as quizInstructionsLayout.
 * inflate creates the tree and calls bind. bind checks the four children in fixed order, takes the
 * root directly rather than searching for it, and throws naming the first missing ID.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class FragmentQuizInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartQuizFromInstructions;

  @NonNull
  public final CustomFontTextView customFontTextView;

  /**
   * A Guideline is an invisible ConstraintLayout helper used as an anchor for constraints. It is
   * still looked up as a child, so its ID must exist.
   */
  @NonNull
  public final Guideline guideline3;

  /**
   * Refers to the same object as rootView; it is taken by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout quizInstructionsLayout;

  @NonNull
  public final RecyclerView rvInstructions;

  private FragmentQuizInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartQuizFromInstructions,
      @NonNull CustomFontTextView customFontTextView, @NonNull Guideline guideline3,
      @NonNull ConstraintLayout quizInstructionsLayout, @NonNull RecyclerView rvInstructions) {
    this.rootView = rootView;
    this.btnStartQuizFromInstructions = btnStartQuizFromInstructions;
    this.customFontTextView = customFontTextView;
    this.guideline3 = guideline3;
    this.quizInstructionsLayout = quizInstructionsLayout;
    this.rvInstructions = rvInstructions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; the addView below attaches the view only on
    // request, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_quiz_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizInstructionsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its ID, so a break reports the first missing child among the
    // four. For example, a missing guideline3 is named even if rv_instructions is also absent.
    missingId: {
      id = R.id.btn_start_quiz_from_instructions;
      Button btnStartQuizFromInstructions = ViewBindings.findChildViewById(rootView, id);
      if (btnStartQuizFromInstructions == null) {
        break missingId;
      }

      id = R.id.customFontTextView;
      CustomFontTextView customFontTextView = ViewBindings.findChildViewById(rootView, id);
      if (customFontTextView == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      // No search here, because findChildViewById looks only at the root's children. This step
      // cannot report a missing ID, but a root that is not a ConstraintLayout throws
      // ClassCastException before rv_instructions is checked.
      ConstraintLayout quizInstructionsLayout = (ConstraintLayout) rootView;

      id = R.id.rv_instructions;
      RecyclerView rvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (rvInstructions == null) {
        break missingId;
      }

      return new FragmentQuizInstructionsBinding((ConstraintLayout) rootView,
          btnStartQuizFromInstructions, customFontTextView, guideline3, quizInstructionsLayout,
          rvInstructions);
    }
    // Maps the failing ID to its package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
