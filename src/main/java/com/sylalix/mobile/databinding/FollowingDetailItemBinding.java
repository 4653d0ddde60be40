/*
 * Maps a following_detail_item tree, whose root must be a LinearLayout, to fields for its eight
 * child views: a follow button, image container and image, location, header frame, title, subtitle
 * and verified image. The inflate overloads build the tree and pass it to bind, which also serves
 * trees inflated elsewhere. bind checks each required id in turn, stops at the first one that is
 * absent and throws with that view's resource name. When all are present it creates the binding,
 * whose final fields then refer to the same views for as long as it exists.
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

public final class FollowingDetailItemBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final NewCircularImageView imageView;

  @NonNull
  public final CustomFontTextView location;

  @NonNull
  public final FrameLayout peopleHeader;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final CustomFontTextView titleSubText;

  @NonNull
  public final ImageView verifiedImage;

  private FollowingDetailItemBinding(@NonNull LinearLayout rootView, @NonNull Button followBtn,
      @NonNull LinearLayout imageLayout, @NonNull NewCircularImageView imageView,
      @NonNull CustomFontTextView location, @NonNull FrameLayout peopleHeader,
      @NonNull CustomFontTextView title, @NonNull CustomFontTextView titleSubText,
      @NonNull ImageView verifiedImage) {
    this.rootView = rootView;
    this.followBtn = followBtn;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.location = location;
    this.peopleHeader = peopleHeader;
    this.title = title;
    this.titleSubText = titleSubText;
    this.verifiedImage = verifiedImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowingDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent; the caller must place getRoot() into a container and
    // supply any layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowingDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; adding to it happens
    // below, and with attachToParent true a null parent would fail at addView.
    View root = inflater.inflate(R.layout.following_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowingDetailItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing breaks out with its id.
    int id;
    // Lookups run in this order, so when several views are absent the error reports only the first
    // of them, starting with follow_btn.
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

      id = R.id.image_view;
      NewCircularImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.location;
      CustomFontTextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.people_header;
      FrameLayout peopleHeader = rootView.findViewById(id);
      if (peopleHeader == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_sub_text;
      CustomFontTextView titleSubText = rootView.findViewById(id);
      if (titleSubText == null) {
        break missingId;
      }

      id = R.id.verified_image;
      ImageView verifiedImage = rootView.findViewById(id);
      if (verifiedImage == null) {
        break missingId;
      }

      // Built only after all eight views were found; a root that is not a LinearLayout fails this
      // cast with a ClassCastException.
      return new FollowingDetailItemBinding((LinearLayout) rootView, followBtn, imageLayout,
          imageView, location, peopleHeader, title, titleSubText, verifiedImage);
    }
    // id holds the resource id of the failed lookup; getResourceName turns it into its full name
    // so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
