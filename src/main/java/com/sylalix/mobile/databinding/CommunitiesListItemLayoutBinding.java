/*
 * Holds direct references to the six child views of one communities list item, whose root is a
 * MaterialCardView. Both inflate overloads end in bind, which finds each child by id under the
 * root and either builds the holder or throws, naming the first id it could not find. Callers can
 * only get a holder through inflate or bind, so every field is set once and checked non-null.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class CommunitiesListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final NewCircularImageView communitiesImageView;

  @NonNull
  public final FrameLayout communitiesLayout;

  @NonNull
  public final CustomFontTextView communitiesLocation;

  @NonNull
  public final CustomFontTextView communitiesName;

  @NonNull
  public final CustomFontTextView labelTxt;

  @NonNull
  public final ImageView rightArrow;

  /**
   * Private so that instances come only from bind, after each lookup has returned a view.
   */
  private CommunitiesListItemLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull NewCircularImageView communitiesImageView,
      @NonNull FrameLayout communitiesLayout, @NonNull CustomFontTextView communitiesLocation,
      @NonNull CustomFontTextView communitiesName, @NonNull CustomFontTextView labelTxt,
      @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.communitiesImageView = communitiesImageView;
    this.communitiesLayout = communitiesLayout;
    this.communitiesLocation = communitiesLocation;
    this.communitiesName = communitiesName;
    this.labelTxt = labelTxt;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitiesListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitiesListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so that the parent still supplies layout params but
    // inflate returns the item itself rather than the parent, which is what bind needs. The parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.communities_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitiesListItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    missingId: {
      // Each lookup stores its id first, so a break leaves the failing id behind; if only
      // communities_location is absent, the two earlier lookups succeed and id ends as
      // R.id.communities_location.
      id = R.id.communities_imageView;
      NewCircularImageView communitiesImageView = rootView.findViewById(id);
      if (communitiesImageView == null) {
        break missingId;
      }

      id = R.id.communities_layout;
      FrameLayout communitiesLayout = rootView.findViewById(id);
      if (communitiesLayout == null) {
        break missingId;
      }

      id = R.id.communities_location;
      CustomFontTextView communitiesLocation = rootView.findViewById(id);
      if (communitiesLocation == null) {
        break missingId;
      }

      id = R.id.communities_name;
      CustomFontTextView communitiesName = rootView.findViewById(id);
      if (communitiesName == null) {
        break missingId;
      }

      id = R.id.label_txt;
      CustomFontTextView labelTxt = rootView.findViewById(id);
      if (labelTxt == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a MaterialCardView, or it throws
      // ClassCastException.
      return new CommunitiesListItemLayoutBinding((MaterialCardView) rootView,
          communitiesImageView, communitiesLayout, communitiesLocation, communitiesName, labelTxt,
          rightArrow);
    }
    // getResourceName gives the full package:type/entry name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
