/*
 * Binds CommunityLocationsListActivity's four view fields from its layout and routes back-button
 * clicks to backButton(); unbind() clears those fields and the listener. The one-argument
 * constructor uses the window's decor view as the root to search. Each lookup is required, so a
 * missing or wrongly typed view fails at bind time rather than later.
 */
package com.sylalix.mobile.home.headernavigation;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class CommunityLocationsListActivity_ViewBinding implements Unbinder {
    private CommunityLocationsListActivity target;

    /**
     * Kept so unbind() can remove the click listener from the same view.
     */
    private View backButtonClick;

    @UiThread
    public CommunityLocationsListActivity_ViewBinding(CommunityLocationsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityLocationsListActivity_ViewBinding(final CommunityLocationsListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backButtonView' and method 'backButton'");
        target.backButtonView = Utils.castView(view, R.id.back_btn, "field 'backButtonView'", ImageButton.class);
        backButtonClick = view;
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backButton();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.child_progressbar, "field 'progressbar'", ProgressBar.class);
        target.noPostsData = Utils.findRequiredViewAsType(source, R.id.tv_no_postData, "field 'noPostsData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityLocationsListActivity target = this.target;
        // target is cleared right after this check, so calling unbind() a second time throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backButtonView = null;
        target.recyclerView = null;
        target.progressbar = null;
        target.noPostsData = null;

        backButtonClick.setOnClickListener(null);
        backButtonClick = null;
    }
}
