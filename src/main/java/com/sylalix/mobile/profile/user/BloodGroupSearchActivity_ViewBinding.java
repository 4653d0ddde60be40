/*
 * Binds BloodGroupSearchActivity's view fields and its back-button click handler from a view tree,
 * and clears them again in unbind, which may run only once.
 */
package com.sylalix.mobile.profile.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class BloodGroupSearchActivity_ViewBinding implements Unbinder {
    private BloodGroupSearchActivity target;

    private View backBtnClickView;

    @UiThread
    public BloodGroupSearchActivity_ViewBinding(BloodGroupSearchActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BloodGroupSearchActivity_ViewBinding(final BloodGroupSearchActivity target , View source ) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given type; the quoted
        // text names the field in that error.
        target.listView = Utils.findRequiredViewAsType(source, R.id.blood_group_list, "field 'listView'", ListView.class);
        target.autoCompleteBloodGroupName = Utils.findRequiredViewAsType(source, R.id.et_blood_group_search, "field 'autoCompleteBloodGroupName'", EditText.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.child_progressbar, "field 'progressBar'", ProgressBar.class);
        target.noPostData = Utils.findRequiredViewAsType(source, R.id.tv_no_postData, "field 'noPostData'", TextView.class);

        backBtnClickView = Utils.findRequiredView(source, R.id.back_btn, "method 'backButton'");
        // Butter Knife's debouncing listener drops repeat clicks that arrive before the previous
        // one has been handled, then calls backButton.
        backBtnClickView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.backButton(view);

            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BloodGroupSearchActivity activity = this.target;
        // target is nulled as part of unbinding, so a second call hits this check and throws.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        activity.listView = null;
        activity.autoCompleteBloodGroupName = null;
        activity.progressBar = null;
        activity.noPostData = null;
        // The listener is removed so the back-button view no longer holds the activity.
        backBtnClickView.setOnClickListener(null);
        backBtnClickView = null;
    }
}
