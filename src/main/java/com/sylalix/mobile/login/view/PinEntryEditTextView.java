/*
 * Keeps input to digits and at most six characters through its input type and a length filter. A
 * text watcher calls the listener whenever an edit leaves exactly six characters.
 */
package com.sylalix.mobile.login.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Field for a numeric one-time pin of a fixed length; the listener hears the pin once it is
 * complete.
 */
public class PinEntryEditTextView extends AppCompatEditText {

    public interface OnPinEnteredListener {
        void onPinEntered(CharSequence str);
    }

    /**
     * Sets both the length filter and the completeness check, so changing it changes both
     * together.
     */
    private static final int PIN_LENGTH = 6;
    private OnPinEnteredListener onPinEnteredListener;

    public PinEntryEditTextView(Context context) {
        this(context, null);
    }

    public PinEntryEditTextView(Context context, AttributeSet attrs) {
        // Defaults to the platform editTextStyle, so the field is styled like an ordinary EditText
        // unless the layout says otherwise.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PinEntryEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PIN_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every edit that leaves six characters. Typing the sixth digit fires
                // once, and replacing a digit in a full pin fires again. Deleting down to five
                // fires nothing, and nothing happens while no listener is set.
                if (onPinEnteredListener != null && s.length() == PIN_LENGTH) {
                    // Passes the live Editable, which keeps changing as the user edits; a listener
                    // that keeps the pin should copy it with toString.
                    onPinEnteredListener.onPinEntered(s);
                }
            }
        });
    }

    public void setOnPinEnteredListener(OnPinEnteredListener listener) {
        this.onPinEnteredListener = listener;
    }
}
