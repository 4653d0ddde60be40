/*
 * Binds member_profile_hint_view, a LinearLayout form with a title and a post title, a Spinner in
 * its own layout, a year-of-birth text field inside its TextInputLayout, and a submit container.
 * bind resolves all nine child views by ID in order and fails on the first absent one. Both
 * inflate overloads only build the tree and pass it to bind. The fields are public and final, so
 * callers read widgets directly from the binding for as long as they keep it.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class MemberProfileHintViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout memberProfileHintLayout;

  @NonNull
  public final Spinner option;

  @NonNull
  public final CustomFontTextView postTitle;

  @NonNull
  public final RelativeLayout spinnerLayout;

  @NonNull
  public final RelativeLayout submit;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final TextInputEditText yearOfBirth;

  @NonNull
  public final TextInputLayout yearOfBirthTextInputLayout;

  private MemberProfileHintViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull RelativeLayout memberProfileHintLayout,
      @NonNull Spinner option, @NonNull CustomFontTextView postTitle,
      @NonNull RelativeLayout spinnerLayout, @NonNull RelativeLayout submit,
      @NonNull CustomFontTextView title, @NonNull TextInputEditText yearOfBirth,
      @NonNull TextInputLayout yearOfBirthTextInputLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.memberProfileHintLayout = memberProfileHintLayout;
    this.option = option;
    this.postTitle = postTitle;
    this.spinnerLayout = spinnerLayout;
    this.submit = submit;
    this.title = title;
    this.yearOfBirth = yearOfBirth;
    this.yearOfBirthTextInputLayout = yearOfBirthTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberProfileHintViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // they apply only once the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberProfileHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated LinearLayout because attachToRoot is false; bind casts that view, and
    // the cast would fail if it were given parent.
    View root = inflater.inflate(R.layout.member_profile_hint_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberProfileHintViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // With nine lookups in order, a layout missing only year_of_birth passes the first seven and
    // breaks with id equal to R.id.year_of_birth.
    missingId: {
      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.member_profile_hint_layout;
      RelativeLayout memberProfileHintLayout = rootView.findViewById(id);
      if (memberProfileHintLayout == null) {
        break missingId;
      }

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

      id = R.id.spinner_layout;
      RelativeLayout spinnerLayout = rootView.findViewById(id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      // findViewById is generic, so the cast to RelativeLayout happens at this assignment; if the
      // view with this ID were another widget type, bind would throw ClassCastException here
      // rather than report a missing view.
      RelativeLayout submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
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

      // Reached only when all nine lookups returned non-null, which keeps every @NonNull field
      // true.
      return new MemberProfileHintViewBinding((LinearLayout) rootView, mainLayout,
          memberProfileHintLayout, option, postTitle, spinnerLayout, submit, title, yearOfBirth,
          yearOfBirthTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
