/*
 * Binds the app_data_safety_selection_confirmation_dialogue layout, whose root is a LinearLayout,
 * to typed fields for a title text and two buttons. inflate creates the tree and calls bind, which
 * requires clickNo, clickYes and title in that order and throws, naming the first one missing.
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
import com.sylalix.mobile.utils.CustomFontTextView;

public final class AppDataSafetySelectionConfirmationDialogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clickNo;

  @NonNull
  public final Button clickYes;

  @NonNull
  public final CustomFontTextView title;

  private AppDataSafetySelectionConfirmationDialogueBinding(@NonNull LinearLayout rootView,
      @NonNull Button clickNo, @NonNull Button clickYes, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.clickNo = clickNo;
    this.clickYes = clickYes;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDataSafetySelectionConfirmationDialogueBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from its XML layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDataSafetySelectionConfirmationDialogueBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the explicit addView below is what honours attachToParent, keeping
    // root as the value passed to bind.
    View root = inflater.inflate(R.layout.app_data_safety_selection_confirmation_dialogue, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDataSafetySelectionConfirmationDialogueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for error reporting: with both buttons absent, only clickNo is named, since
      // the first break ends the search.
      id = R.id.clickNo;
      Button clickNo = rootView.findViewById(id);
      if (clickNo == null) {
        break missingId;
      }

      id = R.id.clickYes;
      Button clickYes = rootView.findViewById(id);
      if (clickYes == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups, so a non-LinearLayout root fails with
      // ClassCastException after the children are found.
      return new AppDataSafetySelectionConfirmationDialogueBinding((LinearLayout) rootView, clickNo,
          clickYes, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
