/*
 * Wraps the discover_trending_people_carousel_view_item layout, whose root must be a LinearLayout,
 * holding final references to a follow Button, a circular image, three CustomFontTextView texts
 * and an ImageView. Either inflate overload produces the tree and passes it to bind. bind checks
 * all six ids in a fixed order and throws a NullPointerException naming the first one absent;
 * otherwise the private constructor stores the views. Callers that already hold the item's view
 * can call bind on it directly.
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

public final class DiscoverTrendingPeopleCarouselViewItemBinding implements ViewBinding {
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
  public final CustomFontTextView peopleSubTextLoc;

  @NonNull
  public final ImageView peopleVerifiedImageView;

  /**
   * The argument order must match the call in bind. Swapping two parameters of the same type, such
   * as the three CustomFontTextView ones, would still compile but bind the wrong views.
   */
  private DiscoverTrendingPeopleCarouselViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button followBtn, @NonNull NewCircularImageView peopleImageView,
      @NonNull CustomFontTextView peopleName, @NonNull CustomFontTextView peopleSubText,
      @NonNull CustomFontTextView peopleSubTextLoc, @NonNull ImageView peopleVerifiedImageView) {
    this.rootView = rootView;
    this.followBtn = followBtn;
    this.peopleImageView = peopleImageView;
    this.peopleName = peopleName;
    this.peopleSubText = peopleSubText;
    this.peopleSubTextLoc = peopleSubTextLoc;
    this.peopleVerifiedImageView = peopleVerifiedImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverTrendingPeopleCarouselViewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout parameters from a container
    // until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverTrendingPeopleCarouselViewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only guides the layout parameters; attaching happens below, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.discover_trending_people_carousel_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverTrendingPeopleCarouselViewItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // If people_name and people_sub_text are both absent, only people_name is reported, because it
    // is checked first.
    missingId: {
      id = R.id.follow_btn;
      // findViewById can match rootView itself or any descendant. If the view with follow_btn is
      // not a Button, a ClassCastException is thrown here.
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

      id = R.id.people_sub_text_loc;
      CustomFontTextView peopleSubTextLoc = rootView.findViewById(id);
      if (peopleSubTextLoc == null) {
        break missingId;
      }

      id = R.id.people_verified_image_view;
      ImageView peopleVerifiedImageView = rootView.findViewById(id);
      if (peopleVerifiedImageView == null) {
        break missingId;
      }

      return new DiscoverTrendingPeopleCarouselViewItemBinding((LinearLayout) rootView, followBtn,
          peopleImageView, peopleName, peopleSubText, peopleSubTextLoc, peopleVerifiedImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
