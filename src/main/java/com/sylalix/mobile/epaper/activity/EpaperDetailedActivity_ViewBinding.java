/*
 * Binds EpaperDetailedActivity's five @BindView fields and its back-button click in the
 * constructor, and unbind clears them again. The back button gets a single lookup that serves both
 * the btnbackSearch field and the onBackBtnClicked listener.
 */
package com.sylalix.mobile.epaper.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class EpaperDetailedActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor; null once unbind has run.
     */
    private EpaperDetailedActivity target;

    /**
     * Same view as target.btnbackSearch, kept here so unbind can still detach the listener after
     * that field is nulled.
     */
    private View backButtonView;

    /**
     * Uses the window's decor view as the root for every lookup.
     */
    @UiThread
    public EpaperDetailedActivity_ViewBinding(EpaperDetailedActivity EpaperDetailedActivity) {
        this(EpaperDetailedActivity, EpaperDetailedActivity.getWindow().getDecorView());
    }

    /**
     * A second call throws, since the target is already null; the first nulls all bound fields and
     * then removes the back listener.
     */
    @CallSuper
    @Override
    public void unbind() {
        EpaperDetailedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnbackSearch = null;
        target.toolbarTextview = null;
        target.noPostsData = null;
        target.customprogress = null;
        target.expandableListView = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }

    @UiThread
    public EpaperDetailedActivity_ViewBinding(final EpaperDetailedActivity target, View source) {
        this.target = target;
        View view;
        // A single required lookup covers both the field and the click method, so the error text
        // names both; castView then checks the view is an ImageButton.
        view = Utils.findRequiredView(source, R.id.btnBackEditProfile, "field 'btnbackSearch' and method 'onBackBtnClicked'");
        target.btnbackSearch = Utils.castView(view, R.id.btnBackEditProfile, "field 'btnbackSearch'", ImageButton.class);
        this.backButtonView = view;
        // Rapid repeated taps are dropped, so onBackBtnClicked runs once per tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackBtnClicked();
            }
        });
        // The other required views; a missing id or the wrong view type throws, and the quoted
        // text names the field.
        target.toolbarTextview = Utils.findRequiredViewAsType(source, R.id.tvFilterText, "field 'toolbarTextview'", TextView.class);
        target.noPostsData = Utils.findRequiredViewAsType(source, R.id.tv_no_postData, "field 'noPostsData'", TextView.class);
        target.customprogress = Utils.findRequiredViewAsType(source, R.id.child_progressbar, "field 'customprogress'", ProgressBar.class);
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.mExpandabelListView, "field 'expandableListView'",
                ExpandableListView.class);

    }
}
