/*
 * Binds the home_industries_item_card layout, whose root must be a CardView, to an image group, a
 * top-crop image view and the card itself. The inflate methods create the view tree and pass it to
 * bind. bind checks the two child IDs and then builds the binding, and getRoot returns the same
 * card object as mainCardLayout.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.ImageViewTopCrop;

public final class HomeIndustriesItemCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout imageGroup;

  @NonNull
  public final ImageViewTopCrop imageView;

  /**
   * Refers to the same object as rootView, since bind takes it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final CardView mainCardLayout;

  private HomeIndustriesItemCardBinding(@NonNull CardView rootView,
      @NonNull LinearLayout imageGroup, @NonNull ImageViewTopCrop imageView,
      @NonNull CardView mainCardLayout) {
    this.rootView = rootView;
    this.imageGroup = imageGroup;
    this.imageView = imageView;
    this.mainCardLayout = mainCardLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeIndustriesItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeIndustriesItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_industries_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeIndustriesItemCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_group;
      LinearLayout imageGroup = rootView.findViewById(id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageViewTopCrop imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup is needed because the card is the root itself, so this value cannot be null and
      // no missing-ID check follows.
      CardView mainCardLayout = (CardView) rootView;

      return new HomeIndustriesItemCardBinding((CardView) rootView, imageGroup, imageView,
          mainCardLayout);
    }
    // Reached only through a break. At that point id holds the first child ID whose lookup
    // returned null, with image_group checked before imageView, and that ID's resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
