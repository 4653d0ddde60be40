/*
 * Gives typed access to the people_item_view layout: a FrameLayout card with a circular author
 * image, a buttons layout, follow and message buttons, and name, location, role and tag labels.
 * inflate builds the tree and passes its root to bind. bind resolves the eight children by id in a
 * fixed order and throws on the first one not found. Once constructed, the binding exposes each
 * view as a public final field, so callers never repeat the lookups.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class PeopleItemViewBinding implements ViewBinding {
  /**
   * The card's root, cast to FrameLayout in bind and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NewCircularImageView authorImageview;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final Button messageBtn;

  @NonNull
  public final CustomFontTextView profileLocation;

  @NonNull
  public final CustomFontTextView profileName;

  @NonNull
  public final CustomFontTextView profileRole;

  @NonNull
  public final CustomFontTextView profileTag;

  /**
   * Private, so bind is the only way to obtain an instance and no field can hold null.
   */
  private PeopleItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull NewCircularImageView authorImageview, @NonNull LinearLayout buttonsLayout,
      @NonNull Button followBtn, @NonNull Button messageBtn,
      @NonNull CustomFontTextView profileLocation, @NonNull CustomFontTextView profileName,
      @NonNull CustomFontTextView profileRole, @NonNull CustomFontTextView profileTag) {
    this.rootView = rootView;
    this.authorImageview = authorImageview;
    this.buttonsLayout = buttonsLayout;
    this.followBtn = followBtn;
    this.messageBtn = messageBtn;
    this.profileLocation = profileLocation;
    this.profileName = profileName;
    this.profileRole = profileRole;
    this.profileTag = profileTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the card is neither attached anywhere nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the explicit addView so
    // that inflate returns the card itself. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.people_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Order matters for the report: buttons_layout is checked before follow_btn and message_btn.
    // If the container and a button are both missing, the message names buttons_layout.
    missingId: {
      id = R.id.author_imageview;
      NewCircularImageView authorImageview = rootView.findViewById(id);
      if (authorImageview == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      Button followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.message_btn;
      Button messageBtn = rootView.findViewById(id);
      if (messageBtn == null) {
        break missingId;
      }

      id = R.id.profile_location;
      CustomFontTextView profileLocation = rootView.findViewById(id);
      if (profileLocation == null) {
        break missingId;
      }

      id = R.id.profile_name;
      CustomFontTextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_role;
      CustomFontTextView profileRole = rootView.findViewById(id);
      if (profileRole == null) {
        break missingId;
      }

      id = R.id.profile_tag;
      CustomFontTextView profileTag = rootView.findViewById(id);
      if (profileTag == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all eight lookups
      // have already succeeded.
      return new PeopleItemViewBinding((FrameLayout) rootView, authorImageview, buttonsLayout,
          followBtn, messageBtn, profileLocation, profileName, profileRole, profileTag);
    }
    // id is whatever was assigned just before the failing break, so the message names exactly the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
