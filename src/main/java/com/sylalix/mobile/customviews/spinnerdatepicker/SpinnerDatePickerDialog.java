/*
 * AlertDialog whose view is a date_picker_dialog_container with a SpinnerDatePicker inside it,
 * already set to the given date. OK passes the picker's year, 0-based month, day and the dialogId
 * to the set listener. Cancel and back both end in the cancel listener. Either listener may be
 * null.
 */
package com.sylalix.mobile.customviews.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import com.sylalix.mobile.databinding.DatePickerDialogContainerBinding;

/**
 * Dialog holding a SpinnerDatePicker: OK reports the chosen date with the dialog's id, Cancel
 * (or back) reports the cancel.
 */
public class SpinnerDatePickerDialog extends AlertDialog {

    public interface OnDateSetListener {
        void onDateSet(SpinnerDatePicker view, int year, int monthOfYear, int dayOfMonth, int dialogId);
    }

    public interface OnDateCancelListener {
        void onCancelled(SpinnerDatePicker view);
    }

    SpinnerDatePickerDialog(Context context, int theme, final OnDateSetListener callback,
                            final OnDateCancelListener onCancel, int year, int monthOfYear, int dayOfMonth,
                            final int dialogId) {
        super(context, theme);
        DatePickerDialogContainerBinding binding = DatePickerDialogContainerBinding.inflate(LayoutInflater.from(context));
        // The picker inflates its wheels into the container before the container becomes the
        // dialog view.
        final SpinnerDatePicker picker = new SpinnerDatePicker(binding.datePickerContainer);
        picker.init(year, monthOfYear, dayOfMonth);
        setView(binding.getRoot());
        // The values are read when OK is clicked, so they reflect the wheels as the user left
        // them.
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (DialogInterface dialog, int which) -> {
            if (callback != null) {
                callback.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth(), dialogId);
            }
        });
        // cancel() runs the OnCancelListener below, so Cancel and back report the same way.
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (DialogInterface dialog, int which) -> cancel());
        setOnCancelListener(dialog -> {
            if (onCancel != null) {
                onCancel.onCancelled(picker);
            }
        });
    }
}
