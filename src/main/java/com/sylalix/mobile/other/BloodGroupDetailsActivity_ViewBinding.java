/*
 * Connects BloodGroupDetailsActivity's annotated fields and click handlers to its views, and
 * removes those connections on unbind. The constructor looks up each required view by id, failing
 * with a message that names the field or method when one is missing. It also attaches debouncing
 * listeners that forward clicks to profileEditData or hideKeyboard. unbind clears the fields and
 * listeners and may run once per binding.
 */
package com.sylalix.mobile.other;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.sylalix.mobile.R;

public class BloodGroupDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the check at the start of unbind relies on this.
     */
    private BloodGroupDetailsActivity target;

    private View btnBackEditProfileView;

    private View saveProfileDataView;

    private View profileEditView;

    @UiThread
    public BloodGroupDetailsActivity_ViewBinding(BloodGroupDetailsActivity target) {
        // Uses the window's decor view as the root, so every id below must be in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BloodGroupDetailsActivity_ViewBinding(final BloodGroupDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so the layout and
        // the field types must stay in step.
        target.userNumber = Utils.findRequiredViewAsType(source, R.id.profile_mobile_number, "field 'userNumber'", EditText.class);
        target.userBloodGroup = Utils.findRequiredViewAsType(source, R.id.profile_blood_group, "field 'userBloodGroup'", EditText.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'userName'", EditText.class);
        target.showLastUpdated = Utils.findRequiredViewAsType(source, R.id.profile_blood_lastupdated, "field 'showLastUpdated'", EditText.class);
        target.textInputLayoutName = Utils.findRequiredViewAsType(source, R.id.passwordTextInputLayout, "field 'textInputLayoutName'", TextInputLayout.class);
        target.textInputLayoutMobileNumber = Utils.findRequiredViewAsType(source, R.id.mobile_number_text_input_layout, "field 'textInputLayoutMobileNumber'", TextInputLayout.class);
        target.textInputLayoutBloodGroup = Utils.findRequiredViewAsType(source, R.id.profile_blood_group_TextInputLayout, "field 'textInputLayoutBloodGroup'", TextInputLayout.class);
        target.textInputLayoutBloodLastDonated = Utils.findRequiredViewAsType(source, R.id.blood_last_donated_TextInputLayout, "field 'textInputLayoutBloodLastDonated'", TextInputLayout.class);
        View view;
        // The back and save buttons both route to profileEditData, which tells them apart by view
        // id.
        btnBackEditProfileView = Utils.findRequiredView(source, R.id.btnBackEditProfile, "method 'profileEditData'");
        // The debouncing listener ignores a click that comes right after a handled one, so a fast
        // double tap runs the handler once.
        btnBackEditProfileView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.profileEditData(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_profile_data, "method 'profileEditData'");
        saveProfileDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.profileEditData(clickedView);
            }
        });
        // Kept in a field so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.profile_edit, "method 'hideKeyboard'");
        profileEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.hideKeyboard(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BloodGroupDetailsActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userNumber = null;
        target.userBloodGroup = null;
        target.userName = null;
        target.showLastUpdated = null;
        target.textInputLayoutName = null;
        target.textInputLayoutMobileNumber = null;
        target.textInputLayoutBloodGroup = null;
        target.textInputLayoutBloodLastDonated = null;

        // Removing the listeners drops the references they hold to the activity.
        btnBackEditProfileView.setOnClickListener(null);
        btnBackEditProfileView = null;
        saveProfileDataView.setOnClickListener(null);
        saveProfileDataView = null;
        profileEditView.setOnClickListener(null);
        profileEditView = null;
    }
}
