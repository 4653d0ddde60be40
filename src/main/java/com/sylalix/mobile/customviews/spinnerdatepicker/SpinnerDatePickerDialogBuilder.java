/*
 * Fluent builder whose setters each store a value and return the same builder. build passes the
 * stored values to the SpinnerDatePickerDialog constructor. Unless defaultDate is called, the date
 * is taken from the clock when the builder is created, with a 0-based month.
 */
package com.sylalix.mobile.customviews.spinnerdatepicker;

import android.content.Context;

import java.util.Calendar;

/** Builds a SpinnerDatePickerDialog; the default date is today unless defaultDate is given. */
public class SpinnerDatePickerDialogBuilder {

    /**
     * Must be set before build, because the dialog inflates its layout with it.
     */
    private Context context;
    private SpinnerDatePickerDialog.OnDateSetListener callback;
    private SpinnerDatePickerDialog.OnDateCancelListener onCancel;
    /**
     * Left at 0, AlertDialog falls back to the context's default alert dialog theme.
     */
    private int dialogTheme;
    private int year = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Calendar.MONTH is 0-based, so January is 0, matching the month wheel's range.
     */
    private int monthOfYear = Calendar.getInstance().get(Calendar.MONTH);
    private int dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    /**
     * Passed to onDateSet as dialogId, so a single listener can tell dialogs apart. It defaults to
     * 0.
     */
    private int dialogCode;

    public SpinnerDatePickerDialogBuilder context(Context context) {
        this.context = context;
        return this;
    }

    public SpinnerDatePickerDialogBuilder callback(SpinnerDatePickerDialog.OnDateSetListener callback) {
        this.callback = callback;
        return this;
    }

    public SpinnerDatePickerDialogBuilder onCancel(SpinnerDatePickerDialog.OnDateCancelListener onCancel) {
        this.onCancel = onCancel;
        return this;
    }

    /** The wheels take the dialog's theme; this theme is accepted for the same look. */
    public SpinnerDatePickerDialogBuilder spinnerTheme(int spinnerTheme) {
        return this;
    }

    public SpinnerDatePickerDialogBuilder dialogTheme(int dialogTheme) {
        this.dialogTheme = dialogTheme;
        return this;
    }

    /**
     * The month is 0-based, like the wheel, and no check is made on any of the three values here.
     */
    public SpinnerDatePickerDialogBuilder defaultDate(int year, int monthOfYear, int dayOfMonth) {
        this.year = year;
        this.monthOfYear = monthOfYear;
        this.dayOfMonth = dayOfMonth;
        return this;
    }

    public SpinnerDatePickerDialogBuilder dialogCode(int dialogCode) {
        this.dialogCode = dialogCode;
        return this;
    }

    public SpinnerDatePickerDialog build() {
        // Each build creates a new dialog from the stored values, so one builder can create
        // several dialogs.
        return new SpinnerDatePickerDialog(context, dialogTheme, callback, onCancel, year, monthOfYear,
                dayOfMonth, dialogCode);
    }
}
