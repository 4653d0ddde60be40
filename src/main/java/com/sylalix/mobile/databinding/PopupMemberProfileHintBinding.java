/*
 * Wraps the popup_member_profile_hint layout, a CardView root holding a member profile form: text
 * fields for profile name, member role and year of birth, each with its TextInputLayout container,
 * a spinner inside its own layout, a title, and cancel and submit labels. inflate builds the view
 * tree and always hands it to bind. bind looks up the twelve children one by one and builds the
 * binding only when all are found; the first missing one stops the search and is reported in a
 * NullPointerException.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class PopupMemberProfileHintBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomFontTextView cancelText;

  @NonNull
  public final LinearLayout memberProfileHintLayout;

  /**
   * The editable field inside memberRoleTextInputLayout; both are kept so code can read the text
   * and also set hints or errors on the container.
   */
  @NonNull
  public final TextInputEditText memberRole;

  @NonNull
  public final TextInputLayout memberRoleTextInputLayout;

  @NonNull
  public final Spinner option;

  @NonNull
  public final CustomFontTextView postTitle;

  /**
   * Despite its name this is the TextInputLayout container; the editable field is profileNameText.
   */
  @NonNull
  public final TextInputLayout profileName;

  @NonNull
  public final TextInputEditText profileNameText;

  @NonNull
  public final RelativeLayout spinnerLayout;

  @NonNull
  public final CustomFontTextView submit;

  /**
   * The editable field; yearOfBirthTextInputLayout is its container.
   */
  @NonNull
  public final TextInputEditText yearOfBirth;

  @NonNull
  public final TextInputLayout yearOfBirthTextInputLayout;

  private PopupMemberProfileHintBinding(@NonNull CardView rootView,
      @NonNull CustomFontTextView cancelText, @NonNull LinearLayout memberProfileHintLayout,
      @NonNull TextInputEditText memberRole, @NonNull TextInputLayout memberRoleTextInputLayout,
      @NonNull Spinner option, @NonNull CustomFontTextView postTitle,
      @NonNull TextInputLayout profileName, @NonNull TextInputEditText profileNameText,
      @NonNull RelativeLayout spinnerLayout, @NonNull CustomFontTextView submit,
      @NonNull TextInputEditText yearOfBirth, @NonNull TextInputLayout yearOfBirthTextInputLayout) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.memberProfileHintLayout = memberProfileHintLayout;
    this.memberRole = memberRole;
    this.memberRoleTextInputLayout = memberRoleTextInputLayout;
    this.option = option;
    this.postTitle = postTitle;
    this.profileName = profileName;
    this.profileNameText = profileNameText;
    this.spinnerLayout = spinnerLayout;
    this.submit = submit;
    this.yearOfBirth = yearOfBirth;
    this.yearOfBirthTextInputLayout = yearOfBirthTextInputLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMemberProfileHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the card detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMemberProfileHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the card itself rather than parent; addView attaches
    // it afterward, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_member_profile_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMemberProfileHintBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cancelText;
      CustomFontTextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.member_profile_hint_layout;
      LinearLayout memberProfileHintLayout = rootView.findViewById(id);
      if (memberProfileHintLayout == null) {
        break missingId;
      }

      // Field and container are looked up separately by their own ids, so a layout that drops
      // either one fails the bind.
      id = R.id.member_role;
      TextInputEditText memberRole = rootView.findViewById(id);
      if (memberRole == null) {
        break missingId;
      }

      id = R.id.member_role_TextInputLayout;
      TextInputLayout memberRoleTextInputLayout = rootView.findViewById(id);
      if (memberRoleTextInputLayout == null) {
        break missingId;
      }

      // The spinner is found anywhere under the root, even though it sits inside spinnerLayout.
      id = R.id.option;
      Spinner option = rootView.findViewById(id);
      if (option == null) {
        break missingId;
      }

      id = R.id.post_title;
      CustomFontTextView postTitle = rootView.findViewById(id);
      if (postTitle == null) {
        break missingId;
      }

      // Here the id profileName resolves to the TextInputLayout, matching the field type.
      id = R.id.profileName;
      TextInputLayout profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profileNameText;
      TextInputEditText profileNameText = rootView.findViewById(id);
      if (profileNameText == null) {
        break missingId;
      }

      id = R.id.spinner_layout;
      RelativeLayout spinnerLayout = rootView.findViewById(id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      CustomFontTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.year_of_birth;
      TextInputEditText yearOfBirth = rootView.findViewById(id);
      if (yearOfBirth == null) {
        break missingId;
      }

      id = R.id.yearOfBirthTextInputLayout;
      TextInputLayout yearOfBirthTextInputLayout = rootView.findViewById(id);
      if (yearOfBirthTextInputLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CardView; another type fails with a
      // ClassCastException.
      return new PopupMemberProfileHintBinding((CardView) rootView, cancelText,
          memberProfileHintLayout, memberRole, memberRoleTextInputLayout, option, postTitle,
          profileName, profileNameText, spinnerLayout, submit, yearOfBirth,
          yearOfBirthTextInputLayout);
    }
    // id holds the first lookup that returned null; for example, if both submit and year_of_birth
    // are missing, submit is reported because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
