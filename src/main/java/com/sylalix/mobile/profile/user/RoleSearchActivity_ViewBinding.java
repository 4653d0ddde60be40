/*
 * Connects RoleSearchActivity's bound fields and back-button handler to views in its layout. The
 * constructor looks up role_list and et_topics_search as required views of the expected types. It
 * wires btnBackEditProfile to backButton through a debouncing click listener. unbind reverses this
 * and may run only once.
 */
package com.sylalix.mobile.profile.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class RoleSearchActivity_ViewBinding implements Unbinder {
    private RoleSearchActivity target;

    private View btnBackEditProfileView;

    @UiThread
    public RoleSearchActivity_ViewBinding(RoleSearchActivity target) {
        // Uses the window's decor view as the root to search for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoleSearchActivity_ViewBinding(final RoleSearchActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has another type, naming the field in the
        // message.
        target.roleListview = Utils.findRequiredViewAsType(source, R.id.role_list, "field 'roleListview'", ListView.class);
        target.autoCompleteRoleName = Utils.findRequiredViewAsType(source, R.id.et_topics_search, "field 'autoCompleteRoleName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnBackEditProfile, "method 'backButton'");
        btnBackEditProfileView = view;
        // The debouncing listener ignores rapid repeated clicks before forwarding them to
        // backButton.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.backButton(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RoleSearchActivity target = this.target;
        // A second unbind fails because target was already cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.roleListview = null;
        target.autoCompleteRoleName = null;

        // Clearing the listener drops its reference to the activity.
        btnBackEditProfileView.setOnClickListener(null);
        btnBackEditProfileView = null;
    }
}
