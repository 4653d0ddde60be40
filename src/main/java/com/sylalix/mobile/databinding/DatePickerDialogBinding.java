/*
 * Binds the date picker dialog layout: a LinearLayout root with a CalendarPickerView and OK and
 * cancel Buttons. bind looks up calendar_view, cancel_button and ok_button in that order and
 * throws naming the first one missing, then builds the binding.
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
import com.sylalix.mobile.customviews.daterangepicker.CalendarPickerView;

public final class DatePickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarPickerView calendarView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  /**
   * Not a separate child: bind sets it to the same object as rootView, so rootLayout and getRoot()
   * return the same view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private DatePickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarPickerView calendarView, @NonNull Button cancelButton,
      @NonNull Button okButton, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the dialog's own root, which bind needs to cast;
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.date_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the first missing view can be reported by name.
    int id;
    // The id variable holds the lookup that failed when control breaks out of this block, so the
    // message names it; a missing ok_button, for example, reports ok_button.
    missingId: {
      id = R.id.calendar_view;
      CalendarPickerView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      // Reuses rootView rather than a lookup, so this step cannot fail on a missing id; a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new DatePickerDialogBinding((LinearLayout) rootView, calendarView, cancelButton,
          okButton, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
