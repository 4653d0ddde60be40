/*
 * Holds typed references to the three child views of the fragment_quiz_alert_dialog layout: two
 * Buttons and a CustomFontTextView. Callers either inflate the layout through inflate, which
 * passes the new tree to bind, or give an existing tree straight to bind. The constructor is
 * private and reached only from bind, so every instance has all three references non-null.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class FragmentQuizAlertDialogBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to ConstraintLayout in bind and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnQuizQuitCancel;

  @NonNull
  public final Button btnQuizQuitYes;

  @NonNull
  public final CustomFontTextView textView;

  private FragmentQuizAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnQuizQuitCancel, @NonNull Button btnQuizQuitYes,
      @NonNull CustomFontTextView textView) {
    this.rootView = rootView;
    this.btnQuizQuitCancel = btnQuizQuitCancel;
    this.btnQuizQuitYes = btnQuizQuitYes;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params without adding the view,
    // and the add below happens only on request; so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_quiz_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out leaves id naming the first
    // missing view in check order. For example, with btn_quiz_quit_cancel present but
    // btn_quiz_quit_yes absent, the error names btn_quiz_quit_yes and textView is never searched.
    missingId: {
      id = R.id.btn_quiz_quit_cancel;
      Button btnQuizQuitCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnQuizQuitCancel == null) {
        break missingId;
      }

      id = R.id.btn_quiz_quit_yes;
      Button btnQuizQuitYes = ViewBindings.findChildViewById(rootView, id);
      if (btnQuizQuitYes == null) {
        break missingId;
      }

      id = R.id.textView;
      CustomFontTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new FragmentQuizAlertDialogBinding((ConstraintLayout) rootView, btnQuizQuitCancel,
          btnQuizQuitYes, textView);
    }
    // getResourceName gives the full package:type/entry name, so the message shows the layout's ID
    // name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
