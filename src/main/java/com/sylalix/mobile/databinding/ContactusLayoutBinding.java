/*
 * Binds the contact form screen: an app bar with toolbar, back button and title text, and a form
 * with name, email, mobile and comment fields plus a submit button. inflate builds the screen and
 * passes its RelativeLayout root to bind. bind looks up eleven views in a fixed order and throws
 * on the first missing one. A successful bind gives callers one object holding all of them, so
 * they can read the EditText values and attach listeners.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ContactusLayoutBinding implements ViewBinding {
  /**
   * The screen's RelativeLayout root, returned by getRoot and usable as an activity content view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final EditText comments;

  @NonNull
  public final EditText email;

  @NonNull
  public final LinearLayout feedLayout;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText mobileNumber;

  @NonNull
  public final RelativeLayout rlSearchHeader;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView tvFilterText;

  /**
   * Private so each instance comes from bind with all eleven references already checked as
   * non-null.
   */
  private ContactusLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton backButton,
      @NonNull EditText comments, @NonNull EditText email, @NonNull LinearLayout feedLayout,
      @NonNull EditText firstName, @NonNull EditText mobileNumber,
      @NonNull RelativeLayout rlSearchHeader, @NonNull Button submitBtn, @NonNull Toolbar toolbar,
      @NonNull CustomFontTextView tvFilterText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.comments = comments;
    this.email = email;
    this.feedLayout = feedLayout;
    this.firstName = firstName;
    this.mobileNumber = mobileNumber;
    this.rlSearchHeader = rlSearchHeader;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
    this.tvFilterText = tvFilterText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater attaching the view and returning the parent; the screen root is
    // what bind expects.
    View root = inflater.inflate(R.layout.contactus_layout, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactusLayoutBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported.
    int id;
    // A single labelled block serves as the error path for all eleven lookups; each break leaves
    // id holding the id that was not found.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.comments;
      EditText comments = rootView.findViewById(id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.feed_layout;
      LinearLayout feedLayout = rootView.findViewById(id);
      if (feedLayout == null) {
        break missingId;
      }

      id = R.id.first_name;
      EditText firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      EditText mobileNumber = rootView.findViewById(id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.rlSearchHeader;
      RelativeLayout rlSearchHeader = rootView.findViewById(id);
      if (rlSearchHeader == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The declared Toolbar type drives the cast inside findViewById, so a view with this id but
      // another toolbar class fails with ClassCastException, not the missing-view error.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFilterText;
      CustomFontTextView tvFilterText = rootView.findViewById(id);
      if (tvFilterText == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the root must be a RelativeLayout for the cast
      // to pass.
      return new ContactusLayoutBinding((RelativeLayout) rootView, appBarLayout, backButton,
          comments, email, feedLayout, firstName, mobileNumber, rlSearchHeader, submitBtn, toolbar,
          tvFilterText);
    }
    // If both email and submit_btn were missing, the message names email, since it is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
