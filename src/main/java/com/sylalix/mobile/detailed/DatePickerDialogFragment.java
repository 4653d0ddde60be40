/*
 * Shows a calendar in a dialog for picking a date range and reports the first and last selected
 * dates to the hosting context. The host must implement OnDatePickedListener, which onAttach
 * captures. The "months" argument from newInstance sets how far back the range can go. Calendar
 * callbacks set isDateChanged, and onDatesSet forwards a range only once that flag is set. The OK
 * button, the back key and a dialog cancel all report the selection, while the cancel button only
 * closes the dialog.
 */
package com.sylalix.mobile.detailed;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.daterangepicker.CalendarPickerView;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DatePickerDialogFragment extends DialogFragment implements CalendarPickerView.OnDateSelectedListener {

    private static final String TAG = DatePickerDialogFragment.class.getSimpleName();
    @BindView(R.id.ok_button)
    public Button okButtonView;
    @BindView(R.id.cancel_button)
    public Button cancelButtonView;
    /**
     * Assigned in onCreateView; it is null before then, which onDatesSet tolerates.
     */
    CalendarPickerView calendarView;
    /**
     * Initial selection, fixed when the fragment is created to the current instant in UTC.
     */
    Date defaultDate;
    /**
     * Starts false and becomes true on any select or unselect; nothing resets it within an
     * instance.
     */
    boolean isDateChanged;
    OnDatePickedListener mCallback;
    private int months;
    private Context context;

    /**
     * Keeps the look-back length in the arguments bundle so it survives fragment re-creation;
     * onCreateView turns zero or negative values into 12.
     */
    public static DatePickerDialogFragment newInstance(int months) {
        Bundle bundle = new Bundle();
        bundle.putInt("months", months);
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            // A host that does not implement the listener fails here with a ClassCastException,
            // not later when dates are delivered.
            mCallback = (OnDatePickedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnTimePickedListener.");
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A dialog cancel still reports the current selection, unlike the cancel button.
        onDatesSet(calendarView);
    }

    @OnClick(R.id.cancel_button)
    public void onCancelButtonClick() {
        // dismiss() does not go through onCancel, so this button delivers no dates.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        defaultDate = DateTime.now(DateTimeZone.UTC).toDate();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back is overridden to dismiss and then deliver the selection, so pressing back acts like
        // OK rather than a plain cancel.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                dismiss();
                onDatesSet(calendarView);
            }
        };
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.date_picker_dialog, container, false);
        ButterKnife.bind(this, view);
        // Must run before the dialog gets its content view, which DialogFragment sets after this
        // method returns; requesting a window feature after that throws.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        calendarView = (CalendarPickerView) view.findViewById(R.id.calendar_view);
        TypefaceUtils.setFontRegular(cancelButtonView, getActivity());
        TypefaceUtils.setFontRegular(okButtonView, getActivity());

        // Without arguments, months stays 0 and the next check turns it into 12.
        if (getArguments() != null) {
            months = getArguments().getInt("months");
        }
        if (months <= 0) {
            months = 12;
        }
        // The range runs from the given number of months back to one day ahead of now, in UTC.
        // With months 1, as GenreDetailActivity passes, a picker opened on the 15th reaches back
        // to the 15th of the previous month. RANGE mode lets the user mark a start and an end, and
        // today starts selected.
        calendarView.init(DateTime.now(DateTimeZone.UTC).minusMonths(months).toDate(), DateTime.now(DateTimeZone.UTC).plusDays(1).toDate())
                .inMode(CalendarPickerView.SelectionMode.RANGE)
                .withSelectedDate(defaultDate);

        calendarView.setOnDateSelectedListener(this);
        return view;
    }

    @Override
    public void onDateSelected(Date date) {
        isDateChanged = true;
    }

    @Override
    public void onDateUnselected(Date date) {
        isDateChanged = true;
    }

    public void onDatesSet(CalendarPickerView calendarPickerView) {
        if (mCallback != null && calendarPickerView != null) {
            // The first element is used as the start and the last as the end; with one day
            // selected, both are that day.
            List<Date> list = calendarPickerView.getSelectedDates();
            if (CollectionUtils.isEmpty(list)) {
                return;
            }
            Date startDate = list.get(0);
            Date endDate = list.get(0);
            if (list.size() > 1) {
                endDate = list.get(list.size() - 1);
            }
            // An untouched calendar still has today selected, but nothing is sent, so the host
            // keeps its current filter.
            if (isDateChanged) {
                mCallback.onDatesSet(startDate, endDate);
            }
        }
    }

    @OnClick(R.id.ok_button)
    public void onOkButtonClick() {
        // Dismiss runs first; calendarView stays referenced, so its selection can still be read
        // afterwards.
        dismiss();
        onDatesSet(calendarView);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Also stores the context when the platform delivers the Activity overload.
        this.context = activity;
    }

    /**
     * Implemented by the host activity; it receives the first and last selected days, which are
     * equal when only one day is picked.
     */
    public interface OnDatePickedListener {
        void onDatesSet(Date startDate, Date endDate);
    }
}
