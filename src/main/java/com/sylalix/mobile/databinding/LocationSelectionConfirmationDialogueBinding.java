/*
 * Binds a location_selection_confirmation_dialogue tree, whose root is a LinearLayout, to two
 * buttons and three text views. Both inflate methods inflate the layout and pass the root to bind.
 * bind resolves the five IDs in order and constructs the binding only if all are found; the first
 * miss throws a NullPointerException that carries its resource name. No listeners or text are set
 * here, so callers must wire clickYes and clickNo themselves.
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

public final class LocationSelectionConfirmationDialogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clickNo;

  @NonNull
  public final Button clickYes;

  @NonNull
  public final CustomFontTextView mandalName;

  @NonNull
  public final CustomFontTextView subTitle;

  @NonNull
  public final CustomFontTextView title;

  private LocationSelectionConfirmationDialogueBinding(@NonNull LinearLayout rootView,
      @NonNull Button clickNo, @NonNull Button clickYes, @NonNull CustomFontTextView mandalName,
      @NonNull CustomFontTextView subTitle, @NonNull CustomFontTextView title) {
    // Each field is assigned once here and is final, so the same five views stay bound for the
    // binding's lifetime.
    this.rootView = rootView;
    this.clickNo = clickNo;
    this.clickYes = clickYes;
    this.mandalName = mandalName;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSelectionConfirmationDialogueBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no parent-based layout params, so the root's layout_
    // size attributes take effect only once a container holds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationSelectionConfirmationDialogueBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.location_selection_confirmation_dialogue, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSelectionConfirmationDialogueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order is clickNo, clickYes, mandalName, sub_title, title; for example, a layout missing
      // both clickYes and title fails on clickYes.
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

      id = R.id.mandalName;
      CustomFontTextView mandalName = rootView.findViewById(id);
      if (mandalName == null) {
        break missingId;
      }

      id = R.id.sub_title;
      CustomFontTextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new LocationSelectionConfirmationDialogueBinding((LinearLayout) rootView, clickNo,
          clickYes, mandalName, subTitle, title);
    }
    // id keeps the value assigned just before the failed lookup, and getResourceName turns that
    // number into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
