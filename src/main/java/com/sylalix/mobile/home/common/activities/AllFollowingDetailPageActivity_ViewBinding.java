/*
 * Connects the back_button and btnSearch views of AllFollowingDetailPageActivity to its
 * backButtonClick and searchIconClick methods, on top of the bindings made by
 * DefaultTabActivity_ViewBinding. The constructor finds each view, stores it and sets a debouncing
 * click listener. unbind reverses this and may be called only once.
 */
package com.sylalix.mobile.home.common.activities;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class AllFollowingDetailPageActivity_ViewBinding extends DefaultTabActivity_ViewBinding {
    private AllFollowingDetailPageActivity target;
    /**
     * Holds the back button so unbind can remove its listener.
     */
    private View view7f0a00ec;
    private View view7f0a0124;

    @UiThread
    public AllFollowingDetailPageActivity_ViewBinding(
            AllFollowingDetailPageActivity target) {
        // With no root given, views are looked up in the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        // A second unbind throws rather than reaching the already cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners and dropping the view references stops these views from calling
        // into the activity after unbinding.
        view7f0a00ec.setOnClickListener(null);
        view7f0a00ec = null;
        view7f0a0124.setOnClickListener(null);
        view7f0a0124 = null;

        super.unbind();
    }

    @UiThread
    public AllFollowingDetailPageActivity_ViewBinding(
            AllFollowingDetailPageActivity target, View source) {
        // super binds the views declared for DefaultTabActivity first.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id; the string names the bound method
        // in that error.
        view = Utils.findRequiredView(source, R.id.back_button, "method 'backButtonClick'");
        view7f0a00ec = view;
        // DebouncingOnClickListener drops a further tap that arrives before the previous one has
        // been handled.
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
            // The tapped view is passed on, and searchIconClick uses it as the shared element.
            target.searchIconClick(p0);
        }
    });
    }
}
