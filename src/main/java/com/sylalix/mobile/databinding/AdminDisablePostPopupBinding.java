/*
 * Binds the admin_disable_post_popup layout to typed fields for its input field and its dialog
 * container. inflate creates the tree, adds it to a parent only when asked, and passes it to bind.
 * bind needs just one lookup, et_input, and throws NullPointerException with that id's name if it
 * is absent. llDialog is the root itself.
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

public final class AdminDisablePostPopupBinding implements ViewBinding {
  /**
   * Root LinearLayout; llDialog refers to this same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llDialog;

  private AdminDisablePostPopupBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull LinearLayout llDialog) {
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
  public static AdminDisablePostPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminDisablePostPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching makes the inflater return the new root instead of the parent; the root is
    // added manually below if requested.
    View root = inflater.inflate(R.layout.admin_disable_post_popup, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminDisablePostPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      // Reuses the root as llDialog instead of searching for it, so this step never fails on a
      // missing view.
      LinearLayout llDialog = (LinearLayout) rootView;

      return new AdminDisablePostPopupBinding((LinearLayout) rootView, etInput, llDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
