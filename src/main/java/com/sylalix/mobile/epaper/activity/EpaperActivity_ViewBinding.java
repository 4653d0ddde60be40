/*
 * Binds EpaperActivity's four @BindView fields and its back-button click in the constructor, and
 * unbind clears them again. ButterKnife finds a class like this by the activity's name plus
 * "_ViewBinding".
 */
package com.sylalix.mobile.epaper.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class EpaperActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor; null once unbind has run.
     */
    private EpaperActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View backButtonView;

    /**
     * Uses the window's decor view as the root, so any view in the activity's layout can be found.
     */
    @UiThread
    public EpaperActivity_ViewBinding(EpaperActivity EpaperActivity) {
        this(EpaperActivity, EpaperActivity.getWindow().getDecorView());
    }

    /**
     * A second call throws, because the target is already null; the first call nulls the bound
     * fields and detaches the back listener.
     */
    @CallSuper
    @Override
    public void unbind() {
        EpaperActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.noPostsData = null;
        target.customprogress = null;
        target.scrolltotop = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }

    /**
     * Each lookup throws if the id is missing or has the wrong type; the quoted text names the
     * field or method in that error.
     */
    @UiThread
    public EpaperActivity_ViewBinding(final EpaperActivity target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.card_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.noPostsData = Utils.findRequiredViewAsType(source, R.id.tv_no_postData, "field 'noPostsData'", TextView.class);
        target.customprogress = Utils.findRequiredViewAsType(source, R.id.child_progressbar, "field 'customprogress'", ProgressBar.class);
        target.scrolltotop = Utils.findRequiredViewAsType(source, R.id.scrolltotop, "field 'scrolltotop'", Button.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnBackEditProfile, "method 'onBackBtnClicked'");
        this.backButtonView = view;
        // Repeated taps in quick succession are dropped, so onBackBtnClicked runs once per tap
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackBtnClicked();
            }
        });
    }


}
