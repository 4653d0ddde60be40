/*
 * Wraps the block_user_popup layout so callers reach its six required child views through typed
 * final fields instead of repeated lookups. Either inflate method builds the view tree and passes
 * its root to bind, which resolves each child by ID once and stores it. The root must be a
 * RelativeLayout because bind casts it. A missing child stops bind with a NullPointerException
 * that names its ID.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class BlockUserPopupBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than as plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView BtnColorPickerCancel;

  @NonNull
  public final CustomFontTextView BtnColorPickerOk;

  @NonNull
  public final TextInputEditText edittext;

  @NonNull
  public final TextInputLayout otherTextInput;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final CustomFontTextView titleView;

  private BlockUserPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView BtnColorPickerCancel,
      @NonNull CustomFontTextView BtnColorPickerOk, @NonNull TextInputEditText edittext,
      @NonNull TextInputLayout otherTextInput, @NonNull RelativeLayout relative,
      @NonNull CustomFontTextView titleView) {
    this.rootView = rootView;
    this.BtnColorPickerCancel = BtnColorPickerCancel;
    this.BtnColorPickerOk = BtnColorPickerOk;
    this.edittext = edittext;
    this.otherTextInput = otherTextInput;
    this.relative = relative;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockUserPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockUserPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here. A supplied parent only lets it build matching layout
    // params, and attaching happens on the next lines, so bind always receives the layout's own
    // root. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.block_user_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockUserPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.BtnColorPickerCancel;
      CustomFontTextView BtnColorPickerCancel = rootView.findViewById(id);
      if (BtnColorPickerCancel == null) {
        break missingId;
      }

      id = R.id.BtnColorPickerOk;
      CustomFontTextView BtnColorPickerOk = rootView.findViewById(id);
      if (BtnColorPickerOk == null) {
        break missingId;
      }

      id = R.id.edittext;
      TextInputEditText edittext = rootView.findViewById(id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.other_text_input;
      TextInputLayout otherTextInput = rootView.findViewById(id);
      if (otherTextInput == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = rootView.findViewById(id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomFontTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException at this cast.
      return new BlockUserPopupBinding((RelativeLayout) rootView, BtnColorPickerCancel,
          BtnColorPickerOk, edittext, otherTextInput, relative, titleView);
    }
    // id still holds the value set before the failing check. For example, if edittext is found but
    // other_text_input is not, the message names other_text_input, and relative and title_view are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
