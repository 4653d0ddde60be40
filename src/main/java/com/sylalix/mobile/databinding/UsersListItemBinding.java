/*
 * Binds the users_list_item layout, a LinearLayout root holding a follow Button, a circular
 * profile image and two text views for the name and tag. Both inflate overloads end in bind, which
 * looks up the four children in declared order. It throws a NullPointerException naming the first
 * one missing, so callers may use every public field without null checks.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class UsersListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind searches from this view, so all the public fields lie inside its
   * subtree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final NewCircularImageView profileImage;

  @NonNull
  public final CustomFontTextView profileName;

  @NonNull
  public final CustomFontTextView profileTag;

  private UsersListItemBinding(@NonNull LinearLayout rootView, @NonNull Button followBtn,
      @NonNull NewCircularImageView profileImage, @NonNull CustomFontTextView profileName,
      @NonNull CustomFontTextView profileTag) {
    this.rootView = rootView;
    this.followBtn = followBtn;
    this.profileImage = profileImage;
    this.profileName = profileName;
    this.profileTag = profileTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsersListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, so layout
    // attributes set on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so a true flag with
    // a null parent throws there.
    View root = inflater.inflate(R.layout.users_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsersListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.follow_btn;
      // findViewById searches the root and its descendants; if an id appears twice, the first
      // match in traversal order is the one bound.
      Button followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.profile_image;
      NewCircularImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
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

      return new UsersListItemBinding((LinearLayout) rootView, followBtn, profileImage,
          profileName, profileTag);
    }
    // id still holds the failed lookup, for example R.id.profile_name when only that view is
    // absent, and getResourceName renders it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
