/*
 * Wires AllTopicsDetailPageActivity's back_button and btnSearch to backButtonClick and
 * searchIconClick, after DefaultTabActivity_ViewBinding has bound the parent views. Each view is
 * found, kept in a field and given a debouncing click listener. unbind clears the listeners and
 * references and then the parent bindings, and throws if it runs twice.
 */
package com.sylalix.mobile.home.common.activities;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class AllTopicsDetailPageActivity_ViewBinding extends DefaultTabActivity_ViewBinding {
    private AllTopicsDetailPageActivity target;
    /**
     * Kept so unbind can detach the back button's listener.
     */
    private View view7f0a00ec;
    private View view7f0a0124;

    @UiThread
    public AllTopicsDetailPageActivity_ViewBinding(AllTopicsDetailPageActivity target) {
        // Lookups start from the window decor view when no root view is given.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        // Clearing target first means any later unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Detaching the listeners stops these views from holding on to the activity.
        view7f0a00ec.setOnClickListener(null);
        view7f0a00ec = null;
        view7f0a0124.setOnClickListener(null);
        view7f0a0124 = null;

        // Parent bindings are released after this class's own.
        super.unbind();
    }

    @UiThread
    public AllTopicsDetailPageActivity_ViewBinding(AllTopicsDetailPageActivity target, View source) {
        // The parent bindings are made before this class's own.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the string names the method in that error.
        view = Utils.findRequiredView(source, R.id.back_button, "method 'backButtonClick'");
        view7f0a00ec = view;
        // The debouncing listener ignores repeated taps that arrive before the first is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.backButtonClick();
        }
    });
        view = Utils.findRequiredView(source, R.id.btnSearch, "method 'searchIconClick'");
        view7f0a0124 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.searchIconClick(p0);
        }
    });
    }
}
