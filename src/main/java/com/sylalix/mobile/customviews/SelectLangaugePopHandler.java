/*
 * Popup with seven language items, built on DimmingPopHandler. layoutId supplies the layout that
 * holds the item views, and bindItems binds each item to its own Callback method.
 */
package com.sylalix.mobile.customviews;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.sylalix.mobile.R;

/**
 * The language choice popup for speech input: English, Telugu, Hindi, Tamil, Kannada, Malayalam,
 * Bengali.
 */
public class SelectLangaugePopHandler extends DimmingPopHandler {

    /**
     * Supplied by the caller, with one method for each language item in the popup.
     */
    public interface Callback {
        void onTamil();
        void onTelugu();
        void onHindi();
        void onEnglish();
        void onKanada();
        void onMalayalam();
        void onBengali();
    }

    private final Callback mCallback;

    public SelectLangaugePopHandler(@NonNull Activity activity, @NonNull Callback callback) {
        super(activity);
        mCallback = callback;
    }

    @Override
    protected int layoutId() {
        return R.layout.language_popup;
    }

    @Override
    protected void bindItems(View contentView, CustomPopupWindow popupWindow) {
        // Each ID must exist in language_popup and is paired with the method for the same
        // language. Adding a language therefore needs a layout view, a Callback method and a
        // bindItem line.
        bindItem(contentView, R.id.tvEnglish, popupWindow, mCallback::onEnglish);
        bindItem(contentView, R.id.tvTelugu, popupWindow, mCallback::onTelugu);
        bindItem(contentView, R.id.tvHindi, popupWindow, mCallback::onHindi);
        bindItem(contentView, R.id.tvTamil, popupWindow, mCallback::onTamil);
        bindItem(contentView, R.id.tvKanada, popupWindow, mCallback::onKanada);
        bindItem(contentView, R.id.tvMalayalam, popupWindow, mCallback::onMalayalam);
        bindItem(contentView, R.id.tvBengali, popupWindow, mCallback::onBengali);
    }
}
