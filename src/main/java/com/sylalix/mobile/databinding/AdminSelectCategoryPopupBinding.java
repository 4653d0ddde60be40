/*
 * Binds the admin_select_category_popup layout to typed fields for its input field and its dialog
 * container. inflate creates the tree, optionally adds it to a parent, and calls bind. bind finds
 * et_input, the only child that needs a lookup, and throws NullPointerException with its name if
 * it is absent. llDialog and rootView point to the same root.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class AdminSelectCategoryPopupBinding implements ViewBinding {
  /**
   * Root LinearLayout; the same object is stored in llDialog.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llDialog;

  private AdminSelectCategoryPopupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInput, @NonNull LinearLayout llDialog) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.llDialog = llDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminSelectCategoryPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminSelectCategoryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must not attach, so it returns the popup root instead of the parent.
    View root = inflater.inflate(R.layout.admin_select_category_popup, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminSelectCategoryPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      // llDialog comes from casting the root rather than from a lookup, so it can never be the
      // missing view.
      LinearLayout llDialog = (LinearLayout) rootView;

      return new AdminSelectCategoryPopupBinding((LinearLayout) rootView, etInput, llDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
