/*
 * Builds its header once after inflation, then rebuilds its weeks each time the adapter passes it
 * a month through init, since the same view can be recycled for other months. Each cell's look and
 * tap handling come from the CalendarPickerView. Selectable days forward taps to onDayClicked;
 * tapped days are filled solid and days between range ends lightly. Days outside the range are
 * grey and ignore taps. Cells in the first and last week that belong to a neighbouring month stay
 * blank.
 */
package com.sylalix.mobile.customviews.daterangepicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylalix.mobile.databinding.MonthBinding;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * One month of a CalendarPickerView (root of month): the month's name, a row of day names and
 * the weeks of day cells. Days outside the picker's range are greyed and cannot be tapped.
 */
public class MonthView extends LinearLayout {

    private static final int SELECTED_COLOR = 0xFF1E88E5;
    private static final int IN_RANGE_COLOR = 0xFFBBDEFB;

    private MonthBinding binding;
    private TextView title;

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = MonthBinding.bind(this);
        title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        // The day-name row is moved to just under the newly added title, so the order is title,
        // day names, then the rest of the layout.
        removeView(binding.dayNamesHeaderRow);
        addView(title, 0);
        addView(binding.dayNamesHeaderRow, 1);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        int first = Calendar.getInstance().getFirstDayOfWeek();
        for (int i = 0; i < 7; i++) {
            TextView name = cell();
            // getShortWeekdays is indexed by Calendar's day constants, 1 for Sunday to 7 for
            // Saturday. With Monday first (2), the loop picks indices 2 to 7 and then wraps to 1,
            // giving Monday through Sunday.
            name.setText(names[(first - 1 + i) % 7 + 1]);
            binding.dayNamesHeaderRow.addCell(name);
        }
    }

    void init(Calendar month, CalendarPickerView picker) {
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));
        // Old weeks are removed first because a recycled view still holds the previous month's
        // cells.
        binding.calendarGrid.removeAllViews();
        Calendar day = (Calendar) month.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // Number of blank cells before the 1st. A month starting on Wednesday (4) with Sunday
        // first (1) gets (4 - 1 + 7) % 7 = 3.
        int lead = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
        day.add(Calendar.DAY_OF_MONTH, -lead);
        int monthIndex = month.get(Calendar.MONTH);
        // Whole weeks are added until the day after a week's last cell lies in another month. A
        // 30-day month with 3 leading blanks fills 33 cells and so takes 5 weeks, the last two
        // cells blank.
        while (true) {
            CalendarRowView week = new CalendarRowView(getContext());
            for (int i = 0; i < 7; i++) {
                TextView cell = cell();
                if (day.get(Calendar.MONTH) == monthIndex) {
                    // The day is copied into a final Date because the Calendar keeps moving, while
                    // the click lambda needs this cell's own day.
                    final Date date = day.getTime();
                    cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
                    if (picker.isSelectable(date)) {
                        cell.setOnClickListener(v -> picker.onDayClicked(date));
                        // A tapped day takes precedence over being inside a range, so range ends
                        // look solid and the days between look light.
                        if (picker.isSelectedEnd(date)) {
                            cell.setBackgroundColor(SELECTED_COLOR);
                            cell.setTextColor(Color.WHITE);
                        } else if (picker.isSelected(date)) {
                            cell.setBackgroundColor(IN_RANGE_COLOR);
                        }
                    } else {
                        cell.setTextColor(Color.LTGRAY);
                    }
                }
                week.addCell(cell);
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            binding.calendarGrid.addView(week);
            if (day.get(Calendar.MONTH) != monthIndex)
                break;
        }
    }

    private TextView cell() {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        // Each cell gets 10 dp of vertical padding, while its width comes from the row's equal
        // weights.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, pad, 0, pad);
        return cell;
    }
}
