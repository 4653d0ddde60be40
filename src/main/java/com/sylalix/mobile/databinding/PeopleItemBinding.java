/*
 * Binds the people_item layout, a FrameLayout row with a circular author image, a follow button
 * and name, location and tag labels. inflate creates the view tree and passes its root to bind.
 * bind resolves the five children by id and builds a holder that never changes, so callers then
 * use the public fields directly.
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

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class PeopleItemBinding implements ViewBinding {
  /**
   * The FrameLayout returned by getRoot; it is the exact view handed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NewCircularImageView authorImageview;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final CustomFontTextView profileLocation;

  @NonNull
  public final CustomFontTextView profileName;

  @NonNull
  public final CustomFontTextView profileTag;

  /**
   * Only bind calls this, and only after all five lookups have found a view.
   */
  private PeopleItemBinding(@NonNull FrameLayout rootView,
      @NonNull NewCircularImageView authorImageview, @NonNull Button followBtn,
      @NonNull CustomFontTextView profileLocation, @NonNull CustomFontTextView profileName,
      @NonNull CustomFontTextView profileTag) {
    this.rootView = rootView;
    this.authorImageview = authorImageview;
    this.followBtn = followBtn;
    this.profileLocation = profileLocation;
    this.profileName = profileName;
    this.profileTag = profileTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated FrameLayout rather than the parent, while
    // the parent still supplies layout params. When attachToParent is true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.people_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if profile_name is absent, the first three lookups pass, id is left at
    // R.id.profile_name, and the break jumps to the error below.
    missingId: {
      id = R.id.author_imageview;
      NewCircularImageView authorImageview = rootView.findViewById(id);
      if (authorImageview == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      Button followBtn = rootView.findViewById(id);
      if (followBtn == null) {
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

      id = R.id.profile_tag;
      CustomFontTextView profileTag = rootView.findViewById(id);
      if (profileTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a FrameLayout.
      return new PeopleItemBinding((FrameLayout) rootView, authorImageview, followBtn,
          profileLocation, profileName, profileTag);
    }
    // Converts the id saved at the failing lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
