/*
 * Binds and clears the view fields of MemberProfileHintViewHolder for ButterKnife. The constructor
 * looks up each of the seven views by id in source and casts it to the field type. The lookup
 * fails if any view is missing or has the wrong type. unbind nulls the same seven fields and works
 * only once.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.sylalix.mobile.R;

/**
 * Holds the target only between construction and unbind.
 */
public class MemberProfileHintViewHolder_ViewBinding implements Unbinder {
  private MemberProfileHintViewHolder target;

  @UiThread
  public MemberProfileHintViewHolder_ViewBinding(MemberProfileHintViewHolder target, View source) {
    this.target = target;

    // Each description string names its field, so a failed lookup reports which field was missing.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.memberProfileHintLayout = Utils.findRequiredViewAsType(source, R.id.member_profile_hint_layout, "field 'memberProfileHintLayout'", RelativeLayout.class);
    target.textInputLayoutYearofBirthView = Utils.findRequiredViewAsType(source, R.id.yearOfBirthTextInputLayout, "field 'textInputLayoutYearofBirthView'", TextInputLayout.class);
    target.yearOfBirth = Utils.findRequiredViewAsType(source, R.id.year_of_birth, "field 'yearOfBirth'", EditText.class);
    target.genderSpinner = Utils.findRequiredViewAsType(source, R.id.option, "field 'genderSpinner'", Spinner.class);
    target.submitLayout = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submitLayout'", RelativeLayout.class);
    target.spinnerLayout = Utils.findRequiredViewAsType(source, R.id.spinner_layout, "field 'spinnerLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberProfileHintViewHolder target = this.target;
    // A second unbind throws here, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the check above catch repeat calls.
    this.target = null;

    target.mainLayout = null;
    target.memberProfileHintLayout = null;
    target.textInputLayoutYearofBirthView = null;
    target.yearOfBirth = null;
    target.genderSpinner = null;
    target.submitLayout = null;
    target.spinnerLayout = null;
  }
}
