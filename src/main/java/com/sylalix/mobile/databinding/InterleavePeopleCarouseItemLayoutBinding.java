/*
 * Gives typed access to the views of the interleave_people_carouse_item_layout layout, a
 * LinearLayout holding a follow button, a circular image, two text views and a verified-badge
 * image. Both inflate overloads build the layout and pass its root to bind. bind finds the five
 * children by ID and builds an instance only if all of them exist. Otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class InterleavePeopleCarouseItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final NewCircularImageView peopleImageView;

  @NonNull
  public final CustomFontTextView peopleName;

  @NonNull
  public final CustomFontTextView peopleSubText;

  @NonNull
  public final ImageView peopleVerifiedImageView;

  private InterleavePeopleCarouseItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button followBtn, @NonNull NewCircularImageView peopleImageView,
      @NonNull CustomFontTextView peopleName, @NonNull CustomFontTextView peopleSubText,
      @NonNull ImageView peopleVerifiedImageView) {
    this.rootView = rootView;
    this.followBtn = followBtn;
    this.peopleImageView = peopleImageView;
    this.peopleName = peopleName;
    this.peopleSubText = peopleSubText;
    this.peopleVerifiedImageView = peopleVerifiedImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterleavePeopleCarouseItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterleavePeopleCarouseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, when given, serves only to create fitting layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.interleave_people_carouse_item_layout, parent, false);
    // A null parent with attachToParent true makes this addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterleavePeopleCarouseItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run from follow_btn to people_verified_image_view. A break leaves id at the failing
    // ID for the message after the block.
    missingId: {
      id = R.id.follow_btn;
      Button followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.people_image_view;
      NewCircularImageView peopleImageView = rootView.findViewById(id);
      if (peopleImageView == null) {
        break missingId;
      }

      id = R.id.people_name;
      CustomFontTextView peopleName = rootView.findViewById(id);
      if (peopleName == null) {
        break missingId;
      }

      id = R.id.people_sub_text;
      CustomFontTextView peopleSubText = rootView.findViewById(id);
      if (peopleSubText == null) {
        break missingId;
      }

      id = R.id.people_verified_image_view;
      ImageView peopleVerifiedImageView = rootView.findViewById(id);
      if (peopleVerifiedImageView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found; a root of another
      // type throws ClassCastException.
      return new InterleavePeopleCarouseItemLayoutBinding((LinearLayout) rootView, followBtn,
          peopleImageView, peopleName, peopleSubText, peopleVerifiedImageView);
    }
    // For example, if people_sub_text were missing, the exception message would end in
    // id/people_sub_text rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
