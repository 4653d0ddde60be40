/*
 * Wraps the permission dialog layout, a RelativeLayout root holding a scroll view, a title, body
 * text and agree and cancel labels, and exposes each as a typed final field. Both inflate
 * overloads end in bind. bind resolves every child by id once and fails fast with the missing id's
 * resource name, so callers use the fields instead of repeated lookups.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class DataSafetyPermissionDialogBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView agreeText;

  @NonNull
  public final CustomFontTextView cancelText;

  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final CustomFontTextView dialogContent;

  @NonNull
  public final CustomFontTextView dialogTitle;

  private DataSafetyPermissionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView agreeText, @NonNull CustomFontTextView cancelText,
      @NonNull ScrollView contentScrollView, @NonNull CustomFontTextView dialogContent,
      @NonNull CustomFontTextView dialogTitle) {
    this.rootView = rootView;
    this.agreeText = agreeText;
    this.cancelText = cancelText;
    this.contentScrollView = contentScrollView;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataSafetyPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-generated layout params and nothing is
    // attached; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataSafetyPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout root rather than
    // parent, while a non-null parent still supplies LayoutParams; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.data_safety_permission_dialog, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataSafetyPermissionDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the first missing view can be reported by name.
    int id;
    // Each lookup stores its id first and breaks out of this block on null, so the code after it
    // reports the first missing view in lookup order; a layout without cancel_text fails naming
    // cancel_text, and dialog_title is never looked up.
    missingId: {
      id = R.id.agree_text;
      CustomFontTextView agreeText = rootView.findViewById(id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      CustomFontTextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.content_scroll_view;
      ScrollView contentScrollView = rootView.findViewById(id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      CustomFontTextView dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      CustomFontTextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new DataSafetyPermissionDialogBinding((RelativeLayout) rootView, agreeText,
          cancelText, contentScrollView, dialogContent, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
