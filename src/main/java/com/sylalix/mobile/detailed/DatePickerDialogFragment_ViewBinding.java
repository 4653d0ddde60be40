/*
 * Connects the fragment's OK and cancel buttons to code. ButterKnife.bind in onCreateView
 * constructs this binder, which stores each button in the fragment's field and routes its clicks
 * to onOkButtonClick or onCancelButtonClick. unbind undoes this, and only once.
 */
package com.sylalix.mobile.detailed;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class DatePickerDialogFragment_ViewBinding implements Unbinder {
    private DatePickerDialogFragment target;

    private View cancelView;
    private View okView;

    @UiThread
    public DatePickerDialogFragment_ViewBinding(final DatePickerDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the quoted description if the layout lacks the id, so a
        // renamed id fails at bind time instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButtonView' and method 'onCancelButtonClick'");
        target.cancelButtonView = Utils.castView(view, R.id.cancel_button, "field 'cancelButtonView'", Button.class);
        cancelView = view;
        // The debounced listener drops rapid repeat taps, so a burst of clicks runs the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelButtonClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.ok_button, "field 'okButtonView' and method 'onOkButtonClick'");
        target.okButtonView = Utils.castView(view, R.id.ok_button, "field 'okButtonView'", Button.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkButtonClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is nulled first, so a second call reaches the IllegalStateException. Removing
        // the listeners stops the views from holding the fragment.
        DatePickerDialogFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancelButtonView = null;
        target.okButtonView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
