/*
 * Popup with a single report item, built on DimmingPopHandler: layoutId picks the layout, and
 * bindItems connects the item view to the caller's Callback.
 */
package com.sylalix.mobile.customviews;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.sylalix.mobile.R;

/** The one-item (report/help) menu popup of the space pages. */
public class MenuPopHandler extends DimmingPopHandler {

    /**
     * Supplied by the caller; onReport is bound to the report item view.
     */
    public interface Callback {
        void onReport();
    }

    private final Callback mCallback;

    public MenuPopHandler(@NonNull Activity activity, @NonNull Callback callback) {
        super(activity);
        mCallback = callback;
    }

    @Override
    protected int layoutId() {
        return R.layout.menu_popup;
    }

    @Override
    protected void bindItems(View contentView, CustomPopupWindow popupWindow) {
        bindItem(contentView, R.id.tvReport, popupWindow, mCallback::onReport);
    }
}
