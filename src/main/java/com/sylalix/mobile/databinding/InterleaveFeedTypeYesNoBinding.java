/*
 * Gives typed access to a two-option layout. Each option has a Button, a ColorArcProgressBar and
 * an EnglishFontTextView result field. bind looks up those six children by ID in a fixed order and
 * throws a NullPointerException naming the first one that is missing. The root LinearLayout itself
 * fills yesNoContainer, so that field and getRoot return the same object. The inflate overloads
 * build the interleave_feed_type_yes_no layout and pass its root to bind.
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

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.shinelw.library.ColorArcProgressBar;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class InterleaveFeedTypeYesNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button option1;

  @NonNull
  public final ColorArcProgressBar option1Progress;

  @NonNull
  public final EnglishFontTextView option1Result;

  @NonNull
  public final Button option2;

  @NonNull
  public final ColorArcProgressBar option2Progress;

  @NonNull
  public final EnglishFontTextView option2Result;

  /**
   * Refers to the root view itself, not a child, so it is never looked up and can never be the
   * cause of a missing-ID error.
   */
  @NonNull
  public final LinearLayout yesNoContainer;

  private InterleaveFeedTypeYesNoBinding(@NonNull LinearLayout rootView, @NonNull Button option1,
      @NonNull ColorArcProgressBar option1Progress,
      @NonNull EnglishFontTextView option1Result, @NonNull Button option2,
      @NonNull ColorArcProgressBar option2Progress,
      @NonNull EnglishFontTextView option2Result, @NonNull LinearLayout yesNoContainer) {
    this.rootView = rootView;
    this.option1 = option1;
    this.option1Progress = option1Progress;
    this.option1Result = option1Result;
    this.option2 = option2;
    this.option2Progress = option2Progress;
    this.option2Result = option2Result;
    this.yesNoContainer = yesNoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterleaveFeedTypeYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the returned root has to be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterleaveFeedTypeYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here; passing the parent only lets it build layout
    // parameters for that parent's type.
    View root = inflater.inflate(R.layout.interleave_feed_type_yes_no, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterleaveFeedTypeYesNoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Checks option_1 and its progress and result views before option_2 and its two views. If
    // several are missing, only the first in that order is named.
    missingId: {
      id = R.id.option_1;
      Button option1 = rootView.findViewById(id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option_1_progress;
      ColorArcProgressBar option1Progress = rootView.findViewById(id);
      if (option1Progress == null) {
        break missingId;
      }

      id = R.id.option_1_result;
      EnglishFontTextView option1Result = rootView.findViewById(id);
      if (option1Result == null) {
        break missingId;
      }

      id = R.id.option_2;
      Button option2 = rootView.findViewById(id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option_2_progress;
      ColorArcProgressBar option2Progress = rootView.findViewById(id);
      if (option2Progress == null) {
        break missingId;
      }

      id = R.id.option_2_result;
      EnglishFontTextView option2Result = rootView.findViewById(id);
      if (option2Result == null) {
        break missingId;
      }

      // The root must be a LinearLayout; if it is not, this cast throws ClassCastException before
      // the constructor is reached.
      LinearLayout yesNoContainer = (LinearLayout) rootView;

      return new InterleaveFeedTypeYesNoBinding((LinearLayout) rootView, option1, option1Progress,
          option1Result, option2, option2Progress, option2Result, yesNoContainer);
    }
    // Resolves the ID left by the last assignment. For example, a missing option_2_progress gives
    // a message ending in id/option_2_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
