/*
 * Holds typed references to the views of the people_detail_item_layout: a LinearLayout row with a
 * follow button, an image layout, a header frame, a circular photo, name, location and sub text
 * labels, and role and verified icons. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up every child by id once and throws as soon as one is absent. After
 * that, callers read the public final fields instead of calling findViewById again. An instance
 * never changes and refers only to the views of the one tree it was bound from.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class PeopleDetailItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final FrameLayout peopleHeader;

  @NonNull
  public final NewCircularImageView peopleImageView;

  @NonNull
  public final CustomFontTextView peopleLocation;

  @NonNull
  public final CustomFontTextView peopleName;

  @NonNull
  public final ImageView peopleRoleImage;

  @NonNull
  public final CustomFontTextView peopleSubText;

  @NonNull
  public final ImageView peopleVerifiedImage;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private PeopleDetailItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button followBtn,
      @NonNull LinearLayout imageLayout, @NonNull FrameLayout peopleHeader,
      @NonNull NewCircularImageView peopleImageView, @NonNull CustomFontTextView peopleLocation,
      @NonNull CustomFontTextView peopleName, @NonNull ImageView peopleRoleImage,
      @NonNull CustomFontTextView peopleSubText, @NonNull ImageView peopleVerifiedImage) {
    this.rootView = rootView;
    this.followBtn = followBtn;
    this.imageLayout = imageLayout;
    this.peopleHeader = peopleHeader;
    this.peopleImageView = peopleImageView;
    this.peopleLocation = peopleLocation;
    this.peopleName = peopleName;
    this.peopleRoleImage = peopleRoleImage;
    this.peopleSubText = peopleSubText;
    this.peopleVerifiedImage = peopleVerifiedImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container, and the caller must
    // add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate with true would return the parent
    // rather than the new row, and bind would then search from the wrong root. The parent is still
    // used to build the row's layout params. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.people_detail_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleDetailItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order. If both follow_btn and people_name are missing, only follow_btn
    // is reported, because the first break ends the search.
    missingId: {
      id = R.id.follow_btn;
      Button followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.people_header;
      FrameLayout peopleHeader = rootView.findViewById(id);
      if (peopleHeader == null) {
        break missingId;
      }

      id = R.id.people_image_view;
      NewCircularImageView peopleImageView = rootView.findViewById(id);
      if (peopleImageView == null) {
        break missingId;
      }

      id = R.id.people_location;
      CustomFontTextView peopleLocation = rootView.findViewById(id);
      if (peopleLocation == null) {
        break missingId;
      }

      id = R.id.people_name;
      CustomFontTextView peopleName = rootView.findViewById(id);
      if (peopleName == null) {
        break missingId;
      }

      id = R.id.people_role_image;
      ImageView peopleRoleImage = rootView.findViewById(id);
      if (peopleRoleImage == null) {
        break missingId;
      }

      id = R.id.people_sub_text;
      CustomFontTextView peopleSubText = rootView.findViewById(id);
      if (peopleSubText == null) {
        break missingId;
      }

      id = R.id.people_verified_image;
      ImageView peopleVerifiedImage = rootView.findViewById(id);
      if (peopleVerifiedImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; binding any other kind of view
      // throws ClassCastException here.
      return new PeopleDetailItemLayoutBinding((LinearLayout) rootView, followBtn, imageLayout,
          peopleHeader, peopleImageView, peopleLocation, peopleName, peopleRoleImage,
          peopleSubText, peopleVerifiedImage);
    }
    // Reached only through a break, so id still holds the last id tried, which is the missing one.
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
