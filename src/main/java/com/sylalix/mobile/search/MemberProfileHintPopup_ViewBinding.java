/*
 * Fills the dialog's annotated view fields from its layout and clears them again on unbind. Each
 * field is looked up by id and cast to the declared type.
 */
package com.sylalix.mobile.search;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.sylalix.mobile.R;

public class MemberProfileHintPopup_ViewBinding implements Unbinder {
  private MemberProfileHintPopup target;

  @UiThread
  public MemberProfileHintPopup_ViewBinding(MemberProfileHintPopup target) {
    // Uses the dialog window's decor view as the source, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberProfileHintPopup_ViewBinding(MemberProfileHintPopup target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a mismatched view type throws instead of leaving
    // the field null.
    target.textInputLayoutProfileNameView = Utils.findRequiredViewAsType(source, R.id.profileName, "field 'textInputLayoutProfileNameView'", TextInputLayout.class);
    target.profileNameTextView = Utils.findRequiredViewAsType(source, R.id.profileNameText, "field 'profileNameTextView'", EditText.class);
    target.textInputLayoutYearofBirthView = Utils.findRequiredViewAsType(source, R.id.yearOfBirthTextInputLayout, "field 'textInputLayoutYearofBirthView'", TextInputLayout.class);
    target.yearOfBirthTextView = Utils.findRequiredViewAsType(source, R.id.year_of_birth, "field 'yearOfBirthTextView'", EditText.class);
    target.textInputLayoutRoleView = Utils.findRequiredViewAsType(source, R.id.member_role_TextInputLayout, "field 'textInputLayoutRoleView'", TextInputLayout.class);
    target.roleView = Utils.findRequiredViewAsType(source, R.id.member_role, "field 'roleView'", EditText.class);
    target.genderSpinner = Utils.findRequiredViewAsType(source, R.id.option, "field 'genderSpinner'", Spinner.class);
    target.submitLayout = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submitLayout'", TextView.class);
    target.spinnerLayout = Utils.findRequiredViewAsType(source, R.id.spinner_layout, "field 'spinnerLayout'", RelativeLayout.class);
    target.cancelText = Utils.findRequiredViewAsType(source, R.id.cancelText, "field 'cancelText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberProfileHintPopup target = this.target;
    // A second unbind throws, since target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound view field is set to null so the dialog no longer holds its views.
    target.textInputLayoutProfileNameView = null;
    target.profileNameTextView = null;
    target.textInputLayoutYearofBirthView = null;
    target.yearOfBirthTextView = null;
    target.textInputLayoutRoleView = null;
    target.roleView = null;
    target.genderSpinner = null;
    target.submitLayout = null;
    target.spinnerLayout = null;
    target.cancelText = null;
  }
}
