/*
 * onAttach stores the host context as the listener before the dialog is built. onCreateDialog then
 * returns a two-button AlertDialog whose positive button passes null for both dates to that
 * listener. The negative button has no listener and only closes the dialog.
 */
package com.sylalix.mobile.detailed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.sylalix.mobile.R;

import java.util.Date;

/**
 * Asks whether to clear the date range set through DatePickerDialogFragment. OK reports null start
 * and end dates to the host, which must implement OnDateClearListener.
 */
public class DatePickerClearDialogFragment extends DialogFragment {

    private OnDateClearListener mCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails at attach time with a message naming
        // the context, not later when OK is pressed.
        try {
            mCallback = (OnDateClearListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnDateClearListener.");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.filter_clear)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The callback is skipped if onAttach has not stored a listener.
                        if (mCallback != null) {
                            mCallback.onDatesSetClear(null, null);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    /**
     * Listener contract for the host. When called from this dialog, both arguments are null.
     */
    public interface OnDateClearListener {
        void onDatesSetClear(Date startDate, Date endDate);
    }
}
