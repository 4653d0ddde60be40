package com.sylalix.mobile.customviews.customtoggle;

import android.view.View;
import android.widget.Checkable;

/** Told when a toggle's checked state changes. */
public interface OnCheckedChangeListener {
    <T extends View & Checkable> void onCheckedChanged(T view, boolean isChecked);
}
