/*
 * Inflates date_picker into the given root and configures three NumberPickers. Months run 0 to 11
 * with short names, years run from 1900 to the current year, and days start at 1. Changing the
 * month or year recomputes the last day of the month. init sets year and month, then the day
 * range, then the day. The getters return the wheels' current values, with the month 0-based like
 * Calendar.
 */
package com.sylalix.mobile.customviews.spinnerdatepicker;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.sylalix.mobile.databinding.DatePickerBinding;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Date chooser made of three spinning wheels (day, month, year) from date_picker; the day wheel
 * follows the length of the chosen month.
 */
public class SpinnerDatePicker {

    private static final int MIN_YEAR = 1900;

    private final DatePickerBinding binding;

    SpinnerDatePicker(ViewGroup root) {
        binding = DatePickerBinding.inflate(LayoutInflater.from(root.getContext()), root, true);
        binding.parent.setOrientation(android.widget.LinearLayout.HORIZONTAL);
        binding.month.setMinValue(0);
        binding.month.setMaxValue(11);
        // getShortMonths can return a 13th entry, and copyOf keeps only the 12 that match the 0 to
        // 11 range.
        binding.month.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12));
        binding.year.setMinValue(MIN_YEAR);
        // The last year is taken from the current date once, when the picker is built.
        binding.year.setMaxValue(Calendar.getInstance().get(Calendar.YEAR));
        binding.day.setMinValue(1);
        // When setMaxValue lowers the maximum, NumberPicker clamps the current day. Moving from 31
        // January to February 2023 shows day 28.
        NumberPicker.OnValueChangeListener updateDays = (picker, oldVal, newVal) -> updateDayRange();
        binding.month.setOnValueChangedListener(updateDays);
        binding.year.setOnValueChangedListener(updateDays);
    }

    void init(int year, int monthOfYear, int dayOfMonth) {
        binding.year.setValue(year);
        binding.month.setValue(monthOfYear);
        // Setting a value in code does not fire the change listeners, so the range is updated
        // explicitly. It is updated before the day is set, so a day such as 31 is not clamped
        // against an older range.
        updateDayRange();
        binding.day.setValue(dayOfMonth);
    }

    public int getYear() {
        return binding.year.getValue();
    }

    public int getMonth() {
        return binding.month.getValue();
    }

    public int getDayOfMonth() {
        return binding.day.getValue();
    }

    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Clearing the calendar and fixing the day at 1 stop a carried-over day from rolling into
        // the next month. February 2024 gives a maximum of 29.
        calendar.set(binding.year.getValue(), binding.month.getValue(), 1);
        binding.day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
