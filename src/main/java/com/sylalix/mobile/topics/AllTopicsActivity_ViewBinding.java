/*
 * Butter Knife binding for AllTopicsActivity: the constructor finds the four required views by id
 * and assigns them to the activity's fields, then connects the back button to backButtonClick
 * through a debouncing click listener. unbind clears those fields and the click listener and may
 * be called only once.
 */
package com.sylalix.mobile.topics;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class AllTopicsActivity_ViewBinding implements Unbinder {
    private AllTopicsActivity target;

    private View backButtonView;

    @UiThread
    public AllTopicsActivity_ViewBinding(AllTopicsActivity target) {
        // Without an explicit root, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllTopicsActivity_ViewBinding(final AllTopicsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // description string names the field in that error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.bottomProgressBar =  Utils.findRequiredView(source, R.id.progressBarBottom, "field 'bottomProgressBar'");
        target.progressBarView =  Utils.findRequiredViewAsType(source, R.id.child_progressbar, "field 'progressBarView'", ProgressBar.class);
        target.noPostsData = Utils.findRequiredViewAsType(source, R.id.tv_no_postData, "field 'noPostsData'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.back_btn, "method 'backButtonClick'");
        backButtonView = view;
        // DebouncingOnClickListener ignores repeated clicks that come in too close together, so
        // one tap triggers backButtonClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.backButtonClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AllTopicsActivity tempTarget = target;
        // A second unbind finds target already null and throws.
        if (tempTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        tempTarget.mRecyclerView = null;
        tempTarget.bottomProgressBar = null;
        tempTarget.progressBarView = null;
        tempTarget.noPostsData = null;

        // The click listener is removed so the button no longer refers to the activity.
        backButtonView.setOnClickListener(null);
        backButtonView = null;

    }
}
