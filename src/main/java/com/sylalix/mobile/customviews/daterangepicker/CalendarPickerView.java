/*
 * Shows one row per month, from the month of minDate through the last month that starts before
 * maxDate. Each row is drawn by a MonthView, which asks back isSelectable, isSelected and
 * isSelectedEnd for every day and calls onDayClicked on taps. The tapped days live in selected,
 * all at midnight; onDayClicked edits them according to the mode, tells the listener and redraws
 * through the adapter. In RANGE mode selected holds at most the two ends, and getSelectedDates
 * fills in the days between. init must run before any day can be picked, and its FluentInitializer
 * sets the mode and a starting day.
 */
package com.sylalix.mobile.customviews.daterangepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.sylalix.mobile.databinding.MonthBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Scrolling list of months between a first and a last date in which days can be picked: one day,
 * several days, or (RANGE) a first and a last day with every day between.
 */
public class CalendarPickerView extends ListView {

    public enum SelectionMode {
        SINGLE, MULTIPLE, RANGE
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }

    /** Chained setup returned by init. */
    public class FluentInitializer {
        public FluentInitializer inMode(SelectionMode mode) {
            // Changing the mode drops any current picks.
            selectionMode = mode;
            selected.clear();
            adapter.notifyDataSetChanged();
            return this;
        }

        public FluentInitializer withSelectedDate(Date date) {
            // A date outside the range, or one given before init, is ignored. Otherwise it becomes
            // the only pick and the list scrolls to its month.
            if (date != null && isSelectable(dayStart(date))) {
                selected.clear();
                selected.add(dayStart(date));
                adapter.notifyDataSetChanged();
                setSelection(monthIndex(dayStart(date)));
            }
            return this;
        }
    }

    private final List<Calendar> months = new ArrayList<>();
    /**
     * Tapped days, each at the start of its day. In RANGE mode this holds only the ends of the
     * range.
     */
    private final List<Date> selected = new ArrayList<>();
    private final MonthAdapter adapter = new MonthAdapter();
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private Date minDate;
    private Date maxDate;
    private OnDateSelectedListener listener;

    public CalendarPickerView(Context context) {
        this(context, null);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setAdapter(adapter);
    }

    /** Days from minDate (included) to maxDate (excluded) can be picked. */
    public FluentInitializer init(Date minDate, Date maxDate) {
        // minDate is moved to midnight so its whole day is selectable, while maxDate is kept as
        // given.
        this.minDate = dayStart(minDate);
        this.maxDate = maxDate;
        months.clear();
        selected.clear();
        Calendar month = Calendar.getInstance();
        month.setTime(this.minDate);
        month.set(Calendar.DAY_OF_MONTH, 1);
        // Collects the first of each month while it falls before maxDate. A minDate of 15 March
        // and a maxDate of 10 May give March, April and May. A maxDate of exactly 1 May at
        // midnight leaves May out.
        while (month.getTime().before(maxDate)) {
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        adapter.notifyDataSetChanged();
        return new FluentInitializer();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** The picked days in order; in RANGE mode every day from the first to the last. */
    public List<Date> getSelectedDates() {
        List<Date> dates = new ArrayList<>(selected);
        Collections.sort(dates);
        // The range is expanded only when both ends are picked: ends on the 3rd and the 6th give
        // the 3rd, 4th, 5th and 6th. A single end is returned alone.
        if (selectionMode == SelectionMode.RANGE && dates.size() == 2) {
            List<Date> range = new ArrayList<>();
            Calendar day = Calendar.getInstance();
            day.setTime(dates.get(0));
            // Each step adds one calendar day to a copy that starts at midnight, so every date
            // produced is also at midnight.
            while (!day.getTime().after(dates.get(1))) {
                range.add(day.getTime());
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            return range;
        }
        return dates;
    }

    boolean isSelectable(Date day) {
        return minDate != null && !day.before(minDate) && day.before(maxDate);
    }

    boolean isSelected(Date day) {
        // Membership uses Date equality, so a day matches only when it carries the same instant,
        // which holds for the midnight dates used here.
        List<Date> dates = getSelectedDates();
        return dates.contains(day);
    }

    boolean isSelectedEnd(Date day) {
        // True only for the days actually tapped, which MonthView draws as solid picks. Days that
        // merely fall inside a range are not included.
        return selected.contains(day);
    }

    void onDayClicked(Date day) {
        switch (selectionMode) {
            case MULTIPLE:
                // In MULTIPLE mode, a tap on a picked day unpicks it and reports onDateUnselected.
                // A tap on any other day adds it, so the list never holds the same day twice.
                if (selected.remove(day)) {
                    if (listener != null)
                        listener.onDateUnselected(day);
                    adapter.notifyDataSetChanged();
                    return;
                }
                break;
            case RANGE:
                // In RANGE mode a tap completes the range only when exactly one day is picked and
                // the tap is later than it. With [5], a tap on 9 gives [5, 9]. A tap on 3, on 5
                // itself, or any tap once two days are picked starts over with that day.
                if (selected.size() != 1 || !day.after(selected.get(0))) {
                    selected.clear();
                }
                break;
            default:
                // SINGLE mode replaces the pick. Days cleared here or in RANGE mode are not
                // reported as unselected.
                selected.clear();
        }
        selected.add(day);
        if (listener != null)
            listener.onDateSelected(day);
        adapter.notifyDataSetChanged();
    }

    private int monthIndex(Date day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        for (int i = 0; i < months.size(); i++) {
            Calendar month = months.get(i);
            if (month.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                    && month.get(Calendar.MONTH) == calendar.get(Calendar.MONTH))
                return i;
        }
        // A day that falls in no listed month leads to the first month.
        return 0;
    }

    private static Date dayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private class MonthAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled MonthView is reused; otherwise a new one is inflated from the month
            // layout, whose root is a MonthView. Either way, init redraws it for this position's
            // month.
            MonthView monthView = convertView instanceof MonthView ? (MonthView) convertView
                    : MonthBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
            monthView.init(months.get(position), CalendarPickerView.this);
            return monthView;
        }
    }
}
