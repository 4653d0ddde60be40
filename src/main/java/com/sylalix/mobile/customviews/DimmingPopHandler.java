package com.sylalix.mobile.customviews;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * Shows a popup menu by an anchor view and fades the activity window between dimmed and bright,
 * like UserMenuPopHandler; subclasses give the layout and wire its items.
 */
public abstract class DimmingPopHandler {
    private static final float START_ALPHA = 0.8f;
    private static final float END_ALPHA = 1.0f;
    private static final long DURATION = 500L;

    public enum Popup {
        SUBTITLE, AETEXT, MARGIN,
    }

    protected final Activity mActivity;
    private boolean bright = false;

    protected DimmingPopHandler(@NonNull Activity activity) {
        mActivity = activity;
    }

    protected abstract int layoutId();

    /** Wires the items of the inflated layout; each should dismiss the popup. */
    protected abstract void bindItems(View contentView, CustomPopupWindow popupWindow);

    public void showPopupWindow(View view, int offsetX, int offsetY, int gravityAnchor, final Popup type) {
        View contentView = LayoutInflater.from(mActivity).inflate(layoutId(), null);
        final CustomPopupWindow popupWindow = new CustomPopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(0);
        bindItems(contentView, popupWindow);
        if (type == Popup.MARGIN) {
            popupWindow.showOnAnchor(view, 2, 4, -11, 0, true);
        } else {
            popupWindow.showOnAnchor(view, 1, 0, true);
        }
        popupWindow.setOnDismissListener(this::toggleBright);
    }

    /** Clicking the item with this id closes the popup, then runs the action. */
    protected void bindItem(View contentView, int id, final CustomPopupWindow popupWindow, final Runnable action) {
        contentView.findViewById(id).setOnClickListener(v -> {
            popupWindow.dismiss();
            action.run();
        });
    }

    /** Fades the window between dimmed and bright; each call reverses the previous one. */
    public void toggleBright() {
        AnimUtil animUtil = new AnimUtil();
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        animUtil.addUpdateListener(curAlpha -> {
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            lp.alpha = bright ? curAlpha : 1.8f - curAlpha;
            mActivity.getWindow().setAttributes(lp);
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        });
        animUtil.addEndListner((Animator animator) -> bright = !bright);
        animUtil.startAnimator();
    }
}
