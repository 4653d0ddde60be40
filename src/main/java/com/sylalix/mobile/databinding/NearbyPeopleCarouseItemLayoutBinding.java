/*
 * Binds a card item from R.layout.nearby_people_carouse_item_layout whose root is a
 * MaterialCardView. It holds a follow Button, a NewCircularImageView, two CustomFontTextViews and
 * an ImageView named for a verified mark. inflate builds the tree and hands its root to bind,
 * which resolves five IDs in order and either returns the binding or throws for the first one
 * missing. getRoot returns the card itself.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class NearbyPeopleCarouseItemLayoutBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView so callers can reach card-specific setters without casting.
   */
  @NonNull
  private final MaterialCardView rootView;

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

  private NearbyPeopleCarouseItemLayoutBinding(@NonNull MaterialCardView rootView,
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
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyPeopleCarouseItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyPeopleCarouseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned View is the card, not the parent, while a
    // non-null parent still supplies layout params. attachToParent true requires a parent because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.nearby_people_carouse_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyPeopleCarouseItemLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // follow_btn is checked first, so it is the ID reported when several views are missing.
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

      // The cast runs only after all five lookups succeed. If the layout root is not a
      // MaterialCardView, it throws ClassCastException, not the missing-ID error.
      return new NearbyPeopleCarouseItemLayoutBinding((MaterialCardView) rootView, followBtn,
          peopleImageView, peopleName, peopleSubText, peopleVerifiedImageView);
    }
    // Example: with follow_btn and people_image_view found but people_name absent, id holds
    // R.id.people_name, so the message names a resource ending in id/people_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
