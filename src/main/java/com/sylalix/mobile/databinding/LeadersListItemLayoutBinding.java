/*
 * Inflates the leaders list item layout, or wraps a view that already holds it, and keeps final
 * references to its card root and eight child views so callers need no repeated lookups. Both
 * inflate overloads end in bind, which looks each id up in a fixed order. The private constructor
 * runs only when every view was found; otherwise bind throws with the name of the first missing
 * id. Because the references are final, one instance stays tied to one view tree for its whole
 * life.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class LeadersListItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its static type is MaterialCardView only because
   * bind casts the passed root to that class.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FrameLayout dummyProfileLayout;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final CustomFontTextView profileDesignation;

  @NonNull
  public final EnglishFontTextView profileHashTag;

  @NonNull
  public final NewCircularImageView profileImageView;

  @NonNull
  public final CustomFontTextView profileLocation;

  @NonNull
  public final CustomFontTextView profileName;

  @NonNull
  public final EnglishFontTextView profileRankText;

  private LeadersListItemLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout dummyProfileLayout, @NonNull Button followBtn,
      @NonNull CustomFontTextView profileDesignation, @NonNull EnglishFontTextView profileHashTag,
      @NonNull NewCircularImageView profileImageView, @NonNull CustomFontTextView profileLocation,
      @NonNull CustomFontTextView profileName, @NonNull EnglishFontTextView profileRankText) {
    this.rootView = rootView;
    this.dummyProfileLayout = dummyProfileLayout;
    this.followBtn = followBtn;
    this.profileDesignation = profileDesignation;
    this.profileHashTag = profileHashTag;
    this.profileImageView = profileImageView;
    this.profileLocation = profileLocation;
    this.profileName = profileName;
    this.profileRankText = profileRankText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadersListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeadersListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that fit it. attachToRoot
    // is false here, so the returned view is the item root itself rather than the parent, and
    // attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.leaders_list_item_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already contains this layout's ids, not only one made by inflate.
   * rootView must be a MaterialCardView, or the cast at construction throws ClassCastException
   * after all lookups pass.
   */
  @NonNull
  public static LeadersListItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      // The first null ends the block. For example, if follow_btn is absent, id still holds
      // R.id.follow_btn on exit, so that name is reported even if later views are also missing.
      id = R.id.dummy_profile_layout;
      FrameLayout dummyProfileLayout = rootView.findViewById(id);
      if (dummyProfileLayout == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      Button followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.profile_designation;
      CustomFontTextView profileDesignation = rootView.findViewById(id);
      if (profileDesignation == null) {
        break missingId;
      }

      id = R.id.profile_hash_tag;
      EnglishFontTextView profileHashTag = rootView.findViewById(id);
      if (profileHashTag == null) {
        break missingId;
      }

      id = R.id.profile_imageView;
      NewCircularImageView profileImageView = rootView.findViewById(id);
      if (profileImageView == null) {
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

      id = R.id.profile_rank_text;
      EnglishFontTextView profileRankText = rootView.findViewById(id);
      if (profileRankText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, so every argument is non-null here.
      return new LeadersListItemLayoutBinding((MaterialCardView) rootView, dummyProfileLayout,
          followBtn, profileDesignation, profileHashTag, profileImageView, profileLocation,
          profileName, profileRankText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the id's name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return promise on every path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
