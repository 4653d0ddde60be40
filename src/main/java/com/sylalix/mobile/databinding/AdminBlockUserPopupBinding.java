/*
 * Binds the admin_block_user_popup layout to typed fields for its title text, its input field and
 * its dialog container. inflate builds the tree, optionally adds it to a parent, and hands it to
 * bind. bind looks up the title and the input by id and throws NullPointerException naming the
 * first one that is absent. The dialog field is the root view itself, so it needs no lookup.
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
import com.sylalix.mobile.utils.CustomFontTextView;

public final class AdminBlockUserPopupBinding implements ViewBinding {
  /**
   * Root LinearLayout; it is the same object that llDialog refers to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView blockTitle;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llDialog;

  private AdminBlockUserPopupBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView blockTitle, @NonNull EditText etInput,
      @NonNull LinearLayout llDialog) {
    this.rootView = rootView;
    this.blockTitle = blockTitle;
    this.etInput = etInput;
    this.llDialog = llDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminBlockUserPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminBlockUserPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the inflated root rather than the parent, so
    // bind receives the popup's own tree.
    View root = inflater.inflate(R.layout.admin_block_user_popup, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminBlockUserPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so when both the title and the input are missing, the message names
      // block_title.
      id = R.id.block_title;
      CustomFontTextView blockTitle = rootView.findViewById(id);
      if (blockTitle == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      // No lookup: llDialog is the root cast to LinearLayout, so it cannot be missing and always
      // equals rootView.
      LinearLayout llDialog = (LinearLayout) rootView;

      return new AdminBlockUserPopupBinding((LinearLayout) rootView, blockTitle, etInput, llDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
