/*
 * Binds the small following_people_carouse_item_layout tree, a LinearLayout root holding a
 * circular image and a name text view. The inflate overloads inflate the layout and call bind,
 * which finds both children by id and throws with the missing view's name if either is absent. The
 * resulting fields are final, so each binding keeps the same two views.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class FollowingPeopleCarouseItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewCircularImageView peopleImageView;

  @NonNull
  public final CustomFontTextView peopleName;

  private FollowingPeopleCarouseItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NewCircularImageView peopleImageView, @NonNull CustomFontTextView peopleName) {
    this.rootView = rootView;
    this.peopleImageView = peopleImageView;
    this.peopleName = peopleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowingPeopleCarouseItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; the caller adds getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowingPeopleCarouseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.following_people_carouse_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowingPeopleCarouseItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing breaks out with its id.
    int id;
    // people_image_view is checked before people_name, so if both are absent the error names
    // people_image_view.
    missingId: {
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

      // The root must be a LinearLayout; any other type fails this cast after both lookups
      // succeed.
      return new FollowingPeopleCarouseItemLayoutBinding((LinearLayout) rootView, peopleImageView,
          peopleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
