/*
 * Binds the blood group details layout to typed fields, so callers reach its views without
 * repeated lookups. Either inflate method builds the view tree and passes its root to bind, or a
 * caller can pass an already inflated tree to bind directly. bind looks up each required view by
 * id in a fixed order. Only if all are found does it pass the references to the private
 * constructor, which stores them in final fields. The first missing view stops the lookups and
 * causes a throw, so a partly filled binding is never returned.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ActivityBloodGroupDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputLayout bloodLastDonatedTextInputLayout;

  @NonNull
  public final ImageButton btnBackEditProfile;

  /**
   * This field is not looked up by id: bind casts the root itself into it, so it and getRoot refer
   * to the same view.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextInputLayout mobileNumberTextInputLayout;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final TextInputEditText profileBloodGroup;

  @NonNull
  public final TextInputLayout profileBloodGroupTextInputLayout;

  @NonNull
  public final TextInputEditText profileBloodLastupdated;

  @NonNull
  public final LinearLayout profileEdit;

  @NonNull
  public final TextInputEditText profileMobileNumber;

  @NonNull
  public final TextInputEditText profileName;

  @NonNull
  public final RelativeLayout rlSearchHeader;

  @NonNull
  public final CustomFontTextView saveProfileData;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * The constructor is private so that instances come only from bind, after every reference has
   * been checked for null. The arguments are stored exactly as bind passes them.
   */
  private ActivityBloodGroupDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputLayout bloodLastDonatedTextInputLayout,
      @NonNull ImageButton btnBackEditProfile, @NonNull CoordinatorLayout coordinator,
      @NonNull RelativeLayout headerLayout, @NonNull TextInputLayout mobileNumberTextInputLayout,
      @NonNull TextInputLayout passwordTextInputLayout,
      @NonNull TextInputEditText profileBloodGroup,
      @NonNull TextInputLayout profileBloodGroupTextInputLayout,
      @NonNull TextInputEditText profileBloodLastupdated, @NonNull LinearLayout profileEdit,
      @NonNull TextInputEditText profileMobileNumber, @NonNull TextInputEditText profileName,
      @NonNull RelativeLayout rlSearchHeader, @NonNull CustomFontTextView saveProfileData,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.bloodLastDonatedTextInputLayout = bloodLastDonatedTextInputLayout;
    this.btnBackEditProfile = btnBackEditProfile;
    this.coordinator = coordinator;
    this.headerLayout = headerLayout;
    this.mobileNumberTextInputLayout = mobileNumberTextInputLayout;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.profileBloodGroup = profileBloodGroup;
    this.profileBloodGroupTextInputLayout = profileBloodGroupTextInputLayout;
    this.profileBloodLastupdated = profileBloodLastupdated;
    this.profileEdit = profileEdit;
    this.profileMobileNumber = profileMobileNumber;
    this.profileName = profileName;
    this.rlSearchHeader = rlSearchHeader;
    this.saveProfileData = saveProfileData;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActivityBloodGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides the layout parameters here. Attaching is done separately below, so
    // bind receives the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.activity_blood_group_details, parent, false);
    // When attachToParent is true, a parent must be supplied, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodGroupDetailsBinding bind(@NonNull View rootView) {
    // Holds the id tried most recently, so after a failed lookup it still identifies the view that
    // failed, for the error path after the block.
    int id;
    // A break leaves this labeled block and skips the return, so the throw below is reached only
    // when a view is missing. Checks run in field order and stop at the first gap. For example, if
    // header_layout is absent, the two views before it are found, id is set to R.id.header_layout,
    // and nothing after it is looked up.
    missingId: {
      id = R.id.blood_last_donated_TextInputLayout;
      TextInputLayout bloodLastDonatedTextInputLayout = rootView.findViewById(id);
      if (bloodLastDonatedTextInputLayout == null) {
        break missingId;
      }

      id = R.id.btnBackEditProfile;
      ImageButton btnBackEditProfile = rootView.findViewById(id);
      if (btnBackEditProfile == null) {
        break missingId;
      }

      // The layout root must be a CoordinatorLayout. Any other root type makes this cast throw
      // ClassCastException before the remaining lookups run.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.header_layout;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.mobile_number_text_input_layout;
      TextInputLayout mobileNumberTextInputLayout = rootView.findViewById(id);
      if (mobileNumberTextInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordTextInputLayout;
      TextInputLayout passwordTextInputLayout = rootView.findViewById(id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.profile_blood_group;
      TextInputEditText profileBloodGroup = rootView.findViewById(id);
      if (profileBloodGroup == null) {
        break missingId;
      }

      id = R.id.profile_blood_group_TextInputLayout;
      TextInputLayout profileBloodGroupTextInputLayout = rootView.findViewById(id);
      if (profileBloodGroupTextInputLayout == null) {
        break missingId;
      }

      id = R.id.profile_blood_lastupdated;
      TextInputEditText profileBloodLastupdated = rootView.findViewById(id);
      if (profileBloodLastupdated == null) {
        break missingId;
      }

      id = R.id.profile_edit;
      LinearLayout profileEdit = rootView.findViewById(id);
      if (profileEdit == null) {
        break missingId;
      }

      id = R.id.profile_mobile_number;
      TextInputEditText profileMobileNumber = rootView.findViewById(id);
      if (profileMobileNumber == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextInputEditText profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.rlSearchHeader;
      RelativeLayout rlSearchHeader = rootView.findViewById(id);
      if (rlSearchHeader == null) {
        break missingId;
      }

      id = R.id.save_profile_data;
      CustomFontTextView saveProfileData = rootView.findViewById(id);
      if (saveProfileData == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, so every @NonNull field is
      // filled.
      return new ActivityBloodGroupDetailsBinding((CoordinatorLayout) rootView,
          bloodLastDonatedTextInputLayout, btnBackEditProfile, coordinator, headerLayout,
          mobileNumberTextInputLayout, passwordTextInputLayout, profileBloodGroup,
          profileBloodGroupTextInputLayout, profileBloodLastupdated, profileEdit,
          profileMobileNumber, profileName, rlSearchHeader, saveProfileData, toolbar, toolbarLayout);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message reads, for example, "...:id/header_layout" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
